/*
 * Shows the amount just paid, then posts a signed Shar_HongBao request for the current order; when
 * the reply's status string is "1" it opens a dialog with the returned allcount, and that dialog's
 * confirm button opens a bottom share popup. onCreate must read the stored credentials and the
 * intent's order bean before initData runs, since the request and the share links use them. Two
 * bound buttons leave the screen for either the main screen or the product search list.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.MainActivity;
import com.selnolin.yujianbao.ui.bean.OrderIdBean;
import com.selnolin.yujianbao.ui.bean.PaySucceedBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.utils.ShareUtils;
import com.selnolin.yujianbao.ui.view.SharedHotPackDialog;
import com.yolanda.nohttp.NoHttp;

import java.util.Date;

import org.json.JSONObject;

public class PaySucceedActivity extends BaseActivity {

    /**
     * Assigned by the generated binder during ButterKnife.bind, so null before that call and after
     * unbind.
     */
    TextView paySuccesPrice;
    TextView paySuccesBack;
    TextView paySuccesContinue;


    private SharedHotPackDialog sharedHotPackDialog;
    private String userId;
    private String userAppKey;
    private String userAppSecret;
    private OrderIdBean.DataBean orderBean;
    private PopupWindow popWindow;
    /**
     * Image passed to every share call below.
     */
    String imgUrl="http://app.example/logo.png";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_succeed);
        // Must follow setContentView so the required views exist, and must precede the setText on
        // paySuccesPrice.
        ButterKnife.bind(this);
        changeTitle("支付成功");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        // The "MONEY" extra is shown exactly as passed, with no formatting.
        String monry = getIntent().getStringExtra("MONEY");
        paySuccesPrice.setText(monry);
        // initData and every share link read oid from this bean.
        orderBean = (OrderIdBean.DataBean) getIntent().getSerializableExtra("orderBean");
        initView();
        initData();
    }

    private void initData() {
        try {
            // Seconds since the epoch, e.g. 12345678 ms becomes 12345; the same value seeds the
            // key, the IV and the timestamp parameter.
            long timestamp = new Date().getTime() / 1000;
            String key = JiaMiUtils.getkey("" + timestamp, userAppKey);
            // DESIV is a static field, so this IV is set before encode2 below and stays set for
            // any later reader.
            JiaMiUtils.DESIV = JiaMiUtils.getiv("" + timestamp, userAppSecret);
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Shar_HongBao");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("oid", "" + orderBean.getOid());
            mRequest.add("timestamp", "" + timestamp);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            // doWork receives the parsed bean and a status string; only status "1" opens the
            // dialog.
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<PaySucceedBean>(this, true, PaySucceedBean.class) {
                @Override
                public void doWork(PaySucceedBean jsonObject, String jsonArray) {
                    if (TextUtils.equals("1", jsonArray)) {
                        showEditOrderId(jsonObject.getData().getAllcount());
                    }
                }

                @Override
                public void onFinally(JSONObject jo, String what, boolean isSuccess) {
                    // Toasts the server's msg on every finished request, whether or not isSuccess
                    // is true.
                    super.onFinally(jo, what, isSuccess);
                    toast(jo.optString("msg"));
                }
            }, false);
        } catch (Exception ex) {
        }
    }

    /**
     * The dialog is stored in a field so the shared click listener can dismiss it.
     */
    private void showEditOrderId(int allcount) {
        sharedHotPackDialog = new SharedHotPackDialog(allcount, this,onClickListener );


        sharedHotPackDialog.show();
    }

    /**
     * Handles the dialog's buttons: tv_back only dismisses, and tv_ok dismisses and then opens the
     * share popup. sharedHotPackDialog is assigned before show, so it is set whenever these clicks
     * arrive.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_back:
                    sharedHotPackDialog.dismiss();
                    break;
                case R.id.tv_ok:
                    sharedHotPackDialog.dismiss();
                    showShareWindow();//分享红包弹窗展现
                    break;
            }
        }
    };

    private void showShareWindow() {
        View contentView = View.inflate(context, R.layout.popup_share_shared, null);
        // The popup spans the full width, sizes to its content and takes focus.
        popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(contentView);
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Dims the activity while the popup is open; the dismiss listener below restores full
        // opacity.
        darkenBackgroud(0.4f);
        popWindow.setFocusable(true);

        TextView tvGole = (TextView) contentView.findViewById(R.id.tv_share_qq);
        TextView tvKongjian = (TextView) contentView.findViewById(R.id.tv_share_kongjian);
        TextView tvWx = (TextView) contentView.findViewById(R.id.tv_share_wx);
        TextView tvPengyouquan = (TextView) contentView.findViewById(R.id.tv_share_pengyouquan);
        TextView tvCale = (TextView) contentView.findViewById(R.id.tv_share_cale);
        // Each of the four share buttons calls showShare with its own index from 0 to 3 and the
        // same title, text and image. The link carries the order's oid and the user's uid as query
        // parameters, and the popup is dismissed afterwards.
        tvGole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ShareUtils.showShare(context,0, "愈健宝，直接与世界共享", "http://app.example/share/ShareRedPick.html?oid="+orderBean.getOid()+"&uid="+userId,
                        "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "3");
                popWindow.dismiss();
            }
        });
        tvKongjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.showShare(context, 1, "愈健宝，直接与世界共享", "http://app.example/share/ShareRedPick.html?oid="+orderBean.getOid()+"&uid="+userId,
                        "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "3");
                popWindow.dismiss();
            }
        });
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.showShare(context, 2, "愈健宝，直接与世界共享", "http://app.example/share/ShareRedPick.html?oid="+orderBean.getOid()+"&uid="+userId,
                        "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "3");
                popWindow.dismiss();
            }
        });
        tvPengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.showShare(context, 3, "愈健宝，直接与世界共享", "http://app.example/share/ShareRedPick.html?oid="+orderBean.getOid()+"&uid="+userId,
                        "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "3");
                popWindow.dismiss();
            }
        });
        // The cancel button only dismisses, which still triggers the restore in the dismiss
        // listener.
        tvCale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });

        popWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Runs on every dismissal, from these buttons or otherwise, and sets the window back to
        // alpha 1.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });

    }

    /**
     * Sets the alpha of the whole activity window, so 0.4f makes it 40% opaque and 1f fully
     * opaque; FLAG_DIM_BEHIND is added on each call.
     */
    private void darkenBackgroud(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    private void initView() {

    }

    /**
     * The binder wires both buttons to this method and picks the branch by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_succes_back:
                // Sets the shared static Const.Index to 1 before starting MainActivity; this
                // branch does not finish the current activity.
                Const.Index = 1;
                startActivity(new Intent(PaySucceedActivity.this, MainActivity.class));
                break;
            case R.id.pay_succes_continue:
                startActivity(new Intent(context, SearchProductListActivity.class));
                // Finishing removes the success screen, so going back from the search list skips
                // it.
                finish();
                break;
        }
    }
}
