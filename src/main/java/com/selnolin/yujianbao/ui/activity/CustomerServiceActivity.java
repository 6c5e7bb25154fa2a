/*
 * Shows the customer-service consultation screen: it sets the layout and the page title and has no
 * other behaviour.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Bundle;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.BaseActivity;

public class CustomerServiceActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        changeTitle("客服咨询");
    }
}
