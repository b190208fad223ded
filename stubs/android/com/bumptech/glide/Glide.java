// Stand-in for Glide (com.bumptech.glide), which no registry here serves: only the members the app calls.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

public final class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }
}
