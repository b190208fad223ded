/*
 * Helpers around restarting the app after a hotfix patch: a precondition check that returns status
 * codes, a free-storage test, detection of Xposed frames in a stack trace, and a way to wait for a
 * good moment to restart. ScreenOffWaiter registers a one-shot receiver for screen-off or for the
 * app's own "act.app.in.background" broadcast. It also installs lifecycle callbacks that send that
 * broadcast once the app has stayed in the background for 60 seconds. The callbacks are kept in
 * the static lifecycleCallbacks field, so they are registered at most once per process.
 */
package com.vallenix.android.business.upgrade.hotfix;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.tinker.lib.util.TinkerLog;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HotfixRestartGuard {

    public static Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Checks in a fixed order and returns the first failure: -20 when restarts are blocked, -22
     * when sdkVersion is under 45, -21 when storage is short, else 0. Example: sdkVersion 50 with
     * a patch larger than free space returns -21, while sdkVersion 30 returns -22 without checking
     * storage.
     */
    public static int checkRestartPrecondition(long patchSize, int sdkVersion) {
        if (HotfixRestartGuard.isRestartBlocked()) {
            return -20;
        }
        if (sdkVersion < 45) {
            return -22;
        } else if (!HotfixRestartGuard.hasEnoughStorage(patchSize)) {
            return -21;
        }
        return 0;
    }

    public static boolean isRestartBlocked() {
        // Returns false, so checkRestartPrecondition moves on to the version test.
        return false;
    }

    /**
     * 检测存储空间是否足够
     */
    @Deprecated
    public static boolean hasEnoughStorage(long patchSize) {
        long available = 0;
        long blockSize = 0;
        long blockCount = 0;
        try {
            File path = Environment.getDataDirectory();
            // Measures the data partition. Free bytes are available blocks times block size, both
            // widened to long before multiplying so a large partition cannot overflow int; for
            // example, 1,000 free blocks of 4,096 bytes give 4,096,000 bytes.
            StatFs stat = new StatFs(path.getPath());
            // 获取可用块的大小
            available = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();

            blockSize = stat.getBlockSize();
            // 获取所有数据块数
            blockCount = stat.getBlockCount();
        } catch (Exception e) {
        }
        // If StatFs throws, every value stays 0 and the zero total makes the result false;
        // otherwise free space must strictly exceed patchSize, so the 4,096,000-byte example
        // rejects a 5,000,000-byte patch.
        return blockCount * blockSize != 0 && available > patchSize;
    }

    /**
     * 是否是因为Xposed插件导致的
     */
    public static boolean isCausedByXposed(Throwable t) {
        // Scans only this throwable's own frames, not its causes, for the XposedBridge class name.
        for (StackTraceElement e : t.getStackTrace()) {
            String cls = e.getClassName();
            if (cls != null && cls.contains("de.robv.android.xposed.XposedBridge")) {
                return true;
            }
        }
        return false;
    }

    public static void registerBackgroundCallbacks(Application application) {
        // Skips a null application and registers at most once, because the assignment inside the
        // call fills lifecycleCallbacks.
        if (application != null && lifecycleCallbacks == null) {
            application.registerActivityLifecycleCallbacks(
                    lifecycleCallbacks =
                            new Application.ActivityLifecycleCallbacks() {
                                // Delayed background broadcast in flight; disposed when any
                                // activity starts, so returning to the app cancels it.
                                public Disposable pendingRestart;

                                public void sendBackgroundBroadcast(Application application, Integer i) throws Exception {
                                    Intent broadcastIntent = new Intent("act.app.in.background");
                                    // Restricting the intent to this package keeps the broadcast
                                    // inside the app, which lets the non-exported receiver from
                                    // ScreenOffWaiter get it on Android 13 and later.
                                    broadcastIntent.setPackage(application.getPackageName());
                                    application.getBaseContext().sendBroadcast(broadcastIntent);
                                }

                                @Override
                                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                                }

                                @Override
                                public void onActivityStarted(@NonNull Activity activity) {
                                    if (pendingRestart != null && !pendingRestart.isDisposed()) {
                                        pendingRestart.dispose();
                                    }
                                }

                                @Override
                                public void onActivityResumed(@NonNull Activity activity) {
                                }

                                @Override
                                public void onActivityPaused(@NonNull Activity activity) {
                                }

                                @Override
                                public void onActivityStopped(@NonNull Activity activity) {
                                    // Acts only when AppUtils reports that the app is no longer in
                                    // the foreground.
                                    if (!HotfixRestartGuard.isAppInBackground()) {
                                        return;
                                    }
                                    // Cancels any earlier timer, so repeated stops restart the
                                    // 60-second countdown instead of queuing several broadcasts.
                                    if (pendingRestart != null && !pendingRestart.isDisposed()) {
                                        pendingRestart.dispose();
                                    }
                                    pendingRestart =
                                            Observable.just(1)
                                                    .delay(60000L, TimeUnit.MILLISECONDS)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(integer -> sendBackgroundBroadcast(application, integer));
                                }

                                @Override
                                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                                }

                                @Override
                                public void onActivityDestroyed(@NonNull Activity activity) {
                                }
                            });
        }
    }

    public static boolean isAppInBackground() {
        return !AppUtils.isAppForeground();
    }

    public static class ScreenOffWaiter {
        public interface ReceiverCallback {
            void onScreenEvent();
        }

        public ScreenOffWaiter(Context context, ReceiverCallback callback) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction("act.app.in.background");
            BroadcastReceiver receiver =
                    new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

                            // A null intent yields an empty action, which matches neither branch,
                            // so nothing is reported but the callback still runs and the receiver
                            // still unregisters.
                            String action = (intent == null) ? "" : intent.getAction();
                            TinkerLog.i("Tinker.Utils", "ScreenReceiver action [%s] ", action);
                            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                                TinkerReporter.instance.reportMessage("RestartAppOnScreenOff");
                            } else if ("act.app.in.background".equals(action)) {
                                TinkerReporter.instance.reportMessage("RestartAppOnAppBackground");
                            }

                            if (callback != null) {
                                callback.onScreenEvent();
                            }
                            // Unregistering after the first event makes the waiter one-shot: the
                            // callback runs once per ScreenOffWaiter.
                            context.unregisterReceiver(this);
                        }
                    };
            // Android 13 and later need an explicit export flag; a non-exported receiver still
            // gets the system screen-off broadcast and the package-restricted background
            // broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
            // Installs the background timer that sends the custom action; skipped when
            // FBTinkerManager has no app-like object.
            if (FBTinkerManager.getInstance().getAppLike() != null) {
                HotfixRestartGuard.registerBackgroundCallbacks(
                        FBTinkerManager.getInstance().getAppLike().getApplication());
            }
        }
    }
}
