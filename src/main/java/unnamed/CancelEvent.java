package unnamed;

/** 对话框被取消。 */
public class CancelEvent extends DialogEvent {
    public CancelEvent(int componentHash, Class<?> dialogClass) {
        super("dialog.cancel", componentHash, dialogClass);
    }
}
