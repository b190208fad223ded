/*
 * Tracks the dialogs shown for one lifecycle owner. In sequential mode, the default, it shows only
 * one dialog at a time and queues the rest in registration order. BaseDialog.show() calls
 * register, and the dialog's cancel and dismiss listeners call unregister, which promotes the
 * oldest queued dialog. When the host reaches ON_DESTROY, each showing dialog is force-dismissed
 * and the state is reset. It also keeps one reusable ProgressDialog for loading indicators.
 */
package com.vallenix.android.app.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

public class DialogManager implements LifecycleObserver {
    /**
     * Registered dialogs in the order they were added; in sequential mode this holds the active
     * dialog plus those waiting.
     */
    public final List<BaseDialog> dialogs = new ArrayList<>();

    public final boolean sequential;

    /**
     * The loading dialog that showProgress reuses while it is still showing.
     */
    public ProgressDialog currentDialog;

    /**
     * Used only in sequential mode: the dialog now on screen, or null when none is.
     */
    public BaseDialog activeDialog;


    public DialogManager(Lifecycle lifecycle) {
        this(lifecycle, true);
    }

    public DialogManager(Lifecycle lifecycle, boolean sequential) {
        this.sequential = sequential;
        // Lifecycle events reach onHostDestroy only through this registration.
        lifecycle.addObserver(this);
    }

    public void dismissCurrent() {
        if (currentDialog != null) {
            if (dialogs.contains(currentDialog)) dialogs.remove(currentDialog);
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onHostDestroy() {
        for (BaseDialog dialog : dialogs) {
            if (dialog.isShowing()) {
                // Clears the stored external listener so it is not run during teardown; the
                // dialog's internal listener stays.
                dialog.setOnDismissListener(null);
                // Forces the dismiss because the host is being destroyed and the liveness check
                // would otherwise skip it.
                dialog.dismissInternal(true);
            }
        }
        dialogs.clear();
        activeDialog = null;
    }

    public void unregister(BaseDialog dialog) {
        if (!sequential) {
            dialogs.remove(dialog);
        } else {
            dialogs.remove(dialog);
            // 当前显示的对话框关闭后，显示队列中的下一个
            if (activeDialog == dialog) {
                // Example: A is shown and B and C are queued; dismissing A leaves [B, C], so B is
                // shown.
                if (dialogs.size() > 0) {
                    activeDialog = dialogs.get(0);
                    activeDialog.showDialog();
                } else {
                    activeDialog = null;
                }
            }
        }
    }

    public void register(BaseDialog dialog) {
        if (!sequential) {
            dialogs.add(dialog);
            dialog.showDialog();
        } else {
            // 顺序模式下同一时间只显示一个对话框，其余排队等待
            if (activeDialog == null) {
                dialogs.add(dialog);
                activeDialog = dialog;
                dialog.showDialog();
            } else {
                dialogs.add(dialog);
            }
        }
    }

    public ProgressDialog showProgress(Activity activity, String message, BaseDialog.DialogCallback callback) {
        // A new dialog is created only when none exists or the last one is no longer showing; its
        // show() registers it with this manager.
        if (currentDialog == null || !currentDialog.isShowing()) {
            currentDialog = new ProgressDialog(activity, this, callback);
            currentDialog.show();
        }
        // Updates the text on the reused dialog and on a new one alike.
        currentDialog.setMessage(message);
        return currentDialog;
    }

    public static void ignoreCancel(DialogInterface dialogInterface) {

    }

    public ProgressDialog showLoading(Activity activity, String message) {
        return showLoading(activity, message, dialogInterface -> ignoreCancel(dialogInterface));
    }

    public ProgressDialog showLoading(Activity activity, String message, DialogInterface.OnCancelListener onCancelListener) {
        // Adapts the OnCancelListener to a ButtonListener: only onCancel forwards, passing
        // currentDialog, and the other hooks do nothing.
        return showProgress(activity, message, new MessageDialog.ButtonListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {

            }

            @Override
            public void onNeutralClick() {

            }

            @Override
            public void onCancel() {
                if (onCancelListener != null) {
                    onCancelListener.onCancel(currentDialog);
                }
            }

            @Override
            public void onDismiss() {

            }

        });
    }
}
