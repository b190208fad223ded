package com.vallenix.android.business.common.exception;

import com.vallenix.android.common.exception.FbException;

/**
 * 用于标识，由于没有登录而导致的异常
 */

public class NotLoginException extends FbException {
}
