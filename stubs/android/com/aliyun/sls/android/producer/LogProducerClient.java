// Stand-in for the Aliyun log producer SDK: on one sender thread, sends the logs added within the packet timeout
// together (a JSON object a line) to POST {endpoint}/logstores/{logStore}/shards/lb (header x-log-project, the STS
// token in x-acs-security-token), and reports each send's result to the callback: OK, SEND_UNAUTHORIZED (HTTP 401),
// SEND_SERVER_ERROR (other statuses) or SEND_NETWORK_ERROR. Logs refused as unauthorized are sent again after the
// packet timeout unless the config drops them; other logs not sent are dropped. An endpoint on an app host goes where
// the app's hosts go (unnamed.ApiHost: the stand-in server).
package com.aliyun.sls.android.producer;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ApiHost;

public class LogProducerClient {
    private static final OkHttpClient http = new OkHttpClient();
    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private final ScheduledExecutorService sender = Executors.newSingleThreadScheduledExecutor();
    private final List<Log> packet = new ArrayList<>();

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log) {
        if (sender.isShutdown()) {
            return LogProducerResult.LOG_PRODUCER_SEND_NETWORK_ERROR;
        }
        synchronized (packet) {
            packet.add(log);
            if (packet.size() == 1) {
                sender.schedule(this::send, Math.max(config.packetTimeout, 0), TimeUnit.MILLISECONDS);
            }
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    private void send() {
        StringBuilder lines = new StringBuilder();
        List<Log> sent;
        synchronized (packet) {
            if (packet.isEmpty()) {
                return;
            }
            sent = new ArrayList<>(packet);
            for (Log log : packet) {
                lines.append(new Gson().toJson(log.getContent())).append('\n');
            }
            packet.clear();
        }
        byte[] body = lines.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        LogProducerResult result;
        String reqId = "";
        String message = "";
        try {
            HttpUrl url = ApiHost.redirect(HttpUrl.get(config.endpoint + "/logstores/" + config.logStore + "/shards/lb"));
            Request request = new Request.Builder().url(url)
                    .header("x-log-project", config.project)
                    .header("x-acs-security-token", String.valueOf(config.securityToken))
                    .post(RequestBody.create(body, MediaType.get("application/json")))
                    .build();
            try (Response response = http.newCall(request).execute()) {
                reqId = String.valueOf(response.header("x-log-requestid", ""));
                message = response.body() == null ? "" : response.body().string();
                result = response.isSuccessful() ? LogProducerResult.LOG_PRODUCER_OK
                        : response.code() == 401 ? LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED
                        : LogProducerResult.LOG_PRODUCER_SEND_SERVER_ERROR;
            }
        } catch (Exception e) {
            result = LogProducerResult.LOG_PRODUCER_SEND_NETWORK_ERROR;
            message = String.valueOf(e.getMessage());
        }
        if (result == LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED && config.dropUnauthorizedLog == 0 && !sender.isShutdown()) {
            synchronized (packet) {
                packet.addAll(0, sent);
                sender.schedule(this::send, Math.max(config.packetTimeout, 0), TimeUnit.MILLISECONDS);
            }
        }
        if (callback != null) {
            callback.onCall(result.code, reqId, message, body.length, body.length);
        }
    }

    public void destroyLogProducer() {
        sender.shutdown();
    }
}
