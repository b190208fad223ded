/*
 * Deprecated, lazily created singleton that reads and writes a few typed values through
 * SharedPrefs, mostly in the "preference.common" group but with the theme in "preference.user".
 * Each getter passes a default that is returned when the key is unset.
 */
package unnamed;

import com.vallenix.android.theme.ThemePlugin;

@Deprecated
public class CommonPrefs extends BasePrefStore {
    public static CommonPrefs instance;

    /**
     * Creates the instance on first call; the second null check inside the lock stops two racing
     * threads from each building one.
     */
    public static CommonPrefs getInstance() {
        if (null == instance) {
            synchronized (CommonPrefs.class) {
                if (null == instance) {
                    instance = new CommonPrefs();
                }
            }
        }
        return instance;
    }

    public String getAndroidId() {
        return SharedPrefs.get("preference.common", "android_id", "");
    }

    public String getDeviceId() {
        return SharedPrefs.get("preference.common", "device.id", "");
    }

    public void setAndroidId(String str) {
        SharedPrefs.put("preference.common", "android_id", str);
    }

    public void setDeviceId(String str) {
        SharedPrefs.put("preference.common", "device.id", str);
    }

    public int getFontSize() {
        // An unset size reads as 0.
        return SharedPrefs.get("preference.common", "font.size", 0).intValue();
    }

    public ThemePlugin.THEME getTheme() {
        // An unset theme falls back to DAY; a stored string that is not a THEME constant name
        // makes valueOf throw IllegalArgumentException.
        return ThemePlugin.THEME.valueOf(SharedPrefs.get("preference.user", "window.theme", ThemePlugin.THEME.DAY.name()));
    }
}
