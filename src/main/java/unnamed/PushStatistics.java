package unnamed;

import io.reactivex.schedulers.Schedulers;

/**
 * 推送统计：消息到达、点击，token 与注册失败，上报到服务器（失败只记日志）。
 */
public class PushStatistics {

    public static void reportArrived(int plat, String pushId, String messageId, int type, String title, String description, String url) {
        report("arrived", plat, pushId, messageId, type, title, description, url);
    }

    public static void reportClicked(int plat, String pushId, String messageId, int type, String title, String description, String url) {
        report("clicked", plat, pushId, messageId, type, title, description, url);
    }

    public static void reportToken(int plat, String token) {
        PushLog.logToken(plat, token);
        report("token", plat, PushContext.getInstance().getId(), null, 0, null, null, null);
    }

    public static void reportRegisterFailed(int plat, long code, String reason) {
        PushLog.logTokenFailed(plat, code, reason);
        report("register_failed", plat, PushContext.getInstance().getId(), null, 0, String.valueOf(code), reason, null);
    }

    private static void report(String event, int plat, String pushId, String messageId, int type, String title, String description, String url) {
        PushApi.get().report(event, plat, pushId, messageId, type, title, description, url)
                .subscribeOn(Schedulers.io())
                .subscribe(rsp -> { }, e -> AppLogger.logger.warn("push statistics " + event + " failed", e));
    }
}
