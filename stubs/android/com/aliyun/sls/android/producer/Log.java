// Stand-in for the Aliyun log producer SDK (com.aliyun.sls.android.producer, not served by any registry): one log
// entry, its contents by key. Only the members the app calls.
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    private final Map<String, String> content = new LinkedHashMap<>();

    public synchronized void putContent(String key, String value) {
        content.put(key, value);
    }

    public synchronized Map<String, String> getContent() {
        return new LinkedHashMap<>(content);
    }
}
