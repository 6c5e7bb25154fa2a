/*
 * Shows one special topic: a header filled from the topic details, a row of tabs for the article
 * classes, and a paged article list with pull-to-refresh and load-more. onCreate reads the topic
 * from the intent; initView then builds the header, list and refresh layout, and initData fetches
 * the details. When that succeeds, initData builds the tabs and asks initArticleItem for page 1 of
 * the first class. jindex and classId hold the current page and class and are shared by the tab,
 * refresh and load-more handlers. Article requests fill mList in place, and it is shown through
 * headerAndFooterWrapper with the header above the articles.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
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
import com.selnolin.yujianbao.ui.adapter.HomeHotArticleAdapter;
import com.selnolin.yujianbao.ui.bean.ArticleItemBean;
import com.selnolin.yujianbao.ui.bean.HomeBean;
import com.selnolin.yujianbao.ui.bean.SpecialTypeBean;
import com.selnolin.yujianbao.ui.view.CircleImageView;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/* 专题
 */
public class SpecialTypeActivity extends BaseActivity {

    /**
     * These two are package-private because the generated binder assigns them during
     * ButterKnife.bind.
     */
    RecyclerView specialContentRecy;
    TwinklingRefreshLayout specialRefreshLayout;
    private CircleImageView specialDoctorPic;
    private TextView specialDoctorName;
    private TextView specialDoctorGengduo;
    private TextView specialDoctorType;
    private TextView specialDoctorFrom;
    private TextView specialDoctorDesc;
    private XTabLayout specialTabLayout;
    private LinearLayout specialZhiliaoLilun;
    private LinearLayout specialChanpinGoumai;

    /**
     * jindex is the last page requested for classId, and 0 means no page yet. classId is the
     * article class whose pages are being loaded.
     */
    private int jindex = 0, classId;
    /**
     * The same list instance is handed to mAdapter, so requests change it in place and then notify
     * the wrapper.
     */
    private List<ArticleItemBean.DataBean.ArtileBean> mList = new ArrayList<>();
    private SpecialTypeBean.DataBean dateBean;
    private HomeBean.DataBean.ZhuanTiBean specialBean;
    private boolean isRefresh = false, isLoadmore = false;
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private HomeHotArticleAdapter mAdapter;
    private List<SpecialTypeBean.DataBean.ArtileClassBean> artileClassBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_special);

        ButterKnife.bind(this);

        // The special_bean extra is required, and its zt_id goes into every request this screen
        // sends.
        specialBean = (HomeBean.DataBean.ZhuanTiBean) getIntent().getSerializableExtra("special_bean");
        changeTitle(specialBean.getZt_title());

        initView();
        initData();
    }

    private void initData() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_ZhuanTi");
            mRequest.add("zt_id", specialBean.getZt_id());
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<SpecialTypeBean>(context, true, SpecialTypeBean.class) {
                @Override
                public void doWork(SpecialTypeBean specialTypeBean, String code) {
                    // Only code "1" updates the header. Any other reply leaves the previous
                    // contents and tabs in place.
                    if (TextUtils.equals("1", code)) {
                        dateBean = specialTypeBean.getData();
                        Glide.with(context).load(specialTypeBean.getData().getZj_logo()).centerCrop().error(R.mipmap.zixun_2x).into(specialDoctorPic);
                        specialDoctorName.setText(specialTypeBean.getData().getZj_name());
                        specialDoctorType.setText(specialTypeBean.getData().getZj_KeShi() + " " + specialTypeBean.getData().getZj_ZhiCheng());
                        specialDoctorFrom.setText(specialTypeBean.getData().getZj_hospital());
                        specialDoctorDesc.setText(specialTypeBean.getData().getTui_Reson());

                        artileClassBean = specialTypeBean.getData().getArtile_class();
                        // With no classes, no tabs are built and no article request is sent, so
                        // jindex stays 0 and the onFinally below closes the refresh.
                        if (artileClassBean.size() > 0) {

                            initTabLayout();

                            // The first class is selected, and jindex is reset so that
                            // initArticleItem asks for page 1, which clears the old articles.
                            classId = artileClassBean.get(0).getClass_id();
                            jindex = 0;
                            initArticleItem();
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject jo, String code, boolean isSuccess) {
                    super.onFinally(jo, code, isSuccess);
                    // No article request followed, so the refresh indicator is closed here.
                    if (isRefresh && jindex == 0) {
                        isRefresh = false;
                        specialRefreshLayout.finishRefreshing();
                    }
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initArticleItem() {
        // Advanced before sending: from 0 the request carries index 1, from 2 it carries 3. A
        // failed page is rolled back in onFinally.
        jindex++;
        // The page and class are captured so that the async callbacks can compare them with the
        // state when the reply arrives.
        final int page = jindex;
        final int pageClassId = classId;

        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "ZhuanTi_Artile");
            mRequest.add("classId", classId);
            mRequest.add("zt_id", specialBean.getZt_id());
            mRequest.add("index", jindex);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<ArticleItemBean>(context, true, ArticleItemBean.class) {
                @Override
                public void doWork(ArticleItemBean articleItemBean, String code) {
                    // A reply for a class the user has since left by switching tabs is dropped.
                    // Page 1 replaces the list rather than appending, so a refresh or tab switch
                    // starts from scratch.
                    if (TextUtils.equals("1", code) && pageClassId == classId) {
                        if (page == 1) {
                            mList.clear();
                        }
                        mList.addAll(articleItemBean.getData().getArtile());
                    }
                }

                @Override
                public void onFinally(JSONObject jo, String code, boolean isSuccess) {
                    super.onFinally(jo, code, isSuccess);
                    // The page counter is rolled back only if nothing newer was requested. For
                    // example, if page 3 fails while jindex is still 3, it goes back to 2 and the
                    // next load-more asks for 3 again.
                    if (!TextUtils.equals("1", code) && pageClassId == classId && jindex == page) {
                        jindex--;
                    }
                    // The refresh and load-more indicators are closed here, and each only for
                    // the gesture that raised its flag.
                    if (isRefresh) {
                        isRefresh = false;
                        specialRefreshLayout.finishRefreshing();
                    }

                    if (isLoadmore) {
                        isLoadmore = false;
                        specialRefreshLayout.finishLoadmore();
                    }

                    // The wrapper is notified rather than mAdapter because the wrapper is the
                    // RecyclerView's adapter. This also runs after a failure, so the indicators
                    // and list stay in step.
                    headerAndFooterWrapper.notifyDataSetChanged();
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

    private void initView() {
        // The header is inflated without a parent; it is later added to the wrapper, which shows
        // it at adapter position 0.
        View topView = View.inflate(context, R.layout.type_special_header, null);
        specialDoctorPic = (CircleImageView) topView.findViewById(R.id.special_doctor_pic);
        specialDoctorName = (TextView) topView.findViewById(R.id.special_doctor_name);
        specialDoctorGengduo = (TextView) topView.findViewById(R.id.special_doctor_gengduo);
        specialDoctorGengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SpecialDetailActivity.class);
                // This passes whatever dateBean the last successful initData stored.
                intent.putExtra("special_bean", dateBean);
                startActivity(intent);
            }
        });
        specialDoctorType = (TextView) topView.findViewById(R.id.special_doctor_type);
        specialDoctorFrom = (TextView) topView.findViewById(R.id.special_doctor_from);
        specialDoctorDesc = (TextView) topView.findViewById(R.id.special_doctor_desc);
        specialZhiliaoLilun = (LinearLayout) topView.findViewById(R.id.special_zhiliao_lilun);
        specialZhiliaoLilun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TheoryDetailActivity.class);
                // The topic id is passed as a String, built by concatenating it with an empty
                // string.
                intent.putExtra("THEORY_ID", "" + specialBean.getZt_id());
                intent.putExtra("THEORY_NAME", specialBean.getZt_title());
                startActivity(intent);
            }
        });
        specialChanpinGoumai = (LinearLayout) topView.findViewById(R.id.special_chanpin_goumai);
        specialChanpinGoumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchProductListActivity.class);
                intent.putExtra("KEY_WORD", "");
                startActivity(intent);
            }
        });
        specialTabLayout = (XTabLayout) topView.findViewById(R.id.special_tab_layout);

        SinaRefreshView RefreshView = new SinaRefreshView(context);
        RefreshView.setArrowResource(R.drawable.iconfont_downgrey);
        RefreshView.setTextColor(0xff745d5c);
        specialRefreshLayout.setHeaderView(RefreshView);
        LoadingView footerView = new LoadingView(context);
        specialRefreshLayout.setBottomView(footerView);
        specialRefreshLayout.setEnableLoadmore(true);

        specialRefreshLayout.setEnableLoadmore(true);
        specialRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // jindex is reset before initData so that its onFinally can tell whether a page
                // request followed. A refresh reloads the header, tabs and first page together.
                jindex = 0;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadmore = true;
                // Load-more asks for page jindex + 1 of the current classId and appends it.
                initArticleItem();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        specialContentRecy.setLayoutManager(layoutManager);
        mAdapter = new HomeHotArticleAdapter(context, R.layout.home_hot_article_item, mList);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        headerAndFooterWrapper.addHeaderView(topView);
        specialContentRecy.setAdapter(headerAndFooterWrapper);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(context, ArticleDetailActivity.class);
                // The wrapper's header takes position 0, so position 1 maps to mList index 0.
                intent.putExtra("ARTICLE_ID", "" + mList.get(position - 1).getA_id());
                intent.putExtra("ARTICLE_TYPE", "1");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                return false;
            }
        });
    }

    public void initTabLayout() {
        // The old tabs are removed first so that a pull-to-refresh does not add the classes a
        // second time.
        specialTabLayout.removeAllTabs();
        specialTabLayout.setxTabDisplayNum(4);
        // More than four classes gives a scrollable strip: five classes scroll, while four stay
        // fixed.
        specialTabLayout.setTabMode(artileClassBean.size() > 4 ? XTabLayout.MODE_SCROLLABLE : XTabLayout.MODE_FIXED);

        for (int i = 0; i < artileClassBean.size(); i++) {
            specialTabLayout.addTab(specialTabLayout.newTab().setText(artileClassBean.get(i).getClass_name()), i);
        }

        specialTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tabs were added in list order at index i, so the tab position indexes
                // artileClassBean directly.
                classId = artileClassBean.get(tab.getPosition()).getClass_id();
                // The list is cleared at once so the old class's articles disappear, and jindex 0
                // makes the next request page 1.
                mList.clear();
                jindex = 0;
                initArticleItem();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }
}
