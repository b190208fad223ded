// Stand-in for Glide's GifDrawable resource type (see ../../../Glide.java).
package com.bumptech.glide.load.resource.gif;

public class GifDrawable {
}
