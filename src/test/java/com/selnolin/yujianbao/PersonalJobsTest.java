/*
 * Drives the personal tab and the screens under it in Robolectric against a stub server that
 * ServerRule starts fresh for each test, logged in as the first account. Each test builds a screen
 * with open or personalTab, fills fields with type, clicks, and waits with idleUntil for the
 * asynchronous answers. It then checks both the views and the JSON records in the server's Store.
 * A screen started by another is taken with next and built by hand with open, so each navigation
 * chain is followed step by step. Two tests call the API directly through server.signed to check
 * the server-side rules.
 */
package com.selnolin.yujianbao;

import static com.selnolin.yujianbao.ServerRule.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selnolin.yujianbao.ui.MainActivity;
import com.selnolin.yujianbao.ui.activity.*;
import com.selnolin.yujianbao.ui.fragment.MineColectAircleFragment;
import com.selnolin.yujianbao.ui.fragment.MineColectProFragment;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Base64;
import java.util.function.Predicate;

import stubserver.Store;

/** J33-J40: the personal tab and the screens under it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {
    /**
     * Each test gets its own server and store, so the edits one test makes do not reach the next.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        // This account's store id is "1", which user("1") and the order counts below rely on.
        server.login("13800000001", "123456");
    }

    @Test
    public void j33PersonalTabShowsPointsBalanceAndOrders() {
        MainActivity main = personalTab();
        JsonObject me = user("1");
        assertEquals(Store.str(me, "JiFen"), text(main, R.id.personal_info_money));
        // The balance is shown with two decimals: a U_Mony of 256.5 gives "256.50".
        assertEquals(String.format("%.2f", me.get("U_Mony").getAsDouble()), text(main, R.id.personal_quan_count));
        int[] badges = {R.id.btn_order_notice_1, R.id.btn_order_notice_2, R.id.btn_order_notice_3,
                R.id.btn_order_notice_4, R.id.btn_order_notice_5};
        // Badge i shows how many of user 1's orders have state i as a string, for states "0" to
        // "4", and each badge must also be visible.
        for (int i = 0; i < 5; i++) {
            String state = i + "";
            assertEquals(count("orders", o -> "1".equals(Store.str(o, "uid")) && state.equals(Store.str(o, "state"))) + "",
                    text(main, badges[i]));
            assertEquals(View.VISIBLE, main.findViewById(badges[i]).getVisibility());
        }
        click(main, R.id.personal_info_ll);
        // For this account the info row opens the user form, not the doctor form.
        assertEquals(PersonInfoUserActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void j34EditProfileWithDoctorAndSeeItAfterReopening() {
        ActivityController<PersonInfoUserActivity> form = Robolectric.buildActivity(PersonInfoUserActivity.class).setup();
        PersonInfoUserActivity a = form.get();
        // Waits until the profile request has answered, so that typing is not overwritten by the
        // loaded data.
        assertTrue(idleUntil(() -> "张小明".equals(text(a, R.id.person_info_1_name))));
        type(a, R.id.person_info_1_nicheng, "明明");
        click(a, R.id.person_info_tv_zhuanjia);
        // The form goes to the background while the picker is on top, as it would on a device.
        form.pause().stop();
        // The for-result record keeps the request code, so the picker's result can be delivered
        // back to the form.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        ChoiceDoctorActivity c = open(pick);
        RecyclerView doctors = c.findViewById(R.id.choice_doctor_recy);
        assertTrue(idleUntil(() -> doctors.getChildCount() > 0));
        // Selects the first doctor row; tvRight1 then confirms and sets the result.
        click(doctors.getChildAt(0));
        click(c, R.id.tvRight1);
        form.restart().start();
        // The result is delivered after restart and before resume, matching the order Android uses
        // for onActivityResult.
        shadowOf(a).receiveResult(pick, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        form.resume();
        assertEquals("王医生", text(a, R.id.person_info_tv_zhuanjia));
        // Back from the picker, the form keeps what was typed before it.
        settle(500);
        // The 500 ms idle gives any late server answer time to reset the field; this check fails
        // if one does.
        assertEquals("明明", text(a, R.id.person_info_1_nicheng));

        click(a, R.id.person_info_1_sex);
        // The sex picker is a PopupWindow rather than a view of the activity, so it is reached
        // through the application shadow.
        PopupWindow sex = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(sex.getContentView().findViewById(R.id.rb_nv));
        click(sex.getContentView().findViewById(R.id.tv_finish));
        click(a, R.id.tvRight1);
        // The form closes itself only after the server has accepted the save.
        assertTrue(idleUntil(a::isFinishing));

        // A new instance reloads from the server, so these checks read what was actually stored.
        PersonInfoUserActivity again = open(new Intent(app, PersonInfoUserActivity.class));
        assertTrue(idleUntil(() -> "明明".equals(text(again, R.id.person_info_1_nicheng))));
        assertEquals("女", text(again, R.id.person_info_1_sex));
        TextView doctor = again.findViewById(R.id.person_info_tv_zhuanjia);
        // Once a doctor is bound, it shows only as a hint and the field no longer opens the
        // picker.
        assertEquals("王医生", doctor.getHint().toString());
        assertFalse(doctor.isClickable());
    }

    /** PersonalFragment opens the doctor form for role 3; it keeps the position (not the e-mail). */
    @Test
    public void doctorProfileFromPersonalTab() throws Exception {
        // Switches to the second account, whose doctor record is keyed by Zj_uid "2".
        server.login("13800000002", "123456");
        MainActivity main = personalTab();
        click(main, R.id.personal_info_ll);
        PersonInfoDoctorActivity d = open(next(main));
        assertTrue(idleUntil(() -> "主任医师".equals(text(d, R.id.person_info_2_zhiwei))));
        type(d, R.id.person_info_2_keshi, "皮肤美容科");
        click(d, R.id.tvRight1);
        assertTrue(idleUntil(d::isFinishing));
        JsonObject doc = server.server.store.find("doctors", "Zj_uid", "2");
        assertEquals("皮肤美容科", Store.str(doc, "Zj_KeShi"));
        // The position the form loaded is sent back unchanged with the edited department.
        assertEquals("主任医师", Store.str(doc, "Zj_ZhiCheng"));
    }

    @Test
    public void j35NicknameThenPasswordLogsOut() {
        ModNameActivity n = open(new Intent(app, ModNameActivity.class));
        type(n, R.id.mod_new_name, "阿明");
        click(n, R.id.btn_modname_sure);
        assertTrue(idleUntil(n::isFinishing));
        // Changing the nickname leaves the stored sex as it was.
        assertEquals("阿明", Store.str(user("1"), "U_nick"));
        assertEquals("男", Store.str(user("1"), "sex"));

        ModPwdActivity p = open(new Intent(app, ModPwdActivity.class));
        type(p, R.id.et_oldpwd, "123456");
        type(p, R.id.et_newpwd1, "abc12345");
        type(p, R.id.et_newpwd2, "abc12345");
        click(p, R.id.btn_modpwd_sure);
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // Confirming the dialog logs out: User_id is cleared and isLogin becomes 2.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertNull(PreferencesUtils.getString(app, "User_id"));
        assertEquals(2, PreferencesUtils.getInt(app, "isLogin"));
        // The logout starts the login screen, where the new password must work and restore User_id
        // "1".
        LoginActivity login = open(next(p));
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_pwd, "abc12345");
        click(login, R.id.btn_login);
        assertTrue(idleUntil(login::isFinishing));
        assertEquals("1", PreferencesUtils.getString(app, "User_id"));
    }

    @Test
    public void j36FeedbackAndRulePages() {
        FanKuiActivity f = open(new Intent(app, FanKuiActivity.class));
        click(f, R.id.btn_submit);
        // Empty content is rejected with a toast before any dialog appears.
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        type(f, R.id.et_content, "希望增加夜间模式");
        click(f, R.id.btn_submit);
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // Expects the submitted text as the first entry of the store's feedback list.
        assertEquals("希望增加夜间模式", Store.str(server.server.store.list("feedback").get(0).getAsJsonObject(), "info"));

        // Each row holds an activity, its WebView id and the settings key whose HTML it must show;
        // two pairs of screens share the same key.
        Object[][] pages = {{AboutUsActivity.class, R.id.web_about_us, "About"}, {HelpCenterActivity.class, R.id.web_help_center, "About"},
                {JifenRuleActivity.class, R.id.jifen_rules_webview, "S_JFgz"}, {InvitationRuleActivity.class, R.id.web_rule, "S_Yqgz"},
                {FaPiaoRuleActivity.class, R.id.web_rule, "FaPiaoNitice"}, {PayRuleActivity.class, R.id.web_rule, "fukuan"},
                {RegistRuleActivity.class, R.id.web_rule, "RegContent"}, {UseredRuleActivity.class, R.id.web_rule, "fukuan"}};
        for (Object[] page : pages) {
            Activity a = open(new Intent(app, (Class<?>) page[0]));
            WebView web = a.findViewById((Integer) page[1]);
            // Waits for loadDataWithBaseURL, because the page content arrives from the server
            // asynchronously.
            assertTrue(idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
            assertEquals(Store.str(server.server.store.obj("settings"), (String) page[2]), shadowOf(web).getLastLoadDataWithBaseURL().data);
        }
    }

    @Test
    public void j37UnfollowDoctorAndUncollectProduct() {
        MineCareActivity care = open(new Intent(app, MineCareActivity.class));
        RecyclerView doctors = care.findViewById(R.id.mine_care_recy);
        // User 1 follows two doctors; unfollowing the second row must leave only the first.
        assertTrue(idleUntil(() -> doctors.getChildCount() == 2));
        assertEquals("王医生", text(doctors.getChildAt(1), R.id.mine_care_doctor_detail_name));
        click(doctors.getChildAt(1).findViewById(R.id.mine_care_doctor_detail_care));
        assertTrue(idleUntil(() -> doctors.getChildCount() == 1));
        assertEquals("李医生", text(doctors.getChildAt(0), R.id.mine_care_doctor_detail_name));

        MineCollectActivity collect = open(new Intent(app, MineCollectActivity.class));
        // Both collect tabs use the same RecyclerView id, so list() finds the right one by
        // fragment class.
        RecyclerView products = list(collect, MineColectProFragment.class, R.id.mine_collect_pro_recy);
        assertTrue(idleUntil(() -> products.getChildCount() == 2));
        assertEquals("电子血压计 臂式", text(products.getChildAt(0), R.id.collect_item_1_name));
        assertEquals("￥199.00", text(products.getChildAt(0), R.id.collect_item_1_price));
        click(products.getChildAt(0).findViewById(R.id.collect_item_1_btn));
        assertTrue(idleUntil(() -> products.getChildCount() == 1));
        // One product collect ("0") remains in the store, so the tap removed the record and not
        // just the row.
        assertEquals(1, count("collects", c -> "1".equals(Store.str(c, "uid")) && "0".equals(Store.str(c, "type"))));
        RecyclerView posts = list(collect, MineColectAircleFragment.class, R.id.mine_collect_pro_recy);
        assertTrue(idleUntil(() -> posts.getChildCount() == 1));
        assertEquals("枸杞的正确吃法", text(posts.getChildAt(0), R.id.collect_item_2_title));
        assertEquals("康宁药店", text(posts.getChildAt(0), R.id.collect_item_2_name));
    }

    @Test
    public void j38PointsToCash() {
        MineJifenActivity j = open(new Intent(app, MineJifenActivity.class));
        // User 1 starts with 800 points; the referral count "140" comes from the same load.
        assertTrue(idleUntil(() -> "800".equals(text(j, R.id.mine_jifen_yu_count))));
        assertEquals("140", text(j, R.id.mine_jifen_tui_count));
        click(j, R.id.mine_jifen_zhuanxian);
        Intent next = next(j);
        // The points balance is handed to the exchange screen through the intent rather than
        // fetched again.
        assertEquals(800, next.getIntExtra("jiFenCount", 0));
        ZhuanXianActivity z = open(next);
        assertTrue(idleUntil(() -> z.findViewById(R.id.exchange_edit_price).getVisibility() == View.VISIBLE));
        type(z, R.id.exchange_edit_price, "300");
        // 300 points show as 3.00, so 100 points make one unit of money.
        assertEquals("3.00", text(z, R.id.exchange_money_price));
        click(z, R.id.exchange_money_buy_btn);
        assertTrue(idleUntil(z::isFinishing));
        // 800 − 300 = 500 points, and the balance goes from 256.5 + 3 to 259.5.
        assertEquals(500, user("1").get("JiFen").getAsInt());
        assertEquals(259.5, user("1").get("U_Mony").getAsDouble(), 0.001);

        click(j, R.id.mine_jifen_tui);
        RecommendFirstActivity rec = open(next(j));
        RecyclerView rows = rec.findViewById(R.id.recommend_first_recy);
        assertTrue(idleUntil(() -> rows.getChildCount() == 2));
        assertEquals("小红", text(rows.getChildAt(1), R.id.recommend_first_name));
        assertEquals("50", text(rows.getChildAt(1), R.id.recommend_first_count));
    }

    @Test
    public void j39WithdrawWithSmsCodeAndSeeTheRecord() {
        MineMoneyPackActivity w = open(new Intent(app, MineMoneyPackActivity.class));
        // The wallet shows the starting balance 256.50; the 100.00 withdrawn matches the audited
        // record in the second tab below.
        assertTrue(idleUntil(() -> "256.50".equals(text(w, R.id.money_pack_count))));
        assertEquals("32.79", text(w, R.id.money_pack_shouyi));
        assertEquals("100.00", text(w, R.id.money_pack_tixian_count));
        click(w, R.id.money_pack_tixian);
        WithDrawalsActivity d = open(next(w));
        assertEquals("￥256.50", text(d, R.id.withdrawals_max_money));
        // 300 exceeds the 256.50 maximum, so the first commit must be refused with the balance
        // message.
        type(d, R.id.withdrawals_money, "300");
        type(d, R.id.withdrawals_account, "xm@alipay");
        click(d, R.id.withdrawals_cb_zfb);
        click(d, R.id.withdrawals_get_yzm);
        assertTrue(idleUntil(() -> text(d, R.id.withdrawals_get_yzm).endsWith("秒")));
        // The stub stores the SMS code it issued, keyed by phone number, so the test can type it.
        type(d, R.id.withdrawals_yzm, Store.str(server.server.store.obj("sms_codes"), "13800000001"));
        click(d, R.id.withdrawals_btn_commit);
        assertTrue(idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
        // 56.5 leaves 256.5 − 56.5 = 200.0.
        type(d, R.id.withdrawals_money, "56.5");
        click(d, R.id.withdrawals_btn_commit);
        assertTrue(idleUntil(d::isFinishing));
        assertEquals(200.0, user("1").get("U_Mony").getAsDouble(), 0.001);

        click(w, R.id.money_pack_tixian_jilu);
        WithDrawalsRecordActivity rec = open(next(w));
        RecyclerView rows = rec.findViewById(R.id.withdraws_record_rb_1_recy);
        assertTrue(idleUntil(() -> rows.getChildCount() == 2));
        // The new withdrawal comes first in the list, still pending.
        assertEquals("￥56.50", text(rows.getChildAt(0), R.id.with_draws_record_count));
        assertEquals("审核中", text(rows.getChildAt(0), R.id.with_draws_record_stutas));
        ((XTabLayout) rec.findViewById(R.id.withdrawals_tab_layout)).getTabAt(1).select();
        // Waits for both the count and the amount, because the old rows remain until the second
        // tab's answer replaces them.
        assertTrue(idleUntil(() -> rows.getChildCount() == 1 && "￥100.00".equals(text(rows.getChildAt(0), R.id.with_draws_record_count))));
        assertEquals("已审核", text(rows.getChildAt(0), R.id.with_draws_record_stutas));
    }

    @Test
    public void j40ReferralSecondLevelIncomeAndInvitationCode() throws Exception {
        RebateIncomeFirstActivity first = open(new Intent(app, RebateIncomeFirstActivity.class));
        RecyclerView ones = first.findViewById(R.id.rebate_first_recy);
        assertTrue(idleUntil(() -> ones.getChildCount() == 2));
        assertEquals("小红", text(ones.getChildAt(1), R.id.rebate_income_name));
        // The first-level row leads to that referral's own referrals.
        assertEquals("￥28.80", text(ones.getChildAt(1), R.id.rebate_income_count));
        click(ones.getChildAt(1));
        RebateIncomeSecondActivity second = open(next(first));
        RecyclerView twos = second.findViewById(R.id.rebate_second_recy);
        assertTrue(idleUntil(() -> twos.getChildCount() == 2));
        assertEquals("小丽", text(twos.getChildAt(1), R.id.rebate_income_name));
        assertEquals("￥3.99", text(twos.getChildAt(1), R.id.rebate_income_count));
        // The row's button, not the row itself, opens the income detail for that referral.
        click(twos.getChildAt(1).findViewById(R.id.rebate_income_btn));
        InComeDetailActivity detail = open(next(second));
        RecyclerView rows = detail.findViewById(R.id.income_detail_recy);
        assertTrue(idleUntil(() -> rows.getChildCount() == 1));
        assertEquals("3.99", text(rows.getChildAt(0), R.id.income_detail_item_price));
        assertEquals("YJB202404150900903", text(rows.getChildAt(0), R.id.income_detail_item_number));

        MainActivity main = personalTab();
        click(main, R.id.fragment_personal_youqingma);
        InvitationCodeActivity inv = open(next(main));
        ImageView pic = inv.findViewById(R.id.invition_code);
        // A picture Glide loaded (the error placeholder is a plain drawable).
        assertTrue(idleUntil(() -> pic.getDrawable() instanceof GlideDrawable));
    }

    /** Server rules: "" leaves fields, the role changes only from 0, a doctor binds once, the avatar is served. */
    @Test
    public void profileRules() throws Exception {
        byte[] jpg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        // A blank name and a base64 logo are sent together; the request must still succeed.
        assertEquals("1", server.signed("action=Edit_User_info&role=2&Zj_id=21&name=&logo=" + URLEncoder.encode(Base64.getEncoder().encodeToString(jpg), "UTF-8")).get("msgcode").getAsString());
        // A second edit tries to change the role and the bound doctor again; the checks below
        // expect neither to change.
        server.signed("action=Edit_User_info&role=1&Zj_id=2");
        JsonObject info = server.signed("action=User_info").getAsJsonObject("data");
        assertEquals("张小明", info.get("name").getAsString());
        assertEquals(2, info.get("U_role").getAsInt());
        assertEquals("李医生", info.get("YsName").getAsString());
        // The logo field now holds a URL that serves back exactly the uploaded bytes.
        HttpURLConnection c = (HttpURLConnection) new URL(info.get("logo").getAsString()).openConnection();
        assertArrayEquals(jpg, c.getInputStream().readAllBytes());
    }

    /** Server rules of the wallet: the SMS code, points in hand, referrals only. */
    @Test
    public void walletRules() throws Exception {
        assertEquals("验证码错误", server.signed("action=Tixian&price=10&method=1&ZhangHu=a&code=000000").get("msg").getAsString());
        // 801 is one more than user 1's 800 points.
        assertEquals("积分不足", server.signed("action=jifen_tomoney&fen=801").get("msg").getAsString());
        // OneId 6 is not among user 1's referrals, so its second level is refused.
        assertEquals("不是您推荐的用户", server.signed("action=Two_Fan_list&OneId=6&index=1").get("msg").getAsString());
        // Page 2 is empty, so all of user 1's referrals fit on the first page.
        assertEquals(0, server.signed("action=One_Fan_list&index=2").getAsJsonArray("data").size());
    }

    /** The personal tab of MainActivity, once the centre has answered. */
    private MainActivity personalTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fifth bottom tab is the personal one.
        click(main, R.id.home_fragment_ll_5);
        // The phone text is filled only after the personal centre request has answered.
        assertTrue(idleUntil(() -> !text(main, R.id.personal_info_phone).isEmpty()));
        return main;
    }

    /**
     * Searches the attached fragments by class and fails with the class named if no tab matches.
     */
    private RecyclerView list(MineCollectActivity a, Class<?> tab, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError(tab);
    }

    /**
     * Counts the entries in a store list that match p, reading the live store.
     */
    private int count(String list, Predicate<JsonObject> p) {
        int n = 0;
        for (JsonElement e : server.server.store.list(list)) {
            n += p.test(e.getAsJsonObject()) ? 1 : 0;
        }
        return n;
    }

    /**
     * Reads the user's current record straight from the stub's store.
     */
    private JsonObject user(String id) {
        return server.server.store.find("users", "id", id);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Takes the next started intent off the shadow's queue, so successive calls see successive
     * starts.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

}
