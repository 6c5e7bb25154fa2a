/*
 * Shows the replies under one reply, with that reply's author, date, text and avatar above a
 * pull-to-refresh list. The post id comes from the intent extra TIEZI_ID and the user id from
 * preferences. jindex is the page number: initData raises it before each request, empties the
 * shared list when it reaches 1, and onFinally lowers it again if the status is not "1", so a
 * failed page is asked for again next time. Pulling to refresh sets jindex to 0, which restarts
 * from page 1, and loading more asks for the next page.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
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
import com.selnolin.yujianbao.ui.adapter.RelpyTieziSecoundAdapter;
import com.selnolin.yujianbao.ui.bean.RelpySecoundListBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.view.CircleImageView;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 回复帖子二楼
 */
public class RelpyCircleSecoundActivity extends BaseActivity {

    @BindView(R.id.rec_relpy)
    RecyclerView recRelpy;
    @BindView(R.id.relpy_refresh_layout)
    TwinklingRefreshLayout relpyRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout llWushuju;
    @BindView(R.id.relpy_detail_p_logo)
    CircleImageView relpyDetailPLogo;
    @BindView(R.id.relpy_detail_p_name)
    TextView relpyDetailPName;
    @BindView(R.id.relpy_detail_p_date)
    TextView relpyDetailPDate;
    @BindView(R.id.relpy_content)
    TextView relpyContent;


    /**
     * Page last requested; 0 means nothing loaded yet, so the next initData asks for page 1.
     */
    private int jindex = 0;
    private String userId;
    /**
     * Set when a refresh or load starts and cleared in onFinally.
     */
    private boolean isRefresh, isLoadMore;
    private RelpyTieziSecoundAdapter tieziSecoundAdapter;
    /**
     * Shared with the adapter, which reads this list directly; changes to it need
     * notifyDataSetChanged to show.
     */
    private List<RelpySecoundListBean.DataBean.PinglunBean> rList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relpy_tiezi_secound);
        ButterKnife.bind(this);
        changeTitle("全部回复");
        // Sent as uid with every page request.
        userId = PreferencesUtils.getString(context, "User_id");

        initView();
        initData();
    }

    private void initView() {
        // Configures the pull-down header's arrow icon and text color before it is attached to the
        // layout.
        SinaRefreshView refreshHeader = new SinaRefreshView(context);
        refreshHeader.setArrowResource(R.drawable.iconfont_downgrey);
        refreshHeader.setTextColor(0xff745d5c);
        relpyRefreshLayout.setHeaderView(refreshHeader);

        LoadingView loadingView = new LoadingView(context);
        relpyRefreshLayout.setBottomView(loadingView);
        relpyRefreshLayout.setEnableOverScroll(false);
        // The refresh layout tracks the RecyclerView's scroll position to decide when a pull may
        // start.
        relpyRefreshLayout.setTargetView(recRelpy);

        relpyRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 0 makes initData raise it to 1, which clears the list and reloads
                // from the first page.
                isRefresh = true;
                jindex = 0;
                initData();
                // Called right after the request is queued, so the header closes before the reply
                // arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadMore = true;
                initData();
                refreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recRelpy.setLayoutManager(layoutManager);
        tieziSecoundAdapter = new RelpyTieziSecoundAdapter(context, R.layout.communication_detail_comm_plist_item, rList);
        recRelpy.setAdapter(tieziSecoundAdapter);
    }

    //获取网络请求
    private void initData() {
        try {
            // First call: 0 becomes 1, the list is cleared and page 1 requested; a later load more
            // turns 1 into 2 and appends.
            jindex++;
            if (jindex == 1) {
                rList.clear();
                tieziSecoundAdapter.notifyDataSetChanged();
            }

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Zi_Friends_Comment");
            mRequest.add("id", getIntent().getStringExtra("TIEZI_ID"));
            mRequest.add("uid", userId);
            // The index sent is the page number after the increment above.
            mRequest.add("index", jindex);

            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<RelpySecoundListBean>(this, true, RelpySecoundListBean.class) {
                        @Override
                        public void doWork(RelpySecoundListBean relpySecoundListBean, String s) {
                            if (s.equals("1")) {
                                // Each successful page is appended; the header views are rewritten
                                // with the same reply data on every page.
                                rList.addAll(relpySecoundListBean.getData().getPinglun());

                                //回复界面内容
                                relpyDetailPName.setText(relpySecoundListBean.getData().getUname());
                                relpyDetailPDate.setText(relpySecoundListBean.getData().getDate());
                                relpyContent.setText(relpySecoundListBean.getData().getPlinfo());

                                Glide.with(context).load(relpySecoundListBean.getData().getUlogo()).centerCrop()
                                        .error(R.mipmap.pic_2x).into(relpyDetailPLogo);
                            }
                        }

                        @Override
                        public void onFinally(JSONObject jo, String s, boolean isSuccess) {
                            // Undoes the increment on failure; e.g. if page 2 fails jindex goes
                            // back to 1, so the next load more asks for page 2 again.
                            if (!s.equals("1")) {
                                jindex--;
                            }
                            // With no rows, the empty-state layout replaces the list, and the list
                            // shows again once rows exist.
                            if (rList.size() < 1) {
                                llWushuju.setVisibility(View.VISIBLE);
                                relpyRefreshLayout.setVisibility(View.GONE);
                            } else {
                                llWushuju.setVisibility(View.GONE);
                                relpyRefreshLayout.setVisibility(View.VISIBLE);
                            }

                            if (isRefresh) {
                                isRefresh = false;
                            }
                            if (isLoadMore) {
                                isLoadMore = false;
                            }

                            // Refreshes the adapter once per reply, whether or not rows were
                            // added.
                            tieziSecoundAdapter.notifyDataSetChanged();
                        }
                    }, false
            );
        } catch (Exception e) {

        }
    }
}
