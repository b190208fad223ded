/*
 * Wraps an Android Dialog so that showing and dismissing depend on the host Activity's state and,
 * when a DialogManager is given, on that manager's queue. show() creates the dialog first. It then
 * either hands the dialog to the manager, which later calls showDialog(), or shows it at once.
 * dismiss() on an AppCompatActivity host goes through onDismissWithActivity and dismissInternal,
 * which skip the real dismiss once the Activity is no longer alive. onCreate installs the internal
 * cancel and dismiss listeners; these unregister from the manager and then notify the
 * DialogCallback and any listener stored by setOnDismissListener.
 */
package com.vallenix.android.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;

import com.vallenix.android.log.logback.ExternalMarker;

import java.util.HashMap;
import java.util.Map;

import androidx.core.util.Consumer;

import com.blankj.utilcode.util.ActivityUtils;
import com.vallenix.android.app.ui.R;

import unnamed.AppLogger;
import unnamed.ViewInflateHelper;

/**
 * Dialog 基类：设置了 DialogManager 时由其登记并决定何时真正显示，
 * 宿主 Activity 已不可用时跳过关闭操作。
 */
public abstract class BaseDialog extends Dialog {

    /**
     * The constructor's Context; show(), dismiss() and onAttachedToWindow() test and cast it to
     * Activity or AppCompatActivity.
     */
    public final Context context;

    /**
     * Subclasses such as MessageDialog call this on dismissal; it defaults to onDismissSignal, so
     * replacing it changes how those subclasses close.
     */
    public Consumer<Void> dismissObserver;

    /**
     * Null means show() displays the dialog at once; otherwise the manager decides when
     * showDialog() runs and is told on cancel and dismiss.
     */
    public DialogManager manager;

    public DialogCallback callback;

    /**
     * Holds the listener passed to setOnDismissListener; onDismissed runs it last, after the
     * manager and the callback.
     */
    public DialogInterface.OnDismissListener dismissListener;

    public void onAttach(AppCompatActivity activity) {
    }

    public void onDismissWithActivity(AppCompatActivity activity) {
        dismissSafely();
    }

    private void onDismissSignal(Void v) {
        dismissSafely();
    }

    public void dismissSafely() {
        dismissInternal(false);
    }

    /**
     * Shows through Dialog.show() without the Activity checks and manager registration in show();
     * DialogManager calls this when it picks the dialog.
     */
    public void showDialog() {
        super.show();
    }

    public BaseDialog(@NonNull Context context, DialogManager manager, DialogCallback callback) {
        this(context, manager, callback, R.style.Fb_Dialog);
    }

    public BaseDialog(@NonNull Context context,
                      DialogManager manager,
                      DialogCallback callback,
                      @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.manager = manager;
        this.callback = callback;
        this.dismissObserver = this::onDismissSignal;
    }

    @Override
    public void dismiss() {
        // For an AppCompatActivity host the close goes through onDismissWithActivity, which by
        // default dismisses only while the Activity is alive.
        if (context instanceof AppCompatActivity) {
            onDismissWithActivity((AppCompatActivity) context);
        } else {
            super.dismiss();
        }
    }

    public void inflateContent() {
        // The helper's result may be null, in which case no content view is set here and
        // subclasses set their own in onCreate.
        View content = ViewInflateHelper.inflate(this, BaseDialog.class, getLayoutInflater(), null, false);
        if (content != null) {
            setContentView(content);
        }
    }

    public void dismissInternal(boolean force) {
        // A force value of true bypasses the liveness check; DialogManager uses it when the host
        // is destroyed.
        if (force || ActivityUtils.isActivityAlive(context)) {
            super.dismiss();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (context instanceof AppCompatActivity) {
            onAttach((AppCompatActivity) context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent();
        setOnCancelListener(this::onCancelled);
        // Calls the superclass directly because the overridden setOnDismissListener only stores
        // the listener in dismissListener; this keeps onDismissed as the platform listener and
        // chains the stored one from it.
        super.setOnDismissListener(this::onDismissed);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        // Any Throwable from the superclass is caught and not rethrown. When a logger is set, the
        // host's class, its finishing, destroyed and lifecycle state, and the dialog's class and
        // showing flag go into a debug entry.
        try {
            super.onWindowAttributesChanged(params);
        } catch (Throwable e) {
            if (AppLogger.logger != null) {
                Map<String, String> propMap = new HashMap<>();
                propMap.put("context", context.getClass().getName());
                if (context instanceof Activity) {
                    Activity activity = (Activity)context;
                    propMap.put("isFinishing", String.valueOf(activity.isFinishing()));
                    propMap.put("isDestroyed", String.valueOf(activity.isDestroyed()));
                }
                if (context instanceof AppCompatActivity) {
                    AppCompatActivity appCompatActivity = (AppCompatActivity)context;
                    propMap.put("lifecycleState", String.valueOf(appCompatActivity.getLifecycle().getCurrentState()));
                }
                propMap.put("isShowing", String.valueOf(isShowing()));
                propMap.put("dialogClass", getClass().getName());
                AppLogger.logger.debug(ExternalMarker.create("dialog", propMap), "onWindowAttributesChanged " + e.getMessage());
            }
        }
    }

    private void onDismissed(DialogInterface dialogInterface) {
        if (manager != null) {
            manager.unregister(this);
        }
        if (callback != null) {
            callback.onDismiss();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
    }

    private void onCancelled(DialogInterface dialogInterface) {
        if (manager != null) {
            manager.unregister(this);
        }
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void show() {
        // Returns without showing when the Context is not an Activity, or when the Activity is
        // finishing or destroyed.
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // create() runs onCreate now, so content and listeners exist before the manager may queue
        // the dialog and show it later.
        create();
        if (manager != null) {
            manager.register(this);
        } else {
            showDialog();
        }
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface DialogCallback {

        default void onDismiss() {
        }

        /**
         * onDismiss has an empty default, but onCancel must be implemented; it runs when the
         * dialog is cancelled, after the manager unregisters it.
         */
        void onCancel();
    }
}
