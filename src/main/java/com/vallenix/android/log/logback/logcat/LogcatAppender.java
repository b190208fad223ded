/*
 * Forwards each Logback event to Android's logcat. It maps the Logback level to a logcat priority
 * and takes the tag from an ExternalMarker's name. It then appends the marker's parameters and any
 * stack trace to the message and prints the result in one Log.println call.
 */
package com.vallenix.android.log.logback.logcat;

import android.util.Log;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.classic.spi.ThrowableProxyUtil;
import ch.qos.logback.core.AppenderBase;

import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.log.logback.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

public class LogcatAppender extends AppenderBase<LoggingEvent> {

    /**
     * Levels missing from this table, such as ALL or OFF, fall back to VERBOSE in append.
     */
    static Map<Integer, Integer> LOGBACK_ANDROID_LEVEL_MAP = new HashMap<Integer, Integer>() {{
        put(Level.TRACE_INT, Log.VERBOSE);
        put(Level.DEBUG_INT, Log.DEBUG);
        put(Level.INFO_INT, Log.INFO);
        put(Level.WARN_INT, Log.WARN);
        put(Level.ERROR_INT, Log.ERROR);
    }};

    @Override
    public void append(LoggingEvent loggingEvent) {
        int level = LOGBACK_ANDROID_LEVEL_MAP.containsKey(loggingEvent.getLevel().toInt()) ?
                LOGBACK_ANDROID_LEVEL_MAP.get(loggingEvent.getLevel().toInt()) : Log.VERBOSE;

        // Only an ExternalMarker supplies the tag; any other marker, no marker, or a marker with a
        // null or empty name yields "NoTag".
        String tag = (loggingEvent.getMarker() != null && loggingEvent.getMarker() instanceof ExternalMarker)
                ? loggingEvent.getMarker().getName() : "";
        if (tag == null || tag.length() == 0) {
            tag = "NoTag";
        }

        String message = loggingEvent.getMessage() != null ? "" + loggingEvent.getMessage() : "";

        if (loggingEvent.getMarker() instanceof ExternalMarker) {
            Map<String, String> params = ((ExternalMarker) loggingEvent.getMarker()).getParams();
            if (!ObjectUtils.isEmpty(params)) {
                message += "        params:";
            }
            // Each parameter adds " key=value" in the map's iteration order, so params a=1 and b=2
            // give "        params: a=1 b=2".
            for (String key : params.keySet()) {
                message += String.format(" %s=%s", key, params.get(key));
            }
        }

        if (loggingEvent.getThrowableProxy() != null) {
            if (!ObjectUtils.isEmpty(message)) {
                message += "\n";
            }
            message +=ThrowableProxyUtil.asString(loggingEvent.getThrowableProxy());
        }
        Log.println(level, tag, message);
    }
}
