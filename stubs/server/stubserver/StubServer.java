// Stand-in for the app's backend, written for this project: the HTTP server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * POST /api: form or multipart fields, routed by "action", answered as {"msgcode","msg","data"}.
 * GET /img/name: bytes kept in the store's files. Each area class registers its actions here.
 */
public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Store store;
    private final Map<String, Action> actions = new HashMap<>();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        store = Store.load();
        AccountActions.register(actions);
        ContentActions.register(actions);
        ShopActions.register(actions);
        ShopMoreActions.register(actions);
        CommunityActions.register(actions);
        PersonalActions.register(actions);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api", this::api);
        http.createContext("/img/", this::img);
        http.createContext(RecognitionService.PATH, this::api);
        http.start();
    }

    /** Listens on 127.0.0.1:port (0 = a free port) with a fresh store from data.json. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("stub server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).base());
    }

    private void api(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        try {
            Req r = parse(ex);
            Action a = actions.get(r.p("action"));
            if (a == null) {
                throw new Fail("未知的action: " + r.p("action"));
            }
            JsonElement data = a.handle(r);
            out.addProperty("msgcode", "1");
            out.addProperty("msg", r.msg);
            out.add("data", data);
        } catch (Fail f) {
            out = new JsonObject();
            out.addProperty("msgcode", "0");
            out.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            out = new JsonObject();
            out.addProperty("msgcode", "0");
            out.addProperty("msg", "服务器错误: " + e);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private void img(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length());
        byte[] b = store.files.get(name);
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        send(ex, b == null ? 404 : 200, type, b == null ? new byte[0] : b);
    }

    private Req parse(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        form(ex.getRequestURI().getRawQuery(), params);
        String type = String.valueOf(headers.get("content-type"));
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/form-data") && m.find()) {
            multipart(body, m.group(1), params, files);
        } else {
            form(new String(body, StandardCharsets.UTF_8), params);
        }
        return new Req(store, base(), params, files, headers);
    }

    private static void form(String s, Map<String, String> params) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become params, parts with a filename become files. */
    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] part = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (head.contains("filename=\"")) {
                    files.put(name.group(1), part);
                } else {
                    params.put(name.group(1), new String(part, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
