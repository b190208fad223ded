// Stand-in for Glide's CenterInside transformation (see ../../../Glide.java).
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public class CenterInside implements Transformation<Bitmap> {
}
