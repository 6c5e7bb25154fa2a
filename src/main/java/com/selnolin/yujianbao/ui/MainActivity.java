/*
 * Hosts the app's six-tab main screen, switching fragments in one container and handling push
 * alias setup, the chat connection, app updates and exit. onCreate binds the views and selects tab
 * 1. For a stored logged-in user it also sends a push alias through mHandler and connects the chat
 * client; onRestart repeats this, restores the tab held in Const.Index and checks the server
 * version. setTabSelection resets the bottom bar, hides every created fragment, then creates the
 * chosen one on first use and shows it in one transaction. Accepting a newer version downloads the
 * APK on a background thread, checks its package and signatures against the installed app and
 * hands it to the system installer.
 */
package com.selnolin.yujianbao.ui;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.constant.Params;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.activity.LoginActivity;
import com.selnolin.yujianbao.ui.bean.SettingBean;
import com.selnolin.yujianbao.ui.fragment.ChatGroupFragment;
import com.selnolin.yujianbao.ui.fragment.CommonwealFragment;
import com.selnolin.yujianbao.ui.fragment.HomeFragment;
import com.selnolin.yujianbao.ui.fragment.PersonalFragment;
import com.selnolin.yujianbao.ui.fragment.RecognitionFragment;
import com.selnolin.yujianbao.ui.fragment.ShoppingFragment;
import com.selnolin.yujianbao.ui.receiver.ExampleUtil;
import com.selnolin.yujianbao.ui.utils.CommonUtil;
import com.selnolin.yujianbao.ui.utils.FileUtil;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.view.CommonProgressDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yolanda.nohttp.NoHttp;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {

    @BindView(R.id.fl_main_fragment)
    FrameLayout mContainer;
    @BindView(R.id.home_fragment_iv_1)
    ImageView homeFragmentIv1;
    @BindView(R.id.home_fragment_tv_1)
    TextView homeFragmentTv1;
    @BindView(R.id.home_fragment_ll_1)
    LinearLayout homeFragmentLl1;
    @BindView(R.id.home_fragment_iv_2)
    ImageView homeFragmentIv2;
    @BindView(R.id.home_fragment_tv_2)
    TextView homeFragmentTv2;
    @BindView(R.id.home_fragment_ll_2)
    LinearLayout homeFragmentLl2;
    @BindView(R.id.home_fragment_iv_3)
    ImageView homeFragmentIv3;
    @BindView(R.id.home_fragment_tv_3)
    TextView homeFragmentTv3;
    @BindView(R.id.home_fragment_ll_3)
    LinearLayout homeFragmentLl3;
    @BindView(R.id.home_fragment_iv_4)
    ImageView homeFragmentIv4;
    @BindView(R.id.home_fragment_tv_4)
    TextView homeFragmentTv4;
    @BindView(R.id.home_fragment_ll_4)
    LinearLayout homeFragmentLl4;
    @BindView(R.id.home_fragment_iv_5)
    ImageView homeFragmentIv5;
    @BindView(R.id.home_fragment_tv_5)
    TextView homeFragmentTv5;
    @BindView(R.id.home_fragment_ll_5)
    LinearLayout homeFragmentLl5;

    /**
     * Message codes for mHandler: the alias message carries a String, the tags message a
     * Set<String>.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    public static boolean isForeground = false;
    public static File file;
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * The action MessageReceiver filters on, and the only one it handles.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    private FragmentManager manager;
    private FragmentTransaction transaction;
    private Fragment tempFragment;
    private Context context;
    private MessageReceiver mMessageReceiver;
    /**
     * Fragment for tab 6; like the other five fragment fields it stays null until its tab is first
     * selected, and hideFragments skips null ones.
     */
    private ChatGroupFragment shoppMallFragment;
    private int position = 0;

    private HomeFragment homeFragment;

    private RecognitionFragment recognitionFragment;

    private CommonwealFragment storeFragment;
    private PersonalFragment personalFragment;
    private ShoppingFragment loanFragment;
    private ArrayList<BaseFragment> fragments;

    /**
     * Set from the version response: isMust 1 makes cancelling the update dialog exit the app, and
     * url is the APK address passed to downLoadApk.
     */
    int isMust;
    String url, ver;// 版本号

    /**
     * Created without an explicit Looper, so it uses the looper of the thread constructing the
     * activity, the main thread. Every alias and tag request goes through it, including the 60000
     * ms delayed retries from the callbacks below.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                case MSG_SET_TAGS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), null, (Set<String>) msg.obj, mTagsCallback);
                    break;
            }
        }
    };

    /**
     * Result handler for tag requests: 0 shows a success toast, and 6002 shows a failure toast and
     * re-sends the same tags when the device is connected. Other codes show nothing.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    CommonUtil.showToask(getApplicationContext(), "设置成功");
                    break;
                case 6002:
                    CommonUtil.showToask(getApplicationContext(), "设置失败");

                    // 延迟 60 秒来调用 Handler 设置标签
                    if (ExampleUtil.isConnected(getApplicationContext())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                    }
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
            }
        }

    };
    /**
     * Same retry rule as mTagsCallback, for aliases and without toasts. For example,
     * setAlias("U_42") failing with 6002 on a connected device is sent again every 60000 ms for as
     * long as that code keeps coming back.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    break;
                case 6002:
                    if (ExampleUtil.isConnected(getApplicationContext())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    }
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;

            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before setTabSelection, since resetBtn and the tab branches write to the bound
        // views.
        ButterKnife.bind(this);
        appToolbar.setVisibility(View.GONE);
        // The sixth container is not in the @OnClick list, so its listener is set here; selecting
        // it highlights no tab.
        findViewById(R.id.home_fragment_ll_6).setOnClickListener(v -> setTabSelection(6));

        context = this;
        PreferencesUtils.putInt(context, "isFirst", 1);
        // manager must be set before the first setTabSelection call, which begins a transaction on
        // it.
        manager = getSupportFragmentManager();
        setTabSelection(1);
        // Only a stored non-empty User_id together with isLogin 1 counts as logged in; only then
        // is the alias sent and the chat client connected with User_token.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id", "")) && PreferencesUtils.getInt(context, "isLogin") == 1) {
            if (PreferencesUtils.getBoolean(context, "IS_PUSH")) { // true - 接收推送, false - 不接收推送
                setAlias("U_" + PreferencesUtils.getString(context, "User_id", ""));
            } else {
                // With pushes off the alias request still goes out, but with an empty string
                // instead of U_ plus the user id.
                setAlias("");
            }
            connect(PreferencesUtils.getString(context, "User_token", ""));
        }

        // Publishes this instance through a static field of BaseAppcation so other classes can
        // reach it.
        BaseAppcation.mainActivity = this;
    }

    @OnClick({R.id.home_fragment_ll_1, R.id.home_fragment_ll_2, R.id.home_fragment_ll_3, R.id.home_fragment_ll_4, R.id.home_fragment_ll_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_fragment_ll_1:
                setTabSelection(1);
                break;
            case R.id.home_fragment_ll_2:
                setTabSelection(2);
                break;
            case R.id.home_fragment_ll_3:
                setTabSelection(3);
                break;
            case R.id.home_fragment_ll_4:
                setTabSelection(4);
                break;
            case R.id.home_fragment_ll_5:
                setTabSelection(5);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id", "")) && PreferencesUtils.getInt(context, "isLogin") == 1) {
            if (PreferencesUtils.getBoolean(context, "IS_PUSH")) { // true - 接收推送, false - 不接收推送
                setAlias("U_" + PreferencesUtils.getString(context, "User_id", ""));
            } else {
                setAlias("");
            }
            connect(PreferencesUtils.getString(context, "User_token", ""));
        }

        // Returns to the tab recorded in Const.Index. If that is tab 2, 5 or 6 and the user is
        // logged out, LoginActivity opens instead.
        setTabSelection(Const.Index);

        // The server version is checked on every restart, not on first creation.
        getVersion();
    }


    /**
     * 设置选中Tab
     *
     * @param index tab的位置index
     */
    public void setTabSelection(int index) {
        //根据点击设置对应tab的状态
        //重置按钮
        resetBtn();
        // Each call begins a fresh transaction, and the hides, add and show are committed together
        // at the end. The early returns in cases 2, 5 and 6 leave it uncommitted, so the fragment
        // shown before stays visible.
        transaction = manager.beginTransaction();
        //隐藏所有的Fragment
        hideFragments(transaction);

        // Index values 1 to 6 match home_fragment_ll_1 to ll_6 (6 is not highlighted). Any other
        // value commits a transaction that hides every fragment and highlights no tab.
        switch (index) {
            case 1:
                // Const.Index records the shown tab for onRestart. For tabs 2, 5 and 6 it is written
                // only after the login check passes.
                Const.Index = 1;
                homeFragmentIv1.setImageResource(R.mipmap.shouye2_2x);
                homeFragmentTv1.setTextColor(getResources().getColor(R.color.theme));
                // Created and added only on the first selection; later calls reuse the same
                // instance, so its state is kept across tab switches.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.fl_main_fragment, homeFragment);
                }
                transaction.show(homeFragment);
                break;
            case 2:
                // isLogin defaults to 0 here, so a missing preference counts as logged out and
                // opens LoginActivity with TAG 2.
                if (PreferencesUtils.getInt(context, "isLogin", 0) != 1) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("TAG", 2);
                    startActivity(intent);
                    return;
                }

                Const.Index = 2;
                homeFragmentTv2.setTextColor(getResources().getColor(R.color.theme));
                homeFragmentIv2.setImageResource(R.mipmap.home_recog_2);
                if (recognitionFragment == null) {
                    recognitionFragment = new RecognitionFragment();
                    transaction.add(R.id.fl_main_fragment, recognitionFragment);
                }
                transaction.show(recognitionFragment);
                break;
            case 3:
                Const.Index = 3;
                homeFragmentIv3.setImageResource(R.mipmap.gongyi2_2x);
                homeFragmentTv3.setTextColor(getResources().getColor(R.color.theme));
                if (storeFragment == null) {
                    storeFragment = new CommonwealFragment();
                    transaction.add(R.id.fl_main_fragment, storeFragment);
                }
                transaction.show(storeFragment);
                break;
            case 4:
                Const.Index = 4;
                homeFragmentIv4.setImageResource(R.mipmap.gouwu2_2x);
                homeFragmentTv4.setTextColor(getResources().getColor(R.color.theme));
                if (loanFragment == null) {
                    loanFragment = new ShoppingFragment();
                    transaction.add(R.id.fl_main_fragment, loanFragment);
                }
                transaction.show(loanFragment);
                break;
            case 5:
                if (PreferencesUtils.getInt(context, "isLogin", 0) != 1) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("TAG", 5);
                    startActivity(intent);
                    return;
                }

                Const.Index = 5;
                homeFragmentIv5.setImageResource(R.mipmap.wode2_2x);
                homeFragmentTv5.setTextColor(getResources().getColor(R.color.theme));
                if (personalFragment == null) {
                    personalFragment = new PersonalFragment();
                    transaction.add(R.id.fl_main_fragment, personalFragment);
                }
                transaction.show(personalFragment);
                break;
            case 6:
                // The login rule for tab 6 is the same as for tab 2, with TAG 6.
                if (PreferencesUtils.getInt(context, "isLogin", 0) != 1) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("TAG", 6);
                    startActivity(intent);
                    return;
                }

                Const.Index = 6;
                if (shoppMallFragment == null) {
                    shoppMallFragment = new ChatGroupFragment();
                    transaction.add(R.id.fl_main_fragment, shoppMallFragment);
                }
                transaction.show(shoppMallFragment);
                break;
            default:
                break;
        }

        // commitAllowingStateLoss does not throw if the activity state has already been saved; the
        // change may then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 重置按钮
     */
    private void resetBtn() {
        // Puts all five tab images back to their unselected state; tab 6 has no image or label
        // handled here.
        homeFragmentIv1.setImageResource(R.mipmap.shouye1_2x);
        homeFragmentIv2.setImageResource(R.mipmap.home_recog_1);
        homeFragmentIv3.setImageResource(R.mipmap.gongyi1_2x);
        homeFragmentIv4.setImageResource(R.mipmap.gouwu1_2x);
        homeFragmentIv5.setImageResource(R.mipmap.wode1_2x);


        // R.color.Second marks an unselected label; setTabSelection then gives only the chosen
        // label R.color.theme.
        homeFragmentTv1.setTextColor(getResources().getColor(R.color.Second));
        homeFragmentTv2.setTextColor(getResources().getColor(R.color.Second));
        homeFragmentTv3.setTextColor(getResources().getColor(R.color.Second));
        homeFragmentTv4.setTextColor(getResources().getColor(R.color.Second));
        homeFragmentTv5.setTextColor(getResources().getColor(R.color.Second));
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments already created are hidden, because a null field means that tab was never
        // added.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }

        if (recognitionFragment != null) {
            transaction.hide(recognitionFragment);
        }

        if (storeFragment != null) {
            transaction.hide(storeFragment);
        }
        if (personalFragment != null) {
            transaction.hide(personalFragment);
        }

        if (loanFragment != null) {
            transaction.hide(loanFragment);
        }
        if (shoppMallFragment != null) {
            transaction.hide(shoppMallFragment);
        }
    }

    /**
     * 建立融云连接
     *
     * @param token 用户Token
     */
    private void connect(String token) {
        // Connects only in the process whose name equals the package name. In any other process of
        // the app, or when getCurProcessName returns null, nothing happens.
        if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                }

                @Override
                public void onSuccess(String s) {
                    // The provider ignores the requested id and always returns the logged-in
                    // user's stored id, nickname and avatar.
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String id) {
                            return new UserInfo(PreferencesUtils.getString(context, "User_id", ""), PreferencesUtils.getString(context,
                                    "User_nick"), Uri.parse(PreferencesUtils.getString(context, "User_head", "")));
                        }
                    }, true);
                    if (RongIM.getInstance() != null) {
                        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new RongIM.OnReceiveUnreadCountChangedListener() {
                            @Override
                            public void onMessageIncreased(int count) {

                            }
                        }, Conversation.ConversationType.PRIVATE);

                        RongIM.getInstance().getRongIMClient();

                        RongIMClientWrapper.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
                            @Override
                            public void onChanged(ConnectionStatus connectionStatus) {

                                // Only KICKED_OFFLINE_BY_OTHER_CLIENT is handled; every other
                                // status is ignored.
                                switch (connectionStatus) {
                                    case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                                        // runOnUiThread moves the alert onto the main thread,
                                        // where views must be created.
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                new AlertView("您的账号已在别处登录", null, null, new String[]{"确定"}, null, context, null, null).show();
                                            }
                                        });

                                        break;
                                }

                            }
                        });
                    }
                    // Sets the current user from the same stored preferences the provider reads,
                    // and asks for that info to be attached to sent messages.
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(PreferencesUtils.getString(context, "User_id", ""), PreferencesUtils.getString(context, "User_nick"), Uri.parse(PreferencesUtils.getString(context, "User_head", ""))));
                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    private String getCurProcessName(Context context) {
        // Finds this process's name by matching its pid in the running process list, and returns
        // null when no entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app's process
        // reach the receiver.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                filter);
    }

    public void setAlias(String s) {
        // Posted through mHandler rather than called directly, so the first attempt and any
        // delayed retries take the same path.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, s));
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // Every key, back included, returns false; the back key also runs the double-press exit
        // check.
        if (keycode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * Static, so it is shared across instances; it stays true for 2000 ms after the first back
     * press.
     */
    private static Boolean isExit = false;

    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Timer tExit = new Timer();
            // Timer runs its task on its own background thread and clears the flag after 2000 ms;
            // a second press inside that window takes the else branch.
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            // Finishes this screen and the activity held in Params.main, if set, before ending the
            // process.
            finish();
            if (Params.main != null) {
                Params.main.finish();
            }
            System.exit(0);
        }
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    // The message line is always added; extras are appended only when
                    // ExampleUtil.isEmpty reports them non-empty.
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private void getVersion() {
        try {
            // mRequest is inherited from BaseActivity; the request posts action=Set to HttpIP.IP.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Set");
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<SettingBean>(this, true, SettingBean.class) {
                @Override
                public void doWork(SettingBean req, String result) {
                    // The payload is read only when the result is "1".
                    if (result.equals("1")) {
                        ver = req.getData().getVerson_U();
                        url = req.getData().getLink_U();
                        isMust = req.getData().getQz_shengji_U();

                        // Both versions are parsed as floats. For example, server 1.3 against
                        // installed 1.2 gives 1.3 > 1.2 and shows the dialog; an equal or lower
                        // server version shows nothing.
                        if (Float.valueOf(ver) > Float.valueOf(CommonUtil.getVersion(context))) {
                            new AlertView("发现新版本！", ver, "取消", new String[]{"确定"}, null, context, null, new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    // The only extra button sits at position 0; it downloads from
                                    // url when both storage permissions are granted, and otherwise
                                    // only shows a toast.
                                    if (position != AlertView.CANCELPOSITION) {
                                        if (position == 0) {
                                            if (AndPermission.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                                downLoadApk(context, url);
                                            } else {
                                                toast("相关权限没有打开！！");
                                            }
                                        }

                                    } else {
                                        // Cancelling with isMust 1 ends the process, so a forced
                                        // update cannot be skipped.
                                        if (isMust == 1)
                                            System.exit(0);//强制更新直接退出app
                                    }
                                }
                            }).show();

                        }
                    }
                }
            }, true);
        } catch (Exception ex) {
        }

    }

    public static void downLoadApk(final Context context, final String path) {
        // The dialog is shown on the caller's thread and then updated from the download thread
        // through setMax and setProgress.
        final CommonProgressDialog mDialog;
        mDialog = new CommonProgressDialog(context);
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setCanceledOnTouchOutside(false);  //进度条对话框外部触摸时不消失
        mDialog.setMessage("正在下载更新...");
        mDialog.show();
        new Thread() {
            public void run() {
                File mFile;
                try {
                    // getFileFromServer returns null when external storage is unavailable;
                    // isSignedLikeInstalledApp then returns false and nothing is installed.
                    mFile = getFileFromServer(path, mDialog);
                    sleep(1000);
                    mDialog.dismiss();
                    if (isSignedLikeInstalledApp(context, mFile)) {
                        installApk(context, mFile);
                    }
                } catch (Exception mE) {
                    mE.printStackTrace();
                    mDialog.dismiss();
                }
            }
        }.start();

    }

    /**
     * Accepts the APK only if it parses, declares this app's package name and carries the same
     * signatures as the installed app; any missing piece returns false.
     */
    private static boolean isSignedLikeInstalledApp(Context context, File apk) {
        if (apk == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signatures in order and by content, so a different
            // certificate or a different count rejects the file.
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns null without touching the network when FileUtil reports the SD card unavailable.
     */
    public static File getFileFromServer(String path, CommonProgressDialog mDialog1) throws Exception {
        //sdcard挂载在手机上并且是可用的才下载
        if (FileUtil.sdCardIsAvailable()) {
            URL mUrl = new URL(path);
            HttpURLConnection mConn = (HttpURLConnection) mUrl.openConnection();
            InputStream mInStream = null;
            FileOutputStream mFos = null;
            BufferedInputStream mBis = null;
            try {
                mConn.setConnectTimeout(5 * 1000);
                // The dialog's maximum is the Content-Length header, which HttpURLConnection
                // reports as -1 when the server does not send it.
                mDialog1.setMax(mConn.getContentLength());
                mInStream = mConn.getInputStream();
                // Always writes to yjb.apk in the external storage root, replacing any earlier
                // download.
                File file = new File(Environment.getExternalStorageDirectory(), "yjb.apk");
                mFos = new FileOutputStream(file);
                mBis = new BufferedInputStream(mInStream);
                // Reads in 2048-byte chunks, and total is the running byte count; for example, a
                // 5000-byte file reports progress 2048, 4096, then 5000.
                byte[] buffer = new byte[1024 * 2];
                int len;
                int total = 0;
                while ((len = mBis.read(buffer)) != -1) {
                    mFos.write(buffer, 0, len);
                    total += len;
                    mDialog1.setProgress(total);
                }
                return file;
            } finally {
                // The nested finally blocks make each close run even if an earlier one throws,
                // ending with disconnect.
                try {
                    if (mFos != null) {
                        mFos.close();
                    }
                } finally {
                    try {
                        if (mBis != null) {
                            mBis.close();
                        }
                        if (mInStream != null) {
                            mInStream.close();
                        }
                    } finally {
                        mConn.disconnect();
                    }
                }
            }
        } else {
            return null;
        }
    }

    protected static void installApk(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //Android 7.0及以上通过FileProvider提供文件
            Uri mUri = FileProvider.getUriForFile(context, "com.selnolin.yujianbao.FileProvider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required because context may be a non-Activity context, and
            // startActivity from such a context needs this flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(mUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            //文件作为数据源
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }
}
