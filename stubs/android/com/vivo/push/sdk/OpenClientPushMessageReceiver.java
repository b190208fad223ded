// Stand-in for vivo Push's OpenClientPushMessageReceiver (com.vivo.push.sdk), which no registry here serves: only the
// members the app calls. It delivers a broadcast (action com.vivo.pushclient.action.RECEIVE) as vivo Push does:
// "reg_id" a new token, or "notification" (a UPSNotificationMessage) a clicked notification.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("reg_id")) {
            onReceiveRegId(context, intent.getStringExtra("reg_id"));
        } else if (intent.getSerializableExtra("notification") instanceof UPSNotificationMessage) {
            onNotificationMessageClicked(context, (UPSNotificationMessage) intent.getSerializableExtra("notification"));
        }
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
