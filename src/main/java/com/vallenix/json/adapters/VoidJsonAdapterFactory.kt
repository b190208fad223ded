/*
 * Supplies one adapter class for Void, Kotlin Unit and any type whose raw type is Object. For Void
 * and Unit, decoding skips the value and builds an instance by reflection; for Object, it returns
 * Moshi's generic tree of maps, lists and primitives. Encoding writes null for Void and Unit and
 * an empty object for a bare Object. Every other value is handed to Moshi's adapter for its
 * runtime class.
 */
package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * Provides adapters for Void, Unit and Object types.
 */
class VoidJsonAdapterFactory : JsonAdapter.Factory {
    class VoidJsonAdapter(
        private val moshi: Moshi,
        private val type: Type
    ) : JsonAdapter<Any>() {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader): Any? {
            // A JSON null decodes to null for all three kinds of type before any other branch
            // runs.
            return if (reader.peek() === JsonReader.Token.NULL)
                reader.nextNull<Any>()
            else if (type == Void::class.java) {
                reader.skipValue()
                val constructor: Constructor<Void?> = Void::class.java.getDeclaredConstructor()
                // Neither class has a public constructor, so access is forced before newInstance
                // is called.
                constructor.setAccessible(true)
                constructor.newInstance()
            } else if (type == Unit::class.java) {
                reader.skipValue()
                val constructor: Constructor<Unit?> = Unit::class.java.getDeclaredConstructor()
                constructor.setAccessible(true)
                constructor.newInstance()
            } else
                reader.readJsonValue()
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, value: Any?) {
            when {
                value == null ->
                    writer.nullValue()
                // Every branch below runs only after the null branch, so value.javaClass is safe
                // to read.
                value.javaClass == Void::class.java ->
                    writer.nullValue()

                // Checks the adapter's declared type rather than the value, so a Unit adapter
                // writes null whatever it is given.
                type == Unit::class.java ->
                    writer.nullValue()

                // When this factory is installed, delegating a bare Object would resolve back to
                // this same adapter, so it is written as {} directly.
                value.javaClass == Any::class.java -> {
                    writer.beginObject()
                    writer.endObject()
                }
                else ->
                    moshi.adapter<Any>(value.javaClass).toJson(writer, value)
            }
        }

    }

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return when {
            type == Void::class.java ->
                VoidJsonAdapter(moshi, type)
            type == Unit::class.java ->
                VoidJsonAdapter(moshi, type)
            // Covers Object itself and anything whose raw type is Object; Void and Unit must match
            // exactly.
            Types.getRawType(type) == Any::class.java ->
                VoidJsonAdapter(moshi, type)
            else ->
                null
        }
    }
}
