/*
 * Sets up process-wide state when the app starts: it records itself for static context access,
 * initialises the JPushInterface, NoHttp, RongIM and MobSDK libraries, and then registers an
 * IWXAPI handle in mWxApi.
 */
package com.selnolin.yujianbao.ui;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.mob.MobSDK;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.NoHttp;

import io.rong.imkit.RongIM;

public class BaseAppcation  extends MultiDexApplication {
    private static BaseAppcation baseApplication;

    public static IWXAPI mWxApi;

    public static MainActivity mainActivity;
    public static int curItem;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = BaseAppcation.this;

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // NoHttp网络框架初始化
        NoHttp.initialize(BaseAppcation.this);
        RongIM.init(this);
        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");

        registToWX();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return baseApplication;
    }

    /**
     * mWxApi stays null until this runs from onCreate.
     */
    private void registToWX() {
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        mWxApi.registerApp("YOUR_WX_APP_ID");
    }
}
