// Stand-in for the app's backend, written for this project: order and payment actions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selnolin.yujianbao.DESUtils.MD5Utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.ShopActions.dbl;
import static stubserver.ShopActions.mine;
import static stubserver.ShopActions.num;
import static stubserver.ShopActions.url;
import static stubserver.ShopActions.where;

/**
 * orders: MineOrderBean's records (O_order_id = id, ProList lines {OP_id, pid, P_logo, P_title, OP_Price,
 * OP_count, Is_ping}) plus uid, state and MineOrderDetailBean's fields (O_name ... FpNum), cpid (the user
 * coupon), jifen (points spent), qid (the flash sale). state 0 unpaid, 1 paid, 2 shipped, 3 received,
 * 4 reviewed, 5 cancelled. Money = goods + freight - coupon - points; freight (the address's youfei)
 * only when a product has P_Is_Free > 0.
 * Points: the user's "JiFen", each change also a points record {id, uid, count, date, ShuoMing}.
 */
public class OrderActions {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(Map<String, Action> m) {
        m.put("Submit_My_jifen", r -> {
            String uid = r.userId();
            double[] j = jifen(r, uid, Double.parseDouble(r.need("price")));
            JsonObject d = new JsonObject();
            d.addProperty("UseMony", j[1]);
            d.addProperty("Man", String.format("%.0f", dbl(r.store.obj("settings"), "jifen_man")));
            d.addProperty("Jian", String.format("%.0f", j[0]));
            d.addProperty("My_jifen", String.valueOf(points(r, uid)));
            d.addProperty("Is_show", j[0] > 0 ? 1 : 0);
            return d;
        });
        m.put("Can_use_Youhui", r -> {
            String uid = r.userId();
            double price = Double.parseDouble(r.need("price"));
            JsonArray out = new JsonArray();
            for (JsonObject c : ShopActions.page(r, where(r, "user_coupons", c -> uid.equals(Store.str(c, "uid"))
                    && "0".equals(ShopMoreActions.couponState(c)) && dbl(c, "manprice") <= price))) {
                out.add(c);
            }
            return out;
        });
        m.put("Pro_Submit", r -> {
            JsonObject p = ShopActions.product(r, r.need("Pid"));
            return submit(r, List.of(line(p, Integer.parseInt(r.need("count")), dbl(p, "P_newPrice"))), null);
        });
        m.put("Car_Submit", r -> {
            String uid = r.userId();
            List<JsonObject> lines = new ArrayList<>(), carts = new ArrayList<>();
            for (String id : r.need("car_list").split(",")) {
                JsonObject c = mine(r, "carts", id.trim(), uid), p = ShopActions.product(r, Store.str(c, "Product_id"));
                carts.add(c);
                lines.add(line(p, num(c, "car_Count"), dbl(p, "P_newPrice")));
            }
            JsonElement d = submit(r, lines, null);
            for (JsonObject c : carts) {
                r.store.list("carts").remove(c);
            }
            return d;
        });
        m.put("Qiang_Submit", r -> {
            String uid = r.userId();
            JsonObject q = r.store.find("qiang", "id", r.need("Qid"));
            if (q == null || num(q, "Q_endtime") <= 0) {
                throw new Fail("活动已结束");
            }
            if (num(q, "Q_count") < 1) {
                throw new Fail("商品已抢光");
            }
            if (bought(r, uid, Store.str(q, "id"))) {
                throw new Fail("您已抢购过该商品");
            }
            JsonElement d = submit(r, List.of(line(ShopActions.product(r, Store.str(q, "Q_pid")), 1, dbl(q, "Q_price"))), q);
            q.addProperty("Q_count", num(q, "Q_count") - 1);
            return d;
        });
        m.put("ZhiFuBao_pay", r -> {
            JsonObject o = unpaid(r, r.need("orderId"));
            String biz = String.format("{\"out_trade_no\":\"%s\",\"total_amount\":\"%.2f\",\"subject\":\"订单%s\"}",
                    Store.str(o, "O_order_num"), dbl(o, "O_money"), Store.str(o, "O_order_num"));
            // This order string differs from what Alipay's app payment accepts: the app_id is a
            // fixed value, the values are not URL-encoded, and the sign comes from
            // MD5Utils.md5Password over the raw string. Alipay expects an RSA2 signature made with
            // the merchant's private key, as the string's own sign_type says, so a real Alipay
            // client will not accept this string.
            String s = "app_id=2016000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + now() + "&version=1.0";
            JsonObject d = new JsonObject();
            d.addProperty("MySign", s + "&sign=" + MD5Utils.md5Password(s, 0));
            r.msg = "正在调起支付宝";
            return d;
        });
        m.put("weixin_pay", r -> {
            JsonObject o = unpaid(r, r.need("orderId"));
            JsonObject d = new JsonObject();
            d.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
            d.addProperty("partnerid", "1900000109");
            d.addProperty("prepayid", "wx" + Store.str(o, "O_order_num"));
            d.addProperty("noncestr", Integer.toHexString(Store.str(o, "O_order_num").hashCode()));
            d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay computes an app payment sign over the fields sorted as key=value pairs
            // plus the merchant's API key. This stub instead hashes the JSON text with MD5Utils,
            // and its appid and partnerid are fixed values.
            d.addProperty("sign", MD5Utils.md5Password(d.toString(), 0));
            return d;
        });
        m.put("Shar_HongBao", r -> {
            JsonObject o = mine(r, "orders", r.need("oid"), r.userId());
            int s = num(o, "state");
            if (s < 1 || s > 4) {
                throw new Fail("订单未支付");
            }
            JsonObject d = new JsonObject();
            d.addProperty("allcount", Integer.parseInt(Store.str(r.store.obj("settings"), "HongBao_count")));
            r.msg = "支付成功，获得红包";
            return d;
        });
        m.put("My_Order", r -> {
            String uid = r.userId(), states = r.need("states");
            List<JsonObject> l = where(r, "orders", o -> uid.equals(Store.str(o, "uid")) && states.equals(Store.str(o, "state")));
            Collections.reverse(l);
            JsonArray out = new JsonArray();
            for (JsonObject o : ShopActions.page(r, l)) {
                out.add(order(r, o));
            }
            return out;
        });
        m.put("W_Order_Info", r -> {
            JsonObject o = mine(r, "orders", r.need("oid"), r.userId()), d = order(r, o);
            d.add("O_id", o.get("id"));
            d.add("O_states_value", o.get("state"));
            return d;
        });
        m.put("W_User_Del_order", OrderActions::delOrder);
        m.put("W_ShouHuo", r -> {
            JsonObject o = mine(r, "orders", r.need("oid"), r.userId());
            if (num(o, "state") != 2) {
                throw new Fail("订单不是待收货状态");
            }
            o.addProperty("state", 3);
            o.addProperty("O_real_shouhuo_time", now());
            r.msg = "已确认收货";
            return null;
        });
    }

    /** address_id, beizhu, FpIsHave, FpType, FpName, FpNum; with cpid and IsUse_Jifen unless a flash sale. */
    static JsonElement submit(Req r, List<JsonObject> lines, JsonObject qiang) throws Fail {
        String uid = r.userId();
        JsonObject a;
        try {
            a = mine(r, "addresses", r.need("address_id"), uid);
        } catch (Fail f) {
            throw new Fail("请选择收货地址");
        }
        double goods = 0;
        int count = 0, free = 0;
        for (JsonObject l : lines) {
            goods += dbl(l, "OP_Price") * num(l, "OP_count");
            count += num(l, "OP_count");
            free += num(ShopActions.product(r, Store.str(l, "pid")), "P_Is_Free");
        }
        double youfei = free > 0 ? dbl(a, "youfei") : 0, quan = 0;
        JsonObject coupon = null;
        String cpid = qiang == null ? r.p("cpid") : null;
        if (cpid != null && !cpid.isEmpty() && !"0".equals(cpid)) {
            coupon = mine(r, "user_coupons", cpid, uid);
            if (!"0".equals(ShopMoreActions.couponState(coupon))) {
                throw new Fail("优惠券不可用");
            }
            if (dbl(coupon, "manprice") > goods) {
                throw new Fail(String.format("订单满%.2f元才能使用该优惠券", dbl(coupon, "manprice")));
            }
            quan = dbl(coupon, "price");
        }
        double[] j = qiang == null && "1".equals(r.p("IsUse_Jifen")) ? jifen(r, uid, goods) : new double[2];
        int id = r.store.nextId("orders");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("uid", Integer.parseInt(uid));
        o.addProperty("state", 0);
        o.addProperty("O_order_id", id);
        o.addProperty("O_order_num", "YJB" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
        o.addProperty("AllCount", count);
        o.addProperty("O_money", Math.max(0, round(goods + youfei - quan - j[1])));
        o.addProperty("O_youfei", youfei);
        JsonArray pro = new JsonArray();
        for (JsonObject l : lines) {
            l.addProperty("OP_id", String.valueOf(id * 100 + pro.size() + 1));
            pro.add(l);
        }
        o.add("ProList", pro);
        o.add("O_name", a.get("person"));
        o.add("O_tel", a.get("tel"));
        o.add("O_pro", a.get("sheng"));
        o.add("O_city", a.get("city"));
        o.add("O_county", a.get("xian"));
        o.add("O_address", a.get("U_address"));
        o.addProperty("O_youhui_price", quan);
        o.addProperty("O_Jifen_Mony", j[1]);
        o.addProperty("O_add_time", now());
        for (String k : new String[]{"O_pay_time", "O_fahuo_time", "O_real_shouhuo_time", "O_fa_kdname", "O_fa_kdnum", "O_pay_way"}) {
            o.addProperty(k, "");
        }
        o.addProperty("O_desc", r.p("beizhu") == null ? "" : r.p("beizhu"));
        o.addProperty("FpIsHave", "1".equals(r.p("FpIsHave")) ? "1" : "0");
        for (String k : new String[]{"FpType", "FpName", "FpNum"}) {
            o.addProperty(k, r.p(k) == null ? "" : r.p(k));
        }
        o.addProperty("cpid", coupon == null ? 0 : num(coupon, "id"));
        o.addProperty("jifen", (int) j[0]);
        o.addProperty("qid", qiang == null ? 0 : num(qiang, "id"));
        r.store.list("orders").add(o);
        if (coupon != null) {
            coupon.addProperty("state", 1);
        }
        addPoints(r, uid, -(int) j[0], "订单积分抵扣");
        JsonObject d = new JsonObject();
        d.addProperty("oid", id);
        d.add("ONum", o.get("O_order_num"));
        d.add("money", o.get("O_money"));
        r.msg = "下单成功";
        return d;
    }

    static JsonObject line(JsonObject p, int count, double price) throws Fail {
        if (count < 1) {
            throw new Fail("数量不能少于1件");
        }
        JsonObject l = new JsonObject();
        l.add("pid", p.get("id"));
        l.add("P_logo", p.get("P_logo"));
        l.add("P_title", p.get("P_title"));
        l.addProperty("OP_Price", price);
        l.addProperty("OP_count", count);
        l.addProperty("Is_ping", 0);
        return l;
    }

    /** oid: cancels an unpaid order (coupon, points and flash-sale stock return), deletes a received one. */
    static JsonElement delOrder(Req r) throws Fail {
        String uid = r.userId();
        JsonObject o = mine(r, "orders", r.need("oid"), uid);
        int s = num(o, "state");
        if (s == 0) {
            o.addProperty("state", 5);
            JsonObject c = r.store.find("user_coupons", "id", Store.str(o, "cpid"));
            if (c != null) {
                c.addProperty("state", 0);
            }
            addPoints(r, uid, num(o, "jifen"), "取消订单退回积分");
            JsonObject q = r.store.find("qiang", "id", Store.str(o, "qid"));
            if (q != null) {
                q.addProperty("Q_count", num(q, "Q_count") + 1);
            }
            r.msg = "订单已取消";
        } else if (s == 3 || s == 4) {
            r.store.list("orders").remove(o);
            r.msg = "订单已删除";
        } else {
            throw new Fail("该订单不能取消或删除");
        }
        return null;
    }

    /**
     * {points used, money they take off}: at most a tenth of the goods, none below jifen_man;
     * fen_toMoney points make one yuan.
     */
    static double[] jifen(Req r, String uid, double goods) {
        JsonObject set = r.store.obj("settings");
        double per = dbl(set, "fen_toMoney");
        if (goods < dbl(set, "jifen_man")) {
            return new double[2];
        }
        double n = Math.min(points(r, uid), Math.floor(goods * per / 10 + 1e-9));
        return new double[]{n, round(n / per)};
    }

    static int points(Req r, String uid) {
        JsonObject u = r.store.find("users", "id", uid);
        return u.has("JiFen") ? num(u, "JiFen") : 0;
    }

    /** Changes the user's JiFen and writes it in the points ledger. */
    static void addPoints(Req r, String uid, int n, String why) {
        if (n == 0) {
            return;
        }
        r.store.find("users", "id", uid).addProperty("JiFen", points(r, uid) + n);
        JsonObject p = new JsonObject();
        p.addProperty("id", r.store.nextId("points"));
        p.addProperty("uid", Integer.parseInt(uid));
        p.addProperty("count", n);
        p.addProperty("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        p.addProperty("ShuoMing", why);
        r.store.list("points").add(p);
    }

    /** The order as MineOrderBean / MineOrderDetailBean read it. */
    static JsonObject order(Req r, JsonObject o) {
        JsonObject d = o.deepCopy();
        d.add("Tui_tel", r.store.obj("settings").get("tel"));
        for (JsonElement e : d.getAsJsonArray("ProList")) {
            e.getAsJsonObject().addProperty("P_logo", url(r, Store.str(e.getAsJsonObject(), "P_logo")));
        }
        return d;
    }

    static JsonObject unpaid(Req r, String oid) throws Fail {
        JsonObject o = mine(r, "orders", oid, r.userId());
        if (num(o, "state") != 0) {
            throw new Fail("订单不是待付款状态");
        }
        return o;
    }

    /** Whether the user holds an order of that flash sale that is not cancelled. */
    static boolean bought(Req r, String uid, String qid) {
        return !where(r, "orders", o -> Store.str(o, "uid").equals(uid) && qid.equals(Store.str(o, "qid"))
                && num(o, "state") != 5).isEmpty();
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
