/*
 * Shows one friend-circle post, picked by the CIRCLE_ID intent extra, as a header above a paged
 * list of its comments. initData fetches the post and fills the header views; on code "1" it
 * chains into initPjData, which requests the comment page after jindex, appends it to commList and
 * refreshes the header-and-footer wrapper. Pull-to-refresh resets jindex to 0 and reloads both,
 * and load-more fetches the next page. Collect, like, reply and share re-read the stored user
 * first; collect and reply derive a key and IV from the current time in seconds and the stored app
 * key and secret. The nested comment adapter opens the reply dialog, whose confirm button posts a
 * second-level reply.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.adapter.CommunicationDetailPicdapter;
import com.selnolin.yujianbao.ui.adapter.CommunicationDetailSecPlistdapter;
import com.selnolin.yujianbao.ui.bean.CircleFriendDetailBean;
import com.selnolin.yujianbao.ui.bean.CircleFriendDetailCommBean;
import com.selnolin.yujianbao.ui.bean.CollectInfoBean;
import com.selnolin.yujianbao.ui.bean.MineZanBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.utils.ShareUtils;
import com.selnolin.yujianbao.ui.view.CircleImageView;
import com.selnolin.yujianbao.ui.view.MyListView;
import com.selnolin.yujianbao.ui.view.RelpyTieziDialog;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 朋友圈详情
 */
public class CircleFriendsDetailActivity extends BaseActivity {

    /**
     * Filled by CircleFriendsDetailActivity$$ViewBinder during ButterKnife.bind in onCreate; null
     * before that call.
     */
    TwinklingRefreshLayout circleFriendRefreshLayout;
    RecyclerView circlePlunRecy;
    EditText commDetailEt;
    TextView commDetailTv;

    private CircleFriendCommAdapter circleFriendCommAdapter;
    private PopupWindow popWindow;
    /**
     * relpyId holds the c_id of the comment whose reply button was tapped last; goReply sends it
     * as c_id for level-2 replies.
     */
    private String userId, userAppKey, userAppSecret, relpyId;
    /**
     * scCount and zanCount mirror the header counters; collect and like responses move them by one
     * locally instead of reloading the post. relpyPos is the tapped comment's index in commList.
     */
    private int scCount, plCount, zanCount, relpyPos;

    /**
     * Each flag is set by the refresh listener and cleared in the onFinally of the request it
     * started.
     */
    private boolean isRefresh = false, isLoadmore = false;
    /**
     * Number of the last comment page requested. initPjData increments it before sending, so 0
     * means the next call loads page 1 and clears commList. Example: after pages 1 and 2 it is 2,
     * load-more sends index 3, and a failed response puts it back to 2.
     */
    private int jindex = 0;

    private RelpyTieziDialog relpyTieziDialog;

    private List<String> imgList = new ArrayList<>();
    private CommunicationDetailPicdapter frienDetailPicAdapter;

    private List<CircleFriendDetailCommBean.DataBean> commList = new ArrayList<>();
    private CommunicationDetailSecPlistdapter secPlistdapter;

    /**
     * Wraps circleFriendCommAdapter with headerView as its one header, so each RecyclerView
     * position is one more than the matching commList index.
     */
    private HeaderAndFooterWrapper headerAndFooterWrapper;

    /**
     * Not bound by the ViewBinder; initView finds these in the inflated header layout.
     */
    CircleImageView circleDetailPic;
    TextView circleDetailName;
    TextView circleDetailDate;
    ImageView circleDetailScIv;
    TextView circleDetailScCount;
    LinearLayout circleDetailScLl;
    ImageView circleDetailZanIv;
    TextView circleDetailZanCount;
    LinearLayout circleDetailZanLl;
    TextView circleDetailTitle;
    TextView circleDetailInfo;
    TextView circlePjCount;
    MyListView circlePicRecy;

    /**
     * Passed unchanged as the image argument of every ShareUtils.showShare call.
     */
    String imgUrl = "http://www.app.example/logo.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_friends_detail_aa);
        // Must follow setContentView and come before initView, which uses
        // circleFriendRefreshLayout and circlePlunRecy; both stay null until this binds them.
        ButterKnife.bind(this);

        changeTitle("朋友圈详情");

        // These values are read here and read again before sharing, goReply, goCollect and isZan
        // use them. The login checks elsewhere re-read preferences on every call.
        reloadUser();

        // initView must run first, because the response callbacks write into header views and
        // notify frienDetailPicAdapter and headerAndFooterWrapper, which are created there.
        initView();
        initData();
    }

    /**
     * TextUtils.isEmpty in the callers counts both null and empty values as logged out.
     */
    private void reloadUser() {
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
    }

    private void initView() {

        // tvRight2 is not declared in this class; here it is set up as the share button.
        tvRight2.setImageResource(R.mipmap.fenxiang_2x);
        tvRight2.setVisibility(View.VISIBLE);
        tvRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The share link embeds userId, so an empty stored id opens LoginActivity instead
                // of the popup.
                if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    showShareWindow();
                }

            }
        });

        // Inflated without a parent and added below as the wrapper's only header, so it scrolls
        // together with the comments.
        View headerView = View.inflate(context, R.layout.header_circle_friends_detail, null);
        circleDetailPic = (CircleImageView) headerView.findViewById(R.id.circle_detail_pic);
        circleDetailName = (TextView) headerView.findViewById(R.id.circle_detail_name);
        circleDetailDate = (TextView) headerView.findViewById(R.id.circle_detail_date);
        circleDetailScIv = (ImageView) headerView.findViewById(R.id.circle_detail_sc_iv);
        circleDetailScCount = (TextView) headerView.findViewById(R.id.circle_detail_sc_count);
        circleDetailScLl = (LinearLayout) headerView.findViewById(R.id.circle_detail_sc_ll);
        circleDetailZanIv = (ImageView) headerView.findViewById(R.id.circle_detail_zan_iv);
        circleDetailZanCount = (TextView) headerView.findViewById(R.id.circle_detail_zan_count);
        circleDetailZanLl = (LinearLayout) headerView.findViewById(R.id.circle_detail_zan_ll);
        circleDetailTitle = (TextView) headerView.findViewById(R.id.circle_detail_title);
        circleDetailInfo = (TextView) headerView.findViewById(R.id.circle_detail_info);
        circlePjCount = (TextView) headerView.findViewById(R.id.circle_pj_count);
        circlePicRecy = (MyListView) headerView.findViewById(R.id.circle_pic_recy);


        circleDetailScLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goCollect();
            }
        });
        circleDetailZanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isZan();
            }
        });

        SinaRefreshView headerView1 = new SinaRefreshView(context);
        headerView1.setArrowResource(R.drawable.iconfont_downgrey);
        headerView1.setTextColor(0xff745D5C);
        circleFriendRefreshLayout.setHeaderView(headerView1);
        LoadingView bottomView = new LoadingView(context);
        circleFriendRefreshLayout.setBottomView(bottomView);
        circleFriendRefreshLayout.setEnableLoadmore(true);

        // initData and initPjData only queue requests, so finishRefreshing and finishLoadmore
        // close the indicators before any response; the list updates later in the callbacks.
        circleFriendRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Reset so the initPjData call chained from initData starts again at page 1 and
                // clears the old comments.
                jindex = 0;
                initData();
                circleFriendRefreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadmore = true;
                // Fetches page jindex + 1 and appends it; with jindex 2 this requests index 3.
                initPjData();

                circleFriendRefreshLayout.finishLoadmore();
            }
        });

        // The adapter reads imgList itself; initData clears and refills that list, then notifies
        // in onFinally.
        frienDetailPicAdapter = new CommunicationDetailPicdapter(context, imgList);
        circlePicRecy.setFocusable(false);
        circlePicRecy.setAdapter(frienDetailPicAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        circlePlunRecy.setLayoutManager(layoutManager);
        // Backed by commList itself, so any change to commList needs headerAndFooterWrapper
        // notified before the rows show it.
        circleFriendCommAdapter = new CircleFriendCommAdapter
                (context, R.layout.circle_friend_detail_comm_item, commList);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(circleFriendCommAdapter);
        headerAndFooterWrapper.addHeaderView(headerView);
        circlePlunRecy.setAdapter(headerAndFooterWrapper);

    }

    // 获取详情数据
    private void initData() {
        try {
            // mRequest is not declared in this class and is reassigned by every request method
            // here before it is queued.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Friends_Q_Info");
            mRequest.add("id", getIntent().getStringExtra("CIRCLE_ID"));
            // uid is sent even when empty; the response's is_collect and is_zan values choose the
            // header icons.
            mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<CircleFriendDetailBean>(context, true, CircleFriendDetailBean.class) {
                @Override
                public void doWork(CircleFriendDetailBean bean, String code) {

                    // Only code "1" changes the header. On any other code the old values stay and
                    // no comment page is requested, but onFinally still runs.
                    if (TextUtils.equals("1", code)) {

                        // Cleared before the refill so a refresh replaces the picture list instead
                        // of appending to it.
                        imgList.clear();
                        Glide.with(context).load(bean.getData().getU_logo())
                                .centerCrop()
                                .error(R.mipmap.pic_2x)
                                .into(circleDetailPic);
                        circleDetailName.setText(bean.getData().getU_Nick());
                        circleDetailDate.setText(bean.getData().getData());
                        circleDetailDate.setText(bean.getData().getData());
                        // Kept in a field so goCollect can adjust the shown count without fetching
                        // the post again.
                        scCount = bean.getData().getSc_count();
                        circleDetailScCount.setText("收藏" + scCount);
                        zanCount = bean.getData().getZancount();
                        imgList.addAll(bean.getData().getImg());

                        // Any positive is_collect shows R.mipmap.shoucang_2x; zero or below shows
                        // R.mipmap.weishoucang_2x. is_zan below works the same way.
                        if (bean.getData().getIs_collect() > 0) {
                            circleDetailScIv.setImageResource(R.mipmap.shoucang_2x);
                        } else {
                            circleDetailScIv.setImageResource(R.mipmap.weishoucang_2x);
                        }

                        if (bean.getData().getIs_zan() > 0) {
                            circleDetailZanIv.setImageResource(R.mipmap.zanho_x);
                        } else {
                            circleDetailZanIv.setImageResource(R.mipmap.zanh_x);
                        }

                        circleDetailZanCount.setText("赞" + zanCount);
                        circleDetailTitle.setText(bean.getData().getA_title());
                        circleDetailInfo.setText("\t\t" + bean.getData().getInfo());

                        plCount = bean.getData().getPl_count();
                        circlePjCount.setText("(共" + plCount + "条)");

                        // Requested only after the post loads; jindex is 0 here on first load and
                        // after a refresh, so this fetches page 1.
                        initPjData();  //获取评论数据

                    }
                }

                @Override
                public void onFinally(JSONObject object, String code, boolean isSuccess) {
                    super.onFinally(object, code, isSuccess);
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    frienDetailPicAdapter.notifyDataSetChanged();
                }
            }, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取评论数据
    private void initPjData() {
        // Incremented before the request, so the index sent is the new value, starting at 1.
        jindex++;

        // Page 1 is a fresh load, so the old rows are dropped and drawn away at once rather than
        // staying on screen while the request runs.
        if (jindex == 1) {
            commList.clear();
            headerAndFooterWrapper.notifyDataSetChanged();
        }

        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Friends_Comment");
            mRequest.add("id", getIntent().getStringExtra("CIRCLE_ID"));
            mRequest.add("index", jindex);

            // Checks the isLogin flag, unlike initData, which always sends User_id; viewers who
            // are not logged in are sent as uid "0".
            if (PreferencesUtils.getInt(context, "isLogin", 0) == 1) {
                mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
            } else {
                mRequest.add("uid", "0");
            }

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<CircleFriendDetailCommBean>(context, true, CircleFriendDetailCommBean.class) {
                @Override
                public void doWork(CircleFriendDetailCommBean bean, String code) {

                    if (TextUtils.equals("1", code)) {
                        // Appends the page; page 1 emptied the list before its request, so after a
                        // refresh only new rows remain.
                        commList.addAll(bean.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject object, String code, boolean isSuccess) {
                    super.onFinally(object, code, isSuccess);
                    // Undoes the increment so the next load-more asks for the same page again.
                    // Example: jindex 3 fails, drops to 2, and the next call requests 3 again. A
                    // failed page 1 leaves jindex 0 with the list already empty.
                    if (!TextUtils.equals("1", code)) {
                        jindex--;
                    }

                    if (isLoadmore) {
                        isLoadmore = false;
                    }

                    // On page 1 the wrapper is notified, so the header and all rows rebind. Later
                    // pages notify the wrapper as well.
                    if (jindex == 1) {
                        headerAndFooterWrapper.notifyDataSetChanged();
                    } else {
                        headerAndFooterWrapper.notifyDataSetChanged();
                    }
                }
            }, false);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 分享
    private void showShareWindow() {
        // Re-read so the share links carry the current stored userId.
        reloadUser();

        View popupView = View.inflate(context, R.layout.popup_share_shared, null);
        // Full width and content height; focusable so the popup receives key input such as Back.
        popWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(popupView);
        //设置动画
        popWindow.setAnimationStyle(R.style.popwin_anim_style);

        // Lowers the whole window's alpha to 0.4; the dismiss listener set after showAtLocation
        // restores 1f, so closing through any button or Back undoes it.
        darkenBackgroud(0.4f);
        popWindow.setFocusable(true);

        TextView tv_share_qq = (TextView) popupView.findViewById(R.id.tv_share_qq);
        TextView tv_share_kongjian = (TextView) popupView.findViewById(R.id.tv_share_kongjian);
        TextView tv_share_wx = (TextView) popupView.findViewById(R.id.tv_share_wx);
        TextView tv_share_pengyouquan = (TextView) popupView.findViewById(R.id.tv_share_pengyouquan);
        TextView tv_share_cale = (TextView) popupView.findViewById(R.id.tv_share_cale);

        // The four share buttons differ only in the second showShare argument, 0 to 3; each passes
        // the same title, a link with userId, text, imgUrl and a trailing "3", then closes the
        // popup.
        tv_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.showShare(context, 0,
                        "愈健宝，直接与世界共享",
                        "http://www.app.example/YuJianBao/tongyong.html?uid=" + userId,
                        "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "3");
                popWindow.dismiss();
            }
        });

        tv_share_kongjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.showShare(context, 1,
                        "愈健宝，直接与世界共享",
                        "http://www.app.example/YuJianBao/tongyong.html?uid=" + userId,
                        "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "3");
                popWindow.dismiss();
            }
        });

        tv_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.showShare(context, 2,
                        "愈健宝，直接与世界共享",
                        "http://www.app.example/YuJianBao/tongyong.html?uid=" + userId,
                        "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "3");
                popWindow.dismiss();
            }
        });

        tv_share_pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.showShare(context, 3,
                        "愈健宝，直接与世界共享",
                        "http://www.app.example/YuJianBao/tongyong.html?uid=" + userId,
                        "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "3");
                popWindow.dismiss();
            }
        });

        tv_share_cale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });

        popWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });
    }

    // 设置屏幕背景透明效果
    private void darkenBackgroud(Float bgcolor) {
        // Sets window alpha rather than a dim amount: 0.4f shows the activity at 40% opacity and
        // 1f restores full opacity. FLAG_DIM_BEHIND is added again on every call. A null argument
        // would throw on unboxing; both callers pass literals.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    // 回复对话框
    private void showReplyDialog() {
        // A new dialog each time; relpyId was already set by the row's reply button before this
        // runs.
        relpyTieziDialog = new RelpyTieziDialog(CircleFriendsDetailActivity.this, onClickListener);
        relpyTieziDialog.show();
    }

    /**
     * Shared by every RelpyTieziDialog and reads the dialog through the relpyTieziDialog field, so
     * it acts on the one shown most recently.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.popup_auction_dialog_queding:

                    String relaContent = relpyTieziDialog.popup_auction_dialog_info.getText().toString().trim();
                    // Input that is empty after trim keeps the dialog open with a toast; otherwise
                    // the dialog closes and a level-2 reply goes to relpyId.
                    if (TextUtils.isEmpty(relaContent)) {
                        toast("请输入回复内容");
                    } else {
                        relpyTieziDialog.dismiss();
                        goReply(getIntent().getStringExtra("CIRCLE_ID"), 2, relaContent);
                    }

                    break;
                case R.id.popup_auction_dialog_x:
                    relpyTieziDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Called by the ViewBinder's debounced listener on comm_detail_tv. Posts a top-level comment
     * from the input box; it needs isLogin equal to 1 and text that is not blank after trim, so
     * spaces alone are refused.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.comm_detail_tv) {
            if (PreferencesUtils.getInt(context, "isLogin", 0) != 1) {
                startActivity(new Intent(context, LoginActivity.class));
                return;
            }

            String content = commDetailEt.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                toast("请您填写留言内容");
                return;
            }

            goReply(getIntent().getStringExtra("CIRCLE_ID"), 1, content);
        }
    }

    // 回复
    private void goReply(final String ciecleId, final int level, String content) {
        try {
            reloadUser();
            // Milliseconds divided by 1000 give whole seconds, so 1234567 ms becomes 1234; getkey
            // and getiv both receive that same number as a string.
            long loginTime = new Date().getTime() / 1000;
            JiaMiUtils.getkey(loginTime + "", userAppKey);
            // JiaMiUtils.DESIV is static, so this assignment replaces the IV for every other user
            // of JiaMiUtils too.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(loginTime + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Reply_Friends");
            mRequest.add("uid", userId);
            mRequest.add("id", ciecleId);
            mRequest.add("info", content);

            if (level == 1)
                mRequest.add("c_id", "0");
            else
                mRequest.add("c_id", relpyId);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>(context, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject jsonObject, String code) {
                    if (code.equals("1")) {
                        if (level == 1) {
                            commDetailEt.setText("");
                        }
                        jindex = 0;
                        initPjData();
                    }
                }

                @Override
                public void onFinally(JSONObject object, String code, boolean isSuccess) {
                    super.onFinally(object, code, isSuccess);
                    // Shows the server's msg on success and on failure alike.
                    toast(object.optString("msg"));
                    if (circleFriendCommAdapter != null)
                        circleFriendCommAdapter.notifyDataSetChanged();
                    // secPlistdapter points to the nested adapter of the row bound most recently,
                    // so only that one is notified here.
                    if (secPlistdapter != null)
                        secPlistdapter.notifyDataSetChanged();
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 收藏
    private void goCollect() {
        // Re-read so a login or logout done elsewhere since onCreate is seen before the check
        // below.
        reloadUser();
        if (TextUtils.isEmpty(userId)) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        try {
            long loginTime = new Date().getTime() / 1000;
            // The same loginTime string feeds the key, the IV and the timestamp parameter, so all
            // three rest on one second value.
            String key = JiaMiUtils.getkey(loginTime + "", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(loginTime + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Add_Collect");
            mRequest.add("type", "1");
            mRequest.add("id", getIntent().getStringExtra("CIRCLE_ID"));
            // uid is sent DES-encoded with the derived key, while appid and appsecret travel as
            // plain headers.
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", loginTime + "");
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<CollectInfoBean>(context, true, CollectInfoBean.class) {
                @Override
                public void doWork(CollectInfoBean collectInfoBean, String code) {
                    if (code.equals("1")) {
                        // isshou above 0 means the post is now collected, so the count goes up by
                        // one; otherwise it drops by one but not below 0, so a shown count of 0
                        // stays 0.
                        if (collectInfoBean.getData().getIsshou() > 0) {
                            scCount = Integer.valueOf(scCount) + 1;
                            circleDetailScCount.setText("收藏" + scCount);
                            circleDetailScIv.setImageResource(R.mipmap.shoucang_2x);
                        } else {
                            if (scCount > 0)
                                scCount = Integer.valueOf(scCount) - 1;
                            else
                                scCount = 0;
                            circleDetailScCount.setText("收藏" + scCount);
                            circleDetailScIv.setImageResource(R.mipmap.weishoucang_2x);
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject object, String code, boolean isSuccess) {
                    super.onFinally(object, code, isSuccess);
                    toast(object.optString("msg"));
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 赞
    private void isZan() {
        // Same login check as goCollect; this request sends uid as plain text with no key or
        // timestamp.
        reloadUser();
        if (TextUtils.isEmpty(userId)) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_Zan");
            mRequest.add("aid", getIntent().getStringExtra("CIRCLE_ID"));
            mRequest.add("uid", userId);
            mRequest.add("type", "2");

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<MineZanBean>(context, true, MineZanBean.class) {
                @Override
                public void doWork(MineZanBean mineZanBeen, String code) {
                    if (TextUtils.equals("1", code)) {
                        // is_Zan above 0 means liked now, so the count rises by one; otherwise it
                        // drops by one, floored at 0.
                        if (mineZanBeen.getData().getIs_Zan() > 0) {
                            zanCount += 1;
                            circleDetailZanCount.setText("赞" + zanCount);
                            circleDetailZanIv.setImageResource(R.mipmap.zanho_x);
                        } else {
                            circleDetailZanIv.setImageResource(R.mipmap.zanh_x);
                            if (zanCount > 0)
                                zanCount -= 1;
                            else
                                zanCount = 0;
                            circleDetailZanCount.setText("赞" + zanCount);
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject object, String code, boolean isSuccess) {
                    super.onFinally(object, code, isSuccess);
                    toast(object.optString("msg"));
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-static inner class so each row can read commList, set relpyId and relpyPos, and call
     * showReplyDialog and startActivity on the activity.
     */
    public class CircleFriendCommAdapter extends CommonAdapter<CircleFriendDetailCommBean.DataBean> {

        private Context mContext;

        public CircleFriendCommAdapter(Context context, int layoutResId, List<CircleFriendDetailCommBean.DataBean> dataList) {
            super(context, layoutResId, dataList);
            this.mContext = context;
        }

        @Override
        protected void convert(ViewHolder holder, final CircleFriendDetailCommBean.DataBean bean, final int position) {
            holder.setText(R.id.comm_detail_p_un, bean.getUname());
            holder.setText(R.id.comm_detail_p_date, bean.getDate());
            holder.setText(R.id.comm_detail_p_content, bean.getPlinfo());

            ImageView imageView = holder.getView(R.id.comm_detail_p_logo);
            Glide.with(mContext).load(bean.getUlogo())
                    .centerCrop()
                    .error(R.mipmap.pic_2x)
                    .into(imageView);

            // 点击回复；position 含头部，故减一
            holder.getView(R.id.comm_detail_answer).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    relpyId = "" + commList.get(position - 1).getC_id();
                    relpyPos = position - 1;
                    showReplyDialog();
                }
            });

            final MyListView listView = holder.getView(R.id.comm_detail_plist_recy);
            TextView gengduo = holder.getView(R.id.comm_detail_plist_recy_gengduo);
            List zlilist = new ArrayList<>();
            // gengduo becomes visible once zi_list has three or more entries, while the nested
            // list shows up to three. Example: 3 entries show all three with gengduo visible; 2
            // entries show both with gengduo hidden.
            if (bean.getZi_list() != null && bean.getZi_list().size() > 2) {
                gengduo.setVisibility(View.VISIBLE);
            } else {
                gengduo.setVisibility(View.GONE);
            }

            gengduo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens RelpyCircleSecoundActivity with TIEZI_ID set to the tapped comment's
                    // c_id as a string.
                    Intent intent = new Intent(context, RelpyCircleSecoundActivity.class);
                    intent.putExtra("TIEZI_ID", commList.get(position - 1).getC_id() + "");
                    startActivity(intent);
                }
            });

            if (bean.getZi_list() != null && bean.getZi_list().size() > 0) {

                listView.setVisibility(View.VISIBLE);
                zlilist.clear();
                zlilist.addAll(bean.getZi_list());
                // subList returns a view of the first three entries; it is read only by the new
                // adapter below.
                if (zlilist.size() > 3) {
                    zlilist = zlilist.subList(0, 3);
                }

                // Each bind builds a new adapter, so secPlistdapter ends up pointing to the one
                // for whichever row was bound last.
                secPlistdapter = new CommunicationDetailSecPlistdapter(mContext, zlilist);
                listView.setAdapter(secPlistdapter);
                secPlistdapter.notifyDataSetChanged();
            } else {
                // A null or empty zi_list hides the nested list; gengduo was already hidden above
                // in that case.
                listView.setVisibility(View.GONE);
            }
        }
    }

}
