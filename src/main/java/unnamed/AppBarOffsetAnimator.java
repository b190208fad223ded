package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Map;
import java.util.WeakHashMap;

/** Animates an AppBarLayout's offset (its behavior's top) to a target; one animation per app bar. */
public final class AppBarOffsetAnimator {
    private static final long DURATION_MS = 300;
    private static final Map<AppBarLayout, ValueAnimator> RUNNING = new WeakHashMap<>();

    private AppBarOffsetAnimator() {
    }

    /** Moves the app bar from its offset now to targetTop, then runs onEnd (not when stopped first). */
    public static void animateOffset(AppBarLayout.Behavior behavior, int targetTop, AppBarLayout appBarLayout,
                                     Runnable onEnd) {
        stopAnimation(appBarLayout);
        ValueAnimator animator = ValueAnimator.ofInt(behavior.getTopAndBottomOffset(), targetTop);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> behavior.setTopAndBottomOffset((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                RUNNING.remove(appBarLayout);
                if (!cancelled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        RUNNING.put(appBarLayout, animator);
        animator.start();
    }

    public static void stopAnimation(AppBarLayout appBarLayout) {
        ValueAnimator animator = RUNNING.remove(appBarLayout);
        if (animator != null) {
            animator.cancel();
        }
    }
}
