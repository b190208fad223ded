package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A list shown inside a scrolling page: no nested scrolling, no change animation. */
public class RecyclerViewUtils {
    public static void disableItemAnimator(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(null);
    }

    public static void setup(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(null);
    }
}
