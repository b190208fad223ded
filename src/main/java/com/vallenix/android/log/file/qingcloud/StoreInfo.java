/*
 * Serializable holder for an access key id, a secret, a zone and a bucket. The constructor sets
 * each field once, and none can change afterwards.
 */
package com.vallenix.android.log.file.qingcloud;

import java.io.Serializable;

public class StoreInfo implements Serializable {
    public final String accessKeyId;
    public final String secret;
    public final String zone;
    public final String bucket;

    public StoreInfo(String accessKeyId, String secret, String zone, String bucket) {
        this.accessKeyId = accessKeyId;
        this.secret = secret;
        this.zone = zone;
        this.bucket = bucket;
    }
}
