/*
 * Process-wide runtime state: the application, the current FbActivity with a handler for its
 * thread, a small LRU cache and a main-thread handler. The static instance must be assigned before
 * getInstance is called, which throws otherwise. FbActivity registers itself through
 * setCurrentActivity on each resume, and handleErrorCode uses that activity together with
 * FbAppConfig's exempt classes to log out and route to login on a 401.
 */
package com.vallenix.android.common;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.vallenix.android.common.activity.FbActivity;

import unnamed.ActivityLifecycleTracker;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.Router;

/**
 * 运行时状态, 保存应用运行时的数据.
 */
public abstract class FbRuntime {

    public static FbRuntime instance;

    public static FbRuntime getInstance() {
        if (instance == null) {
            throw new RuntimeException("Empty runtime instance.");
        }
        return instance;
    }

    public abstract void logout();

    /**
     * Holds at most ten entries keyed by int; LruCache evicts the least recently used entry when
     * an eleventh is added.
     */
    public LruCache<Integer, Object> cache = new LruCache<>(10);
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread calls
     * postToMainThread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());


    public FbRuntime() {
        ActivityLifecycleTracker.init();
    }

    public final boolean isOnExemptActivity() {
        for (Class exemptActivityClass : FbAppConfig.getInstance().getExemptActivityClasses()) {
            // isInstance also matches subclasses; when activity is null nothing matches and the
            // method returns false. FbAppConfig.getInstance must be non-null here.
            if (exemptActivityClass.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    public boolean handleErrorCode(int errorCode, Throwable cause) {
        // A 401 always logs out and returns true, even when no login route is opened; any other
        // code is left unhandled and returns false.
        if (errorCode == 401) {
            logout();
            // The login route is skipped when there is no current activity or it is an exempt one.
            if (!isOnExemptActivity() && activity != null) {
                Router.getInstance().open(activity, "/login/router");
            }
            return true;
        }
        return false;
    }

    public void sendLocalBroadcast(Intent intent) {
        // Uses the application of the static instance rather than this object's own field.
        LocalBroadcastManager.getInstance(getInstance().getApplication()).sendBroadcast(intent);
    }

    public void sendBroadcastAction(String action) {
        sendLocalBroadcast(new Intent(action));
    }

    public void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Application application;
    public FbActivity activity;
    public Handler handler;

    public void setCurrentActivity(FbActivity activity) {
        this.activity = activity;
        if (activity != null) {
            // A new Handler with no looper binds to the calling thread's looper; FbActivity calls
            // this from onResume, on the main thread. Passing null clears both the activity and
            // the handler.
            handler = new Handler();
        } else {
            handler = null;
        }
    }

    public Application getApplication() {
        return application;
    }

    public FbActivity getActivity() {
        return activity;
    }

    /**
     * 当前 activity 存在且未暂停时返回 true
     */
    public boolean isActivityActive() {
        FbActivity activity = getActivity();
        // The paused flag is set in FbActivity.onPause and cleared in onResume.
        return activity != null && !activity.isPaused();
    }
}
