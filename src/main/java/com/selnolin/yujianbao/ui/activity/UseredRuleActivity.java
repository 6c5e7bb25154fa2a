/*
 * Shows an agreement text as HTML in a WebView. onCreate binds the view, sets the title and reads
 * the stored user id and credentials, then initData posts a request with action Set. When the
 * reply code is 1, doWork takes the getFukuan value of the returned settings and loads it into
 * webRule; any other code leaves the page blank. onDestroy destroys the WebView after the
 * activity's own teardown.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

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

public class UseredRuleActivity extends BaseActivity {


    WebView webRule;
    private String userId;//userId
    private String userAppKey;//键
    private String userAppSecret;//值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usered_rule);
        ButterKnife.bind(this);
        changeTitle("用户协议");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        initView();
        initData();
    }

    private void initData() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            // Only the action field is sent, with no timestamp, encrypted id or credential
            // headers.
            mRequest.add("action", "Set");
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SettingBean>(this, true, SettingBean.class) {
                @Override
                public void doWork(SettingBean lzyResponse, String code) {
                    try {
                        if (TextUtils.equals("1", code)) {
                            String encodeStr = lzyResponse.getData().getFukuan();
                            // setMixedContentMode exists only from API 21, so older devices skip
                            // it; the setting lets an HTTPS page load HTTP resources.
                            if (Build.VERSION.SDK_INT >= 21) {//安卓的版本号
                                WebSettings webSettings = webRule.getSettings();
                                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                            }
                            // The HTML is loaded with HttpIP.ImgUrl as base, so relative image and
                            // link paths resolve against that address; the history URL is null.
                            webRule.loadDataWithBaseURL(HttpIP.ImgUrl, encodeStr, "text/html", "utf-8", null);
                            webRule.getSettings().setJavaScriptEnabled(true);
                            WebChromeClient wvcc = new WebChromeClient();
                            webRule.setWebChromeClient(wvcc);
                        }
                    } catch (Exception e) {
                        // A missing data object or a WebView failure is printed and the page stays
                        // empty.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinally(JSONObject jtResult, String code, boolean isSuccess) {
                    super.onFinally(jtResult, code, isSuccess);
                }
            }, true);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the WebView frees its rendering resources once the activity is gone.
        webRule.destroy();
    }

    private void initView() {
    }

}
