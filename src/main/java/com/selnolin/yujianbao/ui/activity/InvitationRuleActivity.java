/*
 * Fetches a settings record from the server and shows its invitation-rules HTML in a WebView.
 * onCreate binds the views, reads the stored credentials and then sends the request. The reply
 * callback loads the HTML against the image base address, and onDestroy tears the WebView down.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.bean.SettingBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.Date;

import org.json.JSONObject;

public class InvitationRuleActivity extends BaseActivity {
    WebView webRule;
    private String userId;
    private String userAppKey;
    private String userAppSecret;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_rule);
        ButterKnife.bind(this);
        changeTitle("邀请规则");

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        initView();
        initData();
    }

    private void initData() {
        try {
            // Seconds since the epoch, passed to JiaMiUtils along with the stored app key and
            // secret. Unlike the income request, this request carries no timestamp or uid field.
            long time = new Date().getTime() / 1000;
            JiaMiUtils.getkey(time + "", userAppKey);
            // Assigns the static IV shared through JiaMiUtils.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Set");
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SettingBean>(this, true, SettingBean.class) {
                @Override
                public void doWork(SettingBean successDoWork, String status) {
                    try {
                        if (TextUtils.equals("1", status)) {
                            // getS_Yqgz holds the HTML shown as the rule page.
                            String data = successDoWork.getData().getS_Yqgz();
                            // Mixed content mode exists only from API 21, so older versions skip
                            // this call. Setting it lets the page load resources over either
                            // scheme.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                webRule.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                            }
                            // With HttpIP.ImgUrl as the base URL, relative src and href values in
                            // the HTML resolve against it.
                            webRule.loadDataWithBaseURL(HttpIP.ImgUrl, data, "text/html", "utf-8", null);
                            webRule.getSettings().setJavaScriptEnabled(true);
                            webRule.setWebChromeClient(new WebChromeClient());
                        }
                    } catch (Exception e) {
                        // Exceptions, such as a missing data object, are only printed, and the
                        // WebView stays blank.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinally(JSONObject response, String status, boolean isSuccess) {
                    super.onFinally(response, status, isSuccess);
                }
            }, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView's internal state when the screen closes; the view must not be used
        // afterwards.
        webRule.destroy();
    }
}
