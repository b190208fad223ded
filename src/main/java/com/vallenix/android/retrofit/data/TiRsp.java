/*
 * Extends the reply envelope with a content length, stored as a long and read back unchanged.
 */
package com.vallenix.android.retrofit.data;

public class TiRsp<T> extends BaseRsp<T> {
    private long contentLength;

    public long getContentLength() {
        return this.contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }
}
