/*
 * SLF4J marker that carries a topic name and a map of string params. The appender and encoder read
 * the topic through getName and the params through getParams. Nesting is not supported: add does
 * nothing, and every reference query returns false.
 */
package com.vallenix.android.log.logback;

import com.vallenix.android.log.logback.util.ObjectUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Marker;

public class ExternalMarker implements Marker {

    String topic;

    /**
     * ConcurrentHashMap rejects null keys and values, so addParam with a null throws
     * NullPointerException.
     */
    Map<String, String> params = new ConcurrentHashMap<>();

    public ExternalMarker(String topic) {
        this.topic = topic;
    }

    public void addParam(String key, String value) {
        this.params.put(key, value);
    }

    @Override
    public String getName() {
        return topic;
    }

    @Override
    public void add(Marker reference) {

    }

    @Override
    public boolean remove(Marker reference) {
        return false;
    }

    @Override
    public boolean hasChildren() {
        return false;
    }

    @Override
    public boolean hasReferences() {
        return false;
    }

    @Override
    public Iterator<Marker> iterator() {
        return null;
    }

    @Override
    public boolean contains(Marker other) {
        return false;
    }

    @Override
    public boolean contains(String name) {
        return false;
    }

    /**
     * Reads params as alternating key and value pairs. A trailing unpaired key is dropped, so
     * ("a","1","b") gives only a=1. A repeated key keeps its last value.
     */
    public static ExternalMarker create(String topic, String... params) {
        ExternalMarker marker = new ExternalMarker(topic);
        for (int i = 0; i < params.length; i+=2) {
            if (i + 1 >= params.length) {
                break;
            }
            marker.addParam(params[i], params[i+1]);
        }
        return marker;
    }

    /**
     * Copies only the entries whose value is non-empty by ObjectUtils.isEmpty. A null or empty map
     * gives a marker with no params.
     */
    public static ExternalMarker create(String topic, Map<String, String> params) {
        ExternalMarker marker = new ExternalMarker(topic);
        if (!ObjectUtils.isEmpty(params)) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                if (!ObjectUtils.isEmpty(value)) {
                    marker.addParam(key, value);
                }
            }
        }
        return marker;
    }

    /**
     * Returns the live map rather than a copy, so changes made by a caller alter the marker.
     */
    public Map<String, String> getParams() {
        return params;
    }
}
