/*
 * Encodes each event as one UTF-8 text record with no header or footer. The record holds the
 * encode time, the level, the marker topic, the marker params as key=value, the message, a
 * trailing space and newline, and then any stack trace. For example, INFO with topic "login",
 * param uid=7 and message "ok" gives "<time> INFO login uid=7 ok " plus a newline.
 */
package com.vallenix.android.log.logback.file;

import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.classic.spi.ThrowableProxyUtil;
import ch.qos.logback.core.encoder.EncoderBase;

import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.log.logback.util.ObjectUtils;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AndroidFileEncoder extends EncoderBase<LoggingEvent> {

    /**
     * The timestamp comes from new Date() at encode time, not from the event. SimpleDateFormat is
     * not thread-safe, which is why its use below is synchronized.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z");

    @Override
    public byte[] encode(LoggingEvent event)  {
        ExternalMarker marker = null;
        if (event.getMarker() != null && event.getMarker() instanceof ExternalMarker) {
            marker = (ExternalMarker) event.getMarker();
        }

        StringBuffer buffer = new StringBuffer();

        synchronized (formatter) {
            buffer.append(formatter.format(new Date()));
        }
        buffer.append(' ');
        buffer.append(event.getLevel().levelStr);
        buffer.append(' ');
        // Without an ExternalMarker, a single space stands in for the topic, so three spaces
        // follow the level.
        buffer.append(marker != null ? marker.getName() : " ");
        buffer.append(' ');

        if (marker != null && !ObjectUtils.isEmpty(marker.getParams())) {
            for (String key : marker.getParams().keySet()) {
                // The params are written in the map's iteration order, which ConcurrentHashMap
                // does not tie to insertion order.
                buffer.append(String.format("%s=%s ", key, marker.getParams().get(key)));
            }
        }
        buffer.append(event.getFormattedMessage());
        buffer.append(' ');
        buffer.append("\n");

        if (event.getThrowableProxy() != null) {
            buffer.append(ThrowableProxyUtil.asString(event.getThrowableProxy()));
        }

        // Java guarantees that UTF-8 is supported, so the empty-array fallback is not expected to
        // be reached.
        try {
            return buffer.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            addError("", e);
        }
        return new byte[0];
    }

    @Override
    public byte[] footerBytes() {
        return new byte[0];
    }

    @Override
    public byte[] headerBytes() {
        return new byte[0];
    }
}
