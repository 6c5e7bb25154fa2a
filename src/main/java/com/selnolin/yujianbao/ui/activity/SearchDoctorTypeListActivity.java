/*
 * Shows a doctor list filtered by a keyword and a category tab, loaded page by page from the
 * server. onCreate reads the starting keyword from the intent and sets up the search box, the
 * pull-to-refresh layout and the adapter, then requests the categories. The first category's reply
 * builds the tabs and loads page 1. Every later load goes through initDataList, whether it comes
 * from a tab, a search, a refresh or load-more. These paths share jindex as the page counter,
 * classId and keyword as filters, and dList as the adapter's rows. Setting jindex to 0 before
 * calling initDataList starts a fresh first page.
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

public class SearchDoctorTypeListActivity extends BaseActivity {

    private DoctorListAdapter mAdapter;
    private boolean isRefresh = false;
    private boolean isLoadmore = false;
    /**
     * Number of the last page requested; initDataList increments it before sending, so 0 means the
     * next call fetches page 1 and clears dList.
     */
    private int jindex = 0;
    /** Raised each time page 1 is requested; responses from an earlier value are not appended. */
    private int requestGen = 0;
    private String keyword;
    /**
     * Category id sent as class_id, taken from the first category on load and from the selected
     * tab afterwards.
     */
    private int classId;
    /**
     * Handed to DoctorListAdapter and cleared or appended in place, with notifyDataSetChanged
     * after each change; onItemClick also reads it by position.
     */
    private List<DoctorTypeListBean.DataBean> dList = new ArrayList<>();
    private List<TitleTypeBean.DataBean.ArtileClassBean> artileClassBeanList;
    /**
     * Package-private so the view binder in the same package can assign them during
     * ButterKnife.bind.
     */
    XTabLayout doctorListLayout;
    RecyclerView doctorListRecy;
    TwinklingRefreshLayout doctorListrefreshLayout;
    LinearLayout llWushuju;
    TextView fragmentShoppingBack;
    EditText fragmentShoppingKeyword;
    ImageView fragmentShoppingKeyDelete;
    TextView fragmentShoppingSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_doctor_type_list);
        // Binding has to happen before setText and initView, which use these fields.
        ButterKnife.bind(this);
        appToolbar.setVisibility(View.GONE);

        // If the extra is absent, keyword stays null until a search replaces it.
        keyword = getIntent().getStringExtra("KEY_WORD");
        fragmentShoppingKeyword.setText(keyword);

        // initView creates mAdapter, which initDataList notifies as soon as a page-1 request
        // starts.
        initView();
        initData();
    }

    private void initData() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_class");
            mRequest.add("type", "4");
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<TitleTypeBean>(context, true, TitleTypeBean.class) {
                @Override
                public void doWork(TitleTypeBean bean, String code) {
                    // Only code "1" counts as success; an empty category list builds no tabs and
                    // requests no doctors.
                    if (TextUtils.equals("1", code)) {
                        artileClassBeanList = bean.getData().getArtile_class();

                        if (artileClassBeanList.size() > 0) {
                            initTabLayout();
                            // The tab listener is attached after the tabs are added, so adding
                            // them fires no selection; the first category's page 1 is therefore
                            // loaded explicitly here.
                            classId = artileClassBeanList.get(0).getClass_id();
                            jindex = 0;
                            initDataList();
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject o, String code, boolean isSuccess) {
                    super.onFinally(o, code, isSuccess);
                }

            }, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTabLayout() {
        doctorListLayout.removeAllTabs();
        doctorListLayout.setxTabDisplayNum(4);
        // Up to four categories use fixed mode; five or more make the strip scrollable.
        int mode = artileClassBeanList.size() > 4 ? XTabLayout.MODE_SCROLLABLE : XTabLayout.MODE_FIXED;
        doctorListLayout.setTabMode(mode);
        for (int i = 0; i < artileClassBeanList.size(); i++) {
            doctorListLayout.addTab(doctorListLayout.newTab().setText(artileClassBeanList.get(i).getClass_name()), i);
        }

        doctorListLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tab positions equal indexes in artileClassBeanList because the tabs were added
                // in list order.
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

    private void initDataList() {
        // Incrementing first means jindex holds the page being sent. For example, refresh sets it
        // to 0, so index 1 is requested and the old rows are cleared before the reply.
        jindex++;
        if (jindex == 1) {
            // Every page-1 request raises the generation, so when a search, tab switch or refresh
            // overlaps a request still in flight, the earlier reply drops its rows in doWork
            // instead of mixing them into the new list.
            requestGen++;
            dList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // Captured per request so the callback can compare its own generation with the current
        // one.
        final int gen = requestGen;

        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_MingYiTang");
            mRequest.add("class_id", classId);
            mRequest.add("index", jindex);
            mRequest.add("keyword", keyword);
            // Users with no stored User_id are sent as uid 0.
            if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                mRequest.add("uid", "0");
            } else {
                mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
            }

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<DoctorTypeListBean>(context, true, DoctorTypeListBean.class) {
                @Override
                public void doWork(DoctorTypeListBean bean, String code) {
                    if (TextUtils.equals("1", code) && gen == requestGen) {
                        dList.addAll(bean.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject o, String code, boolean isSuccess) {
                    super.onFinally(o, code, isSuccess);
                    // A non-"1" code rolls the counter back so the next load-more asks for the
                    // same page again; for example, a failed page 3 leaves jindex at 2.
                    if (!TextUtils.equals("1", code)) {
                        jindex--;
                    }

                    if (isRefresh) {
                        isRefresh = false;
                    }

                    if (isLoadmore) {
                        isLoadmore = false;
                    }

                    // Whenever dList is empty after a reply, the no-data view takes the list's
                    // place; this includes a failed page 1, since page 1 cleared the list
                    // beforehand.
                    if (dList.size() < 1){
                        llWushuju.setVisibility(View.VISIBLE);
                        doctorListrefreshLayout.setVisibility(View.GONE);
                    }else{
                        llWushuju.setVisibility(View.GONE);
                        doctorListrefreshLayout.setVisibility(View.VISIBLE);
                    }

                    mAdapter.notifyDataSetChanged();
                }

            }, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        fragmentShoppingKeyword.addTextChangedListener(this);
        fragmentShoppingKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This searches on a key-down event or on an IME action that arrives with a null
                // event. Returning false lets default handling continue.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {//是回车键
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // The trimmed text becomes the keyword and the search restarts at page 1,
                        // the same as the search button.
                        keyword = fragmentShoppingKeyword.getText().toString().trim();
                        jindex = 0;
                        initDataList();
                    }
                }
                return false;
            }
        });

        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        // ARGB value with full alpha.
        headerView.setTextColor(0xff745D5C);
        doctorListrefreshLayout.setHeaderView(headerView);
        LoadingView footerView = new LoadingView(context);
        doctorListrefreshLayout.setBottomView(footerView);
        doctorListrefreshLayout.setEnableLoadmore(true);
        doctorListrefreshLayout.setEnableLoadmore(true);
        doctorListrefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting jindex turns this into a page-1 reload; finishRefreshing is called
                // right after the request is queued, not from the callback.
                isRefresh = true;
                jindex = 0;
                initDataList();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadmore = false;
                // jindex is left as it is, so initDataList requests the next page and its rows are
                // appended to dList.
                initDataList();
                refreshLayout.finishLoadmore();
            }

        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        doctorListRecy.setLayoutManager(manager);
        mAdapter = new DoctorListAdapter(context, R.layout.doctor_type_item, dList);
        doctorListRecy.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(context, DoctorDetailActivity.class);
                // The doctor's zj_id is passed as a string extra under DOCTOR_ID.
                intent.putExtra("DOCTOR_ID", dList.get(position).getZj_id() + "");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_shopping_back:
                finish();
                break;
            case R.id.fragment_shopping_key_delete:
                // Clearing the box and the keyword does not reload anything; the current rows stay
                // until the next search.
                keyword = "";
                fragmentShoppingKeyword.setText("");
                fragmentShoppingKeyDelete.setVisibility(View.GONE);
                break;
            case R.id.fragment_shopping_search:
                keyword = fragmentShoppingKeyword.getText().toString().trim();
                jindex = 0;
                initDataList();
                break;
        }
    }
}
