package com.vallenix.android.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 路由注解@RequestParam 绑定url中的请求参数
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface RequestParam {

    /**
     * The name of the request parameter to bind to.
     */
    String value() default "";

    /**
     * 备选的参数名
     */
    String[] alternate() default {};
}
