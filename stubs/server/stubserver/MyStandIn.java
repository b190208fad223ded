package stubserver;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN, part of {@link GongwenStandInServer}: what the My tab asks for. The app config (the customer-service QR
 * code at this server) and gift keys: {@code GET /stub/giftKey} issues a new key (the stand-in's "key shop"), and
 * redeeming it once adds a month of membership and quota (a used or unknown key redeems to false).
 */
public class MyStandIn {

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Boolean> giftKeys = new ConcurrentHashMap<>();

    MyStandIn(GongwenStandInServer server) {
        server.route("/android/config/app", call -> call.send("{\"code\":1,\"msg\":\"ok\",\"data\":{\"kefuQrUrl\":"
                + GongwenStandInServer.str("http://" + call.ex.getRequestHeaders().getFirst("Host") + "/gongwen/kefu.png") + "}}"));
        server.route("/stub/giftKey", call -> {
            String key = String.format("GW%010d", random.nextInt(Integer.MAX_VALUE));
            giftKeys.put(key, false);
            call.send("{\"key\":" + GongwenStandInServer.str(key) + "}");
        });
        server.route("/android/vip/giftKey/redeem", call -> {
            if (call.user == null) {
                call.send(401, "{\"message\":\"未登录\",\"path\":" + GongwenStandInServer.str(call.path) + "}");
                return;
            }
            String key = call.params.get("key");
            boolean redeemed = key != null && giftKeys.replace(key, false, true);
            if (redeemed) {
                server.quota().grant(call.user.id, 30, 1, "公文生成", 30, "次");
            }
            call.send("{\"code\":1,\"msg\":\"ok\",\"data\":" + redeemed + "}");
        });
    }
}
