package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fenronia.android.gongwen.module.account.databinding.GongwenLoginUserPrivacyDialogBinding;
import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * 隐私政策授权弹窗：同意时记下授权，两种选择都回调给调用方。
 */
public class PrivacyDialog extends BaseDialog {

    public interface Listener {
        void onResult(boolean agreed);
    }

    private static boolean shown;

    public static boolean isShown() {
        return shown;
    }

    public static void markShown(boolean value) {
        shown = value;
    }

    private final Listener listener;

    public PrivacyDialog(Activity activity, DialogManager manager, Listener listener) {
        super(activity, manager, null);
        this.listener = listener;
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GongwenLoginUserPrivacyDialogBinding binding = GongwenLoginUserPrivacyDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.agree.setOnClickListener(v -> choose(true));
        binding.disagree.setOnClickListener(v -> choose(false));
    }

    private void choose(boolean agreed) {
        if (agreed) {
            PrivacyStore.setAgreed(true);
        }
        dismiss();
        listener.onResult(agreed);
    }
}
