/*
 * Handles registration results and arriving messages, tagged with push channel code 2. A
 * successful registration feeds the token to statistics and to the channel manager, while a
 * failure is reported with its code and reason. Notification and pass-through messages both go
 * through onMessageArrived and differ only in the priority they pass, 0 or 1. That method
 * broadcasts the message locally and then reports its arrival.
 */
package com.vallenix.android.business.push.plats.xiaomi;

import android.content.Context;
import android.content.Intent;

import com.vallenix.android.common.FbRuntime;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.MapUtils;
import unnamed.PushContext;
import unnamed.PushStatistics;
import unnamed.PushChannelManager;

public class XiaomiMessageReceiver extends PushMessageReceiver {

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        // Only the register command is handled; every other command result goes only to super.
        if ("register".equals(message.getCommand())) {
            List<String> cmdArgs = message.getCommandArguments();
            // Success needs result code 0 and at least one argument, and the first entry is the
            // token. A code of 0 with no arguments still goes to the failure report.
            if (message.getResultCode() == 0 && CollectionUtils.isNotEmpty(cmdArgs)) {
                String token = cmdArgs.get(0);
                PushStatistics.reportToken(2, token);
                PushChannelManager.getInstance().onNewToken(context, 2, token);
            } else {
                PushStatistics.reportRegisterFailed(2, message.getResultCode(), message.getReason());
            }
        }
    }

    /**
     * priority becomes both the push.type extra and the reported type, so notification and
     * pass-through arrivals stay distinguishable.
     */
    public void onMessageArrived(int priority, MiPushMessage miPushMessage) {
        Intent localPush = new Intent();
        localPush.setAction("com.vallenix.action.push.arrived");
        localPush.putExtra("push.plat", 2);
        localPush.putExtra("push.type", priority);
        localPush.putExtra("push.message", miPushMessage);
        FbRuntime.getInstance().sendLocalBroadcast(localPush);
        // Each extra is read only when the extra map is non-empty. For a pass-through message with
        // extras {title: A}, the report gets type 1, title A, and null description and url.
        String title = MapUtils.isEmpty(miPushMessage.getExtra()) ? null : miPushMessage.getExtra().get("title");
        String desc = MapUtils.isEmpty(miPushMessage.getExtra()) ? null : miPushMessage.getExtra().get("description");
        String url = MapUtils.isEmpty(miPushMessage.getExtra()) ? null : miPushMessage.getExtra().get("url");
        PushStatistics.reportArrived(
                2,
                PushContext.getInstance().getId(),
                miPushMessage.getMessageId(),
                priority,
                title,
                desc,
                url
        );

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        onMessageArrived(0, message);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        onMessageArrived(1, message);
    }
}
