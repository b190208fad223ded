/*
 * Process-wide holder for an Android Context, created lazily on first getInstance under a class
 * lock. The context stays null until setApplicationContext runs, so any reader needs that call to
 * come first.
 */
package com.vallenix.android.log.logback;

import android.content.Context;

public class AndroidContext {

    private AndroidContext(){}

    private Context applicationContext;

    private static AndroidContext instance;

    public static AndroidContext getInstance() {
        if (instance == null) {
            synchronized (AndroidContext.class) {
                if (instance == null) {
                    instance = new AndroidContext();
                }
            }
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
