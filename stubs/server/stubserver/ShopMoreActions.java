// Stand-in for the app's backend, written for this project: shop actions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * reviews, coupons, the shop owner.
 * reviews {id, uid, pid, oid, opid, U_id, U_nick, U_logo, pj_count, date, info, imgs}: oid the order's id,
 * opid its ProList line (OP_id), imgs paths under the server's base ("img/..").
 * coupons {id, price, manprice, name, start, end, rule}; user_coupons: the same fields plus uid, cid (the
 * coupon) and state 0 unused, 1 used, 2 expired (also 2 once end has passed).
 * shops {id, uid, head, Q_name, person, tel, address, num, yyzz, sbs, sfzz, sfzf}; the verification state
 * is the user's U_shop_status (0 none, 1 in review, 2 verified, 3 refused, U_back_reason).
 */
public class ShopMoreActions {
    static final int PAGE = 10;

    public static void register(Map<String, Action> m) {
        m.put("W_PingJia", ShopMoreActions::pingJia);
        m.put("My_PingJia", r -> {
            String uid = r.userId();
            List<JsonObject> l = where("reviews", r, o -> uid.equals(Store.str(o, "uid")));
            Collections.reverse(l);
            JsonArray out = new JsonArray();
            for (JsonObject o : page(l, r)) {
                out.add(review(r, o));
            }
            return out;
        });
        m.put("Mall_Coupon", ShopMoreActions::mallCoupon);
        m.put("mall_ling_coupon", ShopMoreActions::lingCoupon);
        m.put("W_YouHuiQuan_List", r -> {
            String uid = r.userId(), states = r.need("states");
            JsonArray out = new JsonArray();
            for (JsonObject o : page(where("user_coupons", r, o -> uid.equals(Store.str(o, "uid"))
                    && states.equals(couponState(o))), r)) {
                out.add(o);
            }
            return out;
        });
        m.put("W_Shop_info", r -> {
            JsonObject s = r.store.find("shops", "uid", r.userId());
            if (s == null) {
                throw new Fail("店铺资料不存在");
            }
            return s;
        });
        m.put("W_Ren_Zheng", ShopMoreActions::renZheng);
    }

    /** A review as PingjiaListBean / the product detail's pl_list read it, picture addresses made whole. */
    public static JsonObject review(Req r, JsonObject o) {
        JsonObject d = o.deepCopy();
        JsonArray imgs = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("imgs")) {
            imgs.add(r.base + e.getAsString());
        }
        d.add("imgs", imgs);
        String logo = Store.str(o, "U_logo");
        d.addProperty("U_logo", logo == null || logo.isEmpty() || logo.startsWith("http") ? logo : r.base + logo);
        return d;
    }

    /** oid = the order line's OP_id, info, count (stars), img1..img3 Base64. */
    static JsonElement pingJia(Req r) throws Fail {
        String uid = r.userId(), opid = r.need("oid"), info = r.need("info");
        JsonObject order = null, line = null;
        for (JsonObject o : where("orders", r, o -> uid.equals(Store.str(o, "uid")))) {
            for (JsonElement e : o.getAsJsonArray("ProList")) {
                if (opid.equals(Store.str(e.getAsJsonObject(), "OP_id"))) {
                    order = o;
                    line = e.getAsJsonObject();
                }
            }
        }
        if (line == null) {
            throw new Fail("订单商品不存在");
        }
        if ("1".equals(Store.str(line, "Is_ping")) || r.store.find("reviews", "opid", opid) != null) {
            throw new Fail("该商品已评价");
        }
        if (!"3".equals(Store.str(order, "state"))) {
            throw new Fail("确认收货后才能评价");
        }
        JsonObject u = r.store.find("users", "id", uid);
        int id = r.store.nextId("reviews");
        JsonArray imgs = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            String b = r.p("img" + i);
            if (b != null && !b.isEmpty()) {
                imgs.add(r.store.putFile("pj_" + id + "_" + i + ".jpg", Base64.getMimeDecoder().decode(b)));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("uid", Integer.parseInt(uid));
        o.add("pid", line.get("pid"));
        o.add("oid", order.get("id"));
        o.addProperty("opid", opid);
        o.addProperty("U_id", Integer.parseInt(uid));
        o.add("U_nick", u.get("U_nick"));
        o.add("U_logo", u.get("U_logo"));
        o.addProperty("pj_count", Integer.parseInt(r.need("count")));
        o.addProperty("date", LocalDate.now().toString());
        o.addProperty("info", info);
        o.add("imgs", imgs);
        r.store.list("reviews").add(o);
        line.addProperty("Is_ping", 1);
        boolean all = true;
        for (JsonElement e : order.getAsJsonArray("ProList")) {
            all &= "1".equals(Store.str(e.getAsJsonObject(), "Is_ping"));
        }
        if (all) {
            order.addProperty("state", 4);
        }
        r.msg = "评价成功";
        return null;
    }

    /** uid plain ("0" logged out): coupons not yet expired, ling 1 when this user took it. */
    static JsonElement mallCoupon(Req r) {
        String uid = r.p("uid"), today = LocalDate.now().toString();
        JsonArray out = new JsonArray();
        for (JsonObject c : page(where("coupons", r, c -> Store.str(c, "end").compareTo(today) >= 0), r)) {
            JsonObject d = c.deepCopy();
            d.addProperty("ling", taken(r, uid, Store.str(c, "id")) ? 1 : 0);
            out.add(d);
        }
        return out;
    }

    /** id: the coupon; each user takes it once. */
    static JsonElement lingCoupon(Req r) throws Fail {
        String uid = r.userId();
        JsonObject c = r.store.find("coupons", "id", r.need("id"));
        if (c == null || Store.str(c, "end").compareTo(LocalDate.now().toString()) < 0) {
            throw new Fail("优惠券不存在或已过期");
        }
        if (taken(r, uid, Store.str(c, "id"))) {
            throw new Fail("您已领取过该优惠券");
        }
        JsonObject o = c.deepCopy();
        o.addProperty("id", r.store.nextId("user_coupons"));
        o.addProperty("uid", Integer.parseInt(uid));
        o.add("cid", c.get("id"));
        o.addProperty("state", 0);
        r.store.list("user_coupons").add(o);
        r.msg = "领取成功";
        return null;
    }

    /**
     * shopName, shopPerson, shopTel, shopAddress, shopNum, code (sent to shopTel), shoptype, and the
     * photos shopYYzz, shopShang, shopZheng, shopFan (Base64). Puts the user's shop in review.
     */
    static JsonElement renZheng(Req r) throws Fail {
        String uid = r.userId(), tel = r.need("shopTel");
        JsonObject u = r.store.find("users", "id", uid);
        if ("1".equals(Store.str(u, "U_shop_status"))) {
            throw new Fail("资料审核中，请勿重复提交");
        }
        String name = r.need("shopName"), person = r.need("shopPerson"), address = r.need("shopAddress");
        String[] photos = {"shopYYzz", "shopShang", "shopZheng", "shopFan"};
        for (String p : photos) {
            r.need(p);
        }
        if (!r.need("code").equals(Store.str(r.store.obj("sms_codes"), tel))) {
            throw new Fail("验证码错误");
        }
        r.store.obj("sms_codes").remove(tel);
        JsonObject s = r.store.find("shops", "uid", uid);
        if (s == null) {
            s = new JsonObject();
            s.addProperty("id", r.store.nextId("shops"));
            s.addProperty("uid", Integer.parseInt(uid));
            s.addProperty("head", "");
            r.store.list("shops").add(s);
        }
        s.addProperty("Q_name", name);
        s.addProperty("person", person);
        s.addProperty("tel", tel);
        s.addProperty("address", address);
        s.addProperty("num", r.p("shopNum"));
        String[] keys = {"yyzz", "sbs", "sfzz", "sfzf"};
        for (int i = 0; i < 4; i++) {
            s.addProperty(keys[i], r.store.putFile("shop_" + uid + "_" + keys[i] + ".jpg", Base64.getMimeDecoder().decode(r.p(photos[i]))));
        }
        u.addProperty("U_shop_status", 1);
        u.addProperty("U_back_reason", "");
        r.msg = "资料已提交，请等待审核";
        return null;
    }

    /** 1 used, 2 expired (marked or past its end), else 0. */
    static String couponState(JsonObject o) {
        String s = Store.str(o, "state");
        return "1".equals(s) || "2".equals(s) ? s : Store.str(o, "end").compareTo(LocalDate.now().toString()) < 0 ? "2" : "0";
    }

    private static boolean taken(Req r, String uid, String cid) {
        return !where("user_coupons", r, o -> uid.equals(Store.str(o, "uid")) && cid.equals(Store.str(o, "cid"))).isEmpty();
    }

    private static List<JsonObject> where(String list, Req r, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : r.store.list(list)) {
            if (p.test(e.getAsJsonObject())) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    /** The index-th page (from 1) of PAGE records; past the end, none. */
    private static List<JsonObject> page(List<JsonObject> l, Req r) {
        int from = (Integer.parseInt(r.p("index") == null ? "1" : r.p("index")) - 1) * PAGE;
        return from < 0 || from >= l.size() ? new ArrayList<>() : l.subList(from, Math.min(l.size(), from + PAGE));
    }
}
