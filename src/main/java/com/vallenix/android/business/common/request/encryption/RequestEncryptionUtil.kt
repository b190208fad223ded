/*
 * Signs outgoing OkHttp requests whose first ZJSignFlag header value is "true". The JSON body's
 * string fields, a timestamp and the user id are sorted by key, their values are joined and hashed
 * with MD5, and the timestamp and hash are added as headers. Requests without the flag, or whose
 * signing throws, are returned unchanged.
 */
package com.vallenix.android.business.common.request.encryption

import java.io.ByteArrayOutputStream
import java.util.TreeMap
import okhttp3.Request
import com.blankj.utilcode.util.EncryptUtils
import okio.buffer
import okio.sink
import unnamed.JsonUtils
import unnamed.UserManager

class RequestEncryptionUtil {

    companion object {

        /**
         * 请求加密
         */
        @JvmStatic
        fun encryptRequest(request: Request): Request {
            return encryptionRequest(request)
        }

        /**
         * http 请求数据加签
         */
        fun encryptionRequest(request: Request): Request {
            return try {
                val headerValues = request.headers("ZJSignFlag")
                var signNewRequest: Request = request
                if (headerValues.isNotEmpty() && "true" == headerValues[0]) {
                    // Plain String order compares UTF-16 units, so uppercase keys sort before
                    // lowercase ones: "Zed" comes before "age".
                    val comparator: kotlin.Comparator<String> = Comparator { o1, o2 -> o1.compareTo(o2) }
                    val resultMap = TreeMap<String, String>(comparator)
                    request.body?.let { requestBody ->
                        val out = ByteArrayOutputStream()
                        val bufferedSink = out.sink().buffer()
                        // Writes the body into an in-memory buffer so its JSON can be read while
                        // the request keeps its own body.
                        requestBody.writeTo(bufferedSink)
                        bufferedSink.flush()
                        val json = out.toString()
                        val map = JsonUtils.fromJson<Map<String, String>>(
                            json,
                            HashMap::class.java,
                            String::class.java,
                            String::class.java
                        ) as HashMap<*, *>?
                        map?.let {
                            it.entries.forEach { entry ->
                                resultMap[entry.key as String] = entry.value as String
                            }
                        }
                    }
                    val timestamp = System.currentTimeMillis().toString()
                    // These are set after the body fields, so body keys named timestamp or userid
                    // are overwritten; userid is 0 when there is no user.
                    resultMap["timestamp"] = timestamp
                    resultMap["userid"] = (UserManager.getUser()?.id ?: 0).toString()
                    val sb = StringBuilder()
                    // Only values are joined, in key order, with no separators: body
                    // {"b":"2","a":"1"}, timestamp 1000 and userid 5 give "1210005".
                    resultMap.entries.forEach { entry ->
                        sb.append(entry.value)
                    }
                    val signStr = EncryptUtils.encryptMD5ToString(sb.toString())
                    // addHeader appends, leaving any existing headers with these names in place.
                    val newRequestBuilder = request
                        .newBuilder()
                        .addHeader("timestamp", timestamp)
                        .addHeader("zjSign", signStr)
                    signNewRequest = newRequestBuilder.build()
                }
                signNewRequest
            } catch (e: Exception) {
                // Any exception, such as a non-String value failing its cast, falls back to the
                // original unsigned request.
                request
            }
        }
    }
}
