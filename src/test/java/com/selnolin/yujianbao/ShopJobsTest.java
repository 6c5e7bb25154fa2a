/*
 * Drives the shop screens under Robolectric against the stub server that ServerRule runs, and
 * checks both what each screen shows and what the server's store holds afterwards. The @Before
 * method logs every test in as the same fixed account. Activities are launched with the intents
 * the app itself would send, and idleUntil waits for asynchronous answers instead of sleeping.
 * Store records are read, and sometimes edited in place, through rec, so a test can set up states
 * that no screen produces, such as a paid order or extra orders. The private helpers at the end
 * cover the recurring steps: waiting for list rows, laying a list out to reach a row, confirming
 * dialogs and handing picker results back.
 */
package com.selnolin.yujianbao;

import static com.selnolin.yujianbao.ServerRule.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import com.selnolin.yujianbao.ui.activity.PingJiaListActivity;
import com.selnolin.yujianbao.ui.activity.ProductDetailActivity;
import com.selnolin.yujianbao.ui.activity.ReceiveAddressActivity;
import com.selnolin.yujianbao.ui.activity.SearchProductListActivity;
import com.selnolin.yujianbao.ui.activity.ShopCarListActivity;
import com.selnolin.yujianbao.ui.activity.UseredCouponsListActivity;
import com.selnolin.yujianbao.ui.bean.ConfirmOrderInfoBean;
import com.selnolin.yujianbao.ui.bean.OrderIdBean;
import com.selnolin.yujianbao.ui.fragment.ShoppingFragment;

import org.junit.Before;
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
import java.util.List;

/** J16-J22 shopping, cart, orders and payment, J25 addresses, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * Starts the stub server for each test; server.post, act and fail reach its actions directly
     * without a screen, and server.server.store exposes its records.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every screen and every direct action below sees the same logged-in
     * user.
     */
    @Before
    public void logIn() throws IOException {
        server.login("13800000001", "123456");
    }

    @Test
    public void j16ShoppingTabCategoriesSearchOpen() {
        // A bare FragmentActivity hosts ShoppingFragment so the tab is tested on its own;
        // commitNow attaches the fragment synchronously before its list is read.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShoppingFragment()).commitNow();
        // The first tab loads 8 products; selecting the tab at index 2 must replace them with that
        // category's 2.
        rows(a, R.id.fragment_shopping_recy, 8);
        ((XTabLayout) a.findViewById(R.id.fragment_shopping_tab_layout)).getTabAt(2).select();
        rows(a, R.id.fragment_shopping_recy, 2);
        // A keyword search narrows the same list to one product, and that row opens the detail
        // screen with PRODUCT_ID 3.
        type(a, R.id.fragment_shopping_keyword, "血压");
        click(a, R.id.fragment_shopping_search);
        RecyclerView list = rows(a, R.id.fragment_shopping_recy, 1);
        assertEquals("电子血压计 臂式", text(row(list, 0), R.id.pro_list_item_name));
        row(list, 0).performClick();
        assertEquals("3", shadowOf(a).getNextStartedActivity().getStringExtra("PRODUCT_ID"));

        // the search screen's keyboard search key
        SearchProductListActivity s = launch(SearchProductListActivity.class, new Intent().putExtra("KEY_WORD", "血压计"));
        RecyclerView found = rows(s, R.id.search_shopping_recy, 1);
        TextView keyword = s.findViewById(R.id.fragment_shopping_keyword);
        keyword.setText("口罩");
        // Both searches give one row, so the wait checks the product name as well; a count of 1
        // alone would already hold before the new search answers.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(idleUntil(() -> found.getAdapter().getItemCount() == 1 && "医用外科口罩 50只".equals(text(row(found, 0), R.id.pro_list_item_name))));
    }

    @Test
    public void j17ProductDetailCartCollectShareBuy() {
        // Product 3 opens with 4 items already shown on the cart badge.
        ProductDetailActivity a = launch(ProductDetailActivity.class, new Intent().putExtra("PRODUCT_ID", "3"));
        shows(a, R.id.product_detail_title, "电子血压计 臂式");
        assertEquals("199.00", text(a, R.id.product_detail_price));
        assertEquals("￥8.00", text(a, R.id.product_detail_yunfei));
        assertEquals("4", text(a, R.id.product_detail_shopcar_count));
        // One tap on jia raises the quantity to 2, so adding to the cart moves the badge from 4 to
        // 6 and the store's cart line for product 3 holds 2.
        click(a, R.id.product_detail_jia);
        click(a, R.id.product_detail_addcar);
        shows(a, R.id.product_detail_shopcar_count, "6");
        assertEquals(2, server.server.store.find("carts", "Product_id", "3").get("car_Count").getAsInt());
        // Collect toggles: the product starts collected once, so the tap deletes collect record
        // 303 and the count drops to 0.
        assertEquals("收藏1", text(a, R.id.product_detail_cellect_count));
        click(a, R.id.product_detail_cellect);
        shows(a, R.id.product_detail_cellect_count, "收藏0");
        assertNull(rec("collects", 303));
        // tvRight2 opens a popup window, which is checked through the application's shadow rather
        // than as a started activity.
        a.tvRight2.performClick();
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());

        click(a, R.id.product_detail_buy);
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(1, buy.getIntExtra("CONFIRM_TYPE", 0));
        ConfirmOrderInfoBean.ProductBean p = ((ConfirmOrderInfoBean) buy.getSerializableExtra("PRODUCT_INFO")).getProduct().get(0);
        assertEquals("3:2", p.getProductId() + ":" + p.getProductCount());
        // The extra key PRODUCT_Id differs in case from PRODUCT_ID; this review list for product 6
        // must show one review.
        rows(launch(PingJiaListActivity.class, new Intent().putExtra("PRODUCT_Id", "6")), R.id.pingjia_recy, 1);
    }

    @Test
    public void j18FlashSaleShareThenBuy() {
        DiscountProductActivity list = launch(DiscountProductActivity.class, new Intent());
        // The flash-sale list shows 3 items; the first row's started intent is replayed to launch
        // the detail screen.
        row(rows(list, R.id.discount_productr_list_recy, 3), 0).performClick();
        DiscountProductDetailActivity d = launch(DiscountProductDetailActivity.class, shadowOf(list).getNextStartedActivity());
        shows(d, R.id.discount_pro_detail_price, "￥99.00");
        // Buying is gated: the confirm dialog comes first, then a share popup, and only tapping
        // its tv_share_pengyouquan item starts the order screen with CONFIRM_TYPE 3.
        click(d, R.id.discount_pro_detail_buy);
        ok();
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_share_pengyouquan));
        Intent confirm = shadowOf(d).getNextStartedActivity();
        assertEquals(3, confirm.getIntExtra("CONFIRM_TYPE", 0));

        ConfirmOrderActivity c = launch(ConfirmOrderActivity.class, confirm);
        // 107.00 is 8.00 above the 99.00 sale price, and the coupon row is hidden for this order
        // type.
        shows(c, R.id.pro_order_shishou_price, "￥107.00");
        assertEquals(View.GONE, c.findViewById(R.id.order_youhui_quan_ll).getVisibility());
        assertEquals(107.0, placeOrder(c).getMoney(), 0);
        // After the order, flash sale 1's Q_count reads 19.
        assertEquals(19, rec("qiang", 1).get("Q_count").getAsInt());
        // A fresh detail screen for the same sale then shows "已抢" on the buy button.
        shows(launch(DiscountProductDetailActivity.class, new Intent().putExtra("DIS_PRO_ID", "1")), R.id.discount_pro_detail_buy, "已抢");
    }

    @Test
    public void j19CartCountsTotalsDeleteCheckOut() {
        ShopCarListActivity a = launch(ShopCarListActivity.class, new Intent());
        // Both cart lines start unchecked; checking both gives 126.50.
        RecyclerView r = rows(a, R.id.shop_car_recy, 2);
        row(r, 0).findViewById(R.id.shopcar_list_item_checked).performClick();
        row(r, 1).findViewById(R.id.shopcar_list_item_checked).performClick();
        assertEquals("126.50", text(a, R.id.shopcar_price));
        row(r, 1).findViewById(R.id.shopcar_list_item_product_jia).performClick();
        shows(a, R.id.shopcar_price, "139.00");
        assertEquals(4, rec("carts", 2).get("car_Count").getAsInt());
        row(r, 0).findViewById(R.id.shopcar_list_item_product_jian).performClick();
        answered();
        assertEquals("1", text(row(r, 0), R.id.shopcar_list_item_product_number));

        row(r, 0).findViewById(R.id.btnDelete).performClick();
        ok();
        rows(a, R.id.shop_car_recy, 1);
        assertNull(rec("carts", 1));
        row(r, 0).findViewById(R.id.shopcar_list_item_checked).performClick();
        click(a, R.id.shopcar_jiesuan_btn);
        ConfirmOrderActivity c = launch(ConfirmOrderActivity.class, shadowOf(a).getNextStartedActivity());
        // 58.00 is cart 2's 4 × 12.50 = 50.00 plus 8.00; placing the order removes that cart line
        // from the store.
        shows(c, R.id.pro_order_shishou_price, "￥58.00");
        assertEquals(58.0, placeOrder(c).getMoney(), 0);
        assertNull(rec("carts", 2));
    }

    @Test
    public void j20ConfirmOrderWithAddressCouponPoints() {
        // The bean is built by hand, the way the detail screen's buy button builds it, for 2 of
        // product 3 at 199.00.
        ConfirmOrderInfoBean info = new ConfirmOrderInfoBean();
        ConfirmOrderInfoBean.ProductBean p = new ConfirmOrderInfoBean.ProductBean();
        p.setProductId("3");
        p.setProductPrice(199.0);
        p.setProductCount(2);
        info.setProduct(List.of(p));
        info.setIsfree(1);
        ConfirmOrderActivity c = launch(ConfirmOrderActivity.class, new Intent().putExtra("PRODUCT_INFO", info).putExtra("CONFIRM_TYPE", 1));
        // 406.00 = 2 × 199.00 + 8.00 with the default address.
        shows(c, R.id.pro_order_shishou_price, "￥406.00");
        assertEquals("小明", text(c, R.id.moren_address_name));
        // the other address: Guangdong's freight
        click(c, R.id.order_old_address);
        // peekNextStartedActivityForResult leaves the request queued, so answer can still take it
        // from the asker afterwards.
        ReceiveAddressActivity pick = launch(ReceiveAddressActivity.class, shadowOf(c).peekNextStartedActivityForResult().intent);
        row(rows(pick, R.id.receive_recy, 2), 1).performClick();
        answer(c, pick);
        // The second address raises freight to 10.00: 398 + 10 = 408.
        assertEquals("￥408.00", text(c, R.id.pro_order_shishou_price));

        // Picking coupon 1 and confirming with tvRight1 takes 5.00 off: 408 − 5 = 403.
        click(c, R.id.order_youhui_quan);
        UseredCouponsListActivity coupons = launch(UseredCouponsListActivity.class, shadowOf(c).peekNextStartedActivityForResult().intent);
        row(rows(coupons, R.id.usered_coupins_recy, 1), 0).findViewById(R.id.coupons_take_item_uesed_ll).performClick();
        coupons.tvRight1.performClick();
        answer(c, coupons);
        assertEquals("￥403.00", text(c, R.id.pro_order_shishou_price));
        // opened again and left: the coupon stays
        click(c, R.id.order_youhui_quan);
        // This consumes the second request and answers RESULT_CANCELED with null data; the 395
        // below shows that the 5.00 off survived.
        shadowOf(c).receiveResult(shadowOf(c).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        // The points line fills in asynchronously; the 8.0 matches the later direct check that
        // caps the deduction at the user's 800 points.
        assertTrue(idleUntil(() -> text(c, R.id.order_product_jifen).contains("抵扣8.0元")));
        c.findViewById(R.id.order_jifen_button).performClick();
        assertEquals("￥395.00", text(c, R.id.pro_order_shishou_price));
        // 403 − 8 = 395. The stored order keeps the 5.0 coupon and the 10.0 freight, the coupon is
        // marked used (state 1), and the points are spent down to 0.
        OrderIdBean.DataBean placed = placeOrder(c);
        assertEquals(395.0, placed.getMoney(), 0);
        JsonObject o = rec("orders", placed.getOid());
        assertEquals("5.0 10.0", o.get("O_youhui_price") + " " + o.get("O_youfei"));
        assertEquals(1, rec("user_coupons", 1).get("state").getAsInt());
        assertEquals(0, rec("users", 1).get("JiFen").getAsInt());
    }

    @Test
    public void j21PayStaysUnpaidPaidOrderSharesRedPackets() {
        // A hand-made bean for seeded order 1 at 87.8, passed to each pay screen in this test.
        OrderIdBean.DataBean bean = new OrderIdBean.DataBean();
        bean.setOid(1);
        bean.setONum("YJB202403010930001");
        bean.setMoney(87.8);
        Intent i = new Intent().putExtra("ORDER_ID", bean);
        OrderPayActivity a = launch(OrderPayActivity.class, i);
        assertEquals("￥87.8", text(a, R.id.order_pay_price));
        // The zfb and wx choices each end in a toast, and neither changes order 1, which stays at
        // state 0.
        pay(a, R.id.withdrawals_cb_zfb);
        assertTrue(idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        pay(a, R.id.withdrawals_cb_wx);
        assertTrue(idleUntil(() -> "没有安装微信".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, rec("orders", 1).get("state").getAsInt());
        // The wy choice is tried on a fresh screen and hands off to NetCardPayActivity instead of
        // paying in place.
        OrderPayActivity b = launch(OrderPayActivity.class, i);
        pay(b, R.id.withdrawals_cb_wy);
        assertEquals(NetCardPayActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());

        // None of the three routes pays, so the order is marked paid directly in the store; the
        // success screen then offers a red-packet dialog with 5 packets.
        rec("orders", 1).addProperty("state", 1);
        launch(PaySucceedActivity.class, new Intent().putExtra("MONEY", "87.8").putExtra("orderBean", bean));
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hot_pack_count) != null));
        assertEquals("恭喜您获得5个红包，分享给好友一起领取吧",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hot_pack_count)).getText().toString());
    }

    @Test
    public void j22OrdersByStateCancelReceiveDelete() {
        // check_id 0 opens the first tab, which holds only order 1.
        MineOrderListActivity a = launch(MineOrderListActivity.class, new Intent().putExtra("check_id", 0));
        RecyclerView r = rows(a, R.id.mine_order_recy, 1);
        assertEquals("YJB202403010930001", text(row(r, 0), R.id.mine_order_item_number));
        // Cancelling asks for confirmation; the row disappears once the server has set state 5.
        row(r, 0).findViewById(R.id.mine_order_item_type_1_button_1).performClick();
        ok();
        assertTrue(idleUntil(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()) && r.getAdapter().getItemCount() == 0));
        assertEquals(5, rec("orders", 1).get("state").getAsInt());

        // opened on a later tab with 11 orders there: one page
        for (int i = 10; i < 20; i++) {
            // Copies of order 3 get id and O_order_id 10 to 19; deepCopy keeps them from sharing
            // nested objects with the original.
            JsonObject o = rec("orders", 3).deepCopy();
            o.addProperty("id", i);
            o.addProperty("O_order_id", i);
            server.server.store.list("orders").add(o);
        }
        MineOrderListActivity b = launch(MineOrderListActivity.class, new Intent().putExtra("check_id", 2));
        // Only 10 rows arrive, and after settling there are still 10, so the eleventh order is not
        // loaded on its own.
        RecyclerView r2 = rows(b, R.id.mine_order_recy, 10);
        settle(500);
        assertEquals(10, r2.getAdapter().getItemCount());
        // The top row is order 19, so the highest id is listed first; receiving it sets that order
        // to state 3.
        row(r2, 0).findViewById(R.id.mine_order_item_type_1_button_2).performClick();
        ok();
        assertTrue(idleUntil(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(3, rec("orders", 19).get("state").getAsInt());

        // Order 4, in state 3, shows 103.80 and its address; deleting it closes the screen and
        // removes the record.
        MineOrderDetailActivity d = launch(MineOrderDetailActivity.class, new Intent().putExtra("ORDER_ID", "4").putExtra("STATES", "3"));
        shows(d, R.id.mine_order_detail_price, "￥103.80");
        assertEquals("浙江省杭州市西湖区文三路100号", text(d, R.id.mine_order_detail_address));
        click(d, R.id.mine_order_detai_button_1);
        ok();
        assertTrue(idleUntil(d::isFinishing));
        assertNull(rec("orders", 4));
    }

    @Test
    public void j25AddEditDefaultDeleteAddress() {
        // The list starts with the 2 seeded addresses.
        ReceiveAddressActivity list = launch(ReceiveAddressActivity.class, new Intent().putExtra("inType", 1));
        RecyclerView r = rows(list, R.id.receive_recy, 2);
        list.tvRight1.performClick();
        CreateAddressActivity add = launch(CreateAddressActivity.class, shadowOf(list).getNextStartedActivity());
        type(add, R.id.creat_address_name, "小红");
        type(add, R.id.creat_address_phone, "13900000002");
        click(add, R.id.creat_address_1);
        // The picker is the dialog content's first child, and the click accepts whatever region it
        // shows first without scrolling.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick(); // the bar: 取消, title, 确定
        assertEquals("北京市;市辖区;东城区", text(add, R.id.creat_address_1));
        type(add, R.id.creat_address_2, "解放路1号");
        ((CheckBox) add.findViewById(R.id.receiver_add_moren_icon)).setChecked(true);
        // Saving as default clears address 1's flag. The new record gets id 3, freight 15.0 and
        // ismoren 1, and its address is stored with the ; separators dropped.
        click(add, R.id.btn_new_address);
        assertTrue(idleUntil(add::isFinishing));
        JsonObject added = rec("addresses", 3);
        assertEquals("北京市市辖区东城区解放路1号 15.0 1", added.get("address").getAsString() + " " + added.get("youfei") + " " + added.get("ismoren"));
        assertEquals(0, rec("addresses", 1).get("ismoren").getAsInt());

        // onRestart reloads the list, as it would on returning from the add screen, so it can show
        // 3 rows.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(list);
        rows(list, R.id.receive_recy, 3);
        row(r, 2).findViewById(R.id.receiver_item_edit).performClick();
        // The edit screen fills the region back in its ;-separated form. added is the live store
        // object, so after saving it shows the new street.
        EditAddressActivity edit = launch(EditAddressActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("北京市;市辖区;东城区", text(edit, R.id.edit_address_1));
        type(edit, R.id.edit_address_2, "解放路2号");
        click(edit, R.id.btn_edit_address);
        assertTrue(idleUntil(edit::isFinishing));
        assertEquals("北京市市辖区东城区解放路2号", added.get("address").getAsString());

        // Making address 2 the default moves the flag off address 3; answered waits out the
        // loading dialog first.
        row(r, 1).findViewById(R.id.receiver_item_moren_icon).performClick();
        answered();
        rows(list, R.id.receive_recy, 3);
        assertEquals("1 0", rec("addresses", 2).get("ismoren") + " " + added.get("ismoren"));
        // Deleting row 0 removes address 1 without a confirm dialog.
        row(r, 0).findViewById(R.id.receiver_item_delete).performClick();
        rows(list, R.id.receive_recy, 2);
        assertNull(rec("addresses", 1));
    }

    @Test
    public void totalsCouponThresholdPointsAndStates() throws Exception {
        // Page 2 of category 300 is empty.
        assertEquals(0, server.post("action=Pro_list&class_id=300&index=2&keyword=").getAsJsonArray("data").size());
        // free shipping; freight to Guangdong
        assertEquals(50.0, money(server.act("Pro_Submit", "Pid", "4", "count", "2", "address_id", "1")), 0);
        assertEquals(49.9, money(server.act("Pro_Submit", "Pid", "1", "count", "1", "address_id", "2")), 0);
        // coupon 1: 5 off from 50
        assertEquals(0, server.act("Can_use_Youhui", "price", "49.9", "index", "1").getAsJsonArray().size());
        assertEquals(1, server.act("Can_use_Youhui", "price", "50", "index", "1").getAsJsonArray().size());
        assertEquals("订单满50.00元才能使用该优惠券", server.fail("Pro_Submit", "Pid", "4", "count", "1", "address_id", "1", "cpid", "1"));
        // points: none below 50, at most a tenth of the goods and what the user holds (800, 100 a yuan)
        assertEquals(0, server.act("Submit_My_jifen", "price", "40").getAsJsonObject().get("Is_show").getAsInt());
        // 60 gives 6.0, a tenth. 500 would allow 50, but the 800 points cap it at 8.0.
        assertEquals(6.0, server.act("Submit_My_jifen", "price", "60").getAsJsonObject().get("UseMony").getAsDouble(), 0);
        assertEquals(8.0, server.act("Submit_My_jifen", "price", "500").getAsJsonObject().get("UseMony").getAsDouble(), 0);
        // Product 3 with the coupon and points stores O_money 199 + 8 − 5 − 8 = 194. The coupon is
        // then spent, so using it a second time fails.
        String oid = server.act("Pro_Submit", "Pid", "3", "count", "1", "address_id", "1", "cpid", "1", "IsUse_Jifen", "1").getAsJsonObject().get("oid").getAsString();
        assertEquals(199 + 8 - 5 - 8, rec("orders", Integer.parseInt(oid)).get("O_money").getAsDouble(), 0.001);
        assertEquals("优惠券不可用", server.fail("Pro_Submit", "Pid", "3", "count", "1", "address_id", "1", "cpid", "1"));
        // cancel gives back coupon and points; only a paid order shares red packets
        assertEquals("订单未支付", server.fail("Shar_HongBao", "oid", oid));
        // Cancelling the unpaid order restores coupon state 0 and 800 points; order 2 cannot be
        // cancelled or deleted.
        server.act("W_User_Del_order", "oid", oid);
        assertEquals("0 800", rec("user_coupons", 1).get("state") + " " + rec("users", 1).get("JiFen"));
        assertEquals("该订单不能取消或删除", server.fail("W_User_Del_order", "oid", "2"));
        // a cart line never below 1; a flash sale once a user, while stock lasts
        assertEquals("数量不能少于1件", server.fail("Update_Car", "cid", "1", "type", "1"));
        // The first buy of flash sale 3 succeeds and the same user's second fails; sale 2, with
        // Q_count set to 0, reports sold out.
        server.act("Qiang_Submit", "Qid", "3", "address_id", "1");
        assertEquals("您已抢购过该商品", server.fail("Qiang_Submit", "Qid", "3", "address_id", "1"));
        rec("qiang", 2).addProperty("Q_count", 0);
        assertEquals("商品已抢光", server.fail("Qiang_Submit", "Qid", "2", "address_id", "1"));
        // a failed product answer leaves the detail screen as it was
        ProductDetailActivity p = launch(ProductDetailActivity.class, new Intent().putExtra("PRODUCT_ID", "99"));
        answered();
        assertEquals("", text(p, R.id.product_detail_title));
    }

    /** Agrees, places the order, and reads the order handed to the pay screen. */
    private static OrderIdBean.DataBean placeOrder(ConfirmOrderActivity c) {
        ((CheckBox) c.findViewById(R.id.order_xieyi_button)).setChecked(true);
        // The agreement box is ticked first. The screen must then finish, and its next started
        // activity must be the pay screen carrying the placed order as ORDER_ID.
        click(c, R.id.queding_order_btn);
        assertTrue(idleUntil(c::isFinishing));
        Intent pay = shadowOf(c).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        return (OrderIdBean.DataBean) pay.getSerializableExtra("ORDER_ID");
    }

    /**
     * Chooses a pay route by checking its box, then taps pay; waiting for the outcome is left to
     * the caller.
     */
    private static void pay(OrderPayActivity a, int way) {
        ((CheckBox) a.findViewById(way)).setChecked(true);
        click(a, R.id.btn_order_pay);
    }

    /** Hands the result the picker finished with back to the screen that asked. */
    private static void answer(Activity asker, Activity picker) {
        // The picker must already have finished with its result. The asker's pending request is
        // consumed here, so each request can be answered only once.
        assertTrue(picker.isFinishing());
        ShadowActivity p = shadowOf(picker);
        shadowOf(asker).receiveResult(shadowOf(asker).getNextStartedActivityForResult().intent, p.getResultCode(), p.getResultIntent());
    }

    /**
     * Finds a record by id, passed as a string, and returns null when it is absent. The object is
     * live, so screen actions show through it and the test's edits reach the server.
     */
    private JsonObject rec(String list, int id) {
        return server.server.store.find(list, "id", "" + id);
    }

    private static double money(JsonElement order) {
        return order.getAsJsonObject().get("money").getAsDouble();
    }

    private <T extends Activity> T launch(Class<T> c, Intent i) {
        // setClass points the given intent at c, so intents captured from other screens can be
        // replayed; setup runs the activity through to resumed.
        return Robolectric.buildActivity(c, i.setClass(app, c)).setup().get();
    }

    /** The list once it holds n rows. */
    private static RecyclerView rows(Activity a, int id, int n) {
        RecyclerView r = a.findViewById(id);
        // The wait is for exactly n rows, so a list that overshoots fails as well.
        assertTrue(idleUntil(() -> r.getAdapter().getItemCount() == n));
        return r;
    }

    /** Lays the list out and gives row i. */
    private static View row(RecyclerView r, int i) {
        // An exact 1080×6000 layout makes the RecyclerView bind the rows the tests reach; without
        // it, findViewHolderForAdapterPosition gives null for rows not laid out.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 6000);
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Confirms the AlertView on screen. */
    private static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the click's work run before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the answer under the loading dialog. */
    private static void answered() {
        // Idles first so the loading dialog is already up before the wait checks that it has
        // closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    private static void shows(Activity a, int id, String s) {
        // Waits for the text rather than reading it once, because screens fill in after the server
        // answers.
        assertTrue(idleUntil(() -> s.equals(text(a, id))));
    }

}
