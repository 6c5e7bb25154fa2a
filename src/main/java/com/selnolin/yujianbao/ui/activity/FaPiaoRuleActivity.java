/*
 * Shows a notice page whose HTML comes from the server. onCreate binds the WebView and sends an
 * "action=Set" request. When the reply status is "1", the notice text from the SettingBean is
 * loaded into webRule. onDestroy releases the WebView.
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
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**发票规则*/
public class FaPiaoRuleActivity extends BaseActivity {

    /**
     * Assigned by the view binder during ButterKnife.bind in onCreate.
     */
    WebView webRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usered_rule);
        ButterKnife.bind(this);
        changeTitle("发票须知");
        initView();
        initData();
    }

    private void initData() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Set");
            // The reply is parsed into a SettingBean, and only its getFaPiaoNitice text is used.
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SettingBean>(this, true, SettingBean.class) {
                @Override
                public void doWork(SettingBean t, String s) {
                    try {
                        if (TextUtils.equals("1", s)) {
                            String content = t.getData().getFaPiaoNitice();
                            // setMixedContentMode exists only from API 21, so on older versions
                            // the call is skipped.
                            if (Build.VERSION.SDK_INT >= 21) {
                                webRule.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                            }
                            // Relative resource paths in the HTML resolve against HttpIP.ImgUrl,
                            // the base URL.
                            webRule.loadDataWithBaseURL(HttpIP.ImgUrl, content, "text/html", "utf-8", null);

                            WebSettings webSettings = webRule.getSettings();
                            webSettings.setJavaScriptEnabled(true);  //支持js
                            webRule.setWebChromeClient(new WebChromeClient());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinally(JSONObject t, String s, boolean isSuccess) {
                    super.onFinally(t, s, isSuccess);

                }
            }, true);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView's resources once the activity is torn down.
        webRule.destroy();
    }

    private void initView() {

    }
}
