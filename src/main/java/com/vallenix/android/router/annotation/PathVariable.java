package com.vallenix.android.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 路由注解@PathVariable 对应路由path中的变量：
 * @Route(value = "/product/{productId}/info")
 * ProductActivity {
 *     @PathVariable
 *     protected String productId;
 * }
 * 路径 "/product/207/info" 对应的productId 为207
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface PathVariable {
}
