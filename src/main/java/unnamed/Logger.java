package unnamed;

import org.slf4j.LoggerFactory;

/** The app's debug logger (slf4j, logback-android behind it). */
public class Logger {
    public static final org.slf4j.Logger instance = LoggerFactory.getLogger("app");

    public static void log(String key, String value) {
        instance.debug("{}: {}", key, value);
    }
}
