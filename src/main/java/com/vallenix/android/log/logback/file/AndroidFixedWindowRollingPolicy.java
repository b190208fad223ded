/*
 * Fixed-window rolling policy whose file name pattern is rebased onto AndroidFileAppender's log
 * directory as an absolute path.
 */
package com.vallenix.android.log.logback.file;

import ch.qos.logback.core.rolling.FixedWindowRollingPolicy;

import java.io.File;

public class AndroidFixedWindowRollingPolicy extends FixedWindowRollingPolicy {

    @Override
    public void setFileNamePattern(String fnp) {
        File logDir = AndroidFileAppender.getLogDir(this);
        // This assigns the inherited field directly instead of calling super, so the pattern must
        // already be relative.
        fileNamePatternStr = new File(logDir.getPath() + "/" + fnp).getAbsolutePath();
    }
}
