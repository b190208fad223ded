/*
 * Lists non-Java exception kinds, each paired with an integer type code.
 */
package com.vallenix.android.service

/**
 * 其他异常的类型
 */
enum class ExceptionType(val buglyType: Int) {
    CSHARP(4),
    LUA(6),
    JAVASCRIPT(8)
}
