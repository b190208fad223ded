/*
 * Wraps a failure as an IOException that keeps its own cause field. When that cause is a Retrofit
 * HttpException, its HTTP status can be read back.
 */
package com.vallenix.android.retrofit.exception;

import java.io.IOException;

import retrofit2.HttpException;

@Deprecated
public class ApiException extends IOException {
    private static final long serialVersionUID = -6206807135350368619L;

    private Throwable cause;

    public ApiException() {
    }

    /**
     * Returns -1 when the cause is null or not an HttpException. For example, a wrapped 404 yields
     * 404.
     */
    public int getHttpCode() {
        if (this.cause instanceof HttpException) {
            return ((HttpException) this.cause).code();
        }
        return -1;
    }

    public ApiException(String message, Throwable cause) {
        this(message);
        this.cause = cause;
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        // The message embeds the cause's string form, prefixed with "cause=".
        this("cause=" + cause);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    @Override
    public String toString() {
        return super.toString() + " \ncause is " + this.cause;
    }
}
