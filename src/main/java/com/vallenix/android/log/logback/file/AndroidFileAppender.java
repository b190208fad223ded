/*
 * Rolling file appender whose log file lives in the app's log directory. getLogDir uses the
 * external files directory "log", or filesDir/log when that is null, and creates the directory if
 * it is missing. setFile rebases the configured name onto that directory, so "app.log" becomes an
 * absolute path of the form logDir/app.log.
 */
package com.vallenix.android.log.logback.file;

import android.content.Context;

import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.spi.ContextAwareBase;

import com.vallenix.android.log.logback.AndroidContext;

import java.io.File;

public class AndroidFileAppender extends RollingFileAppender {

    public static File getLogDir(ContextAwareBase contextAware) {
        Context context = AndroidContext.getInstance().getApplicationContext();
        File logDir = context.getExternalFilesDir("log");
        if (logDir == null) {
            logDir = new File(context.getFilesDir(), "log");
        }
        if (logDir.exists()) {
            return logDir;
        }

        // A failed mkdirs is only reported, and only when a context-aware caller is given. The
        // path is returned anyway.
        if (!logDir.mkdirs() && contextAware != null) {
            contextAware.addError(String.format("AndroidFileAppender mkdirs fail, %s", logDir.getPath()));
        }
        return logDir;
    }

    @Override
    public void setFile(String file) {
        super.setFile(file);

        File newDir = getLogDir(this);
        // This uses the fileName field that the parent setter just stored, so super.setFile must
        // run first.
        String newFullPath = newDir.getPath() + "/" + this.fileName;
        this.fileName = new File(newFullPath).getAbsolutePath();
    }

}
