/*
 * Reports notification clicks and registration ids, tagged with push channel code 5.
 */
package com.vallenix.android.business.push.plats.vivo;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import com.blankj.utilcode.util.MapUtils;
import unnamed.PushContext;
import unnamed.PushStatistics;
import unnamed.PushChannelManager;

public class VivoMessageReceiver  extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        // When params are null or empty, url is null. Otherwise the url entry is read, and it is
        // still null if that key is absent.
        String url = MapUtils.isEmpty(message.getParams()) ? null : message.getParams().get("url");
        // The numeric message id is passed through String.valueOf, and click reports use type 0.
        PushStatistics.reportClicked(
                5,
                PushContext.getInstance().getId(),
                String.valueOf(message.getMsgId()),
                0,
                message.getTitle(),
                message.getContent(),
                url
        );
    }

    @Override
    public void onReceiveRegId(Context context, String token) {
        // The registration id is reported to statistics before it is handed to the channel manager
        // as the new token.
        PushStatistics.reportToken(5, token);
        PushChannelManager.getInstance().onNewToken(context, 5, token);
    }
}
