/*
 * Base Application that, on creation, registers one app-wide local broadcast receiver, publishes
 * itself as the static instance and starts counting started activities to detect a return to the
 * foreground. Subclasses add actions in initBroadcastFilter and react to them in onBroadcast; they
 * also supply the four init hooks. The foreground check fires a local "app.backgroundToForeground"
 * broadcast when the first activity starts after all activities have been stopped for more than
 * ten seconds.
 */
package com.vallenix.android.common;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.BroadcastReceiverMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * App实体，controller层
 */
@Deprecated
public abstract class FbApplication extends Application implements BroadcastReceiverMap.Callback {
    public abstract void initRuntime();

    public abstract void initSingletonFactory();

    public abstract void initAppConfig();

    public abstract void initDataSource();

    private BroadcastReceiver appScopeReceiver;

    /**
     * Called in onCreate before the receiver is registered; the default adds no actions, so the
     * receiver matches nothing unless a subclass fills the filter.
     */
    public void initBroadcastFilter(IntentFilter filter) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appScopeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The analytics auto-track helper is notified first, then the intent is passed on
                // to onBroadcast.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                onBroadcast(intent);
            }
        };

        // 注册接收的广播
        IntentFilter filter = new IntentFilter();
        initBroadcastFilter(filter);
        // Registered with LocalBroadcastManager, so only intents sent in this process through the
        // same manager reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(appScopeReceiver, filter);

        // getInstance returns null until this line runs, and hasPermission depends on this field
        // too.
        instance = this;
        this.initActivityLifeCallback();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appScopeReceiver);
    }

    @Override
    public void onBroadcast(Intent intent) {
    }

    /**
     * Ten seconds in milliseconds: how long all activities must have been stopped before a restart
     * counts as coming back to the foreground.
     */
    private static final long BACKGROUND_TIME = 10000;

    private int activityCount;
    /**
     * Starts at construction time, so a first activity started within ten seconds of launch does
     * not send the broadcast.
     */
    private long lastStopTime = System.currentTimeMillis();

    public boolean hasPermission(String permission) {
        return instance.getPackageManager().checkPermission(permission, instance.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
    }

    private void initActivityLifeCallback() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The count is checked before the increment, so only the first start after
                // everything stopped qualifies. Example: last stop at t=0 and a start at t=12000
                // ms gives 12000 > 10000, so the broadcast is sent; a start at t=8000 sends
                // nothing.
                if (activityCount == 0 && System.currentTimeMillis() - lastStopTime > FbApplication.BACKGROUND_TIME) {
                    Intent broadcast = new Intent("app.backgroundToForeground");
                    LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(broadcast);
                }
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Each stop lowers the count and records the time; when the last activity stops,
                // lastStopTime marks when the app went to the background.
                activityCount--;
                lastStopTime = System.currentTimeMillis();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static FbApplication getInstance() {
        return instance;
    }

    private static FbApplication instance;
}
