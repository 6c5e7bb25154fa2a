/*
 * Shows the about-us page: after building its screen it posts action=Set to the server, and when
 * the parsed SettingBean reports success it loads the returned about HTML into a WebView.
 * ButterKnife binds the WebView, and the WebView is destroyed with the activity after the base
 * class cancels any pending request.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.bean.SettingBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.web_about_us)
    WebView webAboutUs;
    private String userAppKey, userAppSecret;

    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must follow setContentView, since the WebView only exists once the layout is
        // inflated into the base container.
        ButterKnife.bind(this);
        changeTitle("关于我们");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        initData();
    }

    private void initData() {
        try {
            // Stored in mRequest so BaseActivity.onDestroy can cancel it if the screen closes
            // before the reply.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Set");
            CallServer.getRequestInstance().add(AboutUsActivity.this, mRequest, new CustomHttpListener<SettingBean>(AboutUsActivity.this, true, SettingBean.class) {
                @Override
                public void doWork(SettingBean jo, String info) {
                    try {
                        // Only an info of "1" counts as success; any other value leaves the
                        // WebView empty.
                        if (TextUtils.equals("1", info)) {

                            String content = jo.getData().getAbout();

                            if (Build.VERSION.SDK_INT >= 21) {
                                // Allows mixed http and https resources, a setting available only
                                // from API 21.
                                webAboutUs.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                            }
                            // ImgUrl serves as the base URL, so relative links in the HTML, such
                            // as image paths, resolve against it.
                            webAboutUs.loadDataWithBaseURL(HttpIP.ImgUrl, content, "text/html", "utf-8", null);
                            webAboutUs.getSettings().setJavaScriptEnabled(true);
                            webAboutUs.setWebChromeClient(new WebChromeClient());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinally(JSONObject jo, String code, boolean isSuccess) {
                    super.onFinally(jo, code, isSuccess);
                }
            }, true);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView's resources; this runs after super.onDestroy has cancelled the
        // request.
        webAboutUs.destroy();
    }
}
