package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * STAND-IN area of {@link GongwenStandInServer}: the platform services.
 * <ul>
 * <li>GET {@code /apps/config}: the remote config ({@code business.common.RemoteConfig}): bottom icons, customer
 * service, gray filters, upgrade and patch rules, from in-memory state; {@link #failConfig} makes it answer 500.</li>
 * <li>GET {@code /stub/patches/{name}} (the stand-in's own path: a patch rule's {@code patchUrl}): the patch files
 * published with {@link #putPatch}, each named by a rule of {@code patchRules} in the remote config.</li>
 * <li>GET {@code /android/config/app}: the app config of {@code AppConfigManager} (the customer-service QR code).</li>
 * <li>GET {@code /android/log/store} (the stand-in's own path: the sources do not name the address): STS credentials
 * of the Aliyun log stores ({@code unnamed.RemoteConfig}), a new token each time; the endpoint is an app host.</li>
 * <li>POST {@code /logstores/{store}/shards/lb}: the log endpoint: takes logs, a JSON object a line, with a valid token
 * (header {@code x-acs-security-token}), else 401; {@link #logs} reads what a store received.</li>
 * </ul>
 */
public class PlatformStandIn {

    private final Map<String, String[]> bottomIcons = new LinkedHashMap<>();
    private final Map<String, int[]> grayFilters = new LinkedHashMap<>();
    private volatile String kefuUrl = "https://kefu.app.example/chat";
    private volatile boolean verticalSwitchOn;
    private volatile boolean configFails;
    private final AtomicLong tokens = new AtomicLong();
    private final Set<String> validTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, List<Map<String, String>>> logs = new ConcurrentHashMap<>();
    private final Map<String, byte[]> patches = new LinkedHashMap<>();
    private final Map<String, String> patchBases = new LinkedHashMap<>();
    private volatile String baseUrl = "";

    PlatformStandIn(GongwenStandInServer server) {
        putBottomIcon("main", "首页");
        putBottomIcon("ai", "AI助手");
        putBottomIcon("baodian", "宝典");
        server.route("/apps/config", call -> {
            if (configFails) {
                call.send(500, "{\"message\":\"config unavailable\"}");
            } else {
                call.send("{\"code\":1,\"msg\":\"ok\",\"data\":" + config() + "}");
            }
        });
        baseUrl = server.baseUrl();
        server.route("/stub/patches/", call -> {
            byte[] file;
            synchronized (this) {
                file = patches.get(call.path.substring("/stub/patches/".length()));
            }
            if (file == null) {
                call.send(404, "{\"message\":\"no such patch\"}");
            } else {
                call.ex.getResponseHeaders().set("Content-Type", "application/zip");
                call.ex.sendResponseHeaders(200, file.length);
                try (java.io.OutputStream out = call.ex.getResponseBody()) {
                    out.write(file);
                }
            }
        });
        server.route("/android/config/app", call ->
                call.send("{\"code\":1,\"msg\":\"ok\",\"data\":{\"kefuQrUrl\":" + GongwenStandInServer.str(kefuUrl) + "}}"));
        server.route("/android/log/store", call -> call.send("{\"code\":1,\"msg\":\"ok\",\"data\":" + logStore() + "}"));
        server.route("/logstores/", this::putLogs);
    }

    /** A tab's icon of the home page's bottom bar (the key is the tab's name). */
    public synchronized void putBottomIcon(String key, String label) {
        String base = "https://static.app.example/icons/" + key;
        bottomIcons.put(key, new String[]{key, label, base + ".png", base + "_selected.png", base + "_night.png", base + "_night_selected.png"});
    }

    public synchronized void putGrayFilter(String key, int minIdentityCode, int maxIdentityCode) {
        grayFilters.put(key, new int[]{minIdentityCode, maxIdentityCode});
    }

    /** Publishes a patch file for the app's base version of that Tinker id: a rule of {@code patchRules} names it, for every user. */
    public synchronized void putPatch(String name, String baseTinkerId, byte[] file) {
        patches.put(name, file);
        patchBases.put(name, baseTinkerId);
    }

    public void setKefuUrl(String url) {
        kefuUrl = url;
    }

    public void setVerticalSwitchOn(boolean on) {
        verticalSwitchOn = on;
    }

    /** While true, the remote config answers HTTP 500. */
    public void failConfig(boolean fails) {
        configFails = fails;
    }

    /** The tokens given so far stop being valid: the next logs sent with them answer 401. */
    public void expireTokens() {
        validTokens.clear();
    }

    /** The logs the store received, oldest first. */
    public List<Map<String, String>> logs(String store) {
        List<Map<String, String>> list = logs.get(store);
        synchronized (this) {
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    private synchronized String config() {
        StringBuilder icons = new StringBuilder("{");
        for (String[] icon : bottomIcons.values()) {
            icons.append(icons.length() > 1 ? "," : "").append(GongwenStandInServer.str(icon[0])).append(":{")
                    .append("\"iconName\":").append(GongwenStandInServer.str(icon[0]))
                    .append(",\"iconLabel\":").append(GongwenStandInServer.str(icon[1]))
                    .append(",\"iconDefaultUrl\":").append(GongwenStandInServer.str(icon[2]))
                    .append(",\"iconSelectedUrl\":").append(GongwenStandInServer.str(icon[3]))
                    .append(",\"nightModeIconDefaultUrl\":").append(GongwenStandInServer.str(icon[4]))
                    .append(",\"nightModeIconSelectedUrl\":").append(GongwenStandInServer.str(icon[5])).append('}');
        }
        StringBuilder filters = new StringBuilder("{");
        for (Map.Entry<String, int[]> f : grayFilters.entrySet()) {
            filters.append(filters.length() > 1 ? "," : "").append(GongwenStandInServer.str(f.getKey()))
                    .append(":{\"minIdentityCode\":").append(f.getValue()[0]).append(",\"maxIdentityCode\":").append(f.getValue()[1]).append('}');
        }
        StringBuilder rules = new StringBuilder("[");
        for (Map.Entry<String, String> p : patchBases.entrySet()) {
            rules.append(rules.length() > 1 ? "," : "").append("{\"patchUrl\":").append(GongwenStandInServer.str(baseUrl + "/stub/patches/" + p.getKey()))
                    .append(",\"baseTinkerId\":").append(GongwenStandInServer.str(p.getValue()))
                    .append(",\"changeLog\":null,\"enable\":1,\"minIdentityCode\":0,\"maxIdentityCode\":10000}");
        }
        return "{\"params\":{\"versionUpgradeRules\":[],\"grayFilters\":" + filters + "},\"patchRules\":" + rules.append(']') + "},"
                + "\"stableParams\":{},\"defaultAppConfig\":{},\"verticalSwitchOn\":" + verticalSwitchOn + ","
                + "\"appKefuConfig\":{\"defaultUrl\":" + GongwenStandInServer.str(kefuUrl) + ",\"webPluginIdConfig\":null},"
                + "\"emotions\":[],\"bottomIconInfos\":" + icons.append('}') + "}";
    }

    private String logStore() {
        String token = "standin-token-" + tokens.incrementAndGet();
        validTokens.add(token);
        return "{\"endPoint\":\"log.app.example\",\"accessKeyID\":\"standin-key\",\"accessKeySecret\":\"standin-secret\","
                + "\"securityToken\":" + GongwenStandInServer.str(token) + ",\"effectiveTime\":3600,"
                + "\"debugLogStore\":{\"project\":\"gongwen\",\"store\":\"debug\"},"
                + "\"sensorLogStore\":{\"project\":\"gongwen\",\"store\":\"sensor\"}}";
    }

    private void putLogs(GongwenStandInServer.Call call) throws IOException {
        String[] parts = call.path.split("/");
        if (parts.length != 5 || !"shards".equals(parts[3]) || !"POST".equals(call.ex.getRequestMethod())) {
            call.send(404, "{\"errorCode\":\"NotFound\"}");
            return;
        }
        if (!validTokens.contains(String.valueOf(call.ex.getRequestHeaders().getFirst("x-acs-security-token")))) {
            call.send(401, "{\"errorCode\":\"Unauthorized\",\"errorMessage\":\"security token expired\"}");
            return;
        }
        List<Map<String, String>> received = new ArrayList<>();
        for (String line : call.body.split("\n")) {
            if (!line.trim().isEmpty()) {
                received.add(GongwenStandInServer.parseJson(line));
            }
        }
        synchronized (this) {
            logs.computeIfAbsent(parts[2], k -> new ArrayList<>()).addAll(received);
        }
        call.ex.getResponseHeaders().set("x-log-requestid", Long.toHexString(System.nanoTime()));
        call.send("{}");
    }
}
