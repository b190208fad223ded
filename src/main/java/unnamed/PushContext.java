package unnamed;

import com.blankj.utilcode.util.DeviceUtils;

/** The push context: the id this device is known by to the push server (the device id, else utilcode's unique one). */
public class PushContext {
    private static final PushContext instance = new PushContext();

    public static PushContext getInstance() {
        return instance;
    }

    public String getId() {
        String id = DeviceInfo.getInstance().getDeviceId();
        return id == null || id.isEmpty() ? DeviceUtils.getUniqueDeviceId() : id;
    }
}
