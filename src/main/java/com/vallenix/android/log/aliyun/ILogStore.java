/*
 * Source of log-store credentials: getLogStore for the first fetch and refreshLogStore for
 * renewal.
 */
package com.vallenix.android.log.aliyun;

import io.reactivex.Observable;

public interface ILogStore {
    Observable<AliLogClient.LogStoreInfo> getLogStore();
    Observable<AliLogClient.LogStoreInfo> refreshLogStore();
}
