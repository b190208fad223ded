package com.vallenix.android.common.util;

/**
 * 字符类型
 */
public enum CharType {
    /**
     * 字母
     */
    LETTER,

    /**
     * 阿拉伯数字
     */
    DIGIT,

    /**
     * 中文
     */
    CHINESE,

    /**
     * 其他
     */
    OTHER
}
