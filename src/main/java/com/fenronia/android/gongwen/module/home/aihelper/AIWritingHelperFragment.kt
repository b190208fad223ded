/*
 * Builds a fragment that shows AI writing helper entries in a grid of two columns, or four when
 * ScreenMetrics reports a pad, and fills that grid from a network request. When the view is bound,
 * setupUi first creates the RecyclerView's layout manager, spacing decoration and adapter, moves
 * the logo below the status bar and sets a stretchable top background. Only after that does
 * loadNavigationEntries fetch the entries and pass them to the same adapter. One column width is
 * computed from the screen width, and both the adapter and the item decoration use it.
 */
package com.fenronia.android.gongwen.module.home.aihelper

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeAiWritingHelperFragmentBinding
import com.vallenix.android.base.activity.BaseFragment
import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.viewbinding.ViewBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import unnamed.DensityUtils
import com.fenronia.android.gongwen.module.home.R
import unnamed.NinePatchBuilder
import unnamed.RetrofitClient
import unnamed.ScreenMetrics
import unnamed.GridSpacing
import unnamed.StatusBarUtil

/**
 * Shows the AI writing helper entries in a grid whose column count depends on the device type.
 */
class AIWritingHelperFragment : BaseFragment() {
    /**
     * As a lateinit property it throws if any setup step reads it before it has been assigned.
     */
    @ViewBinding
    private lateinit var binding: GongwenHomeAiWritingHelperFragmentBinding

    /**
     * Assigned only in setupRecyclerView, which runs inside setupUi before loadNavigationEntries
     * reads it.
     */
    internal lateinit var aiWritingHelperAdapter: AiWritingHelperAdapter

    /**
     * The order matters: setupUi creates the adapter that loadNavigationEntries later fills.
     */
    override fun onViewBound() {
        super.onViewBound()
        setupUi()
        loadNavigationEntries()
    }

    private fun setupRecyclerView() {
        // Returns without building the grid when the fragment has no context.
        val context = context ?: return
        val columnSpacing = DensityUtils.dp(15f)
        val screenWidth = ScreenMetrics.screenWidth(context.resources)
        val offset = DensityUtils.dp(20f)
        val columnCount = if (ScreenMetrics.isPad(context)) 4 else 2
        // Two outer offsets and one spacing per gap are taken from the width, and the rest is
        // shared equally; e.g. with screen 720, offset 40 and spacing 30, a phone gets (720 - 80 -
        // 30) / 2 = 305, and with screen 1530 a pad gets (1530 - 80 - 90) / 4 = 340.
        val columnWidth = (screenWidth - offset * 2 - (columnCount - 1) * columnSpacing) / columnCount

        // The same offset is passed twice, alongside the screen width, column width and spacing
        // used in the width calculation.
        val gridSpacing = GridSpacing(screenWidth, columnWidth, columnSpacing, offset, offset)
        binding.aiWritingContent.addItemDecoration(GridSpacingDecoration(gridSpacing))
        binding.aiWritingContent.layoutManager = GridLayoutManager(context, columnCount)
        // The adapter receives the column width computed above.
        aiWritingHelperAdapter = AiWritingHelperAdapter(columnWidth)
        binding.aiWritingContent.adapter = aiWritingHelperAdapter
    }

    /**
     * The top background uses NinePatch so that it can be stretched.
     */
    private fun setupTopBackground() {
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.gongwen_home_ai_writing_top)
        val drawable = NinePatchBuilder(bitmap.width, bitmap.height)
            .withStretch(xProp = 0.4f, x = 1)
            .build(resources, bitmap)
        binding.viewTop.background = drawable
    }

    private fun setupUi() {
        setupRecyclerView()
        StatusBarUtil.onStatusBarHeight(activity?.window) { statusBarHeight ->
            val lp = binding.aiLogo.layoutParams as ConstraintLayout.LayoutParams
            // The status bar height is added to the existing margin. Reassigning layoutParams
            // makes the view lay out again with the new value.
            lp.topMargin += statusBarHeight
            binding.aiLogo.layoutParams = lp
        }
        setupTopBackground()
    }

    private fun loadNavigationEntries() {
        // Runs in the fragment's lifecycleScope, so the request is cancelled when that lifecycle
        // is destroyed.
        lifecycleScope.launch {
            val item = try {
                RetrofitClient.service().navigationEntries().await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure ends the coroutine quietly and leaves the grid as it was.
                return@launch
            }
            aiWritingHelperAdapter.setItems(item.navs)
            // Redraws every item, because setItems replaces the whole list.
            aiWritingHelperAdapter.notifyDataSetChanged()
        }
    }

    internal class GridSpacingDecoration(private val spacing: GridSpacing) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The adapter position is passed to columnOf unchanged, even when the view has no
            // position.
            val adapterPosition = parent.getChildAdapterPosition(view)
            val column = spacing.columnOf(adapterPosition)

            spacing.applyOffsets(outRect, column)
        }
    }
}
