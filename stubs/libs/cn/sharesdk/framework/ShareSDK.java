// Stand-in for ShareSDK (cn.sharesdk.framework): platforms by name, no network.
package cn.sharesdk.framework;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public final class ShareSDK {

    /** The platform of that name, or null for an unknown name. */
    public static Platform getPlatform(String name) {
        switch (name) {
            case QQ.NAME: return new QQ();
            case QZone.NAME: return new QZone();
            case Wechat.NAME: return new Wechat();
            case WechatMoments.NAME: return new WechatMoments();
            default: return null;
        }
    }
}
