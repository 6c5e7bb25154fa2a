// Stand-in for the app's backend, written for this project: the personal centre actions.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import static stubserver.ContentActions.all;
import static stubserver.ContentActions.empty;
import static stubserver.ContentActions.page;
import static stubserver.ContentActions.pick;
import static stubserver.ContentActions.url;

/**
 * Profile, password, feedback, followed doctors and collects, points, wallet, referrals.
 * users gain: name, sex, age, email, U_miaoshu, U_Yid (bound doctor), the shop form's keys
 * (shopName ... address), fid (who referred them), Udate, U_Mony (balance), JiFen (points, shared
 * with the shop's orders). A doctor's keshi/zhiwei/hospital/GoodAt live in the doctors record whose
 * Zj_uid is the user. points {id, uid, count, date, ShuoMing, from?: the referral who earned it};
 * withdrawals {id, uid, T_money, T_date, state 0 pending / 1 done, method, ZhangHu};
 * feedback {id, uid, info, date}. Rebates are paid on the referrals' paid orders (state 1-4):
 * ONE_RATE of O_money from a first-level referral, TWO_RATE from a second-level one.
 */
public class PersonalActions {
    static final double ONE_RATE = 0.1, TWO_RATE = 0.05;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final String[] TEXT = {"name", "sex", "email", "U_miaoshu", "shopName", "shopPerson", "shopTel", "shopMS",
            "sheng", "city", "xian", "address"};
    /** The doctor form's fields and the doctors record's keys. */
    static final String[][] DOCTOR = {{"keshi", "Zj_KeShi"}, {"zhiwei", "Zj_ZhiCheng"}, {"hospital", "Zj_hospital"},
            {"GoodAt", "Zj_Good_At"}};

    public static void register(Map<String, Action> m) {
        m.put("W_User_center", PersonalActions::center);
        m.put("User_info", r -> info(r, false));
        m.put("W_User_Info", r -> info(r, true));
        m.put("Edit_User_info", PersonalActions::edit);
        m.put("W_Update_info", PersonalActions::update);
        m.put("W_Edit_pwd", PersonalActions::editPwd);
        m.put("W_Fankui", PersonalActions::fanKui);
        m.put("W_My_GuanZhu", r -> {
            String uid = r.userId();
            return page(r, all(r, "follows", f -> uid.equals(Store.str(f, "uid"))
                    && r.store.find("doctors", "id", Store.str(f, "did")) != null),
                    f -> pick(r, r.store.find("doctors", "id", Store.str(f, "did")), "Zj_id", "Zj_name", "Zj_logo",
                            "Zj_KeShi", "Zj_hospital", "Zj_ZhiCheng", "Zj_Good_At"));
        });
        m.put("My_Collect", PersonalActions::collects);
        m.put("My_jifen", PersonalActions::points);
        m.put("jifen_tomoney", PersonalActions::pointsToMoney);
        m.put("My_MoneyPick", PersonalActions::wallet);
        m.put("Tixian", PersonalActions::withdraw);
        m.put("W_TiXian", r -> {
            String uid = r.userId(), states = r.need("states");
            return page(r, all(r, "withdrawals", w -> uid.equals(Store.str(w, "uid")) && states.equals(Store.str(w, "state"))),
                    w -> pick(r, w, "T_date", "T_money"));
        });
        m.put("One_Fan_list", r -> {
            String uid = r.userId();
            return page(r, fans(r, uid), f -> fan(r, uid, f, "One"));
        });
        m.put("Two_Fan_list", r -> {
            String uid = r.userId();
            JsonObject one = r.store.find("users", "id", r.need("OneId"));
            if (one == null || !uid.equals(Store.str(one, "fid"))) {
                throw new Fail("不是您推荐的用户");
            }
            return page(r, fans(r, Store.str(one, "id")), f -> fan(r, uid, f, "Two"));
        });
        m.put("Fan_info", r -> {
            String uid = r.userId();
            JsonObject fan = r.store.find("users", "id", r.need("OneId"));
            double rate = fan == null ? 0 : rate(r, uid, fan);
            if (rate == 0) {
                throw new Fail("不是您推荐的用户");
            }
            return page(r, paid(r, Store.str(fan, "id")), o -> {
                JsonObject d = new JsonObject();
                d.addProperty("money", round(num(o, "O_money") * rate));
                d.addProperty("date", s(o, "O_pay_time"));
                d.addProperty("oid", s(o, "O_order_num"));
                return d;
            });
        });
    }

    /** The profile summary, the invitation picture and the order counts by state (0-4). */
    static JsonElement center(Req r) throws Fail {
        String uid = r.userId();
        JsonObject u = user(r, uid), d = pick(r, u, "U_logo");
        for (String k : new String[]{"U_nick", "U_tel", "U_back_reason"}) {
            d.addProperty(k, s(u, k));
        }
        d.addProperty("U_role", (int) num(u, "U_role"));
        d.addProperty("U_shop_status", (int) num(u, "U_shop_status"));
        d.addProperty("YQM", r.base + invitation(r, uid));
        d.addProperty("JiFen", String.valueOf((int) num(u, "JiFen")));
        d.addProperty("U_Mony", num(u, "U_Mony"));
        String[] keys = {"Dfk", "Dfh", "Dsh", "Dpj", "Ywc"};
        for (int i = 0; i < keys.length; i++) {
            String st = String.valueOf(i);
            d.addProperty(keys[i], all(r, "orders", o -> uid.equals(Store.str(o, "uid")) && st.equals(Store.str(o, "state"))).size());
        }
        return d;
    }

    /** A small PNG made from the user's id, kept as img/yqm_<id>.png. */
    static String invitation(Req r, String uid) throws Fail {
        String name = "yqm_" + uid + ".png";
        if (!r.store.files.containsKey(name)) {
            BufferedImage img = new BufferedImage(25, 25, BufferedImage.TYPE_INT_RGB);
            Random bits = new Random(uid.hashCode());
            for (int x = 0; x < 25; x++) {
                for (int y = 0; y < 25; y++) {
                    img.setRGB(x, y, x % 24 == 0 || y % 24 == 0 || bits.nextBoolean() ? 0 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new Fail("邀请码生成失败");
            }
            r.store.putFile(name, out.toByteArray());
        }
        return "img/" + name;
    }

    /** User_info (the user and shop forms), W_User_Info (the doctor form: doctor keys from the doctors record). */
    static JsonElement info(Req r, boolean doctor) throws Fail {
        JsonObject u = user(r, r.userId()), d = new JsonObject();
        d.addProperty("logo", url(r, s(u, "U_logo")));
        d.addProperty("nick", s(u, "U_nick"));
        d.addProperty("tel", s(u, "U_tel"));
        for (String k : TEXT) {
            d.addProperty(k, s(u, k));
        }
        d.addProperty("age", (int) num(u, "age"));
        d.addProperty("U_role", (int) num(u, "U_role"));
        d.addProperty("U_Yid", (int) num(u, "U_Yid"));
        JsonObject bound = r.store.find("doctors", "id", s(u, "U_Yid"));
        d.addProperty("YsName", bound == null ? "" : s(bound, "Zj_name"));
        JsonObject doc = r.store.find("doctors", "Zj_uid", s(u, "id"));
        if (doctor && doc != null) {
            for (String[] k : DOCTOR) {
                d.addProperty(k[0], s(doc, k[1]));
            }
            d.addProperty("U_miaoshu", s(doc, "Zj_Good_At"));
        }
        return d;
    }

    /**
     * Edit_User_info for all three forms; a missing or "" field stays as it is. logo: Base64 picture.
     * role changes only from 0 (ordinary user), Zj_id binds a doctor only while none is bound.
     */
    static JsonElement edit(Req r) throws Fail {
        JsonObject u = user(r, r.userId());
        for (String k : TEXT) {
            set(u, k, r.p(k));
        }
        set(u, "U_nick", r.p("nick"));
        if (!empty(r.p("age"))) {
            u.addProperty("age", integer(r.p("age"), "年龄"));
        }
        if (!empty(r.p("role")) && num(u, "U_role") == 0) {
            int role = integer(r.p("role"), "身份");
            if (role < 0 || role > 2) {
                throw new Fail("身份错误");
            }
            u.addProperty("U_role", role);
        }
        if (!empty(r.p("Zj_id")) && num(u, "U_Yid") == 0) {
            if (r.store.find("doctors", "id", r.p("Zj_id")) == null) {
                throw new Fail("专家不存在");
            }
            u.addProperty("U_Yid", integer(r.p("Zj_id"), "专家"));
        }
        JsonObject doc = r.store.find("doctors", "Zj_uid", s(u, "id"));
        if (doc != null) {
            for (String[] k : DOCTOR) {
                set(doc, k[1], r.p(k[0]));
            }
        }
        picture(r, u, r.p("logo"));
        r.msg = "修改成功";
        return null;
    }

    /** uhead (Base64 picture), uNick, uSex: "" leaves a field as it is. */
    static JsonElement update(Req r) throws Fail {
        JsonObject u = user(r, r.userId());
        set(u, "U_nick", r.p("uNick"));
        set(u, "sex", r.p("uSex"));
        picture(r, u, r.p("uhead"));
        r.msg = "修改成功";
        return null;
    }

    /** oldpwd, newpwd (6-18); the session ends, so the app logs in again. */
    static JsonElement editPwd(Req r) throws Fail {
        JsonObject u = user(r, r.userId());
        if (!r.need("oldpwd").equals(s(u, "pwd"))) {
            throw new Fail("原密码错误");
        }
        String pwd = r.need("newpwd");
        if (pwd.length() < 6 || pwd.length() > 18) {
            throw new Fail("密码长度6~18");
        }
        u.addProperty("pwd", pwd);
        u.remove("appid");
        u.remove("appsecret");
        r.msg = "密码修改成功，请重新登录";
        return null;
    }

    /** uid (plain, as the app sends it), info. */
    static JsonElement fanKui(Req r) throws Fail {
        String uid = ContentActions.login(r);
        if (empty(r.p("info"))) {
            throw new Fail("反馈内容不能为空");
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", r.store.nextId("feedback"));
        f.addProperty("uid", Integer.parseInt(uid));
        f.addProperty("info", r.p("info"));
        f.addProperty("date", now());
        r.store.list("feedback").add(f);
        r.msg = "感谢您的反馈，我们会尽快处理";
        return null;
    }

    /** type 0: collected products; 1: collected circle posts, with their counts. */
    static JsonElement collects(Req r) throws Fail {
        String uid = r.userId(), type = r.need("type");
        String list = "0".equals(type) ? "products" : "posts";
        return page(r, all(r, "collects", c -> uid.equals(Store.str(c, "uid")) && type.equals(Store.str(c, "type"))
                && r.store.find(list, "id", Store.str(c, "tid")) != null), c -> {
            JsonObject p = r.store.find(list, "id", Store.str(c, "tid")), d;
            if ("0".equals(type)) {
                d = pick(r, p, "P_logo");
                d.addProperty("P_name", s(p, "P_title"));
                d.addProperty("P_price", num(p, "P_newPrice"));
            } else {
                d = CommunityActions.post(r, p);
            }
            d.add("P_id", c.get("tid"));
            return d;
        });
    }

    /** Referral points, the points total and a page of the ledger (newest first). */
    static JsonElement points(Req r) throws Fail {
        String uid = r.userId();
        List<JsonObject> l = all(r, "points", p -> uid.equals(Store.str(p, "uid")));
        JsonObject d = new JsonObject();
        d.addProperty("TuiJian_JiFen", String.valueOf(l.stream().filter(p -> p.has("from")).mapToInt(p -> (int) num(p, "count")).sum()));
        d.addProperty("JiFen", (int) num(user(r, uid), "JiFen"));
        d.add("list", page(r, l, p -> pick(r, p, "count", "date", "ShuoMing")));
        return d;
    }

    /** fen: points turned into balance at the settings' fen_toMoney points per yuan. */
    static JsonElement pointsToMoney(Req r) throws Fail {
        JsonObject u = user(r, r.userId());
        int fen = integer(r.need("fen"), "积分");
        if (fen <= 0 || fen > num(u, "JiFen")) {
            throw new Fail(fen <= 0 ? "请输入转现积分" : "积分不足");
        }
        double money = round(fen / num(r.store.obj("settings"), "fen_toMoney"));
        u.addProperty("JiFen", (int) num(u, "JiFen") - fen);
        u.addProperty("U_Mony", round(num(u, "U_Mony") + money));
        addPoint(r, s(u, "id"), -fen, "积分转现");
        r.msg = "转现成功，" + money + "元已存入钱包";
        return null;
    }

    static JsonElement wallet(Req r) throws Fail {
        String uid = r.userId();
        JsonObject d = new JsonObject();
        d.addProperty("U_Yue", num(user(r, uid), "U_Mony"));
        double fan = 0;
        for (JsonObject f : fans(r, uid)) {
            fan += rebate(r, uid, f);
            for (JsonObject g : fans(r, s(f, "id"))) {
                fan += rebate(r, uid, g);
            }
        }
        d.addProperty("U_Fan_Mony", round(fan));
        d.addProperty("U_Tixian_Mony", round(all(r, "withdrawals", w -> uid.equals(Store.str(w, "uid"))
                && "1".equals(Store.str(w, "state"))).stream().mapToDouble(w -> num(w, "T_money")).sum()));
        d.addProperty("Tx_Open", (int) num(r.store.obj("settings"), "Tx_Open"));
        return d;
    }

    /** price, method (1 Alipay, 0 WeChat), ZhangHu, code (the SMS code sent to the user's phone). */
    static JsonElement withdraw(Req r) throws Fail {
        JsonObject u = user(r, r.userId());
        double price;
        try {
            price = Double.parseDouble(r.need("price"));
        } catch (NumberFormatException e) {
            throw new Fail("提现金额错误");
        }
        String account = r.need("ZhangHu"), method = r.need("method"), tel = s(u, "U_tel");
        if (!r.need("code").equals(Store.str(r.store.obj("sms_codes"), tel))) {
            throw new Fail("验证码错误");
        }
        if (price <= 0 || price > num(u, "U_Mony")) {
            throw new Fail(price <= 0 ? "提现金额错误" : "余额不足");
        }
        r.store.obj("sms_codes").remove(tel);
        u.addProperty("U_Mony", round(num(u, "U_Mony") - price));
        JsonObject w = new JsonObject();
        w.addProperty("id", r.store.nextId("withdrawals"));
        w.addProperty("uid", Integer.parseInt(s(u, "id")));
        w.addProperty("T_money", round(price));
        w.addProperty("T_date", now());
        w.addProperty("state", 0);
        w.addProperty("method", method);
        w.addProperty("ZhangHu", account);
        r.store.list("withdrawals").add(w);
        r.msg = "提现申请已提交，请等待审核";
        return null;
    }

    /** A referral as the First/Second beans read it: prefix "One" or "Two". */
    static JsonObject fan(Req r, String uid, JsonObject f, String level) {
        String id = s(f, "id");
        JsonObject d = new JsonObject();
        d.addProperty("UNick", s(f, "U_nick"));
        d.addProperty("UTel", s(f, "U_tel"));
        d.addProperty("Uid", Integer.parseInt(id));
        d.addProperty("Udate", s(f, "Udate"));
        d.addProperty("Ulogo", url(r, s(f, "U_logo")));
        d.addProperty(level + "Mony", rebate(r, uid, f));
        d.addProperty(level + "Jifen", String.valueOf(all(r, "points", p -> uid.equals(Store.str(p, "uid"))
                && id.equals(Store.str(p, "from"))).stream().mapToInt(p -> (int) num(p, "count")).sum()));
        int count = fans(r, id).size();
        if ("One".equals(level)) {
            d.addProperty("OneCount", count);
        } else {
            d.addProperty("TwoCount", String.valueOf(count));
        }
        return d;
    }

    static List<JsonObject> fans(Req r, String uid) {
        return all(r, "users", u -> uid.equals(Store.str(u, "fid")));
    }

    /** ONE_RATE when fan was referred by uid, TWO_RATE by one of uid's referrals, else 0. */
    static double rate(Req r, String uid, JsonObject fan) {
        JsonObject parent = r.store.find("users", "id", s(fan, "fid"));
        return uid.equals(s(fan, "fid")) ? ONE_RATE : parent != null && uid.equals(s(parent, "fid")) ? TWO_RATE : 0;
    }

    static double rebate(Req r, String uid, JsonObject fan) {
        double rate = rate(r, uid, fan);
        return round(paid(r, s(fan, "id")).stream().mapToDouble(o -> round(num(o, "O_money") * rate)).sum());
    }

    /** The user's paid orders (state 1-4), newest first. */
    static List<JsonObject> paid(Req r, String uid) {
        return all(r, "orders", o -> uid.equals(Store.str(o, "uid")) && num(o, "state") >= 1 && num(o, "state") <= 4);
    }

    static void addPoint(Req r, String uid, int count, String what) {
        JsonObject p = new JsonObject();
        p.addProperty("id", r.store.nextId("points"));
        p.addProperty("uid", Integer.parseInt(uid));
        p.addProperty("count", count);
        p.addProperty("date", now());
        p.addProperty("ShuoMing", what);
        r.store.list("points").add(p);
    }

    /** A Base64 picture (empty: none) stored as the user's avatar. */
    static void picture(Req r, JsonObject u, String base64) throws Fail {
        if (empty(base64)) {
            return;
        }
        byte[] b;
        try {
            b = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new Fail("头像格式错误");
        }
        u.addProperty("U_logo", r.base + r.store.putFile("logo_" + s(u, "id") + "_" + r.store.files.size() + ".jpg", b));
    }

    static JsonObject user(Req r, String uid) {
        return r.store.find("users", "id", uid);
    }

    static void set(JsonObject o, String key, String v) {
        if (!empty(v)) {
            o.addProperty(key, v);
        }
    }

    /** A record's value as text, "" when missing. */
    static String s(JsonObject o, String key) {
        String v = Store.str(o, key);
        return v == null ? "" : v;
    }

    /** A record's number, 0 when missing. */
    static double num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsDouble() : 0;
    }

    static int integer(String v, String what) throws Fail {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Fail(what + "格式错误");
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
