/*
 * Shows a group chat's members in a grid and lets the user message a member privately, mute the
 * group or leave it. onCreate reads the user's id and app credentials from preferences and the
 * group id from the intent. initView then wires the refresh layout, the adapter and the mute
 * checkbox, and initData fetches the first page. initData and tuiQun both sign their requests with
 * a key and an IV derived from the current time in seconds, and post them through CallServer. Each
 * page is appended to sList, which the adapter renders, and jindex is the page counter shared by
 * onCreate, pull-to-refresh, load-more and onRestart.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.adapter.GroupSettingAdapter;
import com.selnolin.yujianbao.ui.bean.GroupSettingBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class GroupSettingActivity extends BaseActivity {

    @BindView(R.id.group_detail_recy)
    RecyclerView groupDetailRecy;
    @BindView(R.id.group_detail_count)
    TextView groupDetailCount;
    @BindView(R.id.group_detail_off)
    CheckBox groupDetailOff;
    @BindView(R.id.group_detail_btn)
    Button groupDetailBtn;
    @BindView(R.id.group_detail_refresh_layout)
    TwinklingRefreshLayout groupDetailRefreshLayout;

    /**
     * Both flags are reset to false in the onFinally callback of initData.
     */
    private boolean isRefresh = false, isLoadMore = false;
    /**
     * Holds the last page number requested. It is 0 before any load, goes up by one at the start
     * of each initData call and goes back down when the server does not answer with code 1.
     */
    private int jindex = 0;

    private String userId, userAppKey, userAppSecret, groupId;

    /**
     * The adapter is built over this same list, and item clicks look members up in it by position.
     */
    List<GroupSettingBean.DataBean.ListBean> sList = new ArrayList<>();
    private GroupSettingAdapter groupSettingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_setting);
        ButterKnife.bind(this);
        changeTitle("群设置");

        // These three values and groupId have to be set before initView and initData run, because
        // the requests and the RongIM calls read them.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        groupId = getIntent().getStringExtra("GROUP_ID");

        initView();
        initData();
    }

    private void initView() {
        SinaRefreshView header = new SinaRefreshView(context);
        header.setArrowResource(R.drawable.iconfont_downgrey);
        header.setTextColor(0xff745D5C);
        groupDetailRefreshLayout.setHeaderView(header);

        LoadingView footer = new LoadingView(context);
        groupDetailRefreshLayout.setBottomView(footer);
        groupDetailRefreshLayout.setEnableLoadmore(true);

        groupDetailRefreshLayout.setEnableLoadmore(true);
        groupDetailRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Setting jindex back to 0 makes initData step to page 1 and clear the list, so
                // the grid is rebuilt from the first page.
                isRefresh = true;
                jindex = 0;
                initData();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadMore = false;
                initData();
                refreshLayout.finishLoadmore();
            }
        });

        // Lays out five member cells per row.
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        groupDetailRecy.setLayoutManager(manager);
        groupSettingAdapter = new GroupSettingAdapter(context, R.layout.group_setting_item, sList);
        groupDetailRecy.setAdapter(groupSettingAdapter);

        groupSettingAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The member's uid is compared as a string with the stored user id. Tapping your
                // own entry shows a toast saying you cannot chat with yourself and opens nothing.
                final int uid = sList.get(position).getUid();

                if (TextUtils.equals(PreferencesUtils.getString(context, "User_id"), uid + "")) {
                    toast("不能和自己聊天哦~");
                    return;
                }

                String nick = sList.get(position).getNick();
                // For any other member, a RongIM private conversation opens with the uid as the
                // target id and the nick as its title.
                RongIM.getInstance().startConversation(context, io.rong.imlib.model.Conversation.ConversationType.PRIVATE, uid + "", nick);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Reads the group's current RongIM notification setting asynchronously and ticks the box
        // only for DO_NOT_DISTURB. If the read fails, the box keeps its current state.
        RongIM.getInstance().getConversationNotificationStatus(io.rong.imlib.model.Conversation.ConversationType.GROUP,
                groupId, new RongIMClient.ResultCallback<io.rong.imlib.model.Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(io.rong.imlib.model.Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        if (conversationNotificationStatus.equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)) {
                            groupDetailOff.setChecked(true);
                        } else {
                            groupDetailOff.setChecked(false);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });

        // Each toggle writes the matching status back to RongIM: checked sets DO_NOT_DISTURB and
        // unchecked sets NOTIFY, and the result or error of that call is ignored.
        groupDetailOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {

                    RongIM.getInstance().setConversationNotificationStatus(io.rong.imlib.model.Conversation.ConversationType.GROUP,
                            groupId,
                            Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                            new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                }


                                @Override
                                public void onError(RongIMClient.ErrorCode e) {

                                }
                            });

                } else {

                    RongIM.getInstance().setConversationNotificationStatus(io.rong.imlib.model.Conversation.ConversationType.GROUP,
                            groupId,
                            Conversation.ConversationNotificationStatus.NOTIFY,
                            new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

                                }


                                @Override
                                public void onError(RongIMClient.ErrorCode e) {

                                }
                            });

                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Coming back to this screen reloads the members from page 1.
        jindex = 0;
        initData();
    }

    /**
     * Loads the next page of group members. For example, starting from jindex 0 the call steps to
     * 1, empties sList and asks for index 1. A later load-more steps to 2 and asks for index 2,
     * and those members are added after the ones from page 1.
     */
    private void initData() {
        jindex++;
        if (jindex == 1)
        {
            sList.clear();
            groupSettingAdapter.notifyDataSetChanged();
        }

        try {
            Date date = new Date();
            long timestamp = date.getTime();
            // Converts milliseconds to whole seconds, so 1234567890 ms gives k = 1234567. The same
            // k is used for the key, the IV and the timestamp parameter.
            long k = timestamp / 1000;

            String key = JiaMiUtils.getkey(k + "", userAppKey);
            // DESIV is a static field of JiaMiUtils, so each request overwrites it, and any other
            // code that reads it sees the new value.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(k + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Qun_Person");
            // Only the user id is encoded, by DESUtil.encode2 with the derived key. The app id and
            // secret are sent as plain headers.
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", k + "");
            mRequest.add("index", jindex);
            mRequest.add("Qid", groupId);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<GroupSettingBean>(this, true, GroupSettingBean.class) {
                @Override
                public void doWork(GroupSettingBean groupSettingBean, String errCode) {
                    // Only code "1" counts as success. The header then shows the total, so a count
                    // of 12 shows （12人）, and this page's members are appended.
                    if (TextUtils.equals("1", errCode)) {
                        groupDetailCount.setText("（" + groupSettingBean.getData().getCount() + "人）");
                        sList.addAll(groupSettingBean.getData().getList());

                    }
                }

                @Override
                public void onFinally(JSONObject object, String errCode, boolean isSuccess) {
                    super.onFinally(object, errCode, isSuccess);
                    // Any code other than "1" steps jindex back, for example from 2 to 1, so the
                    // next load-more asks for page 2 again.
                    if (!TextUtils.equals("1", errCode)) {
                        jindex--;
                    }
                    if (isRefresh) {
                        isRefresh = false;
                    }

                    if (isLoadMore) {
                        isLoadMore = false;
                    }

                    // The adapter is notified here rather than in doWork, so the grid is redrawn
                    // whether or not the request succeeded.
                    groupSettingAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({
            R.id.group_detail_btn
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.group_detail_btn:
                // Asks the user to confirm deleting the group and leaving it, offering a cancel
                // button and a single confirm button.
                new AlertView("删除并退出？", null, "取消", new String[]{"确定"}, null, context, null, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Only index 0, the single confirm button, leaves the group; -1 and any
                        // other position do nothing.
                        if (position != -1) {
                            switch (position) {
                                case 0:
                                    tuiQun();
                                    break;
                            }
                        }
                    }
                }).show();

                break;
        }
    }

    /**
     * Leaves the group on the server. The request is signed the same way as in initData, with a
     * fresh key and IV derived from the timestamp.
     */
    private void tuiQun() {
        try {
            Date date = new Date();
            long timestamp = date.getTime();
            long k = timestamp / 1000;

            String key = JiaMiUtils.getkey(k + "", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(k + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Tui_Qun");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", k + "");
            mRequest.add("Qun_id", groupId);

            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<JSONObject>(this, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject mJson, String errCode) {
                    if (TextUtils.equals("1", errCode)) {
                        // The local RongIM group conversation is removed only after the server
                        // answers with code 1. If the removal succeeds, this screen and the group
                        // chat activity held in Const.groupChat both close; if it fails, both stay
                        // open.
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                finish();
                                Const.groupChat.finish();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {

                            }
                        });
                    }
                }

                @Override
                public void onFinally(JSONObject object, String errCode, boolean isSuccess) {
                    super.onFinally(object, errCode, isSuccess);
                    // Toasts the server's msg text whatever the outcome, from this callback rather
                    // than from doWork.
                    toast(object.optString("msg"));
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
