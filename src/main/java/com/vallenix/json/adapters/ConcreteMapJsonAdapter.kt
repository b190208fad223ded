/*
 * Serializes java.util.Map implementations as JSON objects, using key and value adapters that
 * Moshi looks up for the map's resolved type arguments. FACTORY accepts unannotated map types
 * other than the Map interface itself. getMapKeyAndValueTypes works out the key and value types,
 * and newHashMapAdapter builds an adapter whose newMap picks TreeMap, LinkedHashMap or HashMap
 * from the requested raw type. Keys go through the reader's and writer's name/value promotion, so
 * key adapters for types other than String can read and write member names.
 */
package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Properties
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

abstract class ConcreteMapJsonAdapter<K, V> constructor(
    moshi: Moshi,
    keyType: Type,
    valueType: Type
) : JsonAdapter<Map<K, V>>() {
    private val keyAdapter: JsonAdapter<K> = moshi.adapter(keyType)
    private val valueAdapter: JsonAdapter<V> = moshi.adapter(valueType)

    /**
     * Called at the start of every fromJson, so each decode fills a fresh map.
     */
    abstract fun newMap(): MutableMap<K, V>

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Map<K, V> {
        val result = newMap()
        reader.beginObject()
        while (reader.hasNext()) {
            // Lets keyAdapter read the member name as a value; an Int key adapter, for example,
            // reads the name "5" as 5.
            reader.promoteNameToValue()
            val name: K? = keyAdapter.fromJson(reader)
            val value: V? = valueAdapter.fromJson(reader)
            // A null key skips the put, so that member's value is read and then dropped.
            val replaced: V? = name?.let { result.put(it, value as V) }
            // A repeated key whose earlier value was non-null aborts the read: {"a":1,"a":2}
            // throws and names both 1 and 2. If the earlier value was null, the later value
            // replaces it silently.
            if (replaced != null) {
                throw JsonDataException("Map key '$name' has multiple values at path ${reader.path}: $replaced and $value")
            }
        }
        reader.endObject()
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, map: Map<K, V>?) {
        writer.beginObject()
        // A null map that reaches this point unwrapped throws here; FACTORY's adapters are wrapped
        // by nullSafe, which writes null before this method is called.
        for (entry in map!!.entries) {
            val key: K? = entry.key
            val value: V? = entry.value
            if (key == null) {
                throw JsonDataException("Map key is null at ${writer.path}")
            }
            // Turns the next value that keyAdapter writes into the member name, so every key ends
            // up as a JSON string.
            writer.promoteValueToName()
            keyAdapter.toJson(writer, key)
            valueAdapter.toJson(writer, value)
        }
        writer.endObject()
    }

    override fun toString(): String {
        return "JsonAdapter($keyAdapter=$valueAdapter)"
    }

    companion object {
        val FACTORY: JsonAdapter.Factory = JsonAdapter.Factory lambda@{ type, annotations, moshi ->
            if (annotations.isNotEmpty()) return@lambda null
            val rawType: Class<*> = Types.getRawType(type)
            return@lambda when {
                // Accepts concrete Map classes and subinterfaces such as SortedMap, but returns
                // null for the Map interface itself.
                java.util.Map::class.java.isAssignableFrom(rawType) && rawType != java.util.Map::class.java -> newHashMapAdapter<Any, Any>(type, moshi).nullSafe()
                else -> null
            }
        }

        private fun getSupertype(
            context: Type,
            contextRawType: Class<*>,
            supertype: Class<*>
        ): Type {
            // Throws IllegalArgumentException when contextRawType does not implement supertype;
            // FACTORY's assignability check keeps this condition true.
            require(supertype.isAssignableFrom(contextRawType))
            return Util.resolve(context, contextRawType, Util.getGenericSupertype(context, contextRawType, supertype))
        }

        private fun getMapKeyAndValueTypes(context: Type, contextRawType: Class<*>): Array<out Type> {
            // Properties holds String keys and String values.
            if (context === Properties::class.java) {
                return arrayOf(String::class.java, String::class.java)
            }
            val mapType: Type = getSupertype(context, contextRawType, java.util.Map::class.java)
            if (mapType is ParameterizedType) {
                // Arguments come in key-then-value order, which the destructuring in
                // newHashMapAdapter relies on.
                return mapType.actualTypeArguments
            }
            // A raw map class has a non-parameterized Map supertype, so both the key and value
            // types fall back to Object.
            return arrayOf(Object::class.java, Object::class.java)
        }

        private fun <K, V> newHashMapAdapter(
            type: Type,
            moshi: Moshi
        ): JsonAdapter<Map<K, V>> {
            val (keyType: Type, valueType: Type) = getMapKeyAndValueTypes(
                type,
                Types.getRawType(type)
            )
            return object : ConcreteMapJsonAdapter<K, V>(moshi, keyType, valueType) {
                override fun newMap(): MutableMap<K, V> {
                    val rawType: Class<*> = Types.getRawType(type)
                    return when {
                        // A request for TreeMap or ConcurrentSkipListMap gets a TreeMap,
                        // LinkedHashMap gets a LinkedHashMap, and HashMap or any other class gets
                        // a HashMap.
                        java.util.SortedMap::class.java.isAssignableFrom(rawType) -> java.util.TreeMap()
                        java.util.LinkedHashMap::class.java.isAssignableFrom(rawType) -> java.util.LinkedHashMap()
                        else -> HashMap()
                    }
                }
            }
        }
    }
}
