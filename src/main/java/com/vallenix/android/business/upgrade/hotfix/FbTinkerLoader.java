/*
 * Tinker loader that, before the normal load, fills the private processName field of
 * ShareTinkerInternals by reflection, but only when privacy consent has not been given and the
 * field is empty. The name comes from a chain tried in order: Application.getProcessName on
 * Android P and later, the hidden ActivityThread.currentProcessName, and, only with consent, the
 * running-process list from ActivityManager.
 */
package com.vallenix.android.business.upgrade.hotfix;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.tinker.loader.TinkerLoader;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.PrivacyStore;

public class FbTinkerLoader extends TinkerLoader {

  /**
   * Returns the first non-empty name from the chain; if the first two yield nothing and consent is
   * missing, it returns an empty string rather than null.
   */
  private static String getCurrentProcessName(Context context) {
    // Tries the Application API first, then ActivityThread, then ActivityManager.
    String processName = getCurrentProcessNameByApplication();
    if (!TextUtils.isEmpty(processName)) {
      return processName;
    }

    processName = getCurrentProcessNameByActivityThread();
    if (!TextUtils.isEmpty(processName)) {
      return processName;
    }

    if (PrivacyStore.isAgreed()) {
      return getCurrentProcessNameByActivityManager(context);
    }

    return "";
  }

  /**
   * Matches this process's pid against the running app processes; returns null when the context or
   * service is missing or no entry matches.
   */
  private static String getCurrentProcessNameByActivityManager(Context context) {
    if (context == null) {
      return null;
    }
    int pid = android.os.Process.myPid();
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (am != null) {
      List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
      for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
        if (procInfo.pid == pid) {
          return procInfo.processName;
        }
      }
    }
    return null;
  }

  private static String getCurrentProcessNameByActivityThread() {
    String processName = null;
    try {
      // Loaded without initialising the class and invoked statically; any failure, including the
      // method being absent, is printed and yields null.
      Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader())
              .getDeclaredMethod("currentProcessName", (Class<?>[]) new Class[0]);
      declaredMethod.setAccessible(true);
      Object invoke = declaredMethod.invoke(null, new Object[0]);
      if (invoke instanceof String) {
        processName = (String) invoke;
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return processName;
  }

  private static String getCurrentProcessNameByApplication() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return Application.getProcessName();
    } else {
      return null;
    }
  }

  public static void setTinkerProcessName(Application application) {
    Utils.init(application);
    // Returns at once when consent has been given, leaving the field untouched.
    if (PrivacyStore.isAgreed()) {
      return;
    }
    try {
      // A name already present is kept; only an empty field is overwritten.
      if (!TextUtils.isEmpty(ReflectUtils.reflect(ShareTinkerInternals.class).field("processName").<String>get())) {
        return;
      }
      ReflectUtils.reflect(ShareTinkerInternals.class).field("processName", getCurrentProcessName(application));
      Object processName = ReflectUtils.reflect(ShareTinkerInternals.class).field("processName").get();
      Log.i("FbTinker", "--- processName=" + processName);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public Intent tryLoad(TinkerApplication app) {
    // Runs before super.tryLoad so the loader reads the process name set here.
    setTinkerProcessName(app);
    return super.tryLoad(app);
  }
}
