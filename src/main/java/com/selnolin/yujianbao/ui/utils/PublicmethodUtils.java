package com.selnolin.yujianbao.ui.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class PublicmethodUtils {

    // The bitmap as JPEG (quality 100), Base64 without line breaks, to send as a form param; null for none.
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    // A contact phone must be a mainland mobile number.
    public static boolean checkPhone(String phone) {
        return CommonUtil.isMobileNO(phone);
    }
}
