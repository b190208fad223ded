/*
 * Abstract per-app configuration: subclasses supply the app name, server type, entry activity and
 * exempt activity classes, while the base class gives defaults for company name, brand and channel
 * and derives the dev flag from the server type. getChannelName reads the channel from the
 * application and falls back to a brand-dependent default when it is empty. Package info is looked
 * up lazily through the application held by FbRuntime and cached in a public field. Callers reach
 * the config through the static instance, which getInstance returns as stored, so it must be
 * assigned before use.
 */
package com.vallenix.android.common;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.fenronia.android.gongwen.R;
import com.vallenix.android.common.activity.FbActivity;

import java.util.List;

import unnamed.ChannelUtils;
import unnamed.AppLogger;

/**
 * 跨App业务逻辑抽象.
 */
public abstract class FbAppConfig {

    public abstract String getAppName();

    public String getCompanyName() {
        return Utils.getApp().getString(R.string.company_name);
    }

    public abstract ServerType getServerType();

    public boolean isDebuggable() {
        return false;
    }

    public boolean isDev() {
        // True only for DEV; TEST and ONLINE both count as non-dev.
        return getServerType() == ServerType.DEV;
    }

    public abstract Class<? extends FbActivity> getEntryActivityClass();

    /**
     * FbRuntime.isOnExemptActivity checks the current activity against these classes, and being on
     * one stops a 401 from opening the login route.
     */
    public abstract List<Class> getExemptActivityClasses();

    // 是否为定制品牌的 app
    public boolean isLinxuan() {
        // The base getBrand returns an empty string, so this stays false unless a subclass
        // overrides getBrand.
        return TextUtils.equals(getBrand(), "examplebrand");
    }

    public String getBrand() {
        return "";
    }

    public String getChannelName() {
        String channel = ChannelUtils.getChannel(getApplication());
        // A null or empty channel falls back to a fixed default whose choice depends on isLinxuan.
        if (StringUtils.isEmpty(channel)) {
            if (isLinxuan()) {
                channel = "examplebrand";
            } else {
                channel = "examplecorp";
            }
        }
        return channel;
    }

    public PackageInfo packageInfo;

    public PackageInfo getPackageInfo2() {
        // The lookup runs only while the cache is null; after a failed lookup the field stays
        // null, this call returns null and the next call tries again.
        if (packageInfo == null) {

            try {
                packageInfo = getPackageManager2().getPackageInfo(getPackageName2(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                AppLogger.logger.error("package info", e);
            }
        }
        return packageInfo;
    }

    public String getVersionName() {
        return getPackageInfo2().versionName;
    }

    public PackageManager getPackageManager2() {
        return getApplication().getPackageManager();
    }

    public String getPackageName2() {
        return getApplication().getPackageName();
    }

    public enum ServerType {
        DEV,
        TEST,
        ONLINE
    }

    public static FbAppConfig getInstance() {
        return instance;
    }

    public static FbAppConfig instance;

    /**
     * Goes through FbRuntime.getInstance, which throws if no runtime instance has been set yet.
     */
    public final Application getApplication() {
        return FbRuntime.getInstance().getApplication();
    }
}
