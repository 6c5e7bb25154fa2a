/*
 * Shows the payment agreement screen. onCreate binds the WebView and sets the title. initData then
 * posts action "Set" to HttpIP.IP and, when the reply's code is "1", renders the HTML returned by
 * getFukuan in webRule.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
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

public class PayRuleActivity extends BaseActivity {

    WebView webRule;
    private String userId;
    private String userAppKey;
    private String userAppSecret;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usered_rule);
        ButterKnife.bind(this);
        changeTitle("支付协议");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        initView();
        initData();
    }

    private void initData() {
        try {
            // Unlike the payment requests in OrderPayActivity, this one carries only the action,
            // with no encoded uid, timestamp or credential headers.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Set");
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SettingBean>(this, true, SettingBean.class) {

                @Override
                public void doWork(SettingBean bean, String code) {
                    try {
                        // TextUtils.equals tolerates a null code, where code.equals would throw.
                        if (TextUtils.equals("1",code)) {
                            String s = bean.getData().getFukuan();
                            // Using HttpIP.ImgUrl as the base URL lets relative links and image
                            // paths in the returned HTML resolve against that host.
                            webRule.loadDataWithBaseURL(HttpIP.ImgUrl, s,
                                    "text/html", "utf-8", null);
                            webRule.getSettings().setJavaScriptEnabled(true);
                            // WebChromeClient lets the page's JavaScript dialogs and progress
                            // callbacks be handled rather than ignored.
                            webRule.setWebChromeClient(new WebChromeClient());
                        }
                    } catch (Exception e) {
                        // Failures such as a null data object are caught and logged, leaving the
                        // WebView empty.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinally(JSONObject object, String code, boolean netOk) {
                    super.onFinally(object, code, netOk);
                }
            }, true);
        } catch (Exception e) {

        }
    }

    private void initView() {
    }

}
