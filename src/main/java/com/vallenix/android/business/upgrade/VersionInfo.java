/*
 * Data holder for the server's upgrade response: the threshold versions, the current server
 * version, a version id, the upgrade url and the change log.
 */
package com.vallenix.android.business.upgrade;

import com.vallenix.android.common.data.BaseData;

import unnamed.UrlUtils;

public class VersionInfo extends BaseData {
    /**
     * Shared default with every field unset, returned by the upgrade fallback when no cached info
     * exists.
     */
    public static VersionInfo EMPTY = new VersionInfo();
    public String minVersion;
    public String warnVersion;
    // upgrade url
    private String url;
    // change log
    private String changeLog;
    //current service version
    public String currentVersion;
    //version ID
    public long versionId;

    public String getChangeLog() {
        return changeLog;
    }

    public void setChangeLog(String changeLog) {
        this.changeLog = changeLog;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        // Returns the stored url after passing it through UrlUtils.normalize, not the raw value.
        return UrlUtils.normalize(this.url);
    }
}
