package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN for the server's settings area: the personalised-recommend switches of each user
 * ({@code GET/POST /android/user/recommend/config}), and the welcome-audio activity (its config, its audio list by
 * subject, each user's chosen audio) with the audio files themselves (small WAV files made in memory).
 */
public class SettingStandIn {
    static final String[] SWITCHES = {"allowDiscountRecommend", "allowLectureRecommend", "allowNotify", "allowCommunityRecommend"};
    static final int ACTIVITY_ID = 2026;
    static final long DAY = 24L * 3600 * 1000;
    /** Audio id, subject, teacher. */
    static final String[][] AUDIOS = {{"101", "申论", "王老师"}, {"102", "申论", "李老师"}, {"201", "公文写作", "张老师"}};

    private final GongwenStandInServer server;
    private final Map<Long, Map<String, Boolean>> recommend = new ConcurrentHashMap<>();
    private final Map<Long, Long> chosenAudio = new ConcurrentHashMap<>();
    private final long start = System.currentTimeMillis() - DAY;

    public SettingStandIn(GongwenStandInServer server) {
        this.server = server;
        server.route("/android/user/recommend/config", this::recommendConfig);
        server.route("/android/welcome/audio/config", this::audioConfig);
        server.route("/android/welcome/audio/groups", this::audioGroups);
        server.route("/android/welcome/audio/select", this::selectAudio);
        server.route("/android/welcome/audio/file/", this::audioFile);
    }

    private boolean signedIn(GongwenStandInServer.Call call) throws IOException {
        if (call.user == null) {
            call.send(401, "{\"message\":\"未登录\",\"path\":" + GongwenStandInServer.str(call.path) + "}");
        }
        return call.user != null;
    }

    /** GET: the user's switches (all on until changed); POST (JSON body): stores the switches it names. */
    private void recommendConfig(GongwenStandInServer.Call call) throws IOException {
        if (!signedIn(call)) {
            return;
        }
        Map<String, Boolean> config = recommend.computeIfAbsent(call.user.id, id -> new ConcurrentHashMap<>());
        if ("POST".equals(call.ex.getRequestMethod())) {
            for (String key : SWITCHES) {
                if (call.params.containsKey(key)) {
                    config.put(key, Boolean.parseBoolean(call.params.get(key)));
                }
            }
            call.send("{\"code\":1,\"msg\":\"ok\",\"data\":true}");
            return;
        }
        StringBuilder data = new StringBuilder();
        for (String key : SWITCHES) {
            data.append(data.length() == 0 ? "" : ",").append('"').append(key).append("\":").append(config.getOrDefault(key, true));
        }
        call.send("{\"code\":1,\"msg\":\"ok\",\"data\":{" + data + "}}");
    }

    private void audioConfig(GongwenStandInServer.Call call) throws IOException {
        if (signedIn(call)) {
            call.send("{\"code\":1,\"msg\":\"ok\",\"data\":{\"activityId\":" + ACTIVITY_ID + ",\"startTime\":" + start
                    + ",\"endTime\":" + (start + 30 * DAY) + "}}");
        }
    }

    /** The activity's audios, grouped by subject in list order; an unknown activity has none. */
    private void audioGroups(GongwenStandInServer.Call call) throws IOException {
        if (!signedIn(call)) {
            return;
        }
        StringBuilder groups = new StringBuilder();
        if (String.valueOf(ACTIVITY_ID).equals(call.query.get("activityId"))) {
            String subject = null;
            for (String[] audio : AUDIOS) {
                if (!audio[1].equals(subject)) {
                    groups.append(subject == null ? "" : "]},").append("{\"groupName\":").append(GongwenStandInServer.str(audio[1])).append(",\"audioList\":[");
                } else {
                    groups.append(',');
                }
                subject = audio[1];
                groups.append("{\"audioId\":").append(audio[0]).append(",\"teacherName\":").append(GongwenStandInServer.str(audio[2]))
                        .append(",\"audioUrl\":\"").append(server.baseUrl()).append("/android/welcome/audio/file/").append(audio[0])
                        .append(".wav\",\"teacherPicUrl\":\"\"}");
            }
            groups.append("]}");
        }
        call.send("{\"code\":1,\"msg\":\"ok\",\"data\":[" + groups + "]}");
    }

    /** Form activityId, lastAudioId, audioId: the user's audio becomes audioId (0: none). */
    private void selectAudio(GongwenStandInServer.Call call) throws IOException {
        if (!signedIn(call)) {
            return;
        }
        if (!String.valueOf(ACTIVITY_ID).equals(call.params.get("activityId"))) {
            call.send("{\"code\":-1,\"msg\":\"活动不存在\"}");
            return;
        }
        chosenAudio.put(call.user.id, Long.parseLong(call.params.getOrDefault("audioId", "0")));
        call.send("{\"code\":1,\"msg\":\"ok\",\"data\":true}");
    }

    /** The audio file: a WAV of a short tone, its pitch from the audio id; 404 for an unknown id. */
    private void audioFile(GongwenStandInServer.Call call) throws IOException {
        String id = call.path.substring(call.path.lastIndexOf('/') + 1).replace(".wav", "");
        for (String[] audio : AUDIOS) {
            if (audio[0].equals(id)) {
                byte[] wav = wav(Integer.parseInt(id));
                call.ex.getResponseHeaders().set("Content-Type", "audio/wav");
                call.ex.sendResponseHeaders(200, wav.length);
                try (OutputStream out = call.ex.getResponseBody()) {
                    out.write(wav);
                }
                return;
            }
        }
        call.send(404, "{\"message\":\"no such audio\"}");
    }

    static byte[] wav(int hz) {
        int rate = 8000;
        int n = rate / 4;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes());
        le(out, 36 + n, 4);
        out.writeBytes("WAVEfmt ".getBytes());
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, rate, 4);
        le(out, rate, 4);
        le(out, 1, 2);
        le(out, 8, 2);
        out.writeBytes("data".getBytes());
        le(out, n, 4);
        for (int i = 0; i < n; i++) {
            out.write((int) (128 + 60 * Math.sin(2 * Math.PI * hz * 4 * i / rate)));
        }
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i));
        }
    }
}
