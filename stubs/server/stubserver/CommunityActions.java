// Stand-in for the app's backend, written for this project: community actions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Chat groups (membership kept here; a join is tied to its group share, Share_Sucess type 1), the group
 * chat pop-up, the doctor consult gate, IM names, and the circle of friends (posts, comments, replies).
 * Records: groups {id, Name, MixCount, Imgs, members[], waiting[], Zj_id, Ll_id, ad_id, ad_logo,
 * ad_link_type, ad_link_id, qg[]}; shares {id, uid, type, date, tid = the group joined with a type-1 share};
 * consults {id, uid, zj_id, time}; questions {id, uid, mid, aid, content, date};
 * posts {id, uid, type, a_title, info, data, img[]}; comments {id, pid, uid, c_id (0 = on the post), plinfo, date}.
 */
public class CommunityActions {
    private static final int PAGE = 10;

    public static void register(Map<String, Action> m) {
        m.put("Qun_List", CommunityActions::qunList);
        m.put("Join_Qun", CommunityActions::joinQun);
        m.put("Tui_Qun", CommunityActions::tuiQun);
        m.put("Share_Sucess", CommunityActions::share);
        m.put("Quns_Logo", CommunityActions::qunsLogo);
        m.put("user_message", CommunityActions::userMessage);
        m.put("Qun_chat", CommunityActions::qunChat);
        m.put("Qun_Person", CommunityActions::qunPerson);
        m.put("Is_Feng", CommunityActions::isFeng);
        m.put("Chat_To_ZhuanJia", CommunityActions::chatToZhuanJia);
        m.put("Friends_Q", CommunityActions::friendsQ);
        m.put("Friends_Q_Info", CommunityActions::friendsQInfo);
        m.put("Friends_Comment", CommunityActions::friendsComment);
        m.put("Zi_Friends_Comment", CommunityActions::ziFriendsComment);
        m.put("Reply_Friends", CommunityActions::replyFriends);
        m.put("Add_Friends_Q", CommunityActions::addFriendsQ);
    }

    /** index: the groups with the caller's membership (Is_zai) and whether they are full (IsMan). */
    static JsonElement qunList(Req r) throws Fail {
        String uid = r.userId();
        JsonArray out = new JsonArray();
        for (JsonElement e : page(r.store.list("groups"), r.p("index"))) {
            JsonObject g = e.getAsJsonObject(), d = new JsonObject();
            d.add("ID", g.get("id"));
            d.add("Name", g.get("Name"));
            d.add("MixCount", g.get("MixCount"));
            d.addProperty("NowCount", g.getAsJsonArray("members").size());
            d.addProperty("Imgs", abs(r, Store.str(g, "Imgs")));
            d.addProperty("Is_zai", has(g, "members", uid) ? 1 : 0);
            d.addProperty("IsMan", full(g) ? 1 : 0);
            out.add(d);
        }
        return out;
    }

    /**
     * Qun_id. The app sends this from its share callback together with Share_Sucess type 1, which
     * may arrive in either order: the caller joins now, and an unused group share is tied to the
     * group, otherwise the group waits for the share.
     */
    static JsonElement joinQun(Req r) throws Fail {
        String uid = r.userId();
        JsonObject g = group(r, r.p("Qun_id"));
        if (has(g, "members", uid)) {
            throw new Fail("您已在该群中");
        }
        if (full(g)) {
            throw new Fail("该群已满");
        }
        g.getAsJsonArray("members").add(Integer.valueOf(uid));
        r.msg = "加入成功";
        for (JsonElement e : r.store.list("shares")) {
            JsonObject s = e.getAsJsonObject();
            if (uid.equals(Store.str(s, "uid")) && "1".equals(Store.str(s, "type")) && !s.has("tid")) {
                s.add("tid", g.get("id"));
                return null;
            }
        }
        if (!has(g, "waiting", uid)) {
            g.getAsJsonArray("waiting").add(Integer.valueOf(uid));
        }
        return null;
    }

    /** Qun_id: the caller leaves the group. */
    static JsonElement tuiQun(Req r) throws Fail {
        String uid = r.userId();
        JsonObject g = group(r, r.p("Qun_id"));
        if (!remove(g.getAsJsonArray("members"), uid)) {
            throw new Fail("您不在该群中");
        }
        r.msg = "已退出该群";
        return null;
    }

    /** type: every share is recorded; type 1, the group share, is tied to a group that waits for it. */
    static JsonElement share(Req r) throws Fail {
        String uid = r.userId();
        JsonObject s = new JsonObject();
        s.addProperty("id", r.store.nextId("shares"));
        s.addProperty("uid", Integer.valueOf(uid));
        s.addProperty("type", Integer.valueOf(r.need("type")));
        s.addProperty("date", now());
        if ("1".equals(r.p("type"))) {
            for (JsonElement e : r.store.list("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (remove(g.getAsJsonArray("waiting"), uid)) {
                    s.add("tid", g.get("id"));
                    break;
                }
            }
        }
        r.store.list("shares").add(s);
        r.msg = "分享成功";
        return null;
    }

    /** Chat = [{"id":..}] of group conversations: their names and pictures. */
    static JsonElement qunsLogo(Req r) {
        JsonArray out = new JsonArray();
        for (String id : chatIds(r)) {
            JsonObject g = r.store.find("groups", "id", id);
            if (g != null) {
                out.add(info(id, Store.str(g, "Name"), abs(r, Store.str(g, "Imgs"))));
            }
        }
        return out;
    }

    /**
     * Two requests share this name: Chat = [{"id":..}] asks the names and avatars of those users;
     * mid, aid, content, uid (plain) keeps a question sent in a consult.
     */
    static JsonElement userMessage(Req r) throws Fail {
        if (r.p("Chat") == null) {
            JsonObject q = new JsonObject();
            q.addProperty("id", r.store.nextId("questions"));
            q.addProperty("uid", Integer.valueOf(user(r, r.p("uid"))));
            q.addProperty("mid", r.need("mid"));
            q.addProperty("aid", r.need("aid"));
            q.addProperty("content", r.need("content"));
            q.addProperty("date", now());
            r.store.list("questions").add(q);
            return null;
        }
        JsonArray out = new JsonArray();
        for (String id : chatIds(r)) {
            JsonObject u = r.store.find("users", "id", id);
            if (u != null) {
                out.add(info(id, Store.str(u, "U_nick"), abs(r, Store.str(u, "U_logo"))));
            }
        }
        return out;
    }

    /** Qid: the group chat's pop-up: its doctor, theory, ad and flash sales. */
    static JsonElement qunChat(Req r) throws Fail {
        r.userId();
        JsonObject g = group(r, r.p("Qid")), d = new JsonObject();
        for (String k : new String[]{"Ll_id", "Zj_id", "ad_id", "ad_link_type", "ad_link_id"}) {
            d.add(k, g.get(k));
        }
        d.addProperty("ad_logo", abs(r, Store.str(g, "ad_logo")));
        JsonObject doc = r.store.find("doctors", "id", Store.str(g, "Zj_id"));
        if (doc != null) {
            for (String k : new String[]{"Zj_name", "Zj_hospital", "Zj_ZhiCheng"}) {
                d.add(k, doc.get(k));
            }
            d.addProperty("Zj_logo", abs(r, Store.str(doc, "Zj_logo")));
        }
        JsonArray qg = new JsonArray();
        for (JsonElement id : g.getAsJsonArray("qg")) {
            JsonObject q = r.store.find("qiang", "id", id.getAsString());
            if (q != null) {
                qg.add(ShopActions.qiang(r, q));
            }
        }
        d.add("QgList", qg);
        return d;
    }

    /** Qid, index: the member count and a page of members. */
    static JsonElement qunPerson(Req r) throws Fail {
        r.userId();
        JsonObject g = group(r, r.p("Qid")), d = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement id : page(g.getAsJsonArray("members"), r.p("index"))) {
            JsonObject u = r.store.find("users", "id", id.getAsString()), m = new JsonObject();
            m.add("uid", u.get("id"));
            m.add("nick", u.get("U_nick"));
            m.addProperty("logo", abs(r, Store.str(u, "U_logo")));
            list.add(m);
        }
        d.addProperty("count", g.getAsJsonArray("members").size());
        d.add("list", list);
        return d;
    }

    /** zj_id: the chat target's role, the hours since the caller last paid to consult them, the points it costs. */
    static JsonElement isFeng(Req r) throws Fail {
        String uid = r.userId(), zj = r.p("zj_id");
        JsonObject t = r.store.find("users", "id", zj), d = new JsonObject();
        if (t == null) {
            throw new Fail("用户不存在");
        }
        long last = -1;
        for (JsonElement e : r.store.list("consults")) {
            JsonObject c = e.getAsJsonObject();
            if (uid.equals(Store.str(c, "uid")) && zj.equals(Store.str(c, "zj_id"))) {
                last = Math.max(last, c.get("time").getAsLong());
            }
        }
        d.add("role", t.get("U_role"));
        d.addProperty("hours", last < 0 ? 9999 : (System.currentTimeMillis() / 1000 - last) / 3600);
        d.add("count", r.store.obj("settings").get("ZhuanJia_JiFen"));
        return d;
    }

    /** zj_id: after the share, charges the consult's points and opens the consult for 24 hours. */
    static JsonElement chatToZhuanJia(Req r) throws Fail {
        String uid = r.userId();
        int cost = r.store.obj("settings").get("ZhuanJia_JiFen").getAsInt();
        JsonObject u = r.store.find("users", "id", uid);
        int points = u.has("JiFen") ? u.get("JiFen").getAsInt() : 0;
        if (points < cost) {
            throw new Fail("积分不足，无法咨询");
        }
        u.addProperty("JiFen", points - cost);
        PersonalActions.addPoint(r, uid, -cost, "咨询专家");
        JsonObject c = new JsonObject();
        c.addProperty("id", r.store.nextId("consults"));
        c.addProperty("uid", Integer.valueOf(uid));
        c.addProperty("zj_id", Integer.valueOf(r.need("zj_id")));
        c.addProperty("time", System.currentTimeMillis() / 1000);
        r.store.list("consults").add(c);
        r.msg = "已扣除" + cost + "积分";
        return null;
    }

    /** type (a circle class_id, 0 = all), index: posts, newest first. */
    static JsonElement friendsQ(Req r) {
        String type = r.p("type");
        JsonArray all = r.store.list("posts"), posts = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject p = all.get(i).getAsJsonObject();
            if ("0".equals(type) || String.valueOf(type).equals(Store.str(p, "type"))) {
                posts.add(p);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : page(posts, r.p("index"))) {
            JsonObject p = e.getAsJsonObject(), d = post(r, p);
            d.add("a_id", p.get("id"));
            out.add(d);
        }
        return out;
    }

    /** id, uid (plain, may be absent): one post with its pictures and the caller's like and collect. */
    static JsonElement friendsQInfo(Req r) throws Fail {
        JsonObject p = r.store.find("posts", "id", r.p("id"));
        if (p == null) {
            throw new Fail("帖子不存在");
        }
        JsonObject d = post(r, p);
        JsonArray img = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("img")) {
            img.add(abs(r, e.getAsString()));
        }
        d.add("img", img);
        String uid = r.p("uid");
        d.addProperty("is_zan", uid == null ? 0 : count(r, "likes", 2, p, uid));
        d.addProperty("is_collect", uid == null ? 0 : count(r, "collects", 1, p, uid));
        return d;
    }

    /** id (post), index: its comments, newest first, each with all its replies. */
    static JsonElement friendsComment(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : page(comments(r, "pid", r.p("id"), true), r.p("index"))) {
            JsonObject c = e.getAsJsonObject(), d = comment(r, c);
            JsonArray zi = new JsonArray();
            for (JsonElement z : comments(r, "c_id", Store.str(c, "id"), false)) {
                zi.add(reply(r, z.getAsJsonObject()));
            }
            d.add("c_id", c.get("id"));
            d.add("zi_list", zi);
            out.add(d);
        }
        return out;
    }

    /** id (a comment), index: the comment and a page of its replies, oldest first. */
    static JsonElement ziFriendsComment(Req r) throws Fail {
        JsonObject c = r.store.find("comments", "id", r.p("id"));
        if (c == null) {
            throw new Fail("评论不存在");
        }
        JsonObject d = comment(r, c);
        JsonArray zi = new JsonArray();
        for (JsonElement z : page(comments(r, "c_id", r.p("id"), false), r.p("index"))) {
            zi.add(reply(r, z.getAsJsonObject()));
        }
        d.add("pinglun", zi);
        return d;
    }

    /** uid (plain), id (post), info, c_id ("0" = a comment on the post, else a reply to that comment). */
    static JsonElement replyFriends(Req r) throws Fail {
        String uid = user(r, r.p("uid")), cid = r.need("c_id");
        JsonObject p = r.store.find("posts", "id", r.p("id"));
        if (p == null) {
            throw new Fail("帖子不存在");
        }
        String info = r.p("info") == null ? "" : r.p("info").trim();
        if (info.isEmpty()) {
            throw new Fail("请输入评论内容");
        }
        if (!"0".equals(cid)) {
            JsonObject parent = r.store.find("comments", "id", cid);
            if (parent == null || !Store.str(p, "id").equals(Store.str(parent, "pid")) || !"0".equals(Store.str(parent, "c_id"))) {
                throw new Fail("评论不存在");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", r.store.nextId("comments"));
        c.add("pid", p.get("id"));
        c.addProperty("uid", Integer.valueOf(uid));
        c.addProperty("c_id", Integer.valueOf(cid));
        c.addProperty("plinfo", info);
        c.addProperty("date", now());
        r.store.list("comments").add(c);
        r.msg = "0".equals(cid) ? "评论成功" : "回复成功";
        return null;
    }

    /** type (circle class_id), title, info, img1..img3 (Base64 pictures, kept as files). */
    static JsonElement addFriendsQ(Req r) throws Fail {
        String uid = r.userId(), type = r.need("type");
        JsonObject cls = r.store.find("classes", "id", type);
        if (cls == null || !"2".equals(Store.str(cls, "type"))) {
            throw new Fail("请选择圈子");
        }
        int id = r.store.nextId("posts");
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("uid", Integer.valueOf(uid));
        p.addProperty("type", Integer.valueOf(type));
        p.addProperty("a_title", r.need("title"));
        p.addProperty("info", r.need("info"));
        p.addProperty("data", now());
        JsonArray img = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            String b64 = r.p("img" + i);
            if (b64 != null && !b64.isEmpty()) {
                img.add(r.store.putFile("post_" + id + "_" + i + ".jpg", Base64.getMimeDecoder().decode(b64)));
            }
        }
        p.add("img", img);
        r.store.list("posts").add(p);
        r.msg = "发布成功";
        return null;
    }

    // The list fields a post shows wherever it appears.
    /** A post as the lists show it (also the collected posts of My_Collect). */
    static JsonObject post(Req r, JsonObject p) {
        JsonObject u = r.store.find("users", "id", Store.str(p, "uid")), d = new JsonObject();
        d.add("U_Nick", u.get("U_nick"));
        d.addProperty("U_logo", abs(r, Store.str(u, "U_logo")));
        for (String k : new String[]{"a_title", "info", "data"}) {
            d.add(k, p.get(k));
        }
        d.addProperty("sc_count", count(r, "collects", 1, p, null));
        d.addProperty("zancount", count(r, "likes", 2, p, null));
        d.addProperty("pl_count", comments(r, "pid", Store.str(p, "id"), true).size());
        return d;
    }

    private static JsonObject comment(Req r, JsonObject c) {
        JsonObject u = r.store.find("users", "id", Store.str(c, "uid")), d = new JsonObject();
        d.add("uname", u.get("U_nick"));
        d.add("date", c.get("date"));
        d.add("plinfo", c.get("plinfo"));
        d.addProperty("ulogo", abs(r, Store.str(u, "U_logo")));
        return d;
    }

    private static JsonObject reply(Req r, JsonObject c) {
        JsonObject d = new JsonObject();
        d.add("zi_name", r.store.find("users", "id", Store.str(c, "uid")).get("U_nick"));
        d.add("zi_info", c.get("plinfo"));
        return d;
    }

    /** Comments whose key reads value: top-level ones (c_id 0) newest first, or replies oldest first. */
    private static JsonArray comments(Req r, String key, String value, boolean top) {
        JsonArray all = r.store.list("comments"), out = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            JsonObject c = all.get(top ? all.size() - 1 - i : i).getAsJsonObject();
            if (String.valueOf(value).equals(Store.str(c, key)) && top == "0".equals(Store.str(c, "c_id"))) {
                out.add(c);
            }
        }
        return out;
    }

    /** Records of a likes/collects type on the post, all of them or the one user's. */
    private static int count(Req r, String list, int type, JsonObject p, String uid) {
        int n = 0;
        for (JsonElement e : r.store.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (String.valueOf(type).equals(Store.str(o, "type")) && Store.str(p, "id").equals(Store.str(o, "tid"))
                    && (uid == null || uid.equals(Store.str(o, "uid")))) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject group(Req r, String id) throws Fail {
        JsonObject g = r.store.find("groups", "id", id);
        if (g == null) {
            throw new Fail("群不存在");
        }
        return g;
    }

    private static boolean full(JsonObject g) {
        return g.getAsJsonArray("members").size() >= g.get("MixCount").getAsInt();
    }

    private static boolean has(JsonObject g, String list, String uid) {
        for (JsonElement e : g.getAsJsonArray(list)) {
            if (e.getAsString().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    private static boolean remove(JsonArray a, String uid) {
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsString().equals(uid)) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    /** A plain uid that must name a user. */
    private static String user(Req r, String uid) throws Fail {
        if (r.store.find("users", "id", uid) == null) {
            throw new Fail("请先登录");
        }
        return uid;
    }

    private static List<String> chatIds(Req r) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(r.p("Chat")).getAsJsonArray()) {
            ids.add(e.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    private static JsonObject info(String id, String name, String head) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("head", head);
        return o;
    }

    /** Page index (1-based) of PAGE items; past the end an empty list. */
    private static JsonArray page(JsonArray all, String index) {
        int from = (Integer.parseInt(index) - 1) * PAGE;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + PAGE, all.size()); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** A stored picture path as an address the server serves; "" stays "". */
    private static String abs(Req r, String path) {
        return path == null ? "" : path.isEmpty() || path.startsWith("http") ? path : r.base + path;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
