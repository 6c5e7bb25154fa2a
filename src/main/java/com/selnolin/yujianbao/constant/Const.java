package com.selnolin.yujianbao.constant;

import android.app.Activity;
import android.content.Context;

import com.yolanda.nohttp.RequestMethod;

/**
 * Values shared between screens.
 */
public class Const {
    public static final RequestMethod POST = RequestMethod.POST;
    // The tab MainActivity returns to in onRestart (1..5).
    public static int Index = 1;
    // The amount of the order being paid.
    public static String MONEY;
    // The open group chat, finished when the user leaves the group.
    public static Activity groupChat;
    // The last created screen.
    public static Context context;
    // 1 after an address was picked, so ConfirmOrderActivity keeps it instead of reloading.
    public static int fresh_address;
}
