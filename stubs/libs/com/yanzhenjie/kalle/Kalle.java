// Stand-in for the Kalle library (com.yanzhenjie.kalle): a small working replacement, not the library.
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.simple.SimpleBodyRequest;

public final class Kalle {

    public static SimpleBodyRequest.Api post(String url) {
        return new SimpleBodyRequest.Api(url);
    }
}
