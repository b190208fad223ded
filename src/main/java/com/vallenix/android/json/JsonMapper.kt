/*
 * Builds the shared Moshi from MoshiProvider's default, every factory in adapterFactories, and a
 * final factory that only logs a warning for concrete collection types. It then installs that
 * Moshi into JsonUtils together with an error reporter that logs through AppLogger. init sets up
 * Utils with the Application before building. Factories must be in adapterFactories before init or
 * createMoshi runs, because only the list's contents at build time are copied into the builder.
 */
package com.vallenix.android.json

import android.app.Application
import android.util.Log

import com.vallenix.android.log.logback.ExternalMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.blankj.utilcode.util.Utils

import java.lang.reflect.Type

import unnamed.AppLogger
import unnamed.JsonUtils
import unnamed.MoshiProvider

class JsonMapper {

    companion object {

        @JvmField
        val instance = JsonMapper()

        @JvmField
        val adapterFactories = mutableListOf<JsonAdapter.Factory>()

        @JvmStatic
        fun init(application: Application) {
            Utils.init(application)
            createMoshi()
        }

        @JvmStatic
        fun createMoshi(): Moshi {
            val builder = MoshiProvider.defaultMoshi().newBuilder()
            adapterFactories.forEach {
                builder.add(it)
            }
            val moshi = builder
                .add(JsonAdapter.Factory { type, annotations, moshi -> checkConcreteCollection(type, annotations, moshi) })
                .build()
            JsonUtils.setMoshi(moshi)
            // Errors that JsonUtils reports are logged at error level, with a marker built from
            // the given tag and map.
            JsonUtils.setErrorReporter { tag: String, map: Map<String, String>, message: String ->
                AppLogger.logger.error(ExternalMarker.create(tag, map), message)
            }
            return moshi
        }

        // Only warns about concrete collection types; returns null so other factories handle the type
        @JvmStatic
        fun checkConcreteCollection(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            val listType = List::class.java
            val mapType = Map::class.java
            val setType = Set::class.java
            val rawType = Types.getRawType(type)
            // Example: ArrayList<String> has raw type ArrayList, which is assignable to List but
            // is not List itself, so it logs. List<String> has raw type List and passes silently.
            if (listType.isAssignableFrom(rawType) && rawType != listType ||
                setType.isAssignableFrom(rawType) && rawType != setType ||
                mapType.isAssignableFrom(rawType) && rawType != mapType
            ) {
                Log.e("Json", "$type 集合类型使用接口（List、Set、Map），不应该是具体的实现类")
            }
            return null
        }
    }

}
