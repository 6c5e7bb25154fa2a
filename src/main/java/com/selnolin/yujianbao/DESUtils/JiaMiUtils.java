package com.selnolin.yujianbao.DESUtils;

/**
 * Request signing derivations, shared with the server: key and IV are slices of an MD5 of
 * timestamp + ":" + appid (appsecret). A null argument hashes as "null".
 */
public class JiaMiUtils {

    /** IV for the next DESUtil.encode2; each request sets it just before. */
    public static String DESIV;

    public static String getkey(String ts, String appKey) {
        return MD5Utils.md5Password(ts + ":" + appKey, 0).substring(0, 8);
    }

    public static String getiv(String ts, String appSecret) {
        return MD5Utils.md5Password(ts + ":" + appSecret, 0).substring(8, 16);
    }
}
