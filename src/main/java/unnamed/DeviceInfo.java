package unnamed;

import android.os.Build;

import com.blankj.utilcode.util.NetworkUtils;

/** The device's id (kept in CommonPrefs), SDK level, network type and IP address. */
public class DeviceInfo {

    private static final DeviceInfo instance = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return instance;
    }

    public String getDeviceId() {
        return CommonPrefs.getInstance().getDeviceId();
    }

    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public String getNetworkType() {
        return NetworkUtils.getNetworkType().name();
    }

    public String getIpAddress() {
        return NetworkUtils.getIPAddress(true);
    }
}
