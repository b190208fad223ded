/*
 * Loads and uploads the recommendation settings through the API and caches the last known settings
 * as JSON under a key tied to the current user. One lazily created instance listens for the local
 * login broadcast and refetches the settings when it arrives, so the cache follows the account
 * that signed in. fetchConfig caches the server's copy on success. updateConfig caches the copy it
 * sent once the server accepts it. Both report failure through their callback.
 */
package com.vallenix.android.setting.base.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.FbRuntime;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.ApiManager;
import androidx.core.util.Consumer;
import unnamed.JsonUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.SharedPrefs;
import unnamed.UserManager;

public class RecommendManager {
    /**
     * getInstance creates this instance, while peekInstance returns it without creating it, so it
     * is null until the first getInstance call.
     */
    public static RecommendManager instance;

    public static RecommendManager getInstance() {
        if (instance == null) {
            synchronized (RecommendManager.class) {
                if (instance == null) {
                    instance = new RecommendManager();
                    // The login receiver is registered only here, once, when the first instance is
                    // built.
                    instance.registerListeners();
                }
            }
        }
        return instance;
    }

    public static RecommendManager peekInstance() {
        return instance;
    }


    private void registerListeners() {
        IntentFilter filter = new IntentFilter("action.account.login");
        LocalBroadcastManager.getInstance(FbRuntime.getInstance().getApplication())
                .registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                        // fetchConfig stores the loaded config itself, the callback has nothing to do
                        peekInstance().fetchConfig(config -> {
                        });
                    }
                }, filter);
    }

    /**
     * On failure the callback gets null instead of a config, so callers must treat null as "could
     * not load". RecommendSwitchActivity closes itself in that case.
     */
    public void fetchConfig(Consumer<RecommendConfig> callback) {
        ApiManager.getInstance().fetchConfig()
                .subscribe(new BaseRspObserver<RecommendConfig>() {
                    @Override
                    public void handleError(int code, Throwable e) {
                        super.handleError(code, e);
                        callback.accept(null);
                    }

                    @Override
                    public void onSuccessData(@NonNull RecommendConfig recommend) {
                        saveConfig(recommend);
                        callback.accept(recommend);
                    }
                });
    }


    public void updateConfig(final RecommendConfig config, @Nullable Consumer<Boolean> callback) {
        ApiManager.getInstance().updateConfig(config)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRspObserver<Boolean>() {
                    @Override
                    public void onSuccessData(@NonNull Boolean ret) {
                        // This saves the config that was sent, because the server only answers
                        // with a Boolean.
                        saveConfig(config);
                        if (callback != null) {
                            callback.accept(true);
                        }
                    }

                    @Override
                    public void handleError(int code, Throwable e) {
                        super.handleError(code, e);
                        if (callback != null) {
                            callback.accept(false);
                        }
                    }
                });
    }

    /**
     * The user id is appended with no separator, so user id 42 gives "setting.recommend42" and
     * each account keeps its own cached settings.
     */
    public final String getSettingKey() {
        return "setting.recommend" + UserManager.getInstance().getUserId();
    }

    public final void saveConfig(RecommendConfig config) {
        SharedPrefs.put("business_setting", getSettingKey(), JsonUtils.toJson(config));
    }
}
