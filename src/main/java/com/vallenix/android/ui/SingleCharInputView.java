/*
 * Row of charCount one-character EditTexts for entering a short code, built in code rather than
 * inflated. Each box carries its index as a tag. Its CharTextWatcher trims input to one character
 * and calls moveFocusToNext with that index, and the key listener clears the box or steps back on
 * delete. The focus listener swaps backgrounds, dispatchTouchEvent can pin touches to the first
 * empty box, and getCurrentString joins the boxes' characters in order.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.core.util.Consumer;

import com.blankj.utilcode.util.StringUtils;
import unnamed.DensityUtils;

public class SingleCharInputView extends LinearLayout {
    /**
     * These are defaults that XML attributes override in the constructor; changing them later
     * takes effect only after another createCharViews call.
     */
    public int charCount = 4;
    public int charTextSize = DensityUtils.spToPx(28);
    public int charTextColor = 0xff3c464f;
    public boolean charBold = false;
    public boolean cursorVisible = true;
    public boolean cursorMovable = false;
    public int inputType = InputType.TYPE_CLASS_NUMBER;
    public int charWidth = DensityUtils.dpToPx(25);
    public int charHeight = DensityUtils.dpToPx(54);
    public int charPadding = DensityUtils.dpToPx(15);
    public @DrawableRes int charBgNormal;
    public @DrawableRes int charBgFocused;

    public SingleCharInputView(Context context) {
        this(context, null);
    }

    public SingleCharInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleCharInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each read falls back to the field's current value, because the field initializers have
        // already run when the constructor body starts.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SingleCharInputView);
        charCount = a.getInt(R.styleable.SingleCharInputView_charCount, charCount);
        charTextSize = a.getDimensionPixelSize(R.styleable.SingleCharInputView_android_textSize, charTextSize);
        charTextColor = a.getColor(R.styleable.SingleCharInputView_android_textColor, charTextColor);
        charBold = a.getBoolean(R.styleable.SingleCharInputView_charBold, charBold);
        cursorVisible = a.getBoolean(R.styleable.SingleCharInputView_android_cursorVisible, cursorVisible);
        cursorMovable = a.getBoolean(R.styleable.SingleCharInputView_cursorMovable, cursorMovable);
        inputType = a.getInt(R.styleable.SingleCharInputView_android_inputType, inputType);
        charWidth = a.getDimensionPixelSize(R.styleable.SingleCharInputView_charWidth, charWidth);
        charHeight = a.getDimensionPixelSize(R.styleable.SingleCharInputView_charHeight, charHeight);
        charPadding = a.getDimensionPixelSize(R.styleable.SingleCharInputView_charPadding, charPadding);
        charBgNormal = a.getResourceId(R.styleable.SingleCharInputView_charBgNormal, charBgNormal);
        charBgFocused = a.getResourceId(R.styleable.SingleCharInputView_charBgFocused, charBgFocused);
        a.recycle();
        createCharViews();
    }

    public final void createCharViews() {
        setOrientation(LinearLayout.HORIZONTAL);
        // Existing boxes are removed first, so calling this again rebuilds the whole row from the
        // current fields.
        removeAllViews();
        for (int i = 0; i < charCount; ++i) {
            EditText charView = new EditText(getContext());
            // The tag is the box index that the watcher, the key handler and the focus moves all
            // rely on.
            charView.setTag(i);
            charView.setTextColor(charTextColor);
            charView.setTextSize(TypedValue.COMPLEX_UNIT_PX, charTextSize);
            charView.setTypeface(charBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            charView.setCursorVisible(cursorVisible);
            charView.setInputType(inputType);
            charView.setGravity(Gravity.CENTER);
            // A zero charBgNormal is replaced by a transparent background here.
            charView.setBackgroundResource(charBgNormal == 0 ? android.R.color.transparent : charBgNormal);

            charView.addTextChangedListener(new CharTextWatcher(charView, this::moveFocusToNext));
            charView.setOnFocusChangeListener(this::onCharFocusChange);
            charView.setOnKeyListener(this::onCharKey);

            // Every box except the last gets a right margin, so four default boxes span 4 × 25 + 3
            // × 15 = 145dp.
            LayoutParams layoutParams = new LayoutParams(charWidth, charHeight);
            if (i != charCount - 1) {
                layoutParams.rightMargin = charPadding;
            }
            addView(charView, layoutParams);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With cursorMovable false, the whole event goes to the first empty box, or to the last
        // box once all are filled, so the user cannot tap into a middle box. In that case the
        // children never receive the normal dispatch.
        if (!cursorMovable) {
            for (int i = 0; i < getChildCount(); ++i) {
                EditText childEt = (EditText) getChildAt(i);
                if (StringUtils.isEmpty(childEt.getText())) {
                    return childEt.onTouchEvent(ev);
                }
            }
            return getChildAt(getChildCount() - 1).onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void onCharFocusChange(View v, boolean hasFocus) {
        EditText editText = (EditText) v;
        if (hasFocus) {
            // The caret goes to the end, so a new character lands after an existing one and the
            // watcher can replace the old one.
            editText.setSelection(editText.getText().length());
            // charBgFocused has no transparent fallback; when it or charBgNormal is 0,
            // setBackgroundResource(0) removes the background.
            editText.setBackgroundResource(charBgFocused);
        } else {
            editText.setBackgroundResource(charBgNormal);
        }
    }

    public final boolean onCharKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of either delete key is handled, and it is always consumed, so the
        // EditText's own delete never runs. A filled box is cleared in place. An empty box hands
        // focus to the previous box and clears it, and an empty box 0 does nothing.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL || keyCode == KeyEvent.KEYCODE_DEL) {
                EditText editText = (EditText) v;
                if (!StringUtils.isEmpty(editText.getText())) {
                    editText.setText("");
                } else {
                    int index = (int) editText.getTag();
                    if (index > 0) {
                        editText.clearFocus();
                        getChildAt(index - 1).requestFocus();
                        ((EditText) getChildAt(index - 1)).setText("");
                    }
                }
                return true;
            }
        }
        return false;
    }

    public final void moveFocusToNext(int index) {
        // On the last box focus stays put, so the user remains there after filling it.
        if (index < getChildCount() - 1) {
            getChildAt(index).clearFocus();
            getChildAt(index + 1).requestFocus();
        }
    }

    public String getCurrentString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < getChildCount(); ++i) {
            EditText childEt = (EditText) getChildAt(i);
            // Empty boxes are skipped, so boxes holding 1, nothing and 3 give "13" with no gap.
            if (childEt.getText().length() != 0) {
                builder.append(childEt.getText().charAt(0));
            }
        }
        return builder.toString();
    }

    public interface TextChangeListener {
    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            // The first box takes focus on attach, so typing starts there.
            getChildAt(0).requestFocus();
        }
    }

    /**
     * One watcher per box, holding the box and a callback that receives the box index.
     */
    public static class CharTextWatcher implements TextWatcher {
        public final EditText editText;
        public final Consumer<Integer> callback;

        public CharTextWatcher(EditText editText, Consumer<Integer> callback) {
            this.editText = editText;
            this.callback = callback;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // When a second character arrives, only the first character of the inserted range is
            // kept. Typing 7 into a box holding 5 gives s = "57", start 1, count 1, so the box
            // becomes "7"; pasting "123" into an empty box keeps "1". That setText re-enters this
            // watcher with a single character, which triggers the callback.
            if (s.length() > 1 && count > 0) {
                char c = s.subSequence(start, start + count).charAt(0);
                editText.setText(String.valueOf(c));
                editText.setSelection(editText.getText().length());
            }
            // The index is reported once the box holds exactly one character; clearing a box to
            // empty reports nothing.
            if (s.length() == 1) {
                callback.accept((int) editText.getTag());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
