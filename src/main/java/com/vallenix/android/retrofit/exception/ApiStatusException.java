/*
 * Wraps an int status code and an optional ApiStatusRsp in an exception whose message embeds the
 * code.
 */
package com.vallenix.android.retrofit.exception;

import com.vallenix.android.retrofit.data.ApiStatusRsp;

public class ApiStatusException extends ApiException {

    private static final long serialVersionUID = 3145466835111913987L;

    private final int statusCode;
    private final ApiStatusRsp response;

    public ApiStatusException(int statusCode) {
        // Delegates with a null response, so getResponse and toString then report null.
        this(statusCode, null);
    }

    public ApiStatusException(int statusCode, ApiStatusRsp response) {
        // For code 404 the parent message is "statusCode=404"; the response only shows up in
        // toString.
        super("statusCode=" + statusCode);
        this.statusCode = statusCode;
        this.response = response;
    }

    public ApiStatusRsp getResponse() {
        return response;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "ApiStatusException{" +
                "statusCode=" + statusCode +
                ", response=" + response +
                '}';
    }
}
