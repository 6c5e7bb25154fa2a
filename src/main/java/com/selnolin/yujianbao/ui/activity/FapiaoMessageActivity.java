/*
 * Collects invoice details and hands them back as a FaPiaoBean to the screen that started this
 * one. It does so once the title is filled and, for a company, the taxpayer number too.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.bean.FaPiaoBean;

/**发票信息: 填好后以 301 和 USER_FAPIAO 返回确认订单*/
public class FapiaoMessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fapiao_message);
        changeTitle("发票信息");
        final RadioGroup type = (RadioGroup) findViewById(R.id.fapiao_type);
        final EditText name = (EditText) findViewById(R.id.fapiao_name);
        final EditText number = (EditText) findViewById(R.id.fapiao_number);
        findViewById(R.id.fapiao_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state but the company button, none checked included, counts as personal.
                boolean company = type.getCheckedRadioButtonId() == R.id.fapiao_type_company;
                if (TextUtils.isEmpty(name.getText().toString().trim())) {
                    toast("请填写发票抬头");
                    return;
                }
                if (company && TextUtils.isEmpty(number.getText().toString().trim())) {
                    toast("请填写纳税人识别号");
                    return;
                }
                FaPiaoBean bean = new FaPiaoBean();
                // Type "2" is company and "1" personal. The number is copied for both, so a
                // personal invoice may carry an empty or typed number.
                bean.setType(company ? "2" : "1");
                bean.setName(name.getText().toString().trim());
                bean.setNumber(number.getText().toString().trim());
                // setResult must come before finish for the caller to receive the bean.
                setResult(301, new Intent().putExtra("USER_FAPIAO", bean));
                finish();
            }
        });
    }
}
