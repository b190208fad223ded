// Stand-in for Huawei Push Kit's HmsMessageService (com.huawei.hms.push), which no registry here serves: only the
// members the app calls. It delivers an intent as HMS does to the app's service (action
// com.huawei.push.action.MESSAGING_EVENT): "message_type" new_token (with "device_token"), received_message (with
// "message_id" and "message_body", the data JSON) or error (with "error").
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String type = intent == null ? null : intent.getStringExtra("message_type");
        if ("new_token".equals(type)) {
            onNewToken(intent.getStringExtra("device_token"), new Bundle());
        } else if ("received_message".equals(type)) {
            onMessageReceived(new RemoteMessage(intent.getStringExtra("message_id"), intent.getStringExtra("message_body")));
        } else if ("error".equals(type)) {
            onTokenError(new Exception(intent.getStringExtra("error")));
        }
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onNewToken(String token, Bundle bundle) {
    }

    public void onTokenError(Exception e) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
