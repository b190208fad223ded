// Stand-in for Glide (com.bumptech.glide), which no registry here serves: only the members the app calls.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
