package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;

/**
 * STAND-IN, not the product's server: a small HTTP server on 127.0.0.1 that answers the app's API (the paths the code
 * names) from in-memory state, computing each answer from the request. The real server cannot be had here.
 * State: users (by phone), sessions (cookie {@code sid}), phone codes (an "SMS inbox" the tests read at
 * {@code GET /stub/sms?phone=}), slide-check contexts (HTTP 430 when a client sends more requests a minute than the
 * risk limit, passed by {@code POST /fpr/verification/captcha/android/{contextId}/verify}), the lowest app versions
 * (a response header {@code forcetype} asks older versions to upgrade). One session per account: a newer login makes
 * the older session's calls answer code 406.
 * Start: {@code java -cp app/target/test-classes stubserver.GongwenStandInServer [port]}, then run the app with
 * {@code -Dgongwen.baseUrl=http://127.0.0.1:PORT} (or GONGWEN_BASE_URL).
 */
public class GongwenStandInServer {

    public static final class User {
        public final long id;
        public final String phone;
        final long createdTime = System.currentTimeMillis();
        String nickName;
        String sid;

        User(long id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    static final class Context {
        final int gapX;
        boolean passed;

        Context(int gapX) {
            this.gapX = gapX;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong nextUserId = new AtomicLong(10001);
    private final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> phoneCodes = new ConcurrentHashMap<>();
    private final Map<String, Context> contexts = new ConcurrentHashMap<>();
    private final Map<String, Deque<Long>> requestTimes = new ConcurrentHashMap<>();
    private volatile int riskLimit = 120;
    private volatile String minVersion;
    private volatile String warnVersion;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private HttpServer server;

    /** The answer to one API path, kept in the file of its area. */
    public interface Handler {
        void handle(Call call) throws IOException;
    }

    /** One request: its exchange, path, query, body parameters (form or flat JSON), raw body and signed-in user. */
    public static final class Call {
        public final HttpExchange ex;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> params;
        public final String body;
        public final User user;

        Call(HttpExchange ex, String path, Map<String, String> query, Map<String, String> params, String body, User user) {
            this.ex = ex;
            this.path = path;
            this.query = query;
            this.params = params;
            this.body = body;
            this.user = user;
        }

        public void send(String json) throws IOException {
            GongwenStandInServer.send(ex, 200, json);
        }

        public void send(int status, String json) throws IOException {
            GongwenStandInServer.send(ex, status, json);
        }
    }

    /** Serves a path (or every path under it, when it ends with '/') with the handler. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public static void main(String[] args) throws IOException {
        GongwenStandInServer s = new GongwenStandInServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Gongwen stand-in server at " + s.baseUrl());
    }

    public GongwenStandInServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        areas();
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    /** The areas served in files of their own; each registers its paths. */
    private void areas() {
        home = new HomeStandIn(this);
        new PdfStandIn(this);
        quota = new QuotaStandIn(this);
        new MyStandIn(this);
        new WeChatStandIn(this);
        new SettingStandIn(this);
        platform = new PlatformStandIn(this);
        new PushStandIn(this);
        new UpgradeStandIn(this);
        pay = new PayStandIn(this);
    }

    private PayStandIn pay;

    /** VIP products and their orders. */
    public PayStandIn pay() {
        return pay;
    }

    private PlatformStandIn platform;

    /** The remote config, log-store credentials and log endpoint. */
    public PlatformStandIn platform() {
        return platform;
    }

    private QuotaStandIn quota;

    /** Each user's VIP membership and quota. */
    public QuotaStandIn quota() {
        return quota;
    }

    private HomeStandIn home;

    /** The home page's data, to change from tests and the start command. */
    public HomeStandIn home() {
        return home;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Requests a client may send in a minute before it is asked for the slide check. */
    public void setRiskLimit(int limit) {
        riskLimit = limit;
    }

    /** Versions below min must upgrade (header forcetype: 2), below warn should (forcetype: 1); null: none. */
    public void setVersions(String min, String warn) {
        minVersion = min;
        warnVersion = warn;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> params = type != null && type.startsWith("application/json") ? parseJson(body) : parseForm(body);
            String sid = cookie(ex, "sid");
            if (path.startsWith("/fpr/verification/captcha/")) {
                captcha(ex, path, params);
                return;
            }
            if (path.startsWith("/stub/") && handlerFor(path) == null) {
                stub(ex, path, query);
                return;
            }
            if (!riskCheck(ex, sid, query.get("abxContextId"))) {
                return;
            }
            String version = query.get("version");
            if (minVersion != null && compareVersions(version, minVersion) < 0) {
                ex.getResponseHeaders().set("forcetype", "2");
            } else if (warnVersion != null && compareVersions(version, warnVersion) < 0) {
                ex.getResponseHeaders().set("forcetype", "1");
            }
            switch (path) {
                case "/domestic/user/sendPhoneCode":
                    sendPhoneCode(ex, params.get("phone"));
                    break;
                case "/domestic/user/login":
                    login(ex, params);
                    break;
                case "/android/users/current":
                    currentUser(ex, sid);
                    break;
                default:
                    Handler handler = handlerFor(path);
                    if (handler == null) {
                        send(ex, 404, "{\"message\":\"no such api\",\"path\":" + str(path) + "}");
                    } else {
                        handler.handle(new Call(ex, path, query, params, body, userOf(sid)));
                    }
            }
        } catch (RuntimeException e) {
            send(ex, 500, "{\"message\":" + str(String.valueOf(e)) + "}");
        }
    }

    /** Too many requests a minute from one client: 430 with a new context, until a passed context comes along. */
    private boolean riskCheck(HttpExchange ex, String sid, String contextId) throws IOException {
        String client = sid != null ? sid : ex.getRemoteAddress().getAddress().getHostAddress();
        Deque<Long> times = requestTimes.computeIfAbsent(client, k -> new ArrayDeque<>());
        long now = System.currentTimeMillis();
        synchronized (times) {
            Context passed = contextId == null ? null : contexts.get(contextId);
            if (passed != null && passed.passed) {
                contexts.remove(contextId);
                times.clear();
                times.addLast(now);
                return true;
            }
            while (!times.isEmpty() && now - times.peekFirst() > 60_000) {
                times.pollFirst();
            }
            if (times.size() >= riskLimit) {
                String id = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
                contexts.put(id, new Context(40 + random.nextInt(200)));
                send(ex, 430, "{\"contextId\":" + str(id) + "}");
                return false;
            }
            times.addLast(now);
        }
        return true;
    }

    private void captcha(HttpExchange ex, String path, Map<String, String> params) throws IOException {
        String[] parts = path.split("/");
        Context context = parts.length > 5 ? contexts.get(parts[5]) : null;
        if (context == null) {
            send(ex, 404, "{\"result\":-1}");
        } else if (path.endsWith("/verify")) {
            int x = params.get("x") == null ? -1000 : Integer.parseInt(params.get("x"));
            context.passed = Math.abs(x - context.gapX) <= 4;
            send(ex, 200, "{\"result\":" + (context.passed ? 1 : -1) + "}");
        } else {
            String html = "<html><body><div id=\"puzzle\" data-gap-x=\"" + context.gapX + "\"></div>"
                    + "<input id=\"slider\" type=\"range\" min=\"0\" max=\"300\"><script>"
                    + "document.getElementById('slider').onchange=function(e){fetch(location.pathname.replace(/\\/true$/,'/verify'),"
                    + "{method:'POST',headers:{'Content-Type':'application/x-www-form-urlencoded'},body:'x='+e.target.value})"
                    + ".then(function(r){return r.text()}).then(function(t){Verification.onData(t)})};</script></body></html>";
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            sendRaw(ex, 200, html);
        }
    }

    private void stub(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        Handler handler = handlerFor(path);
        if (handler != null) {
            handler.handle(new Call(ex, path, query, query, "", null));
            return;
        }
        String code = "/stub/sms".equals(path) ? phoneCodes.get(String.valueOf(query.get("phone"))) : null;
        send(ex, code == null ? 404 : 200, "{\"code\":" + str(code) + "}");
    }

    private void sendPhoneCode(HttpExchange ex, String phone) throws IOException {
        if (phone == null || !phone.matches("1\\d{10}")) {
            send(ex, 200, "{\"code\":0,\"msg\":\"手机号格式不正确\"}");
            return;
        }
        phoneCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        send(ex, 200, "{\"code\":1,\"msg\":\"ok\"}");
    }

    /** The private half of the key pair whose public half the app's PhoneCipher encrypts the phone with. */
    private static final String PHONE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAO44G0W0rU3U65cB9/J55mWj7bMPuQAKZ1FZtkw5sUD4BMopjcrwSBmKMRECH51PrGLRd1DGuzGlYdk5thOGBtONvH2Mw6fYXWF9BKJRSsDEwcb1RAPY3K8Hm8umO2SzmQ2i5JFlnU/5pLgzFSwfORWrHyzKOmBK1oonSMSZHaV7AgMBAAECgYBEq4/RDEBZC2POaBbdox4zdony8DlYNaeK392ZI5hhLh3TWR8yvQlLs3ZpfL84TdtXsSI/+snDifUm9WfzQNN+YiDiXP5FHL9l3oKM7WmAj4jWzFaL0zsQbI/mEMX5LmZgu5YFeyUzUbG8ZhfLGjjlb3bS8pGzYcM67EJyV4L/IQJBAPfJ9Gqf50elE/4U0rtMA1yiqMoWJ8mxQxrSPyXkQdRLAa6CHSwQKMSf6cKEBCxK55QgJdgTqawraDYHrVvu788CQQD2HPhHJtAwZQL+y6pLfMn3vXeIf4qDnMOvNWB6wcfqNKMnaAW+Xb8ZMsvXHb30gJYnhkjkUhp3/Ik0qf4CFU6VAkBkwdlCVh08k9KqWZtLD+C6FWZfLl0ldZAc4utMpCFkis93P29PUI7TTVdHglkUDa1XHS9mSrCO0uPAPKTwohsfAkEAzvPbXtFnfVpjY2hVgfakStuamUBOdI+tCTcEMxWiCvJKQ8e4FLT2DbVmLTTIV8KNAR1tS/kyYrULlype+td55QJAabIV9CvBapzAJZQoCs8Z1vGsGS2TE6TZi7rYUI9VYGtjSvdqlqzxIvzFWZ+k3JvMJAh4APDoUjYu4LRBY1O2VA==";

    static String decryptPhone(String account) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PHONE_KEY))));
            return new String(cipher.doFinal(Base64.getDecoder().decode(account)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private void login(HttpExchange ex, Map<String, String> params) throws IOException {
        String phone = params.get("account") == null ? null : decryptPhone(params.get("account"));
        String token = params.get("token");
        if (!"1".equals(params.get("type"))) {
            send(ex, 200, "{\"code\":0,\"msg\":\"不支持的登录方式\"}");
            return;
        }
        if (phone == null || token == null || !token.equals(phoneCodes.get(phone))) {
            send(ex, 200, "{\"code\":0,\"msg\":\"验证码错误\"}");
            return;
        }
        phoneCodes.remove(phone);
        boolean isNew = !usersByPhone.containsKey(phone);
        User user = usersByPhone.computeIfAbsent(phone, p -> new User(nextUserId.getAndIncrement(), p));
        String sid = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        sessions.put(sid, user.id);
        user.sid = sid;
        ex.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/; HttpOnly");
        ex.getResponseHeaders().add("Set-Cookie", "userid=" + user.id + "; Path=/");
        send(ex, 200, "{\"code\":1,\"msg\":\"ok\",\"data\":{\"loginResultType\":" + (isNew ? 2 : 1) + "}}");
    }

    /**
     * Signs in the user of a sign-in account other than a phone (key such as "wechat:ID", kept with the phones; made
     * at its first sign-in, without a phone, named nickName): a new session, as the phone login makes. Returns whether
     * the user is new.
     */
    public boolean signIn(HttpExchange ex, String key, String nickName) {
        boolean isNew = !usersByPhone.containsKey(key);
        User user = usersByPhone.computeIfAbsent(key, k -> new User(nextUserId.getAndIncrement(), null));
        if (isNew) {
            user.nickName = nickName;
        }
        String sid = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        sessions.put(sid, user.id);
        user.sid = sid;
        ex.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/; HttpOnly");
        ex.getResponseHeaders().add("Set-Cookie", "userid=" + user.id + "; Path=/");
        return isNew;
    }

    private Handler handlerFor(String path) {
        Handler handler = routes.get(path);
        String best = null;
        for (String key : routes.keySet()) {
            if (handler == null && key.endsWith("/") && path.startsWith(key) && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        return handler != null ? handler : best == null ? null : routes.get(best);
    }

    /** The user whose current session the sid is; null for none or an older session. */
    User userOf(String sid) {
        Long userId = sid == null ? null : sessions.get(sid);
        for (User u : usersByPhone.values()) {
            if (userId != null && u.id == userId && sid.equals(u.sid)) {
                return u;
            }
        }
        return null;
    }

    private void currentUser(HttpExchange ex, String sid) throws IOException {
        Long userId = sid == null ? null : sessions.get(sid);
        User user = null;
        for (User u : usersByPhone.values()) {
            if (userId != null && u.id == userId) {
                user = u;
            }
        }
        if (user == null) {
            send(ex, 401, "{\"message\":\"未登录\",\"path\":\"/android/users/current\"}");
            return;
        }
        if (!sid.equals(user.sid)) {
            send(ex, 200, "{\"code\":406,\"msg\":\"账号已在其他设备登录\"}");
            return;
        }
        String account = user.phone == null ? null : user.phone.substring(0, 3) + "****" + user.phone.substring(7);
        send(ex, 200, "{\"code\":1,\"msg\":\"ok\",\"data\":{\"id\":" + user.id + ",\"account\":" + str(account)
                + ",\"nickName\":" + str(user.nickName) + ",\"avatarUrl\":\"\",\"bindPhone\":" + (user.phone != null) + ",\"createdTime\":"
                + user.createdTime + "}}");
    }

    /** Dotted version numbers compared part by part; a missing or unreadable version is the lowest. */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D.*", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String part : header.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name)) {
                        return kv[1];
                    }
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        sendRaw(ex, status, json);
    }

    private static void sendRaw(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    /** A flat JSON object: string, number, boolean and null values, as strings (null left out). */
    static Map<String, String> parseJson(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        int i = json.indexOf('{') + 1;
        while (i > 0 && i < json.length()) {
            int keyStart = json.indexOf('"', i);
            if (keyStart < 0) {
                break;
            }
            int keyEnd = json.indexOf('"', keyStart + 1);
            i = json.indexOf(':', keyEnd) + 1;
            while (Character.isWhitespace(json.charAt(i))) {
                i++;
            }
            StringBuilder value = new StringBuilder();
            if (json.charAt(i) == '"') {
                for (i++; json.charAt(i) != '"'; i++) {
                    char c = json.charAt(i);
                    if (c == '\\') {
                        c = json.charAt(++i);
                        if (c == 'u') {
                            c = (char) Integer.parseInt(json.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else if (c == 'n') {
                            c = '\n';
                        }
                    }
                    value.append(c);
                }
                i++;
            } else {
                while (i < json.length() && ",}".indexOf(json.charAt(i)) < 0) {
                    value.append(json.charAt(i++));
                }
            }
            String v = value.toString().trim();
            if (!"null".equals(v) || json.charAt(i - 1) == '"') {
                map.put(json.substring(keyStart + 1, keyEnd), v);
            }
            i = json.indexOf(',', i) + 1;
        }
        return map;
    }

    static String str(String s) {
        if (s == null) {
            return "null";
        }
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                b.append('\\').append(c);
            } else if (c < 0x20) {
                b.append(String.format("\\u%04x", (int) c));
            } else {
                b.append(c);
            }
        }
        return b.append('"').toString();
    }
}
