// Stand-in for Xiaomi MiPush's PushMessageReceiver (com.xiaomi.mipush.sdk), which no registry here serves: only the
// members the app calls. It delivers as MiPush does, a broadcast with "key_message": a MiPushCommandMessage (a command's
// result), or a MiPushMessage: a pass-through message (action com.xiaomi.mipush.RECEIVE_MESSAGE) or a notification
// that arrived (com.xiaomi.mipush.MESSAGE_ARRIVED).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable message = intent.getSerializableExtra("key_message");
        if (message instanceof MiPushCommandMessage) {
            onCommandResult(context, (MiPushCommandMessage) message);
        } else if (message instanceof MiPushMessage) {
            if ("com.xiaomi.mipush.MESSAGE_ARRIVED".equals(intent.getAction())) {
                onNotificationMessageArrived(context, (MiPushMessage) message);
            } else {
                onReceivePassThroughMessage(context, (MiPushMessage) message);
            }
        }
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }
}
