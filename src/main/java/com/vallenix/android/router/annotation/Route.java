/*
 * Declares route paths and a priority for a type; CLASS retention hides it from runtime
 * reflection, and paths default to one empty string.
 */
package com.vallenix.android.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface Route {
    /**
     * 配置路由路径
     */
    String[] value() default {"",};

    /**
     * 路由优先级
     */
    int priority() default Integer.MAX_VALUE;
}
