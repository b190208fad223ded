/*
 * Serializes mutable collections as JSON arrays and chooses which concrete collection to fill when
 * decoding. FACTORY looks at the requested raw type and returns a null-safe adapter whose
 * newCollection makes an ArrayList, LinkedList, TreeSet or LinkedHashSet. Moshi supplies the
 * element adapter for the collection's element type. Reading adds each array element, in document
 * order, to a fresh collection, and writing walks the collection in its own iteration order.
 */
package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Type
import java.util.LinkedList
import java.util.SortedSet
import java.util.TreeSet
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * Reads and writes collections whose concrete instance is created by [newCollection].
 */
abstract class ConcreteCollectionJsonAdapter<C : MutableCollection<T>, T> private constructor(
    private val elementAdapter: JsonAdapter<T>
) : JsonAdapter<C>() {

    /**
     * Called once per fromJson call, so each decoded array gets its own empty collection.
     */
    abstract fun newCollection(): C

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): C {
        val result: C = newCollection()
        reader.beginArray()
        while (reader.hasNext()) {
            // Elements are added as they are decoded, so a LinkedHashSet or TreeSet drops
            // duplicates, and a TreeSet built without a comparator also reorders elements by
            // natural order.
            result.add(elementAdapter.fromJson(reader) as T)
        }
        reader.endArray()
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: C?) {
        writer.beginArray()
        // A null collection written without the nullSafe wrapper produces an empty array, not a
        // JSON null.
        if (value != null) {
            for (element: T in value) {
                elementAdapter.toJson(writer, element)
            }
        }
        writer.endArray()
    }

    override fun toString(): String {
        // Only elementAdapter is interpolated; ".collection()" is literal text appended after the
        // element adapter's own text.
        return "$elementAdapter.collection()"
    }

    companion object {

        val FACTORY: JsonAdapter.Factory = JsonAdapter.Factory { type, annotations, moshi ->
            val rawType = Types.getRawType(type)
            when {
                // Qualified types are declined by returning null, so Moshi moves on to its next
                // factory.
                annotations.isNotEmpty() -> null
                // The bare interfaces are declined as well, so only implementation classes or
                // subinterfaces such as SortedSet reach the checks below.
                rawType == List::class.java || rawType == Set::class.java || rawType == Collection::class.java -> null
                // LinkedList is tested before the List check because it also implements List;
                // ArrayList<String>, for example, skips this line and matches the next one.
                rawType == LinkedList::class.java -> newLinkedListAdapter<Any?>(type, moshi).nullSafe()
                MutableList::class.java.isAssignableFrom(rawType) -> newArrayListAdapter<Any?>(type, moshi).nullSafe()
                // SortedSet comes before the general Set check, so sorted set types get a TreeSet
                // rather than a LinkedHashSet.
                SortedSet::class.java.isAssignableFrom(rawType) -> newTreeSetAdapter<Any?>(type, moshi).nullSafe()
                MutableSet::class.java.isAssignableFrom(rawType) -> newLinkedHashSetAdapter<Any?>(type, moshi).nullSafe()
                // Any remaining collection type, for example ArrayDeque, falls back to an
                // ArrayList.
                MutableCollection::class.java.isAssignableFrom(rawType) -> newArrayListAdapter<Any?>(type, moshi).nullSafe()
                else -> null
            }
        }

        private fun <T> newArrayListAdapter(type: Type, moshi: Moshi): JsonAdapter<MutableCollection<T>> {
            // Resolves the element type through the Collection supertype, for example String for
            // ArrayList<String>.
            val elementType: Type? = Types.collectionElementType(type, MutableCollection::class.java)
            val elementAdapter: JsonAdapter<T> = moshi.adapter(elementType)

            return object : ConcreteCollectionJsonAdapter<MutableCollection<T>, T>(elementAdapter) {
                override fun newCollection(): MutableCollection<T> {
                    return ArrayList<T>()
                }
            }
        }

        private fun <T> newLinkedHashSetAdapter(type: Type, moshi: Moshi): JsonAdapter<MutableSet<T>> {
            val elementType: Type? = Types.collectionElementType(type, MutableCollection::class.java)
            val elementAdapter: JsonAdapter<T> = moshi.adapter(elementType)

            return object : ConcreteCollectionJsonAdapter<MutableSet<T>, T>(elementAdapter) {
                override fun newCollection(): MutableSet<T> {
                    return LinkedHashSet<T>()
                }
            }
        }

        private fun <T> newTreeSetAdapter(type: Type, moshi: Moshi): JsonAdapter<MutableSet<T>> {
            val elementType: Type? = Types.collectionElementType(type, MutableCollection::class.java)
            val elementAdapter: JsonAdapter<T> = moshi.adapter(elementType)

            return object : ConcreteCollectionJsonAdapter<MutableSet<T>, T>(elementAdapter) {
                override fun newCollection(): MutableSet<T> {
                    return TreeSet<T>()
                }
            }
        }

        private fun <T> newLinkedListAdapter(type: Type, moshi: Moshi): JsonAdapter<MutableCollection<T>> {
            val elementType: Type? = Types.collectionElementType(type, MutableCollection::class.java)
            val elementAdapter: JsonAdapter<T> = moshi.adapter(elementType)

            return object : ConcreteCollectionJsonAdapter<MutableCollection<T>, T>(elementAdapter) {
                override fun newCollection(): MutableCollection<T> {
                    return LinkedList()
                }
            }
        }
    }
}
