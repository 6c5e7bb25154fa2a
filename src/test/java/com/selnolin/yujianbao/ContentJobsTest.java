/*
 * Robolectric end-to-end tests for the start screen, home page and content screens, run against
 * the server that ServerRule provides. Each test builds an activity, drives it by clicking views,
 * typing and feeding results back, and waits on the main looper until the lists fill. It then
 * checks the UI against the store, or calls server actions directly. Some tests log in first
 * through the rule, and others run logged out. The last two tests call only the server and pin its
 * toggle, refusal and paging rules. Shared helpers check list fill, loaded web content and find a
 * view by its text.
 */
package com.selnolin.yujianbao;

import static com.selnolin.yujianbao.ServerRule.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selnolin.yujianbao.ui.MainActivity;
import com.selnolin.yujianbao.ui.activity.ArticleDetailActivity;
import com.selnolin.yujianbao.ui.activity.CommonwealDetailActivity;
import com.selnolin.yujianbao.ui.activity.DoctorDetailActivity;
import com.selnolin.yujianbao.ui.activity.DoctorTypeListActivity;
import com.selnolin.yujianbao.ui.activity.LoginActivity;
import com.selnolin.yujianbao.ui.activity.MallMessageActivity;
import com.selnolin.yujianbao.ui.activity.MallMessageDetailActivity;
import com.selnolin.yujianbao.ui.activity.RecognitionDetailActivity;
import com.selnolin.yujianbao.ui.activity.RecognitionListActivity;
import com.selnolin.yujianbao.ui.activity.SearchActivity;
import com.selnolin.yujianbao.ui.activity.SearchProductListActivity;
import com.selnolin.yujianbao.ui.activity.SearchTypeActivity;
import com.selnolin.yujianbao.ui.activity.SearchZiXuntListActivity;
import com.selnolin.yujianbao.ui.activity.SignUpCommonwealActivity;
import com.selnolin.yujianbao.ui.activity.SpecialTypeActivity;
import com.selnolin.yujianbao.ui.activity.SplashActivity;
import com.selnolin.yujianbao.ui.activity.TheoryActivity;
import com.selnolin.yujianbao.ui.activity.TheoryDetailActivity;
import com.selnolin.yujianbao.ui.bean.HomeBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.view.NoticeView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import stubserver.Store;

/** J1 start and home, J7-J15 content screens, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void j1SplashToHomeAndLoginTab() throws Exception {
        // Started as the launcher starts it: the manifest's MAIN/LAUNCHER intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Builds the launcher activity's class from the launch intent, so the check follows the
        // manifest instead of naming the class.
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals("跳过 3S", text(splash, R.id.tv_into_main));
        // Advancing the clock one second moves the countdown from 3 to 2. The two labels are
        // compared exactly as formatted, including the space that only the first has.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过2S", text(splash, R.id.tv_into_main));
        splash.findViewById(R.id.tv_into_main).performClick();
        assertTrue(splash.isFinishing());
        MainActivity main = open(splash, MainActivity.class);

        RecyclerView articles = main.findViewById(R.id.home_pro_recy);
        // One header row plus the ten articles of page 1.
        assertTrue(idleUntil(() -> shows(articles, 1 + 10)));
        // The banner's first child is its ViewPager, and it holds five pages.
        assertEquals(5, ((ViewPager) ((ViewGroup) main.findViewById(R.id.banner_view)).getChildAt(0)).getAdapter().getCount());
        RecyclerView qiang = main.findViewById(R.id.home_qianggou_recy);
        // The home page shows at most four flash-sale items, even when the store holds more.
        assertEquals(Math.min(4, server.server.store.list("qiang").size()), qiang.getAdapter().getItemCount());
        assertEquals(Store.str(server.server.store.find("qiang", "id", "1"), "Q_title"), text(qiang.getChildAt(0), R.id.home_hot_1_name));
        // Scrolls to position 1 so its view holder is bound before it is read.
        articles.scrollToPosition(1);
        assertTrue(idleUntil(() -> articles.findViewHolderForAdapterPosition(1) != null));
        assertEquals("睡眠与皮肤的关系", text(articles.findViewHolderForAdapterPosition(1).itemView, R.id.home_hot_article_title));

        // While logged out, this tab opens the login screen and passes the tab number in TAG.
        click(main, R.id.home_fragment_ll_5);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(5, login.getIntExtra("TAG", 0));

        // 消息 asks for a log-in the same way, and comes back to its tab afterwards.
        click(main, R.id.home_fragment_ll_6);
        login = shadowOf(main).getNextStartedActivity();
        assertEquals(6, login.getIntExtra("TAG", 0));
        // The group tab's content is not present while logged out.
        assertNull(main.findViewById(R.id.fragment_group_ll));
        LoginActivity in = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        type(in, R.id.login_phone, "13800000001");
        type(in, R.id.login_pwd, "123456");
        click(in, R.id.btn_login);
        assertTrue(idleUntil(in::isFinishing));
        // Calling onRestart by hand brings the main screen back, so it reopens the tab named in
        // TAG.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(main);
        assertTrue(idleUntil(() -> main.findViewById(R.id.fragment_group_ll).isShown()));

        // Turned during its countdown, the splash opens home once, from its new instance.
        ActivityController<SplashActivity> turned = Robolectric.buildActivity(SplashActivity.class).setup();
        // Clears the start made by the first instance, so only starts made after recreation are
        // counted.
        shadowOf(turned.get()).clearNextStartedActivities();
        turned.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(turned.get()).getNextStartedActivity().getComponent().getClassName());
        // Exactly one start is seen, so recreating during the countdown does not open home twice.
        assertNull(shadowOf(turned.get()).getNextStartedActivity());
    }

    @Test
    public void j8HomeNoticeThenMessageMarkedRead() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoticeView notice = main.findViewById(R.id.home_auto_text);
        // The notice view holds two children, which it switches between.
        assertTrue(idleUntil(() -> notice.getChildCount() == 2));
        notice.getCurrentView().performClick();
        MallMessageDetailActivity d = open(main, MallMessageDetailActivity.class);
        assertTrue(idleUntil(() -> "新用户注册送积分".equals(text(d, R.id.mall_message_detail_title))));

        server.login("13800000001", "123456");
        MallMessageActivity list = Robolectric.buildActivity(MallMessageActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.message_recy);
        assertTrue(idleUntil(() -> shows(rows, 2)));
        // The first row is message 2. Opening it must set its Isred flag to 1 in the store.
        rows.getChildAt(0).performClick();
        MallMessageDetailActivity m = open(list, MallMessageDetailActivity.class);
        assertTrue(idleUntil(() -> "优惠券即将过期".equals(text(m, R.id.mall_message_detail_title))));
        assertEquals(1, server.server.store.find("messages", "id", "2").get("Isred").getAsInt());
        // There is no message 3, so the detail request is refused.
        assertEquals("消息不存在", server.post("action=Push_info&uid=1&aid=3").get("msg").getAsString());
    }

    @Test
    public void j9LikeAndShareArticle() throws IOException {
        server.login("13800000001", "123456");
        ArticleDetailActivity a = Robolectric.buildActivity(ArticleDetailActivity.class, new Intent(app, ArticleDetailActivity.class)
                .putExtra("ARTICLE_ID", "1").putExtra("ARTICLE_TYPE", "0")).setup().get();
        assertTrue(idleUntil(() -> "痤疮的成因与日常护理".equals(text(a, R.id.mall_gong_detail_title))));
        // The read count is shown as 11 after the detail is loaded.
        assertEquals("阅读11", text(a, R.id.mall_gong_detail_read));
        assertTrue(web(a, R.id.mall_gong_detail_web).contains("痤疮多与皮脂分泌旺盛"));
        click(a, R.id.mall_gong_detail_zan);
        assertTrue(idleUntil(() -> "1".equals(text(a, R.id.mall_gong_detail_zan_count))));
        // Checks the stored like record for uid 1 on item 1 of type 0, by its JSON text.
        assertTrue(server.server.store.list("likes").toString().contains("\"uid\":1,\"type\":0,\"tid\":1}"));

        a.findViewById(R.id.tvRight2).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        // Cancelling the share sheet closes it.
        share.getContentView().findViewById(R.id.tv_share_cale).performClick();
        assertFalse(share.isShowing());
    }

    @Test
    public void j10TopicTabsAndArticle() {
        // The topic bean is parsed from JSON, which sets only its id and title, and is passed as
        // the extra.
        HomeBean.DataBean.ZhuanTiBean topic = new Gson().fromJson("{\"Zt_id\":2,\"Zt_title\":\"痤疮专题\"}", HomeBean.DataBean.ZhuanTiBean.class);
        SpecialTypeActivity a = Robolectric.buildActivity(SpecialTypeActivity.class,
                new Intent(app, SpecialTypeActivity.class).putExtra("special_bean", topic)).setup().get();
        RecyclerView list = a.findViewById(R.id.special_content_recy);
        // One header row plus two articles on the first tab. The second tab has one header plus
        // one article.
        assertTrue(idleUntil(() -> shows(list, 1 + 2)));
        assertEquals("王医生", text(a, R.id.special_doctor_name));
        ((XTabLayout) a.findViewById(R.id.special_tab_layout)).getTabAt(1).select();
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 1 + 1 && list.getChildCount() == 2));
        list.getChildAt(1).performClick();
        ArticleDetailActivity d = open(a, ArticleDetailActivity.class);
        assertTrue(idleUntil(() -> "痤疮专题：吃什么有助于祛痘".equals(text(d, R.id.mall_gong_detail_title))));
    }

    @Test
    public void j11TheoryToTopicTheory() {
        TheoryActivity a = Robolectric.buildActivity(TheoryActivity.class,
                new Intent(app, TheoryActivity.class).putExtra("LILUN_ID", "1")).setup().get();
        RecyclerView grid = a.findViewById(R.id.theory_recy);
        assertTrue(idleUntil(() -> shows(grid, 3)));
        assertTrue(web(a, R.id.theory_webview).contains("常见病的治疗思路"));
        grid.getChildAt(1).performClick();
        TheoryDetailActivity d = open(a, TheoryDetailActivity.class);
        // The detail screen receives the tapped grid entry's name.
        assertEquals("黑色素瘤专题", d.getIntent().getStringExtra("THEORY_NAME"));
        assertTrue(idleUntil(() -> web(d, R.id.theory_detail_wv).contains("早发现、早切除")));
    }

    @Test
    public void j12SearchDepartmentAndFollowDoctor() throws IOException {
        // Logs in as the user whose uid is 3 in the follow check below.
        server.login("13800000003", "123456");
        DoctorTypeListActivity a = Robolectric.buildActivity(DoctorTypeListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.doctor_list_recy);
        assertTrue(idleUntil(() -> shows(list, 4)));
        ((XTabLayout) a.findViewById(R.id.doctor_list_layout)).getTabAt(1).select();
        assertTrue(idleUntil(() -> shows(list, 2)));
        type(a, R.id.fragment_shopping_keyword, "色素");
        click(a, R.id.fragment_shopping_search);
        // The keyword leaves a single doctor in the list.
        assertTrue(idleUntil(() -> shows(list, 1) && "李医生".equals(text(list.getChildAt(0), R.id.doctor_list_item_name))));
        list.getChildAt(0).performClick();
        DoctorDetailActivity d = open(a, DoctorDetailActivity.class);
        assertTrue(idleUntil(() -> "李医生".equals(text(d, R.id.doctor_detail_name))));
        click(d, R.id.doctor_detail_care);
        assertTrue(idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        // After the follow, the server reports is_guan = 1 for doctor 21 and uid 3.
        assertEquals(1, server.post("action=W_MingYiTang_info&zj_id=21&uid=3").getAsJsonObject("data").get("is_guan").getAsInt());
    }

    @Test
    public void j13SearchArticlesAndProducts() {
        SearchTypeActivity t = Robolectric.buildActivity(SearchTypeActivity.class).setup().get();
        click(t, R.id.search_type_3);
        SearchActivity s = open(t, SearchActivity.class);
        RecyclerView hot = s.findViewById(R.id.rearch_hot_recy);
        assertTrue(idleUntil(() -> shows(hot, 3)));
        hot.getChildAt(0).performClick();
        // Tapping a hot term saves it as the only search history entry.
        assertEquals(Arrays.asList("痤疮"), PreferencesUtils.getList(app, "HISTORY_NAME"));
        SearchZiXuntListActivity z = open(s, SearchZiXuntListActivity.class);
        RecyclerView found = z.findViewById(R.id.doctor_list_recy);
        assertTrue(idleUntil(() -> shows(found, 3)));

        SearchTypeActivity t2 = Robolectric.buildActivity(SearchTypeActivity.class).setup().get();
        click(t2, R.id.search_type_1);
        SearchActivity s2 = open(t2, SearchActivity.class);
        type(s2, R.id.et_search, "维生素");
        // Clicking this button runs the search with the typed keyword.
        click(s2, R.id.search_canle);
        SearchProductListActivity p = open(s2, SearchProductListActivity.class);
        RecyclerView products = p.findViewById(R.id.search_shopping_recy);
        assertTrue(idleUntil(() -> shows(products, 1)));
        // The soft keyboard's search key (an action with no key event) searches too.
        type(p, R.id.fragment_shopping_keyword, "电子");
        ((TextView) p.findViewById(R.id.fragment_shopping_keyword)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(idleUntil(() -> shows(products, 2)));
    }

    @Test
    public void j14RecognisePhotoThenHistory() throws IOException {
        server.login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.home_fragment_ll_2);
        click(main, R.id.btn1);
        Intent pick = shadowOf(main).getNextStartedActivity();
        File photo = new File(app.getCacheDir(), "skin.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the picked file as the result of the picker intent that was started.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // peek waits for the detail screen to start without taking its intent off the queue, so
        // open can still take it.
        assertTrue(idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        RecognitionDetailActivity d = open(main, RecognitionDetailActivity.class);
        // The detail screen's "id" extra names the stored recognition record.
        JsonObject rec = server.server.store.find("recognitions", "id", d.getIntent().getStringExtra("id"));
        assertEquals("1", Store.str(rec, "U_id"));
        // The uploaded bytes must be byte-for-byte the bytes of the file that was picked.
        assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), server.server.store.files.get("recognition_1.jpg")));
        assertTrue(idleUntil(() -> "黑色素瘤".equals(text(d, R.id.tv_disease))));
        assertEquals(Store.str(rec, "RecognitionValue"), text(d, R.id.tv_persent));
        assertTrue(idleUntil(() -> shows(d.findViewById(R.id.rv_health_knowlege), 2) && shows(d.findViewById(R.id.rv_tuijian), 1)));

        click(main, R.id.iv_his);
        RecognitionListActivity h = open(main, RecognitionListActivity.class);
        RecyclerView rows = h.findViewById(R.id.pingjia_recy);
        assertTrue(idleUntil(() -> shows(rows, 1)));
        // The history row shows the same value followed by a percent sign.
        assertEquals(Store.str(rec, "RecognitionValue") + "%", text(rows.getChildAt(0), R.id.tv_persent));
    }

    @Test
    public void j15SignUpForCharityEvent() throws IOException {
        server.login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.home_fragment_ll_3);
        RecyclerView list = main.findViewById(R.id.connonweal_recy);
        assertTrue(idleUntil(() -> shows(list, 2)));
        list.getChildAt(1).performClick();
        CommonwealDetailActivity d = open(main, CommonwealDetailActivity.class);
        // The sign-up button area is made visible only after the detail has loaded.
        assertTrue(idleUntil(() -> d.findViewById(R.id.commonweal_detail_button_ll).getVisibility() == View.VISIBLE));
        assertEquals("社区义诊活动", text(d, R.id.commonweal_detail_title));
        click(d, R.id.commonweal_detail_button);
        SignUpCommonwealActivity s = open(d, SignUpCommonwealActivity.class);

        click(s, R.id.sign_up_btn);
        // With every field empty, the name check is the first to refuse.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(s, R.id.sign_up_name, "小明");
        type(s, R.id.sign_up_phone, "13800000001");
        type(s, R.id.sign_up_address, "文三路1号");
        click(s, R.id.sign_up_areal);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirms the area picker's initial selection by finding its confirm button by text.
        byText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("北京市;市辖区;东城区", text(s, R.id.sign_up_areal));
        click(s, R.id.sign_up_btn);
        assertTrue(idleUntil(s::isFinishing));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // The signup is the first one stored, and its county field holds the last part of the
        // chosen area.
        JsonObject signup = server.server.store.list("signups").get(0).getAsJsonObject();
        assertEquals("小明", Store.str(signup, "name"));
        assertEquals("东城区", Store.str(signup, "xian"));

        CommonwealDetailActivity again = Robolectric.buildActivity(CommonwealDetailActivity.class, d.getIntent()).setup().get();
        assertTrue(idleUntil(() -> "社区义诊活动".equals(text(again, R.id.commonweal_detail_title))));
        // Reopened after signing up, the detail screen hides the sign-up button area.
        assertEquals(View.GONE, again.findViewById(R.id.commonweal_detail_button_ll).getVisibility());
        // Signing up twice for event 501 is refused.
        assertEquals("您已报名该活动", server.post("action=GongYi_BaoMing&uid=1&aid=501&name=a&tel=1&sheng=s&city=c&adress=a").get("msg").getAsString());
    }

    @Test
    public void followAndLikeToggleRefusedWhenLoggedOut() throws IOException {
        int follows = server.server.store.list("follows").size();
        assertEquals("关注成功", server.post("action=W_guanzhu&ysid=23&uid=1").get("msg").getAsString());
        assertEquals(1, server.post("action=W_MingYiTang&class_id=403&uid=1").getAsJsonArray("data").get(0).getAsJsonObject().get("is_guan").getAsInt());
        assertEquals("已取消关注", server.post("action=W_guanzhu&ysid=23&uid=1").get("msg").getAsString());
        // Following again cancels the follow, so the count is back where it started.
        assertEquals(follows, server.server.store.list("follows").size());
        assertEquals("请先登录", server.post("action=W_guanzhu&ysid=23&uid=0").get("msg").getAsString());

        // Each kind of like toggles: the first call sets Is_Zan to 1, and the second clears it to
        // 0.
        for (String like : new String[]{"type=0&aid=1", "type=0&aid=501", "type=1&aid=51"}) {
            assertEquals(1, server.post("action=W_Zan&uid=1&" + like).getAsJsonObject("data").get("Is_Zan").getAsInt());
            assertEquals(0, server.post("action=W_Zan&uid=1&" + like).getAsJsonObject("data").get("Is_Zan").getAsInt());
        }
        assertEquals("内容不存在", server.post("action=W_Zan&uid=1&type=1&aid=1").get("msg").getAsString());
        server.post("action=W_Zan&uid=2&type=0&aid=12");
        // A like from another user raises the count shown on the first article of page 1.
        assertEquals(1, artiles("classId=0&index=1").get(0).getAsJsonObject().get("a_zan_count").getAsInt());
        // With an empty uid, the like request is refused with msgcode "0".
        assertEquals("0", server.post("action=W_Zan&uid=&type=0&aid=12").get("msgcode").getAsString());
    }

    @Test
    public void pagesPastTheEndAreEmpty() throws IOException {
        // Category 0 holds twelve articles: ten on page 1, two on page 2, and none on page 3.
        assertEquals(10, artiles("classId=0&index=1").size());
        assertEquals(2, artiles("classId=0&index=2").size());
        assertEquals(0, artiles("classId=0&index=3").size());
        assertEquals(5, artiles("classId=101&index=1").size());
        assertEquals(1, artiles("classId=0&index=1&keyword=防晒").size());
        assertEquals(0, server.post("action=NewsList&uid=1&index=2").getAsJsonArray("data").size());
        assertEquals(0, server.post("action=W_MingYiTang&class_id=0&uid=0&index=2").getAsJsonArray("data").size());
    }

    private JsonArray artiles(String form) throws IOException {
        JsonElement data = server.post("action=W_Index_Artile&" + form).get("data");
        return data.getAsJsonObject().getAsJsonArray("Artile");
    }

    /**
     * The adapter count must match exactly, and at least one child must exist, which shows the
     * list has laid out its rows.
     */
    private static boolean shows(RecyclerView list, int rows) {
        return list.getAdapter().getItemCount() == rows && list.getChildCount() > 0;
    }

    private static String web(Activity a, int id) {
        // Returns the HTML from the last loadDataWithBaseURL call, or "" when there was none, so
        // contains() is simply false.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) a.findViewById(id)).getLastLoadDataWithBaseURL();
        return page == null ? "" : page.data;
    }

    /**
     * Searches depth-first in child order and returns the first TextView, or TextView subclass,
     * whose text equals s. Returns null when nothing matches.
     */
    private static View byText(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), s);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
