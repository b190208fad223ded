/*
 * Serializable value holding a source URL, a name, a time and an extra string, all final and set
 * once by the constructor.
 */
package com.vallenix.android.downloader;

import java.io.Serializable;

public class FileMeta implements Serializable{
    public final String sourceUrl;
    public final String name;
    public final long time;
    public final String extra;

    public FileMeta(String sourceUrl, String name, long time, String extra) {
        this.sourceUrl = sourceUrl;
        this.name = name;
        this.time = time;
        this.extra = extra;
    }
}
