/*
 * Shows a single product, whose id comes from the intent extra "PRODUCT_ID", and lets the user
 * choose a quantity, add to cart, toggle a collect flag, buy, read comments, chat or share.
 * initData posts a "Pro_Info" request, and its callback fills the title, price, counters, HTML
 * detail, comment list and banner. It also stores the response in dataBean, which the buy and chat
 * handlers read later. The cart and collect requests encode the user id with a key derived from
 * the current timestamp and the stored app key and secret, and they change the on-screen counters
 * only when the status is "1". initView must run before initData, because the load callback
 * notifies the comment adapter that initView creates.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.adapter.ProductDetailPingjiaAdapter;
import com.selnolin.yujianbao.ui.bean.CollectInfoBean;
import com.selnolin.yujianbao.ui.bean.ConfirmOrderInfoBean;
import com.selnolin.yujianbao.ui.bean.ProductDetailBean;
import com.selnolin.yujianbao.ui.utils.DisplayUtil;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.utils.ShareUtils;
import com.selnolin.yujianbao.ui.view.ImageCycleView;
import com.selnolin.yujianbao.ui.view.yulanpic.ImagePagerActivity;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.rong.imkit.RongIM;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品详情
 */

public class ProductDetailActivity extends BaseActivity {

    /**
     * These fields are filled by ProductDetailActivity$$ViewBinder when ButterKnife.bind runs and
     * are nulled again when that binding is undone.
     */
    @BindView(R.id.product_banner_view)
    ImageCycleView productBannerView;
    @BindView(R.id.product_detail_title)
    TextView productDetailTitle;
    @BindView(R.id.product_detail_price)
    TextView productDetailPrice;
    @BindView(R.id.product_detail_jian)
    ImageView productDetailJian;
    @BindView(R.id.product_detail_number)
    TextView productDetailNumber;
    @BindView(R.id.product_detail_jia)
    ImageView productDetailJia;
    @BindView(R.id.product_detail_pl)
    ImageView productDetailPl;
    @BindView(R.id.product_detail_pl_count)
    TextView productDetailPlCount;
    @BindView(R.id.product_detail_cellect)
    ImageView productDetailCellect;
    @BindView(R.id.product_detail_cellect_count)
    TextView productDetailCellectCount;
    @BindView(R.id.product_detail_yunfei)
    TextView productDetailYunfei;
    @BindView(R.id.product_detail_rb_1)
    RadioButton productDetailRb1;
    @BindView(R.id.product_detail_rb_2)
    RadioButton productDetailRb2;
    @BindView(R.id.product_list_rg)
    RadioGroup productListRg;
    @BindView(R.id.product_detail_web)
    WebView productDetailWeb;
    @BindView(R.id.product_detail_pingjia)
    RecyclerView productDetailPingjia;
    @BindView(R.id.product_detail_pingjia_null)
    TextView productDetailPingjiaNull;
    @BindView(R.id.product_pinglun_ll)
    LinearLayout productPinglunLl;
    @BindView(R.id.product_detail_pingjia_gengduo)
    TextView productDetailPingjiaGengduo;
    @BindView(R.id.product_detail_pingjia_list)
    LinearLayout productDetailPingjiaList;
    @BindView(R.id.product_detail_sv)
    ScrollView productDetailSv;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.product_detail_zixun)
    LinearLayout productDetailZixun;
    @BindView(R.id.product_detail_shopcar_count)
    TextView productDetailShopcarCount;
    @BindView(R.id.store_detail_shopcar)
    RelativeLayout storeDetailShopcar;
    @BindView(R.id.product_detail_shopcar)
    LinearLayout productDetailShopcar;
    @BindView(R.id.product_detail_addcar)
    TextView productDetailAddcar;
    @BindView(R.id.product_detail_buy)
    TextView productDetailBuy;

    /**
     * Set only by the pull-to-refresh listener and cleared once the load finishes, so only a
     * pull-started load stops the refresh animation.
     */
    private boolean isRefresh = false;
    /**
     * Read from preferences in onCreate and onRestart; an empty userId means no user is logged in,
     * and it is sent as "0" in that case.
     */
    private String userId;
    private String userAppKey;
    private String userAppSecret;
    private String productId;
    /**
     * Purchase quantity shown in productDetailNumber; starts at 1, the minus button never takes it
     * below 1, and it becomes the product count on the order screen.
     */
    private int num = 1;
    private String numString;
    private int isC;
    /**
     * The same list instance is handed to the comment adapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<ProductDetailBean.DataBean.PlListBean> pList = new ArrayList<>();
    private ProductDetailPingjiaAdapter pingjiaListAdapter;
    /**
     * Reloaded from the badge text before each add-to-cart, then increased locally when the server
     * accepts the add.
     */
    private int carCount;
    /**
     * Collect count taken from the last product load and then adjusted locally on each collect
     * toggle, never below zero.
     */
    private int scCount;
    private PopupWindow popWindow;
    /**
     * Image passed to every share call.
     */
    String imgUrl = "http://shop.example/logo.png";
    /**
     * Null until the first successful product load; the buy and chat branches check it before
     * reading product data.
     */
    private ProductDetailBean.DataBean dataBean;

    /**
     * setContentView must come before ButterKnife.bind, because binding looks up views in the
     * inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("商品详情");
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        productId = getIntent().getStringExtra("PRODUCT_ID");
        // Simulated click runs the rb_1 branch of onViewClicked, showing the HTML detail and
        // hiding the comment list, and it also checks that radio button.
        productDetailRb1.performClick();

        // initView creates pingjiaListAdapter before initData can schedule the callback that
        // notifies it.
        initView();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        productId = getIntent().getStringExtra("PRODUCT_ID");
        productDetailRb1.performClick();
        initData();
    }

    /**
     * Each call replaces mRequest and fetches the whole product again; it is used for the first
     * load, on restart and on pull-to-refresh.
     */
    private void initData() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Pro_Info");
            // An empty stored user id is sent as "0" rather than omitted.
            if (TextUtils.isEmpty(userId)) {
                mRequest.add("uid", "0");
            } else {
                mRequest.add("uid", userId);
            }
            mRequest.add("pid", productId);
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<ProductDetailBean>(this, true, ProductDetailBean.class) {
                @Override
                public void doWork(ProductDetailBean response, String s) {
                    // s carries the response status; any value other than "1" leaves the screen as
                    // it was.
                    if (!"1".equals(s)) return;
                    // Cleared before addAll so that a reload replaces the comments instead of
                    // appending duplicates.
                    pList.clear();
                    dataBean = response.getData();
                    productDetailTitle.setText(dataBean.getQ_title());
                    // Always two decimals, for example 12.5 shows as "12.50" and 3 as "3.00".
                    DecimalFormat df = new DecimalFormat("0.00");
                    productDetailPrice.setText(df.format(dataBean.getQ_price()));
                    // Kept in a field because goCollect later adjusts this count without
                    // reloading.
                    scCount = dataBean.getSccount();
                    productDetailPlCount.setText("评论" + dataBean.getPjcount());
                    productDetailCellectCount.setText("收藏" + scCount);
                    productDetailYunfei.setText(dataBean.getYoufei());

                    // Any positive issc shows the filled collect icon; zero or below shows the
                    // empty one.
                    if (dataBean.getIssc() > 0) {
                        productDetailCellect.setImageResource(R.mipmap.shoucang_2x);
                    } else {
                        productDetailCellect.setImageResource(R.mipmap.weishoucang_2x);
                    }

                    // setMixedContentMode exists only from API 21, hence the version check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        productDetailWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }

                    // The detail is an HTML string from the response, loaded with no base URL, so
                    // relative links inside it have nothing to resolve against.
                    productDetailWeb.loadDataWithBaseURL(null, dataBean.getQ_detile(), "text/html", "utf-8", null);
                    productDetailWeb.getSettings().setJavaScriptEnabled(true);
                    productDetailWeb.setWebChromeClient(new WebChromeClient());

                    // With comments present, the empty-state text is hidden and the "more" link is
                    // shown; with none, the reverse. The adapter itself is refreshed in onFinally.
                    pList.addAll(dataBean.getPl_list());
                    if (pList.size() > 0) {
                        productDetailPingjiaNull.setVisibility(View.GONE);
                        productDetailPingjiaGengduo.setVisibility(View.VISIBLE);
                    } else {
                        productDetailPingjiaNull.setVisibility(View.VISIBLE);
                        productDetailPingjiaGengduo.setVisibility(View.GONE);
                    }

                    // Badge text always holds the cart count even when hidden; addShopCar parses
                    // it back later.
                    productDetailShopcarCount.setText("" + dataBean.getMycar());
                    if (dataBean.getMycar() > 0) {
                        productDetailShopcarCount.setVisibility(View.VISIBLE);
                    } else {
                        productDetailShopcarCount.setVisibility(View.GONE);
                    }

                    // The banner advances on its own every 3000 ms.
                    productBannerView.setAutoCycle(true);
                    productBannerView.setCycleDelayed(3000);
                    // One page per logo URL; each is fitted to the screen width at a 9:5 ratio,
                    // for example width 1080 gives 1080 / 9 * 5 = 600, with the division done
                    // first in integers.
                    productBannerView.loadData(dataBean.getLogos().size(), new ImageCycleView.LoadImageCallBack() {
                        @Override
                        public void loadAndDisplay(ImageView imageView, int position) {
                            Glide.with(context)
                                    .load(dataBean.getLogos().get(position))
                                    .centerCrop()
                                    .error(R.mipmap.banner_2x)
                                    .override(DisplayUtil.getScreenWidth(context), DisplayUtil.getScreenWidth(context) / 9 * 5)
                                    .into(imageView);
                        }
                    });
                    productBannerView.setOnPageClickListener(new ImageCycleView.OnPageClickListener() {
                        @Override
                        public void onClick(View imageView, int pos) {
                            // Copies the logo list into an array in the same order, which is the
                            // form the image pager takes as "image_urls".
                            String[] imageUrlss = dataBean.getLogos().toArray(new String[dataBean.getLogos().size()]);
                            List<String> listss = new LinkedList<String>();
                            for (String s : imageUrlss) {
                                listss.add(s);
                            }
                            String[] urlss = listss.toArray(new String[listss.size()]);
                            //打开ImagePager
                            Intent intent = new Intent(context, ImagePagerActivity.class);
                            intent.putExtra("image_urls", urlss);
                            // The tapped page index is passed so the pager opens on the same
                            // image.
                            intent.putExtra("image_index", pos);
                            startActivity(intent);
                        }
                    });
                    // Scrolls the outer ScrollView to y = 20 once the content has been filled in.
                    productDetailSv.smoothScrollTo(0, 20);
                    productBannerView.setFocusable(true);
                }

                // Notifies the adapter here rather than in doWork and stops the refresh animation
                // only for pull-started loads; the flag is reset so the next plain load leaves the
                // layout alone.
                @Override
                public void onFinally(JSONObject response, String s, boolean isSuccess) {
                    super.onFinally(response, s, isSuccess);
                    productBannerView.setFocusable(true);
                    pingjiaListAdapter.notifyDataSetChanged();
                    if (isRefresh) {
                        refreshLayout.finishRefreshing();
                        isRefresh = false;
                    }
                }
            }, true);
        } catch (Exception e) {

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the base teardown.
        productDetailWeb.destroy();
    }

    /**
     * Sets up the share button, the pull-to-refresh header and the comment list; it runs once,
     * from onCreate.
     */
    private void initView() {
        tvRight2.setImageResource(R.mipmap.fenxiang_2x);
        tvRight2.setVisibility(View.VISIBLE);
        tvRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks preferences at click time, not the cached userId, so a login done
                // elsewhere is seen at once.
                if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                showShareWindow();
            }
        });


        SinaRefreshView sinaColorHeaderView = new SinaRefreshView(context);
        sinaColorHeaderView.setArrowResource(R.drawable.iconfont_downgrey);
        sinaColorHeaderView.setTextColor(0xFF745D5C);
        refreshLayout.setHeaderView(sinaColorHeaderView);
        // Only pull-down refresh is used; loading more at the bottom is turned off.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The flag must be set before initData so that its onFinally knows to call
                // finishRefreshing.
                isRefresh = true;
                initData();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        productDetailPingjia.setLayoutManager(manager);
        // The adapter shares pList with initData, which refills it and then calls
        // notifyDataSetChanged.
        pingjiaListAdapter = new ProductDetailPingjiaAdapter(context, R.layout.pingjia_list_item, pList);
        productDetailPingjia.setAdapter(pingjiaListAdapter);
        // Any comment row opens the full comment list; the extra key there is "PRODUCT_Id", not
        // the "PRODUCT_ID" this activity reads.
        pingjiaListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(context, PingJiaListActivity.class);
                intent.putExtra("PRODUCT_Id", productId);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    /**
     * Builds a fresh full-width bottom popup on each call and dims the window to 0.4 alpha while
     * it shows; the dismiss listener restores alpha 1.
     */
    private void showShareWindow() {
        View popupView = View.inflate(context, R.layout.popup_share_shared, null);
        popWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(popupView);
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        darkenBackgroud(0.4f);
        popWindow.setFocusable(true);
        TextView qq = (TextView) popupView.findViewById(R.id.tv_share_qq);
        TextView QQkongjian = (TextView) popupView.findViewById(R.id.tv_share_kongjian);
        TextView wx = (TextView) popupView.findViewById(R.id.tv_share_wx);
        TextView pengyouquan = (TextView) popupView.findViewById(R.id.tv_share_pengyouquan);
        TextView can = (TextView) popupView.findViewById(R.id.tv_share_cale);
        // Channels 0 to 3 are passed to ShareUtils.showShare in the order qq, QQkongjian, wx,
        // pengyouquan; each share link carries the current userId, and every choice dismisses the
        // popup.
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showShare(context, 0, "愈健宝，直接与世界共享", "http://shop.example/share/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "6");
                popWindow.dismiss();
            }
        });
        QQkongjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showShare(context, 1, "愈健宝，直接与世界共享", "http://shop.example/share/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "6");
                popWindow.dismiss();
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showShare(context, 2, "愈健宝，直接与世界共享", "http://shop.example/share/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "6");
                popWindow.dismiss();
            }
        });
        pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showShare(context, 3, "愈健宝，直接与世界共享", "http://shop.example/share/tongyong.html?uid=" + userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "6");
                popWindow.dismiss();
            }
        });
        can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        popWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        // Every way of dismissing, whether by a share choice, cancel or otherwise, passes through
        // this listener, so the dimming is always undone.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });

    }

    /**
     * Sets the whole window's alpha, where 0.4 dims and 1 restores, and keeps FLAG_DIM_BEHIND on.
     * The Float argument is unboxed into the float field.
     */
    private void darkenBackgroud(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * One handler for twelve ids. Each branch either acts in place, returns early after sending
     * the user to login, or sets intentttt, which is started at the end.
     */
    @OnClick({R.id.product_detail_jian, R.id.product_detail_jia, R.id.product_detail_pl, R.id.product_detail_cellect, R.id.product_detail_rb_1,
            R.id.product_detail_rb_2, R.id.product_pinglun_ll, R.id.product_detail_pingjia_gengduo, R.id.product_detail_shopcar,
            R.id.product_detail_addcar, R.id.product_detail_buy,R.id.product_detail_zixun})
    public void onViewClicked(View view) {
        Intent intentttt = null;
        switch (view.getId()) {
            // First writes num into the text and parses it back, so the field and the text agree;
            // at 1 it returns unchanged, otherwise it decrements, for example 3 becomes 2.
            case R.id.product_detail_jian:
                productDetailNumber.setText(String.valueOf(num));
                numString = productDetailNumber.getText().toString().trim();
                num = Integer.parseInt(numString);
                if (num == 1) {
                    return;
                }
                num--;
                productDetailNumber.setText(String.valueOf(num));
                break;
            // Same resync as the minus button, then increments with no upper limit.
            case R.id.product_detail_jia:
                productDetailNumber.setText(String.valueOf(num));
                numString = productDetailNumber.getText().toString().trim();
                num = Integer.parseInt(numString);
                num++;
                productDetailNumber.setText(String.valueOf(num));
                break;
            // The two radio buttons are tabs: rb_1 shows the HTML detail and rb_2 shows the
            // comment list, and each hides the other.
            case R.id.product_detail_rb_1:
                productDetailWeb.setVisibility(View.VISIBLE);
                productDetailPingjiaList.setVisibility(View.GONE);
                break;
            case R.id.product_detail_rb_2:
                productDetailWeb.setVisibility(View.GONE);
                productDetailPingjiaList.setVisibility(View.VISIBLE);
                break;
            // Both the comment row and the "more" link fall through to the same comment-list
            // screen.
            case R.id.product_pinglun_ll:
            case R.id.product_detail_pingjia_gengduo:
                intentttt = new Intent(context, PingJiaListActivity.class);
                intentttt.putExtra("PRODUCT_Id", productId);
                break;
            // The cart, add-to-cart, collect, buy and chat branches all require a stored user id
            // and open LoginActivity without doing anything else when it is missing.
            case R.id.product_detail_shopcar:
                if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                intentttt = new Intent(context, ShopCarListActivity.class);
                break;
            case R.id.product_detail_addcar:
                if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                addShopCar();
                break;
            case R.id.product_detail_cellect:
                if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                goCollect();
                break;
            // Opens the confirm-order screen. When dataBean is still null, it opens with no
            // PRODUCT_INFO or CONFIRM_TYPE extras.
            case R.id.product_detail_buy:
                if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                intentttt = new Intent(context, ConfirmOrderActivity.class);
                if (dataBean != null) {
                    // Builds a one-item order from the loaded product with quantity num, copies
                    // the free flag, and marks it with CONFIRM_TYPE 1.
                    ConfirmOrderInfoBean product = new ConfirmOrderInfoBean();
                    List<ConfirmOrderInfoBean.ProductBean> list = new ArrayList<>();
                    ConfirmOrderInfoBean.ProductBean productBean = new ConfirmOrderInfoBean.ProductBean();
                    productBean.setProductCount(num);
                    productBean.setProductLogo(dataBean.getQ_logo());
                    productBean.setProductId(productId);
                    productBean.setProductPrice(dataBean.getQ_price());
                    productBean.setProductName(dataBean.getQ_title());
                    list.add(productBean);
                    product.setProduct(list);
                    product.setIsfree(dataBean.getP_Is_Free());
                    intentttt.putExtra("PRODUCT_INFO", product);
                    intentttt.putExtra("CONFIRM_TYPE", 1);
                }
                break;
            case R.id.product_detail_zixun:
                if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }

                // Opens a RongIM private chat with the product's KeFu id as a string and KeFu_name
                // as the title; it does nothing until the product is loaded.
                if (RongIM.getInstance() != null && dataBean != null)
                    RongIM.getInstance().startPrivateChat(ProductDetailActivity.this, dataBean.getKeFu()+"", dataBean.getKeFu_name());
                break;
        }
        if (intentttt != null)
            startActivity(intentttt);
    }

    /**
     * Sends the chosen quantity to the "Add_car" action and, on status "1", adds it to the badge
     * count.
     */
    private void addShopCar() {    //添加到购物车
        String s = productDetailNumber.getText().toString().trim();
        String s1 = productDetailShopcarCount.getText().toString().trim();
        // Both values are parsed from on-screen text: the quantity label and the cart badge that
        // initData fills.
        final int count = Integer.parseInt(s);
        carCount = Integer.parseInt(s1);
        try {
            Date date = new Date();
            long time = date.getTime();
            // Seconds since the epoch, with milliseconds dropped by integer division; for example
            // 12,345,678 ms gives 12345.
            long timestamp = time / 1000;


            String canshu = timestamp + "";

            // The key and the IV are both derived from the same timestamp string that is sent as
            // "timestamp". The IV goes into the static JiaMiUtils.DESIV, shared by all callers,
            // before encode2 is called.
            String keys = JiaMiUtils.getkey(canshu, userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(canshu, userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Add_car");
            mRequest.add("uid", DESUtil.encode2(keys, userId));
            mRequest.add("pid", productId);
            // The count is sent as the same trimmed text that was parsed into count.
            mRequest.add("count", s);
            mRequest.add("timestamp", canshu);


            // The app key and secret also travel as plain headers alongside the encoded uid.
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            // On status "1" the badge becomes the old count plus the quantity, for example 2 + 3 =
            // 5, and it is made visible.
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>(context, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject response, String s) {
                    if (s.equals("1")) {
                        carCount += count;
                        productDetailShopcarCount.setVisibility(View.VISIBLE);
                        productDetailShopcarCount.setText("" + carCount);
                    }
                }

                @Override
                public void onFinally(JSONObject response, String s, boolean isSuccess) {
                    // Shows the server's "msg" after every response, whether or not the add
                    // succeeded.
                    super.onFinally(response, s, isSuccess);
                    toast(response.optString("msg"));
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Toggles the collect flag for this product through the "Add_Collect" action with type "0",
     * using the same timestamp-keyed encoding of the uid as addShopCar.
     */
    private void goCollect() {
        try {
            Date date = new Date();
            long time = date.getTime();
            long timestamp = time / 1000;

            String canshu = timestamp + "";
            String keys = JiaMiUtils.getkey(canshu, userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(canshu, userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Add_Collect");
            mRequest.add("type", "0");
            mRequest.add("id", productId);
            mRequest.add("uid", DESUtil.encode2(keys, userId));
            mRequest.add("timestamp", canshu);

            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<CollectInfoBean>(context, true, CollectInfoBean.class) {
                @Override
                public void doWork(CollectInfoBean response, String s) {
                    if (s.equals("1")) {
                        // The server reports the new state; a positive isshou means collected and
                        // increments the count, otherwise the count drops by one but never below
                        // 0.
                        if (response.getData().getIsshou() > 0) {     //收藏
                            scCount++;
                            productDetailCellectCount.setText("收藏" + scCount);
                            productDetailCellect.setImageResource(R.mipmap.shoucang_2x);
                        } else {
                            if (scCount > 0) {
                                scCount--;
                            } else {
                                scCount = 0;
                            }
                            productDetailCellectCount.setText("收藏" + scCount);
                            productDetailCellect.setImageResource(R.mipmap.weishoucang_2x);
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject response, String s, boolean isSuccess) {
                    super.onFinally(response, s, isSuccess);
                    // Shows the server's "msg" after every response, like addShopCar does.
                    toast(response.optString("msg"));
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
