/*
 * Covers reviews, coupons and the shop owner's verification flow with Robolectric against the stub
 * server, mixing screen steps with direct server actions and store reads. There is no @Before
 * login here, so each test logs in as the user it needs, and the refused-shop test edits that
 * user's store record before logging in. Images come from pick, which answers the screen's picker
 * request with a freshly written PNG, and the tests then check the stored file bytes behind the
 * saved image path. The personal tab is hosted in a bare FragmentActivity, so its shop badge can
 * be read and refreshed by pausing and resuming.
 */
package com.selnolin.yujianbao;

import static com.selnolin.yujianbao.ServerRule.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selnolin.yujianbao.ui.activity.BusinessInfoActivity;
import com.selnolin.yujianbao.ui.activity.CouponsTakeListActivity;
import com.selnolin.yujianbao.ui.activity.EvaluateActivity;
import com.selnolin.yujianbao.ui.activity.MineCouponsListActivity;
import com.selnolin.yujianbao.ui.activity.MineEvaluateActivity;
import com.selnolin.yujianbao.ui.activity.OpenStoreAcitvity;
import com.selnolin.yujianbao.ui.fragment.PersonalFragment;
import com.selnolin.yujianbao.ui.view.RatingBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.Store;

/** J23 reviews, J24 coupons, J26 the shop owner's verification and shop info, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ShopMoreJobsTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void j23EvaluateReceivedOrderThenMyReviews() throws IOException {
        server.login("13800000001", "123456");
        // order is the live store record for order 4, so its state can be read after the reviews.
        JsonObject order = server.server.store.find("orders", "id", "4");
        EvaluateActivity a = evaluate("401");
        RatingBar stars = a.findViewById(R.id.evaluate_star_count);
        View fourth = stars.getChildAt(3);
        // A down event just inside the fourth star's left edge sets the rating to 4.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fourth.getLeft() + 1, 1, 0));
        type(a, R.id.evaluate_et_content, "包装完好，效果不错");
        pick(a, ((RecyclerView) a.findViewById(R.id.evaluate_recy_pic)).getChildAt(0), "pj.png");
        click(a, R.id.evaluate_btn);
        assertTrue(idleUntil(a::isFinishing));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The review is keyed by order item 401 and linked to product 5. Dropping the saved image
        // path's first four characters gives the store's file key, and that file must have bytes.
        JsonObject review = server.server.store.find("reviews", "opid", "401");
        assertEquals(4, review.get("pj_count").getAsInt());
        assertEquals("5", Store.str(review, "pid"));
        String img = review.getAsJsonArray("imgs").get(0).getAsString();
        assertTrue(server.server.store.files.get(img.substring(4)).length > 0);
        // After one item is reviewed the order is at state 3; reviewing 402 at the end moves it to
        // 4.
        assertEquals("3", Store.str(order, "state"));

        // A second review of 401 is refused, and the screen stays open.
        EvaluateActivity again = evaluate("401");
        type(again, R.id.evaluate_et_content, "再评一次");
        click(again, R.id.evaluate_btn);
        assertTrue(idleUntil(() -> "该商品已评价".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(again.isFinishing());

        MineEvaluateActivity mine = Robolectric.buildActivity(MineEvaluateActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.mine_evaluate_recy);
        // The review just written is the first of the 2 rows.
        assertTrue(idleUntil(() -> list.getChildCount() == 2));
        assertEquals("包装完好，效果不错", text(list.getChildAt(0), R.id.mine_pingjia_tv_content));
        assertEquals("小明", text(list.getChildAt(0), R.id.mine_evaluate_item_name));

        server.act("W_PingJia", "oid", "402", "info", "好", "count", "5");
        assertEquals("4", Store.str(order, "state"));
    }

    @Test
    public void j24TakeCouponOnceThenMineByState() throws IOException {
        server.login("13800000001", "123456");
        CouponsTakeListActivity a = Robolectric.buildActivity(CouponsTakeListActivity.class).setup().get();
        // The second list loads before the first one takes the coupon, so it still offers the
        // coupon; tapping it shows the server refusing a second take.
        CouponsTakeListActivity stale = Robolectric.buildActivity(CouponsTakeListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.coupins_take_recy), staleList = stale.findViewById(R.id.coupins_take_recy);
        assertTrue(idleUntil(() -> list.getChildCount() == 3 && staleList.getChildCount() == 3));
        list.getChildAt(0).findViewById(R.id.coupons_take_item_uesed).performClick();
        assertTrue(idleUntil(() -> "已领取".equals(text(list.getChildAt(0), R.id.coupons_take_item_uesed))));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        staleList.getChildAt(0).findViewById(R.id.coupons_take_item_uesed).performClick();
        assertTrue(idleUntil(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast())));

        MineCouponsListActivity mine = Robolectric.buildActivity(MineCouponsListActivity.class).setup().get();
        RecyclerView coupons = mine.findViewById(R.id.mine_coupons_recy);
        assertTrue(idleUntil(() -> coupons.getChildCount() == 2));
        // The default tab shows 2 coupons, the second still usable; tab rb_2 shows the 1 expired
        // coupon.
        assertEquals("新人专享券", text(coupons.getChildAt(1), R.id.coupons_list_item_name));
        assertEquals("立即使用", text(coupons.getChildAt(1), R.id.coupons_list_item_shiyong));
        click(mine, R.id.mine_coupons_rb_2);
        assertTrue(idleUntil(() -> coupons.getChildCount() == 1));
        assertEquals("已过期", text(coupons.getChildAt(0), R.id.coupons_list_item_shiyong));
    }

    @Test
    public void j26RefusedShopResubmitsThenIsInReview() throws IOException {
        // The owner is marked refused, with a reason, before logging in, so the badge reads the
        // failed state.
        JsonObject owner = server.server.store.find("users", "id", "3");
        owner.addProperty("U_shop_status", 3);
        owner.addProperty("U_back_reason", "营业执照不清晰");
        server.login("13800000003", "123456");
        ActivityController<FragmentActivity> main = personalTab();
        personalBadge(main.get(), "认证失败").performClick();
        OpenStoreAcitvity a = Robolectric.buildActivity(OpenStoreAcitvity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // Section 3 shows the refusal reason, and its button is tapped before the form is filled.
        assertEquals(View.VISIBLE, a.findViewById(R.id.open_store_3).getVisibility());
        assertEquals("营业执照不清晰", text(a, R.id.tv_back_reason));
        click(a, R.id.open_store_3_btn);
        type(a, R.id.open_store_et_shopname, "康宁大药房");
        type(a, R.id.open_store_contact_name, "李康宁");
        type(a, R.id.open_store_et_address, "北京市朝阳区健康路9号");
        type(a, R.id.open_store_et_gongshangnum, "91110105MA0000KN02");
        // Requesting a code fills the 6-digit field without typing.
        click(a, R.id.open_store_get_yzm);
        assertTrue(idleUntil(() -> text(a, R.id.open_store_et_identifycode).length() == 6));
        // The four photo slots are filled in order, each with its own file.
        for (int i = 0; i < 4; i++) {
            pick(a, a.findViewById(new int[]{R.id.open_store_iv_1, R.id.open_store_iv_2, R.id.open_store_iv_3, R.id.open_store_iv_4}[i]), "z" + i + ".png");
        }
        click(a, R.id.open_store_btn);
        assertTrue(idleUntil(a::isFinishing));
        // Submitting sets status 1 and stores the shop, with sfzf saved as a stored file.
        assertEquals("1", Store.str(owner, "U_shop_status"));
        JsonObject shop = server.server.store.find("shops", "uid", "3");
        assertEquals("康宁大药房", Store.str(shop, "Q_name"));
        assertTrue(server.server.store.files.get(Store.str(shop, "sfzf").substring(4)).length > 0);

        // Pausing and resuming the host refreshes the badge to the in-review state, where section
        // 2 replaces section 1.
        main.pause().resume();
        personalBadge(main.get(), "认证中").performClick();
        OpenStoreAcitvity inReview = Robolectric.buildActivity(OpenStoreAcitvity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, inReview.findViewById(R.id.open_store_2).getVisibility());
        assertEquals(View.GONE, inReview.findViewById(R.id.open_store_1).getVisibility());
    }

    @Test
    public void j26VerifiedShopOpensShopInfo() throws IOException {
        server.login("13800000003", "123456");
        // User 3's seeded status makes the badge read verified, and the tap opens the shop info
        // screen.
        FragmentActivity main = personalTab().get();
        personalBadge(main, "已认证").performClick();
        BusinessInfoActivity a = open(main, BusinessInfoActivity.class);
        assertTrue(idleUntil(() -> "康宁药店".equals(text(a, R.id.business_info_name))));
        assertEquals("李康宁", text(a, R.id.business_info_user));
        assertEquals("北京市朝阳区健康路8号", text(a, R.id.business_info_address));
    }

    @Test
    public void rulesOfReviewsCouponsAndShop() throws IOException {
        server.login("13800000001", "123456");
        // Reviewing is refused before receipt (order 301) and for order 1, which has no such item;
        // page 2 of my reviews is empty.
        assertEquals("确认收货后才能评价", server.fail("W_PingJia", "oid", "301", "info", "好"));
        assertEquals("订单商品不存在", server.fail("W_PingJia", "oid", "1", "info", "好"));
        assertEquals(0, server.act("My_PingJia", "index", "2").getAsJsonArray().size());
        assertEquals("优惠券不存在或已过期", server.fail("mall_ling_coupon", "id", "4"));
        // Marking user coupon 1 as used moves it from the state-0 list to the state-1 list.
        server.server.store.find("user_coupons", "id", "1").addProperty("state", 1);
        assertEquals(0, server.act("W_YouHuiQuan_List", "states", "0", "index", "1").getAsJsonArray().size());
        assertEquals(1, server.act("W_YouHuiQuan_List", "states", "1", "index", "1").getAsJsonArray().size());
        // sent as the screen sends it: unsigned, the user's id plain
        JsonArray offered = server.post("action=Mall_Coupon&index=1&uid=1").getAsJsonArray("data");
        assertEquals(1, offered.get(2).getAsJsonObject().get("ling").getAsInt());
        assertEquals("店铺资料不存在", server.fail("W_Shop_info"));
        // With a code stored for the phone, the request reaches the code comparison, and 000000
        // does not match.
        server.server.store.obj("sms_codes").addProperty("13800000001", "123456");
        assertEquals("验证码错误", server.fail("W_Ren_Zheng", "shopTel", "13800000001", "code", "000000",
                "shopName", "a", "shopPerson", "b", "shopAddress", "c", "shopYYzz", "AA==", "shopShang", "AA==", "shopZheng", "AA==", "shopFan", "AA=="));
        // Status 1 blocks a resubmission, and that refusal comes back even though only shopTel is
        // sent.
        server.server.store.find("users", "id", "1").addProperty("U_shop_status", 1);
        assertEquals("资料审核中，请勿重复提交", server.fail("W_Ren_Zheng", "shopTel", "13800000001"));
    }

    private EvaluateActivity evaluate(String opid) {
        // PRODUCT_Id carries an order item id such as 401, as the calls above use it.
        return Robolectric.buildActivity(EvaluateActivity.class,
                new Intent(app, EvaluateActivity.class).putExtra("PRODUCT_Id", opid)).setup().get();
    }

    /** The personal tab (as MainActivity's tab 5 shows it) in a host screen. */
    private static ActivityController<FragmentActivity> personalTab() {
        // Returns the controller rather than the activity, so a test can pause and resume the host
        // to refresh the fragment.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalFragment()).commitNow();
        return c;
    }

    /** The shop badge once it reads state. */
    private static TextView personalBadge(Activity main, String state) {
        TextView badge = main.findViewById(R.id.personal_update_renzheng);
        // Waits for the exact badge text, since the state arrives from the server.
        assertTrue(idleUntil(() -> state.equals(badge.getText().toString())));
        return badge;
    }

    /** Taps v, which opens the Album picker, and answers it with a fresh image file. */
    private void pick(Activity a, View v, String name) throws IOException {
        click(v);
        // The tap must have started a for-result request; it is taken here and answered below.
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 8×8 PNG gives the screen a real, decodable image of non-zero size.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with the file's Uri as data is the answer the screen reads back.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

}
