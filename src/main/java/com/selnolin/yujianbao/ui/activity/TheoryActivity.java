/*
 * Shows one theory category page. It fetches, by the id in the starting Intent, an HTML article
 * and a list of sub-categories, then renders the article in a WebView and the list in a two-column
 * grid. onCreate binds views, reads the stored user values and runs initView before initData,
 * because the response handler refreshes the adapter that initView creates. Tapping a grid cell
 * opens TheoryDetailActivity for that entry. The share button sends a user with no stored id to
 * LoginActivity, and otherwise opens a bottom popup that dims the window until it closes.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.adapter.TheoryTypeAdapter;
import com.selnolin.yujianbao.ui.bean.TheoryBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.utils.ShareUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TheoryActivity extends BaseActivity {

    /**
     * Set by the view binder during ButterKnife.bind, so it is package-private and null until
     * onCreate has called bind.
     */
    RecyclerView theoryRecy;
    private TheoryTypeAdapter theoryTypeAdapter;
    /**
     * Grid rows: filled from the response in doWork and read by position in the item click
     * handler.
     */
    private List<TheoryBean.DataBean.ZtClassBean> tList = new ArrayList<>();
    private String lilunId, aContent;
    WebView theoryWebview;

    private PopupWindow popWindow;
    private String userId, userAppKey, userAppSecret;
    String imgUrl = "http://app.example/logo.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory);
        // Must come before initView, which uses theoryRecy, and before initData, whose callback
        // uses theoryWebview.
        ButterKnife.bind(this);

        // Read once here from preferences; the share path re-reads User_id later, so a login made
        // after this screen opened is seen.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        changeTitle("推广资讯");

        lilunId = getIntent().getStringExtra("LILUN_ID");

        initView();
        initData();
    }

    private void initView() {
        // tvRight2, inherited from BaseActivity, is turned into the visible share button.
        tvRight2.setImageResource(R.mipmap.fenxiang_2x);
        tvRight2.setVisibility(View.VISIBLE);
        tvRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the stored id at click time, not the cached userId, so an empty or
                // missing id routes to login instead of the popup.
                if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    showShareWindow();
                }
            }
        });
        //设置RecyclerView 布局
        GridLayoutManager manager = new GridLayoutManager(context, 2){
            // Reporting no vertical scrolling stops the RecyclerView from scrolling its own rows;
            // the 2 above gives two cells per row.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        theoryRecy.setLayoutManager(manager);
        // The adapter is given tList while it is still empty; rows appear once doWork fills it and
        // onFinally calls notifyDataSetChanged.
        theoryTypeAdapter = new TheoryTypeAdapter(context, R.layout.theory_type_item, tList);
        theoryRecy.setAdapter(theoryTypeAdapter);
        theoryTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(context, TheoryDetailActivity.class);
                // Concatenating with an empty string turns class_id into its String form, since
                // TheoryDetailActivity reads THEORY_ID with getStringExtra; the name becomes that
                // screen's title.
                intent.putExtra("THEORY_ID", "" + tList.get(position).getClass_id());
                intent.putExtra("THEORY_NAME", tList.get(position).getClass_name());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void showShareWindow() {
        // Re-read so the uid in the share link matches the current login.
        userId = PreferencesUtils.getString(context, "User_id");
        View windwos = View.inflate(context, R.layout.popup_share_shared, null);
        popWindow = new PopupWindow(windwos, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(windwos);
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Window alpha drops to 0.4 before showing, and the dismiss listener set below restores
        // 1.0, so every close, share or cancel, brightens the screen again.
        darkenBackgroud(0.4f);
        popWindow.setFocusable(true);
        TextView tv_share_qq = (TextView) windwos.findViewById(R.id.tv_share_qq);
        TextView tv_share_kongjian = (TextView) windwos.findViewById(R.id.tv_share_kongjian);
        TextView tv_share_wx = (TextView) windwos.findViewById(R.id.tv_share_wx);
        TextView tv_share_pengyouquan = (TextView) windwos.findViewById(R.id.tv_share_pengyouquan);
        TextView tv_share_cale = (TextView) windwos.findViewById(R.id.tv_share_cale);
        tv_share_qq.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Every share button passes the same title, uid link, text and image, differing
                // only in the index 0 to 3, then closes the popup.
                ShareUtils.showShare(context, 0, "愈健宝，直接与世界共享", "http://app.example/YuJianBao/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "0");
                popWindow.dismiss();
            }
        });
        tv_share_kongjian.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareUtils.showShare(context, 1, "愈健宝，直接与世界共享", "http://app.example/YuJianBao/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "0");
                popWindow.dismiss();
            }
        });
        tv_share_wx.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareUtils.showShare(context, 2, "愈健宝，直接与世界共享", "http://app.example/YuJianBao/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "0");
                popWindow.dismiss();
            }
        });
        tv_share_pengyouquan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareUtils.showShare(context, 3, "愈健宝，直接与世界共享", "http://app.example/YuJianBao/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "0");
                popWindow.dismiss();
            }
        });
        tv_share_cale.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        // Anchored to the bottom of the window with no offset; the listener attached next still
        // catches every later dismiss.
        popWindow.showAtLocation(windwos, Gravity.BOTTOM, 0, 0);
        //popWindow消失的时候屏幕恢复透明
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1.0f);
            }
        });
    }

    //设置popWindow弹出时屏幕是否透明
    private void darkenBackgroud(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha applies to the whole activity window; the popup is a separate window, so it stays
        // fully visible.
        lp.alpha = bgcolor;//0.0-1.0;
        // FLAG_DIM_BEHIND is added on both calls and left set; only alpha differs between the
        // darkened and restored states.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void initData() {

        try {
            // mRequest is inherited from BaseActivity and is sent as a POST to HttpIP.IP.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_LiLun");
            mRequest.add("Ll_id", getIntent().getStringExtra("LILUN_ID"));

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<TheoryBean>(context, true, TheoryBean.class) {
                @Override
                public void doWork(TheoryBean theoryBean, String response) {
                    // Appends the sub-categories to tList; initData runs once from onCreate, so
                    // the list starts empty here.
                    tList.addAll(theoryBean.getData().getZt_class());
                    aContent = theoryBean.getData().getA_content();
                    String lInfo = theoryBean.getData().getL_info();

                    // setMixedContentMode exists only from API 21, so older devices skip it.
                    if(Build.VERSION.SDK_INT>=21){
                        theoryWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }
                    // Wraps l_info in div.con. The style keeps the text at 90% width and centered,
                    // and caps image width at 100% so wide pictures scale down to fit.
                    String html = "<!doctype html>" + "<html>\n" +
                            "<meta charset=\"utf-8\">" + "<style type=\"text/css\">body{padding:0; margin:0;}\n" +
                            ".view_h1{ width:90%%;display:block; overflow:hidden; margin:0 auto; font-size:1.2em; color:#333; padding:1em 0; line-height:1.2em; text-align:center;}\n" +
                            ".view_time{ width:90%; display:block; text-align:center;overflow:hidden; margin:0 auto; font-size:1em; color:#999;}\n" +
                            ".con{width:90%; margin:0 auto; color:#fff; color:#333; padding:0.5em 0; overflow:hidden; display:block; font-size:0.92em; line-height:1.8em;}\n" +
                            ".con h1,h2,h3,h4,h5,h6{ font-size:1em;}\n" +
                            " .con img{width: auto; max-width: 100%;height: auto;margin:0 auto;}\n" +
                            "</style>\n" + "<body style=\"padding:0; margin:0; \">" +
                            "<div class=\"con\">" +  lInfo + "</div>" +
                            "</body>" + "</html>";

                    theoryWebview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    theoryWebview.getSettings().setJavaScriptEnabled(true);
                    theoryWebview.setWebChromeClient(new WebChromeClient());
                }

                @Override
                public void onFinally(JSONObject jsonObject, String lastData, boolean isSuccess) {
                    super.onFinally(jsonObject, lastData, isSuccess);
                    // Redraws the grid from tList; this override does so whatever isSuccess holds.
                    theoryTypeAdapter.notifyDataSetChanged();
                }
            }, true);

        }catch (Exception e){

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy; theoryWebview must not be used after this.
        theoryWebview.destroy();
    }
}
