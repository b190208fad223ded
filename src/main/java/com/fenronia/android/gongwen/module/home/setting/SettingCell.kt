/*
 * Draws one settings row in a shadowed frame: a name, an optional brief text on the right, an
 * optional arrow and a bottom divider. The starting state comes from XML attributes read once at
 * construction. After that, setBrief and setCellName change the texts, while the arrow and divider
 * have no setter here.
 */
package com.fenronia.android.gongwen.module.home.setting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.fenronia.android.gongwen.module.home.databinding.GongwenSettingEntryCellBinding
import com.vallenix.android.ui.shadow.ShadowFrameLayout
import unnamed.DensityUtils
import com.fenronia.android.gongwen.module.home.R

class SettingCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ShadowFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this is inflated
     * before init writes to its children.
     */
    val binding: GongwenSettingEntryCellBinding =
        GongwenSettingEntryCellBinding.inflate(LayoutInflater.from(context), this)

    init {

        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.SettingCell,
            defStyleAttr,
            defStyleRes
        )
        binding.name.text = array.getString(R.styleable.SettingCell_cellName)
        // The divider shows unless cellDivider is set to false; a missing attribute counts as
        // true.
        binding.bottomDivider.visibility =
            if (array.getBoolean(R.styleable.SettingCell_cellDivider, true)) VISIBLE else GONE
        val brief = array.getString(R.styleable.SettingCell_cellBrief)

        // A null, empty or whitespace-only brief such as "  " hides the right text entirely.
        binding.rightText.visibility = if (brief.isNullOrBlank().not()) VISIBLE else GONE
        binding.rightText.text = brief
        val arrowVisible = array.getBoolean(R.styleable.SettingCell_cellArrow, true)
        binding.rightArrow.isVisible = arrowVisible
        // With the arrow shown, the right text gets 15dp of end padding to keep it clear of the
        // arrow; without it the text sits flush at the end. setBrief never changes this padding.
        binding.rightText.setPadding(0, 0, if (arrowVisible) DensityUtils.dpToPx(15.0f) else 0, 0)
        array.recycle()
    }

    /**
     * Uses the same blank rule as init, so setBrief(null) or setBrief("") clears the text and
     * hides the view.
     */
    fun setBrief(text: String?) {
        binding.rightText.text = text
        binding.rightText.isVisible = text.isNullOrBlank().not()
    }

    fun setCellName(name: String) {
        binding.name.text = name
    }

}
