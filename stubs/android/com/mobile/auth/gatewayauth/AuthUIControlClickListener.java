// Stand-in for the Aliyun number-authentication (one-key login) SDK, com.mobile.auth.gatewayauth, which no registry
// here serves and which needs a carrier network: only the members the app calls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
