// Stand-in for the app's backend, written for this project: shop actions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Products, collects, flash sales, the cart, addresses (orders and payment: OrderActions).
 * products {id, P_title, P_newPrice, P_oldPrice, P_logo, logos, class_id, P_Is_Free (0 = free shipping),
 * Q_detile, KeFu, KeFu_name}; pictures are paths under the server's base ("img/..").
 * classes type 3: {id, type, class_id, class_name, all?}; "all" lists every category's products.
 * qiang (HomeBean's QiangBean + Q_pid): Q_endtime is stored as seconds from now with Nowtime 0, so the
 * stored pair already gives the time left; answers send Nowtime = now, Q_endtime = now + Q_endtime.
 * carts {id, uid, Product_id, car_Count}; addresses {id, uid, person, tel, sheng, city, xian, U_address,
 * address (the whole), ismoren, youfei}, youfei by province from the "freight" object ("*" otherwise).
 * collects {id, uid, type (0 product, 1 post), tid}.
 */
public class ShopActions {
    static final int PAGE = 10;

    public static void register(Map<String, Action> m) {
        m.put("Pro_list", ShopActions::proList);
        m.put("Pro_Info", ShopActions::proInfo);
        m.put("Add_car", ShopActions::addCar);
        m.put("Add_Collect", ShopActions::addCollect);
        m.put("Pro_PingJia", r -> {
            String pid = r.need("pid");
            List<JsonObject> l = where(r, "reviews", o -> pid.equals(Store.str(o, "pid")));
            Collections.reverse(l);
            JsonArray out = new JsonArray();
            for (JsonObject o : page(r, l)) {
                out.add(ShopMoreActions.review(r, o));
            }
            return out;
        });
        m.put("Pro_Qiang_list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject q : page(r, where(r, "qiang", q -> num(q, "Q_endtime") > 0))) {
                out.add(qiang(r, q));
            }
            return out;
        });
        m.put("Pro_Qiang_Info", ShopActions::qiangInfo);
        m.put("W_User_CarList", ShopActions::carList);
        m.put("Update_Car", ShopActions::updateCar);
        m.put("W_Del_Cars", ShopActions::delCars);
        m.put("My_Address", r -> {
            String uid = r.userId();
            JsonArray out = new JsonArray();
            for (JsonObject a : page(r, where(r, "addresses", a -> uid.equals(Store.str(a, "uid"))))) {
                out.add(a);
            }
            return out;
        });
        m.put("My_Address_moren", r -> {
            JsonObject a = defaultAddress(r, r.userId());
            if (a == null) {
                throw new Fail("暂无默认地址");
            }
            return a;
        });
        m.put("my_address_moren", r -> {
            JsonObject a = mine(r, "addresses", r.need("id"), r.userId());
            makeDefault(r, a);
            r.msg = "已设为默认地址";
            return null;
        });
        m.put("my_address_add", r -> {
            String uid = r.userId();
            JsonObject a = new JsonObject();
            a.addProperty("id", r.store.nextId("addresses"));
            a.addProperty("uid", Integer.parseInt(uid));
            a.addProperty("ismoren", 0);
            fillAddress(r, a);
            r.store.list("addresses").add(a);
            if ("1".equals(r.p("ismoren")) || defaultAddress(r, uid) == null) {
                makeDefault(r, a);
            }
            r.msg = "添加成功";
            return null;
        });
        m.put("my_address_update", r -> {
            fillAddress(r, mine(r, "addresses", r.need("id"), r.userId()));
            r.msg = "修改成功";
            return null;
        });
        m.put("my_address_del", r -> {
            r.store.list("addresses").remove(mine(r, "addresses", r.need("id"), r.userId()));
            r.msg = "删除成功";
            return null;
        });
        OrderActions.register(m);
    }

    /** class_id (a type 3 category), index, keyword (may be missing): titles holding the keyword. */
    static JsonElement proList(Req r) {
        String cls = r.p("class_id"), kw = r.p("keyword") == null ? "" : r.p("keyword").trim();
        JsonObject c = r.store.find("classes", "id", cls);
        boolean all = c != null && c.has("all");
        JsonArray out = new JsonArray();
        for (JsonObject p : page(r, where(r, "products", p -> (all || Store.str(p, "class_id").equals(cls))
                && Store.str(p, "P_title").contains(kw)))) {
            JsonObject d = new JsonObject();
            d.add("p_id", p.get("id"));
            d.add("P_title", p.get("P_title"));
            d.add("P_newPrice", p.get("P_newPrice"));
            d.addProperty("sc", collects(r, "0", Store.str(p, "id")));
            d.addProperty("plcount", where(r, "reviews", o -> Store.str(p, "id").equals(Store.str(o, "pid"))).size());
            d.addProperty("P_logo", url(r, Store.str(p, "P_logo")));
            out.add(d);
        }
        return out;
    }

    /** uid plain ("0" logged out), pid. */
    static JsonElement proInfo(Req r) throws Fail {
        String uid = r.p("uid"), pid = r.need("pid");
        JsonObject p = product(r, pid);
        JsonObject d = new JsonObject();
        d.add("Q_title", p.get("P_title"));
        d.add("Q_price", p.get("P_newPrice"));
        d.addProperty("Q_logo", url(r, Store.str(p, "P_logo")));
        d.add("Q_detile", p.get("Q_detile"));
        d.add("P_Is_Free", p.get("P_Is_Free"));
        d.addProperty("youfei", freightText(r, p, uid));
        d.add("KeFu", p.get("KeFu"));
        d.add("KeFu_name", p.get("KeFu_name"));
        List<JsonObject> reviews = where(r, "reviews", o -> pid.equals(Store.str(o, "pid")));
        Collections.reverse(reviews);
        d.addProperty("pjcount", reviews.size());
        d.addProperty("sccount", collects(r, "0", pid));
        d.addProperty("issc", collected(r, uid, "0", pid) == null ? 0 : 1);
        int car = 0;
        for (JsonObject c : where(r, "carts", c -> Store.str(c, "uid").equals(uid))) {
            car += num(c, "car_Count");
        }
        d.addProperty("Mycar", car);
        d.add("logos", urls(r, p.getAsJsonArray("logos")));
        JsonArray pl = new JsonArray();
        for (JsonObject o : reviews.subList(0, Math.min(2, reviews.size()))) {
            pl.add(ShopMoreActions.review(r, o));
        }
        d.add("pl_list", pl);
        return d;
    }

    /** pid, count: adds to the user's line of that product. */
    static JsonElement addCar(Req r) throws Fail {
        String uid = r.userId(), pid = r.need("pid");
        product(r, pid);
        int count = Integer.parseInt(r.need("count"));
        if (count < 1) {
            throw new Fail("数量不能少于1件");
        }
        List<JsonObject> l = where(r, "carts", c -> uid.equals(Store.str(c, "uid")) && pid.equals(Store.str(c, "Product_id")));
        if (l.isEmpty()) {
            JsonObject c = new JsonObject();
            c.addProperty("id", r.store.nextId("carts"));
            c.addProperty("uid", Integer.parseInt(uid));
            c.addProperty("Product_id", Integer.parseInt(pid));
            c.addProperty("car_Count", count);
            r.store.list("carts").add(c);
        } else {
            l.get(0).addProperty("car_Count", num(l.get(0), "car_Count") + count);
        }
        r.msg = "加入购物车成功";
        return null;
    }

    /** type, id: collects or, when collected already, uncollects. */
    static JsonElement addCollect(Req r) throws Fail {
        String uid = r.userId(), type = r.need("type"), id = r.need("id");
        JsonObject c = collected(r, uid, type, id), d = new JsonObject();
        d.addProperty("isshou", c == null ? 1 : 0);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("id", r.store.nextId("collects"));
            c.addProperty("uid", Integer.parseInt(uid));
            c.addProperty("type", Integer.parseInt(type));
            c.addProperty("tid", Integer.parseInt(id));
            r.store.list("collects").add(c);
            r.msg = "收藏成功";
        } else {
            r.store.list("collects").remove(c);
            r.msg = "已取消收藏";
        }
        return d;
    }

    /** uid plain, qid. isQiang 1 once the user holds an order of this sale that is not cancelled. */
    static JsonElement qiangInfo(Req r) throws Fail {
        String uid = r.p("uid");
        JsonObject q = r.store.find("qiang", "id", r.need("qid"));
        if (q == null) {
            throw new Fail("活动不存在");
        }
        JsonObject d = qiang(r, q), p = product(r, Store.str(q, "Q_pid"));
        for (String k : new String[]{"Q_detile", "KeFu", "KeFu_name", "P_Is_Free"}) {
            d.add(k, p.get(k));
        }
        d.add("logos", urls(r, p.getAsJsonArray("logos")));
        d.addProperty("youfei", freightText(r, p, uid));
        d.addProperty("isQiang", OrderActions.bought(r, uid, Store.str(q, "id")) ? 1 : 0);
        return d;
    }

    static JsonObject qiang(Req r, JsonObject q) {
        JsonObject d = q.deepCopy();
        long now = System.currentTimeMillis() / 1000;
        d.addProperty("Nowtime", now);
        d.addProperty("Q_endtime", now + num(q, "Q_endtime"));
        d.addProperty("Q_logo", url(r, Store.str(q, "Q_logo")));
        return d;
    }

    /** index: {Car: the page of the user's lines, priced from the products}. */
    static JsonElement carList(Req r) throws Fail {
        String uid = r.userId();
        JsonObject addr = defaultAddress(r, uid);
        JsonArray car = new JsonArray();
        for (JsonObject c : page(r, where(r, "carts", c -> uid.equals(Store.str(c, "uid"))))) {
            JsonObject p = product(r, Store.str(c, "Product_id")), d = new JsonObject();
            d.add("car_id", c.get("id"));
            d.add("car_Count", c.get("car_Count"));
            d.add("Product_id", p.get("id"));
            d.add("Product_name", p.get("P_title"));
            d.add("Product_OldPrice", p.get("P_oldPrice"));
            d.add("Product_NewPrice", p.get("P_newPrice"));
            d.addProperty("Product_logo", url(r, Store.str(p, "P_logo")));
            d.addProperty("P_youfei", num(p, "P_Is_Free") > 0 && addr != null ? dbl(addr, "youfei") : 0);
            d.add("P_Is_Free", p.get("P_Is_Free"));
            car.add(d);
        }
        JsonObject d = new JsonObject();
        d.add("Car", car);
        return d;
    }

    /** cid, type "0" one more, "1" one less (never below 1). */
    static JsonElement updateCar(Req r) throws Fail {
        JsonObject c = mine(r, "carts", r.need("cid"), r.userId());
        int n = num(c, "car_Count") + ("0".equals(r.need("type")) ? 1 : -1);
        if (n < 1) {
            throw new Fail("数量不能少于1件");
        }
        c.addProperty("car_Count", n);
        return null;
    }

    /** carid: one id or "id,id,...". */
    static JsonElement delCars(Req r) throws Fail {
        String uid = r.userId();
        for (String id : r.need("carid").split(",")) {
            r.store.list("carts").remove(mine(r, "carts", id.trim(), uid));
        }
        r.msg = "删除成功";
        return null;
    }

    /** person, tel, ssx "省;市;区", address: the fields of a new or edited address. */
    static void fillAddress(Req r, JsonObject a) throws Fail {
        String[] ssx = r.need("ssx").split(";");
        if (ssx.length != 3) {
            throw new Fail("请选择地区");
        }
        String detail = r.need("address");
        a.addProperty("person", r.need("person"));
        a.addProperty("tel", r.need("tel"));
        a.addProperty("sheng", ssx[0]);
        a.addProperty("city", ssx[1]);
        a.addProperty("xian", ssx[2]);
        a.addProperty("U_address", detail);
        a.addProperty("address", ssx[0] + ssx[1] + ssx[2] + detail);
        JsonObject f = r.store.obj("freight");
        a.add("youfei", f.has(ssx[0]) ? f.get(ssx[0]) : f.get("*"));
    }

    static void makeDefault(Req r, JsonObject a) {
        for (JsonObject o : where(r, "addresses", o -> Store.str(o, "uid").equals(Store.str(a, "uid")))) {
            o.addProperty("ismoren", o == a ? 1 : 0);
        }
    }

    static JsonObject defaultAddress(Req r, String uid) {
        List<JsonObject> l = where(r, "addresses", a -> Store.str(a, "uid").equals(uid) && num(a, "ismoren") == 1);
        return l.isEmpty() ? null : l.get(0);
    }

    /** "包邮" when free, else the freight to the user's default address (or the general rate). */
    static String freightText(Req r, JsonObject p, String uid) {
        if (num(p, "P_Is_Free") == 0) {
            return "包邮";
        }
        JsonObject a = defaultAddress(r, uid);
        return String.format("￥%.2f", a != null ? dbl(a, "youfei") : dbl(r.store.obj("freight"), "*"));
    }

    static JsonObject product(Req r, String id) throws Fail {
        JsonObject p = r.store.find("products", "id", id);
        if (p == null) {
            throw new Fail("商品不存在");
        }
        return p;
    }

    static int collects(Req r, String type, String tid) {
        return where(r, "collects", c -> type.equals(Store.str(c, "type")) && tid.equals(Store.str(c, "tid"))).size();
    }

    static JsonObject collected(Req r, String uid, String type, String tid) {
        List<JsonObject> l = where(r, "collects", c -> Store.str(c, "uid").equals(uid)
                && type.equals(Store.str(c, "type")) && tid.equals(Store.str(c, "tid")));
        return l.isEmpty() ? null : l.get(0);
    }

    /** The user's record of that id, else Fail. */
    static JsonObject mine(Req r, String list, String id, String uid) throws Fail {
        JsonObject o = r.store.find(list, "id", id);
        if (o == null || !uid.equals(Store.str(o, "uid"))) {
            throw new Fail("记录不存在");
        }
        return o;
    }

    static List<JsonObject> where(Req r, String list, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : r.store.list(list)) {
            if (p.test(e.getAsJsonObject())) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    /** The index-th page (from 1) of PAGE records; past the end, none. */
    static List<JsonObject> page(Req r, List<JsonObject> l) {
        int from = (Integer.parseInt(r.p("index") == null ? "1" : r.p("index")) - 1) * PAGE;
        return from < 0 || from >= l.size() ? new ArrayList<>() : l.subList(from, Math.min(l.size(), from + PAGE));
    }

    static String url(Req r, String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : r.base + path;
    }

    static JsonArray urls(Req r, JsonArray paths) {
        JsonArray a = new JsonArray();
        for (JsonElement e : paths) {
            a.add(url(r, e.getAsString()));
        }
        return a;
    }

    static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    static double dbl(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }
}
