/*
 * Shows one charity item. onCreate reads the stored user id and app credentials, takes the item id
 * and type from the launching Intent, sets the title by type, wires the share icon, then posts a
 * detail request. Its response fills the title, date, read count, like count and state, the
 * sign-up row visibility and the HTML body rendered in the WebView. The generated binder routes
 * taps on the sign-up button and like row to onViewClicked, and both send a user with no stored id
 * to LoginActivity first. The like request changes the local flag and count only after the server
 * answers code 1, so the screen follows the server's acceptance.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.selnolin.yujianbao.ui.bean.CollectInfoBean;
import com.selnolin.yujianbao.ui.bean.CommonWealDetailBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.utils.ShareUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.Date;

import org.json.JSONObject;

//公益详情
public class CommonwealDetailActivity extends BaseActivity {


    /**
     * These are filled by ButterKnife.bind and must stay package-visible, because the generated
     * binder assigns them directly.
     */
    TextView commonwealDetailTitle;
    TextView commonwealDetailDate;
    TextView commonwealDetailRead;
    WebView commonwealDetailWebview;
    LinearLayout commonwealDetailButtonLl;
    TextView commonwealDetailButton;

    LinearLayout commonwealDetailZanLl;
     ImageView commonwealDetailZanIv;
    TextView commonwealDetailZan;
    /**
     * Decides the branch of the next successful like request: true takes the increment branch. The
     * detail response sets it from is_zan, where 1 gives false.
     */
    private boolean isZan;
    private String userId;
    /**
     * The displayed like count, seeded from the server and then adjusted locally after each
     * successful like request.
     */
    private int zanCount;
    /**
     * Item kind from the COMMON_TYPE extra. "2" selects the service title and allows the sign-up
     * row to show.
     */
    private String commonType;
    private PopupWindow popWindow;
    private String userAppKey, userAppSecret;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_commonweal_detail);
        // Binding must follow setContentView so the views exist before the response handlers write
        // to them.
        ButterKnife.bind(this);
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        // COMMON_TYPE must be present: equals is called on it here and again in the detail
        // response.
        commonType=getIntent().getStringExtra("COMMON_TYPE");
        if (commonType.equals("2")){
            changeTitle("公益服务详情");
        }else {
            changeTitle("公益资讯详情");
        }
        initView();
        initData();
    }

    private void initView() {
        tvRight2.setImageResource(R.mipmap.fenxiang_2x);
        tvRight2.setVisibility(View.VISIBLE);
        // The stored id is re-read on each tap, so a user who logs in later reaches the share
        // window without recreating this activity.
        tvRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                    startActivity(new Intent(context, LoginActivity.class));
                }else {
                    showShareWindow();
                }
            }
        });

    }

    String imgUrl="http://share.example/logo.png";

    /**
     * A new popup is built on every call. Each of the four share entries calls
     * ShareUtils.showShare with platform index 0 to 3 and the same title, userId link, text, image
     * and "3", then dismisses the popup.
     */
    private void showShareWindow() {
        View view = View.inflate(context, R.layout.popup_share_shared, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the width at content
        // height. The true argument makes it focusable.
        popWindow = new PopupWindow(view, -1, -2, true);
        popWindow.setContentView(view);
        popWindow.setAnimationStyle(R.style.popwin_anim_style);//设置动画
        // The window is dimmed to 0.4 while the popup shows. The dismiss listener restores 1, so
        // cancel, a share and back all undo the dim.
        darkenBackgroud(0.4f);
        popWindow.setFocusable(true);
        TextView qqView = (TextView) view.findViewById(R.id.tv_share_qq);
        TextView kongjianView = (TextView) view.findViewById(R.id.tv_share_kongjian);
        TextView wxView = (TextView) view.findViewById(R.id.tv_share_wx);
        TextView pengyouquanView = (TextView) view.findViewById(R.id.tv_share_pengyouquan);
        TextView caleView = (TextView) view.findViewById(R.id.tv_share_cale);
        qqView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.showShare(context, 0, "愈健宝，直接与世界共享", "http://share.example/YuJianBao/tongyong.html?uid="+userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "3");
                popWindow.dismiss();
            }
        });
        kongjianView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.showShare(context, 1, "愈健宝，直接与世界共享", "http://share.example/YuJianBao/tongyong.html?uid="+userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "3");
                popWindow.dismiss();
            }
        });
        wxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.showShare(context, 2, "愈健宝，直接与世界共享", "http://share.example/YuJianBao/tongyong.html?uid="+userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "3");
                popWindow.dismiss();
            }
        });
        pengyouquanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.showShare(context, 3, "愈健宝，直接与世界共享", "http://share.example/YuJianBao/tongyong.html?uid="+userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "3");
                popWindow.dismiss();
            }
        });
        caleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    private void darkenBackgroud(Float bgAlpha) {
        // The attributes are written back through setAttributes, because changing lp alone does
        // not update the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void initData() {
        try {
            // mRequest is reassigned here and in the like and collect requests, so it only refers
            // to the most recent one.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "GongYi_info");
            // Users who are not logged in are sent uid "0" instead of an empty value.
            if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id")))
                mRequest.add("uid", "0");
            else
                mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
            mRequest.add("aid", getIntent().getStringExtra("COMMON_WEAL_ID"));
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<CommonWealDetailBean>(context, true, CommonWealDetailBean.class) {
                @Override
                public void doWork(CommonWealDetailBean commonWealDetailBean, String code) {
                    // Only code "1" updates the screen. Any other code leaves the views as the
                    // layout defines them.
                    if (TextUtils.equals("1", code)) {
                        commonwealDetailTitle.setText(commonWealDetailBean.getData().getA_title());
                        commonwealDetailDate.setText(commonWealDetailBean.getData().getA_date());
                        commonwealDetailRead.setText("阅读"+commonWealDetailBean.getData().getA_looks());
                        zanCount = commonWealDetailBean.getData().getZancount();
                        commonwealDetailZan.setText(zanCount+"");
                        // is_zan 1 shows zanho_x and sets isZan false, the same state a successful
                        // like from true produces, so the next tap takes the other branch.
                        if (commonWealDetailBean.getData().getIs_zan() == 1) {
                            isZan = false;
                            commonwealDetailZanIv.setImageResource(R.mipmap.zanho_x);
                        } else {
                            isZan = true;
                            commonwealDetailZanIv.setImageResource(R.mipmap.zanh_x);
                        }
                        // The sign-up row shows only when isShow is 0 and the type is "2". For
                        // example, isShow 0 with type "1" still hides it.
                        if (commonWealDetailBean.getData().getIsShow()==0&&commonType.equals("2")){
                            commonwealDetailButtonLl.setVisibility(View.VISIBLE);
                        }else {
                            commonwealDetailButtonLl.setVisibility(View.GONE);
                        }
                        if (Build.VERSION.SDK_INT >= 21) {
                            commonwealDetailWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        }
                        // Wraps the server's a_info fragment in a minimal page whose stylesheet
                        // centres content at 90% width and scales images down to fit.
                        String info = "<!doctype html><html>\n" +
                                "<meta charset=\"utf-8\"><style type=\"text/css\">body{padding:0; margin:0;}\n" +
                                ".view_h1{ width:90%%;display:block; overflow:hidden; margin:0 auto; font-size:1.2em; color:#333; padding:1em 0; line-height:1.2em; text-align:center;}\n" +
                                ".view_time{ width:90%; display:block; text-align:center;overflow:hidden; margin:0 auto; font-size:1em; color:#999;}\n" +
                                ".con{width:90%; margin:0 auto; color:#fff; color:#333; padding:0.5em 0; overflow:hidden; display:block; font-size:0.92em; line-height:1.8em;}\n" +
                                ".con h1,h2,h3,h4,h5,h6{ font-size:1em;}\n" +
                                ' ' + ".con img{width: auto; max-width: 100%;height: auto;margin:0 auto;}\n" +
                                "</style>\n" +
                                "<body style=\"" + "padding:0; margin:0; " + "\"><div class=\"con\">" + commonWealDetailBean.getData().getA_info() + "</div></body></html>";

                        commonwealDetailWebview.loadDataWithBaseURL(null, info, "text/html", "utf-8", null);
// 支持js
                        commonwealDetailWebview.getSettings().setJavaScriptEnabled(true);
                        // A default WebChromeClient is attached after JavaScript is enabled on the
                        // same settings.
                        commonwealDetailWebview.setWebChromeClient(new WebChromeClient());
                    }
                }

                @Override
                public void onFinally(JSONObject jo, String s, boolean isSuccess) {
                    super.onFinally(jo,s,isSuccess);
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources when the screen is torn down.
        commonwealDetailWebview.destroy();
    }

    /**
     * Both bound views call this, and the view id picks the branch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commonweal_detail_button:
                if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    Intent intent = new Intent(context, SignUpCommonwealActivity.class);
                    // The same item id this screen was opened with is passed on, so sign-up
                    // targets this item.
                    intent.putExtra("COMMON_WEAL_ID",getIntent().getStringExtra("COMMON_WEAL_ID"));
                    startActivity(intent);
                }
                break;
            case R.id.commonweal_detail_zan_ll:
                if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id")))
                    startActivity(new Intent(context, LoginActivity.class));
                else
                    isZan();
                break;
        }
    }

    //点赞
    private void isZan() {
        // Sends a like toggle for this item with type "0". The flag, icon and count change only
        // when the server answers code 1.
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_Zan");
            mRequest.add("aid", getIntent().getStringExtra("COMMON_WEAL_ID"));
            mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
            mRequest.add("type", "0");
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>(context, true, JSONObject.class) {

                @Override
                public void doWork(JSONObject jo, String code) {
                    if (TextUtils.equals("1", code)) {
                        // Example: with isZan true and zanCount 4, success shows zanho_x and 5 and
                        // sets isZan false. A second success returns to zanh_x and 4 and sets
                        // isZan true.
                        if (isZan) {
                            isZan = false;
                            commonwealDetailZanIv.setImageResource(R.mipmap.zanho_x);
                            zanCount++;
                            commonwealDetailZan.setText(zanCount+"");
                        } else {
                            isZan = true;
                            commonwealDetailZanIv.setImageResource(R.mipmap.zanh_x);
                            // The local count never goes below 0, so an unlike at 0 keeps showing
                            // 0.
                            if (zanCount != 0)
                                zanCount--;
                            commonwealDetailZan.setText(zanCount+"");
                        }
                    }
                }
                @Override
                public void onFinally(JSONObject jo, String s, boolean isSuccess) {
                    super.onFinally(jo,s,isSuccess);
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * For goCollect: isCollect "0" adds a collection, and any other value deletes the collection
     * whose id is isC.
     */
    private int isC;
    private String isCollect;

    private void goCollect() {
        try {
            // Whole seconds. This one value seeds both the DES key and the IV, and is also sent as
            // timestamp.
            long currentTimeMillis = new Date().getTime() / 1000;
            String key = JiaMiUtils.getkey(currentTimeMillis + "", userAppKey);
            // DESIV is a static field of JiaMiUtils, so this assignment affects any later use of
            // it anywhere.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(currentTimeMillis + "", userAppSecret);
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            if (isCollect.equals("0")) {
                mRequest.add("action", "Add_ShouChang");
                mRequest.add("type", "1");
            } else {
                mRequest.add("action", "W_Del_Collect");
                mRequest.add("cid", isC);
            }
            // The user id is DES-encoded with the derived key, and appid and appsecret travel as
            // headers.
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", currentTimeMillis + "");
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<CollectInfoBean>(context, true, CollectInfoBean.class) {
                @Override
                public void doWork(CollectInfoBean collectInfoBean, String code) {
                    if (code.equals("1")) {
                    }
                }
                @Override
                public void onFinally(JSONObject jo, String s, boolean isSuccess) {
                    super.onFinally(jo,s,isSuccess);
                    // The response's msg is shown from onFinally, because doWork takes no action
                    // on any code.
                    toast(jo.optString("msg"));
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
