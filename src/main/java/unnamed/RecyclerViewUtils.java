package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/** A list shown inside a scrolling page: no nested scrolling, no change animation. */
public class RecyclerViewUtils {
    public static void disableItemAnimator(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(null);
    }

    public static void setup(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(null);
    }

    /** An item that changes is redrawn in place, without the fade of the change animation (no flicker of its image). */
    public static void fixAnimation(RecyclerView recyclerView) {
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }
}
