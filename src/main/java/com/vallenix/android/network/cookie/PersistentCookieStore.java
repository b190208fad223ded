/*
 * Keeps OkHttp cookies in memory and mirrors them in a private SharedPreferences file, behind a
 * singleton. Each cookie is Java-serialized as a SerializableCookie, hex-encoded and stored under
 * "cookie_" plus its name. A comma-joined list of names, stored under "names", tells the
 * constructor which entries to load back. Saving, clearing and expiry pruning update both the map
 * and the preferences, and reads drop expired cookies.
 */
package com.vallenix.android.network.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore {

    private static final String COOKIE_NAME_PREFIX = "cookie_";
    private static final String COOKIE_NAMES = "names";
    private static final String COOKIE_COMMON_PREF = "business.common.cookie.pref";

    public static PersistentCookieStore instance;

    /**
     * The unlocked check skips the lock once the store exists, and the second check inside the
     * lock stops two threads from each building one.
     */
    public static PersistentCookieStore getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (PersistentCookieStore.class) {
            if (instance == null) {
                instance = new PersistentCookieStore();
            }
        }
        return instance;
    }

    public final SharedPreferences prefs;
    public final ConcurrentHashMap<String, Cookie> cookies;

    public PersistentCookieStore() {
        prefs = Utils.getApp().getSharedPreferences(COOKIE_COMMON_PREF, Context.MODE_PRIVATE);
        // Load any previously stored Cookies into the store
        cookies = new ConcurrentHashMap<String, Cookie>();
        String storedCookieNames = prefs.getString(COOKIE_NAMES, null);
        if (storedCookieNames != null) {
            String[] cookieNames = TextUtils.split(storedCookieNames, ",");
            for (String name : cookieNames) {
                String encodedCookie = prefs.getString(COOKIE_NAME_PREFIX + name, null);
                if (encodedCookie != null) {
                    // Entries that fail to decode are skipped, and their preference keys stay in
                    // place.
                    Cookie decodedCookie = deserializeCookie(encodedCookie);
                    if (decodedCookie != null) {
                        // The map is keyed by cookie name alone, so cookies that share a name
                        // replace one another whatever their domain or path.
                        cookies.put(name, decodedCookie);
                    }
                }
            }

            //Remove expire Cookies
            removeExpiredCookies();
        }
    }

    public void saveCookie(Cookie cookie) {
        String name = cookie.name();
        cookies.put(name, cookie);

        SharedPreferences.Editor editor = prefs.edit();
        // The whole name list is rewritten on every save because the map may have gained a key.
        editor.putString(COOKIE_NAMES, TextUtils.join(",", ((AbstractMap<String, Cookie>) cookies).keySet()));
        editor.putString(COOKIE_NAME_PREFIX + name, serializeCookie(new SerializableCookie(cookie)));
        editor.commit();
    }

    /**
     * Writes two upper-case hex digits per byte, padding values under 16 with a zero, so bytes 10
     * and -1 become "0AFF".
     */
    public String bytesToHex(byte[] bytes) {
        StringBuffer hexBuf = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            int intValue = 0x00;
            intValue |= bytes[i] & 0xFF;
            if (intValue < 16) {
                hexBuf.append('0');
            }
            hexBuf.append(Integer.toHexString(intValue));
        }
        return hexBuf.toString().toUpperCase();
    }

    public void clearCookies() {
        SharedPreferences.Editor editor = prefs.edit();
        // Keys are removed before the map is cleared because the map supplies the names to delete.
        for (String name : ((AbstractMap<String, Cookie>) cookies).keySet()) {
            editor.remove(COOKIE_NAME_PREFIX + name);
        }
        cookies.clear();
        editor.remove(COOKIE_NAMES);
        editor.commit();
    }

    public boolean removeExpiredCookies() {
        boolean isRemoved = false;
        SharedPreferences.Editor editor = prefs.edit();
        // ConcurrentHashMap iterators tolerate the removals made inside this loop.
        for (ConcurrentHashMap.Entry<String, Cookie> entry : cookies.entrySet()) {
            String name = entry.getKey();
            Cookie value = entry.getValue();
            // Expiry is compared with the current time in milliseconds; the name list is rewritten
            // only if something was removed.
            if (value.expiresAt() < System.currentTimeMillis()) {
                cookies.remove(name);
                editor.remove(COOKIE_NAME_PREFIX + name);
                isRemoved = true;
            }
        }

        if (isRemoved) {
            editor.putString(COOKIE_NAMES, TextUtils.join(",", ((AbstractMap<String, Cookie>) cookies).keySet()));
        }
        editor.commit();
        return isRemoved;
    }

    public Cookie deserializeCookie(String encodedCookie) {
        byte[] bytes = hexToBytes(encodedCookie);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        Cookie cookie = null;
        try {

            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // Reading runs SerializableCookie.readObject, so getCookie returns the rebuilt cookie.
            // On any failure the error is printed and null is returned, which the constructor
            // skips.
            cookie = ((SerializableCookie) objectInputStream.readObject()).getCookie();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cookie;
    }

    /**
     * Reverses bytesToHex: each pair of hex digits makes one byte, so "0AFF" gives 10 and -1. The
     * string must have an even length.
     */
    public byte[] hexToBytes(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }

    public String serializeCookie(SerializableCookie cookie) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(byteArrayOutputStream);
            outputStream.writeObject(cookie);
        } catch (Exception e) {
            // A failed serialization yields null instead of hex text.
            return null;
        }
        return bytesToHex(byteArrayOutputStream.toByteArray());
    }

    @Deprecated
    public List<Cookie> getAllCookies() {
        boolean isRemoved = false;
        for (Cookie cookie : cookies.values()) {
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                isRemoved = true;
                break;
            }
        }
        if (isRemoved) {
            removeExpiredCookies();
        }
        return new ArrayList<>(cookies.values());
    }

    /**
     * A null url gives an empty list. Expired cookies are left out of the result and pruned from
     * storage afterwards; the others are kept when OkHttp's Cookie.matches accepts the url.
     */
    public List<Cookie> getCookies(HttpUrl url) {
        List<Cookie> ret = new LinkedList<>();
        if (url == null) {
            return ret;
        }

        boolean isRemoved = false;
        for (Cookie cookie : cookies.values()) {
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                isRemoved = true;
                continue;
            }
            if (cookie.matches(url)) {
                ret.add(cookie);
            }
        }
        if (isRemoved) {
            removeExpiredCookies();
        }
        return ret;
    }
}
