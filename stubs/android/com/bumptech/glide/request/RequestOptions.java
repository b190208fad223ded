// Stand-in for Glide's RequestOptions (see ../Glide.java): only the members the app calls. The placeholder shows
// while loading, the error image when there is nothing to load; the rest is recorded, not applied.
package com.bumptech.glide.request;

public class RequestOptions {
    public boolean skipMemoryCache;
    public boolean circleCrop;
    public int placeholder;
    public int error;

    public RequestOptions skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }

    public RequestOptions circleCrop() {
        circleCrop = true;
        return this;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        error = resourceId;
        return this;
    }
}
