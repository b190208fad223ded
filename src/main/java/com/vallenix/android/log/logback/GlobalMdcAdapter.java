/*
 * MDC adapter backed by one concurrent map shared by all threads. A value put on one thread is
 * therefore seen by get on every other thread. getCopyOfContextMap returns a snapshot that later
 * puts do not change.
 */
package com.vallenix.android.log.logback;

import com.vallenix.android.log.logback.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.spi.MDCAdapter;

public class GlobalMdcAdapter implements MDCAdapter  {

    Map<String, String> map = new ConcurrentHashMap<>();

    /**
     * The map is cleared first, so a null or empty argument leaves the context empty.
     */
    public void setContextMap(Map<String, String> contextMap) {
        map.clear();
        if (ObjectUtils.isEmpty(contextMap)) {
            return;
        }
        map.putAll(contextMap);
    }

    public void clear() {
        map.clear();
    }

    @Override
    public String get(String key) {
        return map.get(key);
    }

    @Override
    public Map<String, String> getCopyOfContextMap() {
        return new HashMap<>(map);
    }

    @Override
    public void put(String key, String value) {
        map.put(key, value);
    }

    @Override
    public void remove(String key) {
        map.remove(key);
    }


}
