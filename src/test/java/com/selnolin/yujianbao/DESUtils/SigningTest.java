/*
 * Checks that the stub server recovers a user id encoded the way the app signs requests, and only
 * when the request carries the issued secret. The id is encoded by DESUtil.encode2 with a key
 * built from the timestamp and appid and an IV built from the timestamp and secret. It is then
 * read back through a Req whose headers carry either the matching secret or a different one.
 */
package com.selnolin.yujianbao.DESUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import stubserver.Fail;
import stubserver.Req;
import stubserver.Store;

public class SigningTest {

    @Test
    public void serverReadsTheSignedUserIdOnlyWithTheIssuedSecret() throws Exception {
        Store store = Store.load();
        // Gives user 2 in the store the appid and appsecret that the request headers must match.
        store.find("users", "id", "2").addProperty("appid", "a1b2c3d4");
        store.find("users", "id", "2").addProperty("appsecret", "s3cr3t");
        String ts = "1700000000";
        // DESIV is a static field, so it is set before encoding, in the same order
        // ServerRule.signed uses.
        JiaMiUtils.DESIV = JiaMiUtils.getiv(ts, "s3cr3t");
        String uid = DESUtil.encode2(JiaMiUtils.getkey(ts, "a1b2c3d4"), "2");

        assertEquals("2", signed(store, uid, ts, "s3cr3t").userId());
        try {
            // With a header secret that differs from the stored one, userId() is expected to throw
            // Fail.
            signed(store, uid, ts, "wrong").userId();
            fail();
        } catch (Fail expected) {
        }
    }

    private static Req signed(Store store, String uid, String ts, String secret) {
        Map<String, String> p = new HashMap<>();
        p.put("uid", uid);
        p.put("timestamp", ts);
        Map<String, String> h = new HashMap<>();
        h.put("appid", "a1b2c3d4");
        h.put("appsecret", secret);
        // The params carry the encoded uid and timestamp, and the headers carry the appid and the
        // secret under test.
        return new Req(store, "", p, new HashMap<>(), h);
    }
}
