/*
 * Checked exception that carries a numeric routing failure code alongside either a message or a
 * wrapped cause; the public constants supply the codes, and code stays mutable after construction.
 */
package com.vallenix.android.router;

public class RouterException extends Exception{
    public static final int FAIL_ILLEGAL_URI = 10; //无效的链接
    public static final int FAIL_ROUTE_NOT_FOUND = 100;//未在路由配置表中找到
    public static final int FAIL_ACTIVITY_NOT_FOUND = 110;//Intent 没找到Activity
    public static final int FAIL_ROUTING_CLASS_INIT_FAIL = 115;//Routing实例化失败

    public int code;

    public RouterException(int code, String message) {
        super(message);
        this.code = code;
    }

    public RouterException(int code, Throwable throwable) {
        super(throwable);
        this.code = code;
    }
}
