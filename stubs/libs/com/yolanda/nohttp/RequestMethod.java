// Stand-in for NoHttp's RequestMethod (com.yolanda.nohttp 1.0.x).
package com.yolanda.nohttp;

public enum RequestMethod {
    POST
}
