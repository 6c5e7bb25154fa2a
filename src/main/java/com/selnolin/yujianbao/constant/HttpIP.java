package com.selnolin.yujianbao.constant;

/**
 * Server addresses. The base comes from the system property yjb.server and ends with "/".
 */
public class HttpIP {
    private static final String BASE = System.getProperty("yjb.server", "http://127.0.0.1:8080/");
    // The one API endpoint: form POSTs routed by their action param.
    public static String IP = BASE + "api";
    // The site base, for relative image paths and WebView base URLs.
    public static String ImgUrl = BASE;
}
