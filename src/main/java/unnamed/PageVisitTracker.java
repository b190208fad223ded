package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面停留时长统计。
 */
public class PageVisitTracker {
    private static final PageVisitTracker instance = new PageVisitTracker();

    public static PageVisitTracker getInstance() {
        return instance;
    }

    private final Map<String, Long> resumeTimes = new HashMap<>();

    public void onPageResume(String page) {
        resumeTimes.put(page, SystemClock.elapsedRealtime());
    }

    public void onPagePause(String page) {
        Long start = resumeTimes.remove(page);
        if (start != null) {
            AppLogger.logger.debug("page {} visited {} ms", page, SystemClock.elapsedRealtime() - start);
        }
    }
}
