package unnamed;

import android.util.Log;

/** Debug logging of TouchImageView, tagged by the caller's class. */
public final class DebugLog {
    private DebugLog() {}

    public static void debug(Object tag, String msg) {
        Log.d(tag.getClass().getSimpleName(), msg);
    }
}
