// Stand-in for Kalle's simple.SimpleBodyRequest (com.yanzhenjie.kalle): a multipart/form-data POST
// on a worker thread, the answer passed through the Converter, callbacks on the main looper.
package com.yanzhenjie.kalle.simple;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.kalle.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class SimpleBodyRequest {

    public static class Api {
        private final StringBuilder url;
        private final List<String[]> params = new ArrayList<>();
        private final List<Object[]> files = new ArrayList<>();
        private final List<String[]> headers = new ArrayList<>();
        private Converter converter;

        public Api(String url) {
            this.url = new StringBuilder(url);
        }

        public Api urlParam(String key, String value) {
            try {
                url.append(url.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(key, "UTF-8"))
                        .append('=').append(URLEncoder.encode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        public Api param(String key, String value) {
            params.add(new String[]{key, value});
            return this;
        }

        public Api file(String key, File file) {
            files.add(new Object[]{key, file});
            return this;
        }

        public Api addHeader(String key, String value) {
            headers.add(new String[]{key, value});
            return this;
        }

        public Api converter(Converter converter) {
            this.converter = converter;
            return this;
        }

        public <S> void perform(final SimpleCallback<S> callback) {
            final Type succeed = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            final Handler main = new Handler(Looper.getMainLooper());
            main.post(callback::onStart);
            Thread worker = new Thread(() -> {
                try {
                    // fromCache is always false because this stub has no cache, unlike Kalle,
                    // which can answer a request from its cache depending on the cache mode.
                    SimpleResponse<S, String> response = converter.convert(succeed, String.class, execute(), false);
                    main.post(() -> callback.onResponse(response));
                } catch (Exception e) {
                    main.post(() -> callback.onException(e));
                }
                main.post(callback::onEnd);
            });
            worker.setDaemon(true);
            worker.start();
        }

        private Response execute() throws IOException {
            String boundary = "----Boundary" + System.nanoTime();
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            try {
                c.setConnectTimeout(10000);
                c.setReadTimeout(60000);
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                for (String[] h : headers) c.addRequestProperty(h[0], h[1]);
                try (OutputStream out = c.getOutputStream()) {
                    for (String[] p : params) {
                        write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p[0]
                                + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + p[1] + "\r\n");
                    }
                    for (Object[] f : files) {
                        File file = (File) f[1];
                        write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f[0]
                                + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                        out.write(Files.readAllBytes(file.toPath()));
                        write(out, "\r\n");
                    }
                    write(out, "--" + boundary + "--\r\n");
                }
                int code = c.getResponseCode();
                try (InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream()) {
                    return new Response(code, in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            } finally {
                c.disconnect();
            }
        }

        private static void write(OutputStream out, String s) throws IOException {
            out.write(s.getBytes(StandardCharsets.UTF_8));
        }
    }
}
