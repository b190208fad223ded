package unnamed;

import android.view.View;

/** A view that holds an update back until it is scrolled into sight (MagicIntView). */
public interface MagicItem {
    View getView();

    int getOrder();

    boolean hasPendingUpdate();

    void applyPendingUpdate();
}
