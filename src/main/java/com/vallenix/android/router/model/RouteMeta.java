/*
 * Describes one route and matches URL paths against it. The constructor uses buildRegex to turn
 * the path template into a regex plus ordered placeholder names, then compiles it. extractParams
 * checks a URI with matchesPath, then gathers placeholder values with matchPathParams and query
 * values with parseQuery.
 */
package com.vallenix.android.router.model;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import android.text.TextUtils;

/**
 * Route的路由信息
 */
public class RouteMeta {
    public String path;
    public int priority;
    public Class targetClass;
    public Type type;
    /**
     * Placeholder names in template order; name i is read from capture group i + 1.
     */
    public List<String> paramNames;
    public String regex;
    public Pattern pattern;

    public enum Type {
        ACTIVITY(0, "android.app.Activity"),
        ROUTING(1, "com.vallenix.android.router.IRouting");

        Type(int type, String clazz) {
            this.type = type;
            this.clazz = clazz;
        }

        int type;
        String clazz;
    }

    public RouteMeta() {

    }

    public RouteMeta(String path, int priority, Class targetClass, Type type) {
        this.path = path;
        this.priority = priority;
        this.targetClass = targetClass;
        this.type = type;
        this.paramNames = new ArrayList<>();

        // A compile failure is only printed: regex keeps its text while pattern stays null, so
        // matchPathParams then returns no values.
        try {
            this.regex = buildRegex(path, paramNames);
            this.pattern = Pattern.compile(regex);
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty and literal segments pass through unchanged; {name} or {name:regex} becomes a capture
     * group and appends name to paramNames. Example: "/product/{productId}/info" gives
     * "/product/([a-zA-Z0-9_-]+)/info" plus productId, and "{id:\d+}" gives "(\d+)" plus id.
     * Trailing empty segments are dropped by split, so "/a/" yields "/a".
     */
    public static String buildRegex(String path, List<String> paramNames) {
        List<String> regexSegments = new ArrayList<>();
        String[] segments = path.split("/");
        for (int i = 0; i < segments.length; i++) {
            String segment = segments[i];
            if (TextUtils.isEmpty(segment)) {
                regexSegments.add("");
                continue;
            }
            if (!segment.startsWith("{") || !segment.endsWith("}")) {
                regexSegments.add(segment);
                continue;
            }
            int index = segment.indexOf(":");
            String regex = index > 0 ? segment.substring(index + 1, segment.length() - 1) : null;
            if (TextUtils.isEmpty(regex)) {
                regexSegments.add("(" + "[a-zA-Z0-9_-]+" + ")");
                paramNames.add(segment.substring(1, segment.length() - 1));
            } else {
                regexSegments.add("(" + regex + ")");
                paramNames.add(segment.substring(1, index));
            }
        }

        return TextUtils.join("/", regexSegments);
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public String getPath() {
        return path;
    }

    public int getPriority() {
        return priority;
    }

    public Type getType() {
        return type;
    }

    /**
     * Exact equality is tried first; otherwise the whole path must match the regex, so "/login"
     * does not match "/login/router".
     */
    public boolean matchesPath(String urlPath) {
        if (urlPath.equals(path)) {
            return true;
        }
        return urlPath.matches(regex);
    }

    public boolean matchesUri(URI uri) {
        return matchesPath(uri.getPath());
    }

    /**
     * Returns an empty map when the path does not match. Query values go in after path values, so
     * a query key equal to a placeholder name wins; the raw query is decoded in parseQuery.
     */
    public Map<String, Object> extractParams(URI uri) {
        Map<String, Object> params = new HashMap<>();
        if (!matchesUri(uri)) {
            return params;
        }
        if (uri.getPath() != null) {
            params.putAll(matchPathParams(uri.getPath()));
        }
        if (uri.getQuery() != null) {
            params.putAll(parseQuery(uri.getRawQuery()));
        }
        return params;
    }

    public Map<String, Object> matchPathParams(String path) {
        Map<String, Object> params = new HashMap<>();
        if (pattern == null) {
            return params;
        }
        Matcher matcher = pattern.matcher(path);

        // Capture groups inside a custom regex also take numbers and shift later names; if find
        // succeeds more than once, later matches overwrite earlier values.
        while (matcher.find()) {
            for (int i = 0; i < matcher.groupCount() && i < paramNames.size(); i++) {
                params.put(paramNames.get(i), matcher.group(i + 1));
            }
        }
        return params;
    }

    /**
     * Keeps only pairs that split on '=' into exactly two parts, decoding the value but not the
     * key as UTF-8. Example: "a=1&b&c=x=y&d=" yields only a=1, and a repeated key keeps its last
     * value.
     */
    public static Map<String, String> parseQuery(String query) {
        Map<String, String> rv = new HashMap<>();
        if (query == null || query.length() == 0) {
            return rv;
        }
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            String[] pair_kv = pair.split("=");
            if (pair_kv.length == 2) {
                try {
                    rv.put(pair_kv[0], URLDecoder.decode(pair_kv[1], "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return rv;
    }

    @Override
    public String toString() {
        return String.format("path:%s class:%s priority:%s type:%s", path, targetClass, priority, type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, targetClass, priority, type);
    }

    /**
     * Compares the same four fields that hashCode uses, with targetClass compared by reference, so
     * equal objects hash equally.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RouteMeta)) {
            return false;
        }
        RouteMeta meta = (RouteMeta) obj;
        return path.equals(meta.path) && targetClass == meta.targetClass && priority == meta.priority && type.equals(meta.type);
    }
}
