/*
 * Shows a paged list of chat groups and opens a group chat for groups the user is already in. For
 * a group the user has not joined, it first asks for a share to QQ or WeChat. onCreate reads the
 * user id and app credentials from preferences, builds the refresh layout and adapter, then loads
 * page 1. Every server call stamps the request with the current Unix time, derives a key from it,
 * and sends the encoded user id with the credentials as headers. A successful share joins the
 * group picked last and reports the share. Both of those answers reload page 1, so positionCheck
 * and jindex carry state across these callbacks.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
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
import com.selnolin.yujianbao.onekeyshare.OnekeyShare;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.adapter.ChatGroupAdapter;
import com.selnolin.yujianbao.ui.bean.CatGroupBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ChatGroupActivity extends BaseActivity {

    @BindView(R.id.chat_group_recy)
    RecyclerView chatGroupRecy;
    @BindView(R.id.chat_group_refresh_layout)
    TwinklingRefreshLayout chatGroupRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout llWushuju;
    private String userId;
    private String userAppKey;
    private ChatGroupAdapter mAdapter;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Last page number requested. It is 0 before the first load, and setting it to 0 before
     * initData makes the next request fetch page 1.
     */
    private int jindex = 0;
    /**
     * Same list instance the adapter was built with, so every change here must be followed by
     * notifyDataSetChanged to reach the screen.
     */
    List<CatGroupBean.DataBean> cList = new ArrayList<>();
    /**
     * Row tapped last. The share callback reads it later to know which group to join.
     */
    private int positionCheck;
    private String userAppSecret;
    String imgUrl = "http://share.example/logo.png";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_group);
        // Views must be bound before initView touches chatGroupRefreshLayout and chatGroupRecy.
        ButterKnife.bind(this);
        changeTitle("学组群");
        userId = PreferencesUtils.getString(context,"User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        // initView must run first: it creates mAdapter, which initData notifies when it clears the
        // list for page 1.
        initView();
        initData();
    }

    /**
     * Requests the next page and merges it into cList. jindex is bumped before the request is
     * built, so the page number sent is the new value. For example, 0 becomes 1, the list is
     * cleared, and page 1 is requested.
     */
    private void initData() {
            jindex++;
            if (jindex == 1) {
                cList.clear();
                mAdapter.notifyDataSetChanged();
            }
            try {
                // Unix time in seconds. The same value feeds the key, the IV and the timestamp
                // parameter.
                long time = (new Date().getTime()) / 1000;
                String key = JiaMiUtils.getkey(time + "", userAppKey);
                // DESIV is a static field on JiaMiUtils, so each request overwrites it for the
                // whole process.
                JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);
                // mRequest is reassigned on every call, so it only ever holds the latest request.
                mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
                mRequest.add("action", "Qun_List");
                mRequest.add("uid", DESUtil.encode2(key, userId));
                mRequest.add("index",jindex);
                mRequest.add("timestamp", time);
                mRequest.addHeader("appid", userAppKey);
                mRequest.addHeader("appsecret", userAppSecret);
                CallServer.getRequestInstance().add(ChatGroupActivity.this, mRequest, new CustomHttpListener<CatGroupBean>(ChatGroupActivity.this, true, CatGroupBean.class) {
                    @Override
                    public void doWork(CatGroupBean catGroupBean, String code) {
                        // Rows are appended only when the code is "1"; a page-1 answer replaces
                        // them, as the join and the share each reload page 1.
                        if (TextUtils.equals("1", code)) {
                            if (jindex == 1) cList.clear();
                            cList.addAll(catGroupBean.getData());
                        }
                    }

                    @Override
                    public void onFinally(JSONObject jsonObject, String code, boolean isSuccess) {
                        super.onFinally(jsonObject, code, isSuccess);
                        // A failed page is rolled back so the next load asks for it again. For
                        // example, jindex 3 with code "0" drops back to 2, and the next load-more
                        // requests 3 once more.
                        if (!TextUtils.equals("1", code) && jindex > 0) {
                            jindex--;
                        }
                        if (isRefresh == true) {
                            isRefresh = false;
                        }
                        if (isLoadMore == true) {
                            isLoadMore = false;
                        }
                        // Runs on every outcome, so a failed first load with an empty list still
                        // shows the empty-state view.
                        if (cList.size() < 1) {
                            llWushuju.setVisibility(View.VISIBLE);
                            chatGroupRefreshLayout.setVisibility(View.GONE);
                        } else {
                            llWushuju.setVisibility(View.GONE);
                            chatGroupRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    private void initView() {
        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745d5c);
        chatGroupRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(context);
        chatGroupRefreshLayout.setBottomView(loadingView);
        chatGroupRefreshLayout.setEnableOverScroll(false);
        // Pull-down restarts paging from page 1; pull-up asks for the page after jindex.
        chatGroupRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // initData increments jindex before requesting, so resetting to 0 here makes it
                // request page 1 and clear the list.
                jindex = 0;
                initData();
                // The spinner is stopped as soon as the request is queued, not when the answer
                // arrives.
                chatGroupRefreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadMore = false;
                initData();
                chatGroupRefreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        chatGroupRecy.setLayoutManager(llm);
        mAdapter = new ChatGroupAdapter(context, R.layout.chat_group_list_item, cList);
        chatGroupRecy.setAdapter(mAdapter);
        // A tap opens the chat when Is_zai is 1. Otherwise, when IsMan is not 1, it offers a share
        // dialog; when IsMan is 1, the tap does nothing.
        mAdapter.setonCheckedListener(new ChatGroupAdapter.onCheckedListener() {
            @Override
            public void onCheck(int position) {
                // Stored before any branch so the later share callback can look up the same row in
                // cList.
                positionCheck = position;
                if (cList.get(position).getIs_zai() == 1) {
                    // Group id is passed as text, and the row's name is used for the chat title.
                    RongIM.getInstance().startGroupChat(context, cList.get(position).getID()+"", cList.get(position).getName());
                } else if(cList.get(position).getIsMan()!=1){
                    new AlertView("分享到朋友圈即可参加群聊", null, "放弃群聊", new String[]{"立即分享"}, null, context, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Only index 0, the single entry of the others array, opens the share
                            // popup.
                            if (position != -1) {
                                switch (position) {
                                    case 0:
                                        showShareWindow();
                                        break;
                                }
                            }
                        }
                    }).show();
                }
            }
        });
    }

    private PopupWindow popWindow;

    /**
     * Builds a bottom popup with four share targets and a cancel entry. Each target calls
     * showShare with its type code 0 to 3 and the same title, link, text and image, then closes
     * the popup.
     */
    private void showShareWindow() {
        View popupView = View.inflate(context, R.layout.popup_share_shared, null);
        // The last argument makes the popup focusable, so touches outside it and the back key can
        // dismiss it.
        popWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(popupView);
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        // The window behind is dimmed to 0.4 while the popup is up; the dismiss listener below
        // restores it to 1.
        darkenBackgroud(0.4f);
        popWindow.setFocusable(true);
        TextView tvShareQqhy = (TextView) popupView.findViewById(R.id.tv_share_qq);
        TextView tvShareQqkj = (TextView) popupView.findViewById(R.id.tv_share_kongjian);
        TextView tvShareWxhy = (TextView) popupView.findViewById(R.id.tv_share_wx);
        TextView tvShareWxpyq = (TextView) popupView.findViewById(R.id.tv_share_pengyouquan);
        TextView tvShareCale = (TextView) popupView.findViewById(R.id.tv_share_cale);
        tvShareQqhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare(context, 0, "愈健宝，直接与世界共享", "http://share.example/YuJianBao/tongyong.html", "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl);
                popWindow.dismiss();
            }
        });
        tvShareQqkj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 showShare(context, 1, "愈健宝，直接与世界共享", "http://share.example/YuJianBao/tongyong.html", "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl);
                popWindow.dismiss();
            }
        });
        tvShareWxhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 showShare(context, 2, "愈健宝，直接与世界共享", "http://share.example/YuJianBao/tongyong.html", "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl);
                popWindow.dismiss();
            }
        });
        tvShareWxpyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 showShare(context, 3, "愈健宝，直接与世界共享", "http://share.example/YuJianBao/tongyong.html", "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl);
                popWindow.dismiss();
            }
        });
        tvShareCale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes both the popup and this screen.
                popWindow.dismiss();
                finish();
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

    /**
     * 改变界面亮度
     *
     * @param bgcolor
     */
    private void darkenBackgroud(Float bgcolor) {
        // alpha below 1 together with FLAG_DIM_BEHIND dims what lies behind the window. The Float
        // argument is unboxed into the float field, so a null value would throw.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //0QQ好友 1QQ空间 2微信好友 3微信朋友圈
    public void showShare(Context context, int type, String title1, String url, String text, String shareImgHttp) {
        OnekeyShare oks = new OnekeyShare();
        Platform qzone = null;
        // QQ targets take a title link, while WeChat targets take setUrl. Type 3 sets no text. Any
        // other type leaves qzone null, so nothing is shown.
        switch (type) {
            case 0: {
                qzone = ShareSDK.getPlatform(QQ.NAME);
                oks.setImageUrl(shareImgHttp);
                oks.setTitleUrl(url);
                oks.setText(text);
                oks.setTitle(title1);
             }
            break;
            case 1:
                qzone = ShareSDK.getPlatform(QZone.NAME);
                oks.setImageUrl(shareImgHttp);
                oks.setTitleUrl(url); //QQ空间
                oks.setText(text);
                oks.setTitle(title1);
                break;
            case 2:
                qzone = ShareSDK.getPlatform(Wechat.NAME);
                oks.setTitle(title1);
                oks.setUrl(url);
                oks.setImageUrl(shareImgHttp);
                oks.setText(text);
                break;
            case 3:
                qzone = ShareSDK.getPlatform(WechatMoments.NAME);
                oks.setTitle(title1);
                oks.setUrl(url);
                oks.setImageUrl(shareImgHttp);
                break;

        }
        // The share sheet only appears when a platform was chosen and a link is given; otherwise
        // the call returns without feedback.
        if (qzone != null) {
            if (url != null) {
                // Naming a platform sends the share straight to it instead of offering a choice.
                oks.setPlatform(qzone.getName());
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = platform;
                        // The handler is bound to the main looper, so the toast, the cList read
                        // and the follow-up requests run on the UI thread.
                        Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                                // Joins the group at positionCheck, the row tapped before the
                                // share dialog.
                                jionQun(cList.get(positionCheck).getID()+"");
                                addOrJianFen();
                                return false;
                            }
                        });
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        // Error and cancel only show a toast; the group is not joined.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "分享失败" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }); // 设置分享事件回调
                oks.show(context);
            }
        }
    }
    //上报分享成功
    private void addOrJianFen() {
        try {
            long time = (new Date().getTime()) / 1000;
            String key = JiaMiUtils.getkey(time+"", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time+"", userAppSecret);
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Share_Sucess");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("type", "1");
            mRequest.add("timestamp", time+"");
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>(context, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject jsonobject, String code) {
                    jindex=0;
                    initData();
                }

                @Override
                public void onFinally(JSONObject jsonObject, String code, boolean isSuccess) {
                    super.onFinally(jsonObject, code, isSuccess);
                }
            }, false);
        } catch (Exception e) {
        }
    }
    //加入群聊
    private void jionQun(String qunId) {
        try {
            long time = (new Date().getTime()) / 1000;
            String key = JiaMiUtils.getkey(time+"", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time+"", userAppSecret);
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Join_Qun");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("Qun_id", qunId);
            mRequest.add("timestamp", time);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(ChatGroupActivity.this, mRequest, new CustomHttpListener<JSONObject>(ChatGroupActivity.this, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject jsonObject, String code) {
                    if (TextUtils.equals("1", code)) {
                        jindex = 0;
                        initData();
                    }
                }
                @Override
                public void onFinally(JSONObject jsonObject, String code, boolean isSuccess) {
                    super.onFinally(jsonObject, code, isSuccess);
                    // The server's msg is shown on every outcome, including failures.
                    toast(jsonObject.optString("msg"));
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
