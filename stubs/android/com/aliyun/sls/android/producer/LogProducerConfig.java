// Stand-in for the Aliyun log producer SDK: where the logs go (endpoint, project, log store) and the STS credentials.
// Of the other settings only the packet timeout and whether logs refused as unauthorized are dropped are used.
package com.aliyun.sls.android.producer;

import android.content.Context;

public class LogProducerConfig {
    final String endpoint;
    final String project;
    final String logStore;
    volatile String accessKeyId;
    volatile String accessKeySecret;
    volatile String securityToken;
    int packetTimeout = 3000;
    int dropUnauthorizedLog = 1;

    public LogProducerConfig(Context context, String endpoint, String project, String logStore,
                             String accessKeyId, String accessKeySecret, String securityToken) {
        this.endpoint = endpoint;
        this.project = project;
        this.logStore = logStore;
        resetSecurityToken(accessKeyId, accessKeySecret, securityToken);
    }

    public void resetSecurityToken(String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    public void setSendThreadCount(int count) {
    }

    public void setDropUnauthorizedLog(int drop) {
        this.dropUnauthorizedLog = drop;
    }

    public void setDropDelayLog(int drop) {
    }

    public void setPersistent(int persistent) {
    }

    public void setPersistentForceFlush(int forceFlush) {
    }

    public void setPersistentFilePath(String path) {
    }

    public void setPersistentMaxFileSize(int size) {
    }

    public void setPersistentMaxFileCount(int count) {
    }

    public void setPersistentMaxLogCount(int count) {
    }

    public void setPacketTimeout(int timeout) {
        this.packetTimeout = timeout;
    }
}
