package stubserver;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * STAND-IN for the server's upgrade area: the latest version of each channel (the app's brand, "" the default one),
 * normal or forced. {@code GET /android/upgrade/version?brand=} answers the app's VersionInfo: currentVersion (the
 * latest), warnVersion (below it the app is asked to upgrade), minVersion (below it the app must: the latest forced
 * version), versionId, url, changeLog. The "release desk" is {@code GET /stub/upgrade?channel=&version=&force=1}.
 * The sources name no paths for these; they are the stand-in's.
 */
public class UpgradeStandIn {
    static final class Release {
        String latest = "";
        String minVersion = "";
        String changeLog = "";
        long versionId;
    }

    private final Map<String, Release> channels = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

    public UpgradeStandIn(GongwenStandInServer server) {
        server.route("/android/upgrade/version", this::version);
        server.route("/stub/upgrade", this::release);
    }

    private void version(GongwenStandInServer.Call call) throws IOException {
        Release r = channels.getOrDefault(call.query.getOrDefault("brand", ""), new Release());
        String url = "http://" + call.ex.getRequestHeaders().getFirst("Host") + "/files/apk/gongwen-" + r.latest + ".apk";
        call.send("{\"code\":1,\"msg\":\"ok\",\"data\":{\"minVersion\":" + GongwenStandInServer.str(r.minVersion)
                + ",\"warnVersion\":" + GongwenStandInServer.str(r.latest) + ",\"currentVersion\":" + GongwenStandInServer.str(r.latest)
                + ",\"versionId\":" + r.versionId + ",\"url\":" + GongwenStandInServer.str(r.latest.isEmpty() ? "" : url)
                + ",\"changeLog\":" + GongwenStandInServer.str(r.changeLog) + "}}");
    }

    /** Releases a version on a channel; force=1 makes every older version upgrade. */
    private void release(GongwenStandInServer.Call call) throws IOException {
        String version = call.query.get("version");
        if (version == null || version.isEmpty()) {
            call.send(400, "{\"message\":\"no version\"}");
            return;
        }
        Release r = channels.computeIfAbsent(call.query.getOrDefault("channel", ""), c -> new Release());
        synchronized (r) {
            r.latest = version;
            r.versionId = nextId.getAndIncrement();
            r.changeLog = "版本 " + version + " 更新说明";
            if ("1".equals(call.query.get("force"))) {
                r.minVersion = version;
            }
        }
        call.send("{\"versionId\":" + r.versionId + "}");
    }
}
