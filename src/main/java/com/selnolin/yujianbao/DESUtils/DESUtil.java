/*
 * Encrypts a string with DES in CBC mode and returns Base64. The IV comes from the static
 * JiaMiUtils.DESIV, which must be set before each call because one field serves every request.
 */
package com.selnolin.yujianbao.DESUtils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESUtil {

    /** DES/CBC/PKCS5Padding of plain with the first 8 bytes of key and of JiaMiUtils.DESIV, Base64. */
    public static String encode2(String key, String plain) throws Exception {
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // Arrays.copyOf makes both exactly 8 bytes: longer UTF-8 values are cut and shorter ones
        // are filled with zero bytes.
        c.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8))),
                new IvParameterSpec(Arrays.copyOf(JiaMiUtils.DESIV.getBytes(StandardCharsets.UTF_8), 8)));
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }
}
