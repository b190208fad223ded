package com.vallenix.android.log.aliyun;

import unnamed.AsyncStream;

public interface ILogStore {
    AsyncStream<AliLogClient.LogStoreInfo> getLogStore();
    AsyncStream<AliLogClient.LogStoreInfo> refreshLogStore();
}
