/*
 * A FrameLayout that inflates its rule-text layout into itself and, once at construction, copies
 * the ruleText XML attribute into that layout's text view.
 */
package com.fenronia.android.gongwen.module.pay.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenronia.android.gongwen.module.pay.databinding.GongwenPayVipSaleRuleTextViewBinding
import unnamed.R

class RuleTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes) {
    /**
     * Declared before init so the binding is already inflated when init writes to it, because
     * property initializers and init blocks run in declaration order.
     */
    private val binding =
        GongwenPayVipSaleRuleTextViewBinding.inflate(LayoutInflater.from(context), this)

    init {

        val typedArray =
            context.obtainStyledAttributes(
                attributeSet, R.styleable.RuleTextView, defStyleAttr, defStyleRes
            )
        val ruleText = typedArray.getString(R.styleable.RuleTextView_ruleText)
        binding.ruleText.setText(ruleText)
        // A missing ruleText attribute gives null, which is passed to setText as is; the
        // TypedArray is recycled only after the value has been read.
        typedArray.recycle()
    }
}
