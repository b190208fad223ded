// Stand-in for Glide's GifDrawableTransformation (see ../../../Glide.java): applies a bitmap transformation to frames.
package com.bumptech.glide.load.resource.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public class GifDrawableTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> wrapped;

    public GifDrawableTransformation(Transformation<Bitmap> wrapped) {
        this.wrapped = wrapped;
    }
}
