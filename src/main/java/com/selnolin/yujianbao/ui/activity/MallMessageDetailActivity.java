/*
 * Shows one news or push message as a title, a date and an HTML body. onCreate binds the views,
 * reads the stored user id, app key and app secret from preferences, sets up the WebView, then
 * sends one request. The request's action depends on the TYPE extra, and the message id comes from
 * GONGGAO_ID. When the reply's result is "1", the callback fills the three bound views. onRestart
 * only rereads the stored values; it does not send the request again.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.bean.MallMessageDetailBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.Date;

import org.json.JSONObject;

public class MallMessageDetailActivity extends BaseActivity {

    @BindView(R.id.mall_message_detail_web)
    WebView mallMessageDetailWeb;
    @BindView(R.id.mall_message_detail_title)
    TextView mallMessageDetailTitle;
    @BindView(R.id.mall_message_detail_date)
    TextView mallMessageDetailDate;
    /**
     * Refreshed from preferences in both onCreate and onRestart; here the app key and secret feed
     * the timestamp-based key and IV in initData.
     */
    private String userId;
    private String userAppKey;
    private String userAppSecret;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_message_detail);
        changeTitle("消息详情");
        // Binding has to follow setContentView so the ids exist, and precede initView and
        // initData, which use the bound views.
        ButterKnife.bind(this);

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        initView();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
    }

    private void initView() {
        // setMixedContentMode exists only from API 21, hence the guard; this mode lets a secure
        // page load insecure subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            mallMessageDetailWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        WebSettings webSettings = mallMessageDetailWeb.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        mallMessageDetailWeb.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed explicitly so its native resources are released along with the
        // activity.
        mallMessageDetailWeb.destroy();
    }

    private void initData() {
        try {
            // Seconds since the epoch, truncated: 12,345,678 ms gives 12,345.
            long time = (new Date().getTime()) / 1000;
            String key = JiaMiUtils.getkey("" + time, userAppKey);
            // DESIV is a static field, so this overwrites the IV for every user of JiaMiUtils, not
            // just this request.
            JiaMiUtils.DESIV = JiaMiUtils.getiv("" + time, userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            // TYPE "1" selects News_info and any other value selects Push_info; if TYPE is absent,
            // equals is called on null and the outer catch ends initData with no request sent.
            if (getIntent().getStringExtra("TYPE").equals("1")) {
                mRequest.add("action", "News_info");
            } else {
                mRequest.add("action", "Push_info");
            }

            // TextUtils.isEmpty covers both null and "", so a visitor with no stored id is sent as
            // uid "0".
            if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id")))
                mRequest.add("uid", "0");
            else
                mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));

            mRequest.add("aid", getIntent().getStringExtra("GONGGAO_ID"));

            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<MallMessageDetailBean>
                    (this, true, MallMessageDetailBean.class) {
                @Override
                public void doWork(MallMessageDetailBean mainBean, String result) {
                    try {
                        // Only result "1" fills the views; any other code leaves title, date and
                        // body empty.
                        if (TextUtils.equals("1", result)) {
                            mallMessageDetailTitle.setText(mainBean.getData().getN_title());
                            mallMessageDetailDate.setText("发布时间：" + mainBean.getData().getN_date());
                            String Url = mainBean.getData().getN_info();
                            // n_info holds HTML markup rather than a URL; with a null base URL,
                            // relative links inside it have nothing to resolve against.
                            mallMessageDetailWeb.loadDataWithBaseURL(null, Url, "text/html", "utf-8", null);
                        }
                    } catch (Exception e) {
                        // Catches failures while reading the reply, such as getData returning
                        // null, so the screen stays blank instead of crashing.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinally(JSONObject requestJson, String result, boolean isSuccess) {
                    super.onFinally(requestJson, result, isSuccess);
                }
            }, true);
        } catch (Exception e) {

        }
    }

}
