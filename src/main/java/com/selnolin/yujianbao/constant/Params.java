package com.selnolin.yujianbao.constant;

import android.app.Activity;

public class Params {
    // A main screen to finish on exit or login. Nothing assigns it.
    public static Activity main;
}
