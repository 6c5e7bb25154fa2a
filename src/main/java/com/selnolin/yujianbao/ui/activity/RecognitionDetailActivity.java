/*
 * Shows the result of one photo recognition: the photo, the recognized type and its value, related
 * health articles and suggested products. onCreate reads the id extra and, when it is non-empty,
 * posts a PhotoRecognitionResult_info request through Kalle. The request carries the stored app
 * key and secret as headers, and the reply is converted with JsonConverter. A successful reply
 * fills the two labels and the image and appends to the article and product lists behind the two
 * adapters. Tapping an article opens ArticleDetailActivity, and tapping a product opens
 * ProductDetailActivity, each with that item's id.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CustomProgress;
import com.selnolin.yujianbao.nohttp.JsonConverter;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.adapter.HealthKnowlegeListAdapter;
import com.selnolin.yujianbao.ui.adapter.TuijianProductListAdapter;
import com.selnolin.yujianbao.ui.bean.RecognitionDetailBeans;
import com.selnolin.yujianbao.ui.bean.ResultBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.view.XCRoundRectImageView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecognitionDetailActivity extends BaseActivity {
    @BindView(R.id.back2)
    TextView back2;
    @BindView(R.id.iv)
    XCRoundRectImageView iv;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.tv_persent)
    TextView tvPersent;
    @BindView(R.id.rv_health_knowlege)
    RecyclerView rvHealthKnowlege;
    @BindView(R.id.rv_tuijian)
    RecyclerView rvTuijian;
    private HealthKnowlegeListAdapter healthKnowlegeListAdapter;
    private TuijianProductListAdapter tuijianProductListAdapter;
    /**
     * Backing lists shared with the article and product adapters. They are only appended to, once
     * for each successful response.
     */
    private List<RecognitionDetailBeans.PhotoArticlesBean> mList1 = new ArrayList<>();
    private List<RecognitionDetailBeans.ProductsBean> mList2 = new ArrayList<>();
    private String userId, userAppKey, userAppSecret;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recognition_detail);
        ButterKnife.bind(this);
        // The shared toolbar is hidden, and back2 takes over its back navigation.
        appToolbar.setVisibility(View.GONE);
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        String id = getIntent().getStringExtra("id");
        // Without an id, no request is sent and the screen stays empty.
        if (!TextUtils.isEmpty(id)) {
            initData(id);
        }
        back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        LinearLayoutManager m = new LinearLayoutManager(context);
        m.setOrientation(LinearLayoutManager.VERTICAL);
        rvHealthKnowlege.setLayoutManager(m);
        healthKnowlegeListAdapter = new HealthKnowlegeListAdapter(this, R.layout.item_health_knowleage, mList1);
        rvHealthKnowlege.setAdapter(healthKnowlegeListAdapter);
        healthKnowlegeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(context, ArticleDetailActivity.class);
                // The article id is passed as a string, together with ARTICLE_TYPE "0".
                intent.putExtra("ARTICLE_ID", mList1.get(position).getA_id() + "");
                intent.putExtra("ARTICLE_TYPE","0");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Vertical scrolling is turned off, so the product row scrolls only horizontally.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTuijian.setLayoutManager(manager);
        tuijianProductListAdapter = new TuijianProductListAdapter(this, R.layout.item_product_tuijian, mList2);
        rvTuijian.setAdapter(tuijianProductListAdapter);
        tuijianProductListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("PRODUCT_ID", mList2.get(position).getP_id()+"");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * Fetches the recognition result for id and fills the views. A progress dialog that cannot be
     * cancelled is shown in onStart and dismissed in onEnd.
     */
    private void initData(String id) {
        final CustomProgress dialog = new CustomProgress(this, R.style.Custom_Progress);
        dialog.setTitle("正在加载...");
        dialog.setContentView(R.layout.progress_custom);
        dialog.setCancelable(false);

        try {

            Kalle.post(HttpIP.IP)
                    .param("action", "PhotoRecognitionResult_info")
                    .param("pid",id)
                    .addHeader("appid", userAppKey)
                    .addHeader("appsecret", userAppSecret)
                    .converter(new JsonConverter())
                    .perform(new SimpleCallback<ResultBean<RecognitionDetailBeans>>() {
                        @Override
                        public void onStart() {
                            dialog.show();
                        }

                        @Override
                        public void onResponse(SimpleResponse<ResultBean<RecognitionDetailBeans>, String> response) {
                            // succeed() gives the converted body, or null when the converter
                            // reported a failure, in which case nothing is shown.
                            ResultBean<RecognitionDetailBeans> resultBean = response.succeed();
                            if (resultBean != null) {
                                // A message code of "1" marks success. Any other code leaves the
                                // screen unchanged.
                                if (resultBean.getMsgcode().equals("1")) {
                                    tvPersent.setText(resultBean.getData().getPhotoRecognitionResult().getRecognitionValue());
                                    // Glide crops the photo to fill the view and shows null_2x if
                                    // loading fails.
                                    Glide.with(context).load(resultBean.getData().getPhotoRecognitionResult().getPhotoRecognitionPath()).centerCrop().error(R.mipmap.null_2x).into(iv);
                                    tvDisease.setText(resultBean.getData().getPhotoRecognitionResult().getRecognitiontype());
                                    // The lists are appended to without being cleared first, which
                                    // fits the single load done from onCreate.
                                    mList1.addAll(resultBean.getData().getPhotoArticles());
                                    healthKnowlegeListAdapter.notifyDataSetChanged();
                                    mList2.addAll(resultBean.getData().getProducts());
                                    tuijianProductListAdapter.notifyDataSetChanged();

                                }
                            }
                        }

                        @Override
                        public void onException(Exception e) {
                            // Exceptions passed to this callback are shown in a toast that
                            // includes the exception message.
                            toast("获取失败：" + e.getMessage());
                        }

                        @Override
                        public void onEnd() {
                            dialog.dismiss();
                        }

                    });

        } catch (Exception e) {
            // Only exceptions thrown while building or starting the request land here, and they
            // are just printed.
            e.printStackTrace();
        }

    }

    /**
     * Only delegates to the base class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
