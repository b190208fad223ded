package com.vallenix.android.business.common

import unnamed.AppLogger as LogHolder

internal object RemoteConfigLoadConfigClosure3 : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        LogHolder.logger.error(RemoteConfig.logMarker, "load remote config error", throwable)
    }
}
