/*
 * Shows the user's money figures from one encrypted server request and opens related screens from
 * four tappable labels. onCreate loads the stored credentials, and initData then builds a request
 * whose key and IV come from the current second. The listener formats three amounts to two
 * decimals and shows or hides the withdraw label based on a server flag. The formatted balance is
 * kept in uYue and handed to WithDrawalsActivity when that label is tapped.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.bean.MineMoneyPackBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.text.DecimalFormat;
import java.util.Date;

import org.json.JSONObject;

public class MineMoneyPackActivity extends BaseActivity {


    @BindView(R.id.money_pack_count)
    TextView moneyPackCount;
    @BindView(R.id.money_pack_tixian)
    TextView moneyPackTixian;
    @BindView(R.id.money_pack_shouyi)
    TextView moneyPackShouyi;
    @BindView(R.id.money_pack_shouyi_btn)
    TextView moneyPackShouyiBtn;
    @BindView(R.id.money_pack_tixian_count)
    TextView moneyPackTixianCount;
    @BindView(R.id.money_pack_tixian_his)
    TextView moneyPackTixianHis;
    @BindView(R.id.money_pack_tixian_jilu)
    TextView moneyPackTixianJilu;

    private String userId, userAppKey, userAppSecret;
    /**
     * Holds the balance text as formatted for display, so 12.5 becomes "12.50". It is null until a
     * response with code "1" arrives.
     */
    private String uYue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_pack);
        ButterKnife.bind(this);

        changeTitle("我的钱包");
        // Credentials saved earlier under these keys. They feed the key, the IV, the encoded uid
        // and the request headers.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        initView();
        initData();
    }

    private void initView() {

    }

    private void initData() {
        try {
            // Seconds since the epoch, reused for the key, the IV and the timestamp field.
            long time = (new Date()).getTime() / 1000;
            String key = JiaMiUtils.getkey(time + "", userAppKey);
            // Sets the static IV shared through JiaMiUtils before the uid is encoded with the key
            // made from the same timestamp.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            // Unlike MineJifenActivity, no index is sent, and doWork reads every figure from this
            // single response.
            mRequest.add("action", "My_MoneyPick");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", "" + time);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<MineMoneyPackBean>(this, true, MineMoneyPackBean.class) {
                @Override
                public void doWork(MineMoneyPackBean bean, String code) {
                    // Any code other than "1" leaves the previous text in place.
                    if (TextUtils.equals("1", code)) {
                        // The pattern "0.00" always gives two decimals and at least one integer
                        // digit. For example, 3 gives "3.00", and 0.456 gives "0.46" under
                        // DecimalFormat's default HALF_EVEN rounding.
                        DecimalFormat fnum = new DecimalFormat("0.00");
                        uYue = fnum.format(bean.getData().getU_Yue());
                        moneyPackCount.setText(fnum.format(bean.getData().getU_Yue()));
                        moneyPackShouyi.setText(fnum.format(bean.getData().getU_Fan_Mony()));
                        moneyPackTixianCount.setText(fnum.format(bean.getData().getU_Tixian_Mony()));
                        // Only a flag of exactly 1 shows the withdraw label. Any other value hides
                        // it, so it cannot be tapped.
                        if (bean.getData().getTx_Open()==1){
                            moneyPackTixian.setVisibility(View.VISIBLE);
                        }else{
                            moneyPackTixian.setVisibility(View.GONE);
                        }
                    }

                }

                @Override
                public void onFinally(JSONObject obj, String code, boolean isSuccess) {
                    super.onFinally(obj, code, isSuccess);
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.money_pack_tixian, R.id.money_pack_shouyi_btn,  R.id.money_pack_tixian_his, R.id.money_pack_tixian_jilu})
    public void onViewClicked(View view) {
        // Stays null for money_pack_tixian_his, which has no action, so the check below starts
        // nothing.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.money_pack_tixian:
                intent = new Intent(context, WithDrawalsActivity.class);
                // Passes the formatted balance string. If no successful response has arrived yet,
                // this extra is null.
                intent.putExtra("UYUE_MONEY", uYue);
                break;
            case R.id.money_pack_shouyi_btn:
                intent = new Intent(context, RebateIncomeFirstActivity.class);
                break;
            case R.id.money_pack_tixian_his:
                break;
            case R.id.money_pack_tixian_jilu:
                intent = new Intent(context, WithDrawalsRecordActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
