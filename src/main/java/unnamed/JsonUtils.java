package unnamed;

import androidx.annotation.Nullable;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * JSON to and from objects through the app's Moshi ({@link com.vallenix.android.json.JsonMapper} sets it up);
 * failures are told to the error reporter and give null.
 */
public class JsonUtils {

    public interface ErrorReporter {
        void report(String tag, Map<String, String> params, String message);
    }

    private static volatile Moshi moshi;
    private static ErrorReporter errorReporter;

    public static void setMoshi(Moshi value) {
        moshi = value;
    }

    public static Moshi getMoshi() {
        Moshi current = moshi;
        return current != null ? current : MoshiProvider.defaultMoshi();
    }

    public static void setErrorReporter(ErrorReporter reporter) {
        errorReporter = reporter;
    }

    public static String toJson(Object value) {
        if (value == null) {
            return null;
        }
        try {
            return getMoshi().adapter(Object.class).toJson(value);
        } catch (Exception e) {
            reportError("json.toJson", value.getClass().getName(), e);
            return null;
        }
    }

    @Nullable
    public static <T> T fromJson(String json, Class<T> cls) {
        return fromJson(json, (Type) cls);
    }

    @Nullable
    public static <T> T fromJson(String json, Class<?> raw, Type... typeArgs) {
        return fromJson(json, typeArgs.length == 0 ? raw : Types.newParameterizedType(raw, typeArgs));
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return (T) getMoshi().adapter(type).fromJson(json);
        } catch (Exception e) {
            reportError("json.fromJson", type.toString(), e);
            return null;
        }
    }

    private static void reportError(String tag, String type, Exception e) {
        ErrorReporter reporter = errorReporter;
        if (reporter != null) {
            Map<String, String> params = new HashMap<>();
            params.put("type", type);
            reporter.report(tag, params, String.valueOf(e));
        }
    }
}
