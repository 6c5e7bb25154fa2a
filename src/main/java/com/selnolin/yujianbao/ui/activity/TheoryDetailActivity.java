/*
 * Shows one category's article, whose id and name arrive as Intent extras set by TheoryActivity.
 * onCreate binds the WebView, reads stored user values, sets the title from the name, wires the
 * share button in initView, then requests the article in initData. The response handler wraps the
 * returned HTML in a fixed styled page and loads it into the WebView. The share flow matches
 * TheoryActivity's: a user with no stored id goes to LoginActivity; otherwise a bottom popup
 * offers share targets and dims the window until it closes.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.bean.TheoryDetailBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.utils.ShareUtils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class TheoryDetailActivity extends BaseActivity {

    /**
     * Set by the view binder in ButterKnife.bind; null before that.
     */
    WebView theoryDetailWv;

    private PopupWindow popWindow;
    /**
     * Category id from the THEORY_ID extra, sent as class_id; TheoryActivity fills it from the
     * chosen entry's class_id.
     */
    private String theoryId;
    private String userId, userAppKey, userAppSecret;
    String imgUrl = "http://app.example/logo.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_detail);
        // Must come before initData, whose callback writes into theoryDetailWv.
        ButterKnife.bind(this);

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        theoryId = getIntent().getStringExtra("THEORY_ID");
        // The title comes straight from the THEORY_NAME extra set by the grid click in
        // TheoryActivity.
        changeTitle(getIntent().getStringExtra("THEORY_NAME"));

        initView();
        initData();
    }

    private void initData() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            // A POST to HttpIP.IP with this action asks for one category's content by class_id.
            mRequest.add("action", "W_ZhuanTi_each");
            mRequest.add("class_id", theoryId);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<TheoryDetailBean>(context, true, TheoryDetailBean.class) {
                @Override
                public void doWork(TheoryDetailBean bean, String response) {
                    // The page renders only when the response string passed to doWork equals "1";
                    // any other value leaves the WebView blank.
                    if (TextUtils.equals("1", response)) {
                        String info = bean.getData().getInfo();

                        // setMixedContentMode exists only from API 21, so older devices skip it.
                        if(Build.VERSION.SDK_INT>=21){
                            theoryDetailWv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        }

                        // Same template as TheoryActivity: info goes into div.con at 90% width and
                        // centered, with images capped at full width.
                        String html = "<!doctype html>" + "<html>\n" +
                                "<meta charset=\"utf-8\">" + "<style type=\"text/css\">body{padding:0; margin:0;}\n" +
                                ".view_h1{ width:90%%;display:block; overflow:hidden; margin:0 auto; font-size:1.2em; color:#333; padding:1em 0; line-height:1.2em; text-align:center;}\n" +
                                ".view_time{ width:90%; display:block; text-align:center;overflow:hidden; margin:0 auto; font-size:1em; color:#999;}\n" +
                                ".con{width:90%; margin:0 auto; color:#fff; color:#333; padding:0.5em 0; overflow:hidden; display:block; font-size:0.92em; line-height:1.8em;}\n" +
                                ".con h1,h2,h3,h4,h5,h6{ font-size:1em;}\n" +
                                " .con img{width: auto; max-width: 100%;height: auto;margin:0 auto;}\n" +
                                "</style>\n" + "<body style=\"padding:0; margin:0; \">" +
                                "<div class=\"con\">" +  info + "</div>" +
                                "</body>" + "</html>";
                        theoryDetailWv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        theoryDetailWv.getSettings().setJavaScriptEnabled(true);
                        theoryDetailWv.setWebChromeClient(new WebChromeClient());
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String lastData, boolean isSuccess) {
                    // Only delegates to the base handling; the single WebView is already filled in
                    // doWork, so there is nothing to refresh here.
                    super.onFinally(jsonObject, lastData, isSuccess);
                }
            }, true);
        } catch (Exception e) {
            // Errors while building or queueing the request are printed, and the page then stays
            // empty.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy; theoryDetailWv must not be used after this.
        theoryDetailWv.destroy();
    }

    private void initView() {
        tvRight2.setImageResource(R.mipmap.fenxiang_2x);
        tvRight2.setVisibility(View.VISIBLE);
        tvRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads User_id at click time; an empty or missing id routes to LoginActivity
                // instead of the popup.
                if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    showShareWindow();
                }
            }
        });
    }

    private void showShareWindow() {
        // Re-read so the uid in each share link reflects the current login.
        userId = PreferencesUtils.getString(context, "User_id");
        View windwos = View.inflate(context, R.layout.popup_share_shared, null);
        popWindow = new PopupWindow(windwos, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(windwos);
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Alpha drops to 0.4 before the popup shows; the dismiss listener restores 1.0 on every
        // close, share or cancel.
        darkenBackgroud(0.4f);
        popWindow.setFocusable(true);
        TextView tv_share_qq = (TextView) windwos.findViewById(R.id.tv_share_qq);
        TextView tv_share_kongjian = (TextView) windwos.findViewById(R.id.tv_share_kongjian);
        TextView tv_share_wx = (TextView) windwos.findViewById(R.id.tv_share_wx);
        TextView tv_share_pengyouquan = (TextView) windwos.findViewById(R.id.tv_share_pengyouquan);
        TextView tv_share_cale = (TextView) windwos.findViewById(R.id.tv_share_cale);
        tv_share_qq.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The buttons differ only in the index 0 to 3 passed to ShareUtils.showShare; each
                // then dismisses the popup.
                ShareUtils.showShare(context, 0, "愈健宝，直接与世界共享", "http://app.example/YuJianBao/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "0");
                popWindow.dismiss();
            }
        });
        tv_share_kongjian.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareUtils.showShare(context, 1, "愈健宝，直接与世界共享", "http://app.example/YuJianBao/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "0");
                popWindow.dismiss();
            }
        });
        tv_share_wx.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareUtils.showShare(context, 2, "愈健宝，直接与世界共享", "http://app.example/YuJianBao/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "0");
                popWindow.dismiss();
            }
        });
        tv_share_pengyouquan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareUtils.showShare(context, 3, "愈健宝，直接与世界共享", "http://app.example/YuJianBao/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "0");
                popWindow.dismiss();
            }
        });
        tv_share_cale.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        // Shown at the bottom with no offset; the dismiss listener added next still catches every
        // later close.
        popWindow.showAtLocation(windwos, Gravity.BOTTOM, 0, 0);
        //popWindow消失的时候屏幕恢复透明
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1.0f);
            }
        });
    }

    //设置popWindow弹出时屏幕是否透明
    private void darkenBackgroud(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha applies to the whole activity window; the popup is its own window, so it stays
        // fully visible.
        lp.alpha = bgcolor;//0.0-1.0;
        // FLAG_DIM_BEHIND stays set after both calls; only alpha tells the darkened state from the
        // restored one.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
