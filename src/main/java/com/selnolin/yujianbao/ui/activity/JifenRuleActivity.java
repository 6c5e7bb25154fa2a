/*
 * Shows a rules page in a WebView. onCreate binds the layout, sets the title and calls initData,
 * which posts an action=Set request through CallServer. When the listener reports flag "1", the
 * HTML string from the response's data is rendered into the bound WebView. HttpIP.ImgUrl is the
 * base URL, so relative paths in that HTML resolve against it. onDestroy releases the WebView.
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

public class JifenRuleActivity extends BaseActivity {

    WebView jifenRulesWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen_rules);
        // Must follow setContentView so the binder can find the WebView; a missing view makes
        // binding throw.
        ButterKnife.bind(this);

        changeTitle("积分规则");

        initData();

    }

    private void initData() {
        try{
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Set");

            CallServer.getRequestInstance().add(JifenRuleActivity.this, mRequest, new CustomHttpListener
                    <SettingBean>(JifenRuleActivity.this, true, SettingBean.class) {
                @Override
                public void doWork(SettingBean bean, String flag) {
                    try {
                        // Only flag "1" renders content; any other flag leaves the WebView blank.
                        if (TextUtils.equals("1", flag)) {
                            String s_JFgz = bean.getData().getS_JFgz();

                            // setMixedContentMode exists only from API 21, hence the version
                            // check. ALWAYS_ALLOW lets an https page load http subresources.
                            if (Build.VERSION.SDK_INT >= 21)
                                jifenRulesWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

                            // The content is a markup string rather than a URL, so the base URL is
                            // what anchors its relative links and images.
                            jifenRulesWebview.loadDataWithBaseURL(HttpIP.ImgUrl, s_JFgz, "text/html", "utf-8", null);
                            jifenRulesWebview.getSettings().setJavaScriptEnabled(true);
                            jifenRulesWebview.setWebChromeClient(new WebChromeClient());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinally(JSONObject json,String flag,boolean isSuccess) {
                    super.onFinally(json,flag,isSuccess);
                }

            }, true);
        }catch(Exception e){}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and frees the WebView's native resources; the view must not
        // be used after this call.
        jifenRulesWebview.destroy();
    }

}
