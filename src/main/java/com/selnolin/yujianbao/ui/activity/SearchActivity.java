/*
 * Search screen that takes a keyword from the edit box, a hot-word grid or a saved history list,
 * then opens one of three result activities chosen by the HOT_TYPE extra. onCreate binds the
 * views, reads the stored history and the type, and builds both lists in initView. Only after that
 * does initData ask the server for hot words, filling the grid when the reply arrives. historyName
 * mirrors the list stored under HISTORY_NAME and is written back after each change. pdata is a
 * separate copy that backs the history adapter. Every search path starts the result activity with
 * a KEY_WORD extra and finishes this screen.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.adapter.SearchHotAdapter;
import com.selnolin.yujianbao.ui.bean.SearchHotBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 搜索界面
 */

public class SearchActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.search_back)
    TextView searchBack;
    @BindView(R.id.search_canle)
    TextView searchCanle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_delete)
    ImageView searchDelete;

    @BindView(R.id.search_empty)
    TextView searchEmpty;
    @BindView(R.id.rearch_hot_recy)
    RecyclerView rearchHotRecy;
    @BindView(R.id.rearch_history_recy)
    RecyclerView rearchHistoryRecy;
    private SearchHotAdapter searchHotAdapter;
    private SearchHistoryAdapter searchHisAdapter;
    private GridLayoutManager manager;
    private LinearLayoutManager manager2;
    private Context context;
    /**
     * The grid adapter holds this same list, so it is filled in place and never reassigned.
     */
    private List<SearchHotBean.DataBean> hList = new ArrayList();
    /**
     * The list saved under HISTORY_NAME after each change made by this screen.
     */
    private List<String> historyName;
    /**
     * The history adapter holds this list, so it is cleared and refilled rather than replaced.
     */
    private List<String> pdata = new ArrayList();
    public Request<String> mRequest;
    /**
     * Picks the result screen: "0" selects SearchProductListActivity, "1" selects
     * SearchDoctorTypeListActivity, and any other value selects SearchZiXuntListActivity.
     */
    private String hotTpye;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        context = this;
        appToolbar.setVisibility(View.GONE);
        // History must be read before initView, because the history adapter is built over pdata,
        // which is filled from it two lines below.
        historyName = PreferencesUtils.getList(context, "HISTORY_NAME");
        hotTpye = getIntent().getStringExtra("HOT_TYPE");
        pdata.addAll(historyName);
        // initView runs before initData so searchHotAdapter already exists when the request's
        // onFinally calls notifyDataSetChanged on it.
        initView();
        initData();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilds the shown history from storage each time the screen returns; clearing first
        // keeps entries from appearing twice.
        pdata.clear();
        historyName = PreferencesUtils.getList(context, "HISTORY_NAME");
        pdata.addAll(historyName);
        searchHisAdapter.notifyDataSetChanged();
    }

    private void initData() {
        try {
            // Posts action Hot_Word with this screen's type; the reply is parsed into
            // SearchHotBean.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Hot_Word");
            mRequest.add("type", hotTpye);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<SearchHotBean>(context, true, SearchHotBean.class) {
                        @Override
                        public void doWork(SearchHotBean bean, String info) {
                            // Appends to the list the grid adapter already holds instead of
                            // replacing it.
                            hList.addAll(bean.getData());
                        }

                        @Override
                        public void onFinally(JSONObject jsStr, String info, boolean isSuccess) {
                            super.onFinally(jsStr, info, isSuccess);
                            searchHotAdapter.notifyDataSetChanged();
                        }
                    }
                    , false);

        } catch (Exception e) {
        }
    }


    private void initView() {
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A call without a KeyEvent or with a key-down event starts a search.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // The trimmed text is what gets stored and searched, so leading and
                        // trailing spaces never reach the history.
                        String toString = etSearch.getText().toString().trim();
                        if (TextUtils.isEmpty(toString)) {
                            toast("\u8bf7\u8f93\u5165\u641c\u7d22\u5173\u952e\u5b57");
                            // Empty input consumes the action, so no further handling runs after
                            // the toast.
                            return true;
                        }
                        // The keyword goes to the front of the history and is saved before this
                        // screen finishes; a repeated keyword is added again rather than moved.
                        historyName.add(0, toString);
                        PreferencesUtils.putList(context, "HISTORY_NAME", historyName);
                        if (hotTpye.equals( "0")) {//商品
                            Intent intent = new Intent(context, SearchProductListActivity.class);
                            intent.putExtra("KEY_WORD", toString);
                            startActivity(intent);
                            finish();
                        } else if (hotTpye.equals( "1")) {//专家
                            Intent intent = new Intent(context, SearchDoctorTypeListActivity.class);
                            intent.putExtra("KEY_WORD", toString);
                            startActivity(intent);
                            finish();
                        } else {//咨询
                            Intent intent = new Intent(context, SearchZiXuntListActivity.class);
                            intent.putExtra("KEY_WORD", toString);
                            startActivity(intent);
                            finish();
                        }

                    }

                }
                // Even after a search has started, the handler returns false and leaves the action
                // unconsumed.
                return false;
            }
        });


        // Hot words are laid out six columns wide.
        manager = new GridLayoutManager(this, 6);
        rearchHotRecy.setLayoutManager(manager);
        searchHotAdapter = new SearchHotAdapter(this, R.layout.search_hot_item, hList);
        rearchHotRecy.setAdapter(searchHotAdapter);
        searchHotAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes hList directly, since the grid adapter was built over that
                // list.
                String key = hList.get(position).getKey();
                // A tapped hot word is saved to the front of the history, just like a typed
                // keyword, before the search opens.
                historyName.add(0, key);
                PreferencesUtils.putList(context, "HISTORY_NAME", historyName);
                if (hotTpye.equals("0")) {//商品
                    Intent intent = new Intent(context, SearchProductListActivity.class);
                    intent.putExtra("KEY_WORD", key);
                    startActivity(intent);
                    finish();
                } else if (hotTpye.equals("1")) {//专家
                    Intent intent = new Intent(context, SearchDoctorTypeListActivity.class);
                    intent.putExtra("KEY_WORD", key);
                    startActivity(intent);
                    finish();
                } else {//咨询
                    Intent intent = new Intent(context, SearchZiXuntListActivity.class);
                    intent.putExtra("KEY_WORD", key);
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        rearchHistoryRecy.setLayoutManager(manager2);
        searchHisAdapter = new SearchHistoryAdapter(this, R.layout.search_history_item, pdata);
        rearchHistoryRecy.setAdapter(searchHisAdapter);
        searchHisAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // History taps search the stored text as it is and do not add it to the history
                // again.
                String key = pdata.get(position);
                if (hotTpye.equals("0")) {//商品
                    Intent intent = new Intent(context, SearchProductListActivity.class);
                    intent.putExtra("KEY_WORD", key);
                    startActivity(intent);
                    finish();
                } else if (hotTpye.equals("1")) {//专家
                    Intent intent = new Intent(context, SearchDoctorTypeListActivity.class);
                    intent.putExtra("KEY_WORD", key);
                    startActivity(intent);
                    finish();
                } else {//咨询
                    Intent intent = new Intent(context, SearchZiXuntListActivity.class);
                    intent.putExtra("KEY_WORD", key);
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


    }


    /**
     * The binder class forwards clicks on these four ids to this method, which tells them apart by
     * view id.
     */
    @OnClick({R.id.search_back, R.id.search_canle, R.id.search_delete, R.id.search_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_canle:
                String toString = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(toString)) {
                    toast("\u8bf7\u8f93\u5165\u641c\u7d22\u5173\u952e\u5b57");
                    return;
                }
                // This button appends the keyword to the end of the history, while the keyboard
                // and hot-word paths insert at the front.
                historyName.add(toString);
                PreferencesUtils.putList(context, "HISTORY_NAME", historyName);
                if (hotTpye.equals("0")) {//商品
                    Intent intent = new Intent(context, SearchProductListActivity.class);
                    intent.putExtra("KEY_WORD", toString);
                    startActivity(intent);
                    finish();
                } else if (hotTpye.equals( "1")) {//专家
                    Intent intent = new Intent(context, SearchDoctorTypeListActivity.class);
                    intent.putExtra("KEY_WORD", toString);
                    startActivity(intent);
                    finish();
                } else {//咨询
                    Intent intent = new Intent(context, SearchZiXuntListActivity.class);
                    intent.putExtra("KEY_WORD", toString);
                    startActivity(intent);
                    finish();
                }

                break;
            case R.id.search_delete:
                // Clearing the text fires the TextWatcher, whose onTextChanged makes the icon
                // visible again; hiding it on the next line is what leaves it gone.
                etSearch.setText("");
                searchDelete.setVisibility(View.GONE);
                break;

            case R.id.search_empty:
                // The in-memory lists and the stored entry are all cleared, so onRestart has
                // nothing to bring back.
                pdata.clear();
                historyName.clear();
                searchHisAdapter.notifyDataSetChanged();
                PreferencesUtils.removeStrList(context, "HISTORY_NAME");
                break;

        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Any edit, even deleting the last character, ends with the icon visible, because
        // onTextChanged runs after this hide for the same change.
        searchDelete.setVisibility(View.GONE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        searchDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Non-static inner class, so each row's delete button can reach pdata, historyName and the
     * activity's context.
     */
    public class SearchHistoryAdapter extends CommonAdapter<String> {
        private Context mContext;

        public SearchHistoryAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
            this.mContext = context;
        }

        @Override
        protected void convert(ViewHolder holder, String s, final int position) {
            holder.setText(R.id.his_item, s);
            ImageView view = holder.getView(R.id.iv_delete_history);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the same index from both lists, which assumes pdata and historyName
                    // hold the same entries in the same order.
                    pdata.remove(position);
                    historyName.remove(position);
                    // Saves through the activity's context field, not mContext.
                    PreferencesUtils.putList(context, "HISTORY_NAME", historyName);
                    notifyDataSetChanged();
                }
            });
        }
    }

}
