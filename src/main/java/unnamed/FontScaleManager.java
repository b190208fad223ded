package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用内字体缩放比例。
 */
public class FontScaleManager {

    public interface Listener {
        default void onFontScaleChanged(float fontScale) {
        }
    }

    private static final FontScaleManager instance = new FontScaleManager();

    public static FontScaleManager getInstance() {
        return instance;
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public float getFontScale() {
        return 1.0f;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
