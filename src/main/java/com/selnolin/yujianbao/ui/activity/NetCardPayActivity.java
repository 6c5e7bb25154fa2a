/*
 * Opens the online-banking payment screen. onCreate binds the views, loads the user id, the app id
 * (kept as userAppKey) and the app secret from preferences, and reads the product's id, picture,
 * name, price and quantity from the launching Intent. It then calls initView before initData.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;

public class NetCardPayActivity extends BaseActivity {
    TextView netcarPayPrice;
    Button netcarPayBtn;

    private String userId;
    private String userAppSecret;
    private String userAppKey;
    private String proId;
    private String proPic;
    private String proName;
    private double proPrice;
    private int proNum;
    private int addressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("网银支付");
        setContentView(R.layout.activity_netcard_pay);
        ButterKnife.bind(this);

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        proId = getIntent().getStringExtra("PRO_ID");
        proPic = getIntent().getStringExtra("PRO_PIC");
        proName = getIntent().getStringExtra("PRO_NAME");
        // When the Intent lacks PRO_PRICE or PRO_NUM, these default to 0, while absent string
        // extras come back null.
        proPrice = getIntent().getDoubleExtra("PRO_PRICE", 0);
        proNum = getIntent().getIntExtra("PRO_NUM", 0);
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {

    }

    /**
     * Pay-button clicks arrive here through the binder's debouncing listener.
     */
    public void onViewClicked(View view) {
        view.getId();
    }

    private void goPlaceOrder() {

    }
}
