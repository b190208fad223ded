// Stand-in for the Aliyun log producer SDK: told the result of each send (see LogProducerClient).
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
