package com.vallenix.android.theme;

/**
 * 应用主题。
 */
public class ThemePlugin {
    public enum THEME {
        DAY,
        NIGHT
    }
}
