package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * 对话框事件：事件的 action、弹出对话框的页面（component_hash）、对话框类与其参数，以本地广播的 Intent 发出。
 */
public class DialogEvent {
    public final String action;
    public final int componentHash;
    public final Class<?> dialogClass;
    public Bundle arguments;

    public DialogEvent(String action, int componentHash, Class<?> dialogClass) {
        this.action = action;
        this.componentHash = componentHash;
        this.dialogClass = dialogClass;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Intent toIntent() {
        Intent intent = new Intent(action);
        intent.putExtra("component_hash", componentHash);
        intent.putExtra("dialog_class", dialogClass.getName());
        if (arguments != null) {
            intent.putExtra("arguments", arguments);
        }
        return intent;
    }
}
