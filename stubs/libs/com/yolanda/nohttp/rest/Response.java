// Stand-in for NoHttp's rest.Response (com.yolanda.nohttp 1.0.x).
package com.yolanda.nohttp.rest;

public interface Response<T> {
    T get();
}
