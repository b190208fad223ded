// Stand-in for the Aliyun number-authentication (one-key login) SDK, com.mobile.auth.gatewayauth, which no registry
// here serves and which needs a carrier network: only the members the app calls.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;

import java.util.LinkedHashMap;
import java.util.Map;

/** The look of the SDK's authorisation page: the values the app sets, by name. */
public class AuthUIConfig {
    public final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setNavReturnHidden(boolean value) {
            return put("NavReturnHidden", value);
        }

        public Builder setNavHidden(boolean value) {
            return put("NavHidden", value);
        }

        public Builder setBottomNavColor(int value) {
            return put("BottomNavColor", value);
        }

        public Builder setStatusBarColor(int value) {
            return put("StatusBarColor", value);
        }

        public Builder setStatusBarUIFlag(int value) {
            return put("StatusBarUIFlag", value);
        }

        public Builder setLightColor(boolean value) {
            return put("LightColor", value);
        }

        public Builder setNumberColor(int value) {
            return put("NumberColor", value);
        }

        public Builder setNumberSizeDp(int value) {
            return put("NumberSizeDp", value);
        }

        public Builder setNumberLayoutGravity(int value) {
            return put("NumberLayoutGravity", value);
        }

        public Builder setNumFieldOffsetY(int value) {
            return put("NumFieldOffsetY", value);
        }

        public Builder setSloganHidden(boolean value) {
            return put("SloganHidden", value);
        }

        public Builder setSloganTextSizeDp(int value) {
            return put("SloganTextSizeDp", value);
        }

        public Builder setSloganTextColor(int value) {
            return put("SloganTextColor", value);
        }

        public Builder setSloganOffsetY(int value) {
            return put("SloganOffsetY", value);
        }

        public Builder setSloganText(String value) {
            return put("SloganText", value);
        }

        public Builder setLogBtnWidth(int value) {
            return put("LogBtnWidth", value);
        }

        public Builder setLogoHeight(int value) {
            return put("LogoHeight", value);
        }

        public Builder setLogBtnLayoutGravity(int value) {
            return put("LogBtnLayoutGravity", value);
        }

        public Builder setLogBtnText(String value) {
            return put("LogBtnText", value);
        }

        public Builder setLogBtnTextColor(int value) {
            return put("LogBtnTextColor", value);
        }

        public Builder setLogBtnBackgroundPath(String value) {
            return put("LogBtnBackgroundPath", value);
        }

        public Builder setLogBtnOffsetY(int value) {
            return put("LogBtnOffsetY", value);
        }

        public Builder setLogBtnTypeface(Typeface value) {
            return put("LogBtnTypeface", value);
        }

        public Builder setLogBtnToastHidden(boolean value) {
            return put("LogBtnToastHidden", value);
        }

        public Builder setPrivacyBefore(String value) {
            return put("PrivacyBefore", value);
        }

        public Builder setPrivacyTextSizeDp(int value) {
            return put("PrivacyTextSizeDp", value);
        }

        public Builder setProtocolLayoutGravity(int value) {
            return put("ProtocolLayoutGravity", value);
        }

        public Builder setPrivacyOffsetY(int value) {
            return put("PrivacyOffsetY", value);
        }

        public Builder setProtocolGravity(int value) {
            return put("ProtocolGravity", value);
        }

        public Builder setPrivacyMargin(int value) {
            return put("PrivacyMargin", value);
        }

        public Builder setCheckboxHidden(boolean value) {
            return put("CheckboxHidden", value);
        }

        public Builder setCheckBoxMarginTop(int value) {
            return put("CheckBoxMarginTop", value);
        }

        public Builder setCheckBoxWidth(int value) {
            return put("CheckBoxWidth", value);
        }

        public Builder setCheckBoxHeight(int value) {
            return put("CheckBoxHeight", value);
        }

        public Builder setCheckedImgPath(String value) {
            return put("CheckedImgPath", value);
        }

        public Builder setUncheckedImgPath(String value) {
            return put("UncheckedImgPath", value);
        }

        public Builder setLogoHidden(boolean value) {
            return put("LogoHidden", value);
        }

        public Builder setSwitchAccHidden(boolean value) {
            return put("SwitchAccHidden", value);
        }

        public Builder setWebViewStatusBarColor(int value) {
            return put("WebViewStatusBarColor", value);
        }

        public Builder setWebNavColor(int value) {
            return put("WebNavColor", value);
        }

        public Builder setWebNavTextColor(int value) {
            return put("WebNavTextColor", value);
        }

        public Builder setWebNavReturnImgPath(String value) {
            return put("WebNavReturnImgPath", value);
        }

        public Builder setWebNavTextSizeDp(int value) {
            return put("WebNavTextSizeDp", value);
        }

        public Builder useNumberFontAndPath(boolean use, String path) {
            return put("numberFontPath", use ? path : null);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("appPrivacyOne", name + " " + url);
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("appPrivacyTwo", name + " " + url);
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            put("appPrivacyBaseColor", baseColor);
            return put("appPrivacyLinkColor", linkColor);
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new LinkedHashMap<>(values));
        }
    }
}
