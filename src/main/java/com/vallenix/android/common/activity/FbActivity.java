/*
 * Base activity that wires per-screen infrastructure: night mode, font scaling, layout inflation,
 * route injection, a PageDelegate that receives lifecycle, menu and back events, a dialog manager,
 * and launch-time and frame monitoring. Lifecycle callbacks keep the paused and stopped flags and
 * publish the activity to FbRuntime on each resume. Back presses go first to interceptors, newest
 * first, then to the delegate, then to the system. Activity results are offered to listeners in
 * order until one consumes them. createPageDelegate must return a non-null delegate, since
 * onCreate and the later callbacks call it without a null check.
 */
package com.vallenix.android.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.FbRuntime;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.theme.ThemePlugin;
import com.vallenix.android.util.FrameBlockRate;
import com.vallenix.android.util.FrameFrozenDetector;
import com.fenronia.android.gongwen.R;
import com.vallenix.android.util.ActivityLaunchTime;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActionHelper;
import unnamed.ActivityCreateHooks;
import unnamed.ActivityHelper;
import unnamed.ActivityHost;
import unnamed.ActivityLifecycleTracker;
import unnamed.BroadcastReceiverMap;
import unnamed.AppLogger;
import unnamed.CommonPrefs;
import unnamed.ConfigurationDispatcher;
import unnamed.ConfigurationObservable;
import unnamed.ConfigurationObserver;
import unnamed.FontScaleManager;
import unnamed.PageDelegate;
import unnamed.PageHost;
import unnamed.PageNameUtils;
import unnamed.PageVisitTracker;
import unnamed.Router;
import unnamed.ViewInflateHelper;

public abstract class FbActivity extends AppCompatActivity implements ActivityHost, BroadcastReceiverMap.Callback, PageHost, ConfigurationObservable {
    public final ActionHelper actionHelper = new ActionHelper(this);
    public boolean paused = false;
    public boolean stopped = false;

    public ActivityHelper helper;
    public DialogManager dialogManager;

    public PageDelegate<?> pageDelegate;

    public FontScaleManager.Listener themeListener;

    // 用于页面自己定制返回键的行为
    public List<BackPressInterceptor> backPressInterceptors;
    public ActivityLaunchTime launchTime = new ActivityLaunchTime(this);

    /**
     * A copy-on-write list lets listeners add or remove themselves while onActivityResult is
     * iterating.
     */
    public List<ActivityResultListener> activityResultListeners = new CopyOnWriteArrayList<>();

    public interface ActivityResultListener {
        /**
         * Returning true stops later listeners from seeing this result.
         */
        boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    }

    public abstract boolean isNightThemeEnabled();

    @Override
    public void attachBaseContext(Context newBase) {
        // The timer starts in the earliest callback, so launch time covers context attach and all
        // of onCreate.
        launchTime.createTimer();
        // Night mode is on only when the subclass enables it and the saved theme is NIGHT;
        // otherwise it is forced off whatever the system setting is. It is set before
        // super.attachBaseContext so the delegate applies it while attaching.
        int theme = isNightThemeEnabled() && CommonPrefs.getInstance().getTheme() == ThemePlugin.THEME.NIGHT ?
                AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        getDelegate().setLocalNightMode(theme);
        super.attachBaseContext(newBase);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key and touch dispatch both report input to the launch timer and then dispatch normally,
        // returning the system's result unchanged.
        launchTime.onUserInteraction();
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        launchTime.onUserInteraction();
        return super.dispatchTouchEvent(event);
    }

    public final Resources getScaledResources() {
        // Must call super.getResources: getResources is overridden to call this method, so calling
        // it here would recurse without end.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        float fontScale = configuration.fontScale;
        // The scale stays 1.0 unless usesCustomFontScale is overridden. Example: system font scale
        // 1.3 with the default gives 1.3 != 1.0, so the configuration is rewritten to 1.0.
        float scale = usesCustomFontScale() ? FontScaleManager.getInstance().getFontScale() : 1.0f;
        // The configuration is updated only when the scale differs, which avoids
        // updateConfiguration on every getResources call; the change is made to the resources'
        // configuration in place.
        if (fontScale != scale) {
            configuration.fontScale = scale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public boolean usesCustomFontScale() {
        return false;
    }

    @Override
    public Resources getResources() {
        return getScaledResources();
    }

    public final List<ConfigurationObserver> observers = new CopyOnWriteArrayList<>();

    @Override
    public
    @NonNull
    List<ConfigurationObserver> getConfigurationObservers() {
        return observers;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Runs before super.onCreate, so the hook acts before the framework restores state from
        // the bundle.
        ActivityCreateHooks.beforeCreate(this, bundle);
        super.onCreate(bundle);
        new FrameBlockRate(this);
        // The frozen-frame detector is created only on API 24 and above; the block-rate monitor on
        // all versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) new FrameFrozenDetector(this);

        ActivityLifecycleTracker.onCreate(this, bundle);

        helper = new ActivityHelper(this);

        // With a layout id, ButterKnife binds after setContentView because it can only find views
        // once the layout is set.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        } else {
            // 未指定布局 id 时按类型创建视图
            View view = ViewInflateHelper.inflate(this, BaseActivity.class, getLayoutInflater(), null, false);
            // With no layout id, the view comes from ViewInflateHelper keyed on BaseActivity; if
            // it returns null, no content view is set.
            if (view != null) {
                setContentView(view);
            }
        }

        // The default background is content_bg; returning 0 keeps the theme's window background.
        if (0 != getBackgroundResId()) {
            getWindow().setBackgroundDrawableResource(getBackgroundResId());
        }

        // Injection runs before createPageDelegate, so injected fields are already set when the
        // delegate is built.
        Router.getInstance().inject(this);
        pageDelegate = createPageDelegate();
        pageDelegate.onCreate(bundle);
        dialogManager = new DialogManager(getLifecycle());

        // An empty listener registered with the font scale manager and removed again in onDestroy.
        themeListener = new FontScaleManager.Listener() {};

        FontScaleManager.getInstance().addListener(themeListener);
        launchTime.startObserve();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ActivityLifecycleTracker.onNewIntent(this, intent);
    }

    public int getBackgroundResId() {
        return R.color.content_bg;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityLifecycleTracker.onDestroy(this);
        pageDelegate.onDestroy();
        // themeListener is null only if onCreate failed before it was assigned.
        if (themeListener != null) {
            FontScaleManager.getInstance().removeListener(themeListener);
        }
        launchTime.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        pageDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
        pageDelegate.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        pageDelegate.onPause();
        // paused is set after super and the delegate, so isActivityActive turns false only once
        // onPause has run.
        paused = true;

        PageVisitTracker.getInstance().onPagePause(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume makes this the current activity in FbRuntime; getInstance throws if no
        // runtime has been set.
        FbRuntime.getInstance().setCurrentActivity(this);
        pageDelegate.onResume();
        // The flag is cleared after the delegate's onResume, so isPaused still returns true while
        // the delegate resumes.
        paused = false;

        PageVisitTracker.getInstance().onPageResume(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
        pageDelegate.onStop();
    }

    /**
     * 创建页面代理方法
     */
    public abstract PageDelegate<?> createPageDelegate();

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delegate gets the first chance; if it handles the item, super is skipped. The item
        // is tracked on both paths, and otherwise super's result is returned.
        if (pageDelegate.onOptionsItemSelected(item)) {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Listeners are tried in registration order and the first returning true stops the loop;
        // super is called in every case.
        for (ActivityResultListener listener : activityResultListeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public BroadcastReceiverMap createBroadcastReceiverMap() {
        // Both actions map to this activity as the callback; the base onBroadcast does nothing, so
        // subclasses override it to react.
        return new BroadcastReceiverMap()
                .put("kill.activity", this)
                .put("update.theme", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
    }

    public DialogManager getDialogManager() {
        return dialogManager;
    }

    public ActivityHelper getHelper() {
        return helper;
    }

    public void dispatchConfigurationChanged(Configuration newConfig) {
        ConfigurationDispatcher.dispatch(this, newConfig);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Observers are notified after super has applied the new configuration.
        dispatchConfigurationChanged(newConfig);
    }

    /**
     * 返回页面布局 id，返回 0 时不通过布局 id 设置视图。
     */
    public int getLayoutId() {
        // 0 means onCreate builds the view through ViewInflateHelper instead of a layout resource.
        return 0;
    }

    public void onFragmentAttached(Fragment fragment, Bundle savedInstanceState) {
    }

    public void onFragmentDetached(Fragment fragment, Bundle savedInstanceState) {
    }

    @Deprecated
    public interface BackPressInterceptor {
        boolean handleBackPress();
    }

    public String getPageName() {
        return PageNameUtils.getPageName(this);
    }

    public void removeBackPressInterceptor(BackPressInterceptor interceptor) {
        // Nothing to remove when the list was never created.
        if (backPressInterceptors == null) {
            return;
        }
        if (backPressInterceptors.contains(interceptor)) {
            backPressInterceptors.remove(interceptor);
        }
    }

    @Override
    public void onBackPressed() {
        // Interceptors are taken newest first and each is removed before it runs, so one handles
        // at most one back press. Example: with [A, B], B is removed and called; if it returns
        // false, A is removed and called; if A returns true, handling stops with the list empty.
        if (backPressInterceptors != null && !backPressInterceptors.isEmpty()) {
            while (backPressInterceptors.size() > 0) {
                BackPressInterceptor last = backPressInterceptors.get(backPressInterceptors.size() - 1);
                backPressInterceptors.remove(last);
                if (last.handleBackPress()) {
                    return;
                }
            }
        }

        // Reached when no interceptor handled the press or the list is null or empty.
        if (pageDelegate.onBackPressed()) {
            return;
        }

        // Exceptions from the system back handling are logged instead of being rethrown.
        try {
            super.onBackPressed();
        } catch (Exception e) {
            // 兜底，防止 app 闪退。
            AppLogger.logger.error(ExternalMarker.create("FbActivity"), "super.onBackPressed failed", e);
        }
    }
}
