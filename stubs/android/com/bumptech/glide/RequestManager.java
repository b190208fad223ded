// Stand-in for Glide's RequestManager (see Glide.java): starts a request for a model.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class RequestManager {
    final Context context;
    final Class<?> as;

    RequestManager(Context context) {
        this(context, Drawable.class);
    }

    private RequestManager(Context context, Class<?> as) {
        this.context = context;
        this.as = as;
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(this, model);
    }

    /** The next load hands a Bitmap to its target. */
    public RequestManager asBitmap() {
        return new RequestManager(context, Bitmap.class);
    }

    /** The next load hands the File to its target, as downloadOnly does. */
    public RequestManager asFile() {
        return downloadOnly();
    }

    /** The next load hands the downloaded File to its target. */
    public RequestManager downloadOnly() {
        return new RequestManager(context, File.class);
    }
}
