/*
 * Turns reordered (Z) drawing on or off for a Canvas. From API 29 it uses the public enableZ and
 * disableZ calls, API 28 is rejected with an exception, and older levels reflectively call two
 * hidden barrier methods of Canvas. The two Method handles are looked up on the first call below
 * API 28, kept in static fields and reused on every later call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.os.Build;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CanvasZOrderHelper {
    /**
     * Set after the first lookup attempt even when it failed, so a missing method is not searched
     * for again and its handle stays null.
     */
    public static boolean barrierMethodsResolved = false;
    public static Method reorderBarrierMethod;
    public static Method inorderBarrierMethod;

    @SuppressLint("SoonBlockedPrivateApi")
    public static void setZOrderEnabled(@NonNull Canvas canvas, boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (enabled) {
                canvas.enableZ();
            } else {
                canvas.disableZ();
            }
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                throw new IllegalStateException("This method doesn't work on Pie!");
            }
            // Do reflection work
            if (!barrierMethodsResolved) {
                try {
                    reorderBarrierMethod = Canvas.class
                            .getDeclaredMethod("insertReorderBarrier");
                    reorderBarrierMethod.setAccessible(true);
                    inorderBarrierMethod = Canvas.class
                            .getDeclaredMethod("insertInorderBarrier");
                    inorderBarrierMethod.setAccessible(true);
                } catch (NoSuchMethodException ignored) {
                    // Barrier methods are unavailable, calls below are skipped
                }
                barrierMethodsResolved = true;
            }
            try {
                // A null handle means the lookup failed, and the call then does nothing instead of
                // throwing.
                if (enabled && reorderBarrierMethod != null) {
                    reorderBarrierMethod.invoke(canvas);
                }
                if (!enabled && inorderBarrierMethod != null) {
                    inorderBarrierMethod.invoke(canvas);
                }
            } catch (IllegalAccessException ignored) {
                // Ignored
            } catch (InvocationTargetException ex) {
                // Rethrows the exception raised inside the barrier method itself, taken out of the
                // reflection wrapper.
                throw new RuntimeException(ex.getCause());
            }
        }
    }
}
