package unnamed;

import android.os.Bundle;
import android.view.MenuItem;

import com.vallenix.android.common.FbRuntime;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;

/**
 * FbDialogFragment 的生命周期代理（对话框版的 PageDelegate），默认不处理生命周期事件；
 * 对话框事件（取消、确定）以本地广播发给宿主。
 */
public class DialogDelegate {
    public final FbDialogFragment dialog;

    public DialogDelegate(FbDialogFragment dialog) {
        this.dialog = dialog;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void postEvent(DialogEvent event) {
        FbRuntime.getInstance().sendLocalBroadcast(event.toIntent());
    }
}
