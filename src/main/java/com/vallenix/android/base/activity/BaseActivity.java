package com.vallenix.android.base.activity;

import android.app.Activity;
import android.os.Bundle;

import com.vallenix.android.common.activity.FbActivity;

import unnamed.BroadcastReceiverMap;
import unnamed.PageDelegate;
import unnamed.StatusBarUtil;

/**
 * 页面基类：注册 onCreateBroadcastConfig() 给出的本地广播，设置状态栏样式。
 */
public abstract class BaseActivity extends FbActivity {

    public BroadcastReceiverMap broadcastConfig;

    @Override
    public boolean isNightThemeEnabled() {
        return false;
    }

    @Override
    public PageDelegate<?> createPageDelegate() {
        return new PageDelegate<>(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyTitleBarColor();
        broadcastConfig = onCreateBroadcastConfig();
        broadcastConfig.registerTo(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastConfig != null) {
            broadcastConfig.unregister();
        }
    }

    public BroadcastReceiverMap onCreateBroadcastConfig() {
        return createBroadcastReceiverMap();
    }

    public void applyTitleBarColor() {
        StatusBarUtil.setLightStatusBar(getWindow());
    }

    public Activity getHostActivity() {
        return this;
    }

    public BaseActivity self() {
        return this;
    }
}
