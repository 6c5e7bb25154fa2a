/*
 * Shows the user's shopping cart as a paged, pull-to-refresh list where rows can be selected,
 * resized, deleted or sent to order confirmation. mList is shared with ShopCarListAdapter; row
 * callbacks, the select-all box and server replies all change it, then recompute the footer total
 * and selected-count label from its checked flags. Each server call posts a seconds timestamp, a
 * DES-encoded user id and the stored app id and secret as headers. Successful delete or order
 * calls reset jindex and reload from page one, and an edit toggle switches the footer button
 * between checkout and batch delete.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.adapter.ShopCarListAdapter;
import com.selnolin.yujianbao.ui.bean.ConfirmOrderInfoBean;
import com.selnolin.yujianbao.ui.bean.ShopCarListBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 购物车界面
 */

public class ShopCarListActivity extends BaseActivity {


    /**
     * Filled by ShopCarListActivity$$ViewBinder during ButterKnife.bind in onCreate;
     * package-private so the binder can assign them, and null before that call and after
     * unbinding.
     */
    LinearLayout shopcarLlEmty;
    TextView btnShopcarEmty;
    RecyclerView shopCarRecy;
    CheckBox shopcaRquanxuanCb;
    TextView shopcarQuanxuanText;
    LinearLayout shopcarLlPrice;
    TextView shopcarPrice;
    LinearLayout shopcarJiesuanBtn;
    TextView shopcarJiesuanCheckType;
    TextView shopcarJiesuanCheckCount;
    TwinklingRefreshLayout shopCarRefreshLayout;

    /**
     * Read from preferences in onCreate and reused by every request: userId is DES-encoded into
     * uid, and the app key and secret go into headers and, with the timestamp, into the key and
     * IV.
     */
    private String userId;
    private String userAppKey;
    private String userAppSecret;
    /**
     * Set when a refresh or load-more starts and cleared again in the list request's onFinally.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Page index of the latest list request; initData increments it before sending, so 0 means the
     * next request fetches page 1 and clears the list, e.g. refresh sets 0 then sends 1, and a
     * later load-more sends 2 and appends.
     */
    private int jindex = 0;
    /**
     * The same list object is handed to the adapter, so rows are changed here in place and appear
     * after notifyDataSetChanged; each row's checked flag drives the total and the counts.
     */
    private List<ShopCarListBean.DataBean.CarBean> mList = new ArrayList<>();
    private ShopCarListAdapter mAdapter;
    /**
     * True while the footer button deletes instead of checking out; flipped by the right-hand
     * title text.
     */
    private boolean isEdit = false;
    private String shopId;

    /**
     * Order matters here: the layout must be set before binding, and credentials and shop id must
     * be read before the first request. initView also creates mAdapter before initData notifies
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopcar_list);
        ButterKnife.bind(this);
        changeTitle("购物车");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        shopId = getIntent().getStringExtra("SHOP_ID");
        initView();
        initData();
    }

    private void initView() {
        tvRight1.setVisibility(View.VISIBLE);
        tvRight1.setText("编辑");
        shopcarJiesuanCheckType.setText("去结算");
        shopcarJiesuanCheckCount.setText("");

        // Edit mode swaps the title text between edit and done and the footer label between
        // checkout and delete, hiding the price row while editing; both branches recount checked
        // rows for the suffix, e.g. 3 checked rows show (3) and none shows nothing.
        tvRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEdit) {
                    isEdit = true;
                    tvRight1.setText("完成");
                    shopcarLlPrice.setVisibility(View.GONE);
                    shopcarJiesuanCheckType.setText("删除");
                    int isCheckedCount = 0;
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getChecked()) {
                            isCheckedCount++;
                        }
                    }
                    if (isCheckedCount > 0) {
                        shopcarJiesuanCheckCount.setText("(" + isCheckedCount + ")");
                    } else {
                        shopcarJiesuanCheckCount.setText("");
                    }
                } else {
                    isEdit = false;
                    tvRight1.setText("编辑");
                    shopcarLlPrice.setVisibility(View.VISIBLE);
                    shopcarJiesuanCheckType.setText("去结算");
                    int isCheckedCount = 0;
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getChecked()) {
                            isCheckedCount++;
                        }
                    }
                    if (isCheckedCount > 0) {
                        shopcarJiesuanCheckCount.setText("(" + isCheckedCount + ")");
                    } else {
                        shopcarJiesuanCheckCount.setText("");
                    }
                }
            }
        });
        // Header and footer indicators for the refresh layout; enabling load-more makes a pull-up
        // at the list end call onLoadMore.
        SinaRefreshView headerView = new SinaRefreshView(context);
        headerView.setArrowResource(R.drawable.iconfont_downgrey);
        headerView.setTextColor(0xff745D5C);
        shopCarRefreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(context);
        shopCarRefreshLayout.setBottomView(loadingView);
        shopCarRefreshLayout.setEnableLoadmore(true);

        shopCarRefreshLayout.setEnableLoadmore(true);
        shopCarRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {//下拉刷新
                super.onRefresh(refreshLayout);
                isRefresh = true;
                shopcaRquanxuanCb.setChecked(false);
                shopcarPrice.setText(0.0 + "");
                shopcarJiesuanCheckCount.setText("");
                jindex = 0;
                initData();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {//上拉加载
                super.onLoadMore(refreshLayout);
                isLoadMore = false;
                initData();
                refreshLayout.finishLoadmore();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        shopCarRecy.setLayoutManager(manager);

        // mList is passed by reference, so later clear and addAll calls on it reach the
        // RecyclerView through notifyDataSetChanged.
        mAdapter = new ShopCarListAdapter(context, R.layout.shopcar_list_item, mList);
        shopCarRecy.setAdapter(mAdapter);

        mAdapter.setonSwipeListener(new ShopCarListAdapter.onSwipeListener() {
            @Override
            public void onCheck(int position) {
                if (mList.get(position).getChecked()) {
                    mList.get(position).setChecked(false);
                } else {
                    mList.get(position).setChecked(true);
                }
                mAdapter.notifyDataSetChanged();
                double allPrice = 0;
                int isCheckedCount = 0;
                for (int j = 0; j < mList.size(); j++) {
                    if (mList.get(j).getChecked()) {
                        isCheckedCount++;
                        allPrice += mList.get(j).getCar_Count() * mList.get(j).getProduct_NewPrice();
                    }
                }
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                shopcarPrice.setText(decimalFormat.format(allPrice));
                // The tapped row exists, so mList is not empty here: some but not all checked
                // shows (n) with select-all off, all checked turns select-all on, and zero checked
                // falls to the last branch and clears the label.
                if ((isCheckedCount > 0) && (isCheckedCount < mList.size())) {
                    shopcarJiesuanCheckCount.setText("(" + isCheckedCount + ")");
                    shopcaRquanxuanCb.setChecked(false);
                } else if (isCheckedCount == mList.size()) {
                    shopcaRquanxuanCb.setChecked(true);
                    shopcarJiesuanCheckCount.setText("(" + isCheckedCount + ")");
                } else {
                    shopcaRquanxuanCb.setChecked(false);
                    shopcarJiesuanCheckCount.setText("");
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDel(int position) {
                // A single row's car id is passed as text and goes through the confirmation dialog
                // before anything is sent.
                deleteOrder(mList.get(position).getCar_id() + "");
            }

            @Override
            public void onAdd(int position) {
                // Type 0 asks the server to add one to the row's quantity and type 1 to subtract
                // one; the local count changes only after a code 1 reply.
                goAddOrDelete(mList.get(position).getCar_id(), "0");
            }

            @Override
            public void onJian(int position) {
                goAddOrDelete(mList.get(position).getCar_id(), "1");
            }
        });
    }

    /**
     * Sends Update_Car for one cart row, then mirrors the change locally by adjusting Car_Count on
     * the row whose id equals carId and recomputing the total over checked rows. The set of
     * checked rows does not change, so the count label is left alone.
     */
    private void goAddOrDelete(final int carId, final String type) {
        try {
            // The timestamp is whole seconds, e.g. 12,345 ms becomes 12, and the same value feeds
            // the key, the IV and the timestamp parameter. DESIV is a static field on JiaMiUtils,
            // so each request built overwrites it.
            long time = System.currentTimeMillis() / 1000;
            String key = JiaMiUtils.getkey(time + "", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Update_Car");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", time + "");
            mRequest.add("cid", carId + "");
            mRequest.add("type", type);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            // doWork acts only on result code 1; any other code leaves mList and the total
            // unchanged.
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<JSONObject>(this, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject result, String resultCode) {
                    if (TextUtils.equals("1", resultCode)) {
                        for (int i = 0; i < mList.size(); i++) {
                            if ((type.equals("0")) && (mList.get(i).getCar_id() == carId)) {
                                mList.get(i).setCar_Count(mList.get(i).getCar_Count() + 1);
                            } else if ((type.equals("1")) && (mList.get(i).getCar_id() == carId)) {
                                mList.get(i).setCar_Count(mList.get(i).getCar_Count() - 1);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        double allPrice = 0;
                        for (int j = 0; j < mList.size(); j++) {
                            if (mList.get(j).getChecked()) {
                                allPrice += mList.get(j).getCar_Count() * mList.get(j).getProduct_NewPrice();
                            }
                        }
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        shopcarPrice.setText(decimalFormat.format(allPrice));
                    }
                }

                @Override
                public void onFinally(JSONObject result, String resultCode, boolean isSuccess) {
                    super.onFinally(result, resultCode, isSuccess);
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Coming back to this activity after it was stopped resets the footer and reloads from page 1,
     * so changes made elsewhere show up; the rows' checked flags go away with the cleared list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        shopcaRquanxuanCb.setChecked(false);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        shopcarPrice.setText(decimalFormat.format(0f));
        shopcarJiesuanCheckCount.setText("");
        jindex = 0;
        initData();
    }

    /**
     * Requests page jindex + 1 of W_User_CarList and clears mList when that page is 1, so a
     * refresh replaces rows instead of appending. Rows from a code 1 reply are appended, and
     * onFinally then picks between the empty view and the list based on mList's size.
     */
    private void initData() {
        jindex = jindex + 1;
        if (jindex == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        try {
            long time = System.currentTimeMillis() / 1000;
            String key = JiaMiUtils.getkey(time + "", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_User_CarList");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", time + "");
            mRequest.add("index", jindex);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<ShopCarListBean>(this, true, ShopCarListBean.class) {
                @Override
                public void doWork(ShopCarListBean result, String resultCode) {
                    if (TextUtils.equals("1", resultCode)) {
                        mList.addAll(result.getData().getCar());
                    }
                }

                @Override
                public void onFinally(JSONObject result, String resultCode, boolean isSuccess) {
                    super.onFinally(result, resultCode, isSuccess);
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                    }
                    // An empty list hides the refresh layout and the edit toggle and shows the
                    // empty view; one or more rows show them again.
                    if (mList.size() < 1) {
                        shopcarLlEmty.setVisibility(View.VISIBLE);
                        shopCarRefreshLayout.setVisibility(View.GONE);
                        tvRight1.setVisibility(View.GONE);
                    } else {
                        shopcarLlEmty.setVisibility(View.GONE);
                        shopCarRefreshLayout.setVisibility(View.VISIBLE);
                        tvRight1.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached through the binder's listeners for the empty-cart button, the select-all box and the
     * footer button; the view's id decides which action runs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_shopcar_emty:
                Intent emptyIntent = new Intent(context, SearchProductListActivity.class);
                startActivity(emptyIntent);
                break;
            case R.id.shopcar_quanxuan_cb:
                // A CheckBox toggles its own state before the click listener runs, so isChecked
                // already holds the state the user just chose.
                boolean isChecked = shopcaRquanxuanCb.isChecked();
                if (!isChecked) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setChecked(false);
                    }
                    mAdapter.notifyDataSetChanged();
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    // Unchecking clears every row and zeroes the total; checking marks every row
                    // and sums count × price over them, with the label showing the list size, e.g.
                    // 4 rows show (4).
                    shopcarPrice.setText(decimalFormat.format(0f));
                    shopcarJiesuanCheckCount.setText("");
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setChecked(true);
                    }
                    mAdapter.notifyDataSetChanged();
                    double allPrice = 0;
                    for (int j = 0; j < mList.size(); j++) {
                        if (mList.get(j).getChecked()) {
                            allPrice += mList.get(j).getCar_Count() * mList.get(j).getProduct_NewPrice();
                        }
                    }
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    shopcarPrice.setText(decimalFormat.format(allPrice));
                    shopcarJiesuanCheckCount.setText("(" + mList.size() + ")");
                }
                break;
            case R.id.shopcar_jiesuan_btn:
                // In edit mode the checked car ids are joined with commas and the trailing comma
                // removed, e.g. 5 and 9 give 5,9, then 5,9; with nothing checked it returns
                // without a message.
                if (isEdit) {//批量删除
                    StringBuffer sDelete = new StringBuffer();
                    for (int k = 0; k < mList.size(); k++) {
                        if (mList.get(k).getChecked()) {
                            sDelete.append(mList.get(k).getCar_id() + ",");
                        }
                    }
                    if (sDelete.length() < 1) {
                        return;
                    }
                    deleteOrder(sDelete.deleteCharAt(sDelete.length() - 1).toString().trim());
                } else {//结算
                    // Checkout copies each checked row into a ProductBean, adds up their P_Is_Free
                    // values into isfree, and joins their car ids the same way as delete; with
                    // nothing checked it shows a toast and stays on this screen.
                    ConfirmOrderInfoBean infoBean = new ConfirmOrderInfoBean();
                    List<ConfirmOrderInfoBean.ProductBean> productList = new ArrayList<>();
                    StringBuffer sBuy = new StringBuffer();
                    boolean isNil = true;
                    int isfree = 0;
                    for (int k = 0; k < mList.size(); k++) {
                        if (mList.get(k).getChecked()) {
                            isfree += mList.get(k).getP_Is_Free();
                            isNil = false;
                            sBuy.append(mList.get(k).getCar_id() + ",");
                            ConfirmOrderInfoBean.ProductBean proBean = new ConfirmOrderInfoBean.ProductBean();
                            proBean.setProductCount(mList.get(k).getCar_Count());
                            proBean.setProductLogo(mList.get(k).getProduct_logo());
                            proBean.setProductId(mList.get(k).getProduct_id() + "");
                            proBean.setProductPrice(mList.get(k).getProduct_NewPrice());
                            proBean.setProductName(mList.get(k).getProduct_name());
                            productList.add(proBean);
                            infoBean.setProduct(productList);
                        }
                    }
                    infoBean.setIsfree(isfree);
                    if (sBuy.length() < 1) {
                        toast("请选择要购买的商品");
                        return;
                    }
                    if (isNil) {
                        toast("请选择要购买的商品");
                        return;
                    }
                    // substring drops the trailing comma before the joined ids, the bean and a
                    // confirm type of 2 are passed to ConfirmOrderActivity.
                    infoBean.setCarId(sBuy.substring(0, sBuy.length() - 1));
                    Intent buyIntent = new Intent(context, ConfirmOrderActivity.class);
                    buyIntent.putExtra("PRODUCT_INFO", infoBean);
                    buyIntent.putExtra("CONFIRM_TYPE", 2);
                    startActivity(buyIntent);
                }
                break;
        }
    }

    /**
     * Posts mall_cartun_order with the given pl and shopId sent as both shopid and aid; on code 1
     * it resets paging and reloads the cart.
     */
    private void goBuyOrder(final String pl) {
        try {
            long time = System.currentTimeMillis() / 1000;
            String key = JiaMiUtils.getkey(time + "", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "mall_cartun_order");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", time + "");
            mRequest.add("pl", pl);
            mRequest.add("shopid", shopId);
            mRequest.add("aid", shopId);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<JSONObject>(this, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject result, String resultCode) {
                    if (TextUtils.equals("1", resultCode)) {
                        // Resetting jindex and clearing mList make the following initData fetch
                        // page 1 into an empty list.
                        jindex = 0;
                        mList.clear();
                        initData();
                    }
                }

                @Override
                public void onFinally(JSONObject result, String resultCode, boolean isSuccess) {
                    super.onFinally(result, resultCode, isSuccess);
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks for confirmation before deleting; carId may be one id or a comma-joined list from the
     * batch path. The listener does nothing for position -1 and treats 0, the single entry in the
     * button array, as confirmation.
     */
    private void deleteOrder(final String carId) {
        new AlertView("提示", "您确定要删除此商品吗？", "取消", new String[]{"确定"},
                null, context, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == -1) return;
                switch (position) {
                    case 0:
                        goDelete(carId);
                        break;
                }
            }
        }).show();
    }

    /**
     * Posts W_Del_Cars with the id text as given, then on code 1 reloads the cart from page 1 so
     * deleted rows and their checks disappear.
     */
    private void goDelete(final String carId) {
        try {
            long time = System.currentTimeMillis() / 1000;
            String key = JiaMiUtils.getkey(time + "", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_Del_Cars");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", time + "");
            mRequest.add("carid", carId);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<JSONObject>(this, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject result, String resultCode) {
                    if (TextUtils.equals("1", resultCode)) {
                        jindex = 0;
                        mList.clear();
                        initData();
                    }
                }

                @Override
                public void onFinally(JSONObject result, String resultCode, boolean isSuccess) {
                    super.onFinally(result, resultCode, isSuccess);
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a P_Is_Free value into a flag: 0 or any negative value gives true and any positive
     * value gives false, e.g. 1 gives false.
     */
    private boolean isFree(int p_is_free){
        if(p_is_free <= 0){
            return true;
        }else{
            return false;
        }
    }
}
