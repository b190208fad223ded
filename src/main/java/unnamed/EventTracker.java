package unnamed;

import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点事件：每次取得一个新的事件构造器，带上属性后经神策 SDK 上报。
 */
public class EventTracker {
    private final JSONObject properties = new JSONObject();

    public static EventTracker get() {
        return new EventTracker();
    }

    public EventTracker param(String name, Object value) {
        try {
            properties.put(name, value);
        } catch (JSONException e) {
            AppLogger.logger.warn("event param {}", name, e);
        }
        return this;
    }

    public void track(String eventName) {
        Log.d("EventTracker", eventName + " " + properties);
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }
}
