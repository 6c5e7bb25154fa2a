/*
 * Shows the signed-in user's personal centre and routes taps on its entries to other activities.
 * Each onResume reads the stored user id and app credentials and calls initData(). initData()
 * posts a signed "W_User_center" request. On a success code, the response fills the avatar, name,
 * phone, points, balance, certification label and five order-count badges, and writes role, phone,
 * nick and avatar back to preferences. Pull-to-refresh reruns initData() with isRefresh set, so
 * finishRefresh() only stops the animation for pull-triggered loads. Role and shop status fetched
 * here decide later navigation in onViewClicked() and the certification label's click target.
 */
package com.selnolin.yujianbao.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.selnolin.yujianbao.ui.BaseFragment;
import com.selnolin.yujianbao.ui.activity.BusinessInfoActivity;
import com.selnolin.yujianbao.ui.activity.ConversationListActivity;
import com.selnolin.yujianbao.ui.activity.InvitationCodeActivity;
import com.selnolin.yujianbao.ui.activity.MineCareActivity;
import com.selnolin.yujianbao.ui.activity.MineCollectActivity;
import com.selnolin.yujianbao.ui.activity.MineCouponsListActivity;
import com.selnolin.yujianbao.ui.activity.MineEvaluateActivity;
import com.selnolin.yujianbao.ui.activity.MineJifenActivity;
import com.selnolin.yujianbao.ui.activity.MineMoneyPackActivity;
import com.selnolin.yujianbao.ui.activity.MineOrderListActivity;
import com.selnolin.yujianbao.ui.activity.MineRecommendFirstActivity;
import com.selnolin.yujianbao.ui.activity.OpenStoreAcitvity;
import com.selnolin.yujianbao.ui.activity.PersonInfoBusinessActivity;
import com.selnolin.yujianbao.ui.activity.PersonInfoDoctorActivity;
import com.selnolin.yujianbao.ui.activity.PersonInfoUserActivity;
import com.selnolin.yujianbao.ui.activity.RecognitionListActivity;
import com.selnolin.yujianbao.ui.activity.SettingActivity;
import com.selnolin.yujianbao.ui.activity.ShopCarListActivity;
import com.selnolin.yujianbao.ui.bean.PersonalCenterbean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.view.CircleImageView;
import com.yolanda.nohttp.NoHttp;

import java.text.DecimalFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * All view fields below are package-private so the binder in the same package can assign and clear
 * them; they are valid only between initView() and onDestroyView().
 */
public class PersonalFragment extends BaseFragment {

    TwinklingRefreshLayout refreshLayout;
    LinearLayout personalInfoLl;
    ImageView personalSetting;
    CircleImageView personalInfoPic;
    TextView personalInfoName;
    TextView personalInfoPhone;
    TextView personalUpdateRenzheng;
    TextView personalInfoMoney;
    TextView personalWodeJifen;
    TextView personalQuanCount;
    TextView personalWodeQianbao;
    LinearLayout personalOrder1;
    LinearLayout personalOrder2;
    LinearLayout personalOrder3;
    LinearLayout personalOrder4;
    LinearLayout personalOrder5;
    LinearLayout fragmentPersonalYouhuiquan;
    LinearLayout fragmentPersonalGouwuche;
    LinearLayout fragmentPersonalMessage;
    LinearLayout fragmentPersonalTuijian;
    LinearLayout fragmentPersonalYouqingma;
    LinearLayout fragmentPersonalPingjia;
    LinearLayout fragmentPersonalGuanzhu;
    LinearLayout fragmentPersonalShoucang;
    TextView btnOrderNotice1;
    TextView btnOrderNotice2;
    TextView btnOrderNotice3;
    TextView btnOrderNotice4;
    TextView btnOrderNotice5;

    /**
     * Read fresh from preferences on every onResume, so a change of logged-in user is picked up
     * the next time the page is shown.
     */
    private String userId;
    private String userAppKey;
    private String userAppSecret;

    /**
     * These values are copied from the last successful response and read later by click handlers.
     * Before the first success they keep Java defaults, so uRole 0 sends a tap on the info row to
     * the user-profile screen.
     */
    private String uBackReason;
    private String uTel;
    private String yqm;
    /**
     * Values used by the code: 2 shows the certification label, 3 selects the doctor profile, 0 or
     * 1 the user profile, and anything else the business profile.
     */
    private int uRole;
    private int uShopStatus;
    /**
     * Holds the same response value as uShopStatus but is assigned later in doWork. The label's
     * click handlers read it only when tapped, so by then it holds the latest value.
     */
    private int shopStatus;
    /**
     * Set only by the pull-to-refresh listener, so that loads started from onResume never try to
     * stop a refresh animation that is not running.
     */
    private boolean isRefresh = false;
    private boolean isLoadmore = false;  // 判断是刷新还是加载更多

    /**
     * Set in initView and released in onDestroyView; it must not be reused after unbind.
     */
    Unbinder unbinder;

    /**
     * Binding happens right after inflation, so that refreshLayout and every other field is
     * non-null before the header setup below uses it.
     */
    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_personal, null);
        unbinder = ButterKnife.bind(this, view);

        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745d5c);
        refreshLayout.setHeaderView(headerView);
        // Only pull-down refresh is offered; the page has no paging.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The flag must be set before initData(), because the response callback or the
                // exception path calls finishRefresh(), which checks it.
                isRefresh = true;
                initData();
            }
        });
        return view;
    }

    /**
     * Reloads on every return to the page, so data changed in the activities opened from here
     * shows up once the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        userId = PreferencesUtils.getString(mContext, "User_id");
        userAppKey = PreferencesUtils.getString(mContext, "User_appId");
        userAppSecret = PreferencesUtils.getString(mContext, "User_appSecret");
        // Preference values are read before the request so initData() signs it with the current
        // user's credentials.
        initData();
    }

    /**
     * Builds and queues the user-centre request, then applies the result asynchronously in doWork.
     * Any exception while the request is being built or queued is caught: it shows a load-failure
     * toast and still ends a running refresh.
     */
    @Override
    protected void initData() {
        try {
            // Seconds since the epoch; for example a clock reading of 12,345 ms gives 12.
            long time = new Date().getTime() / 1000;
            // The same seconds value is sent as "timestamp" below, so the key and IV built here
            // come from the timestamp that goes out with the request.
            String key = JiaMiUtils.getkey(time + "", userAppKey);
            // DESIV is a static field of JiaMiUtils, set here just before encode2 runs, so any
            // other caller that sets it in between affects this request.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_User_center");
            // Only the uid is run through encode2; the action and timestamp are sent as given.
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", time);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            // The success code is compared as the string "1". Any other code leaves every view
            // unchanged, and onFinally still closes a pull-to-refresh.
            CallServer.getRequestInstance().add(mContext, mRequest, new CustomHttpListener<PersonalCenterbean>(mContext, true, PersonalCenterbean.class) {
                @Override
                public void doWork(PersonalCenterbean centerbean, String code) {
                    // All fields shown and stored below come from getData() of a "1" response.
                    if (TextUtils.equals("1", code)) {
                        // 用户头像
                        Glide.with(mContext).load(centerbean.getData().getU_logo()).centerCrop().error(R.mipmap.touxiang2_2x).into(personalInfoPic);
                        // 用户昵称
                        personalInfoName.setText(centerbean.getData().getU_nick());
                        // 用户角色\认证状态\手机号
                        uTel = centerbean.getData().getU_tel();
                        uBackReason = centerbean.getData().getU_back_reason();
                        uRole = centerbean.getData().getU_role();
                        uShopStatus = centerbean.getData().getU_shop_status();
                        yqm = centerbean.getData().getYQM();
                        // The certification label appears only for role 2. Each shop status from 0
                        // to 3 sets its own text and click target, and any other status leaves the
                        // previous text and listener in place.
                        if (uRole == 2) {
                            personalUpdateRenzheng.setVisibility(View.VISIBLE);
                            if (uShopStatus == 0) {
                                personalUpdateRenzheng.setText("未认证");
                                personalUpdateRenzheng.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, OpenStoreAcitvity.class);
                                        // shopStatus is read at tap time, not when the listener is
                                        // created, so it holds the value assigned later in this
                                        // same callback.
                                        intent.putExtra("shopStatus", shopStatus);
                                        intent.putExtra("PHONE", uTel);
                                        // Status 0 passes an empty reason, while statuses 1 and 3
                                        // pass the reason returned by the server.
                                        intent.putExtra("uBackReason", "");
                                        startActivity(intent);
                                    }
                                });
                            } else if (uShopStatus == 1) {
                                personalUpdateRenzheng.setText("认证中");
                                personalUpdateRenzheng.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, OpenStoreAcitvity.class);
                                        intent.putExtra("shopStatus", shopStatus);
                                        intent.putExtra("PHONE", uTel);
                                        intent.putExtra("uBackReason", uBackReason);
                                        startActivity(intent);
                                    }
                                });
                            } else if (uShopStatus == 2) {
                                personalUpdateRenzheng.setText("已认证");
                                // Only status 2 opens the business-info screen instead of the
                                // store form.
                                personalUpdateRenzheng.setOnClickListener(v -> startActivity(new Intent(mContext, BusinessInfoActivity.class)));
                            } else if (uShopStatus == 3) {
                                personalUpdateRenzheng.setText("认证失败");
                                personalUpdateRenzheng.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, OpenStoreAcitvity.class);
                                        intent.putExtra("shopStatus", shopStatus);
                                        intent.putExtra("PHONE", uTel);
                                        intent.putExtra("uBackReason", uBackReason);
                                        startActivity(intent);
                                    }
                                });
                            }
                        } else {
                            // Every role other than 2 hides the label without removing a listener
                            // set by an earlier response.
                            personalUpdateRenzheng.setVisibility(View.GONE);
                        }
                        personalInfoPhone.setText(uTel);
                        // 用户积分 + 余额
                        DecimalFormat format = new DecimalFormat("0.00");
                        // Points are set as returned, with no formatting.
                        personalInfoMoney.setText(centerbean.getData().getJiFen());
                        // The balance always shows two decimals; for example 3.5 becomes "3.50"
                        // and 7 becomes "7.00".
                        personalQuanCount.setText(format.format(centerbean.getData().getU_Mony()));
                        // 保存用户角色、手机号、昵称、头像
                        PreferencesUtils.putString(mContext, "User_role", uRole + "");
                        PreferencesUtils.putString(mContext, "User_phone", uTel);
                        PreferencesUtils.putString(mContext, "User_nick", centerbean.getData().getU_nick());
                        PreferencesUtils.putString(mContext, "User_head", centerbean.getData().getU_logo());
                        // 用户状态
                        shopStatus = centerbean.getData().getU_shop_status();
                        //订单数量显示
                        int dfk = centerbean.getData().getDfk();
                        int dfh = centerbean.getData().getDfh();
                        int dsh = centerbean.getData().getDsh();
                        int dpj = centerbean.getData().getDpj();
                        int ywc = centerbean.getData().getYwc();

                        // Each of the five badges follows one rule: a positive count is shown as
                        // its number, and zero or a negative count hides the badge.
                        if (dfk > 0) {
                            btnOrderNotice1.setText(dfk + "");
                            btnOrderNotice1.setVisibility(View.VISIBLE);
                        } else {
                            btnOrderNotice1.setVisibility(View.GONE);
                        }

                        if (dfh > 0) {
                            btnOrderNotice2.setText(dfh + "");
                            btnOrderNotice2.setVisibility(View.VISIBLE);
                        } else {
                            btnOrderNotice2.setVisibility(View.GONE);
                        }

                        if (dsh > 0) {
                            btnOrderNotice3.setText(dsh + "");
                            btnOrderNotice3.setVisibility(View.VISIBLE);
                        } else {
                            btnOrderNotice3.setVisibility(View.GONE);
                        }

                        if (dpj > 0) {
                            btnOrderNotice4.setText(dpj + "");
                            btnOrderNotice4.setVisibility(View.VISIBLE);
                        } else {
                            btnOrderNotice4.setVisibility(View.GONE);
                        }

                        if (ywc > 0) {
                            btnOrderNotice5.setText(ywc + "");
                            btnOrderNotice5.setVisibility(View.VISIBLE);
                        } else {
                            btnOrderNotice5.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String msg, boolean isSuccess) {
                    super.onFinally(jsonObject, msg, isSuccess);
                    finishRefresh();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
            toast("数据加载失败");
            finishRefresh();
        }
    }

    /**
     * Stops the header animation only when the load was started by a pull, and clears the flag so
     * a later finish call does nothing.
     */
    private void finishRefresh() {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefreshing();
        }
    }

    /**
     * Unbinding here drops the view references and click listeners once the view hierarchy is
     * destroyed; the fields are null from then on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Shared handler for every clickable view set up by the binder. It picks an Intent from the
     * view id and starts it once at the end.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.personal_info_ll:
                // 个人信息
                if (uRole == 1 || uRole == 0) {
                    intent = new Intent(mContext, PersonInfoUserActivity.class);
                } else if (uRole == 3) {
                    intent = new Intent(mContext, PersonInfoDoctorActivity.class);
                } else {
                    intent = new Intent(mContext, PersonInfoBusinessActivity.class);
                }
                break;
            case R.id.personal_setting:
                //设置
                intent = new Intent(mContext, SettingActivity.class);
                break;
            case R.id.personal_wode_jifen:
                // 我的积分
                intent = new Intent(mContext, MineJifenActivity.class);
                break;
            case R.id.personal_wode_qianbao:
                //我的钱包
                intent = new Intent(mContext, MineMoneyPackActivity.class);
                break;
            case R.id.personal_order_1:
                // 待付款
                intent = new Intent(mContext, MineOrderListActivity.class);
                // All five order entries open the same list screen and differ only in check_id,
                // from 0 for the first entry to 4 for the fifth.
                intent.putExtra("check_id", 0);
                break;
            case R.id.personal_order_2:
                // 待发货
                intent = new Intent(mContext, MineOrderListActivity.class);
                intent.putExtra("check_id", 1);
                break;
            case R.id.personal_order_3:
                //待收货
                intent = new Intent(mContext, MineOrderListActivity.class);
                intent.putExtra("check_id", 2);
                break;
            case R.id.personal_order_4:
                // 待评价
                intent = new Intent(mContext, MineOrderListActivity.class);
                intent.putExtra("check_id", 3);
                break;
            case R.id.personal_order_5:
                // 已完成
                intent = new Intent(mContext, MineOrderListActivity.class);
                intent.putExtra("check_id", 4);
                break;
            case R.id.fragment_personal_youhuiquan:
                // 优惠券
                intent = new Intent(mContext, MineCouponsListActivity.class);
                break;
            case R.id.fragment_personal_gouwuche:
                // 购物车
                intent = new Intent(mContext, ShopCarListActivity.class);
                break;
            case R.id.fragment_personal_youqingma:
                // 邀请码
                intent = new Intent(mContext, InvitationCodeActivity.class);
                // Passes the invitation code from the last response, which is null before any
                // successful load.
                intent.putExtra("YAM", yqm);
                break;
            case R.id.fragment_personal_tuijian:
                //  我的推荐
                intent = new Intent(mContext, MineRecommendFirstActivity.class);
                break;
            case R.id.fragment_personal_pingjia:
                //  我的评价
                intent = new Intent(mContext, MineEvaluateActivity.class);
                break;
            case R.id.fragment_personal_guanzhu:
                //  我的关注
                intent = new Intent(mContext, MineCareActivity.class);
                break;
            case R.id.fragment_personal_shoucang:
                //  我的收藏
                intent = new Intent(mContext, MineCollectActivity.class);
                break;
            case R.id.fragment_personal_message:
                //  我的消息
                intent = new Intent(mContext, ConversationListActivity.class);
                break;
            case R.id.fragment_personal_recognition:
                //  我的鉴定
                intent = new Intent(mContext, RecognitionListActivity.class);
                break;
        }

        // An id with no case above leaves intent null, and the tap does nothing.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
