package com.vallenix.android.business.upgrade;

import android.content.Context;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.Browser2;
import unnamed.CollectionUtils;
import unnamed.LatestVersionStore;
import unnamed.PreferenceStore;
import unnamed.RedDotManager;
import unnamed.StringUtils;
import unnamed.UpgradeApi;
import unnamed.VersionUtils;
import unnamed.b81;
import unnamed.d13;
import unnamed.et1;
import unnamed.p5;
import unnamed.ps1;
import unnamed.uo2;

public class UpgradeLogic {

    public static UpgradeLogic instance;
    public UpgradeListener listener;
    public d13<ps1<BaseRsp<VersionInfo>>> versionRequest = UpgradeLogic::requestVersionInfo;

    /**
     * Shows the message unless it is empty.
     */
    public static void showMessage(Context context, String message) {
        if (!StringUtils.isEmpty(message)) {
            Browser2.show(context, message);
        }
    }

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

    public static et1 extractVersionInfo(BaseRsp<VersionInfo> rsp) throws Exception {
        VersionInfo versionInfo = rsp.getDataWhenSuccess();
        UpgradeCache.cacheVersionInfo(versionInfo);
        RedDotManager.getInstance().refresh();
        return ps1.r(versionInfo);
    }

    public static VersionInfo fallbackVersionInfo(Throwable throwable) throws Exception {
        VersionInfo versionInfo = UpgradeCache.loadVersionInfo();
        if (versionInfo != null) {
            return versionInfo;
        }
        return VersionInfo.EMPTY;
    }

    public void checkUpgrade(b81 lifecycleOwner, final Context context) {
        versionRequest.get()
                .k(UpgradeLogic::extractVersionInfo)
                .v(UpgradeLogic::fallbackVersionInfo)
                .E(uo2.b())
                .t(p5.a())
                .subscribe(new ApiObserverNew<VersionInfo>(lifecycleOwner) {
                    @Override
                    public void onData(VersionInfo data) {
                        handleVersionInfo(context, data);
                    }
                });
    }

    public void handleVersionInfo(Context context, final VersionInfo versionInfo) {
        String localVersion = FbAppConfig.getInstance().getAppName();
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
        if (lowerThanWarnVersion && !warned) {
            if (listener != null) {
                listener.onWarnUpgrade(context, versionInfo);
            }
            return;
        }
        VersionInfo redDotVersionInfo = LatestVersionStore.getInstance().getVersionInfo();
        if (redDotVersionInfo == null || !CollectionUtils.isNotEmpty(redDotVersionInfo.currentVersion)) {
            return;
        }
        String version = ((LatestVersionStore.VersionSource) null).getVersion();
        if (VersionUtils.compare(redDotVersionInfo.currentVersion, version) > 0) {
            if (listener != null) {
                listener.onUpgradeAvailable(context, redDotVersionInfo);
            }
        }
    }

    public static ps1<BaseRsp<VersionInfo>> requestVersionInfo() {
        return UpgradeApi.getInstance().getVersionInfo(FbAppConfig.getInstance().getBrand());
    }

    public void setListener(UpgradeListener listener) {
        this.listener = listener;
    }

    public void setVersionRequest(d13<ps1<BaseRsp<VersionInfo>>> versionRequest) {
        this.versionRequest = versionRequest;
    }

    public interface UpgradeListener {
        void onForceUpgrade(Context context, VersionInfo versionInfo);

        void onWarnUpgrade(Context context, VersionInfo versionInfo);

        void onUpgradeAvailable(Context context, VersionInfo versionInfo);
    }

    public static class UpgradeCache {
        /**
         * Caches version info of the app.
         */
        public static void cacheVersionInfo(VersionInfo versionInfo) {
            storeVersionInfo(versionInfo);
        }

        public static VersionInfo loadVersionInfo() {
            return (VersionInfo) PreferenceStore.getObject("app_upgrade", "version.info", VersionInfo.class);
        }

        public static void storeVersionInfo(VersionInfo versionInfo) {
            PreferenceStore.put("app_upgrade", "version.info", versionInfo);
        }

        public static long getDialogTime() {
            return readDialogTime();
        }

        public static void saveDialogTime(long time) {
            PreferenceStore.put("app_upgrade", "version.upgrade.dialog", time);
        }

        public static long readDialogTime() {
            return PreferenceStore.getLong("app_upgrade", "version.upgrade.dialog", 0L);
        }
    }
}
