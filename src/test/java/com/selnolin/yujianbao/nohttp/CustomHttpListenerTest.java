/*
 * Drives CallServer with string requests against the ServerRule's server and records, in order,
 * what a CustomHttpListener subclass receives. send posts one action, adds a "doWork code value"
 * entry and an "onFinally code msg" entry to calls, and idles until the last entry is an onFinally
 * one. One test checks a successful Set answer and an unknown action. The other points HttpIP.IP
 * at a port with nothing listening and checks that only onFinally arrives, with code -1.
 */
package com.selnolin.yujianbao.nohttp;

import static com.selnolin.yujianbao.ServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selnolin.yujianbao.ServerRule;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.ui.bean.SettingBean;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The envelope's three paths through CallServer and CustomHttpListener against real HTTP answers. */
@RunWith(RobolectricTestRunner.class)
public class CustomHttpListenerTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Context app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    private <T> void send(String action, Class<T> clazz) {
        Request<String> r = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        r.add("action", action);
        CallServer.getRequestInstance().add(app, r, new CustomHttpListener<T>(app, true, clazz) {
            @Override
            public void doWork(T data, String code) {
                // A SettingBean is shown by its version field, so the test can compare "1.0"; any
                // other type goes in by its string form, so a JSONObject appears as JSON text
                // beginning "{".
                calls.add("doWork " + code + " " + (data instanceof SettingBean ? ((SettingBean) data).getData().getVerson_U() : data));
            }

            @Override
            public void onFinally(JSONObject json, String code, boolean ok) {
                super.onFinally(json, code, ok);
                calls.add("onFinally " + code + " " + json.optString("msg"));
            }
        }, false);
        // doWork is recorded first, so waiting for any entry could return before onFinally; the
        // second assertion would then find nothing at index 1.
        assertTrue(idleUntil(() -> calls.size() > 0 && calls.get(calls.size() - 1).startsWith("onFinally")));
    }

    @Test
    public void answersReachDoWorkThenOnFinally() {
        send("Set", SettingBean.class);
        assertEquals("doWork 1 1.0", calls.get(0));
        assertEquals("onFinally 1 操作成功", calls.get(1));

        calls.clear();
        // With JSONObject.class as the target type, the unknown action still reaches doWork, with
        // code 0 and the raw answer.
        send("No_Such_Action", JSONObject.class);
        assertTrue(calls.get(0).startsWith("doWork 0 {"));
        assertEquals("onFinally 0 未知的action: No_Such_Action", calls.get(1));
    }

    @Test
    public void noServerStillGivesOnFinallyAMessage() throws Exception {
        int port;
        // Binding port 0 gets a free port from the system, and closing the socket at once leaves
        // nothing listening there.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // HttpIP.IP is a static field, so this changes the address for every later request in the
        // process.
        HttpIP.IP = "http://127.0.0.1:" + port + "/api";
        send("Set", SettingBean.class);
        // On a network failure doWork is never called; onFinally alone gets code -1 and a message.
        assertEquals(Arrays.asList("onFinally -1 网络错误"), calls);
    }
}
