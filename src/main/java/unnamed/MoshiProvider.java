package unnamed;

import com.squareup.moshi.Moshi;
import com.vallenix.json.adapters.ConcreteCollectionJsonAdapter;
import com.vallenix.json.adapters.ConcreteMapJsonAdapter;
import com.vallenix.json.adapters.JSONObjectAdapter;
import com.vallenix.json.adapters.VoidJsonAdapterFactory;

import org.json.JSONObject;

/** The base Moshi (the com.vallenix.json.adapters) and the configured one that JsonMapper builds from it. */
public class MoshiProvider {

    private static Moshi defaultMoshi;

    public static synchronized Moshi defaultMoshi() {
        if (defaultMoshi == null) {
            defaultMoshi = new Moshi.Builder()
                    .add(new VoidJsonAdapterFactory())
                    .add(EnumValue.Factory.INSTANCE)
                    .add(ConcreteCollectionJsonAdapter.Companion.getFACTORY())
                    .add(ConcreteMapJsonAdapter.Companion.getFACTORY())
                    .add(JSONObject.class, JSONObjectAdapter.INSTANCE)
                    .build();
        }
        return defaultMoshi;
    }

    public static Moshi get() {
        return JsonUtils.getMoshi();
    }
}
