// Stand-in for the Aliyun number-authentication (one-key login) SDK, com.mobile.auth.gatewayauth, which no registry
// here serves and which needs a carrier network: only the members the app calls.
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

/** The SDK's page for the carrier's agreement. */
public class AuthWebVeiwActivity extends Activity {
}
