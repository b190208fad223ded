package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * STAND-IN, part of {@link GongwenStandInServer}: the home page's data. It holds its own catalogue in memory (topping
 * entries, banners, hot tags, material and inspiration categories with their articles, template modules, writing
 * categories, AI-assistant entries and adverts) and builds each answer from it. {@link #clear()} empties it.
 */
public class HomeStandIn {

    /** A titled link with an image: entries, banners, tags, articles, templates, writing types. */
    public static final class Item {
        final String id;
        final String title;
        final String image;
        final String url;

        public Item(String id, String title, String image, String url) {
            this.id = id;
            this.title = title;
            this.image = image;
            this.url = url;
        }
    }

    /** A titled group of items: a material category, a template module, a writing category. */
    public static final class Group {
        final Item head;
        final List<Item> items = new ArrayList<>();

        public Group(Item head, Item... items) {
            this.head = head;
            this.items.addAll(List.of(items));
        }
    }

    /** An advert at a position (1 top right, 3 pop-up, 8 bottom, ...). */
    public static final class Advert {
        final String id;
        final int position;
        final String image;
        final String jumpUrl;

        public Advert(String id, int position, String image, String jumpUrl) {
            this.id = id;
            this.position = position;
            this.image = image;
            this.jumpUrl = jumpUrl;
        }
    }

    public final List<Item> topping = new CopyOnWriteArrayList<>();
    public final List<Item> banners = new CopyOnWriteArrayList<>();
    public final List<Item> tags = new CopyOnWriteArrayList<>();
    public final List<Group> materials = new CopyOnWriteArrayList<>();
    public final List<Group> inspirations = new CopyOnWriteArrayList<>();
    public final List<Group> templates = new CopyOnWriteArrayList<>();
    public final List<Group> writings = new CopyOnWriteArrayList<>();
    public final List<Item> aiEntries = new CopyOnWriteArrayList<>();
    public final List<Advert> adverts = new CopyOnWriteArrayList<>();

    HomeStandIn(GongwenStandInServer server) {
        server.route("/android/home/entries", call -> call.send(ok(entries(), call)));
        server.route("/android/home/aiWriting", call -> call.send(ok(module("AI写作", "一键生成公文", writings, "regions"), call)));
        server.route("/android/home/navigations", call -> call.send(ok("{\"navs\":" + items(aiEntries) + ",\"urlType\":0,\"column\":0,\"width\":0,\"height\":0,\"imageUrl\":\"\"}", call)));
        server.route("/android/activities", call -> call.send(ok("{\"activities\":" + adverts() + "}", call)));
        server.route("/gongwen/", call -> {
            call.ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            call.send("<html><body>" + call.path + "</body></html>");
        });
        String base = "/gongwen/";
        topping.add(new Item("t1", "材料库", "", base + "materials"));
        topping.add(new Item("t2", "范文", "", base + "articles"));
        topping.add(new Item("t3", "模板", "", base + "templates"));
        tags.add(new Item("g1", "工作总结", "", base + "tag/summary"));
        tags.add(new Item("g2", "述职报告", "", base + "tag/report"));
        materials.add(new Group(new Item("11", "每日一文", "", base + "materials/11"),
                new Item("a1", "关于加强基层治理的几点思考", "", base + "article/a1"),
                new Item("a2", "深入推进作风建设的实践与启示", "", base + "article/a2")));
        inspirations.add(new Group(new Item("21", "开篇", "", base + "inspiration/21"),
                new Item("b1", "金句开篇", "以人民为中心的发展思想", base + "article/b1")));
        templates.add(new Group(new Item("31", "通知模板", "常用通知格式", base + "templates/31"),
                new Item("m1", "会议通知", "", base + "template/m1"), new Item("m2", "放假通知", "", base + "template/m2")));
        writings.add(new Group(new Item("41", "讲话稿", "", base + "writing/41"),
                new Item("w1", "开幕式讲话", "", base + "writing/w1")));
        aiEntries.add(new Item("n1", "AI写总结", "", base + "ai/summary"));
        aiEntries.add(new Item("n2", "AI润色", "", base + "ai/polish"));
    }

    /** Empties the catalogue: the home page then has no modules to show. */
    public void clear() {
        for (List<?> list : List.of(topping, banners, tags, materials, inspirations, templates, writings, aiEntries, adverts)) {
            list.clear();
        }
    }

    /** The answer, with the catalogue's pages (paths under /gongwen/) as links to this server. */
    private static String ok(String data, GongwenStandInServer.Call call) {
        String base = "http://" + call.ex.getRequestHeaders().getFirst("Host");
        return "{\"code\":1,\"msg\":\"ok\",\"data\":" + data.replace("\"/gongwen/", "\"" + base + "/gongwen/") + "}";
    }

    private String entries() {
        StringBuilder configs = new StringBuilder("[");
        for (Group g : templates) {
            configs.append(configs.length() > 1 ? "," : "").append(entry(g.head, "\"items\":" + items(g.items) + ",\"column\":2,\"width\":300,\"height\":200"));
        }
        return "{\"mainNavs\":" + entryList(topping) + ",\"banners\":" + entryList(banners)
                + ",\"labelNavs\":" + (tags.isEmpty() ? "null" : entry(new Item("", "热门标签", "", ""), "\"navs\":" + items(tags)))
                + ",\"materialModule\":" + materialModule(materials, "热门材料")
                + ",\"inspirationModule\":" + materialModule(inspirations, "灵感")
                + ",\"moduleConfigs\":" + configs.append(']') + ",\"params\":{\"sign\":false}}";
    }

    private static String materialModule(List<Group> groups, String title) {
        if (groups.isEmpty()) {
            return "null";
        }
        StringBuilder cats = new StringBuilder("[");
        for (Group g : groups) {
            StringBuilder list = new StringBuilder("[");
            for (Item i : g.items) {
                list.append(list.length() > 1 ? "," : "").append("{\"title\":").append(GongwenStandInServer.str(i.title))
                        .append(",\"previewContent\":").append(GongwenStandInServer.str(i.image)).append(",\"url\":")
                        .append(GongwenStandInServer.str(i.url)).append('}');
            }
            cats.append(cats.length() > 1 ? "," : "").append("{\"cat\":{\"id\":").append(GongwenStandInServer.str(g.head.id))
                    .append(",\"title\":").append(GongwenStandInServer.str(g.head.title)).append("},\"materials\":")
                    .append(list.append(']')).append(",\"url\":").append(GongwenStandInServer.str(g.head.url)).append('}');
        }
        return entry(new Item("", title, "", ""), "\"materials\":" + cats.append(']'));
    }

    private static String module(String title, String subTitle, List<Group> groups, String key) {
        StringBuilder regions = new StringBuilder("[");
        for (Group g : groups) {
            StringBuilder list = new StringBuilder("[");
            for (Item i : g.items) {
                list.append(list.length() > 1 ? "," : "").append("{\"id\":").append(GongwenStandInServer.str(i.id))
                        .append(",\"title\":").append(GongwenStandInServer.str(i.title)).append(",\"imageUrl\":")
                        .append(GongwenStandInServer.str(i.image)).append(",\"url\":").append(GongwenStandInServer.str(i.url)).append('}');
            }
            regions.append(regions.length() > 1 ? "," : "").append("{\"title\":").append(GongwenStandInServer.str(g.head.title))
                    .append(",\"items\":").append(list.append(']')).append(",\"url\":").append(GongwenStandInServer.str(g.head.url)).append('}');
        }
        return entry(new Item("", title, "", ""), "\"subTitle\":" + GongwenStandInServer.str(subTitle) + ",\"" + key + "\":" + regions.append(']'));
    }

    private static String entry(Item item, String extra) {
        return "{\"imageUrl\":" + GongwenStandInServer.str(item.image) + ",\"title\":" + GongwenStandInServer.str(item.title)
                + ",\"url\":" + GongwenStandInServer.str(item.url) + ",\"urlType\":1,\"column\":0,\"width\":0,\"height\":0"
                + (extra.isEmpty() ? "" : "," + extra) + "}";
    }

    private static String entryList(List<Item> list) {
        StringBuilder b = new StringBuilder("[");
        for (Item i : list) {
            b.append(b.length() > 1 ? "," : "").append(entry(i, ""));
        }
        return b.append(']').toString();
    }

    /** As navs: id, title, image, url. */
    private static String items(List<Item> list) {
        StringBuilder b = new StringBuilder("[");
        for (Item i : list) {
            b.append(b.length() > 1 ? "," : "").append("{\"id\":").append(GongwenStandInServer.str(i.id)).append(",\"title\":")
                    .append(GongwenStandInServer.str(i.title)).append(",\"image\":").append(GongwenStandInServer.str(i.image))
                    .append(",\"url\":").append(GongwenStandInServer.str(i.url)).append(",\"imageUrl\":")
                    .append(GongwenStandInServer.str(i.image)).append(",\"urlType\":1,\"column\":0,\"width\":0,\"height\":0}");
        }
        return b.append(']').toString();
    }

    private String adverts() {
        StringBuilder b = new StringBuilder("[");
        for (Advert a : adverts) {
            b.append(b.length() > 1 ? "," : "").append("{\"id\":").append(GongwenStandInServer.str(a.id)).append(",\"position\":")
                    .append(a.position).append(",\"image\":").append(GongwenStandInServer.str(a.image)).append(",\"jumpUrl\":")
                    .append(GongwenStandInServer.str(a.jumpUrl)).append(",\"jumpType\":1,\"displayMode\":0,\"uiItems\":[]}");
        }
        return b.append(']').toString();
    }
}
