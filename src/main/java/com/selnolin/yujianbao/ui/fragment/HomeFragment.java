/*
 * Home screen fragment showing one scrolling article list whose header holds a banner, a notice
 * ticker, a topic row, a flash-sale grid, a doctor grid and article category tabs. initView
 * inflates the layouts and hands each adapter one of the field lists; those lists are later
 * cleared and refilled in place, never reassigned, so the adapters see the new data. initData
 * requests the home data, refills the header lists, rebuilds the tabs and calls initArticleItem
 * for the first category. initArticleItem fetches one page of articles for classId, tracking the
 * page in jindex; pull-to-refresh reruns initData and load-more asks for the next page.
 */
package com.selnolin.yujianbao.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.selnolin.yujianbao.ui.BaseAppcation;
import com.selnolin.yujianbao.ui.BaseFragment;
import com.selnolin.yujianbao.ui.activity.ArticleDetailActivity;
import com.selnolin.yujianbao.ui.activity.CouponsTakeListActivity;
import com.selnolin.yujianbao.ui.activity.DiscountProductActivity;
import com.selnolin.yujianbao.ui.activity.DiscountProductDetailActivity;
import com.selnolin.yujianbao.ui.activity.DoctorDetailActivity;
import com.selnolin.yujianbao.ui.activity.DoctorTypeListActivity;
import com.selnolin.yujianbao.ui.activity.LoginActivity;
import com.selnolin.yujianbao.ui.activity.MallMessageActivity;
import com.selnolin.yujianbao.ui.activity.MallMessageDetailActivity;
import com.selnolin.yujianbao.ui.activity.ProductDetailActivity;
import com.selnolin.yujianbao.ui.activity.SearchTypeActivity;
import com.selnolin.yujianbao.ui.activity.SpecialTypeActivity;
import com.selnolin.yujianbao.ui.activity.TheoryActivity;
import com.selnolin.yujianbao.ui.adapter.HomeDoctorAdapter;
import com.selnolin.yujianbao.ui.adapter.HomeHotArticleAdapter;
import com.selnolin.yujianbao.ui.adapter.HomeQiangGouAdapter;
import com.selnolin.yujianbao.ui.adapter.HomeTypeAdapter;
import com.selnolin.yujianbao.ui.bean.ArticleItemBean;
import com.selnolin.yujianbao.ui.bean.DoctorTypeListBean;
import com.selnolin.yujianbao.ui.bean.HomeBean;
import com.selnolin.yujianbao.ui.bean.TabTypeNameBean;
import com.selnolin.yujianbao.ui.utils.DisplayUtil;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.view.ImageCycleView;
import com.selnolin.yujianbao.ui.view.NoticeView;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.home_message)
    ImageView homeMessage;
    @BindView(R.id.message_number)
    TextView messageNumber;
    @BindView(R.id.lay_xiaoxi)
    LinearLayout layXiaoxi;

    ImageCycleView bannerView;
    NoticeView homeAutoText;
    RecyclerView homeTypeRecy;
    RecyclerView homeQianggouRecy;
    TextView homeLingQuan;
    TextView homeFragmentAll2;
    TextView homeFragmentAll1; //首页优惠 全部
    RecyclerView homeDoctorRecy;
    @BindView(R.id.home_pro_recy)
    RecyclerView homeProRecy;
    ImageView homeZhiliaoLilun;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    /**
     * Each list is given to an adapter in initView, so updates must use clear and addAll on the
     * same object.
     */
    private List<HomeBean.DataBean.NewsBean> textList = new ArrayList<>();
    private List<HomeBean.DataBean.ZhuanTiBean> ztList = new ArrayList<>();
    private List<HomeBean.DataBean.QiangBean> qiangList = new ArrayList<>();
    private List<HomeBean.DataBean.MingYiTangBean> hPdata = new ArrayList<>();
    private List<ArticleItemBean.DataBean.ArtileBean> aList = new ArrayList<>();
    private HomeBean.DataBean hData;
    /**
     * Set by the refresh listener and reset to false in both request callbacks.
     */
    private boolean isRefresh = false; //是否是刷新
    private boolean isLoadMore = false; //是否是加载更多
    /**
     * Page number of the last article request: incremented before each request, rolled back on
     * failure; 0 means the next request asks for page 1 and replaces aList.
     */
    private int jindex = 0;
    private List<TabTypeNameBean> typeBeanList = new ArrayList<>();
    private HomeTypeAdapter homeTypeAdapter;
    private HomeQiangGouAdapter qiangGouAdapter;
    private HomeDoctorAdapter doctorAdapter;
    private HomeHotArticleAdapter hotProAdapter;
    /**
     * Sent as a string extra to TheoryActivity; 0 until home data arrives.
     */
    private int llId; //理论id
    private int yhqCount;
    XTabLayout homeTabLayout;
    /**
     * Article categories from the home response; tab i in homeTabLayout stands for element i.
     */
    private List<HomeBean.DataBean.ArtileClassBean> artileClassBeen;
    /**
     * Category sent with each article request; set to the first category after home data loads and
     * on every tab selection.
     */
    private int classId; //分类id
    /**
     * Wraps the article adapter so the header layout scrolls as the first row of homeProRecy; it
     * must be notified too, since it is the adapter the list actually holds.
     */
    private HeaderAndFooterWrapper headerAndFooterWrapper; //添加头部的包装类

    Unbinder unbinder;

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_home_1, null);
        // Must run before refreshLayout and homeProRecy are used below; the Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // The header layout is not part of the bound root, so its views are found here and the
        // whole layout is later added as the list header.
        View headerView1 = View.inflate(mContext, R.layout.fragment_home_header, null);
        bannerView = (ImageCycleView) headerView1.findViewById(R.id.banner_view);
        homeAutoText = (NoticeView) headerView1.findViewById(R.id.home_auto_text);
        homeTypeRecy = (RecyclerView) headerView1.findViewById(R.id.home_type_recy);
        homeLingQuan = (TextView) headerView1.findViewById(R.id.home_ling_quan);
        homeFragmentAll1 = (TextView) headerView1.findViewById(R.id.home_fragment_all_1);
        homeFragmentAll2 = (TextView) headerView1.findViewById(R.id.home_fragment_all_2);
        homeZhiliaoLilun = (ImageView) headerView1.findViewById(R.id.home_zhiliao_lilun);
        homeQianggouRecy = (RecyclerView) headerView1.findViewById(R.id.home_qianggou_recy);
        homeDoctorRecy = (RecyclerView) headerView1.findViewById(R.id.home_doctor_recy);
        homeTabLayout = (XTabLayout) headerView1.findViewById(R.id.home_tab_layout);
        // The nested lists, ticker and tabs are made non-focusable so they do not take focus
        // inside the outer list.
        homeTypeRecy.setFocusable(false);
        homeQianggouRecy.setFocusable(false);
        homeDoctorRecy.setFocusable(false);
        homeAutoText.setFocusable(false);
        homeTabLayout.setFocusable(false);

        homeLingQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CouponsTakeListActivity.class);
                startActivity(intent);
            }
        });
        homeFragmentAll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, DiscountProductActivity.class));
            }
        });
        homeFragmentAll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, DoctorTypeListActivity.class));
            }
        });
        homeZhiliaoLilun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TheoryActivity.class);
                // llId is sent as a string, e.g. 12 becomes "12".
                intent.putExtra("LILUN_ID", "" + llId);
                startActivity(intent);
            }
        });
        //刷新
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headerView);
        LoadingView footerView = new LoadingView(mContext);
        refreshLayout.setBottomView(footerView);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh resets the page counter and reloads everything; initData in turn
                // requests article page 1 when categories exist.
                isRefresh = true;
                jindex = 0;
                initData();
                // finishRefreshing runs right after the request is queued, not in the response
                // callback.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Reuses the current classId; initArticleItem advances jindex, e.g. from 1 to 2.
                isLoadMore = true;
                initArticleItem();
                refreshLayout.finishLoadmore();
            }
        });


        // Horizontal row whose vertical scrolling is turned off, so the outer list handles
        // vertical drags.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeTypeRecy.setLayoutManager(layoutManager);
        homeTypeAdapter = new HomeTypeAdapter(mContext, R.layout.home_type_item, ztList);
        homeTypeRecy.setAdapter(homeTypeAdapter);
        homeTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // The first topic item switches the main activity to tab 2 instead of opening a
                // topic screen; other items pass their bean, which must be Serializable for the
                // cast to succeed.
                if (position == 0) {
                    BaseAppcation.mainActivity.setTabSelection(2);
                } else {
                    Intent intent = new Intent(mContext, SpecialTypeActivity.class);
                    intent.putExtra("special_bean", (Serializable) ztList.get(position));
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        // Two-column grid with vertical scrolling disabled so it lays out fully inside the header.
        GridLayoutManager layoutManager1 = new GridLayoutManager(mContext, 2) {
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        homeQianggouRecy.setLayoutManager(layoutManager1);
        qiangGouAdapter = new HomeQiangGouAdapter(mContext, R.layout.home_qianggou_item, qiangList);
        homeQianggouRecy.setAdapter(qiangGouAdapter);
        qiangGouAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, DiscountProductDetailActivity.class);
                intent.putExtra("DIS_PRO_ID", "" + qiangList.get(position).getQ_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        // Same pattern as the flash-sale grid, with three columns for doctors.
        GridLayoutManager layoutManager2 = new GridLayoutManager(mContext, 3) {
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        homeDoctorRecy.setLayoutManager(layoutManager2);
        doctorAdapter = new HomeDoctorAdapter(mContext, R.layout.home_doctor_item, hPdata);
        homeDoctorRecy.setAdapter(doctorAdapter);
        doctorAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                HomeBean.DataBean.MingYiTangBean bean = hPdata.get(position);
                DoctorTypeListBean.DataBean dataBean = new DoctorTypeListBean.DataBean();
                dataBean.setZj_logo(bean.getZj_logo());

                Intent intent = new Intent(mContext, DoctorDetailActivity.class);
                intent.putExtra("DOCTOR_ID", "" + hPdata.get(position).getZj_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext);
        // GridLayoutManager.VERTICAL is inherited from LinearLayoutManager, so this is the plain
        // vertical orientation.
        layoutManager3.setOrientation(GridLayoutManager.VERTICAL);
        homeProRecy.setLayoutManager(layoutManager3);
        hotProAdapter = new HomeHotArticleAdapter(mContext, R.layout.home_hot_article_item, aList);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(hotProAdapter);
        headerAndFooterWrapper.addHeaderView(headerView1);
        homeProRecy.setAdapter(headerAndFooterWrapper);
        hotProAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                // aList is indexed at position - 1, so the position received here is taken as
                // counting the single header row.
                intent.putExtra("ARTICLE_ID", "" + aList.get(position - 1).getA_id());
                intent.putExtra("ARTICLE_TYPE", "0");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        homeAutoText.setOnItemClickListener(new NoticeView.OnItemClickListener() {
            @Override
            public void onItemClick(TextView text, int position) {
                Intent intent = new Intent(mContext, MallMessageDetailActivity.class);
                // The clicked ticker position indexes textList, the same list passed to
                // setNoticeList.
                intent.putExtra("GONGGAO_ID", "" + textList.get(position).getN_id());
                intent.putExtra("TYPE", "1");
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ticker is paused with the fragment and restarted in onResume; initData also starts
        // it after new notices arrive.
        homeAutoText.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        homeAutoText.start();
    }

    public void initTabLayout() {
        // Clearing first keeps a refresh from appending a second set of tabs.
        homeTabLayout.removeAllTabs();
        homeTabLayout.setxTabDisplayNum(4);
        // More than four categories gives mode 0, otherwise mode 1; e.g. 5 categories gives 0, 3
        // gives 1.
        homeTabLayout.setTabMode(artileClassBeen.size() > 4 ? 0 : 1);

        for (int i = 0; i < artileClassBeen.size(); i++) {
            homeTabLayout.addTab(homeTabLayout.newTab().setText(artileClassBeen.get(i).getClass_name()), i);
        }
        homeTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // A new tab restarts paging at 0, so the next request asks for page 1 and replaces
                // aList with that category's articles.
                classId = artileClassBeen.get(tab.getPosition()).getClass_id();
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

    private void initArticleItem() {
        // jindex is advanced before sending; page keeps the number this request asked for, so the
        // callback still knows it even if jindex changes meanwhile. E.g. 0 becomes 1 and page 1
        // clears aList, then load-more sends 2 and appends.
        jindex++;
        final int page = jindex;
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_Index_Artile");
            mRequest.add("classId", classId);
            mRequest.add("index", jindex);
            CallServer.getRequestInstance().add(mContext, mRequest, new CustomHttpListener<ArticleItemBean>(mContext, true, ArticleItemBean.class) {
                @Override
                public void doWork(ArticleItemBean t, String requestString) {
                    // A result string of "1" counts as success; otherwise aList is left unchanged.
                    if (TextUtils.equals("1", requestString)) {
                        if (page == 1) {
                            aList.clear();
                        }
                        aList.addAll(t.getData().getArtile());
                    }

                }

                @Override
                public void onFinally(JSONObject t, String a, boolean isSuccess) {
                    super.onFinally(t, a, isSuccess);
                    // On any other result the shared counter steps back, so the same page is asked
                    // for again; e.g. a failed page 3 leaves jindex at 2 and the next load-more
                    // requests 3.
                    if (!TextUtils.equals("1", a)) {
                        jindex--;
                    }
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                    }
                    // Every list adapter is refreshed, plus the wrapper the article list actually
                    // holds.
                    doctorAdapter.notifyDataSetChanged();
                    homeTypeAdapter.notifyDataSetChanged();
                    qiangGouAdapter.notifyDataSetChanged();
                    hotProAdapter.notifyDataSetChanged();
                    headerAndFooterWrapper.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    protected void initData() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_Index");
            CallServer.getRequestInstance().add(mContext, mRequest, new CustomHttpListener<HomeBean>(mContext, true, HomeBean.class) {
                @Override
                public void doWork(HomeBean homeBean, String requestString) {

                    hData = homeBean.getData();
                    // The four header lists are emptied before refilling; aList is not, since it
                    // is replaced when article page 1 arrives.
                    textList.clear();
                    ztList.clear();
                    hPdata.clear();
                    qiangList.clear();
                    // 设置广告图片
                    bannerView.setAutoCycle(true);//自动播放
                    // The banner advances every 3000 ms.
                    bannerView.setCycleDelayed(3000);//3秒轮播
                    bannerView.loadData(hData.getAdList().size(), new ImageCycleView.LoadImageCallBack() {
                        @Override
                        public void loadAndDisplay(ImageView imageView, int position) {
                            // Each banner image is sized to screen width by width / 15 * 7 in
                            // integer math; e.g. 1080 gives 1080 / 15 = 72, times 7 = 504 pixels
                            // high.
                            Glide.with(getActivity()).load(hData.getAdList().get(position).getAd_logo()).fitCenter().error(R.mipmap.banner_2x).override(DisplayUtil.getScreenWidth(getActivity()), DisplayUtil.getScreenWidth(getActivity()) / 15 * 7).into(imageView);
                        }
                    });
                    bannerView.setOnPageClickListener(new ImageCycleView.OnPageClickListener() {
                        @Override
                        public void onClick(View imageView, int position) {
                            // Link type picks the target: 0 does nothing, 1 opens the id as a URI
                            // with ACTION_VIEW, 2 opens a discount or regular product page by
                            // is_qing, 3 opens a doctor page; any other type is ignored.
                            int type = hData.getAdList().get(position).getAd_link_type();
                            String id = hData.getAdList().get(position).getAd_link_id();
                            if (type == 0) {

                            } else if (type == 1) {
                                if (id != null) {
                                    Uri uri = Uri.parse(id);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                }
                            } else if (type == 2) {
                                // is_qing of 1 sends the id to the discount product screen; any
                                // other value to the regular product screen.
                                if (hData.getAdList().get(position).getIs_qing() == 1) {
                                    Intent intent = new Intent(mContext, DiscountProductDetailActivity.class);
                                    intent.putExtra("DIS_PRO_ID", id);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                                    intent.putExtra("PRODUCT_ID", id);
                                    startActivity(intent);
                                }

                            } else if (type == 3) {
                                Intent intent = new Intent(mContext, DoctorDetailActivity.class);
                                intent.putExtra("DOCTOR_ID", id);
                                startActivity(intent);
                            }
                        }
                    });

                    textList.addAll(hData.getNews());
                    homeAutoText.setNoticeList(textList);
                    homeAutoText.start();
                    // Stored for the theory image's click handler in initView.
                    llId = hData.getLl_id();
                    ztList.addAll(hData.getZhuanTi());
                    Glide.with(getActivity()).load(hData.getLl_logo()).centerCrop().error(R.mipmap.banner_2x).into(homeZhiliaoLilun);
                    qiangList.addAll(hData.getQiang());

                    hPdata.addAll(hData.getMingYiTang());
                    // The response's list is kept as is; when it is empty no tabs are rebuilt and
                    // no article request is made, so aList and classId keep their previous values.
                    artileClassBeen = hData.getArtile_class();
                    if (artileClassBeen.size() > 0) {
                        initTabLayout();
                        classId = artileClassBeen.get(0).getClass_id();
                        // Resetting jindex makes initArticleItem request page 1 of the first
                        // category and clear old articles.
                        jindex = 0;
                        initArticleItem();
                    }
                }

                @Override
                public void onFinally(JSONObject t, String a, boolean isSuccess) {
                    super.onFinally(t, a, isSuccess);
                    // The same flag reset as in the article callback, whichever request finishes
                    // first.
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                    }
                    // Only the three header grids are notified here; the article list is refreshed
                    // by initArticleItem's own callback.
                    doctorAdapter.notifyDataSetChanged();
                    homeTypeAdapter.notifyDataSetChanged();
                    qiangGouAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears only the fields marked @BindView; the header views found by hand keep their
        // references.
        unbinder.unbind();
    }

    @OnClick({R.id.home_search, R.id.home_message})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.home_search:
                intent = new Intent(mContext, SearchTypeActivity.class);
                break;
            case R.id.home_message:
                // An isLogin preference of 1 opens the message list; any other value, or a missing
                // key read as 0, opens the login screen.
                if (PreferencesUtils.getInt(mContext, "isLogin", 0) == 1) {
                    intent = new Intent(mContext, MallMessageActivity.class);
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                }
                break;
        }

        // intent stays null for any id not handled above, and then nothing is started.
        if (intent != null)
            startActivity(intent);
    }
}
