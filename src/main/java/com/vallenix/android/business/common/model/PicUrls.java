/*
 * Holds a status code and a map from integer keys to URL strings, plus an avatar URL that is set
 * locally.
 */
package com.vallenix.android.business.common.model;

import com.vallenix.android.common.data.BaseData;

import java.util.HashMap;

public class PicUrls extends BaseData {

    public static final int STATUS_EMPTY = 1;
    private int status;
    private HashMap<Integer, String> urls;
    /**
     * Marked transient, so Java serialization leaves it out. It is assigned only through
     * setLocalAvatarUrl.
     */
    private transient String localAvatarUrl;

    public int getStatus() {
        return status;
    }

    public HashMap<Integer, String> getUrls() {
        return urls;
    }

    public String getLocalAvatarUrl() {
        return localAvatarUrl;
    }

    public void setLocalAvatarUrl(String localAvatarUrl) {
        this.localAvatarUrl = localAvatarUrl;
    }
}
