/*
 * Measures the soft keyboard height with an invisible popup window that has zero width and full
 * height and is resized by the input method. On each global layout of the popup's view, the bottom
 * of the visible frame is compared with the largest bottom seen so far, and the difference is
 * reported to the listener. Callers set a listener and then call showDeferred. ON_DESTROY of the
 * host lifecycle dismisses the popup and removes the layout listener.
 */
package com.vallenix.android.ui

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class KeyBoardHeightProvider(
    private val lifecycleOwner: LifecycleOwner,
    private val hostWindow: Window
) : PopupWindow(hostWindow.context), ViewTreeObserver.OnGlobalLayoutListener {
    private val contentView = View(hostWindow.context)
    private var listener: KeyBoardHeightListener? = null
    /**
     * Largest visible bottom seen so far, used as the baseline with the keyboard closed; it stays
     * 0 until the first layout.
     */
    private var maxVisibleBottom = 0

    interface KeyBoardHeightListener {
        fun onKeyboardHeightChanged(height: Int)
    }

    override fun onGlobalLayout() {
        val r = Rect()
        contentView.getWindowVisibleDisplayFrame(r)
        if (r.bottom > maxVisibleBottom) {
            maxVisibleBottom = r.bottom
        }

        // With a baseline of 2000 and a current bottom of 1200, this reports 800; it reports 0
        // when the bottom is back at the baseline.
        val keyboardHeight = maxVisibleBottom - r.bottom
        listener?.onKeyboardHeightChanged(keyboardHeight)
    }

    init {
        setContentView(contentView)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Zero width keeps the popup from covering or intercepting the host content.
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT
        // ADJUST_RESIZE shrinks the popup's window above the keyboard, which is what lowers
        // r.bottom.
        softInputMode =
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    destroy()
                }
            }
        })
    }

    internal fun destroy() {
        dismiss()
        contentView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    fun setListener(listener: KeyBoardHeightListener): KeyBoardHeightProvider {
        this.listener = listener
        return this
    }

    fun showDeferred() {
        if (!isShowing) {
            val decorView = hostWindow.decorView
            // Showing is deferred to a post on the decor view, and the state check skips the show
            // if the owner was destroyed in the meantime.
            decorView.post {
                if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0)
                }
            }
        }
    }

    /**
     * After a reset, the next layout's frame bottom becomes the new baseline.
     */
    fun resetMaxVisibleBottom() {
        maxVisibleBottom = 0
    }
}
