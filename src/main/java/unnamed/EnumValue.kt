package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

/** The Int an enum constant stands for in JSON; enums whose constructor property has it are read and written by it. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class EnumValue {
    /** Moshi adapters for such enums; an unknown value reads as null. */
    object Factory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: com.squareup.moshi.Moshi): JsonAdapter<*>? {
            val raw = Types.getRawType(type)
            val field = raw.takeIf { it.isEnum }?.declaredFields?.firstOrNull { it.isAnnotationPresent(EnumValue::class.java) }
                ?: return null
            field.isAccessible = true
            val values = raw.enumConstants!!.associateBy { field.getInt(it) }
            return object : JsonAdapter<Any>() {
                override fun fromJson(reader: JsonReader): Any? =
                    if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else values[reader.nextInt()]

                override fun toJson(writer: JsonWriter, value: Any?) {
                    if (value == null) writer.nullValue() else writer.value(field.getInt(value))
                }
            }.nullSafe()
        }
    }
}
