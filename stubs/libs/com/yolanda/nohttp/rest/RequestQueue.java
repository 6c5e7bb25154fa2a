// Stand-in for NoHttp's rest.RequestQueue (com.yolanda.nohttp 1.0.x).
//
// API: RequestQueue queue = NoHttp.newRequestQueue();
//      queue.add(int what, Request<String> request, OnResponseListener<String> listener);
// Each request runs on a worker thread as a UTF-8 form POST with its headers. On the main looper the
// listener gets onStart(what), then onSucceed(what, response) with response.get() = the body, or
// onFailed(what, url, null, exception, responseCode (0 if none), networkMillis), then onFinish(what).
// Once request.cancel() is called, onSucceed/onFailed are skipped; onFinish still comes.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    });

    @SuppressWarnings("unchecked")
    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onStart(what));
        workers.execute(() -> {
            long start = System.currentTimeMillis();
            String body = null;
            Exception error = null;
            try {
                body = request.perform();
            } catch (Exception e) {
                error = e;
            }
            final long millis = System.currentTimeMillis() - start;
            final T result = (T) body;
            final Exception failure = error;
            main.post(() -> {
                if (!request.isCanceled()) {
                    if (failure == null) listener.onSucceed(what, () -> result);
                    else listener.onFailed(what, request.url, null, failure, request.responseCode, millis);
                }
                listener.onFinish(what);
            });
        });
    }
}
