/*
 * Lets an OkHttp Cookie pass through Java serialization. writeObject stores its fields one by one,
 * readObject builds a new Cookie into clientCookie, and getCookie prefers that rebuilt cookie over
 * the constructor's.
 */
package com.vallenix.android.network.cookie;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

class SerializableCookie implements Serializable {

    private static final long serialVersionUID = 6374381828722046732L;
    /**
     * Transient because fields are written by hand; deserialization skips the constructor, so this
     * stays null on a read instance.
     */
    private transient final Cookie cookie;
    private transient Cookie clientCookie;

    public SerializableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    /**
     * After deserialization this returns the rebuilt clientCookie, otherwise the constructor's
     * cookie.
     */
    public Cookie getCookie() {
        Cookie bestCookie = cookie;
        if (clientCookie != null) {
            bestCookie = clientCookie;
        }
        return bestCookie;
    }

    /**
     * This write order is the stream format, and readObject must read in the same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        // Defaults to false, so a stream that ends after secure still yields a cookie.
        boolean httpOnly = false;
        boolean hostOnly = false;
        try {
            httpOnly = in.readBoolean();
            hostOnly = in.readBoolean();
        } catch (EOFException e) {
            // stored before the flags were kept: read as it was then
        }

        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt)
                .path(path);
        // With hostOnly set, the rebuilt cookie matches only that exact host, not its subdomains.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        if (secure) {
            builder = builder.secure();
        }
        if (httpOnly) {
            builder = builder.httpOnly();
        }
        clientCookie = builder.build();
    }
}
