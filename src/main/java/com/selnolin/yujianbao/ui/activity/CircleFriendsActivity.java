/*
 * Shows friend-circle posts sorted into classes, one tab per class, with paging, pull-to-refresh
 * and an empty-state panel. initData first fetches the class list, builds the tabs and loads page
 * 1 of the first class. Switching tabs, refreshing and returning to the screen also load page 1,
 * while load-more loads the next page. All these paths go through initDataList and share jindex,
 * listGen and fList: loading page 1 clears the list and bumps listGen so that late answers for an
 * earlier list are dropped. Tapping a post opens its detail screen, and 发布 opens the publish
 * screen.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.adapter.CircleFriendAdapter;
import com.selnolin.yujianbao.ui.bean.CircleFriendListBean;
import com.selnolin.yujianbao.ui.bean.TitleTypeBean;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CircleFriendsActivity extends BaseActivity {
    @BindView(R.id.circle_friend_tab_layout)
    XTabLayout circleFriendTabLayout;
    @BindView(R.id.circle_friend_recy)
    RecyclerView circleFriendRecy;
    @BindView(R.id.circle_friend_refresh_layout)
    TwinklingRefreshLayout circleFriendRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout llWushuju;

    private boolean isRefresh = false;
    private boolean isLoadmore = false;
    /**
     * Last page requested for the current class; 0 means the next initDataList call asks for page
     * 1.
     */
    private int jindex = 0;
    /**
     * Incremented whenever the list is cleared for page 1. Responses to requests sent before that
     * are ignored.
     */
    private int listGen = 0;
    /**
     * Backing list of circleFriendAdapter; only initDataList and its callbacks clear it or append
     * to it.
     */
    private List<CircleFriendListBean.DataBean> fList = new ArrayList<>();
    private CircleFriendAdapter circleFriendAdapter;
    /**
     * The class whose posts are listed, set first from the first class and then from the selected
     * tab.
     */
    private int classId;
    private List<TitleTypeBean.DataBean.ArtileClassBean> artileClassBeen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_friends);
        ButterKnife.bind(this);
        changeTitle("朋友圈");

        initView();
        initData();
    }

    @Override
    protected void onRestart() {
        // Runs when the screen comes back after being stopped, such as from the publish or detail
        // screens it opens, so the current class is reloaded from page 1.
        super.onRestart();
        jindex = 0;
        initDataList();
    }

    private void initData() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_class");
            mRequest.add("type", "2");
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<TitleTypeBean>(context, true, TitleTypeBean.class) {
                @Override
                public void doWork(TitleTypeBean responseBean, String msg) {
                    if (TextUtils.equals("1", msg)) {
                        // Tabs and the first load start only when at least one class comes back;
                        // otherwise the post list is never requested.
                        artileClassBeen = responseBean.getData().getArtile_class();
                        if (artileClassBeen.size() > 0) {
                            initTabLayout();
                            classId = artileClassBeen.get(0).getClass_id();
                            // Reset so initDataList fetches page 1 and clears whatever list was
                            // shown.
                            jindex = 0;
                            initDataList();
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String info, boolean isSuccess) {
                    super.onFinally(jsonObject, info, isSuccess);
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTabLayout() {
        circleFriendTabLayout.removeAllTabs();
        // Up to four tabs share the width, and five or more make the bar scroll; for example, 3
        // classes give a fixed bar and 6 a scrolling one.
        circleFriendTabLayout.setxTabDisplayNum(4);
        circleFriendTabLayout.setTabMode(artileClassBeen.size() > 4 ? XTabLayout.MODE_SCROLLABLE : XTabLayout.MODE_FIXED);

        for (int i = 0; i < artileClassBeen.size(); i++) {
            // Tab position i matches index i of artileClassBeen, which the listener relies on to
            // find classId.
            circleFriendTabLayout.addTab(circleFriendTabLayout.newTab().setText(artileClassBeen.get(i).getClass_name()), i);
        }

        circleFriendTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Picks the class by tab position, then reloads from page 1.
                classId = artileClassBeen.get(tab.getPosition()).getClass_id();
                jindex = 0;
                initDataList();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    private void initDataList() {
        jindex++;
        // Page 1 starts a new list: stale rows vanish at once and listGen moves on. For example,
        // tab A's page 1 goes out with gen 1. Switching to tab B makes gen 2, so A's answer,
        // arriving later, fails the gen check and its rows never mix into B's.
        if (jindex == 1) {
            listGen++;
            fList.clear();
            circleFriendAdapter.notifyDataSetChanged();
        }
        final int page = jindex;
        // Captured along with page so each callback can tell whether its list is still the current
        // one.
        final int gen = listGen;

        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Friends_Q");
            mRequest.add("type", classId);
            mRequest.add("index", jindex);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<CircleFriendListBean>(context, true, CircleFriendListBean.class) {
                @Override
                public void doWork(CircleFriendListBean responseBean, String msg) {
                    // Answers for a list that has since been cleared are dropped before they touch
                    // fList.
                    if (gen != listGen) {
                        return;
                    }
                    if (TextUtils.equals("1", msg)) {
                        fList.addAll(responseBean.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String info, boolean isSuccess) {
                    super.onFinally(jsonObject, info, isSuccess);
                    if (gen != listGen) {
                        return;
                    }
                    // A page that did not load is requested again next time.
                    if (!TextUtils.equals("1", info) && page == jindex) {
                        jindex--;
                    }
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    if (isLoadmore) {
                        isLoadmore = false;
                    }
                    // An empty list swaps the refresh layout for the ll_null panel, and any rows
                    // swap them back.
                    if (fList.size() < 1) {
                        llWushuju.setVisibility(View.VISIBLE);
                        circleFriendRefreshLayout.setVisibility(View.GONE);
                    } else {
                        llWushuju.setVisibility(View.GONE);
                        circleFriendRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    circleFriendAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        tvRight1.setText("发布");
        tvRight1.setVisibility(View.VISIBLE);
        tvRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PublishActivity.class);
                startActivity(intent);
            }
        });

        final SinaRefreshView sinaRefreshView = new SinaRefreshView(context);
        sinaRefreshView.setArrowResource(R.drawable.iconfont_downgrey);
        sinaRefreshView.setTextColor(0xff745d5c);
        circleFriendRefreshLayout.setHeaderView(sinaRefreshView);


        final LoadingView loadingView = new LoadingView(context);
        circleFriendRefreshLayout.setBottomView(loadingView);
        circleFriendRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Reset so initDataList clears the list and loads page 1.
                jindex = 0;
                initDataList();
                circleFriendRefreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadmore = false;
                // Fetches page jindex + 1 and appends it on success.
                initDataList();
                circleFriendRefreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        circleFriendRecy.setLayoutManager(manager);
        circleFriendAdapter = new CircleFriendAdapter(context, R.layout.circle_friend_item, fList);
        circleFriendRecy.setAdapter(circleFriendAdapter);
        circleFriendAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(context, CircleFriendsDetailActivity.class);
                // The detail screen gets the post id as a string under the CIRCLE_ID extra.
                intent.putExtra("CIRCLE_ID", fList.get(position).getA_id() + "");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
