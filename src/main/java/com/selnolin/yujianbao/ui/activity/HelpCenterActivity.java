/*
 * Shows help content that the server sends as HTML. onCreate binds the WebView and sets the screen
 * title, then initData posts the "Set" action through CallServer. When the reply code is 1, the
 * about field of the returned settings is loaded into the WebView.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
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

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills this field, and the request callback in initData uses it,
     * so binding has to happen first.
     */
    @BindView(R.id.web_help_center)
    WebView webHelpCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        ButterKnife.bind(this);
        changeTitle("帮助中心");

        initData();
    }

    private void initData() {
        // Any exception thrown while building or queueing the request is caught and ignored, and
        // the WebView stays empty.
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Set");
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SettingBean>(this, true, SettingBean.class) {
                @Override
                public void doWork(SettingBean settingBean, String errCode) {
                    try {
                        if (TextUtils.equals("1", errCode)) {
                            // The about text is rendered as HTML with HttpIP.ImgUrl as the base
                            // URL, so relative image and link paths in it resolve against that
                            // address.
                            String str = settingBean.getData().getAbout();

                            webHelpCenter.loadDataWithBaseURL(HttpIP.ImgUrl, str, "text/html", "utf-8", null);
                            webHelpCenter.getSettings().setJavaScriptEnabled(true);
                            webHelpCenter.setWebChromeClient(new WebChromeClient());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinally(JSONObject object, String errCode, boolean isSuccess) {
                    super.onFinally(object, errCode, isSuccess);
                }
            }, true);
        } catch (Exception e) {

        }
    }
}
