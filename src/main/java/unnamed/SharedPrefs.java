package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * 按文件名读写 SharedPreferences。
 */
public class SharedPrefs {
    public static SharedPreferences of(String name) {
        return Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String get(String name, String key, String defValue) {
        return of(name).getString(key, defValue);
    }

    public static Integer get(String name, String key, int defValue) {
        return of(name).getInt(key, defValue);
    }

    public static boolean get(String name, String key, boolean defValue) {
        return of(name).getBoolean(key, defValue);
    }

    public static void put(String name, String key, String value) {
        of(name).edit().putString(key, value).apply();
    }

    public static void put(String name, String key, boolean value) {
        of(name).edit().putBoolean(key, value).apply();
    }

    public static void put(String name, String key, long value) {
        of(name).edit().putLong(key, value).apply();
    }

    /** Keeps an object as JSON; get(name, key, Class) reads it back (null when absent). */
    public static void put(String name, String key, Object value) {
        put(name, key, JsonUtils.toJson(value));
    }

    public static <T> T get(String name, String key, Class<T> cls) {
        String json = of(name).getString(key, null);
        return json == null ? null : JsonUtils.fromJson(json, cls);
    }
}
