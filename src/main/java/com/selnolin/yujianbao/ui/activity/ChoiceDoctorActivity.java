/*
 * Lets the user pick one expert from a paged list, or a fixed "other" entry, and returns the
 * choice to the caller. initData posts a paged request and fills dList, which the adapter draws,
 * replacing the list when page 1 succeeds. Pull-to-refresh resets jindex so the next call fetches
 * page 1, while load-more fetches the next page. Row clicks and the "other" row both write
 * checkDoctorId and checkDoctorName and redraw, so one choice shows as checked. The 确定 button
 * sends those two values back with result code 201 and closes the screen.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.selnolin.yujianbao.ui.adapter.ChoiceDoctorAdapter;
import com.selnolin.yujianbao.ui.bean.DoctorTypeListBean;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChoiceDoctorActivity extends BaseActivity {

    @BindView(R.id.choice_doctor_recy)
    RecyclerView choiceDoctorRecy;
    @BindView(R.id.choice_doctor_refresh_layout)
    TwinklingRefreshLayout choiceDoctorRefreshLayout;
    @BindView(R.id.choice_doctor_check_ll)
    LinearLayout choice_doctor_check_ll;
    @BindView(R.id.choice_doctor_check)
    ImageView choiceDoctorCheck;

    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Last page requested; initData increments it before sending, so 0 means page 1 is next.
     */
    private int jindex = 0;
    /**
     * The adapter reads this list directly, so every change here needs a notifyDataSetChanged
     * afterwards.
     */
    private List<DoctorTypeListBean.DataBean> dList = new ArrayList<>();

    private ChoiceDoctorAdapter mAdapter;
    /**
     * Null until a choice is made; "0" marks the "other" entry.
     */
    private String checkDoctorId;
    private String checkDoctorName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_doctor);
        ButterKnife.bind(this);
        changeTitle("选择专家");

        initView();
        initData();
    }

    private void initView() {

        tvRight1.setText("确定");
        tvRight1.setVisibility(View.VISIBLE);

        tvRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isEmpty covers both the null start value and an empty id.
                if (TextUtils.isEmpty(checkDoctorId)) {
                    toast("请选择专家");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("CHECK_ID", checkDoctorId);
                    intent.putExtra("DOCTOR_NAME", checkDoctorName);
                    // The caller reads the choice from the CHECK_ID and DOCTOR_NAME extras that
                    // come with this result code.
                    setResult(201, intent);
                    finish();
                }
            }
        });

        final SinaRefreshView sinaRefreshView = new SinaRefreshView(context);
        sinaRefreshView.setArrowResource(R.drawable.iconfont_downgrey);
        sinaRefreshView.setTextColor(0xff745d5c);
        choiceDoctorRefreshLayout.setHeaderView(sinaRefreshView);

        final LoadingView loadingView = new LoadingView(context);
        choiceDoctorRefreshLayout.setBottomView(loadingView);
        choiceDoctorRefreshLayout.setEnableLoadmore(true);
        choiceDoctorRefreshLayout.setEnableLoadmore(true);
        choiceDoctorRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Set to 0 so initData's increment requests page 1, whose success replaces the
                // list.
                jindex = 0;
                initData();

                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadMore = false;
                initData();

                refreshLayout.finishLoadmore();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        choiceDoctorRecy.setLayoutManager(manager);
        mAdapter = new ChoiceDoctorAdapter(context, R.layout.choice_doctor_item, dList);
        choiceDoctorRecy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Walks every row so only the clicked one stays checked, and reads the id and name
                // from that row.
                for (int i = 0; i < dList.size(); i++) {
                    if (i == position) {
                        dList.get(i).setChecked(true);
                        // The id is stored as a string, like the "other" entry's "0", for the
                        // confirm check and the intent extra.
                        checkDoctorId = dList.get(position).getZj_id() + "";
                        checkDoctorName = dList.get(position).getZj_name();
                    } else {
                        dList.get(i).setChecked(false);
                    }
                }
                // Shows the "other" entry as unselected, since a row is now the choice.
                choiceDoctorCheck.setImageResource(R.mipmap.weixuan_2x);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    protected void initData() {
        jindex++;
        // Captured so the callbacks know which page this response belongs to, even if jindex has
        // moved on.
        final int page = jindex;
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_MingYiTang");
            mRequest.add("class_id", "0");
            // Sends the incremented value, so page numbers start at 1.
            mRequest.add("index", jindex);
            mRequest.add("uid", "0");
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<DoctorTypeListBean>(context, true, DoctorTypeListBean.class) {
                @Override
                public void doWork(DoctorTypeListBean responseBean, String msg) {
                    if (TextUtils.equals("1", msg)) {
                        // On page 1 the old rows are dropped only once new ones have arrived, so a
                        // failed refresh keeps what was shown.
                        if (page == 1) {
                            dList.clear();
                        }
                        dList.addAll(responseBean.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String info, boolean isSuccess) {
                    super.onFinally(jsonObject, info, isSuccess);
                    // Rolls jindex back so the failed page is requested again. For example, with
                    // jindex at 2, a failed request for page 3 returns jindex to 2, and the next
                    // load-more asks for page 3. If a newer request has bumped jindex in the
                    // meantime, it is left alone.
                    if (!TextUtils.equals("1", info) && jindex == page) {
                        jindex = page - 1;
                    }
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                    }
                    // Redraws after every answer, whether it succeeded or not.
                    mAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.choice_doctor_check_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choice_doctor_check_ll:
                // Marks "other" as chosen and unchecks every row, so only one selection remains.
                choiceDoctorCheck.setImageResource(R.mipmap.yixuan_2x);
                for (int i = 0; i < dList.size(); i++) {
                    dList.get(i).setChecked(false);
                }
                checkDoctorId = "0";
                checkDoctorName = "其他";
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
}
