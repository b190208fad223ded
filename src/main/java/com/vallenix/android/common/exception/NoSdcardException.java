/*
 * FbException with the fixed message "No sdcard!" and no cause.
 */
package com.vallenix.android.common.exception;

public class NoSdcardException extends FbException {

    public NoSdcardException() {
        super("No sdcard!");
    }
}
