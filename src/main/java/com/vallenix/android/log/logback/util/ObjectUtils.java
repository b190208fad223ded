package com.vallenix.android.log.logback.util;

import java.util.Collection;
import java.util.Map;

public final class ObjectUtils {
    /** null、空字符串、空集合与空 Map 视为空 */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return false;
    }
}
