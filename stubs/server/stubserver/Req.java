// Stand-in for the app's backend, written for this project: one /api request.
package stubserver;

import com.google.gson.JsonObject;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/** Form fields (body and query), uploaded files by field name, headers by lower-case name. */
public class Req {
    public final Store store;
    /** The server's address, ending in "/". */
    public final String base;
    public final Map<String, String> params;
    public final Map<String, byte[]> files;
    public final Map<String, String> headers;
    /** The msg of a successful answer; an action may set it. */
    public String msg = "操作成功";

    public Req(Store store, String base, Map<String, String> params, Map<String, byte[]> files, Map<String, String> headers) {
        this.store = store;
        this.base = base;
        this.params = params;
        this.files = files;
        this.headers = headers;
    }

    public String p(String name) {
        return params.get(name);
    }

    /** A field that must be present and not empty. */
    public String need(String name) throws Fail {
        String v = params.get(name);
        if (v == null || v.isEmpty()) {
            throw new Fail("缺少参数" + name);
        }
        return v;
    }

    /**
     * The signed-in user's id: uid decrypted with the key and IV derived from timestamp and the
     * appid/appsecret headers, which must be the ones issued to that user at login.
     */
    public String userId() throws Fail {
        String ts = p("timestamp"), appid = headers.get("appid"), secret = headers.get("appsecret");
        String id;
        try {
            Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(bytes8(JiaMiUtils.getkey(ts, appid)))),
                    new IvParameterSpec(bytes8(JiaMiUtils.getiv(ts, secret))));
            id = new String(c.doFinal(Base64.getDecoder().decode(p("uid"))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail("签名错误，请重新登录");
        }
        JsonObject u = store.find("users", "id", id);
        if (u == null || appid == null || secret == null
                || !appid.equals(Store.str(u, "appid")) || !secret.equals(Store.str(u, "appsecret"))) {
            throw new Fail("签名错误，请重新登录");
        }
        return id;
    }

    private static byte[] bytes8(String s) {
        return Arrays.copyOf(s.getBytes(StandardCharsets.UTF_8), 8);
    }
}
