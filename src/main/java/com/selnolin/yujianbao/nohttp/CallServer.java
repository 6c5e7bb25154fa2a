/*
 * Wraps one NoHttp request queue in a lazily built singleton and turns its callbacks into
 * CustomHttpListener calls: a response body goes to onAnswer, a failed request to onFailure. The
 * optional loading dialog is built per call, shown when the queue reports the start and dismissed
 * when it reports the end, so listener code never handles it.
 */
package com.selnolin.yujianbao.nohttp;

import android.content.Context;

import com.selnolin.yujianbao.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

/**
 * The app's one request queue. Answers reach the listener on the main looper.
 */
public class CallServer {
    private static CallServer instance;
    private final RequestQueue queue = NoHttp.newRequestQueue();

    private CallServer() {
    }

    /**
     * Synchronized so that first calls from two threads cannot create two queues.
     */
    public static synchronized CallServer getRequestInstance() {
        if (instance == null) {
            instance = new CallServer();
        }
        return instance;
    }

    /**
     * Runs the request. With showDialog a loading dialog covers the screen until the request
     * finishes, whatever the listener does.
     */
    public <T> void add(Context ctx, Request<String> request, final CustomHttpListener<T> listener, boolean showDialog) {
        final CustomProgress dialog;
        if (showDialog) {
            dialog = new CustomProgress(ctx, R.style.Custom_Progress);
            dialog.setTitle("正在加载...");
            dialog.setContentView(R.layout.progress_custom);
            // Not cancelable, so the back key cannot hide it while the request is still running.
            dialog.setCancelable(false);
        } else {
            dialog = null;
        }
        // The what code is always 0; each request is told apart by its own listener object, not by
        // this code.
        queue.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (dialog != null) {
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                listener.onAnswer(response.get());
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                listener.onFailure();
            }

            @Override
            public void onFinish(int what) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
