/*
 * Reusable row view for the "my" page. It inflates its layout into itself and sets the icon, name
 * and bottom divider from XML attributes. @JvmOverloads supplies the constructor overloads that
 * layout inflation calls.
 */
package com.fenronia.android.gongwen.module.home.my

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMyEntryCellBinding
import com.vallenix.android.ui.shadow.ShadowFrameLayout

import com.fenronia.android.gongwen.module.home.R

class MyEntryCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ShadowFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The property initializer runs before init, so binding is ready there. Passing this as the
     * parent attaches the inflated layout to this cell.
     */
    val binding = GongwenHomeMyEntryCellBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyEntryCell, defStyleAttr, defStyleRes)

        val icon = typedArray.getDrawable(R.styleable.MyEntryCell_cellIcon)
        // Without an icon attribute the image is set to GONE, so it takes no space and the name
        // shifts over.
        if (icon != null) {
            binding.icon.setImageDrawable(icon)
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }

        binding.name.text = typedArray.getString(R.styleable.MyEntryCell_cellName)

        // The divider shows by default when the attribute is absent.
        val divider = typedArray.getBoolean(R.styleable.MyEntryCell_cellDivider, true)
        binding.bottomDivider.visibility = if (divider) View.VISIBLE else View.GONE

        // Recycle only after every attribute has been read. Reads after this point are not
        // allowed.
        typedArray.recycle()
    }
}
