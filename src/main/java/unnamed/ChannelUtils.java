package unnamed;

import android.content.Context;

import com.vallenix.android.common.walle.SigningBlockReader;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * 渠道号：Walle 写在 APK Signing Block 中 id 0x71777777 下的 JSON 的 "channel"。
 */
public class ChannelUtils {
    public static String getChannel(Context context) {
        String payload = SigningBlockReader.readPayloadString(new File(context.getApplicationInfo().sourceDir), 0x71777777);
        if (payload == null) {
            return null;
        }
        try {
            return new JSONObject(payload).optString("channel", null);
        } catch (JSONException e) {
            return null;
        }
    }
}
