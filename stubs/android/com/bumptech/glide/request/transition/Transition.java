// Stand-in for Glide's Transition (see Glide.java): the stand-in runs none.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
