/*
 * Shows the signed-in shop's profile, made up of a header image, shop name, contact person, phone,
 * address and four document images, all taken from one server response. onCreate binds the views
 * and reads the user id, app key and secret from preferences. It then calls initView to set up
 * pull-to-refresh and initData to send the request. Each pull runs initData again with isRefresh
 * set, and that flag tells the completion code to close the refresh header.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.bean.BusinessInfoBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.view.CircleImageView;
import com.yolanda.nohttp.NoHttp;

import java.util.Date;

import org.json.JSONObject;

public class BusinessInfoActivity extends BaseActivity {

    @BindView(R.id.business_info_pic)
    CircleImageView businessInfoPic;
    @BindView(R.id.business_info_name)
    TextView businessInfoName;
    @BindView(R.id.edit_info_name)
    LinearLayout editInfoName;
    @BindView(R.id.business_info_user)
    TextView businessInfoUser;
    @BindView(R.id.edit_info_xingbie)
    LinearLayout editInfoXingbie;
    @BindView(R.id.business_info_phone)
    TextView businessInfoPhone;
    @BindView(R.id.edit_info_address)
    LinearLayout editInfoAddress;
    @BindView(R.id.business_info_address)
    TextView businessInfoAddress;
    @BindView(R.id.edit_info_mima)
    LinearLayout editInfoMima;
    @BindView(R.id.business_info_number)
    TextView businessInfoNumber;
    @BindView(R.id.business_info_img_1)
    ImageView businessInfoImg1;
    @BindView(R.id.business_info_img_2)
    ImageView businessInfoImg2;
    @BindView(R.id.business_info_img_3)
    ImageView businessInfoImg3;
    @BindView(R.id.business_info_img_4)
    ImageView businessInfoImg4;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    /**
     * These are read once in onCreate and reused by every initData call, refreshes included, so
     * stored values that change while the screen is open are not seen.
     */
    private String userId, userAppKey, userAppSecret;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_info);
        // Binding has to come before initView and initData, because both use the annotated fields.
        ButterKnife.bind(this);

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        changeTitle("店铺资料");
        initView();
        // initData needs the three preference values, so it must run after they are read above.
        initData();
    }

    /**
     * This is true only while a pull-triggered load is in flight. The first load from onCreate
     * leaves it false, so only pulls end the header animation.
     */
    private boolean isRefresh = false;

    private void initView() {
        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745d5c);
        refreshLayout.setHeaderView(headerView);
        // 是否开启上拉加载功能
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The flag is set before initData so that onFinally or the catch block knows this
                // load came from a pull.
                isRefresh = true;
                initData();
            }
        });
    }

    private void initData() {
        try {
            // The timestamp is in whole seconds, for example 1234567890123 ms gives 1234567890.
            // That same value goes into the key, the IV and the "timestamp" parameter.
            long timespan = new Date().getTime() / 1000;

            String userMD5 = JiaMiUtils.getkey(timespan + "", userAppKey);
            // This assigns the static JiaMiUtils.DESIV, which is state shared with every other
            // JiaMiUtils user, from the same timestamp and the app secret. It happens before the
            // encode2 call below.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(timespan + "", userAppSecret);

            // mRequest is a field, not a local, so each call, including a refresh, replaces the
            // previous request object.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_Shop_info");
            mRequest.add("uid", DESUtil.encode2(userMD5, userId));
            mRequest.add("timestamp", timespan);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<BusinessInfoBean>(context, true, BusinessInfoBean.class) {
                @Override
                public void doWork(BusinessInfoBean businessInfoBean, String what) {
                    // Only what equal to "1" fills the views. Any other value leaves the fields
                    // unchanged, so a refresh that fails keeps the data shown before.
                    if (TextUtils.equals("1", what)) {
                        // Image addresses are HttpIP.ImgUrl followed by the path from the
                        // response. If the load fails, the avatar shows pic_2x.
                        Glide.with(context)
                                .load(HttpIP.ImgUrl + businessInfoBean.getData().getHead())
                                .centerCrop()
                                .error(R.mipmap.pic_2x)
                                .into(businessInfoPic);

                        businessInfoName.setText(businessInfoBean.getData().getQ_name());
                        businessInfoUser.setText(businessInfoBean.getData().getPerson());
                        businessInfoPhone.setText(businessInfoBean.getData().getTel());
                        businessInfoAddress.setText(businessInfoBean.getData().getAddress());

                        // The four document images share the zixun_2x fallback and are loaded in
                        // the same way as the avatar.
                        Glide.with(context)
                                .load(HttpIP.ImgUrl + businessInfoBean.getData().getYyzz())
                                .centerCrop()
                                .error(R.mipmap.zixun_2x)
                                .into(businessInfoImg1);
                        Glide.with(context)
                                .load(HttpIP.ImgUrl + businessInfoBean.getData().getSbs())
                                .centerCrop()
                                .error(R.mipmap.zixun_2x)
                                .into(businessInfoImg2);
                        Glide.with(context)
                                .load(HttpIP.ImgUrl + businessInfoBean.getData().getSfzz())
                                .centerCrop()
                                .error(R.mipmap.zixun_2x)
                                .into(businessInfoImg3);
                        Glide.with(context)
                                .load(HttpIP.ImgUrl + businessInfoBean.getData().getSfzf())
                                .centerCrop()
                                .error(R.mipmap.zixun_2x)
                                .into(businessInfoImg4);
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String what, boolean isSucceed) {
                    // The header is ended here, in the callback that also receives isSucceed, not
                    // in doWork, so it can close even when what is not "1". The flag is reset so
                    // that a later non-pull load does not close it.
                    super.onFinally(jsonObject, what, isSucceed);
                    if (isRefresh) {
                        refreshLayout.finishRefreshing();
                        isRefresh = false;
                    }
                }
            }, true);
        } catch (Exception e) {
            // If something throws while the request is being built or queued, no callback will
            // run. The header is closed here instead, or the pull spinner would stay open.
            e.printStackTrace();
            if (isRefresh) {
                refreshLayout.finishRefreshing();
                isRefresh = false;
            }
        }
    }

}
