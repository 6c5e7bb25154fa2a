package com.selnolin.yujianbao.ui.utils;

import android.os.Environment;

public class FileUtil {

    // True when external storage is mounted and writable.
    public static boolean sdCardIsAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
