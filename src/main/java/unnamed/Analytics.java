package unnamed;

/**
 * 启动统计。
 */
public class Analytics {
    public static void trackStartup(int type) {
        EventTracker.get().param("type", type).track("app_startup");
    }
}
