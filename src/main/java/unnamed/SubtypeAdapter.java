package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The subtype table of a polymorphic JSON type: the key that carries the label, and the class of each label. */
public class SubtypeAdapter {
    public final String labelKey;
    public final Map<String, Class<?>> subtypes = new LinkedHashMap<>();

    public SubtypeAdapter(String labelKey) {
        this.labelKey = labelKey;
    }
}
