// Stand-in for the app's backend, written for this project: account actions.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selnolin.yujianbao.DESUtils.MD5Utils;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;

/** Log in, SMS codes (kept here, never sent), register, reset the password, the settings record. */
public class AccountActions {
    private static final Random RND = new SecureRandom();

    public static void register(Map<String, Action> m) {
        m.put("User_Login", AccountActions::login);
        m.put("user_verify_token", AccountActions::smsToken);
        m.put("user_verify_smscode", AccountActions::smsCode);
        m.put("W_ZhuCe", AccountActions::zhuCe);
        m.put("W_Find_pwd", AccountActions::findPwd);
        m.put("Set", r -> r.store.obj("settings"));
    }

    /** tel, timestamp, token = md5(tel:pwd:timestamp); issues a fresh appid/appsecret. */
    static JsonElement login(Req r) throws Fail {
        String tel = r.need("tel");
        JsonObject u = r.store.find("users", "U_tel", tel);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        String token = MD5Utils.md5Password(tel + ":" + Store.str(u, "pwd") + ":" + r.need("timestamp"), 0);
        if (!token.equals(r.p("token"))) {
            throw new Fail("密码错误");
        }
        u.addProperty("appid", hex(8));
        u.addProperty("appsecret", hex(16));
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "U_nick", "U_logo", "U_Token", "U_role", "U_tel", "appid", "appsecret"}) {
            d.add(k, u.get(k));
        }
        r.msg = "登录成功";
        return d;
    }

    static JsonElement smsToken(Req r) {
        String token = hex(16);
        r.store.obj("sms_tokens").addProperty(token, "1");
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        return d;
    }

    /** tel, token (from user_verify_token, used once), type; keeps a fresh code for tel. */
    static JsonElement smsCode(Req r) throws Fail {
        String tel = r.need("tel");
        if (r.store.obj("sms_tokens").remove(r.need("token")) == null) {
            throw new Fail("验证失败，请重新获取");
        }
        String code = String.format("%06d", RND.nextInt(1000000));
        r.store.obj("sms_codes").addProperty(tel, code);
        JsonObject d = new JsonObject();
        d.addProperty("code", code);
        r.msg = "验证码已发送";
        return d;
    }

    /** Tel, Pwd, code. */
    static JsonElement zhuCe(Req r) throws Fail {
        String tel = r.need("Tel"), pwd = r.need("Pwd");
        if (r.store.find("users", "U_tel", tel) != null) {
            throw new Fail("该手机号已注册");
        }
        useCode(r, tel);
        JsonObject u = new JsonObject();
        int id = r.store.nextId("users");
        u.addProperty("id", id);
        u.addProperty("U_tel", tel);
        u.addProperty("pwd", pwd);
        u.addProperty("U_nick", "用户" + tel.substring(Math.max(0, tel.length() - 4)));
        u.addProperty("U_logo", "");
        u.addProperty("U_Token", "im_token_" + id);
        u.addProperty("U_role", 0);
        r.store.list("users").add(u);
        r.msg = "注册成功";
        return null;
    }

    /** Tel, Pwd (the new one), code. */
    static JsonElement findPwd(Req r) throws Fail {
        String tel = r.need("Tel"), pwd = r.need("Pwd");
        JsonObject u = r.store.find("users", "U_tel", tel);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        useCode(r, tel);
        u.addProperty("pwd", pwd);
        r.msg = "密码已重置，请登录";
        return null;
    }

    private static void useCode(Req r, String tel) throws Fail {
        if (!r.need("code").equals(Store.str(r.store.obj("sms_codes"), tel))) {
            throw new Fail("验证码错误");
        }
        r.store.obj("sms_codes").remove(tel);
    }

    private static String hex(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(Integer.toHexString(RND.nextInt(16)));
        }
        return sb.toString();
    }
}
