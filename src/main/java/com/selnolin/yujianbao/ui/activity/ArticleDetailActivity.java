/*
 * Shows one article. onCreate reads the stored user credentials and the ARTICLE_ID and
 * ARTICLE_TYPE extras, builds a shareable page link, prepares the WebView, and posts a request
 * whose reply fills the title, date, read count, like state and HTML body. A tap on the like
 * container reaches onViewClicked through the binder; it posts a like request and, on success,
 * flips isZan and adjusts zanCount locally. The share icon opens a bottom popup that dims the
 * window and passes the title, link, content and image URL from the last reply to ShareUtils. Both
 * requests reuse the inherited mRequest field.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.bean.ArticleDetailBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.utils.ShareUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.Date;

import org.json.JSONObject;

public class ArticleDetailActivity extends BaseActivity {

    /**
     * Filled by ArticleDetailActivity$$ViewBinder during ButterKnife.bind. They are
     * package-private so the binder can assign them, and they are null again after unbinding.
     */
    TextView mallGongDetailTitle;
    TextView mallGongDetailDate;
    WebView mallGongDetailWeb;
    TextView mallGongDetailRead;
    ImageView mallGongDetailZanIv;
    TextView mallGongDetailZanCount;
    LinearLayout mallGongDetailZan;

    /**
     * Link built from type, article id and user id. It is used as the link handed to ShareUtils;
     * the WebView shows server HTML instead.
     */
    private String url;
    private String userId;
    private String userAppKey;
    private String userAppSecret;
    private String articleType;
    /**
     * aTitle and aContent stay null, and imgUrl keeps its default, until the detail reply arrives;
     * sharing before then passes those values.
     */
    private String aTitle;
    private String aContent;
    String imgUrl = "http://host.example/logo.png";
    /**
     * zanCount mirrors the shown count. When isZan is true, the next successful like request adds
     * one; when it is false, the request removes one.
     */
    private int zanCount;
    private boolean isZan;
    /**
     * Replaced on each showShareWindow call; the popup's listeners dismiss whichever popup this
     * field holds at click time.
     */
    private PopupWindow popWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        changeTitle("资讯详情");
        // Must run after setContentView so the binder finds views in the inflated layout, and
        // before initView touches mallGongDetailWeb.
        ButterKnife.bind(this);

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        String aid = getIntent().getStringExtra("ARTICLE_ID");
//        用来取最新和专题的值，0 最新 1 专题
        articleType = getIntent().getStringExtra("ARTICLE_TYPE");

        // With ARTICLE_TYPE "0", aid "12" and uid "7", the query is ?type=0&aid=12&uid=7. Whatever
        // each value is, null included, is concatenated as text.
        url = "http://host.example/app/Artile.html?type=" + articleType + "&aid=" + aid + "&uid=" + userId;

        initView();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Re-reads the credentials when the user returns to this screen, so later like requests
        // and the share link use the current user.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        url = "http://host.example/app/Artile.html?type=" + articleType + "&aid=" + getIntent().getStringExtra("ARTICLE_ID") + "&uid=" + userId;
    }

    private void initView() {
        // tvRight2 comes from BaseActivity; here it becomes the share button.
        tvRight2.setImageResource(R.mipmap.fenxiang_2x);
        tvRight2.setVisibility(View.VISIBLE);
        tvRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored id again instead of the userId field, so a login finished in
                // another screen counts at once.
                if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))){
                    startActivity(new Intent(context,LoginActivity.class));
                }else {
                    showShareWindow();
                }
            }
        });

        WebSettings webSettings = mallGongDetailWeb.getSettings();
        // JavaScript is enabled so scripts inside the article HTML can run; WebChromeClient lets
        // the page use browser UI such as alert dialogs.
        webSettings.setJavaScriptEnabled(true);
        mallGongDetailWeb.setWebChromeClient(new WebChromeClient());
    }

    private void showShareWindow() {
        View contentView = View.inflate(context, R.layout
                .popup_share_shared, null);
        // The popup spans the full width, wraps its content height, and is focusable so it takes
        // input before the window behind it.
        popWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(contentView);
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        darkenBackgroud(0.4f);
        popWindow.setFocusable(true);

        TextView tvQQ = (TextView) contentView.findViewById(R.id.tv_share_qq);
        TextView tvZone = (TextView) contentView.findViewById(R.id.tv_share_kongjian);
        TextView tvWechat = (TextView) contentView.findViewById(R.id.tv_share_wx);
        TextView tvWechatZone = (TextView) contentView.findViewById(R.id.tv_share_pengyouquan);
        TextView tvCanel = (TextView) contentView.findViewById(R.id.tv_share_cale);

        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four share views pass codes 0, 1, 2 and 3 to ShareUtils.showShare, in that
                // order, with the same other arguments.
                ShareUtils.showShare(context, 0, aTitle, url, aContent, imgUrl, "0");
                popWindow.dismiss();
            }
        });

        tvZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showShare(context, 1, aTitle, url, aContent, imgUrl, "0");
                popWindow.dismiss();
            }
        });

        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showShare(context, 2, aTitle, url, aContent, imgUrl, "0");
                popWindow.dismiss();
            }
        });

        tvWechatZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showShare(context, 3, aTitle, url, aContent, imgUrl, "0");
                popWindow.dismiss();
            }
        });

        tvCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        // The dismiss listener restores alpha 1 whenever the popup closes, whether by a share
        // view, the cancel view or the system.
        popWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });
    }

    /**
     * Sets the whole window's alpha: 0.4 while the popup is shown and 1 to restore it.
     * FLAG_DIM_BEHIND is added on every call.
     */
    private void darkenBackgroud(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void initData() {
        try {
            // The current time in whole seconds (milliseconds / 1000) is the common input to both
            // the key and IV calls. getkey's return value is not kept here; getiv's result goes
            // into the static JiaMiUtils.DESIV.
            long time = new Date().getTime() / 1000;
            JiaMiUtils.getkey(time + "", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            // Type "1" selects the W_Zhuanti_artile_info action; any other value, "0" included,
            // selects W_index_artile_info.
            if (getIntent().getStringExtra("ARTICLE_TYPE").equals("1")) {
                mRequest.add("action", "W_Zhuanti_artile_info");
            } else {
                mRequest.add("action", "W_index_artile_info");
            }
            mRequest.add("aid", getIntent().getStringExtra("ARTICLE_ID"));
            // A logged-out user is sent as uid "0".
            if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                mRequest.add("uid", "0");
            } else {
                mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
            }

            CallServer.getRequestInstance().add(ArticleDetailActivity.this, mRequest, new CustomHttpListener<ArticleDetailBean>
                    (this, true, ArticleDetailBean.class) {
                @Override
                public void doWork(ArticleDetailBean datas, String msg) {
                    try {
                        // Views change only when msg is "1"; any other msg leaves the screen as it
                        // was.
                        if (TextUtils.equals("1", msg)) {
                            aTitle = datas.getData().getA_title();
                            aContent = datas.getData().getA_content();
                            imgUrl = datas.getData().getImgUrl();

                            mallGongDetailTitle.setText(datas.getData().getA_title());
                            mallGongDetailRead.setText("阅读" + datas.getData().getA_looks());
                            // An is_zan of 1 shows the zanho_x icon and sets isZan false, so the
                            // next successful tap removes the like.
                            if (datas.getData().getIs_zan() == 1) {
                                isZan = false;
                                mallGongDetailZanIv.setImageResource(R.mipmap.zanho_x);
                            } else {
                                isZan = true;
                                mallGongDetailZanIv.setImageResource(R.mipmap.zanh_x);
                            }
                            zanCount = datas.getData().getZancount();
                            mallGongDetailZanCount.setText(zanCount + "");
                            mallGongDetailDate.setText("发布时间：" + datas.getData().getA_date());

                            String dataWeb = datas.getData().getA_info();

                            // setMixedContentMode exists from API 21. Allowing mixed content lets
                            // http resources inside the article load.
                            if (Build.VERSION.SDK_INT >= 21) {
                                WebSettings webSettings = mallGongDetailWeb.getSettings();
                                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                            }

                            // dataWeb is inserted as raw HTML inside the .con div, whose rules
                            // give it 90% width, centre it, and cap images at the page width.
                            String HTML_DATA = "<!doctype html><html>\n" +
                                    "<meta charset=\"utf-8\"><style type=\"text/css\">" +
                                    "body{padding:0; margin:0;}\n" +
                                    ".view_h1{ width:90%%;display:block; overflow:hidden; margin:0 auto; font-size:1.2em; color:#333; padding:1em 0; line-height:1.2em; text-align:center;}\n" +
                                    ".view_time{ width:90%; display:block; text-align:center;overflow:hidden; margin:0 auto; font-size:1em; color:#999;}\n" +
                                    ".con{width:90%; margin:0 auto; color:#fff; color:#333; padding:0.5em 0; overflow:hidden; display:block; font-size:0.92em; line-height:1.8em;}\n" +
                                    ".con h1,h2,h3,h4,h5,h6{ font-size:1em;}\n" +
                                    " .con img{width: auto; max-width: 100%;height: auto;margin:0 auto;}\n" +
                                    "</style>\n" +
                                    "<body style=\"padding:0; margin:0; \">" +
                                    "<div class=\"con\">" + dataWeb + "</div>" +
                                    "</body>" +
                                    "</html>";
                            // With a null base URL, relative links and image paths in the article
                            // have no page address to resolve against.
                            mallGongDetailWeb.loadDataWithBaseURL(null, HTML_DATA, "text/html", "utf-8", null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinally(JSONObject obj, String msg, boolean isSuccess) {
                    super.onFinally(obj, msg, isSuccess);
                }
            }, true);
        } catch (Exception e) {
        }
    }

    /**
     * Only the like container's id is handled; the binder routes no other view here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mall_gong_detail_zan:
                isZan();
                break;
        }
    }

    private void isZan() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_Zan");
            mRequest.add("aid", getIntent().getStringExtra("ARTICLE_ID"));
            mRequest.add("uid", userId);

            // articleType comes from the ARTICLE_TYPE extra: "1" sends type 1, and anything else
            // sends type 0.
            if (articleType.equals("1")) {
                /*专题*/
                mRequest.add("type", "1");
            } else {
                /*最新*/
                mRequest.add("type", "0");
            }

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>(context,
                    true, JSONObject.class) {
                @Override
                public void doWork(JSONObject obj, String msg) {
                    // The like state is toggled locally instead of being re-read. For example,
                    // isZan true with count 5 becomes false with 6, and isZan false with 5 becomes
                    // true with 4.
                    if (TextUtils.equals("1", msg)) {
                        if (isZan) {
                            isZan = false;
                            mallGongDetailZanIv.setImageResource(R.mipmap.zanho_x);
                            zanCount += 1;
                            mallGongDetailZanCount.setText(zanCount + "");
                        } else {
                            isZan = true;
                            mallGongDetailZanIv.setImageResource(R.mipmap.zanh_x);
                            // Keeps the shown count from going below zero.
                            if (zanCount != 0) {
                                zanCount -= 1;
                            }
                            mallGongDetailZanCount.setText(zanCount + "");
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject obj, String msg, boolean isSuccess) {
                    super.onFinally(obj, msg, isSuccess);
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView's internal resources when the screen is destroyed.
        mallGongDetailWeb.destroy();
    }
}
