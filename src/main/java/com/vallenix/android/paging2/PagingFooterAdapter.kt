/*
 * Shows at most one footer row under a paged list, chosen from the latest load state: a loading
 * spinner, an empty or error message, or an end-of-data note. updateLoadState maps each state to a
 * ViewType, then compares the row count before and after to send the matching insert, remove or
 * change notice. getItemCount hides the row for IGNORE, for an init error while old data is shown,
 * and for types the creator disables. ViewHolderCreator builds each view with its text and retry
 * click set at creation, and binding does nothing, so a view keeps what it was created with.
 */
package com.vallenix.android.paging2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation
import unnamed.R

/**
 * The two consumers are handed to error views when those views are created, so replacing them
 * later only reaches views created afterwards.
 */
class PagingFooterAdapter(
        private val viewHolderCreator: ViewHolderCreator,
        var retryLoadInitConsumer: Consumer<Void?>?,
        var retryLoadNextConsumer: Consumer<Void?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Latest state passed to updateLoadState; it stays null until the first call, and the footer
     * has no row until then.
     */
    private var loadState: LoadState? = null
    /**
     * Cached result of resolveViewType for loadState, so that itemCount and getItemViewType agree
     * on the same state.
     */
    private var footerViewType: ViewType? = null

    fun updateLoadState(loadStatus: LoadState) {
        // The count is taken before and after the state swap to pick the notification; e.g.
        // NEXT_LOADING (1 row) to FINISHED with no-more-data disabled (0 rows) sends
        // notifyItemRemoved(0).
        val oldCount = itemCount
        loadState = loadStatus
        footerViewType = resolveViewType(loadStatus)
        val newCount = itemCount

        // When both counts are 0, no notice is sent.
        if (oldCount == 0 && newCount == 1) {
            notifyItemInserted(0)
        } else if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(0)
        } else if (oldCount == 1 && newCount == 1) {
            notifyItemChanged(0)
        }
    }

    override fun getItemCount(): Int {
        // With no state yet there is no footer row.
        val footerViewType = footerViewType ?: return 0

        if (footerViewType == ViewType.IGNORE) {
            return 0
        }
        // Types the creator switches off give zero rows, so the footer disappears instead of
        // showing that view.
        if (footerViewType == ViewType.NEXT_LOADING
                && !viewHolderCreator.isLoadingEnabled()) {
            return 0
        }
        if (footerViewType == ViewType.INIT_EMPTY
                && !viewHolderCreator.isInitEmptyEnabled()) {
            return 0
        }

        // An init error while old data is still shown needs no footer
        val loadState = loadState
        // Only Error carries hasOldData; every other state counts as false.
        val hasOldData = if (loadState is LoadState.Error) loadState.hasOldData else false
        if (footerViewType == ViewType.INIT_ERROR
                && hasOldData) {
            return 0
        }
        // FINISHED shows only when the creator enables the no-more-data view; every other type
        // that reaches this point gives one row.
        return if (footerViewType == ViewType.FINISHED
                && !viewHolderCreator.isNoMoreDataEnabled()) {
            0
        } else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // viewType is the ordinal returned by getItemViewType, so each branch maps back to one
        // ViewType.
        return when (viewType) {
            ViewType.INIT_EMPTY.ordinal -> {
                viewHolderCreator.createInitEmptyViewHolder(parent, inflater)
            }
            ViewType.INIT_ERROR.ordinal -> {
                // The throwable is read from the state current at creation; it is null when that
                // state is not an Error.
                val throwable = (loadState as? LoadState.Error)?.throwable
                viewHolderCreator.createInitErrorViewHolder(parent, inflater, throwable, retryLoadInitConsumer)
            }
            ViewType.NEXT_LOADING.ordinal -> {
                viewHolderCreator.createLoadingViewHolder(parent, inflater)
            }
            ViewType.NEXT_ERROR.ordinal -> {
                val throwable = (loadState as? LoadState.Error)?.throwable
                viewHolderCreator.createNextErrorViewHolder(parent, inflater, throwable, retryLoadNextConsumer)
            }
            else -> {
                // FINISHED lands here; IGNORE does not, because its item count is zero and no view
                // is requested for it.
                viewHolderCreator.createNoMoreDataViewHolder(parent, inflater)
            }
        }
    }

    /**
     * All content is set when the holder is created, so there is nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun getItemViewType(position: Int): Int {
        // Only asked while itemCount is 1, which requires footerViewType to be non-null.
        return footerViewType!!.ordinal
    }

    /**
     * Checks run in order, and anything unmatched gives IGNORE: Loading for a load type other than
     * NEXT, NotLoading that still has more data, or Error of another load type. E.g.
     * NotLoading(INIT, hasNewData=false, hasMoreDataToLoad=true) gives INIT_EMPTY, because the
     * empty check runs before the more-data check.
     */
    fun resolveViewType(loadState: LoadState): ViewType {
        if (loadState is LoadState.Loading) {
            if (loadState.loadType == LoadType.NEXT) {
                return ViewType.NEXT_LOADING
            }
        }
        if (loadState is LoadState.NotLoading) {
            if (loadState.loadType == LoadType.INIT
                    && !loadState.hasNewData) {
                return ViewType.INIT_EMPTY
            }
            // Reached by any load type except INIT without new data; e.g. NotLoading(NEXT, true,
            // false) gives FINISHED.
            if (!loadState.hasMoreDataToLoad) {
                return ViewType.FINISHED
            }
        }
        if (loadState is LoadState.Error) {
            if (loadState.loadType == LoadType.INIT) {
                return ViewType.INIT_ERROR
            }
            if (loadState.loadType == LoadType.NEXT) {
                return ViewType.NEXT_ERROR
            }
        }
        return ViewType.IGNORE
    }

    /**
     * The ordinal, not value, is used as the RecyclerView view type, so reordering the constants
     * changes the ids.
     */
    enum class ViewType(private val value: Int) {
        IGNORE(0),
        INIT_EMPTY(1),
        INIT_ERROR(2),
        NEXT_LOADING(3),
        NEXT_ERROR(4),
        FINISHED(5)
    }

    /**
     * Gives every footer view match-parent width and height, so the message fills the list area.
     */
    open class FullScreenViewHolderCreator: DefaultViewHolderCreator() {
        override fun createLayoutParams(): RecyclerView.LayoutParams {
            return MatchParentLayoutParams()
        }

        class MatchParentLayoutParams : RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Enables every footer type and inflates each view from a layout with createLayoutParams
     * applied; texts and the empty icon come from open getters that subclasses can override.
     */
    open class DefaultViewHolderCreator : ViewHolderCreator {
        override fun isInitEmptyEnabled(): Boolean {
            return true
        }

        override fun isNoMoreDataEnabled(): Boolean {
            return true
        }

        override fun isLoadingEnabled(): Boolean {
            return true
        }

        open fun createLayoutParams(): RecyclerView.LayoutParams {
            return WrapHeightLayoutParams()
        }

        override fun createInitErrorViewHolder(parent: ViewGroup, inflater: LayoutInflater, throwable: Throwable?, retryLoadInitConsumer: Consumer<Void?>?): RecyclerView.ViewHolder {
            val view = inflater.inflate(R.layout.paging2_footer_empty, parent, false)
            // Layout params are replaced after inflation so that subclasses decide the size
            // through createLayoutParams.
            view.layoutParams = createLayoutParams()
            val holder = InitErrorViewHolder(view)
            // If the layout has no TextView with this id, the holder is returned without text or
            // click handler.
            holder.itemView.findViewById<TextView>(R.id.text)?.run {
                text = getErrorText()
                setOnClickListener {
                    onRetryInitClick(retryLoadInitConsumer, it)
                }
            }
            return holder
        }

        @SensorsDataInstrumented
        private fun onRetryInitClick(retryLoadInitConsumer: Consumer<Void?>?, it: View?) {
            retryLoadInitConsumer?.accept(null)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        override fun createNoMoreDataViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
            val view = inflater.inflate(R.layout.paging2_footer_no_more_data, parent, false)
            view.layoutParams = createLayoutParams()
            val holder = NoMoreDataViewHolder(view)
            holder.itemView.findViewById<TextView>(R.id.text)?.text = getNoMoreDataText()
            return holder
        }

        override fun createLoadingViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
            val view = inflater.inflate(R.layout.paging2_footer_loading, parent, false)
            view.layoutParams = createLayoutParams()
            val holder = LoadingViewHolder(view)
            holder.itemView.findViewById<ImageView>(R.id.loading)?.run {
                val options = CenterInside()
                // Glide is started only when this context check passes; otherwise the ImageView
                // keeps what the layout gives it.
                if (ListUtils.isContextValid(view.context)) {
                    Glide.with(view.context)
                            .load(R.drawable.paging2_loading)
                            .transform(options)
                            .optionalTransform(GifDrawable::class.java, GifDrawableTransformation(options))
                            .into(this)
                }
            }
            return holder
        }

        @SuppressLint("ResourceType")
        override fun createInitEmptyViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
            val view = inflater.inflate(R.layout.paging2_footer_empty, parent, false)
            view.layoutParams = createLayoutParams()
            val holder = InitEmptyViewHolder(view)
            holder.itemView.findViewById<TextView>(R.id.text)?.run {
                text = getEmptyText()
                val res = getEmptyIconRes()
                // The default id of 0 skips the icon; any positive id is drawn above the text.
                if (res > 0) {
                    val drawable = ResourcesCompat.getDrawable(parent.resources, res, null)
                    if (drawable != null) {
                        // setCompoundDrawables needs bounds to draw, so they are set to the
                        // drawable's minimum size.
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        setCompoundDrawables(null, drawable, null, null)
                    }
                }
                // Fixed padding of 30dp left and right and 100dp top and bottom, converted to
                // pixels.
                setPadding(
                        ListUtils.dpToPx(30f),
                        ListUtils.dpToPx(100f),
                        ListUtils.dpToPx(30f),
                        ListUtils.dpToPx(100f)
                )
            }
            return holder
        }

        override fun createNextErrorViewHolder(parent: ViewGroup, inflater: LayoutInflater, throwable: Throwable?, retryLoadNextConsumer: Consumer<Void?>?): RecyclerView.ViewHolder {
            val view = inflater.inflate(R.layout.paging2_footer_no_more_data, parent, false)
            view.layoutParams = createLayoutParams()
            val holder = NextErrorViewHolder(view)
            holder.itemView.findViewById<TextView>(R.id.text)?.run {
                text = getErrorText()
                setOnClickListener {
                    onRetryNextClick(retryLoadNextConsumer, it)
                }
            }
            return holder
        }

        @SensorsDataInstrumented
        private fun onRetryNextClick(retryLoadNextConsumer: Consumer<Void?>?, it: View?) {
            retryLoadNextConsumer?.accept(null)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        @DrawableRes
        open fun getEmptyIconRes(): Int {
            return 0
        }

        open fun getEmptyText(): String {
            return StringUtils.getString(R.string.no_content)
        }

        /**
         * Fixed text shared by the init and next error views.
         */
        open fun getErrorText(): String {
            return "加载失败，点击重试"
        }

        open fun getNoMoreDataText(): String {
            return "没有更多数据了"
        }

        /**
         * Full width with height fitted to content; the default footer size.
         */
        class WrapHeightLayoutParams : RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        class InitErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
        class NoMoreDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
        class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
        class InitEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
        class NextErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    /**
     * The adapter's contract: the is*Enabled checks feed getItemCount and default to true, and
     * each create method returns a holder for one footer type.
     */
    interface ViewHolderCreator {
        fun isInitEmptyEnabled(): Boolean {
            return true
        }

        fun createInitErrorViewHolder(parent: ViewGroup, inflater: LayoutInflater, throwable: Throwable?, retryLoadInitConsumer: Consumer<Void?>?): RecyclerView.ViewHolder
        fun createNoMoreDataViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder
        fun createLoadingViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder
        fun createInitEmptyViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder
        fun isNoMoreDataEnabled(): Boolean {
            return true
        }

        fun isLoadingEnabled(): Boolean {
            return true
        }

        fun createNextErrorViewHolder(parent: ViewGroup, inflater: LayoutInflater, throwable: Throwable?, retryLoadNextConsumer: Consumer<Void?>?): RecyclerView.ViewHolder
    }
}
