package stubserver;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN, part of {@link GongwenStandInServer}: VIP products and their orders, kept in memory. The products
 * (GET /android/vip/products), an order's price and pay channels (POST /android/orders/preInfo), the user's unpaid
 * order of the same products (POST /android/orders/exists), a new order (POST /android/orders), the pay info each
 * channel asks for (GET /android/pay/wechat/payInfo, POST /android/pay/zfb/payInfo) and the user's orders, newest first,
 * a page at a time from the previous page's nextId (GET /android/orders?start=&len=); the paths are the stand-in's own
 * (the sources name none). No payment completes here (WeChat and Alipay are other apps, absent): an order stays unpaid
 * until a test calls {@link #markPaid}, which grants the product's membership and quota through {@link QuotaStandIn}.
 */
public class PayStandIn {

    /** One quota a product gives: count of a type (infinite when count is negative). */
    public static final class Quota {
        final int type;
        final String typeName;
        final int count;
        final String unit;

        public Quota(int type, String typeName, int count, String unit) {
            this.type = type;
            this.typeName = typeName;
            this.count = count;
            this.unit = unit;
        }
    }

    /** A VIP product: its price, what it is sold for, the days of membership and the quotas it gives. */
    public static final class Product {
        final long id;
        final String title;
        final double price;
        final double payPrice;
        final int days;
        final List<Quota> quotas;

        public Product(long id, String title, double price, double payPrice, int days, Quota... quotas) {
            this.id = id;
            this.title = title;
            this.price = price;
            this.payPrice = payPrice;
            this.days = days;
            this.quotas = List.of(quotas);
        }
    }

    /** An order of one product by one user. */
    public static final class Order {
        public final String id;
        final long userId;
        final Product product;
        final long createdTime = System.currentTimeMillis();
        final long expiredTime = createdTime + 30 * 60_000L;
        volatile int status;
        volatile long tradeTime;
        volatile String prepayId;

        Order(String id, long userId, Product product) {
            this.id = id;
            this.userId = userId;
            this.product = product;
        }

        public int status() {
            return status;
        }
    }

    static final String WECHAT_APP_ID = "wx5f3a9c0d7e21b846";
    private static final Pattern CONTENT_ID = Pattern.compile("\"contents\"\\s*:\\s*\\[\\s*\\{\\s*\"id\"\\s*:\\s*(\\d+)");
    private static final Pattern ORDER_ID = Pattern.compile("\"orderId\"\\s*:\\s*\"([^\"]+)\"");
    private static final Pattern FEE = Pattern.compile("\"payFee\"\\s*:\\s*([0-9.]+)");

    private final GongwenStandInServer server;
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong nextOrder = new AtomicLong(202612100001L);
    public final List<Product> products = new CopyOnWriteArrayList<>();
    /** Every order, oldest first. */
    private final List<Order> orders = new CopyOnWriteArrayList<>();
    private final Map<String, Order> ordersById = new ConcurrentHashMap<>();

    PayStandIn(GongwenStandInServer server) {
        this.server = server;
        products.add(new Product(101, "年度会员", 398, 198, 365, new Quota(1, "公文生成", -1, "次"),
                new Quota(2, "模板下载", 200, "份"), new Quota(5, "智能校对", 100, "次")));
        products.add(new Product(102, "季度会员", 168, 98, 92, new Quota(1, "公文生成", 300, "次"),
                new Quota(2, "模板下载", 60, "份")));
        products.add(new Product(103, "月度会员", 68, 68, 31, new Quota(1, "公文生成", 100, "次")));
        server.route("/android/vip/products", call -> call.send(ok(productsJson())));
        server.route("/android/orders/preInfo", call -> withProduct(call, product -> call.send(ok(preInfo(product)))));
        server.route("/android/orders/exists", call -> withProduct(call, product -> {
            Order order = unpaid(call.user.id, product);
            call.send(ok("{\"orderId\":" + GongwenStandInServer.str(order == null ? null : order.id) + "}"));
        }));
        server.route("/android/orders", call -> {
            if ("POST".equals(call.ex.getRequestMethod())) {
                withProduct(call, product -> create(call, product));
            } else if (call.user == null) {
                call.send(401, "{\"message\":\"未登录\",\"path\":\"/android/orders\"}");
            } else {
                list(call);
            }
        });
        server.route("/android/pay/wechat/payInfo", call -> withOrder(call, call.query.get("orderId"), this::wechatPayInfo));
        server.route("/android/pay/zfb/payInfo", call -> withOrder(call, match(ORDER_ID, call.body), this::zfbPayInfo));
    }

    interface ProductHandler {
        void handle(Product product) throws IOException;
    }

    interface OrderHandler {
        void handle(GongwenStandInServer.Call call, Order order) throws IOException;
    }

    /** Marks the order paid, as the pay channel's notice would, and grants its product's membership and quota. */
    public synchronized void markPaid(String orderId) {
        Order order = ordersById.get(orderId);
        if (order == null || order.status != 0) {
            throw new IllegalStateException("no unpaid order " + orderId);
        }
        order.status = 1;
        order.tradeTime = System.currentTimeMillis();
        for (Quota q : order.product.quotas) {
            server.quota().grant(order.userId, order.product.days, q.type, q.typeName, q.count, q.unit);
        }
    }

    /** The user's latest order, or null. */
    public Order latestOrder(long userId) {
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).userId == userId) {
                return orders.get(i);
            }
        }
        return null;
    }

    private void withProduct(GongwenStandInServer.Call call, ProductHandler handler) throws IOException {
        if (call.user == null) {
            call.send(401, "{\"message\":\"未登录\",\"path\":" + GongwenStandInServer.str(call.path) + "}");
            return;
        }
        String id = match(CONTENT_ID, call.body);
        for (Product product : products) {
            if (String.valueOf(product.id).equals(id)) {
                handler.handle(product);
                return;
            }
        }
        call.send("{\"code\":0,\"msg\":\"商品不存在\"}");
    }

    private void withOrder(GongwenStandInServer.Call call, String orderId, OrderHandler handler) throws IOException {
        Order order = orderId == null ? null : ordersById.get(orderId);
        if (call.user == null) {
            call.send(401, "{\"message\":\"未登录\",\"path\":" + GongwenStandInServer.str(call.path) + "}");
        } else if (order == null || order.userId != call.user.id) {
            call.send("{\"code\":0,\"msg\":\"订单不存在\"}");
        } else if (order.status != 0 || order.expiredTime < System.currentTimeMillis()) {
            call.send("{\"code\":0,\"msg\":\"" + (order.status == 1 ? "订单已支付" : "订单已失效") + "\"}");
        } else {
            handler.handle(call, order);
        }
    }

    private synchronized Order unpaid(long userId, Product product) {
        for (Order order : orders) {
            if (order.userId == userId && order.product == product && order.status == 0
                    && order.expiredTime > System.currentTimeMillis()) {
                return order;
            }
        }
        return null;
    }

    private synchronized void create(GongwenStandInServer.Call call, Product product) throws IOException {
        String fee = match(FEE, call.body);
        if (fee == null || Double.parseDouble(fee) != product.payPrice) {
            call.send("{\"code\":0,\"msg\":\"商品价格已变化，请重新下单\"}");
            return;
        }
        Order order = new Order(String.valueOf(nextOrder.getAndIncrement()), call.user.id, product);
        orders.add(order);
        ordersById.put(order.id, order);
        call.send(ok("{\"order_id\":" + GongwenStandInServer.str(order.id) + "}"));
    }

    /** A page of the user's orders, newest first, from the order whose id is start ("": the newest). */
    private void list(GongwenStandInServer.Call call) throws IOException {
        String start = call.query.getOrDefault("start", "");
        int len = Integer.parseInt(call.query.getOrDefault("len", "10"));
        List<Order> mine = new ArrayList<>();
        for (Order order : orders) {
            if (order.userId == call.user.id) {
                mine.add(0, order);
            }
        }
        int from = 0;
        while (!start.isEmpty() && from < mine.size() && !mine.get(from).id.equals(start)) {
            from++;
        }
        int to = Math.min(from + len, mine.size());
        StringBuilder page = new StringBuilder("[");
        for (int i = from; i < to; i++) {
            page.append(i > from ? "," : "").append(orderJson(mine.get(i)));
        }
        String nextId = to < mine.size() ? mine.get(to).id : "";
        call.send("{\"code\":1,\"msg\":\"ok\",\"data\":" + page.append(']') + ",\"nextId\":" + GongwenStandInServer.str(nextId) + "}");
    }

    private void wechatPayInfo(GongwenStandInServer.Call call, Order order) throws IOException {
        order.prepayId = "wx" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        String nonce = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = md5("appid=" + WECHAT_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid="
                + order.prepayId + "&timestamp=" + timestamp).toUpperCase();
        call.send(ok("{\"appid\":\"" + WECHAT_APP_ID + "\",\"partnerid\":\"1900000109\",\"prepayid\":\"" + order.prepayId
                + "\",\"_package\":\"Sign=WXPay\",\"noncestr\":\"" + nonce + "\",\"timestamp\":\"" + timestamp
                + "\",\"sign\":\"" + sign + "\"}"));
    }

    private void zfbPayInfo(GongwenStandInServer.Call call, Order order) throws IOException {
        String info = "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + order.id + "\",\"total_amount\":\""
                + order.product.payPrice + "\",\"subject\":\"" + order.product.title + "\"}&charset=utf-8&method=alipay.trade.app.pay";
        call.send(ok(GongwenStandInServer.str(info + "&sign=" + md5(info))));
    }

    private String productsJson() {
        StringBuilder json = new StringBuilder("[");
        for (Product p : products) {
            StringBuilder quotas = new StringBuilder("[");
            for (Quota q : p.quotas) {
                quotas.append(quotas.length() > 1 ? "," : "").append("{\"infinite\":").append(q.count < 0)
                        .append(",\"quotaCount\":").append(Math.max(q.count, 0)).append(",\"type\":").append(q.type)
                        .append(",\"typeName\":").append(GongwenStandInServer.str(q.typeName)).append(",\"unit\":")
                        .append(GongwenStandInServer.str(q.unit)).append(",\"icon\":\"\"}");
            }
            boolean first = json.length() == 1;
            json.append(first ? "" : ",").append("{\"canBuy\":true,\"contentId\":").append(p.id).append(",\"id\":").append(p.id)
                    .append(",\"payPrice\":").append(p.payPrice).append(",\"price\":").append(p.price)
                    .append(",\"payload\":{\"buttonDesc\":\"立即开通\",\"downPromotionDesc\":")
                    .append(GongwenStandInServer.str(p.price > p.payPrice ? "立省" + Math.round(p.price - p.payPrice) + "元" : null))
                    .append(",\"newUser\":false,\"recommend\":").append(first).append(",\"topPromotionIcon\":null}")
                    .append(",\"quotaBriefs\":").append(quotas.append(']')).append(",\"status\":1,\"title\":")
                    .append(GongwenStandInServer.str(p.title)).append(",\"trial\":false,\"type\":1}");
        }
        return json.append(']').toString();
    }

    private static String preInfo(Product p) {
        return "{\"totalFee\":" + p.price + ",\"payFee\":" + p.payPrice + ",\"cutFee\":" + (p.price - p.payPrice)
                + ",\"tradeChannels\":[{\"channel\":2,\"name\":\"微信支付\"},{\"channel\":1,\"name\":\"支付宝\"}]}";
    }

    private static String orderJson(Order o) {
        Product p = o.product;
        return "{\"id\":\"" + o.id + "\",\"status\":" + (o.status == 0 && o.expiredTime < System.currentTimeMillis() ? -1 : o.status)
                + ",\"createdTime\":" + o.createdTime + ",\"expiredTime\":" + o.expiredTime + ",\"tradeTime\":" + o.tradeTime
                + ",\"couponFee\":0,\"payFee\":" + p.payPrice + ",\"totalFee\":" + p.price + ",\"items\":[{\"contentId\":" + p.id
                + ",\"contentType\":1,\"contentTitle\":" + GongwenStandInServer.str(p.title) + ",\"contentThumbUrl\":\"\""
                + ",\"createdTime\":" + o.createdTime + ",\"payFee\":" + p.payPrice + ",\"status\":" + o.status
                + ",\"quantity\":1,\"affiliatedItems\":[]}]}";
    }

    private static String ok(String data) {
        return "{\"code\":1,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private static String match(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text == null ? "" : text);
        return m.find() ? m.group(1) : null;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
