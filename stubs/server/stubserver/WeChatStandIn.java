package stubserver;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN, part of the stand-in server: WeChat login. The app's WeChat app id ({@code GET /android/config/wechat}),
 * the codes WeChat hands an app when one of its users agrees to sign in there (issued here, for the app id only, at
 * {@code GET /stub/wechat/code?appid=&account=}, which the tests read as WeChat would get them), and the code login
 * ({@code POST /domestic/wechat/login}, form {@code code}; each code once): one user per WeChat account.
 */
public class WeChatStandIn {

    private final SecureRandom random = new SecureRandom();
    /** The app's WeChat app id, as registered with WeChat: one for the app (it keeps it once read). */
    private final String appId = "wx5f3a9c0d7e21b846";
    /** Issued codes, not used yet: the WeChat account each signs in. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();

    public WeChatStandIn(GongwenStandInServer server) {
        server.route("/android/config/wechat", call -> call.send("{\"code\":1,\"msg\":\"ok\",\"data\":{\"appId\":" + GongwenStandInServer.str(appId) + "}}"));
        server.route("/stub/wechat/code", this::issueCode);
        server.route("/domestic/wechat/login", call -> login(server, call));
    }

    private void issueCode(GongwenStandInServer.Call call) throws IOException {
        String account = call.query.get("account");
        if (!appId.equals(call.query.get("appid")) || account == null || account.isEmpty()) {
            call.send(404, "{\"code\":null}");
            return;
        }
        String code = Long.toHexString(random.nextLong() | Long.MIN_VALUE);
        codes.put(code, account);
        call.send("{\"code\":" + GongwenStandInServer.str(code) + "}");
    }

    private void login(GongwenStandInServer server, GongwenStandInServer.Call call) throws IOException {
        String code = call.params.get("code");
        String account = code == null ? null : codes.remove(code);
        if (account == null) {
            call.send("{\"code\":0,\"msg\":\"微信授权失败，请重试\"}");
            return;
        }
        boolean isNew = server.signIn(call.ex, "wechat:" + account, "微信用户" + account);
        call.send("{\"code\":1,\"msg\":\"ok\",\"data\":{\"loginResultType\":" + (isNew ? 2 : 1) + "}}");
    }
}
