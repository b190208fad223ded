/*
 * Text view that runs plain String text through CompanyTextConverter before display and leaves
 * other text unchanged.
 */
package com.vallenix.android.common.company

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import unnamed.CompanyTextConverter

class CompanyDiffTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Only non-empty String instances are converted; null, empty, spanned or other
        // CharSequence values pass through as given.
        if (!text.isNullOrEmpty() && text is String) {
            super.setText(CompanyTextConverter.convert(text), type)
        } else {
            super.setText(text, type)
        }
    }
}
