/*
 * Models a server reply envelope. It holds a numeric code, where 1 means success, plus a message,
 * a total count and a payload of type T that may arrive under either of two fields.
 */
package com.vallenix.android.retrofit.data;

import com.vallenix.android.retrofit.exception.ApiRspContentException;

public class BaseRsp<T> extends ApiStatusRsp {

    public static final int SUCC = 1;
    private int code;
    private T data;
    private T datas;
    private String msg;
    private int total;

    /**
     * Builds a reply with code 1 and no payload. The class argument only fixes T at the call site.
     */
    public static <T> BaseRsp<T> createSuccRsp(Class<T> cls) {
        BaseRsp<T> baseRsp = new BaseRsp<>();
        baseRsp.setCode(1);
        return baseRsp;
    }

    /**
     * Callers get either the payload or an exception. When the code is not 1, the exception
     * carries the reply's own code and message.
     */
    public T getDataWhenSuccess() throws ApiRspContentException {
        if (!isSuccess()) {
            throw new ApiRspContentException(getCode(), getMsg());
        }
        return getData();
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Prefers data and falls back to datas, so null comes back only when both fields are null.
     */
    public T getData() {
        T t = this.data;
        return t != null ? t : this.datas;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getTotal() {
        return this.total;
    }

    public boolean isSuccess() {
        return this.code == 1;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
