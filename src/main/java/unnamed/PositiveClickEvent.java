package unnamed;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;

/** 对话框的确定按钮被点击。 */
public class PositiveClickEvent extends DialogEvent {
    public PositiveClickEvent(FbDialogFragment dialog) {
        super("dialog.positive.click", dialog.getComponentHash(), dialog.getClass());
    }
}
