// Stand-in for Glide's Transformation (see ../Glide.java).
package com.bumptech.glide.load;

public interface Transformation<T> {
}
