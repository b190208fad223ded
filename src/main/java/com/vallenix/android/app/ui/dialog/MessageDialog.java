/*
 * Builds a message box from an AlertDialogDefaultBinding layout, with an optional title, message,
 * up to two buttons and a neutral link. Builder collects the texts, colors, gravities and listener
 * and passes them to the constructor. onCreate applies them, hiding any part whose text is empty
 * and resizing the positive button when the negative one is hidden. Each click dismisses the
 * dialog and then calls the matching ButtonListener method. When the dialog is cancelable, a
 * background tap or the back key cancels it, which reaches ButtonListener.onCancel through
 * BaseDialog.
 */
package com.vallenix.android.app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.databinding.AlertDialogDefaultBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

public class MessageDialog extends BaseDialog {

    public final CharSequence title;
    public final CharSequence message;
    public final CharSequence confirmText;
    public final CharSequence cancelText;
    public final CharSequence neutralText;
    public final boolean cancelable;
    public final int titleGravity;
    public final int messageGravity;
    /**
     * Zero keeps the button's layout color; any other value is applied with setTextColor.
     */
    @ColorInt
    public final int confirmColor;
    @ColorInt
    public final int cancelColor;

    /**
     * Set in onCreate, so it is null before the dialog is created.
     */
    public AlertDialogDefaultBinding binding;

    public MessageDialog(Context context, DialogManager manager,
                          CharSequence title,
                          CharSequence message,
                          CharSequence confirmText,
                          CharSequence cancelText,
                          CharSequence neutralText,
                          int confirmColor,
                          int cancelColor,
                          int titleGravity,
                          int messageGravity,
                          boolean cancelable,
                          ButtonListener listener) {
        super(context, manager, listener);
        this.manager = manager;
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.neutralText = neutralText;
        this.confirmColor = confirmColor;
        this.cancelColor = cancelColor;
        this.cancelable = cancelable;
        this.titleGravity = titleGravity;
        this.messageGravity = messageGravity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AlertDialogDefaultBinding.inflate(getLayoutInflater());
        // Replaces whatever content BaseDialog.inflateContent set during super.onCreate with this
        // layout.
        setContentView(binding.getRoot());
        if (cancelable) {
            // A clickable content box consumes taps on itself, so only taps outside it reach the
            // root's cancel listener.
            binding.dialogContent.setClickable(true);
        }
        binding.titleView.setText(title);
        binding.titleView.setGravity(titleGravity);
        binding.titleView.setVisibility(StringUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.messageView.setText(message);
        binding.messageView.setGravity(messageGravity);
        binding.messageView.setVisibility(StringUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

        ConstraintLayout.LayoutParams lp;
        // Without a cancel text the negative button is hidden and the positive one widens to 160
        // dp with a 37 dp bottom margin; with a cancel text the positive button is 120 dp wide
        // with a 35 dp margin.
        if (StringUtils.isEmpty(cancelText)) {
            binding.negativeButton.setVisibility(View.GONE);
            lp = ((ConstraintLayout.LayoutParams) binding.positiveButton.getLayoutParams());
            lp.width = SizeUtils.dp2px(160f);
            lp.bottomMargin = SizeUtils.dp2px(37f);
        } else {
            if (cancelColor != 0) binding.negativeButton.setTextColor(cancelColor);
            binding.negativeButton.setText(cancelText);
            binding.negativeButton.setVisibility(View.VISIBLE);
            lp = ((ConstraintLayout.LayoutParams) binding.positiveButton.getLayoutParams());
            lp.width = SizeUtils.dp2px(120f);
            lp.bottomMargin = SizeUtils.dp2px(35f);
        }

        if (StringUtils.isEmpty(confirmText)) {
            binding.positiveButton.setVisibility(View.GONE);
        } else {
            // Zero keeps the layout color; otherwise the given color is applied before the text.
            if (confirmColor != 0) binding.positiveButton.setTextColor(confirmColor);
            binding.positiveButton.setText(confirmText);
            binding.positiveButton.setVisibility(View.VISIBLE);
        }

        binding.positiveButton.setOnClickListener(this::onConfirmClick);
        binding.negativeButton.setOnClickListener(this::onCancelClick);

        // Only the view's visibility depends on neutralText; its click calls onNeutralClick.
        binding.notAlertAgainView.setVisibility(StringUtils.isEmpty(neutralText) ? View.GONE : View.VISIBLE);
        binding.notAlertAgainView.setOnClickListener(this::onNeutralClick);

        // Controls back-key cancelling; background taps are handled by the root listener below,
        // which is set only when cancelable.
        setCancelable(cancelable);
        if (cancelable) {
            binding.getRoot().setOnClickListener(this::onBackgroundClick);
        }
    }

    @SensorsDataInstrumented
    private void onBackgroundClick(View v) {
        // cancel() runs BaseDialog's cancel listener, so the manager unregisters the dialog and
        // the callback's onCancel runs.
        cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        dismiss();
        // callback was set from the constructor's ButtonListener, so the cast matches it.
        if (callback != null) {
            ((ButtonListener) callback).onConfirmClick();
        }
        // Reports the click to the analytics auto-tracking after the listener has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        if (callback != null) {
            ((ButtonListener) callback).onCancelClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onNeutralClick(View view) {
        dismiss();
        if (callback != null) {
            ((ButtonListener) callback).onNeutralClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Empty override: attaching to the window triggers nothing for this dialog.
     */
    @Override
    public void onAttach(AppCompatActivity activity) {

    }

    @Override
    public void onDismissWithActivity(AppCompatActivity activity) {
        // Routes through dismissObserver, which by default calls dismissSafely and so closes only
        // while the host Activity is alive.
        dismissObserver.accept(null);
    }

    /**
     * Every method has an empty default, including onCancel, so a listener overrides only the
     * events it handles.
     */
    public interface ButtonListener extends BaseDialog.DialogCallback {

        default void onConfirmClick() {
        }

        default void onCancelClick() {
        }

        default void onNeutralClick() {
        }

        @Override
        default void onCancel() {
        }
    }

    public static class Builder {
        public final Context context;
        public DialogManager manager;
        public CharSequence title;
        public CharSequence message;
        /**
         * Both button labels have defaults, so both buttons show unless a label is set to null or
         * empty; an empty cancel label switches onCreate to the single-button layout.
         */
        public CharSequence confirmText = "确定";
        public CharSequence cancelText = "取消";
        /**
         * Null by default, so the neutral view stays hidden unless this public field is assigned.
         */
        public CharSequence neutralText = null;
        public ButtonListener listener;
        /**
         * Zero, the default, keeps the layout's colors.
         */
        public int confirmColor;
        public int cancelColor;
        public int titleGravity = Gravity.CENTER;
        public int messageGravity = Gravity.CENTER;
        /**
         * By default a background tap or the back key cancels the dialog.
         */
        public boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(ButtonListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Unset fields pass their defaults; a null manager makes the dialog show as soon as show()
         * is called.
         */
        public MessageDialog build() {
            return new MessageDialog(this.context, this.manager, this.title, this.message, this.confirmText, this.cancelText, this.neutralText,this.confirmColor, this.cancelColor, this.titleGravity, this.messageGravity, this.cancelable, listener);
        }

        public Builder setManager(DialogManager dialogManager) {
            this.manager = dialogManager;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmText(CharSequence confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }
    }
}
