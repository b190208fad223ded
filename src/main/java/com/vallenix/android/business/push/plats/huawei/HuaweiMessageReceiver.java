/*
 * Push service callbacks that turn each incoming message into a local broadcast and an arrival
 * report, and hand new tokens to the channel manager. Every call here passes the same channel
 * code, 3, so broadcasts, statistics, token handling and error logs are tagged alike.
 */
package com.vallenix.android.business.push.plats.huawei;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.common.FbRuntime;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import java.util.Map;

import unnamed.PushChannelManager;
import unnamed.PushLog;
import unnamed.JsonUtils;
import com.blankj.utilcode.util.MapUtils;
import unnamed.PushContext;
import unnamed.PushStatistics;

public class HuaweiMessageReceiver extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // The local broadcast is sent before the data payload is parsed. It carries the raw
        // RemoteMessage under push.message, with type 1.
        Intent localPush = new Intent();
        localPush.setAction("com.vallenix.action.push.arrived");
        localPush.putExtra("push.plat", 3);
        localPush.putExtra("push.type", 1);
        localPush.putExtra("push.message", remoteMessage);
        FbRuntime.getInstance().sendLocalBroadcast(localPush);
        Map<String, String> data = JsonUtils.fromJson(
                remoteMessage.getData(),
                Map.class,
                String.class,
                String.class
        );
        // When the parsed map is null or empty, url, title and description are all null without
        // any lookup. For data such as {"title":"Hi"}, only title is non-null.
        String url = MapUtils.isEmpty(data) ? null : data.get("url");
        PushStatistics.reportArrived(
                3,
                PushContext.getInstance().getId(),
                remoteMessage.getMessageId(),
                1,
                MapUtils.isEmpty(data) ? null : data.get("title"),
                MapUtils.isEmpty(data) ? null : data.get("description"),
                url
        );
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        PushChannelManager.getInstance().onNewToken(getApplication(), 3, token);
    }

    @Override
    public void onTokenError(Exception e) {
        super.onTokenError(e);
        // The callback receives only the exception, so -1L fills the numeric argument and the
        // exception message is logged.
        PushLog.logTokenFailed(3, -1L, e.getMessage());
    }

    /**
     * Both onNewToken overloads forward the token the same way; the bundle is not used.
     */
    @Override
    public void onNewToken(String token, Bundle bundle) {
        super.onNewToken(token, bundle);
        PushChannelManager.getInstance().onNewToken(getApplication(), 3, token);
    }
}
