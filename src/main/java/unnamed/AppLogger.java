package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 全局日志入口。
 */
public class AppLogger {
    public static Logger logger = LoggerFactory.getLogger("app");
}
