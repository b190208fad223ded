// Stand-in for the Aliyun number-authentication (one-key login) SDK, com.mobile.auth.gatewayauth, which no registry
// here serves and which needs a carrier network: only the members the app calls.
// There is no carrier here: getLoginToken always reports a failure, so the app falls back to SMS-code login.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    private TokenResultListener listener;
    private String sdkInfo;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthSDKInfo(String sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void userControlAuthPageCancel() {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public boolean queryCheckBoxIsChecked() {
        return false;
    }

    public String getCurrentCarrierName() {
        return "";
    }

    public void quitLoginPage() {
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        if (listener == null) {
            return;
        }
        try {
            listener.onTokenFailed(new JSONObject().put("code", "600002")
                    .put("msg", sdkInfo == null ? "no sdk info" : "no carrier network").toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
