/*
 * Groups Image entries under a name and tracks the newest image time, so albums can sort newest
 * first. It is Serializable so it can travel in a Bundle, which is how the picker hands one to the
 * grid fragment.
 */
package com.vallenix.android.pickimage;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import com.blankj.utilcode.util.ObjectUtils;

class Album implements Serializable, Comparable<Album> {
    private long updateTime;
    private String name;
    private List<Image> images = new LinkedList<>();

    public Album() {}

    /**
     * Recreates the list if setImages left it null, then raises updateTime when this image is
     * newer. setImages does not recompute updateTime.
     */
    public void addImage(Image image) {
        if (images == null) {
            images = new LinkedList<>();
        }

        images.add(image);
        if (image.getUpdateTime() > updateTime) {
            updateTime = image.getUpdateTime();
        }
    }

    public String getCover() {
        if (ObjectUtils.isEmpty(images)) {
            return null;
        }

        return images.get(0).getPath();
    }

    public List<Image> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(@NonNull Album album) {
        return Long.compare(album.getUpdateTime(), getUpdateTime());
    }
}
