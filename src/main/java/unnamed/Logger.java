package unnamed;

/** The app's debug logger: the same slf4j logger as {@link AppLogger}. */
public class Logger {
    public static final org.slf4j.Logger instance = AppLogger.logger;

    public static void log(String key, String value) {
        instance.debug("{}: {}", key, value);
    }
}
