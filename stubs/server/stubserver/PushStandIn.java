package stubserver;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * STAND-IN for the server's push area: each device's push tokens by platform ({@code POST /android/push/token}:
 * deviceId, plat, token) and the push statistics the app reports ({@code POST /android/push/statistics}: event
 * arrived/clicked/token/register_failed, plat, messageId, title, url...). Tests read them here or at
 * {@code GET /stub/push?deviceId=}. The sources name no paths for these; they are the stand-in's.
 */
public class PushStandIn {
    /** deviceId -> (plat -> token). */
    public final Map<String, Map<Integer, String>> tokens = new ConcurrentHashMap<>();
    /** Each statistics report, its parameters as sent. */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();

    public PushStandIn(GongwenStandInServer server) {
        server.route("/android/push/token", this::token);
        server.route("/android/push/statistics", this::statistics);
        server.route("/stub/push", this::state);
    }

    private void token(GongwenStandInServer.Call call) throws IOException {
        String device = call.params.get("deviceId");
        String token = call.params.get("token");
        if (device == null || token == null || token.isEmpty()) {
            call.send("{\"code\":0,\"msg\":\"no device or token\",\"data\":false}");
            return;
        }
        tokens.computeIfAbsent(device, d -> new ConcurrentHashMap<>()).put(Integer.parseInt(call.params.get("plat")), token);
        call.send("{\"code\":1,\"msg\":\"ok\",\"data\":true}");
    }

    private void statistics(GongwenStandInServer.Call call) throws IOException {
        reports.add(new java.util.TreeMap<>(call.params));
        call.send("{\"code\":1,\"msg\":\"ok\",\"data\":true}");
    }

    private void state(GongwenStandInServer.Call call) throws IOException {
        String device = call.query.get("deviceId");
        StringBuilder json = new StringBuilder("{\"tokens\":").append(object(tokens.getOrDefault(device, Map.of()))).append(",\"reports\":[");
        for (Map<String, String> report : reports) {
            json.append(json.charAt(json.length() - 1) == '[' ? "" : ",").append(object(report));
        }
        call.send(json.append("]}").toString());
    }

    private static String object(Map<?, ?> map) {
        StringBuilder json = new StringBuilder();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            json.append(json.length() == 0 ? "" : ",").append(GongwenStandInServer.str(String.valueOf(e.getKey())))
                    .append(':').append(GongwenStandInServer.str(String.valueOf(e.getValue())));
        }
        return "{" + json + "}";
    }
}
