package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Finds a service's implementation by its interface; the app registers them at start. */
public class ServiceRegistry {

    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> type, T implementation) {
        services.put(type, implementation);
    }

    public static <T> T get(Class<T> type) {
        return type.cast(services.get(type));
    }
}
