package unnamed;

import android.view.animation.Interpolator;

/** The OverScroller curve of FlipPageScrollView and PartScrollView (RecyclerView's quintic ease-out). */
public class ScrollerInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
