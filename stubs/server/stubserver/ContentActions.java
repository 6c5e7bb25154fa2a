// Stand-in for the app's backend, written for this project: content actions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Home page, notices and mall messages, articles (like type 0) and topic articles (type 1), topics,
 * theory, doctors and follows, hot words, photo-recognition results, charity events and sign-ups.
 * Image fields are stored relative ("img/...") and answered under r.base. Pages hold 10 records.
 */
public class ContentActions {
    static final int PAGE = 10;

    public static void register(Map<String, Action> m) {
        m.put("W_Index", ContentActions::index);
        m.put("W_Index_Artile", r -> artiles(r, all(r, "articles", a -> inClass(r, a)
                && (empty(r.p("keyword")) || text(a, "a_title", "A_content").contains(r.p("keyword")))), "0"));
        m.put("W_index_artile_info", r -> detail(r, need(r, "articles", r.p("aid")), "0"));
        m.put("W_Zhuanti_artile_info", r -> detail(r, need(r, "topic_articles", r.p("aid")), "1"));
        m.put("W_ZhuanTi", ContentActions::zhuanTi);
        m.put("ZhuanTi_Artile", r -> artiles(r, all(r, "topic_articles", a -> inClass(r, a)
                && Store.str(a, "zt_id").equals(r.p("zt_id"))), "1"));
        m.put("W_ZhuanTi_each", r -> obj("info", Store.str(need(r, "topics", r.p("class_id")), "Info")));
        m.put("W_LiLun", ContentActions::liLun);
        m.put("W_class", ContentActions::classes);
        m.put("W_Zan", ContentActions::zan);
        m.put("NewsList", r -> page(r, all(r, "messages", n -> Store.str(n, "uid").equals(r.p("uid"))),
                n -> pick(r, n, "N_id", "N_date", "N_title", "Isred")));
        m.put("News_info", r -> pick(r, need(r, "notices", r.p("aid")), "N_title", "N_date", "N_info"));
        m.put("Push_info", ContentActions::pushInfo);
        m.put("W_MingYiTang", ContentActions::doctors);
        m.put("W_MingYiTang_info", r -> doctor(r, need(r, "doctors", r.p("zj_id")), "Zj_id", "Zj_name", "Zj_logo",
                "Zj_KeShi", "Zj_hospital", "Zj_ZhiCheng", "Zj_Detile", "Zj_uid"));
        m.put("W_guanzhu", ContentActions::guanZhu);
        m.put("Hot_Word", r -> page(r, sorted(r, "hot_words", h -> Store.str(h, "type").equals(r.p("type"))),
                h -> pick(r, h, "key")));
        m.put("PhotoRecognitionResult_list", r -> page(r, all(r, "recognitions", p -> Store.str(p, "U_id").equals(user(r, r.p("uid")))),
                p -> recognition(r, p)));
        m.put("PhotoRecognitionResult_info", ContentActions::recognitionInfo);
        m.put("GongYi", r -> artiles(r, all(r, "charity", a -> Store.str(a, "type").equals(r.p("type"))), "0"));
        m.put("GongYi_info", ContentActions::gongYiInfo);
        m.put("GongYi_BaoMing", ContentActions::baoMing);
        RecognitionService.register(m);
    }

    static JsonElement index(Req r) {
        JsonObject d = new JsonObject();
        d.add("AdList", map(sorted(r, "ads", a -> true), a -> {
            JsonObject o = pick(r, a, "ad_logo", "ad_link_type", "ad_link_id", "Is_qing");
            if ("1".equals(Store.str(a, "ad_link_type"))) {
                o.addProperty("ad_link_id", url(r, Store.str(a, "ad_link_id")));
            }
            return o;
        }));
        d.add("News", map(all(r, "notices", n -> true), n -> pick(r, n, "N_id", "N_title")));
        List<JsonObject> theories = sorted(r, "theories", t -> true);
        if (!theories.isEmpty()) {
            d.add("Ll_id", theories.get(0).get("Ll_id"));
            d.addProperty("Ll_logo", url(r, Store.str(theories.get(0), "Ll_logo")));
        }
        d.add("ZhuanTi", map(sorted(r, "topics", t -> true), t -> pick(r, t, "Zt_id", "Zt_title", "Zt_logo")));
        long now = System.currentTimeMillis() / 1000;
        // the shop stores Q_endtime as seconds left (Nowtime 0)
        List<JsonObject> qiang = sorted(r, "qiang", q -> q.get("Q_endtime").getAsLong() > 0);
        d.add("Qiang", map(qiang.subList(0, Math.min(4, qiang.size())), q -> {
            JsonObject o = pick(r, q, "Q_id", "Q_Name", "Q_title", "Q_price", "Q_count", "Q_type", "Q_logo");
            o.addProperty("Nowtime", now);
            o.addProperty("Q_endtime", now + q.get("Q_endtime").getAsLong());
            return o;
        }));
        List<JsonObject> doctors = sorted(r, "doctors", x -> true);
        d.add("MingYiTang", map(doctors.subList(0, Math.min(6, doctors.size())),
                x -> pick(r, x, "Zj_id", "Zj_name", "Zj_Tags", "Zj_logo")));
        d.add("Artile_class", classList(r, "1", c -> true));
        return d;
    }

    /** One page of article-like records, newest first; a_zan_count counts the likes of likeType. */
    static JsonElement artiles(Req r, List<JsonObject> list, String likeType) {
        return obj("Artile", page(r, list, a -> {
            JsonObject o = pick(r, a, "a_id", "a_title", "a_date", "a_logo", "a_read_count");
            o.addProperty("a_zan_count", likes(r, likeType, Store.str(a, "id"), null));
            return o;
        }));
    }

    /** Opening a detail counts a read. */
    static JsonElement detail(Req r, JsonObject a, String likeType) {
        a.addProperty("a_read_count", a.get("a_read_count").getAsInt() + 1);
        JsonObject d = new JsonObject();
        d.add("A_id", a.get("id"));
        d.add("A_title", a.get("a_title"));
        d.add("A_date", a.get("a_date"));
        d.add("A_looks", a.get("a_read_count"));
        d.add("A_info", a.get("A_info"));
        d.add("A_content", a.get("A_content"));
        d.addProperty("ImgUrl", url(r, Store.str(a, "a_logo")));
        String uid = user(r, r.p("uid"));
        d.addProperty("Is_zan", uid != null && likes(r, likeType, Store.str(a, "id"), uid) > 0 ? 1 : 0);
        d.addProperty("zancount", likes(r, likeType, Store.str(a, "id"), null));
        return d;
    }

    static JsonElement zhuanTi(Req r) throws Fail {
        JsonObject t = need(r, "topics", r.p("zt_id"));
        JsonObject doc = r.store.find("doctors", "id", Store.str(t, "Zj_id"));
        JsonObject d = doc == null ? new JsonObject()
                : pick(r, doc, "Zj_id", "Zj_name", "Zj_KeShi", "Zj_hospital", "Zj_ZhiCheng", "Zj_Detile", "Zj_logo");
        d.add("Tui_Reson", t.get("Tui_Reson"));
        d.add("Zt_pInfo", t.get("Zt_pInfo"));
        List<JsonObject> arts = all(r, "topic_articles", a -> Store.str(a, "zt_id").equals(Store.str(t, "id")));
        d.add("Artile_class", classList(r, "1", c -> arts.stream().anyMatch(a -> classId(c).equals(Store.str(a, "class_id")))));
        d.add("Artile", artiles(r, arts, "1").getAsJsonObject().get("Artile"));
        return d;
    }

    /** The theory's topics are its entries: class_id = Zt_id, which W_ZhuanTi_each reads. */
    static JsonElement liLun(Req r) {
        JsonObject t = r.store.find("theories", "Ll_id", r.p("Ll_id"));
        JsonObject d = new JsonObject();
        JsonArray topics = new JsonArray();
        if (t != null) {
            for (JsonElement id : t.getAsJsonArray("topics")) {
                JsonObject z = r.store.find("topics", "id", id.getAsString());
                JsonObject o = new JsonObject();
                o.add("class_id", z.get("Zt_id"));
                o.add("class_name", z.get("Zt_title"));
                topics.add(o);
            }
            d.add("A_content", t.get("A_content"));
            d.add("L_info", t.get("L_info"));
        }
        d.add("Zt_class", topics);
        return d;
    }

    /** type 1 articles, 2 circle, 3 products, 4 doctors; the "all" entry (class_id 0 or "all") is left out when show_all=0. */
    static JsonElement classes(Req r) {
        return obj("Artile_class", classList(r, r.p("type"), c -> !"0".equals(r.p("show_all")) || !("0".equals(classId(c)) || c.has("all"))));
    }

    static JsonArray classList(Req r, String type, Predicate<JsonObject> keep) {
        return map(sorted(r, "classes", c -> Store.str(c, "type").equals(type) && keep.test(c)), c -> {
            JsonObject o = new JsonObject();
            o.addProperty("class_id", Integer.parseInt(classId(c)));
            o.add("class_name", c.get("class_name"));
            return o;
        });
    }

    static String classId(JsonObject c) {
        return c.has("class_id") ? Store.str(c, "class_id") : Store.str(c, "id");
    }

    /** aid, uid (plain), type: 0 article or charity event, 1 topic article, 2 circle post. Toggles. */
    static JsonElement zan(Req r) throws Fail {
        String uid = login(r);
        String type = r.need("type"), aid = r.need("aid");
        String[] lists = type.equals("0") ? new String[]{"articles", "charity"} : type.equals("1")
                ? new String[]{"topic_articles"} : type.equals("2") ? new String[]{"posts"} : new String[0];
        boolean found = false;
        for (String l : lists) {
            found |= r.store.find(l, "id", aid) != null;
        }
        if (!found) {
            throw new Fail("内容不存在");
        }
        boolean on = toggle(r, "likes", uid, "type", type, "tid", aid);
        r.msg = on ? "点赞成功" : "已取消点赞";
        return obj("Is_Zan", on ? 1 : 0);
    }

    static JsonElement pushInfo(Req r) throws Fail {
        JsonObject n = need(r, "messages", r.p("aid"));
        if (!Store.str(n, "uid").equals(r.p("uid"))) {
            throw new Fail("消息不存在");
        }
        n.addProperty("Isred", 1);
        return pick(r, n, "N_title", "N_date", "N_info");
    }

    /** class_id (0 all), keyword in name, department, hospital or speciality, index, uid for is_guan. */
    static JsonElement doctors(Req r) {
        String kw = r.p("keyword");
        return page(r, sorted(r, "doctors", x -> ("0".equals(r.p("class_id")) || Store.str(x, "class_id").equals(r.p("class_id")))
                        && (empty(kw) || text(x, "Zj_name", "Zj_KeShi", "Zj_hospital", "Zj_Good_At").contains(kw))),
                x -> doctor(r, x, "Zj_id", "Zj_name", "Zj_logo", "Zj_KeShi", "Zj_hospital", "Zj_ZhiCheng", "Zj_Detile", "Zj_Good_At"));
    }

    static JsonObject doctor(Req r, JsonObject x, String... keys) {
        JsonObject o = pick(r, x, keys);
        String uid = user(r, r.p("uid"));
        o.addProperty("is_guan", uid != null && count(r, "follows", f -> Store.str(f, "uid").equals(uid)
                && Store.str(f, "did").equals(Store.str(x, "id"))) > 0 ? 1 : 0);
        return o;
    }

    /** ysid, uid (plain); toggles the follow. */
    static JsonElement guanZhu(Req r) throws Fail {
        String uid = login(r);
        need(r, "doctors", r.p("ysid"));
        r.msg = toggle(r, "follows", uid, "did", r.p("ysid"), null, null) ? "关注成功" : "已取消关注";
        return null;
    }

    static JsonObject recognition(Req r, JsonObject p) {
        return pick(r, p, "P_id", "U_id", "PhotoRecognitionPath", "RecognitionValue", "Recognitiontype", "CreateDate");
    }

    /** pid; appid/appsecret headers of the owner. Articles and products whose text holds a word of the kind. */
    static JsonElement recognitionInfo(Req r) throws Fail {
        JsonObject p = need(r, "recognitions", r.p("pid"));
        JsonObject u = r.store.find("users", "appid", r.headers.get("appid"));
        if (u == null || !Store.str(u, "appsecret").equals(r.headers.get("appsecret")) || !Store.str(u, "id").equals(Store.str(p, "U_id"))) {
            throw new Fail("请先登录");
        }
        List<String> words = new ArrayList<>();
        r.store.obj("recognition_kinds").getAsJsonObject(Store.str(p, "kind")).getAsJsonArray("words").forEach(w -> words.add(w.getAsString()));
        JsonObject d = new JsonObject();
        d.add("PhotoRecognitionResult", recognition(r, p));
        d.add("PhotoArticles", map(all(r, "articles", a -> words.stream().anyMatch(text(a, "a_title", "A_content")::contains)), a -> {
            JsonObject o = pick(r, a, "a_id", "a_title", "a_date", "a_logo", "a_read_count");
            o.add("a_info", a.get("A_content"));
            o.addProperty("a_zan_count", likes(r, "0", Store.str(a, "id"), null));
            return o;
        }));
        d.add("Products", map(sorted(r, "products", x -> words.stream().anyMatch(text(x, "P_title")::contains)), x -> {
            JsonObject o = pick(r, x, "P_title", "P_logo");
            o.add("p_id", x.get("id"));
            o.addProperty("P_newPrice", Math.round(x.get("P_newPrice").getAsDouble()));
            return o;
        }));
        return d;
    }

    /** uid (plain or "0"), aid; isShow 1 once the user has signed up. */
    static JsonElement gongYiInfo(Req r) throws Fail {
        JsonObject a = need(r, "charity", r.p("aid"));
        JsonObject d = detail(r, a, "0").getAsJsonObject();
        String uid = user(r, r.p("uid"));
        d.addProperty("isShow", uid != null && count(r, "signups", s -> Store.str(s, "uid").equals(uid)
                && Store.str(s, "aid").equals(r.p("aid"))) > 0 ? 1 : 0);
        return d;
    }

    /** uid (plain), name, tel, sheng, city, xian, adress, beizhu, aid; once per user and event. */
    static JsonElement baoMing(Req r) throws Fail {
        String uid = login(r);
        JsonObject a = need(r, "charity", r.p("aid"));
        if (!"2".equals(Store.str(a, "type"))) {
            throw new Fail("该活动无需报名");
        }
        JsonObject s = new JsonObject();
        for (String k : new String[]{"name", "tel", "sheng", "city", "adress"}) {
            s.addProperty(k, r.need(k));
        }
        if (count(r, "signups", x -> Store.str(x, "uid").equals(uid) && Store.str(x, "aid").equals(r.p("aid"))) > 0) {
            throw new Fail("您已报名该活动");
        }
        s.addProperty("id", r.store.nextId("signups"));
        s.addProperty("uid", Integer.parseInt(uid));
        s.add("aid", a.get("id"));
        s.addProperty("xian", r.p("xian"));
        s.addProperty("beizhu", r.p("beizhu"));
        r.store.list("signups").add(s);
        r.msg = "报名成功";
        return null;
    }

    /** Adds the record {uid, k1: v1[, k2: v2]} or removes it if present; true when added. */
    static boolean toggle(Req r, String list, String uid, String k1, String v1, String k2, String v2) {
        JsonArray l = r.store.list(list);
        for (int i = 0; i < l.size(); i++) {
            JsonObject o = l.get(i).getAsJsonObject();
            if (Store.str(o, "uid").equals(uid) && Store.str(o, k1).equals(v1) && (k2 == null || Store.str(o, k2).equals(v2))) {
                l.remove(i);
                return false;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", r.store.nextId(list));
        o.addProperty("uid", Integer.parseInt(uid));
        o.addProperty(k1, Integer.parseInt(v1));
        if (k2 != null) {
            o.addProperty(k2, Integer.parseInt(v2));
        }
        l.add(o);
        return true;
    }

    static int likes(Req r, String type, String tid, String uid) {
        return count(r, "likes", l -> Store.str(l, "type").equals(type) && Store.str(l, "tid").equals(tid)
                && (uid == null || Store.str(l, "uid").equals(uid)));
    }

    /** The plain uid when it names a user, else null. */
    static String user(Req r, String uid) {
        return uid != null && r.store.find("users", "id", uid) != null ? uid : null;
    }

    static String login(Req r) throws Fail {
        String uid = user(r, r.p("uid"));
        if (uid == null) {
            throw new Fail("请先登录");
        }
        return uid;
    }

    static JsonObject need(Req r, String list, String id) throws Fail {
        JsonObject o = r.store.find(list, "id", id);
        if (o == null) {
            throw new Fail("内容不存在");
        }
        return o;
    }

    static boolean inClass(Req r, JsonObject a) {
        String c = r.p("classId");
        return c == null || c.equals("0") || c.equals(Store.str(a, "class_id"));
    }

    /** Records of a collection, newest (largest id) first. */
    static List<JsonObject> all(Req r, String list, Predicate<JsonObject> keep) {
        List<JsonObject> out = sorted(r, list, keep);
        out.sort(Comparator.comparingInt((JsonObject o) -> o.get("id").getAsInt()).reversed());
        return out;
    }

    /** Records of a collection in id order. */
    static List<JsonObject> sorted(Req r, String list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.list(list)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparingInt(o -> o.get("id").getAsInt()));
        return out;
    }

    static int count(Req r, String list, Predicate<JsonObject> keep) {
        return sorted(r, list, keep).size();
    }

    /** Page "index" (1-based, default 1); past the end an empty array. */
    static JsonArray page(Req r, List<JsonObject> list, Function<JsonObject, JsonObject> f) {
        int from = (empty(r.p("index")) ? 0 : Integer.parseInt(r.p("index")) - 1) * PAGE;
        return map(list.subList(Math.min(from, list.size()), Math.min(from + PAGE, list.size())), f);
    }

    static JsonArray map(List<JsonObject> list, Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        list.forEach(o -> a.add(f.apply(o)));
        return a;
    }

    /** The named keys of a record; image keys (*logo, *Path) as absolute addresses. */
    static JsonObject pick(Req r, JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src.has(k) && (k.toLowerCase().endsWith("logo") || k.endsWith("Path"))) {
                o.addProperty(k, url(r, Store.str(src, k)));
            } else if (src.has(k)) {
                o.add(k, src.get(k));
            }
        }
        return o;
    }

    static String url(Req r, String v) {
        return v == null || v.isEmpty() || v.startsWith("http") ? v : r.base + v;
    }

    static String text(JsonObject o, String... keys) {
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            sb.append(Store.str(o, k)).append('\n');
        }
        return sb.toString();
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static JsonObject obj(String key, Object v) {
        JsonObject o = new JsonObject();
        if (v instanceof JsonElement) {
            o.add(key, (JsonElement) v);
        } else if (v instanceof Number) {
            o.addProperty(key, (Number) v);
        } else {
            o.addProperty(key, (String) v);
        }
        return o;
    }
}
