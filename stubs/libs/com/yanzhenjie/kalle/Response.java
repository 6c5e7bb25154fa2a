// Stand-in for Kalle's Response (com.yanzhenjie.kalle): the HTTP status and body a Converter reads.
package com.yanzhenjie.kalle;

public class Response {
    private final int code;
    private final String body;

    public Response(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public ResponseBody body() {
        return () -> body;
    }
}
