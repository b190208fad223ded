/*
 * A title-bar search field built from the title_bar_search layout and styled from SearchBar
 * attributes when it is constructed. Touching the edit field raises the soft keyboard, and gaining
 * focus moves the caret to the end. Releasing Enter or Search either shows a toast for an empty
 * query or hides the keyboard. The clear button empties the text and keeps typing going, while the
 * cancel button hides the keyboard, clears the text and asks the hosting Activity to go back. All
 * view access goes through binding, which init sets right after inflation.
 */
package com.vallenix.android.app.ui.titlebar

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.app.ui.databinding.TitleBarSearchBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.vallenix.android.app.ui.R
import unnamed.DensityUtils
import unnamed.RoundCornerBlurDrawable
import com.blankj.utilcode.util.StringUtils
/**
 * 搜索框
 */
class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Hint text read from SearchBar_hint in init and copied onto the edit field; it stays null
     * when the attribute is absent.
     */
    private val hint: String?
    private var searchHintEnabled = false
    /**
     * Nullable only in type: init assigns it, and every member dereferences it with !!.
     */
    private var binding: TitleBarSearchBinding? = null
    /**
     * Mirrors the cancel button's visibility; it defaults to true when the attribute is absent.
     */
    private var cancelVisible = false
    /**
     * Colour resource for the field background, defaulting to R.color.search_bar_bg.
     */
    private var bgRes = 0
    /**
     * Focus is requested before the soft input is shown so the keyboard targets this field; the
     * cursor is made visible to match.
     */
    private fun showKeyboard() {
        val editView = binding!!.editView
        editView.requestFocus()
        editView.isCursorVisible = true
        KeyboardUtils.showSoftInput(editView)
    }

    /**
     * Reverse of showKeyboard: drops focus and hides the cursor before closing the soft input.
     */
    private fun hideKeyboard() {
        val editView = binding!!.editView
        editView.clearFocus()
        editView.isCursorVisible = false
        KeyboardUtils.hideSoftInput(editView)
    }

    /**
     * Returns true only when the view's context is an Activity, whose back handling is then
     * triggered; any other context leaves the screen as it is and returns false.
     */
    private fun goBack(): Boolean {
        val context = context
        if (context is Activity) {
            (context as Activity).onBackPressed()
            return true
        }
        return false
    }

    /**
     * Trimmed text of the field. When that is empty and hint search is enabled, the trimmed hint
     * is used instead, e.g. text "  " with hint " news " yields "news". It can be null when the
     * hint is null. The setter puts the caret after the new text, or at 0 for null.
     */
    var searchText: String?
        get() {
            val text = binding!!.editView.text
            var queryWord = text?.toString()?.trim()
            if (StringUtils.isEmpty(queryWord) && searchHintEnabled) {
                val editHint = binding!!.editView.hint
                queryWord = editHint?.toString()?.trim()
            }
            return queryWord
        }
        set(query) {
            val editView = binding!!.editView
            editView.setText(query)
            editView.setSelection(query?.length ?: 0)
        }

    /**
     * Stores the flag and applies it at once, using GONE rather than INVISIBLE so the cancel
     * button frees its space.
     */
    fun setCancelVisible(cancelVisible: Boolean) {
        this.cancelVisible = cancelVisible
        binding!!.cancelView.visibility = if (cancelVisible) VISIBLE else GONE
    }

    /**
     * Only WRAP_CONTENT heights are rewritten. The passed params get the fixed title_bar_h height,
     * the bar gets 15dp start and 7dp vertical padding, and the 15dp end padding goes on the
     * cancel button instead of the bar. Other heights pass through untouched.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        var params = params
        if (params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.height = resources.getDimensionPixelSize(R.dimen.title_bar_h)
            val padH: Int = DensityUtils.dp2px(15f)
            val padV: Int = DensityUtils.dp2px(7f)
            setPadding(padH, padV, 0, padV)
            val binding = binding!!
            binding.cancelView.setPadding(binding.cancelView.paddingStart, binding.cancelView.paddingTop, padH, binding.cancelView.paddingBottom)
        }
        super.setLayoutParams(params)
    }

    /**
     * 获取输入框控件
     *
     * @return [EditText]
     */
    val inputView: EditText
        get() = binding!!.editView

    /**
     * 获取 SearchBar 绑定数据的 view bonding
     *
     * @return [TitleBarSearchBinding]
     */
    val searchBarBinding: TitleBarSearchBinding
        get() = binding!!

    /**
     * 设置允许使用搜索框 hint 作为默认搜索关键字
     *
     * @param enable true：允许 false：不允许
     */
    fun setEnableSearchHint(enable: Boolean) {
        // Read by the searchText getter to decide whether it falls back to the hint.
        searchHintEnabled = enable
    }

    /**
     * 设置搜索框 hint
     *
     * @param searchHint hint 显示内容
     */
    fun setSearchHint(searchHint: String?) {
        // This is the same hint that searchText falls back to.
        binding!!.editView.hint = searchHint
    }

    fun setListener(listener: SearchListener?) {}

    companion object {
        /**
         * 返回 false，不消费触摸事件，编辑框仍会处理原生点击
         */
        private fun handleTouch(searchBar: SearchBar, v: View?, e: MotionEvent?): Boolean {
            // Runs for every touch event, not just the first press, so each one requests focus and
            // the keyboard again.
            searchBar.showKeyboard()
            return false
        }

        /**
         * On gaining focus, the caret jumps to the end of the current text, or to 0 when the text
         * is null; losing focus does nothing.
         */
        private fun handleFocusChange(searchBar: SearchBar, v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                val editView = searchBar.binding!!.editView
                val editable = editView.text
                val length = editable?.toString()?.length ?: 0
                editView.setSelection(length)
            }
        }

        /**
         * Only the release of Enter or Search is consumed; key-down and other keys return false
         * and go on to the field. The emptiness check uses searchText, so with hint search
         * enabled, an empty field that has a hint still counts as a query and closes the keyboard.
         */
        private fun handleKey(searchBar: SearchBar, binding: TitleBarSearchBinding, v: View?, keyCode: Int, event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_UP && (KeyEvent.KEYCODE_SEARCH == keyCode || KeyEvent.KEYCODE_ENTER == keyCode)) {
                if (StringUtils.isEmpty(searchBar.searchText)) {
                    ToastUtils.showShort("请输入要查询的关键词")
                } else {
                    val queryWord = binding.editView.text?.toString()?.trim()
                    StringUtils.isEmpty(queryWord)
                    searchBar.hideKeyboard()
                }
                //搜索键
                return true
            }
            return false
        }

        @SensorsDataInstrumented
        private fun handleClear(binding: TitleBarSearchBinding, searchBar: SearchBar, v: View?) {
            // Emptying the text fires the watcher, which hides the delete button; focus and
            // keyboard then return to the field.
            binding.editView.setText("")
            searchBar.showKeyboard()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        @SensorsDataInstrumented
        private fun handleCancel(searchBar: SearchBar, binding: TitleBarSearchBinding, v: View?) {
            // The keyboard is hidden before the text is cleared and the Activity goes back.
            // goBack's result is ignored, so outside an Activity only the first two steps take
            // effect.
            searchBar.hideKeyboard()
            binding.editView.setText(null as CharSequence?)
            searchBar.goBack()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    init {
        // The layout is inflated into this view before binding, so bind finds the child views
        // under this root.
        LayoutInflater.from(context).inflate(R.layout.title_bar_search, this)
        val binding = TitleBarSearchBinding.bind(
            this
        )
        this.binding = binding
        // Defaults when an attribute is missing: no hint, hint search off, cancel visible,
        // search_bar_bg background and 16dp text size.
        val array = context.obtainStyledAttributes(attrs, R.styleable.SearchBar, defStyleAttr, 0)
        hint = array.getString(R.styleable.SearchBar_SearchBar_hint)
        searchHintEnabled = array.getBoolean(R.styleable.SearchBar_SearchBar_search_hint, false)
        cancelVisible = array.getBoolean(R.styleable.SearchBar_SearchBar_cancel_visible, true)
        bgRes = array.getResourceId(R.styleable.SearchBar_SearchBar_bg, R.color.search_bar_bg)
        val textSize = array.getDimension(R.styleable.SearchBar_SearchBar_search_text_size, DensityUtils.dp2px(16f).toFloat())
        array.recycle()
        binding.cancelView.visibility = if (cancelVisible) VISIBLE else GONE
        binding.editBackground.background = RoundCornerBlurDrawable(resources.getColor(bgRes), 0, 0, DensityUtils.dp2px(300f))
        binding.editView.hint = hint
        // getDimension returns pixels, so the size is applied in PX units to avoid scaling it
        // twice.
        binding.editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.editView.setOnTouchListener(View.OnTouchListener { v: View?, event: MotionEvent? ->
            handleTouch(this@SearchBar, v, event)
        })
        binding.editView.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                handleFocusChange(this@SearchBar, v, hasFocus)
            }
        binding.editView.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
            handleKey(this@SearchBar, binding, v, keyCode, event)
        }
        // Keeps the delete button visible only while there is text. It fires only on changes, so
        // before the first edit the button keeps the visibility set in the layout.
        binding.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.deleteView.visibility = if (TextUtils.isEmpty(s)) GONE else VISIBLE
            }
        })
        // Both click handlers capture binding and this view.
        binding.deleteView.setOnClickListener { v -> handleClear(binding, this@SearchBar, v) }
        binding.cancelView.setOnClickListener { v -> handleCancel(this@SearchBar, binding, v) }
    }

    interface SearchListener
}
