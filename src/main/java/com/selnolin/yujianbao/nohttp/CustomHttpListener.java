package com.selnolin.yujianbao.nohttp;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for one request. The answer is the envelope {"msgcode","msg","data"}: doWork gets it
 * parsed into T (the raw JSONObject when T is JSONObject) with its msgcode, then onFinally runs with
 * the envelope. A network failure or an unreadable body skips doWork and gives onFinally
 * {"msgcode":"-1","msg":"网络错误"}.
 * Anonymous subclasses use context, toast(), finish() ... of their screen, so nothing here may
 * carry those names.
 */
public abstract class CustomHttpListener<T> {
    private final Class<T> clazz;

    public CustomHttpListener(Context ctx, boolean b, Class<T> clazz) {
        this.clazz = clazz;
    }

    public abstract void doWork(T data, String code);

    // Runs after doWork, and alone when nothing could be parsed. ok: doWork ran.
    public void onFinally(JSONObject json, String code, boolean ok) {
    }

    @SuppressWarnings("unchecked")
    void onAnswer(String body) {
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (JSONException e) {
            onFailure();
            return;
        }
        String code = json.optString("msgcode");
        boolean ok = false;
        T bean = null;
        try {
            bean = clazz == null || clazz == JSONObject.class ? (T) json : new Gson().fromJson(body, clazz);
            ok = true;
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        if (ok) {
            doWork(bean, code);
        }
        onFinally(json, code, ok);
    }

    void onFailure() {
        JSONObject json = new JSONObject();
        try {
            json.put("msgcode", "-1");
            json.put("msg", "网络错误");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onFinally(json, "-1", false);
    }
}
