/*
 * Builds a string map for each hot-fix patch event and logs it at info level through AppLogger
 * with an ExternalMarker tagged "tinker", using a fixed event name (or the caller's text) as the
 * log message. Most events put the patch URL from FBTinkerManager's patchConfig under
 * tinker_patch_path via addPatchPath. reportMessage, reportPatchImpl and reportPatchRollback
 * instead put FBTinkerPatchManager.patchVersion under that same key. The companion's apply-result
 * methods go through the shared instance, so static callers get the same map layout.
 */
package com.vallenix.android.business.upgrade.hotfix

import android.util.Log
import com.vallenix.android.log.logback.ExternalMarker
import unnamed.AppLogger

class TinkerReporter {

    companion object {

        @JvmField
        val instance = TinkerReporter()

        /**
         * The apply outcomes are static so callers need no instance; the caller's text goes under
         * tinker_msg and the event name is fixed.
         */
        @JvmStatic
        fun reportApplyFailure(msg: String) {
            val reportData = mutableMapOf<String, String>()
            instance.addPatchPath(reportData)
            reportData["tinker_msg"] = msg
            AppLogger.logger.info(ExternalMarker.create("tinker", reportData), "onApplyFailure")
        }

        @JvmStatic
        fun reportApplySuccess(msg: String) {
            val reportData = mutableMapOf<String, String>()
            instance.addPatchPath(reportData)
            reportData["tinker_msg"] = msg
            AppLogger.logger.info(ExternalMarker.create("tinker", reportData), "onApplySuccess")
        }
    }

    fun reportMessage(msg: String) {
        val reportData = mutableMapOf<String, String>()
        reportData["tinker_patch_path"]= FBTinkerPatchManager.patchVersion
        AppLogger.logger.info(ExternalMarker.create("tinker", reportData), msg)
    }

    fun reportDownloadFailure(e: Throwable) {
        val reportData = mutableMapOf<String, String>()
        addPatchPath(reportData)
        // The whole stack trace text, not just the exception message, is sent under tinker_msg.
        val msg = Log.getStackTraceString(e)
        reportData["tinker_msg"] = msg
        AppLogger.logger.info(ExternalMarker.create("tinker", reportData), "onDownloadFailure")
    }

    fun reportDownloadSuccess(msg: String) {
        val reportData = mutableMapOf<String, String>()
        addPatchPath(reportData)
        reportData["tinker_msg"] = msg
        AppLogger.logger.info(ExternalMarker.create("tinker", reportData), "onDownloadSuccess")
    }

    fun reportPatchImpl() {
        val reportData = mutableMapOf<String, String>()
        reportData["tinker_patch_path"]= FBTinkerPatchManager.patchVersion
        AppLogger.logger.info(ExternalMarker.create("tinker", reportData), "onPatchImpl")
    }

    fun reportPatchReceived() {
        val reportData = mutableMapOf<String, String>()
        addPatchPath(reportData)
        AppLogger.logger.info(ExternalMarker.create("tinker", reportData), "onPatchReceived")
    }

    fun reportPatchRollback() {
        val reportData = mutableMapOf<String, String>()
        reportData["tinker_patch_path"]= FBTinkerPatchManager.patchVersion
        AppLogger.logger.info(ExternalMarker.create("tinker", reportData), "onPatchRollback")
    }

    fun reportTinkerStart() {
        val reportData = mutableMapOf<String, String>()
        // Sends an empty map, so this event carries no patch path.
        AppLogger.logger.info(ExternalMarker.create("tinker", reportData), "onTinkerStart")
    }


    /**
     * When patchConfig or its patchUrl is null the key still gets an empty string, so every caller
     * of this method sends tinker_patch_path.
     */
    fun addPatchPath(reportData: MutableMap<String, String>) {
        val config = FBTinkerManager.instance.patchConfig
        reportData["tinker_patch_path"] = config?.patchUrl ?: ""
    }
}
