package com.vallenix.android.log;

import com.vallenix.android.log.aliyun.AliLogClient;
import com.vallenix.android.log.aliyun.ILogStore;

import unnamed.AsyncStream;
import unnamed.LogStoreProvider;

public class AppDebugStore implements ILogStore {
    @Override
    public AsyncStream<AliLogClient.LogStoreInfo> getLogStore() {
        return LogStoreProvider.Holder.instance.getLogStore();
    }

    @Override
    public AsyncStream<AliLogClient.LogStoreInfo> refreshLogStore() {
        return LogStoreProvider.Holder.instance.refreshLogStore();
    }
}
