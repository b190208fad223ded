/*
 * Reads and writes UserVipQuota JSON by hand. fromJson loops over keys and assigns locals by
 * option index. It delegates the quotas array to a list adapter, which handles each element as a
 * Quota. Every scalar key is optional, but quotas must appear with a value before the user object
 * is built. toJson writes the five keys in a fixed order.
 */
package com.fenronia.android.gongwen.common.vip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UserVipQuotaJsonAdapter(moshi: Moshi) : JsonAdapter<UserVipQuota>() {

    private val options = JsonReader.Options.of("trial", "expireTime", "expired", "userId", "quotas")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "trial")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "expireTime")

    /**
     * Types.newParameterizedType builds the List<Quota> type, so Moshi returns a list adapter that
     * decodes each element as a Quota.
     */
    private val listOfQuotaAdapter = moshi.adapter<List<UserVipQuota.Quota>>(
        Types.newParameterizedType(
            List::class.java, UserVipQuota.Quota::class.java
        ), emptySet(), "quotas"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"UserVipQuota"})"

    override fun fromJson(reader: JsonReader): UserVipQuota {
        // The scalars start at false or 0 when their keys are absent. quotas starts as null so
        // that a missing array can be detected after the loop.
        var trial: Boolean = false
        var expireTime: Long = 0L
        var expired: Boolean = false
        var userId: Long = 0L
        var quotas: List<UserVipQuota.Quota>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> trial = booleanAdapter.fromJson(reader) ?: trial
                1 -> expireTime = longAdapter.fromJson(reader) ?: expireTime
                2 -> expired = booleanAdapter.fromJson(reader) ?: expired
                3 -> userId = longAdapter.fromJson(reader) ?: userId
                // a null value keeps an earlier list and fails only when none was read yet
                4 -> quotas = listOfQuotaAdapter.fromJson(reader)
                    ?: quotas
                    ?: throw Util.unexpectedNull("quotas", "quotas", reader)
                -1 -> {
                    // An unknown key and its entire value are consumed, so parsing continues at
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Only a missing quotas key is fatal. For example, {"quotas":[]} succeeds with userId 0
        // and expired false, while {"trial":true} throws missingProperty.
        return UserVipQuota(trial, expireTime, expired, userId,
                quotas = quotas ?: throw Util.missingProperty("quotas", "quotas", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value: UserVipQuota?) {
        // A null value throws instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trial")
        booleanAdapter.toJson(writer, value.trial)
        writer.name("expireTime")
        longAdapter.toJson(writer, value.expireTime)
        writer.name("expired")
        booleanAdapter.toJson(writer, value.expired)
        writer.name("userId")
        longAdapter.toJson(writer, value.userId)
        writer.name("quotas")
        listOfQuotaAdapter.toJson(writer, value.quotas)
        writer.endObject()
    }
}
