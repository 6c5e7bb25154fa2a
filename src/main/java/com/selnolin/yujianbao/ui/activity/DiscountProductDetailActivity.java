/*
 * Shows one time-limited discount product, loaded from the server by the id in the "DIS_PRO_ID"
 * intent extra, and gates buying it behind a share. initData runs on create, on restart and on
 * pull-to-refresh, and its callback stores dataBean and fills the banner, price, countdown, count,
 * shipping text and HTML detail. The buy button, consult click, share popup and share callback all
 * read that stored dataBean. A user id must be stored before buying or chatting. A successful
 * share packs the product into a one-item order for ConfirmOrderActivity, then reports the share
 * to the server with a DES-encoded uid.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.onekeyshare.OnekeyShare;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.bean.ConfirmOrderInfoBean;
import com.selnolin.yujianbao.ui.bean.DiscountProductDetailBean;
import com.selnolin.yujianbao.ui.utils.DisplayUtil;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.view.ImageCycleView;
import com.selnolin.yujianbao.ui.view.yulanpic.ImagePagerActivity;
import com.yolanda.nohttp.NoHttp;

import io.rong.imkit.RongIM;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * 限时折扣商品详情
 */
public class DiscountProductDetailActivity extends BaseActivity {
    /**
     * View fields are package-private so the generated binder can assign them in ButterKnife.bind;
     * they are null again after unbind.
     */
    ImageCycleView discountProDetailBannerView;
    TextView discountProDetailName;
    TextView discountProDetailPrice;
    CountdownView discountProDetailCountdownView;
    TextView discountProDetailCount;
    TextView discountProDetailYunfei;
    WebView discountProDetailWv;
    LinearLayout discountProDetailZixun;
    TextView discountProDetailBuy;
    ScrollView discountProDetailScrollview;
    TwinklingRefreshLayout refreshLayout;
    /**
     * Latest product payload; null until the first response whose msg is "1", and replaced on each
     * reload.
     */
    private DiscountProductDetailBean.DataBean dataBean;
    private boolean isRefresh;
    private String userId;   //用户ID,要判断是否为空
    private String userAppKey;  //用户key
    private String userAppSecret;  //用户密钥

    /**
     * Replaced with a new window on every showShareWindow call; the share buttons dismiss
     * whichever is current.
     */
    private PopupWindow popWindow;  // 自定义弹出PopupWindow
    /**
     * Sent as the image for every share platform in showShare.
     */
    String imgUrl = "http://share.example/logo.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the ids exist, and binding must
        // precede initView, which configures refreshLayout.
        setContentView(R.layout.activity_discount_product_detail);
        ButterKnife.bind(this);
        changeTitle("商品详情");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        initView();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Credentials are read again because the buy and consult clicks send a user without an id
        // to LoginActivity, and returning from there restarts this activity.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        // Reloading also refreshes getIsQiang, so the buy button reflects a purchase made in
        // between.
        initData();
    }

    /**
     * Posts the "Pro_Qiang_Info" action with uid and qid, and the response is parsed into
     * DiscountProductDetailBean before doWork sees it.
     */
    private void initData() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Pro_Qiang_Info");
            // Reads preferences directly rather than the userId field and sends "0" when no user
            // id is stored, so guests still get product data.
            if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                mRequest.add("uid", "0");
            } else {
                mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
            }
            mRequest.add("qid", getIntent().getStringExtra("DIS_PRO_ID"));
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<DiscountProductDetailBean>(context, true, DiscountProductDetailBean.class) {
                @Override
                public void doWork(DiscountProductDetailBean discountProductDetailBean, String msg) {
                    // Only msg "1" updates the screen; any other value leaves the previous views
                    // and dataBean as they were.
                    if (TextUtils.equals("1", msg)) {
                        dataBean = discountProductDetailBean.getData();
                        discountProDetailBannerView.setAutoCycle(true);
                        discountProDetailBannerView.setCycleDelayed(3000);
                        // The banner page count equals the number of logo URLs, and the callback
                        // loads the URL at the same index.
                        discountProDetailBannerView.loadData(dataBean.getLogos().size(), new ImageCycleView.LoadImageCallBack() {
                            @Override
                            public void loadAndDisplay(ImageView view, int index) {
                                // Images are sized to screen width by width/9*5 with integer
                                // division, e.g. 1080 wide gives 1080/9 = 120, times 5 = 600 high.
                                Glide.with(context)
                                        .load(dataBean.getLogos().get(index))
                                        .centerCrop()
                                        .error(R.mipmap.pro_2x)
                                        .override(DisplayUtil.getScreenWidth(context), DisplayUtil.getScreenWidth(context) / 9 * 5)
                                        .into(view);
                            }
                        });
                        discountProDetailBannerView.setOnPageClickListener(new ImageCycleView.OnPageClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                // Passes every logo URL in order, plus the tapped position, so the
                                // pager opens on the image that was tapped.
                                String[] array = dataBean.getLogos().toArray(new String[dataBean.getLogos().size()]);
                                List<String> list = new LinkedList<String>();
                                for (String url : array) {
                                    list.add(url);
                                }
                                array = list.toArray(new String[list.size()]);

                                Intent intent = new Intent(context, ImagePagerActivity.class);
                                intent.putExtra("image_urls", array);
                                intent.putExtra("image_index", position);
                                startActivity(intent);
                            }
                        });
                        // Scrolls near the top after content is set, with the banner made
                        // focusable to hold that position.
                        discountProDetailScrollview.smoothScrollTo(0, 20);
                        discountProDetailBannerView.setFocusable(true);

                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                        discountProDetailName.setText(dataBean.getQ_title());
                        discountProDetailPrice.setText("￥" + df.format(dataBean.getQ_price()));
                        // Remaining time uses the server's own end and now values, in seconds, so
                        // the device clock does not matter; e.g. end 5000 and now 4400 give 600 s,
                        // started as 600000 ms, ten minutes.
                        long endtime = dataBean.getQ_endtime() - dataBean.getNowtime();
                        discountProDetailCountdownView.start(endtime * 1000);
                        // Appending "" makes a String, so setText does not treat the count as a
                        // resource id.
                        discountProDetailCount.setText(dataBean.getQ_count() + "");
                        discountProDetailYunfei.setText(dataBean.getYoufei());
                        // With a null base URL, the HTML string from the server is rendered
                        // directly.
                        discountProDetailWv.loadDataWithBaseURL(null, dataBean.getQ_detile(), "text/html", "utf-8", null);
                        discountProDetailWv.getSettings().setJavaScriptEnabled(true);
                        discountProDetailWv.setWebChromeClient(new WebChromeClient());
                        // A positive getIsQiang means this user already took the offer, so the
                        // button is greyed and made unclickable with no listener attached.
                        if (dataBean.getIsQiang() > 0) {
                            discountProDetailBuy.setText("已抢");
                            discountProDetailBuy.setBackgroundColor(getResources().getColor(R.color.Third));
                            discountProDetailBuy.setClickable(false);
                        } else {
                            discountProDetailBuy.setText("立即抢购");
                            discountProDetailBuy.setBackgroundColor(getResources().getColor(R.color.theme));
                            discountProDetailBuy.setClickable(true);
                            discountProDetailBuy.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Checked at click time, not load time, so a login made after
                                    // the page loaded is honored.
                                    if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                                        startActivity(new Intent(context, LoginActivity.class));
                                        return;
                                    }
                                    if (dataBean == null) {
                                        return;
                                    }
                                    //选择转发的相关(肯定是要到ConfirmOrderActivity这个页面的，所以要传值)
                                new AlertView("分享到朋友圈即可参见抢购", null, "放弃抢购", new String[]{"立即分享"}, null, context, null, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                        // AlertView reports -1 for the cancel entry; 0 is the
                                        // single "share now" option.
                                        if (position == -1) {
                                            return;
                                        }
                                        if (position == 0) {
                                            // The product type decides which share platforms the
                                            // popup offers.
                                            showShareWindow(dataBean.getQ_type());
                                        }
                                    }
                                }).show();
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject object, String msg, boolean isSuccess) {
                    // Runs whatever msg was, so the refresh header is ended even when doWork
                    // skipped the update.
                    super.onFinally(object, msg, isSuccess);
                    discountProDetailBannerView.setFocusable(true);
                    isRefresh = false;
                    refreshLayout.onFinishRefresh();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Pull-down header with a custom arrow and text color; load-more is turned off, so only
        // pull-to-refresh triggers reloads.
        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setEnableLoadmore(false);
        LoadingView loadingView = new LoadingView(context);
        refreshLayout.setBottomView(loadingView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                initData();
                refreshLayout.onFinishRefresh();
            }
        });
    }

    /**
     * Called by the binder's debounced listener; only the consult view is handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.discount_pro_detail_zixun:
                if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // Opens a private chat with the product's service account, using getKeFu as the
                // target id, converted to a String, and getKeFu_name as the title; nothing happens
                // before data loads.
                if (RongIM.getInstance() != null && dataBean != null) {
                    RongIM.getInstance().startPrivateChat(this, dataBean.getKeFu() + "", dataBean.getKeFu_name());
                }
                break;
        }
    }

    //决定转发
    private void showShareWindow(final int type) {
        View parent = View.inflate(context, R.layout.popup_share_shared, null);
        popWindow = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(parent);
        // 动画效果
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        // 控制手机背景的透明度
        darkenBackgroud(0.4f);
        // 在此点击popupwindow消失
        popWindow.setFocusable(true);

        TextView tv_share_qq = (TextView) parent.findViewById(R.id.tv_share_qq);
        TextView tv_share_kongjian = (TextView) parent.findViewById(R.id.tv_share_kongjian);
        TextView tv_share_wx = (TextView) parent.findViewById(R.id.tv_share_wx);
        TextView tv_share_pengyouquan = (TextView) parent.findViewById(R.id.tv_share_pengyouquan);
        TextView tv_share_cale = (TextView) parent.findViewById(R.id.tv_share_cale);

        if (type == 2) {  //类型为2时不显示QQ和微信分享
            tv_share_qq.setVisibility(View.GONE);
            tv_share_wx.setVisibility(View.GONE);
        } else {
            tv_share_qq.setVisibility(View.VISIBLE);
            tv_share_wx.setVisibility(View.VISIBLE);
        }

        tv_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title embeds the product title and the link carries the current userId; the
                // same text is used by all four platforms.
                showShare(context, 0, "已免费抢到" + dataBean.getQ_title() + "商品，欢迎大家参与免费抢。", "http://share.example/share/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl);
                popWindow.dismiss();
            }
        });
        tv_share_kongjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(context, 1, "已免费抢到" + dataBean.getQ_title() + "商品，欢迎大家参与免费抢。", "http://share.example/share/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl);
                popWindow.dismiss();
            }
        });
        tv_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(context, 2, "已免费抢到" + dataBean.getQ_title() + "商品，欢迎大家参与免费抢。", "http://share.example/share/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl);
                popWindow.dismiss();
            }
        });
        tv_share_pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(context, 3, "已免费抢到" + dataBean.getQ_title() + "商品，欢迎大家参与免费抢。", "http://share.example/share/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl);
                popWindow.dismiss();
            }
        });
        tv_share_cale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        // Shown anchored at the bottom of the window; the dismiss listener restores full
        // brightness however the popup closes.
        popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 设置背景颜色变化
                darkenBackgroud(1f);
            }
        });
    }

    /**
     * Sets the whole window's alpha, 0.4 to dim and 1 to restore; the boxed Float is unboxed into
     * lp.alpha.
     */
    private void darkenBackgroud(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 启动分享
     */
    public void showShare(Context context, int type, String title, String url, String theContent, String iconUrl) {
        // Type 0 is QQ and 1 is QZone, which take a title URL; 2 is WeChat and 3 is WeChat
        // Moments, which take a plain URL, and type 3 sends no text. Any other type leaves the
        // platform null and nothing is shown.
        final OnekeyShare oks = new OnekeyShare();
        Platform Platfrom = null;

        switch (type) {
            case 0:
                Platfrom = ShareSDK.getPlatform(QQ.NAME);
                oks.setImageUrl(iconUrl);
                oks.setTitleUrl(url);
                oks.setText(theContent);
                oks.setTitle(title);
                break;
            case 1:
                Platfrom = ShareSDK.getPlatform(QZone.NAME);
                oks.setImageUrl(iconUrl);
                oks.setTitleUrl(url);
                oks.setText(theContent);
                oks.setTitle(title);
                break;
            case 2:
                Platfrom = ShareSDK.getPlatform(Wechat.NAME);
                oks.setTitle(title);
                oks.setUrl(url);
                oks.setImageUrl(iconUrl);
                oks.setText(theContent);
                break;
            case 3:
                Platfrom = ShareSDK.getPlatform(WechatMoments.NAME);
                oks.setTitle(title);
                oks.setUrl(url);
                oks.setImageUrl(iconUrl);
                break;
        }
        // Sharing starts only when a platform matched and a link exists; otherwise the call does
        // nothing.
        if (Platfrom != null && url != null) {
            oks.setPlatform(Platfrom.getName());
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = platform;

                    // The follow-up runs on the main looper regardless of which thread delivers
                    // the callback, because it shows a toast and starts an activity.
                    Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message message) {
                            Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(context, ConfirmOrderActivity.class);
                            // Builds a one-item order: count 1, with logo, product id, price and
                            // name from dataBean.
                            ConfirmOrderInfoBean bean = new ConfirmOrderInfoBean();
                            List<ConfirmOrderInfoBean.ProductBean> list = new ArrayList<>();
                            ConfirmOrderInfoBean.ProductBean productBean = new ConfirmOrderInfoBean.ProductBean();
                            productBean.setProductCount(1);
                            productBean.setProductLogo(dataBean.getQ_logo());
                            productBean.setProductId(dataBean.getQ_pid() + "");
                            productBean.setProductPrice(dataBean.getQ_price());
                            productBean.setProductName(dataBean.getQ_title());
                            list.add(productBean);
                            bean.setProduct(list);
                            // Uses the rush-sale id as carId, and the free flag is copied so the
                            // order page can tell the buy-and-get-free case apart.
                            bean.setCarId(dataBean.getQ_id() + "");//这个就是返回的QID,抢购
                            //Isfree字段判断是否是买多少送多少的情况
                            bean.setIsfree(dataBean.getP_Is_Free());
                            intent.putExtra("PRODUCT_INFO", bean);
                            // CONFIRM_TYPE 3 is the value this screen passes to
                            // ConfirmOrderActivity.
                            intent.putExtra("CONFIRM_TYPE", 3);
                            startActivity(intent);
                            // Reports the share with type "2" after the order page has been
                            // started.
                            addOrJianFen("2");
                            return false;
                        }
                    });
                    handler.sendMessage(msg);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    // Failure and cancel are also posted to the main looper so the toasts run on
                    // the UI thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "分享失败" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
            oks.show(context);
        }
    }

    /**
     * 分享成功后提交
     *
     * @param type 类型
     */
    private void addOrJianFen(final String type) {
        // key and iv are both derived from the same timestamp, which is also sent, e.g. 5999 ms
        // gives 5 s. The iv is stored in the static JiaMiUtils.DESIV before the uid is encoded
        // with the key.
        try {
            Date date = new Date();
            final long timestamp = date.getTime() / 1000;//秒
            String key = JiaMiUtils.getkey(timestamp + "", userAppKey);
            String iv = JiaMiUtils.getiv(timestamp + "", userAppSecret);
            JiaMiUtils.DESIV = iv;
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Share_Sucess");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("type", type);
            mRequest.add("timestamp", timestamp + "");
            // App key and secret go in the headers, while the uid travels DES-encoded in the body.
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>(context, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject jsonObject, String msg) {

                }

                @Override
                public void onFinally(JSONObject object, String msg, boolean isSuccess) {
                    super.onFinally(object, msg, isSuccess);
                    // Only a "0" msg with a response object shows the server's "msg" text; every
                    // other outcome is silent.
                    if ("0".equals(msg) && object != null) {
                        Toast.makeText(context, object.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }, false);
        } catch (Exception e) {
        }
    }
}
