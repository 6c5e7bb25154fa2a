// Stand-in for NoHttp's rest.OnResponseListener (com.yolanda.nohttp 1.0.x). Called on the main looper.
package com.yolanda.nohttp.rest;

public interface OnResponseListener<T> {
    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);

    void onFinish(int what);
}
