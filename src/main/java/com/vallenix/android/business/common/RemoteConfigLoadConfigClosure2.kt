package com.vallenix.android.business.common

import com.vallenix.android.retrofit.data.BaseRsp
import unnamed.LogHolder

internal object RemoteConfigLoadConfigClosure2 : Function1<BaseRsp<RemoteConfig.RemoteConfigData>, Unit> {

    override fun invoke(response: BaseRsp<RemoteConfig.RemoteConfigData>) {
        if (!response.isSuccess) {
            LogHolder.logger.error(RemoteConfig.logMarker, "Illegal response, " + response.code + " " + response.msg)
            return
        }
        val rootConfigs = RemoteConfig.instance
        RemoteConfig.setCachedConfig(response.data)
        RemoteConfig.setCachedConfig(response.data)
        val data = response.data
        if (data.appConfig != null) {
            RemoteConfig.collectFieldsInto(rootConfigs, data.appConfig, data.configMap)
        }
        if (data.appStableConfig != null) {
            RemoteConfig.collectFieldsInto(rootConfigs, data.appStableConfig, data.configMap)
        }
        if (data.globalConfig != null) {
            if (data.globalConfig.params != null) {
                RemoteConfig.collectFieldsInto(rootConfigs, data.globalConfig.params, data.configMap)
            }
            if (data.globalConfig.stableParams != null) {
                RemoteConfig.collectFieldsInto(rootConfigs, data.globalConfig.stableParams, data.configMap)
            }
        }
    }
}
