/*
 * Internal error for a missing response body or missing data, kept apart from HTTP errors. The
 * factories set only the message, so code keeps its default of -1.
 */
package com.vallenix.android.retrofit.exception

/**
 * 这个类申明了两个错误内容
 * 1.数据包错位(返回body为空)
 * 2.数据内容为空(返回data为空)
 *
 * 注意:这是内部错误,不代表是http错位.
 */
open class ApiRspContentException @JvmOverloads constructor(
    @JvmField val code: Int = -1,
    val msg: String = "",
    cause: Throwable? = null
) :Exception(msg, cause){

    /**
     * Shows only the message, not the code or the cause.
     */
    override fun toString(): String = "ApiRspContentException{message='$message'}"

    companion object {
        fun create(msg: String): ApiRspContentException{
            return ApiRspContentException(msg = msg)
        }

        fun createPacketError() :ApiRspContentException{
            return create("返回数据包错误")
        }


        fun createDataError() :ApiRspContentException{
            return create("返回数据错误")
        }
    }
}
