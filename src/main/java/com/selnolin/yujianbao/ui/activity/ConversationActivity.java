/*
 * Runs a RongIM chat screen whose title, target id and conversation type come from the launching
 * Intent's data URI, and adds group promotions and a share-to-consult gate on top. For a group
 * chat, initData fetches group data and showPopWindow shows it in a drop-down under groupView.
 * Dismissing that drop-down or lifting a finger starts a ten-second CountDownTimer, unless the
 * keyboard is up; when it ends, initData refetches and the drop-down can reappear, while a
 * touch-down cancels it. For other chats, initRule checks the user's role and may demand a share;
 * a completed share calls addOrJianFen, whose reply can close the screen. A send listener tags
 * outgoing text with the "extra" preference and reports sent text through addWenDa; onDestroy
 * clears both.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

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
import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.onekeyshare.OnekeyShare;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.adapter.GroupGuangGaoAdapter;
import com.selnolin.yujianbao.ui.bean.ConversationGroupBean;
import com.selnolin.yujianbao.ui.bean.GetRoleBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.view.CircleImageView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Of the five RongIM.ConversationBehaviorListener callbacks, only onUserPortraitClick acts; the
 * other four return false.
 */
public class ConversationActivity extends BaseActivity implements RongIM.ConversationBehaviorListener {

    /**
     * ConversationActivity$$ViewBinder fills both fields when ButterKnife.bind runs in onCreate;
     * groupView is the anchor below which the group drop-down appears.
     */
    View groupView;
    LinearLayout rootView;

    /**
     * Parsed from the URI's last path segment; it picks the group or non-group branch in onCreate,
     * onRestart and initData's reply.
     */
    private Conversation.ConversationType conversationType;
    /**
     * id is the URI's targetId: the group id (Qid) in group chats, and zj_id in initRule and
     * addOrJianFen otherwise.
     */
    private String id, userId, userAppKey, userAppSecret;
    /**
     * Latest group data stored by initData; showPopWindow and all its click handlers read this
     * field when they run, so they see whichever reply arrived last.
     */
    private ConversationGroupBean.DataBean dataData;
    private PopupWindow popMenu, popWindow;
    /**
     * Countdown length in milliseconds for startAD: 10000 ms, so the group data is refetched 10 s
     * after the last finger lift or drop-down dismissal.
     */
    private long advertisingTime = 10000;
    private CountDownTimer countDownTimer;
    /**
     * True while isKeyboardShown reports the soft keyboard open; startAD returns at once while it
     * is true.
     */
    private boolean isShowing;

    /**
     * Image URL handed to every share target in showShareWindow.
     */
    String imgUrl = "http://app-share.example/logo.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the preference reads and requests below, which all take context.
        context = this;
        setContentView(R.layout.activity_conversation);
        // Must follow setContentView so the binder can find group_view and root_view in the
        // inflated layout.
        ButterKnife.bind(this);

        // userAppKey and userAppSecret seed the per-request key and IV and are also sent as the
        // appid and appsecret headers.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        // The Intent must carry a data URI with title and targetId parameters; a missing URI or
        // parameter throws here before anything else is set up.
        changeTitle(getIntent().getData().getQueryParameter("title").toString());
        setListenerToRootView();

        id = getIntent().getData().getQueryParameter("targetId").toString();
        // For example a last segment "group" becomes "GROUP" and maps to ConversationType.GROUP;
        // Locale.US keeps the upper-casing the same on every device locale, and a segment naming
        // no constant makes valueOf throw IllegalArgumentException.
        conversationType = Conversation.ConversationType.valueOf(getIntent().getData().getLastPathSegment().toUpperCase(Locale.US));
        if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            // Publishes this activity through the static Const.groupChat field for other code to
            // reach.
            Const.groupChat = this;
            initData(id);

            tvRight2.setVisibility(View.VISIBLE);
            tvRight2.setImageResource(R.mipmap.shezhi_2x);
            tvRight2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GroupSettingActivity.class);
                    intent.putExtra("GROUP_ID", id);
                    startActivity(intent);
                }
            });
        } else {
            // Non-group chats get the role check instead of group data, and the settings button is
            // hidden.
            initRule(id);

            tvRight2.setVisibility(View.GONE);
        }

        // Registered on the RongIM singleton, so it applies to every send until onDestroy sets it
        // back to null.
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                // Only TextMessage content with a non-empty "extra" preference gets the extra
                // attached; the same message object is returned in every case.
                MessageContent content = message.getContent();
                if (content instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) content;
                    String string = PreferencesUtils.getString(context, "extra", "");
                    if (!TextUtils.isEmpty(string)) {
                        textMessage.setExtra(string);
                    }
                }
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                MessageContent content = message.getContent();

                // This runs only when sentMessageErrorCode is null, i.e. the message was sent. "extra"
                // must hold at least two comma-separated parts, e.g. "12,34" gives mid 12 and aid 34;
                // with fewer, arr[1] throws.
                if (sentMessageErrorCode == null && !
                        TextUtils.isEmpty(PreferencesUtils.getString(context, "extra", ""))
                        ) {
                    String[] arr = PreferencesUtils.getString(context, "extra", "").split(",");
                    if (content instanceof TextMessage) {
                        TextMessage textMessage = (TextMessage) content;
                        String textMessage1 = textMessage.getContent();
                        addWenDa(arr[0], arr[1], textMessage1);
                    }
                }
                // Returns false whether or not addWenDa was called.
                return false;
            }
        });
    }

    /**
     * Sends action Is_Feng with the encrypted uid and zj_id; on code "1", role 3 with more than 23
     * hours opens a dialog offering the share panel or closing the screen.
     */
    private void initRule(String zj_id) {

        try {
            Date date = new Date();
            // Whole seconds since the epoch, e.g. 1234567890123 ms becomes 1234567890; the same
            // string f is sent as timestamp and also derives the key and IV, so they must match.
            long time = date.getTime() / 1000;

            String f = time + "";       //时间戳
            String s = JiaMiUtils.getkey(f, userAppKey);
            // The IV is stored in the static JiaMiUtils.DESIV rather than passed, so it has to be
            // set before encode2 runs; initData and addOrJianFen overwrite it with their own
            // timestamps.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(f, userAppSecret);
            // mRequest is a shared field that initData also reassigns; each call replaces the
            // previous request object.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Is_Feng");
            mRequest.add("uid", DESUtil.encode2(s, userId));
            mRequest.add("zj_id", zj_id);
            mRequest.add("timestamp", f);    //当前时间戳
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<GetRoleBean>(context, true, GetRoleBean.class) {
                @Override
                public void doWork(GetRoleBean getRoleBean, String code) {
                    // Replies with any code other than "1" are ignored here.
                    if (TextUtils.equals("1", code)) {
                        // For example role 3 with hours 24 shows the dialog, while hours 23 or
                        // role 2 leaves the chat open without a prompt.
                        if (getRoleBean.getData().getRole() == 3 && (getRoleBean.getData().getHours() > 23)) {
                            new AlertView("分享到朋友圈及扣除" + getRoleBean.getData().getCount() + "积分后", "即可咨询代言医生", "放弃咨询", new String[]{"立即分享"}, null, context, null, new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    // Position -1 closes the screen; position 0, the only entry in
                                    // the button array, opens the share panel.
                                    if (position != -1) {
                                        switch (position) {
                                            case 0:
                                                showShareWindow();
                                                break;
                                        }
                                    } else {
                                        finish();
                                    }
                                }
                            }).show();

                        }
                    }
                }

                @Override
                public void onFinally(JSONObject jo, String msg, boolean isSuccess) {
                    super.onFinally(jo, msg, isSuccess);
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends action Qun_chat with the encrypted uid, timestamp and group id Qid, building key and
     * IV exactly as initRule does.
     */
    private void initData(String id) {
        try {
            Date date = new Date();
            long time = date.getTime() / 1000;

            String f = time + "";       //时间戳
            String s = JiaMiUtils.getkey(f, userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(f, userAppSecret);
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Qun_chat");
            mRequest.add("uid", DESUtil.encode2(s, userId));
            mRequest.add("timestamp", f);
            mRequest.add("Qid", id);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<ConversationGroupBean>(context, true, ConversationGroupBean.class) {
                @Override
                public void doWork(ConversationGroupBean conversationGroupBean, String code) {
                    if (TextUtils.equals("1", code)) {
                        // dataData is replaced on every code-1 reply, including by null; only
                        // non-null data is shown.
                        dataData = conversationGroupBean.getData();
                        // startAD's timer calls initData after touches in any chat type, so this
                        // check keeps the drop-down out of non-group chats.
                        if (dataData != null && conversationType.equals(Conversation.ConversationType.GROUP)) {
                            showPopWindow();
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject jo, String msg, boolean isSuccess) {
                    super.onFinally(jo, msg, isSuccess);
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A group chat refetches only when popMenu exists and is hidden; if the drop-down was
        // never created nothing is fetched. Other chats rerun the role check, so the share prompt
        // can appear again on return.
        if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            if (popMenu == null)
                return;
            if (!popMenu.isShowing()) {
                initData(id);
            }
        } else {
            initRule(id);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing "extra" stops later sends from attaching it or calling addWenDa; cancelling the
        // timer keeps onFinish from calling initData after the activity is gone.
        PreferencesUtils.putString(context, "extra", "");
        RongIM.getInstance().setSendMessageListener(null);
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        // In group chats, tapping another member's portrait opens a private chat with that member;
        // your own portrait does nothing. True is returned in every case.
        if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            if (!userInfo.getUserId().equals(userId)) {
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startPrivateChat(this, userInfo.getUserId(), userInfo.getName());
                }
            }
        }
        return true;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger down cancels the pending refresh and a finger up restarts it, so the drop-down
        // returns only after 10 s without a new touch; other actions change nothing, and every
        // event still goes to super.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (countDownTimer != null) countDownTimer.cancel();
                break;
            case MotionEvent.ACTION_UP:
                startAD();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setListenerToRootView() {
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        // The listener reruns after every layout pass of the content view, keeping isShowing
        // current as the keyboard opens or closes; it is never removed.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean isKeyboardShown = isKeyboardShown(rootView);
                if (isKeyboardShown) {
                    isShowing = true;
                } else {
                    isShowing = false;
                }
            }
        });
    }

    private boolean isKeyboardShown(View rootView) {
        /* 键盘显示的条件 ：未显示的高度 > 100dp*/
        final int SOFT_KEY_BOARD_MIN_HEIGHT = 100;

        Rect r = new Rect();

        // r will be populated with the coordinates of your view that area still visible
        rootView.getWindowVisibleDisplayFrame(r);

        // For example, with density 3.0 the threshold is 300 px; rootView bottom 2000 with visible
        // frame bottom 1200 gives heightDiff 800, so the keyboard counts as shown.
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();

        /** heightDiff 为rootView 没有显示的高度 */
        int heightDiff = rootView.getBottom() - r.bottom;

        /** Threshold size: dp to pixels, multiply with display density
         * SOFT_KEY_BOARD_MIN_HEIGHT * dm.density :软键盘最小高度
         **/
        return heightDiff > SOFT_KEY_BOARD_MIN_HEIGHT * dm.density;
    }

    /**
     * The first call creates a timer of advertisingTime with 1 s ticks that do nothing; later
     * calls call start again on the same timer.
     */
    public void startAD() {
        if (isShowing) return;
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(advertisingTime, 1000) {
                @Override
                public void onTick(final long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // A code-1 reply from this refetch shows the drop-down again in a group chat.
                    initData(id);
                }
            };
            countDownTimer.start();
        } else {
            countDownTimer.start();
        }
    }

    //悬浮框
    private void showPopWindow() {
        // Each call inflates a fresh layout and swaps it into the one reused popMenu, then rebinds
        // every view and listener from the current dataData.
        View view = View.inflate(context, R.layout.pop_layout_group_conersation, null);
        if (popMenu == null) {
            popMenu = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        popMenu.setContentView(view);
        popMenu.setAnimationStyle(R.style.popwin_anim_style_top);//设置动画
        popMenu.setFocusable(true);
        popMenu.setOutsideTouchable(true);
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        // Closing the drop-down starts the countdown that refreshes and reopens it.
        popMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                startAD();
            }
        });
        // Below API 24 the window drops down under groupView; from 24 on its y is computed by
        // hand, e.g. groupView top at 200 px and height 120 px places it at y 320.
        if (Build.VERSION.SDK_INT < 24) {
            popMenu.showAsDropDown(groupView);
        } else {
            int[] location = new int[2];
            groupView.getLocationInWindow(location);
            popMenu.showAtLocation(groupView, Gravity.NO_GRAVITY, 0, groupView.getHeight() + location[1]);
            popMenu.update();
        }
        TextView tvLilun = (TextView) view.findViewById(R.id.tui_jian_li_lun);
        CircleImageView ivDoctorPic = (CircleImageView) view.findViewById(R.id.tui_jian_doctor_pic);
        TextView tvDoctorName = (TextView) view.findViewById(R.id.tui_jian_doctor_name);
        TextView tvDoctorType = (TextView) view.findViewById(R.id.tui_jian_doctor_type);
        TextView tvDoctorComm = (TextView) view.findViewById(R.id.tui_jian_doctor_comm);
        TextView tvDoctorFrom = (TextView) view.findViewById(R.id.tui_jian_doctor_from);
        ImageView ivAd = (ImageView) view.findViewById(R.id.tui_jian_img);
        LinearLayout zj_qun_info = (LinearLayout) view.findViewById(R.id.zj_qun_info);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.tui_jian_recy);


        // A zero zj_id hides the doctor block and a zero ad_id hides the ad image; any other value
        // shows them.
        if (dataData.getZj_id() == 0) {
            zj_qun_info.setVisibility(View.GONE);
        } else {
            zj_qun_info.setVisibility(View.VISIBLE);
        }

        if (dataData.getAd_id() == 0) {
            ivAd.setVisibility(View.GONE);
        } else {
            ivAd.setVisibility(View.VISIBLE);
        }

        // Click handlers read dataData when tapped, not when bound.
        tvLilun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TheoryActivity.class);
                intent.putExtra("LILUN_ID", dataData.getLl_id() + "");
                startActivity(intent);
            }
        });
        ivDoctorPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DoctorDetailActivity.class);
                intent.putExtra("DOCTOR_ID", dataData.getZj_id() + "");
                startActivity(intent);
            }
        });
        tvDoctorComm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a private conversation whose target is the doctor id and whose title is
                // the doctor name.
                RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE,
                        dataData.getZj_id() + "", dataData.getZj_name());
            }
        });
        Glide.with(context)
                .load(dataData.getZj_logo())
                .centerCrop()
                .error(R.mipmap.pic_2x)
                .into(ivDoctorPic);
        tvDoctorName.setText(dataData.getZj_name());
        tvDoctorType.setText(dataData.getZj_ZhiCheng());
        tvDoctorFrom.setText(dataData.getZj_hospital());
        Glide.with(context)
                .load(dataData.getAd_logo())
                .centerCrop()
                .error(R.mipmap.banner_2x)
                .into(ivAd);
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Link type 1 opens getAd_link_id as a URI with ACTION_VIEW, skipped when it is
                // null; 2 opens a product detail, 3 a doctor detail; 0 and any other value do
                // nothing.
                if (dataData.getAd_link_type() != 0) {
                    if (dataData.getAd_link_type() == 1) {
                        if (dataData.getAd_link_id() != null) {
                            Uri uri = Uri.parse(dataData.getAd_link_id());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    } else if (dataData.getAd_link_type() == 2) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("PRODUCT_ID", "" + dataData.getAd_link_id());
                        startActivity(intent);
                    } else if (dataData.getAd_link_type() == 3) {
                        Intent intent = new Intent(context, DoctorDetailActivity.class);
                        intent.putExtra("DOCTOR_ID", "" + dataData.getAd_link_id());
                        startActivity(intent);
                    }
                }
            }
        });

        // Lists getQgList; tapping row n opens DiscountProductDetailActivity with the q_id of item
        // n.
        GroupGuangGaoAdapter adapter = new GroupGuangGaoAdapter(context, R.layout.item_listview_guanggao_pop, dataData.getQgList());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(context, DiscountProductDetailActivity.class);
                intent.putExtra("DIS_PRO_ID", "" + dataData.getQgList().get(position).getQ_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Posts action user_message with mid and aid taken from "extra", the sent text, and User_id
     * read unencrypted from preferences; the reply is ignored.
     */
    private void addWenDa(String mid, String aid, String content) {
        Request request = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        request.add("action", "user_message");
        request.add("mid", mid);
        request.add("aid", aid);
        request.add("content", content);
        request.add("uid", PreferencesUtils.getString(context, "User_id", ""));

        CallServer.getRequestInstance().add(context, request, new CustomHttpListener<JSONObject>(context, true, null) {
            @Override
            public void doWork(JSONObject jsonObject, String code) {
            }

            @Override
            public void onFinally(JSONObject jo, String msg, boolean isSuccess) {
            }
        }, true);
    }

    /**
     * Opens a bottom share panel with four targets, QQ, QZone, WeChat and Moments, that map to
     * showShare codes 0 to 3, plus a cancel button. The window dims to 0.4 while the panel is open
     * and returns to 1.0 when it closes.
     */
    private void showShareWindow() {
        View view = View.inflate(context, R.layout.popup_share_shared, null);
        if (popWindow == null) {
            popWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        popWindow.setContentView(view);
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        darkenBackgroud(0.4f);
        popWindow.setFocusable(true);

        TextView tvShareQq = (TextView) view.findViewById(R.id.tv_share_qq);
        TextView tvShareKongjian = (TextView) view.findViewById(R.id.tv_share_kongjian);
        TextView tvShareWx = (TextView) view.findViewById(R.id.tv_share_wx);
        TextView tvSharePengyouquan = (TextView) view.findViewById(R.id.tv_share_pengyouquan);
        TextView tvShareCale = (TextView) view.findViewById(R.id.tv_share_cale);

        tvShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four targets share the same title, text, image and a link carrying userId;
                // the panel closes as soon as the share starts, which also restores the window
                // alpha.
                showShare(context, 0, "愈健宝，直接与世界共享", "http://app-share.example/app/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl);
                popWindow.dismiss();
            }
        });
        tvShareKongjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(context, 1, "愈健宝，直接与世界共享", "http://app-share.example/app/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl);
                popWindow.dismiss();
            }
        });
        tvShareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(context, 2, "愈健宝，直接与世界共享", "http://app-share.example/app/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl);
                popWindow.dismiss();
            }
        });
        tvSharePengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(context, 3, "愈健宝，直接与世界共享", "http://app-share.example/app/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl);
                popWindow.dismiss();
            }
        });
        tvShareCale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining to share closes the conversation as well as the panel.
                popWindow.dismiss();
                finish();
            }
        });

        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1.0f);
            }
        });
    }

    /**
     * 背景变暗
     *
     * @param bg 窗口透明度
     */
    private void darkenBackgroud(Float bg) {
        // For example bg 0.4 makes the whole window 40% opaque and 1.0 restores it fully;
        // FLAG_DIM_BEHIND is added on each call and never cleared.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bg;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Codes 0 and 1 set a title URL, 2 and 3 set a plain URL, and code 3 sends no text. Any other
     * code leaves plat null, and a null url also stops here without showing anything.
     */
    public void showShare(Context context, int platform, String title, String url, String text, String imagePath) {
        OnekeyShare oks = new OnekeyShare();
        Platform plat = null;
        switch (platform) {
            case 0:
                plat = ShareSDK.getPlatform(QQ.NAME);
                oks.setImageUrl(imagePath);
                oks.setTitleUrl(url);
                oks.setText(text);
                oks.setTitle(title);
                break;
            case 1:
                plat = ShareSDK.getPlatform(QZone.NAME);
                oks.setImageUrl(imagePath);
                oks.setTitleUrl(url);
                oks.setText(text);
                oks.setTitle(title);
                break;
            case 2:
                plat = ShareSDK.getPlatform(Wechat.NAME);
                oks.setTitle(title);
                oks.setUrl(url);
                oks.setImageUrl(imagePath);
                oks.setText(text);
                break;
            case 3:
                plat = ShareSDK.getPlatform(WechatMoments.NAME);
                oks.setTitle(title);
                oks.setUrl(url);
                oks.setImageUrl(imagePath);
                break;
        }

        if (plat != null && url != null) {
            oks.setPlatform(plat.getName());
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // what and obj are set but the Handler callback ignores them; it only triggers
                    // addOrJianFen and the success toast on the main looper.
                    android.os.Message msg = new android.os.Message();
                    msg.what = 0;
                    msg.obj = platform;
                    new Handler(Looper.getMainLooper(), new Handler.Callback() {
                        @Override
                        public boolean handleMessage(android.os.Message msg) {
                            //分享成功
                            addOrJianFen();
                            Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }).sendMessage(msg);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    // An error or a cancel finishes the activity on the main thread, so the user
                    // leaves the chat without consulting.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            finish();
                            Toast.makeText(context, "分享失败" + throwable.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            finish();
                            Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
            oks.show(context);
        }
    }

    /**
     * After a completed share, posts action Chat_To_ZhuanJia with the encrypted uid, timestamp and
     * zj_id set to id; any exception while building the request is swallowed.
     */
    private void addOrJianFen() {
        try {
            Date date = new Date();
            long time = date.getTime() / 1000;

            String f = time + "";       //时间戳
            String s = JiaMiUtils.getkey(f, userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(f, userAppSecret);

            Request request = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            request.add("action", "Chat_To_ZhuanJia");
            request.add("uid", DESUtil.encode2(s, userId));
            request.add("zj_id", id);
            request.add("timestamp", f);    //当前时间戳
            request.addHeader("appid", userAppKey);
            request.addHeader("appsecret", userAppSecret);

            CallServer.getRequestInstance().add(context, request, new CustomHttpListener<JSONObject>(context, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject jsonObject, String s) {

                }

                @Override
                public void onFinally(JSONObject jo, String msg, boolean isSuccess) {
                    super.onFinally(jo, msg, isSuccess);
                    Log.e("===========", jo.optString("msg") + "========分享成功" + "le  ");
                    // When msg is "0", the server's msg text is shown and the screen closes; any
                    // other msg keeps the chat open.
                    if (msg.equals("0")) {
                        toast(jo.optString("msg"));
                        finish();
                    }
                }
            }, false);
        } catch (Exception e) {
        }
    }

}
