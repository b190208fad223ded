// Stand-in for Honor Push's HonorMessageService (com.hihonor.push.sdk), which no registry here serves: only the
// members the app calls. It delivers an intent as Honor Push does to the app's service (action
// com.hihonor.push.action.MESSAGING_EVENT) with a new token in "push_token".
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("push_token")) {
            onNewToken(intent.getStringExtra("push_token"));
        }
        return START_NOT_STICKY;
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
