/*
 * Snapshot of the device's build properties plus app version, SDK level, network type and IP
 * address, serialized through the inherited writeJson. Every value is a public final instance
 * field, so each object built through build() reads the network type and IP at the moment it is
 * created, while the Build values are the same for every instance.
 */
package com.vallenix.android.common.data;

import android.os.Build;

import com.vallenix.android.common.FbAppConfig;

import java.util.Date;

import unnamed.DeviceInfo;

public class PhoneInfo extends BaseData {
    public final String BOARD = Build.BOARD;
    public final String BOOTLOADER = Build.BOOTLOADER;
    public final String BRAND = Build.BRAND;
    public final String CPU_ABI = Build.CPU_ABI;
    public final String CPU_ABI2 = Build.CPU_ABI2;
    public final String DEVICE = Build.DEVICE;
    public final String DISPLAY = Build.DISPLAY;
    public final String FINGERPRINT = Build.FINGERPRINT;
    public final String HARDWARE = Build.HARDWARE;
    public final String HOST = Build.HOST;
    public final String ID = Build.ID;
    public final String MANUFACTURER = Build.MANUFACTURER;
    public final String MODEL = Build.MODEL;
    public final String PRODUCT = Build.PRODUCT;
    public final String RADIO = Build.RADIO;
    public final String TAGS = Build.TAGS;
    /**
     * Build.TIME is a millisecond timestamp; it is wrapped in a Date and rendered as a GMT text
     * string rather than stored as a number.
     */
    public final String TIME = new Date(Build.TIME).toGMTString();
    public final String TYPE = Build.TYPE;
    public final String USER = Build.USER;
    /**
     * App and device details come from shared singletons, so their getInstance calls must work
     * before any PhoneInfo is built.
     */
    public final String VERSION = FbAppConfig.getInstance().getVersionName();
    /**
     * The SDK level is turned into text so every field serializes as a string.
     */
    public final String SDK = String.valueOf(DeviceInfo.getInstance().getSdkVersion());
    public final String NETWORK = DeviceInfo.getInstance().getNetworkType();
    public final String IP = DeviceInfo.getInstance().getIpAddress();

    /**
     * The private constructor leaves build() as the only way to create an instance.
     */
    private PhoneInfo() {}

    public static PhoneInfo build() {
        return new PhoneInfo();
    }

}
