/*
 * Fetches the remote "patchRules" list and picks the rule that matches this build's TINKER_ID, the
 * API level and a user bucket. It then either starts a rollback or downloads the patch and hands
 * it to Tinker. Control runs loadRemoteConfig, handlePatchRules, selectPatchConfig,
 * applyPatchConfig, downloadFile, then TinkerInstaller.onReceiveUpgradePatch. The applied version,
 * kept in shared preferences, is the patch URL of the last successful patch. It is compared with
 * the chosen rule so a running patch is not fetched again.
 */
package com.vallenix.android.business.upgrade.hotfix

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.vallenix.android.business.common.RemoteConfig
import com.tencent.tinker.lib.tinker.TinkerInstaller
import com.tencent.tinker.lib.util.TinkerLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import unnamed.FileDownloader
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.FileUtils
import unnamed.UserManager
import unnamed.JsonUtils
import com.blankj.utilcode.util.EncryptUtils
import androidx.core.util.Consumer
import unnamed.SharedPrefs

object FBTinkerPatchManager {
    /**
     * 已打的补丁版本
     */
    val patchVersion: String
     get() = SharedPrefs.get(SP_NAME, KEY_PATCH_VERSION, "")
    fun setPatchVersion(patchVersion: String?) {
        // null is stored as "", so the getter never returns null and "" always means no patch.
        SharedPrefs.put(SP_NAME, KEY_PATCH_VERSION, patchVersion ?: "")
    }

    /**
     * 下载补丁文件
     * @param url 补丁下载地址
     * @param patchFile 下载待修复的文件
     * @param consumer 下载完成后的回调
     */
    fun downloadFile(url: String?, patchFile: File, consumer: Consumer<File>?) {
        if (TextUtils.isEmpty(url) || url?.startsWith("http") == false) {
            TinkerLog.w(TAG, "patch url is invalid! url=$url")
            return
        }
        // An existing file is reused without downloading, judged by existence alone.
        if (FileUtils.isFileExists(patchFile)) {
            TinkerLog.i(TAG, "patch file exist! url=$url")
            consumer?.accept(patchFile)
            return
        }
        // Downloads to a ".tmp" sibling and moves it only on completion, so patchFile exists only
        // after a full download. A failed download leaves just the temp file.
        val temp = File(patchFile.parent, patchFile.name + ".tmp")
        FileDownloader.download(url, temp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {},
                { throwable: Throwable ->
                    TinkerLog.e(TAG, "download patch error:" + Log.getStackTraceString(throwable))
                    TinkerReporter.instance.reportDownloadFailure(throwable)
                },
                {
                    FileUtils.move(temp, patchFile)
                    TinkerLog.i(TAG, "download patch success!")
                    TinkerReporter.instance.reportDownloadSuccess("download success:" + patchFile.absolutePath)
                    consumer?.accept(patchFile)
                })
    }


    fun selectPatchConfig(patchRules: List<RemoteConfig.TinkerPatchConfig>?, baseTinkerId: String): RemoteConfig.TinkerPatchConfig? {
        if (ObjectUtils.isEmpty(patchRules) || ObjectUtils.isEmpty(baseTinkerId)) {
            return null
        }
        val apiVersion = Build.VERSION.SDK_INT

        // Buckets users by userId modulo 10000, e.g. userId 1234567 gives 4567. A negative id
        // gives a negative remainder.
        val identityCode =
            (UserManager.getInstance().getUserId()
                .toLong() % 10000)
                .toInt()

        var currentConfig: RemoteConfig.TinkerPatchConfig? = null
        // Every matching rule overwrites the previous one, so the last match in the list wins.
        for (patchConfig in patchRules!!) {
            if (baseTinkerId != patchConfig.baseTinkerId) {
                continue
            }
            // Both API bounds are inclusive, e.g. min 21 and max 33 accept 21 through 33.
            if (apiVersion < patchConfig.minApiLevel || apiVersion > patchConfig.maxApiLevel) {
                continue
            }

            // Rules with debugMode 1 apply only when FBTinkerManager.debugMode is on and ignore
            // the bucket. Other rules need min <= identityCode < max, e.g. 0 and 5000 admit 0 to
            // 4999.
            if (patchConfig.debugMode == 1) {
                if (!FBTinkerManager.instance.debugMode) {
                    continue
                }
            } else {
                if (identityCode < patchConfig.minIdentityCode || identityCode >= patchConfig.maxIdentityCode) {
                    continue
                }
            }
            currentConfig = patchConfig
        }
        return currentConfig
    }

    fun applyPatchConfig(context: Context, patchConfig: RemoteConfig.TinkerPatchConfig?) {
        // No matching or disabled rule rolls back any applied patch, waiting for screen off since
        // force is false.
        if (patchConfig == null || patchConfig.enable != 1) {
            FBTinkerManager.instance.onPatchRollback(context, false)
            return
        }
        if (ObjectUtils.isEmpty(patchConfig.patchUrl)) {
            TinkerLog.e(TAG, "patch is not config patchUrl!")
            return
        }
        // The stored version is a patch URL, so equality means this patch is already applied.
        val patchUrl = patchVersion
        if (ObjectUtils.isNotEmpty(patchUrl) && patchUrl == patchConfig.patchUrl) {
            TinkerLog.e(TAG, "patch is running!")
            return
        }
        TinkerReporter.instance.reportPatchReceived()

        // 下载下来的补丁文件
        val tempFilePath = File(context.cacheDir, "fbtinker")
        tempFilePath.mkdirs()
        // Naming the file by the MD5 of its URL gives each URL its own cache file, which
        // downloadFile reuses on later runs.
        val tempFileName = File(tempFilePath, EncryptUtils.encryptMD5ToString(patchConfig.patchUrl) + ".zip")

        downloadFile(patchConfig.patchUrl, tempFileName) { patchFileInputService: File? ->
            if (patchFileInputService != null && patchFileInputService.exists()) {
                TinkerInstaller.onReceiveUpgradePatch(
                    context,
                    patchFileInputService.absolutePath
                )
            }
        }
    }
    /**
     * 拉取补丁配置
     * @param context Context
     */
    fun loadRemoteConfig(context: Context) {
        // Fetch errors are only printed, and rules are handled on an io thread.
        RemoteConfig
            .getAsync("patchRules", List::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { varifyConfigs ->
                    handlePatchRules(context, varifyConfigs as List<RemoteConfig.TinkerPatchConfig>)
                },
                { obj: Throwable -> obj.printStackTrace() })
    }
    /**
     * 处理补丁规则
     * @param patchRules 补丁规则列表
     */
    private fun handlePatchRules(context: Context, patchRules: List<RemoteConfig.TinkerPatchConfig>) {
        if (FBTinkerManager.instance.debugMode) {
            TinkerLog.i(
                TAG,
                "patchRules:" + JsonUtils.toJson(patchRules)
            )
        }
        val baseTinkerId =
            getBaseTinkerId(context)
        TinkerLog.i(
            TAG,
            "parsePatches baseTinkerId:$baseTinkerId"
        )
        val patchConfig =
            selectPatchConfig(
                patchRules,
                baseTinkerId
            )
        // Stored even when null, so the install listener records the rule selected by this fetch.
        FBTinkerManager.instance.patchConfig = patchConfig
        if (FBTinkerManager.instance.debugMode) {
            TinkerLog.i(
                TAG,
                "find patch:" + JsonUtils.toJson(
                    patchConfig
                )
            )
        }
        applyPatchConfig(context, patchConfig)
    }
    /**
     * 获取 BaseTinkerId
     * @return String
     */
    fun getBaseTinkerId(context: Context): String {
        // Stays "" if the lookup fails or the meta-data bundle is missing, since both throw inside
        // the try. An empty id then makes selectPatchConfig return null, which leads to a
        // rollback.
        var id = ""
        try {
            val applicationInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            id = applicationInfo.metaData.getString("TINKER_ID", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return id
    }

    private const val TAG = "Tinker.FBTinkerPatchManager"

    private const val SP_NAME = "business.upgrade.pref"

    /**
     * 已打的补丁版本
     */
    private const val KEY_PATCH_VERSION = "key.patch.version"
}
