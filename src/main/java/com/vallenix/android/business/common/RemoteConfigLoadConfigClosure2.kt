/*
 * Success callback for the remote config request. A failed response is only logged. A successful
 * one replaces RemoteConfig.cachedConfig and passes each group that is present, together with
 * data.configMap, to collectFields in this order: appConfig, appStableConfig, then the global
 * params and stableParams.
 */
package com.vallenix.android.business.common

import com.vallenix.android.retrofit.data.BaseRsp
import unnamed.AppLogger
internal object RemoteConfigLoadConfigClosure2 : Function1<BaseRsp<RemoteConfig.RemoteConfigData>, Unit> {

    override fun invoke(response: BaseRsp<RemoteConfig.RemoteConfigData>) {
        if (!response.isSuccess) {
            AppLogger.logger.error(RemoteConfig.logMarker, "Illegal response, " + response.code + " " + response.msg)
            return
        }
        RemoteConfig.cachedConfig = response.data
        RemoteConfig.cachedConfig = response.data
        val data = response.data
        // Each group is null-checked on its own, so a missing group skips only its own fields.
        if (data.appConfig != null) {
            RemoteConfig.collectFields(data.appConfig, data.configMap)
        }
        if (data.appStableConfig != null) {
            RemoteConfig.collectFields(data.appStableConfig, data.configMap)
        }
        if (data.globalConfig != null) {
            if (data.globalConfig.params != null) {
                RemoteConfig.collectFields(data.globalConfig.params, data.configMap)
            }
            if (data.globalConfig.stableParams != null) {
                RemoteConfig.collectFields(data.globalConfig.stableParams, data.configMap)
            }
        }
    }
}
