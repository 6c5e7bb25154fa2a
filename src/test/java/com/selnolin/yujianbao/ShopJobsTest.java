package com.selnolin.yujianbao;

import static com.selnolin.yujianbao.ServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.ui.activity.ConfirmOrderActivity;
import com.selnolin.yujianbao.ui.activity.CreateAddressActivity;
import com.selnolin.yujianbao.ui.activity.DiscountProductActivity;
import com.selnolin.yujianbao.ui.activity.DiscountProductDetailActivity;
import com.selnolin.yujianbao.ui.activity.EditAddressActivity;
import com.selnolin.yujianbao.ui.activity.MineOrderDetailActivity;
import com.selnolin.yujianbao.ui.activity.MineOrderListActivity;
import com.selnolin.yujianbao.ui.activity.NetCardPayActivity;
import com.selnolin.yujianbao.ui.activity.OrderPayActivity;
import com.selnolin.yujianbao.ui.activity.PaySucceedActivity;
import com.selnolin.yujianbao.ui.activity.ProductDetailActivity;
import com.selnolin.yujianbao.ui.activity.ReceiveAddressActivity;
import com.selnolin.yujianbao.ui.activity.SearchProductListActivity;
import com.selnolin.yujianbao.ui.activity.ShopCarListActivity;
import com.selnolin.yujianbao.ui.activity.UseredCouponsListActivity;
import com.selnolin.yujianbao.ui.bean.ConfirmOrderInfoBean;
import com.selnolin.yujianbao.ui.bean.OrderIdBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Action;
import stubserver.Fail;
import stubserver.Req;
import stubserver.ShopActions;

/** J16-J22 shopping, cart, orders and payment, J25 addresses, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void j16SearchThenOpenProduct() {
        SearchProductListActivity a = launch(SearchProductListActivity.class, new Intent().putExtra("KEY_WORD", "血压计"));
        RecyclerView list = a.findViewById(R.id.search_shopping_recy);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("电子血压计 臂式", text(row(list, 0), R.id.pro_list_item_name));

        // the keyboard's search key
        TextView keyword = a.findViewById(R.id.fragment_shopping_keyword);
        keyword.setText("口罩");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 1 && "医用外科口罩 50只".equals(text(row(list, 0), R.id.pro_list_item_name))));
        row(list, 0).performClick();
        assertEquals("7", shadowOf(a).getNextStartedActivity().getStringExtra("PRODUCT_ID"));
    }

    @Test
    public void j17ProductDetailCartCollectShareBuy() throws IOException {
        server.login("13800000001", "123456");
        ProductDetailActivity a = launch(ProductDetailActivity.class, new Intent().putExtra("PRODUCT_ID", "3"));
        assertTrue(idleUntil(() -> "电子血压计 臂式".equals(text(a, R.id.product_detail_title))));
        assertEquals("199.00", text(a, R.id.product_detail_price));
        assertEquals("运费：￥8.00", text(a, R.id.product_detail_yunfei));
        assertEquals("4", text(a, R.id.product_detail_shopcar_count));

        click(a, R.id.product_detail_jia);
        click(a, R.id.product_detail_addcar);
        assertTrue(idleUntil(() -> "6".equals(text(a, R.id.product_detail_shopcar_count))));
        assertEquals(2, server.server.store.find("carts", "Product_id", "3").get("car_Count").getAsInt());

        assertEquals("收藏1", text(a, R.id.product_detail_cellect_count));
        click(a, R.id.product_detail_cellect);
        assertTrue(idleUntil(() -> "收藏0".equals(text(a, R.id.product_detail_cellect_count))));
        assertNull(server.server.store.find("collects", "id", "303"));

        a.tvRight2.performClick();
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());

        click(a, R.id.product_detail_buy);
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(1, buy.getIntExtra("CONFIRM_TYPE", 0));
        ConfirmOrderInfoBean.ProductBean p = ((ConfirmOrderInfoBean) buy.getSerializableExtra("PRODUCT_INFO")).getProduct().get(0);
        assertEquals(2, p.getProductCount());
        assertEquals("3", p.getProductId());
    }

    @Test
    public void j18FlashSaleShareThenBuy() throws IOException {
        server.login("13800000001", "123456");
        DiscountProductActivity list = launch(DiscountProductActivity.class, new Intent());
        RecyclerView r = list.findViewById(R.id.discount_productr_list_recy);
        assertTrue(idleUntil(() -> r.getAdapter().getItemCount() == 3));
        row(r, 0).performClick();
        DiscountProductDetailActivity d = launch(DiscountProductDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertTrue(idleUntil(() -> "￥99.00".equals(text(d, R.id.discount_pro_detail_price))));

        click(d, R.id.discount_pro_detail_buy);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_share_pengyouquan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent confirm = shadowOf(d).getNextStartedActivity();
        assertEquals(3, confirm.getIntExtra("CONFIRM_TYPE", 0));

        ConfirmOrderActivity c = launch(ConfirmOrderActivity.class, confirm);
        assertTrue(idleUntil(() -> "￥107.00".equals(text(c, R.id.pro_order_shishou_price))));
        assertEquals(View.GONE, c.findViewById(R.id.order_youhui_quan_ll).getVisibility());
        OrderIdBean.DataBean order = placeOrder(c);
        assertEquals(107.0, order.getMoney(), 0);
        assertEquals(19, server.server.store.find("qiang", "id", "1").get("Q_count").getAsInt());

        DiscountProductDetailActivity again = launch(DiscountProductDetailActivity.class, new Intent().putExtra("DIS_PRO_ID", "1"));
        assertTrue(idleUntil(() -> "已抢".equals(text(again, R.id.discount_pro_detail_buy))));
    }

    @Test
    public void j19CartCountsTotalsDeleteCheckOut() throws IOException {
        server.login("13800000001", "123456");
        ShopCarListActivity a = launch(ShopCarListActivity.class, new Intent());
        RecyclerView r = a.findViewById(R.id.shop_car_recy);
        assertTrue(idleUntil(() -> r.getAdapter().getItemCount() == 2));
        row(r, 0).findViewById(R.id.shopcar_list_item_checked).performClick();
        row(r, 1).findViewById(R.id.shopcar_list_item_checked).performClick();
        assertEquals("126.50", text(a, R.id.shopcar_price));

        row(r, 1).findViewById(R.id.shopcar_list_item_product_jia).performClick();
        assertTrue(idleUntil(() -> "139.00".equals(text(a, R.id.shopcar_price))));
        assertEquals(4, server.server.store.find("carts", "id", "2").get("car_Count").getAsInt());
        row(r, 0).findViewById(R.id.shopcar_list_item_product_jian).performClick();
        answered();
        assertEquals("1", text(row(r, 0), R.id.shopcar_list_item_product_number));

        row(r, 0).findViewById(R.id.btnDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> r.getAdapter().getItemCount() == 1));
        assertNull(server.server.store.find("carts", "id", "1"));

        row(r, 0).findViewById(R.id.shopcar_list_item_checked).performClick();
        click(a, R.id.shopcar_jiesuan_btn);
        Intent confirm = shadowOf(a).getNextStartedActivity();
        assertEquals(2, confirm.getIntExtra("CONFIRM_TYPE", 0));
        ConfirmOrderActivity c = launch(ConfirmOrderActivity.class, confirm);
        assertTrue(idleUntil(() -> "￥58.00".equals(text(c, R.id.pro_order_shishou_price))));
        assertEquals(58.0, placeOrder(c).getMoney(), 0);
        assertNull(server.server.store.find("carts", "id", "2"));
    }

    @Test
    public void j20ConfirmOrderWithAddressCouponPoints() throws IOException {
        server.login("13800000001", "123456");
        ConfirmOrderActivity c = launch(ConfirmOrderActivity.class, confirmIntent("3", 199.0, 2, 1));
        assertTrue(idleUntil(() -> "￥406.00".equals(text(c, R.id.pro_order_shishou_price))));
        assertEquals("小明", text(c, R.id.moren_address_name));

        // the other address: Guangdong's freight
        click(c, R.id.order_old_address);
        ReceiveAddressActivity pick = launch(ReceiveAddressActivity.class, shadowOf(c).peekNextStartedActivityForResult().intent);
        RecyclerView addresses = pick.findViewById(R.id.receive_recy);
        assertTrue(idleUntil(() -> addresses.getAdapter().getItemCount() == 2));
        row(addresses, 1).performClick();
        answer(c, pick);
        assertEquals("￥408.00", text(c, R.id.pro_order_shishou_price));

        click(c, R.id.order_youhui_quan);
        UseredCouponsListActivity coupons = launch(UseredCouponsListActivity.class, shadowOf(c).peekNextStartedActivityForResult().intent);
        RecyclerView rows = coupons.findViewById(R.id.usered_coupins_recy);
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 1));
        row(rows, 0).findViewById(R.id.coupons_take_item_uesed_ll).performClick();
        coupons.tvRight1.performClick();
        answer(c, coupons);
        assertEquals("￥403.00", text(c, R.id.pro_order_shishou_price));
        // opened again and left: the coupon stays
        click(c, R.id.order_youhui_quan);
        shadowOf(c).receiveResult(shadowOf(c).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        assertTrue(idleUntil(() -> text(c, R.id.order_product_jifen).contains("抵扣8.0元")));
        c.findViewById(R.id.order_jifen_button).performClick();
        assertEquals("￥395.00", text(c, R.id.pro_order_shishou_price));
        OrderIdBean.DataBean placed = placeOrder(c);
        assertEquals(395.0, placed.getMoney(), 0);
        JsonObject o = server.server.store.find("orders", "id", "" + placed.getOid());
        assertEquals(5.0, o.get("O_youhui_price").getAsDouble(), 0);
        assertEquals(10.0, o.get("O_youfei").getAsDouble(), 0);
        assertEquals(1, server.server.store.find("user_coupons", "id", "1").get("state").getAsInt());
        assertEquals(0, server.server.store.find("users", "id", "1").get("JiFen").getAsInt());
    }

    @Test
    public void j21PayStaysUnpaidPaidOrderSharesRedPackets() throws IOException {
        server.login("13800000001", "123456");
        OrderIdBean.DataBean bean = new OrderIdBean.DataBean();
        bean.setOid(1);
        bean.setONum("YJB202403010930001");
        bean.setMoney(87.8);
        OrderPayActivity a = launch(OrderPayActivity.class, new Intent().putExtra("ORDER_ID", bean));
        assertEquals("￥87.8", text(a, R.id.order_pay_price));
        ((CheckBox) a.findViewById(R.id.withdrawals_cb_zfb)).setChecked(true);
        click(a, R.id.btn_order_pay);
        assertTrue(idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        ((CheckBox) a.findViewById(R.id.withdrawals_cb_wx)).setChecked(true);
        click(a, R.id.btn_order_pay);
        assertTrue(idleUntil(() -> "没有安装微信".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, server.server.store.find("orders", "id", "1").get("state").getAsInt());
        OrderPayActivity b = launch(OrderPayActivity.class, new Intent().putExtra("ORDER_ID", bean));
        ((CheckBox) b.findViewById(R.id.withdrawals_cb_wy)).setChecked(true);
        click(b, R.id.btn_order_pay);
        assertEquals(NetCardPayActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());

        server.server.store.find("orders", "id", "1").addProperty("state", 1);
        launch(PaySucceedActivity.class, new Intent().putExtra("MONEY", "87.8").putExtra("orderBean", bean));
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hot_pack_count) != null));
        assertEquals("恭喜您获得5个红包，分享给好友一起领取吧",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hot_pack_count)).getText().toString());
    }

    @Test
    public void j22OrdersByStateCancelReceiveDelete() throws IOException {
        server.login("13800000001", "123456");
        MineOrderListActivity a = launch(MineOrderListActivity.class, new Intent().putExtra("check_id", 0));
        RecyclerView r = a.findViewById(R.id.mine_order_recy);
        assertTrue(idleUntil(() -> r.getAdapter().getItemCount() == 1));
        assertEquals("YJB202403010930001", text(row(r, 0), R.id.mine_order_item_number));
        row(r, 0).findViewById(R.id.mine_order_item_type_1_button_1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()) && r.getAdapter().getItemCount() == 0));
        assertEquals(5, server.server.store.find("orders", "id", "1").get("state").getAsInt());

        // opened on a later tab with 11 orders there: one page
        for (int i = 0; i < 10; i++) {
            JsonObject o = server.server.store.find("orders", "id", "3").deepCopy();
            o.addProperty("id", 10 + i);
            o.addProperty("O_order_id", 10 + i);
            server.server.store.list("orders").add(o);
        }
        MineOrderListActivity b = launch(MineOrderListActivity.class, new Intent().putExtra("check_id", 2));
        RecyclerView r2 = b.findViewById(R.id.mine_order_recy);
        assertTrue(idleUntil(() -> r2.getAdapter().getItemCount() == 10));
        settle();
        assertEquals(10, r2.getAdapter().getItemCount());
        row(r2, 0).findViewById(R.id.mine_order_item_type_1_button_2).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(3, server.server.store.find("orders", "id", "19").get("state").getAsInt());

        MineOrderDetailActivity d = launch(MineOrderDetailActivity.class,
                new Intent().putExtra("ORDER_ID", "4").putExtra("STATES", "3"));
        assertTrue(idleUntil(() -> "￥103.80".equals(text(d, R.id.mine_order_detail_price))));
        assertEquals("浙江省杭州市西湖区文三路100号", text(d, R.id.mine_order_detail_address));
        click(d, R.id.mine_order_detai_button_1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(d::isFinishing));
        assertNull(server.server.store.find("orders", "id", "4"));
    }

    @Test
    public void j25AddEditDefaultDeleteAddress() throws IOException {
        server.login("13800000001", "123456");
        ReceiveAddressActivity list = launch(ReceiveAddressActivity.class, new Intent().putExtra("inType", 1));
        RecyclerView r = list.findViewById(R.id.receive_recy);
        assertTrue(idleUntil(() -> r.getAdapter().getItemCount() == 2));

        list.tvRight1.performClick();
        CreateAddressActivity add = launch(CreateAddressActivity.class, shadowOf(list).getNextStartedActivity());
        type(add, R.id.creat_address_name, "小红");
        type(add, R.id.creat_address_phone, "13900000002");
        click(add, R.id.creat_address_1);
        button(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "确定").performClick();
        assertEquals("浙江省;杭州市;上城区", text(add, R.id.creat_address_1));
        type(add, R.id.creat_address_2, "解放路1号");
        ((CheckBox) add.findViewById(R.id.receiver_add_moren_icon)).setChecked(true);
        click(add, R.id.btn_new_address);
        assertTrue(idleUntil(add::isFinishing));
        JsonObject added = server.server.store.find("addresses", "id", "3");
        assertEquals("浙江省杭州市上城区解放路1号", added.get("address").getAsString());
        assertEquals(8.0, added.get("youfei").getAsDouble(), 0);
        assertEquals(1, added.get("ismoren").getAsInt());
        assertEquals(0, server.server.store.find("addresses", "id", "1").get("ismoren").getAsInt());

        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(list);
        assertTrue(idleUntil(() -> r.getAdapter().getItemCount() == 3));
        row(r, 2).findViewById(R.id.receiver_item_edit).performClick();
        EditAddressActivity edit = launch(EditAddressActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("浙江省;杭州市;上城区", text(edit, R.id.edit_address_1));
        type(edit, R.id.edit_address_2, "解放路2号");
        click(edit, R.id.btn_edit_address);
        assertTrue(idleUntil(edit::isFinishing));
        assertEquals("浙江省杭州市上城区解放路2号", added.get("address").getAsString());

        row(r, 1).findViewById(R.id.receiver_item_moren_icon).performClick();
        answered();
        assertTrue(idleUntil(() -> r.getAdapter().getItemCount() == 3));
        assertEquals(1, server.server.store.find("addresses", "id", "2").get("ismoren").getAsInt());
        assertEquals(0, added.get("ismoren").getAsInt());
        row(r, 0).findViewById(R.id.receiver_item_delete).performClick();
        assertTrue(idleUntil(() -> r.getAdapter().getItemCount() == 2));
        assertNull(server.server.store.find("addresses", "id", "1"));
    }

    @Test
    public void totalsCouponThresholdPointsAndStates() throws Exception {
        server.login("13800000001", "123456");
        assertEquals(0, server.post("action=Pro_list&class_id=300&index=2&keyword=").getAsJsonArray("data").size());
        assertEquals(0, act("W_User_CarList", "index", "2").getAsJsonObject().getAsJsonArray("Car").size());
        // free shipping; a product that pays freight, to Guangdong
        assertEquals(50.0, money(act("Pro_Submit", "Pid", "4", "count", "2", "address_id", "1")), 0);
        assertEquals(49.9, money(act("Pro_Submit", "Pid", "1", "count", "1", "address_id", "2")), 0);
        // coupon 1: 5 off from 50
        assertEquals(0, act("Can_use_Youhui", "price", "49.9", "index", "1").getAsJsonArray().size());
        assertEquals(1, act("Can_use_Youhui", "price", "50", "index", "1").getAsJsonArray().size());
        assertEquals("订单满50.00元才能使用该优惠券", fail("Pro_Submit", "Pid", "4", "count", "1", "address_id", "1", "cpid", "1"));
        // points: none below 50, at most a tenth of the goods, at most what the user holds
        assertEquals(0, act("Submit_My_jifen", "price", "40").getAsJsonObject().get("Is_show").getAsInt());
        assertEquals(6.0, act("Submit_My_jifen", "price", "60").getAsJsonObject().get("UseMony").getAsDouble(), 0);
        assertEquals(8.0, act("Submit_My_jifen", "price", "500").getAsJsonObject().get("UseMony").getAsDouble(), 0);
        JsonObject o = act("Pro_Submit", "Pid", "3", "count", "1", "address_id", "1", "cpid", "1", "IsUse_Jifen", "1").getAsJsonObject();
        assertEquals(199 + 8 - 5 - 8, o.get("money").getAsDouble(), 0.001);
        assertEquals("优惠券不可用", fail("Pro_Submit", "Pid", "3", "count", "1", "address_id", "1", "cpid", "1"));
        // cancel gives back coupon and points; only a paid order shares red packets
        assertEquals("订单未支付", fail("Shar_HongBao", "oid", o.get("oid").getAsString()));
        act("W_User_Del_order", "oid", o.get("oid").getAsString());
        assertEquals(0, server.server.store.find("user_coupons", "id", "1").get("state").getAsInt());
        assertEquals(800, server.server.store.find("users", "id", "1").get("JiFen").getAsInt());
        assertEquals("订单不是待收货状态", fail("W_ShouHuo", "oid", o.get("oid").getAsString()));
        assertEquals("该订单不能取消或删除", fail("W_User_Del_order", "oid", "2"));
        // a cart line never below 1; a flash sale once a user, while stock lasts
        assertEquals("数量不能少于1件", fail("Update_Car", "cid", "1", "type", "1"));
        act("Qiang_Submit", "Qid", "3", "address_id", "1");
        assertEquals("您已抢购过该商品", fail("Qiang_Submit", "Qid", "3", "address_id", "1"));
        server.server.store.find("qiang", "id", "2").addProperty("Q_count", 0);
        assertEquals("商品已抢光", fail("Qiang_Submit", "Qid", "2", "address_id", "1"));
        // a failed product answer leaves the detail screen as it was
        ProductDetailActivity p = launch(ProductDetailActivity.class, new Intent().putExtra("PRODUCT_ID", "99"));
        answered();
        assertEquals("", text(p, R.id.product_detail_title));
    }

    private Intent confirmIntent(String pid, double price, int count, int isfree) {
        ConfirmOrderInfoBean info = new ConfirmOrderInfoBean();
        ConfirmOrderInfoBean.ProductBean p = new ConfirmOrderInfoBean.ProductBean();
        p.setProductId(pid);
        p.setProductPrice(price);
        p.setProductCount(count);
        info.setProduct(List.of(p));
        info.setIsfree(isfree);
        return new Intent().putExtra("PRODUCT_INFO", info).putExtra("CONFIRM_TYPE", 1);
    }

    /** Agrees, places the order, and reads the order handed to the pay screen. */
    private static OrderIdBean.DataBean placeOrder(ConfirmOrderActivity c) {
        ((CheckBox) c.findViewById(R.id.order_xieyi_button)).setChecked(true);
        click(c, R.id.queding_order_btn);
        assertTrue(idleUntil(c::isFinishing));
        Intent pay = shadowOf(c).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        return (OrderIdBean.DataBean) pay.getSerializableExtra("ORDER_ID");
    }

    /** Hands the result the picker finished with back to the screen that asked. */
    private static void answer(Activity asker, Activity picker) {
        assertTrue(picker.isFinishing());
        ShadowActivity p = shadowOf(picker);
        shadowOf(asker).receiveResult(shadowOf(asker).getNextStartedActivityForResult().intent, p.getResultCode(), p.getResultIntent());
    }

    private static double money(JsonElement order) {
        return order.getAsJsonObject().get("money").getAsDouble();
    }

    /** Runs a shop action as the logged-in user, signed as the app signs; its data. */
    private JsonElement act(String... kv) throws Exception {
        Map<String, Action> actions = new HashMap<>();
        ShopActions.register(actions);
        Map<String, String> p = new HashMap<>(), h = new HashMap<>();
        p.put("action", kv[0]);
        for (int i = 1; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        String ts = System.currentTimeMillis() / 1000 + "";
        h.put("appid", PreferencesUtils.getString(app, "User_appId"));
        h.put("appsecret", PreferencesUtils.getString(app, "User_appSecret"));
        JiaMiUtils.DESIV = JiaMiUtils.getiv(ts, h.get("appsecret"));
        p.put("uid", DESUtil.encode2(JiaMiUtils.getkey(ts, h.get("appid")), "1"));
        p.put("timestamp", ts);
        return actions.get(kv[0]).handle(new Req(server.server.store, server.server.base(), p, new HashMap<>(), h));
    }

    private String fail(String... kv) throws Exception {
        try {
            act(kv);
        } catch (Fail f) {
            return f.getMessage();
        }
        throw new AssertionError("not refused");
    }

    private <T extends Activity> T launch(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i.setClass(app, c)).setup().get();
    }

    /** Lays the list out and gives row i. */
    private static View row(RecyclerView r, int i) {
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 6000);
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    private static Button button(View v, String label) {
        if (v instanceof Button && label.equals(((Button) v).getText().toString())) {
            return (Button) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Button b = button(((ViewGroup) v).getChildAt(i), label);
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    /** Waits for the answer under the loading dialog. */
    private static void answered() {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    /** Lets answers that may still come in arrive. */
    private static void settle() {
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    // Idles after the click: ButterKnife ignores clicks until its re-enable task has run.
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
