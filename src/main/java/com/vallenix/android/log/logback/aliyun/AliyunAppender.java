/*
 * Logback appender that turns each event into a producer Log and hands it to an AliLogClient under
 * a topic. AliyunLogStoreAction sets logStore while the configuration is parsed, and
 * setMaxCacheTime sets maxCacheTime. start then builds the client from those values and the
 * Context held by AndroidContext. Each record gets the MDC identity keys as top-level fields, the
 * level, and the marker params as JSON. It also gets the message with any stack trace, and the
 * device keys plus a local timestamp as JSON.
 */
package com.vallenix.android.log.logback.aliyun;

import android.content.Context;

import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.classic.spi.ThrowableProxyUtil;
import ch.qos.logback.core.AppenderBase;

import com.aliyun.sls.android.producer.Log;
import com.vallenix.android.log.aliyun.AliLogClient;
import com.vallenix.android.log.aliyun.ILogStore;
import com.vallenix.android.log.logback.AndroidContext;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.log.logback.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.GsonBuilder;
import org.slf4j.MDC;

public class AliyunAppender extends AppenderBase<LoggingEvent> {

    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_IP = "ip";
    public static final String KEY_UID = "uid";
    public static final String KEY_DEVICE = "device";
    public static final String KEY_APP = "app";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_DEVICE_BRAND = "brand";
    public static final String KEY_DEVICE_MODEL = "model";
    public static final String KEY_DEVICE_OS_VERSION = "os_version";
    public static final String KEY_DEVICE_API_VERSION = "api_version";
    public static final String KEY_DEVICE_NETWORK = "network";
    public static final String KEY_DEVICE_SCREEN_PX = "screen_px";
    public static final String KEY_DEVICE_SCREEN_INCH = "screen_inch";
    public static final String KEY_DEVICE_ABI = "abi";
    public static final String KEY_DEVICE_ROM = "rom";
    public static final String KEY_DEVICE_MEMORY = "memory";
    public static final String KEY_DEVICE_EXTERNAL_STORAGE = "storage";
    public static final String KEY_DEVICE_TIME = "device_time";
    public static final String KEY_DEVICE_INFO = "device_info";

    public static final String KEY_LEVEL = "level";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_MESSAGE = "message";

    /**
     * Each of these MDC keys that has a non-empty value becomes its own top-level field.
     */
    static String[] MDC_KEYS = new String[]{
            KEY_DEVICE_ID, KEY_UID, KEY_DEVICE, KEY_APP, KEY_APP_VERSION,
            KEY_IP
    };

    /**
     * These MDC keys are gathered into the nested device_info JSON instead of becoming top-level
     * fields.
     */
    static String[] DEVICE_KEYS = new String[]{
            KEY_DEVICE_BRAND, KEY_DEVICE_MODEL, KEY_DEVICE_OS_VERSION, KEY_DEVICE_API_VERSION,
            KEY_DEVICE_SCREEN_PX, KEY_DEVICE_SCREEN_INCH, KEY_DEVICE_ABI, KEY_DEVICE_MEMORY,
            KEY_DEVICE_EXTERNAL_STORAGE, KEY_DEVICE_NETWORK, KEY_DEVICE_ROM
    };

    /**
     * This Gson writes nulls and writes longs as strings. It also leaves characters such as < and
     * = unescaped in the JSON.
     */
    Gson gson = new GsonBuilder().serializeNulls().enableComplexMapKeySerialization().setLongSerializationPolicy(LongSerializationPolicy.STRING).disableHtmlEscaping().create();
    /**
     * This formatter is not thread-safe. It is used only from append, which AppenderBase invokes
     * while holding its own lock.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z");

    ILogStore logStore;
    int maxCacheTime;

    AliLogClient aliLogClient;

    private Log buildAliLog(LoggingEvent event)  {
        Log log = new Log();

        for (String key : MDC_KEYS) {
            putIfNotEmpty(log, key, MDC.get(key));
        }

        log.putContent(KEY_LEVEL, event.getLevel().levelStr);

        // Only an ExternalMarker that has params adds the params field. Other markers contribute
        // nothing here.
        if (event.getMarker() instanceof ExternalMarker) {
            if (!ObjectUtils.isEmpty(((ExternalMarker) event.getMarker()).getParams())) {
                log.putContent(KEY_PARAMS, gson.toJson(((ExternalMarker) event.getMarker()).getParams()));
            }
        }

        // The message always starts with a space: an empty message becomes " " and "hi" becomes "
        // hi".
        String message = ObjectUtils.isEmpty(event.getFormattedMessage()) ? " " : " " + event.getFormattedMessage();
        if (event.getThrowableProxy() != null) {
            if (!ObjectUtils.isEmpty(message)) {
                message += "\n";
            }
            // The stack trace text is appended after the message.
            message += ThrowableProxyUtil.asString(event.getThrowableProxy());
        }
        log.putContent(KEY_MESSAGE, message);

        Map<String, String> deviceInfo = new HashMap<>();
        for (String key : DEVICE_KEYS) {
            String value = MDC.get(key);
            if (!ObjectUtils.isEmpty(value)) {
                deviceInfo.put(key, value);
            }
        }
        // device_time is always added, so the map always holds at least one entry when it is
        // checked below.
        deviceInfo.put(KEY_DEVICE_TIME,
                timeFormat.format(new Date()));

        if (!ObjectUtils.isEmpty(deviceInfo)) {
            log.putContent(KEY_DEVICE_INFO, gson.toJson(deviceInfo));
        }

        return log;
    }

    /**
     * Skipping empty values keeps absent MDC keys from showing up as empty fields.
     */
    private static void putIfNotEmpty(Log logItem, String key, String value) {
        if (ObjectUtils.isEmpty(value)) {
            return;
        }
        logItem.putContent(key, value);
    }

    @Override
    public void start() {
        super.start();

        // The client is built only once, here. logStore and maxCacheTime must already hold their
        // configured values, and the application context must already be set.
        Context context = AndroidContext.getInstance().getApplicationContext();
        aliLogClient = new AliLogClient(context, logStore, maxCacheTime, "logger");
    }

    @Override
    public void append(LoggingEvent event) {
        // Without a configured log store, every event is dropped with a warning.
        if (logStore == null) {
            addWarn("Aliyun empty log store");
            return;
        }

        // Events without an ExternalMarker are sent under an empty topic.
        String topic = event.getMarker() instanceof ExternalMarker ?
                event.getMarker().getName() : "";
        aliLogClient.addLog(topic, buildAliLog(event));
    }

    /**
     * This takes effect only if called before start, because start passes the value to the client.
     */
    public void setMaxCacheTime(int maxCacheTime) {
        this.maxCacheTime = maxCacheTime;
    }
}
