/*
 * Turns an HTTP error body into a message and a path by reading the text as UTF-8 JSON.
 */
package com.vallenix.android.retrofit.data;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import okhttp3.ResponseBody;

import com.blankj.utilcode.util.ObjectUtils;
import unnamed.JsonUtils;

public class TikuErrorRsp implements Serializable {
    private String message;

    private String msg;
    public String path;

    @Nullable
    public static TikuErrorRsp parse(ResponseBody responseBody) {
        if (responseBody == null) {
            return null;
        }
        try {
            // Reads a copy of the buffered body so the original stays consumable
            String json = responseBody.source().getBuffer().clone().readString(StandardCharsets.UTF_8);
            return JsonUtils.fromJson(json, TikuErrorRsp.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses msg when it is non-empty and otherwise message, which may itself be null.
     */
    public String getMessage() {
        return ObjectUtils.isNotEmpty(msg) ? msg : message;
    }
}
