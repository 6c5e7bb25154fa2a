/*
 * Displays the registration agreement: on creation it requests the Set action from the server and
 * renders the returned registration HTML in a WebView. The page text comes only from the server
 * response, so with any result code other than "1" the WebView stays empty. The WebView is
 * destroyed along with the activity.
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
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class RegistRuleActivity extends BaseActivity {

    @BindView(R.id.web_rule)
    WebView webRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_rule);
        ButterKnife.bind(this);
        changeTitle("注册协议");

        initView();
        initData();
    }

    private void initView() {
        
    }

    private void initData() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Set");
            // The listener touches webRule, so the view must already be bound; ButterKnife.bind in
            // onCreate ensures this.
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SettingBean>(this, true, SettingBean.class) {
                @Override
                public void doWork(SettingBean t, String resultCode) {
                    try {
                        if (TextUtils.equals("1", resultCode)) {
                            String regContent = t.getData().getRegContent();
                            // setMixedContentMode exists only from API 21, so older devices skip
                            // it and keep their default handling.
                            if (Build.VERSION.SDK_INT >= 21) {
                                webRule.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                            }

                            // With a null base URL the content loads as about:blank, and the
                            // markup is read as UTF-8 text/html.
                            webRule.loadDataWithBaseURL(null, regContent, "text/html", "utf-8", null);
                            webRule.getSettings().setJavaScriptEnabled(true);
                            webRule.setWebChromeClient(new WebChromeClient());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinally(JSONObject result, String resultCode, boolean isSuccess) {
                    super.onFinally(result, resultCode, isSuccess);
                }
            }, true);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy to release the WebView; webRule must not be used
        // afterwards.
        webRule.destroy();
    }
}
