package com.vallenix.android.log.logback.util;

import java.util.Collection;
import java.util.Map;

/** Emptiness of log values: null, an empty string, collection or map. */
public class ObjectUtils {

    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        return object instanceof Map && ((Map<?, ?>) object).isEmpty();
    }
}
