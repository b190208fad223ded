package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.vallenix.android.app.ui.dialog.MessageDialog;
import com.vallenix.android.common.activity.FbActivity;

/**
 * The upgrade dialogs a response's {@code forcetype} header asks for: 1 recommends the upgrade (can be put off),
 * 2 requires it (no way around it). Upgrading opens the app's page in the app store.
 */
public class ForceDialogs {

    public static void showDefault(FbActivity activity) {
        show(activity, "发现新版本，建议升级后使用", "以后再说", true);
    }

    public static void showStrict(FbActivity activity, boolean cancelable) {
        show(activity, "当前版本已停止服务，请升级后使用", null, cancelable);
    }

    private static void show(FbActivity activity, String message, CharSequence cancelText, boolean cancelable) {
        MessageDialog.Builder builder = new MessageDialog.Builder(activity)
                .setManager(activity.getDialogManager())
                .setTitle("版本升级")
                .setMessage(message)
                .setConfirmText("立即升级")
                .setCancelText(cancelText)
                .setListener(new MessageDialog.ButtonListener() {
                    @Override
                    public void onConfirmClick() {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(Intent.createChooser(intent, null));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        builder.cancelable = cancelable;
        builder.build().show();
    }
}
