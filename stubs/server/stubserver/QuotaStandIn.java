package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN, part of {@link GongwenStandInServer}: each user's VIP membership and quota (GET /android/vip/quota), kept
 * in memory. A membership starts and extends with {@link #grant}, which what the user pays for or redeems calls.
 */
public class QuotaStandIn {

    static final class Quota {
        final int type;
        final String typeName;
        final String unit;
        final boolean infinite;
        int count;

        Quota(int type, String typeName, String unit, boolean infinite) {
            this.type = type;
            this.typeName = typeName;
            this.unit = unit;
            this.infinite = infinite;
        }
    }

    static final class Vip {
        long expireTime;
        final Map<Integer, Quota> quotas = new LinkedHashMap<>();
    }

    private final Map<Long, Vip> vips = new ConcurrentHashMap<>();

    QuotaStandIn(GongwenStandInServer server) {
        server.route("/android/vip/quota", call -> {
            if (call.user == null) {
                call.send(401, "{\"message\":\"未登录\",\"path\":\"/android/vip/quota\"}");
                return;
            }
            call.send("{\"code\":1,\"msg\":\"ok\",\"data\":" + json(call.user.id) + "}");
        });
    }

    /**
     * Extends the user's membership by days and adds count to the quota of that type (an infinite quota when count is
     * negative).
     */
    public synchronized void grant(long userId, int days, int type, String typeName, int count, String unit) {
        Vip vip = vips.computeIfAbsent(userId, id -> new Vip());
        long now = System.currentTimeMillis();
        vip.expireTime = Math.max(vip.expireTime, now) + days * 86_400_000L;
        Quota quota = vip.quotas.computeIfAbsent(type, t -> new Quota(type, typeName, unit, count < 0));
        quota.count += Math.max(count, 0);
    }

    synchronized String json(long userId) {
        Vip vip = vips.get(userId);
        long expireTime = vip == null ? 0 : vip.expireTime;
        StringBuilder quotas = new StringBuilder("[");
        if (vip != null) {
            for (Quota q : vip.quotas.values()) {
                quotas.append(quotas.length() > 1 ? "," : "").append("{\"type\":").append(q.type).append(",\"typeName\":")
                        .append(GongwenStandInServer.str(q.typeName)).append(",\"count\":").append(q.count).append(",\"unit\":")
                        .append(GongwenStandInServer.str(q.unit)).append(",\"expireTime\":").append(expireTime)
                        .append(",\"infinite\":").append(q.infinite).append(",\"icon\":\"\"}");
            }
        }
        return "{\"trial\":false,\"expireTime\":" + expireTime + ",\"expired\":" + (expireTime < System.currentTimeMillis())
                + ",\"userId\":" + userId + ",\"quotas\":" + quotas.append(']') + "}";
    }
}
