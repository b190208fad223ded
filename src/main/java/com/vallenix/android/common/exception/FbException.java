/*
 * IOException subtype that keeps its cause in its own field and returns it from getCause. The
 * single-argument Throwable constructor also builds a readable message from that cause.
 */
package com.vallenix.android.common.exception;

import java.io.IOException;

public class FbException extends IOException {
    private static final long serialVersionUID = 817530991335274094L;

    /**
     * Holds the cause; it stays null for the no-argument and message-only constructors.
     */
    private Throwable cause;

    public FbException() {
    }

    public FbException(String detailMessage, Throwable cause) {
        this(detailMessage);
        this.cause = cause;
    }

    public FbException(String detailMessage) {
        super(detailMessage);
    }

    public FbException(Throwable cause) {
        // The message is the cause's text form, for example "cause=java.io.EOFException"; a null
        // cause gives "cause=null".
        this("cause=" + cause);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
