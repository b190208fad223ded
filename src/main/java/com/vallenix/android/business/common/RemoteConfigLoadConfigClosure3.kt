/*
 * Error callback for the remote config load: prints the stack trace and logs the error under
 * RemoteConfig.logMarker.
 */
package com.vallenix.android.business.common

import unnamed.AppLogger
internal object RemoteConfigLoadConfigClosure3 : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        AppLogger.logger.error(RemoteConfig.logMarker, "load remote config error", throwable)
    }
}
