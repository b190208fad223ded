package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/** Kept by MagicListView/MagicScrollView: after a scroll, each registered MagicItem in sight applies its pending update. */
public class ScrollTracker {
    private final List<MagicItem> items = new ArrayList<>();

    public void register(MagicItem item) {
        if (!items.contains(item)) items.add(item);
    }

    public void notifyScrolled() {
        Rect rect = new Rect();
        for (MagicItem item : new ArrayList<>(items)) {
            if (item.hasPendingUpdate() && item.getView().getGlobalVisibleRect(rect)) item.applyPendingUpdate();
        }
    }
}
