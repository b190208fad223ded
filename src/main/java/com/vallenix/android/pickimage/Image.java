/*
 * Describes one picked image by its path, with an optional id, thumbnail, time and the 1-based
 * position the host assigns within the selection. Identity is the path, so list lookups such as
 * indexOf and contains match images by path.
 */
package com.vallenix.android.pickimage;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class Image implements Serializable, Comparable<Image> {
    private long id;
    private long updateTime;
    private String thumbnail;
    private String path;
    private int index;

    /**
     * Two images are equal when their paths match, whatever their id, time or index.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Image) {
            return TextUtils.equals(this.path, ((Image) obj).path);
        }

        return false;
    }

    /**
     * Sorts newest first: with times 5 and 3, the image with time 5 compares as -1 and comes
     * first.
     */
    @Override
    public int compareTo(@NonNull Image image) {
        return Long.compare(image.getUpdateTime(), getUpdateTime());
    }

    public long getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getPath() {
        return path;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public int hashCode() {
        if (path != null) {
            return path.hashCode();
        }

        return super.hashCode();
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
