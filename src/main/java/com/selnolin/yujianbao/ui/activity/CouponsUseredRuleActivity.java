/*
 * Shows coupon usage rules as HTML in a WebView. The HTML comes from the RULE_CONTENT intent extra
 * that CouponsTakeListActivity's onGuize sets.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;

/**
 * 优惠券规则
 */
public class CouponsUseredRuleActivity extends BaseActivity {


    WebView webRule;

    private String userId;
    private String userAppKey;
    private String userAppSecret;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons_usered_rule);
        ButterKnife.bind(this);

        changeTitle("使用规则");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        initView();
        initData();
    }

    private void initView() {
        // getStringExtra returns null if the launching intent lacks RULE_CONTENT.
        String htmlData = getIntent().getStringExtra("RULE_CONTENT");
        // Scripts in the rule HTML are not run.
        webRule.getSettings().setJavaScriptEnabled(false);
        // HttpIP.ImgUrl serves as the base URL, so relative paths in the HTML, such as image
        // sources, resolve against it; the null last argument gives no history URL.
        webRule.loadDataWithBaseURL(HttpIP.ImgUrl, htmlData, "text/html", "utf-8", null);
        webRule.setWebChromeClient(new WebChromeClient());
    }

    private void initData() {
    }

}
