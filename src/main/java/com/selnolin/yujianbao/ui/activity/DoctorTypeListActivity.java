/*
 * Shows a tabbed, searchable, paged list of doctors. onCreate binds the views and runs initView,
 * which sets up the search box, the refresh layout and the RecyclerView. initData then requests
 * the categories (action W_class, type 4), builds one tab per category and loads the first
 * category. Tab selection, keyboard or button search and pull-to-refresh all set jindex to 0 and
 * call initDataList, which posts W_MingYiTang with class_id, index, uid and keyword. Load-more
 * calls initDataList without the reset so the next page is appended. dList is shared with the
 * adapter, and each response ends with notifyDataSetChanged.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.selnolin.yujianbao.ui.adapter.DoctorListAdapter;
import com.selnolin.yujianbao.ui.bean.DoctorTypeListBean;
import com.selnolin.yujianbao.ui.bean.TitleTypeBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DoctorTypeListActivity extends BaseActivity {
    /**
     * These fields are package-visible so the view binder can assign them; they stay null until
     * ButterKnife.bind runs in onCreate.
     */
    XTabLayout doctorListLayout;
    RecyclerView doctorListRecy;
    TwinklingRefreshLayout doctorListrefreshLayout;
    TextView fragmentShoppingBack;
    EditText fragmentShoppingKeyword;
    ImageView fragmentShoppingKeyDelete;
    TextView fragmentShoppingSearch;
    LinearLayout llWushuju;


    private boolean isRefresh = false;
    private boolean isLoadmore = false;
    
    /**
     * Search text sent with every list request; it is null until a search or the clear button sets
     * it.
     */
    private String keyword;
    /**
     * Category sent as class_id; taken from the first category, then from each selected tab.
     */
    private int classId;
    /**
     * Callers set 0 to mean start over; initDataList increments before sending, so the first
     * request asks for index 1.
     */
    private int jindex = 0;//页码
    private List<TitleTypeBean.DataBean.ArtileClassBean> artileClassBeanList;//分类集合
    private DoctorListAdapter mAdapter;
    /**
     * The adapter is given this same list instance, so it is changed in place and never
     * reassigned.
     */
    private List<DoctorTypeListBean.DataBean> dList = new ArrayList<>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_type_list);
        ButterKnife.bind(this);
        appToolbar.setVisibility(View.GONE);
        changeTitle("名医堂");
        initView();
        initData();
    }

    /**
     * Tabs and the first list load happen only when the reply code is "1" and the category list is
     * non-empty; otherwise the screen stays empty, and exceptions are only printed.
     */
    private void initData() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_class");
            mRequest.add("type", "4");

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<TitleTypeBean>(context, true, TitleTypeBean.class) {
                @Override
                public void doWork(TitleTypeBean response, String code) {
                    if (TextUtils.equals("1", code)) {
                        artileClassBeanList = response.getData().getArtile_class();
                        if (artileClassBeanList.size() > 0) {
                            initTabLayout();
                            // Example: categories A and B give classId = A's id; jindex 0 then
                            // makes initDataList request index 1.
                            classId = artileClassBeanList.get(0).getClass_id();
                            jindex = 0;//默认第一页
                            initDataList();//默认第一个
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject jo, String code, boolean isSuccess) {
                    super.onFinally(jo, code, isSuccess);
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * removeAllTabs keeps a repeat call from adding duplicate tabs. With 6 categories the bar
     * scrolls; with 3 or 4 it uses fixed mode.
     */
    private void initTabLayout() {
        doctorListLayout.removeAllTabs();
        doctorListLayout.setxTabDisplayNum(4);
        doctorListLayout.setTabMode(artileClassBeanList.size() > 4 ? XTabLayout.MODE_SCROLLABLE : XTabLayout.MODE_FIXED);
        for (int i = 0; i < artileClassBeanList.size(); i++) {
            doctorListLayout.addTab(doctorListLayout.newTab().setText(artileClassBeanList.get(i).getClass_name()), i);
        }
        
        doctorListLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tabs were added in list order, so a tab's position is also its index in
                // artileClassBeanList.
                classId = artileClassBeanList.get(tab.getPosition()).getClass_id();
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

    /**
     * Page 1 clears the old rows at once, so a new category or search does not show stale results
     * while waiting. Example: a tab change sets jindex 0, which becomes 1 here and clears the
     * list; a later load-more makes it 2, and that page is appended.
     */
    private void initDataList() {
        jindex++;
        if (jindex == 1) {
            dList.clear();
            mAdapter.notifyDataSetChanged();
        }

        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_MingYiTang");
            mRequest.add("class_id", classId);
            mRequest.add("index", jindex);
            // Without a stored User_id the request sends uid "0".
            if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                mRequest.add("uid", "0");
            } else {
                mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
            }
            mRequest.add("keyword", keyword);
            
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<DoctorTypeListBean>(context, true, DoctorTypeListBean.class) {
                @Override
                public void doWork(DoctorTypeListBean response, String code) {
                    if (TextUtils.equals("1", code)) {
                        // Rows are appended; for page 1 the list was already cleared, so they
                        // replace the old results.
                        dList.addAll(response.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject jo, String code, boolean isSuccess) {
                    super.onFinally(jo, code, isSuccess);
                    // A failed page is rolled back: if request 2 fails, jindex returns to 1, so
                    // the next load-more asks for page 2 again.
                    if (!TextUtils.equals("1", code)) {
                        jindex--;
                    }
                    if (isRefresh) isRefresh = false;
                    if (isLoadmore) isLoadmore = false;
                    // With no rows at all, the empty panel replaces the refresh layout; otherwise
                    // the list is shown.
                    if (dList.size() < 1) {
                        llWushuju.setVisibility(View.VISIBLE);
                        doctorListrefreshLayout.setVisibility(View.GONE);
                    } else {
                        llWushuju.setVisibility(View.GONE);
                        doctorListrefreshLayout.setVisibility(View.VISIBLE);
                    }
                    // The adapter is refreshed here after success or failure, because doWork only
                    // changes dList.
                    mAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        // The activity is passed as its own text watcher, which it gets from BaseActivity since
        // this class declares no interfaces.
        fragmentShoppingKeyword.addTextChangedListener(this);      //输入框的监视

        //输入法键盘的监听
        fragmentShoppingKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search starts on a soft-keyboard action (null event) or a key press.
                    // Returning false lets the default editor handling go on.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // The text is trimmed, so blank input searches with an empty keyword.
                        keyword = fragmentShoppingKeyword.getText().toString().trim();
                        jindex = 0;
                        initDataList();
                    }
                }
                return false;
            }
        });

        //刷新监听
        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745c5c);
        doctorListrefreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(context);
        doctorListrefreshLayout.setBottomView(loadingView);

        doctorListrefreshLayout.setEnableLoadmore(true);
        doctorListrefreshLayout.setEnableLoadmore(true);
        doctorListrefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh restarts at page 1 for the current category and keyword.
                super.onRefresh(refreshLayout);
                isRefresh = true;
                jindex = 0;
                initDataList();
                // The header is closed as soon as the request is queued, not when the reply
                // arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // No reset here, so initDataList moves on to the page after the last one that
                // succeeded.
                super.onLoadMore(refreshLayout);
                isLoadmore = false;
                initDataList();
                refreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        doctorListRecy.setLayoutManager(layoutManager);
        // The adapter reads dList directly, so any change to it shows after the next
        // notifyDataSetChanged.
        mAdapter = new DoctorListAdapter(context, R.layout.doctor_type_item, dList);
        doctorListRecy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(context, DoctorDetailActivity.class);
                // The position indexes dList, and the doctor's zj_id is passed as a string under
                // DOCTOR_ID.
                intent.putExtra("DOCTOR_ID", dList.get(position).getZj_id() + "");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * The binder sends clicks from all three bound views here, and the view id picks the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_shopping_back:       //  返回按钮
                finish();
                break;
            case R.id.fragment_shopping_key_delete: //清除输入文字
                // Clearing resets the keyword and the text but starts no request; the current rows
                // stay until the next search, refresh or tab change.
                keyword = "";
                fragmentShoppingKeyword.setText("");
                fragmentShoppingKeyDelete.setVisibility(View.GONE);
                break;

            case R.id.fragment_shopping_search:     //确认搜索
                // The search button does the same as a search from the keyboard: it reads the
                // trimmed text and restarts at page 1.
                keyword = fragmentShoppingKeyword.getText().toString().trim();
                jindex = 0;
                initDataList();
                break;
        }
    }
}
