/*
 * Supplies log-store credentials for debug logging by delegating both lookups to the debug log
 * store held by the RemoteConfig singleton, so it can serve as an AliLogClient's ILogStore.
 */
package com.vallenix.android.log;

import com.vallenix.android.log.aliyun.AliLogClient;
import com.vallenix.android.log.aliyun.ILogStore;

import io.reactivex.Observable;
import unnamed.RemoteConfig;

public class AppDebugStore implements ILogStore {
    @Override
    public Observable<AliLogClient.LogStoreInfo> getLogStore() {
        return RemoteConfig.getInstance().getDebugLogStore().getLogStore();
    }

    @Override
    public Observable<AliLogClient.LogStoreInfo> refreshLogStore() {
        return RemoteConfig.getInstance().getDebugLogStore().refreshLogStore();
    }
}
