// Stand-in for NoHttp's rest.Request (com.yolanda.nohttp 1.0.x): a form POST run by RequestQueue.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Request<T> {
    final String url;
    private final RequestMethod method;
    private final List<String[]> params = new ArrayList<>();
    private final List<String[]> headers = new ArrayList<>();
    private int connectTimeout = 10000;
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;
    int responseCode;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public void add(String key, String value) {
        params.add(new String[]{key, value == null ? "" : value});
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, long value) {
        add(key, String.valueOf(value));
    }

    public void addHeader(String key, String value) {
        headers.add(new String[]{key, value});
    }

    public void setConnectTimeout(int millis) {
        connectTimeout = millis;
    }

    public void cancel() {
        canceled = true;
        HttpURLConnection c = connection;
        if (c != null) c.disconnect();
    }

    boolean isCanceled() {
        return canceled;
    }

    /** Sends the form (UTF-8) and returns the body; an HTTP status of 400 or more is an IOException. */
    String perform() throws IOException {
        StringBuilder form = new StringBuilder();
        for (String[] p : params) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(p[0], "UTF-8")).append('=').append(URLEncoder.encode(p[1], "UTF-8"));
        }
        byte[] body = form.toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        connection = c;
        try {
            c.setConnectTimeout(connectTimeout);
            // The read timeout is fixed at 30 seconds in this stub, while NoHttp's request lets
            // the caller change it with setReadTimeout.
            c.setReadTimeout(30000);
            c.setRequestMethod(method.name());
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            for (String[] h : headers) c.addRequestProperty(h[0], h[1]);
            c.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            responseCode = c.getResponseCode();
            if (responseCode >= 400) throw new IOException("HTTP " + responseCode);
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            c.disconnect();
        }
    }
}
