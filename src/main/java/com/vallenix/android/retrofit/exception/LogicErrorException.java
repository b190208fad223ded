/*
 * Exception that pairs an int code with its message, both held in public fields.
 */
package com.vallenix.android.retrofit.exception;

public class LogicErrorException extends Exception {
    /**
     * Stays -1 when only a message is given.
     */
    public int code = -1;

    /**
     * Holds the same text passed to the superclass, so toString can print it.
     */
    public String message;

    public LogicErrorException(String message) {
        super(message);
        this.message = message;
    }

    public LogicErrorException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public LogicErrorException(int code, String message, Throwable e) {
        // Keeps e as the cause, so stack traces chain back to the original failure.
        super(message, e);
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LogicException{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
