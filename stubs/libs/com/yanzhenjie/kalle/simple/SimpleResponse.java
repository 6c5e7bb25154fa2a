// Stand-in for Kalle's simple.SimpleResponse (com.yanzhenjie.kalle).
package com.yanzhenjie.kalle.simple;

public class SimpleResponse<S, F> {
    private final S succeed;
    private final F failed;

    public SimpleResponse(S succeed, F failed) {
        this.succeed = succeed;
        this.failed = failed;
    }

    public S succeed() {
        return succeed;
    }

    public F failed() {
        return failed;
    }
}
