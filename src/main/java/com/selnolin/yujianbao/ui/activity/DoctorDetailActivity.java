/*
 * Shows one expert's details. onCreate reads the stored user id and the DOCTOR_ID extra, sets up a
 * share button, and posts a W_MingYiTang_info request. The reply fills the photo, name, department
 * and title, hospital, an HTML body in a WebView, and the care icon. Tapping the care icon or the
 * share button sends a user with no stored User_id to LoginActivity. Otherwise the care icon posts
 * W_guanzhu and flips the icon on success, and the share button opens a bottom popup of four share
 * targets. Both requests reuse the inherited mRequest field.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.bean.DoctorDetailBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.utils.ShareUtils;
import com.selnolin.yujianbao.ui.view.CircleImageView;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class DoctorDetailActivity extends BaseActivity {

    @BindView(R.id.doctor_detail_pic)
    CircleImageView doctorDetailPic;
    @BindView(R.id.doctor_detail_name)
    TextView doctorDetailName;
    @BindView(R.id.doctor_detail_care)
    ImageView doctorDetailCare;
    @BindView(R.id.doctor_detail_type)
    TextView doctorDetailType;
    @BindView(R.id.doctor_detail_from)
    TextView doctorDetailFrom;
    @BindView(R.id.doctor_detail_wv)
    WebView doctorDetailWv;

    private String doctorId;
    /**
     * true while the guanzhu_2x icon shows and false while yiguanzhu_2x shows. It is set from the
     * server's is_guan value and flipped only after a successful W_guanzhu reply.
     */
    private boolean isCare = false;
    private String userId;
    private String userAppKey;
    private String userAppSecret;
    private PopupWindow popWindow;
    /**
     * Image address passed to every share call made from the popup.
     */
    String imgUrl = "http://share.example/logo.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_detail);
        // Binding must come before initData, because its reply handler writes to the bound views.
        ButterKnife.bind(this);
        changeTitle("专家详情");

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        doctorId = getIntent().getStringExtra("DOCTOR_ID");

        initView();

        initData();
    }

    private void initData() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_MingYiTang_info");
            mRequest.add("zj_id", doctorId);

            // With no stored user id the server receives uid "0", so the details still load for a
            // visitor who has not logged in.
            if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                mRequest.add("uid", "0");
            } else {
                mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
            }

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<DoctorDetailBean>(context, true, DoctorDetailBean.class) {
                @Override
                public void doWork(DoctorDetailBean bean, String code) {
                    // Only code "1" fills the views; any other code leaves the layout as inflated.
                    if (TextUtils.equals("1", code)) {

                        Glide.with(context)
                                .load(bean.getData().getZj_logo())
                                .centerCrop()
                                .error(R.mipmap.pic_2x)
                                .into(doctorDetailPic);

                        doctorDetailName.setText(bean.getData().getZj_name());
                        // Department and title are joined by one space, so "A" and "B" show as "A
                        // B".
                        doctorDetailType.setText(bean.getData().getZj_KeShi()+" "+bean.getData().getZj_ZhiCheng());
                        doctorDetailFrom.setText(bean.getData().getZj_hospital());

                        // setMixedContentMode exists only from API 21. On earlier versions the
                        // WebView keeps its default handling of http resources inside the HTML.
                        if (Build.VERSION.SDK_INT >= 21) {
                            doctorDetailWv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        }
                        // The detail field is raw HTML; with a null base URL, relative links in it
                        // resolve against about:blank.
                        doctorDetailWv.loadDataWithBaseURL(null, bean.getData().getZj_Detile(), "text/html", "utf-8", null);
                        doctorDetailWv.getSettings().setJavaScriptEnabled(true);
                        doctorDetailWv.setWebChromeClient(new WebChromeClient());

                        // is_guan 1 shows yiguanzhu_2x and clears isCare; any other value shows
                        // guanzhu_2x and sets isCare.
                        if (bean.getData().getIs_guan() == 1) {
                            isCare = false;
                            doctorDetailCare.setImageResource(R.mipmap.yiguanzhu_2x);
                        } else {
                            isCare = true;
                            doctorDetailCare.setImageResource(R.mipmap.guanzhu_2x);
                        }

                    }
                }

                @Override
                public void onFinally(JSONObject object, String code, boolean isSuccess) {
                    super.onFinally(object, code, isSuccess);
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView together with the activity.
        doctorDetailWv.destroy();
    }

    private void initView() {

        // tvRight2 is not declared here and comes from BaseActivity; this screen turns it into the
        // share button.
        tvRight2.setImageResource(R.mipmap.fenxiang_2x);
        tvRight2.setVisibility(View.VISIBLE);
        tvRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // userId is reread on each tap, so a login made after onCreate reaches the
                    // shared link.
                    userId = PreferencesUtils.getString(context, "User_id");
                    showShareWindow();
                }
            }
        });
    }

    private void showShareWindow() {
        View parent = View.inflate(context, R.layout.popup_share_shared, null);
        popWindow = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(parent);
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Dims the activity window to alpha 0.4 while the popup shows; the dismiss listener below
        // restores 1.
        darkenBackgroud(0.4f); //取值范围0.0f-1.0f 值越小越暗
        popWindow.setFocusable(true);

        TextView qq = (TextView) parent.findViewById(R.id.tv_share_qq);
        TextView kj = (TextView) parent.findViewById(R.id.tv_share_kongjian);
        TextView wx = (TextView) parent.findViewById(R.id.tv_share_wx);
        TextView pyq = (TextView) parent.findViewById(R.id.tv_share_pengyouquan);
        TextView cancle = (TextView) parent.findViewById(R.id.tv_share_cale);

        // The four share buttons differ only in the second argument to ShareUtils.showShare, 0 to
        // 3. Each link carries the current userId as uid, and each click closes the popup.
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showShare(context, 0, "愈健宝，直接与世界共享", "http://share.example/YuJianBao/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "4");
                popWindow.dismiss();
            }
        });

        kj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showShare(context, 1, "愈健宝，直接与世界共享", "http://share.example/YuJianBao/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "4");
                popWindow.dismiss();
            }
        });

        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showShare(context, 2, "愈健宝，直接与世界共享", "http://share.example/YuJianBao/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "4");
                popWindow.dismiss();
            }
        });

        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showShare(context, 3, "愈健宝，直接与世界共享", "http://share.example/YuJianBao/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "4");
                popWindow.dismiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        // The dismiss listener is attached after showing, yet it still runs on every later
        // dismissal, including those from the buttons above.
        popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void darkenBackgroud(Float bgAlpha) {
        // Changing alpha on the activity's own window attributes fades the whole screen behind the
        // popup. FLAG_DIM_BEHIND is added on every call, the restoring one included.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.doctor_detail_care)
    public void onViewClicked(View view) {
        // Only the care icon is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.doctor_detail_care:
                if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    isCare();
                }
                break;
        }
    }

    /**
     * Sends the follow toggle for doctorId on behalf of the stored user. The server's reply code,
     * not a local guess, decides whether the icon flips.
     */
    private void isCare() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_guanzhu");
            mRequest.add("ysid", doctorId);
            mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>(context, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject object, String code) {
                    if (TextUtils.equals("1", code)) {
                        // Flips whichever state isCare holds, keeping the same icon pairing that
                        // initData sets.
                        if (isCare) {
                            isCare = false;
                            doctorDetailCare.setImageResource(R.mipmap.yiguanzhu_2x);
                        } else {
                            isCare = true;
                            doctorDetailCare.setImageResource(R.mipmap.guanzhu_2x);
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject object, String code, boolean isSuccess) {
                    super.onFinally(object, code, isSuccess);
                    // The server's msg text is toasted whenever onFinally runs, whatever the reply
                    // code.
                    toast(object.optString("msg"));
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
