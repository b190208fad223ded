package unnamed;

/** Log of push tokens per platform (2 Xiaomi, 3 Huawei, 5 vivo, 8 Honor). */
public class PushLog {

    public static void logToken(int plat, String token) {
        AppLogger.logger.info("push token plat={} token={}", plat, token);
    }

    public static void logTokenFailed(int plat, long code, String reason) {
        AppLogger.logger.warn("push token failed plat={} code={} reason={}", plat, code, reason);
    }
}
