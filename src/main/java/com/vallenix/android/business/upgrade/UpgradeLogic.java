/*
 * Checks the server for version info and decides which upgrade prompt, if any, to raise.
 * checkUpgrade runs the versionRequest supplier on an IO thread. On success, extractVersionInfo
 * caches the result and refreshes red dots; on any error, the cached copy or VersionInfo.EMPTY is
 * used instead. The result then reaches handleVersionInfo on the main thread, which compares the
 * local version name with the thresholds and calls at most one UpgradeListener method. Version
 * info and the dialog marker share the "app_upgrade" preferences through UpgradeCache.
 */
package com.vallenix.android.business.upgrade;

import android.content.Context;

import androidx.core.util.Supplier;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.StringUtils;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.Browser2;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.RedDotManager;
import unnamed.SharedPrefs;
import unnamed.UpgradeApi;
import unnamed.VersionUtils;

public class UpgradeLogic {

    /**
     * Shared instance, created by getInstance on first use.
     */
    public static UpgradeLogic instance;
    public UpgradeListener listener;
    /**
     * Source of the version request, read on every checkUpgrade call; defaults to
     * requestVersionInfo and can be swapped through setVersionRequest.
     */
    public Supplier<Observable<BaseRsp<VersionInfo>>> versionRequest = UpgradeLogic::requestVersionInfo;

    /**
     * Shows the message unless it is empty.
     */
    public static void showMessage(Context context, String message) {
        if (!StringUtils.isEmpty(message)) {
            Browser2.show(context, message);
        }
    }

    /**
     * Double-checked creation: the unlocked null test avoids taking the lock once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * creating one.
     */
    public static UpgradeLogic getInstance() {
        if (instance == null) {
            synchronized (UpgradeLogic.class) {
                if (instance == null) {
                    instance = new UpgradeLogic();
                }
            }
        }
        return instance;
    }

    /**
     * Runs inside the flatMap and caches the payload, so the available-upgrade branch of
     * handleVersionInfo, which reads the cache, sees it. Anything thrown here is turned into the
     * fallback value by onErrorReturn.
     */
    public static ObservableSource<VersionInfo> extractVersionInfo(BaseRsp<VersionInfo> rsp) throws Exception {
        VersionInfo versionInfo = rsp.getDataWhenSuccess();
        UpgradeCache.cacheVersionInfo(versionInfo);
        RedDotManager.getInstance().refresh();
        return Observable.just(versionInfo);
    }

    /**
     * Ignores the error and reuses the last cached info, or VersionInfo.EMPTY when nothing was
     * cached, so the subscriber gets a value instead of an error.
     */
    public static VersionInfo fallbackVersionInfo(Throwable throwable) throws Exception {
        VersionInfo versionInfo = UpgradeCache.loadVersionInfo();
        if (versionInfo != null) {
            return versionInfo;
        }
        return VersionInfo.EMPTY;
    }

    /**
     * Fetched on Schedulers.io() and delivered on the main thread, so listener callbacks run on
     * the main thread; the observer is bound to lifecycleOwner.
     */
    public void checkUpgrade(LifecycleOwner lifecycleOwner, final Context context) {
        versionRequest.get()
                .flatMap(UpgradeLogic::extractVersionInfo)
                .onErrorReturn(UpgradeLogic::fallbackVersionInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<VersionInfo>(lifecycleOwner) {
                    @Override
                    public void onData(VersionInfo data) {
                        handleVersionInfo(context, data);
                    }
                });
    }

    /**
     * Checks run in priority order and each hit ends the method: below minVersion forces an
     * upgrade, below warnVersion warns unless already warned, otherwise the cached currentVersion
     * is compared. Example: local 1.2.0 with minVersion 1.3.0 gives only onForceUpgrade, if
     * VersionUtils ranks it lower, even when warnVersion is higher too.
     */
    public void handleVersionInfo(Context context, final VersionInfo versionInfo) {
        String localVersion = FbAppConfig.getInstance().getVersionName();
        // current version is lower than min version.
        if (VersionUtils.compare(localVersion, versionInfo.minVersion) < 0) {
            if (listener != null) {
                listener.onForceUpgrade(context, versionInfo);
            }
            return;
        }
        // current version is lower than warn version.
        boolean lowerThanWarnVersion = VersionUtils.compare(localVersion, versionInfo.warnVersion) < 0;
        // current version is warned.
        boolean warned = UpgradeCache.getDialogTime() >= versionInfo.versionId;
        // Warned means the stored dialog value is at least this versionId: with a stored 7 and
        // versionId 8 the warning shows, with a stored 8 it is skipped and control falls through
        // to the available check.
        if (lowerThanWarnVersion && !warned) {
            if (listener != null) {
                listener.onWarnUpgrade(context, versionInfo);
            }
            return;
        }
        // Reads the cache rather than the argument; after a successful request both hold the info
        // stored by extractVersionInfo. A null cache or an empty currentVersion ends the check
        // with no callback.
        VersionInfo redDotVersionInfo = UpgradeCache.loadVersionInfo();
        if (redDotVersionInfo == null || StringUtils.isEmpty(redDotVersionInfo.currentVersion)) {
            return;
        }
        String version = localVersion;
        // Only a server currentVersion ranked above the local one raises onUpgradeAvailable; equal
        // versions do nothing.
        if (VersionUtils.compare(redDotVersionInfo.currentVersion, version) > 0) {
            if (listener != null) {
                listener.onUpgradeAvailable(context, redDotVersionInfo);
            }
        }
    }

    /**
     * Default request: asks UpgradeApi for version info keyed by the app brand.
     */
    public static Observable<BaseRsp<VersionInfo>> requestVersionInfo() {
        return UpgradeApi.getInstance().getVersionInfo(FbAppConfig.getInstance().getBrand());
    }

    public void setListener(UpgradeListener listener) {
        this.listener = listener;
    }

    public void setVersionRequest(Supplier<Observable<BaseRsp<VersionInfo>>> versionRequest) {
        this.versionRequest = versionRequest;
    }

    public interface UpgradeListener {
        void onForceUpgrade(Context context, VersionInfo versionInfo);

        void onWarnUpgrade(Context context, VersionInfo versionInfo);

        void onUpgradeAvailable(Context context, VersionInfo versionInfo);
    }

    /**
     * Persists state in the "app_upgrade" preferences: the last version info under "version.info"
     * and the dialog marker under "version.upgrade.dialog".
     */
    public static class UpgradeCache {
        /**
         * Caches version info of the app.
         */
        public static void cacheVersionInfo(VersionInfo versionInfo) {
            storeVersionInfo(versionInfo);
        }

        public static VersionInfo loadVersionInfo() {
            return SharedPrefs.get("app_upgrade", "version.info", VersionInfo.class);
        }

        public static void storeVersionInfo(VersionInfo versionInfo) {
            SharedPrefs.put("app_upgrade", "version.info", (Object) versionInfo);
        }

        public static long getDialogTime() {
            return readDialogTime();
        }

        public static void saveDialogTime(long time) {
            SharedPrefs.put("app_upgrade", "version.upgrade.dialog", time);
        }

        public static long readDialogTime() {
            // Defaults to 0 when nothing was saved, so any positive versionId counts as not yet
            // warned.
            return SharedPrefs.of("app_upgrade").getLong("version.upgrade.dialog", 0L);
        }
    }
}
