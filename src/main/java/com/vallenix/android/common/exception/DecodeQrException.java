/*
 * Checked exception that adds nothing to Exception: each of its four constructors passes the
 * message and cause on unchanged.
 */
package com.vallenix.android.common.exception;

public class DecodeQrException extends Exception {
    /**
     * Fixed serialization id; serialized instances stay compatible only while it stays the same.
     */
    private static final long serialVersionUID = 2574990950716307526L;

    public DecodeQrException() {
    }

    public DecodeQrException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DecodeQrException(String detailMessage) {
        super(detailMessage);
    }

    public DecodeQrException(Throwable throwable) {
        super(throwable);
    }
}
