/*
 * Robolectric end-to-end tests for the community screens, run against the server that ServerRule
 * runs, with the caller logged in before each test. Each test drives real activities by clicking
 * views and feeding started intents back in, and it waits on the main looper for asynchronous
 * results. It then checks both the UI and the server's store, which the tests read and change
 * directly to set up or verify state. Several tests also call the server's actions directly to pin
 * rules the UI cannot reach, such as refusals, paging and limits. The tall screen qualifier lets
 * every list row lay out at once, so getChildAt reaches all rows.
 */
package com.selnolin.yujianbao;

import static com.selnolin.yujianbao.ServerRule.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.ui.MainActivity;
import com.selnolin.yujianbao.ui.activity.ChatGroupActivity;
import com.selnolin.yujianbao.ui.activity.CircleFriendsActivity;
import com.selnolin.yujianbao.ui.activity.CircleFriendsDetailActivity;
import com.selnolin.yujianbao.ui.activity.ConversationActivity;
import com.selnolin.yujianbao.ui.activity.ConversationListActivity;
import com.selnolin.yujianbao.ui.activity.GroupSettingActivity;
import com.selnolin.yujianbao.ui.activity.ProductDetailActivity;
import com.selnolin.yujianbao.ui.activity.PublishActivity;
import com.selnolin.yujianbao.ui.activity.RelpyCircleSecoundActivity;
import com.selnolin.yujianbao.ui.view.RelpyTieziDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation.ConversationType;
import stubserver.Store;

/** J27-J32: chat groups, conversations, group settings, messages, the circle of friends, publishing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CommunityJobsTest {
    /**
     * A fresh rule instance runs for each test, so store changes made in one test do not carry
     * into the next.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test. The tests treat the logged-in account as the store's user with id 1,
     * which is the uid used in the server calls below.
     */
    @Before
    public void logIn() throws IOException {
        server.login("13800000001", "123456");
    }

    @Test
    public void j27JoinGroupAfterShareAndEnterItsChat() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.home_fragment_ll_6);
        click(main, R.id.fragment_group_ll);
        ChatGroupActivity groups = open(main, ChatGroupActivity.class);
        RecyclerView rows = groups.findViewById(R.id.chat_group_recy);
        // The first row is group 1. It starts with two members and the caller is not one of them,
        // so its button asks for a share first.
        assertTrue(idleUntil(() -> rows.getChildCount() == 3));
        assertEquals("皮肤健康学组(200人)", text(rows.getChildAt(0), R.id.cha_item_name));
        assertEquals("当前成员2人", text(rows.getChildAt(0), R.id.cha_item_count));

        click(rows.getChildAt(0).findViewById(R.id.cha_item_btn));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享到朋友圈即可参加群聊", shadowOf(ask).getTitle().toString());
        // Confirming opens the share sheet. Joining happens only after a platform is picked.
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        share(R.id.tv_share_pengyouquan);
        // The count moving from 2 to 3 shows the share added the caller as a member, and the list
        // reloaded.
        assertTrue(idleUntil(() -> rows.getChildCount() == 3 && "当前成员3人".equals(text(rows.getChildAt(0), R.id.cha_item_count))));
        // Lets the toast posted after the reload appear before it is read.
        settle(300);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows.getChildCount());
        // The share record is tied to the group the caller was joining, so its tid is group 1's
        // id.
        assertEquals("1", Store.str(server.server.store.find("shares", "uid", "1"), "tid"));

        // Now that the caller is a member, the same button opens the chat instead of asking again.
        click(rows.getChildAt(0).findViewById(R.id.cha_item_btn));
        Intent link = shadowOf(groups).getNextStartedActivity();
        // The data is decoded before comparing, because the title is URL-encoded inside the link.
        assertEquals("rong://com.selnolin.yujianbao/conversation/group?targetId=1&title=皮肤健康学组", Uri.decode(link.getDataString()));
        assertEquals("1", RongIM.getInstance().getConversationList(ConversationType.GROUP).get(0).getTargetId());
        Robolectric.buildActivity(ConversationActivity.class, link).setup();
        // The conversation screen shows a popup with a recommended doctor. The wait checks for
        // null first, because the popup appears asynchronously.
        assertTrue(idleUntil(() -> popup() != null && "王医生".equals(text(popup(), R.id.tui_jian_doctor_name))));
        RecyclerView sales = popup().findViewById(R.id.tui_jian_recy);
        assertEquals(2, sales.getAdapter().getItemCount());
    }

    @Test
    public void j28GroupPopupAdAndDoctorConsultGate() throws Exception {
        // Uses group 2, which the caller already belongs to, so no join step is needed.
        ConversationActivity group = chat(ConversationType.GROUP, "2", "湿疹交流群");
        assertEquals("湿疹交流群", text(group, R.id.title));
        assertTrue(idleUntil(() -> popup() != null && popup().findViewById(R.id.tui_jian_img).getVisibility() == View.VISIBLE));
        popup().findViewById(R.id.tui_jian_img).performClick();
        Intent ad = shadowOf(group).getNextStartedActivity();
        // Tapping the ad image opens the product screen for product 1.
        assertEquals(ProductDetailActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("1", ad.getStringExtra("PRODUCT_ID"));

        popup().findViewById(R.id.tui_jian_doctor_comm).performClick();
        Intent doctor = shadowOf(group).getNextStartedActivity();
        // The consult button opens a private chat with user 2, the doctor shown in the popup.
        assertEquals("targetId=2&title=王医生", Uri.decode(doctor.getData().getQuery()));
        ConversationActivity refused = Robolectric.buildActivity(ConversationActivity.class, doctor).setup().get();
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享到朋友圈及扣除10积分后", shadowOf(gate).getTitle().toString());
        // Declining the gate dialog finishes the private chat right away.
        click(gate.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(refused.isFinishing());

        // Clears the old dialog, so the next wait matches only the new gate dialog.
        ShadowAlertDialog.reset();
        // find returns the stored object itself, so later reads of it see the server's changes,
        // and a write to it changes what the server sees.
        JsonObject me = server.server.store.find("users", "id", "1");
        int points = me.get("JiFen").getAsInt();
        popup().findViewById(R.id.tui_jian_doctor_comm).performClick();
        ConversationActivity consult = Robolectric.buildActivity(ConversationActivity.class, shadowOf(group).getNextStartedActivity()).setup().get();
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        share(R.id.tv_share_wx);
        // Accepting the gate and then sharing records exactly one consult.
        assertTrue(idleUntil(() -> server.server.store.list("consults").size() == 1));
        // That consult costs exactly 10 points.
        assertEquals(points - 10, me.get("JiFen").getAsInt());
        assertFalse(consult.isFinishing());
        // Pins the raw fields that Is_Feng returns for users 2 and 3.
        assertEquals(0, server.signed("action=Is_Feng&zj_id=2").getAsJsonObject("data").get("hours").getAsInt());
        assertEquals(2, server.signed("action=Is_Feng&zj_id=3").getAsJsonObject("data").get("role").getAsInt());
        // Nine points is one below the 10-point cost, so the server must refuse the consult.
        me.addProperty("JiFen", 9);
        assertEquals("积分不足，无法咨询", server.signed("action=Chat_To_ZhuanJia&zj_id=2").get("msg").getAsString());
    }

    @Test
    public void j29GroupSettingsMembersDoNotDisturbAndLeave() {
        ConversationActivity chat = chat(ConversationType.GROUP, "2", "湿疹交流群");
        // The right-hand title button opens the group's settings screen.
        chat.findViewById(R.id.tvRight2).performClick();
        GroupSettingActivity s = open(chat, GroupSettingActivity.class);
        RecyclerView members = s.findViewById(R.id.group_detail_recy);
        // Group 2 has two members: the caller first and the doctor second.
        assertTrue(idleUntil(() -> members.getChildCount() == 2));
        assertEquals("（2人）", text(s, R.id.group_detail_count));
        assertEquals("王医生", text(members.getChildAt(1), R.id.group_setting_name));

        CheckBox off = s.findViewById(R.id.group_detail_off);
        assertFalse(off.isChecked());
        // Turning on do-not-disturb must persist. A second settings screen for the same group
        // reads it back as checked.
        off.performClick();
        GroupSettingActivity again = Robolectric.buildActivity(GroupSettingActivity.class,
                new Intent(app, GroupSettingActivity.class).putExtra("GROUP_ID", "2")).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.group_detail_off)).isChecked());

        click(s, R.id.group_detail_btn);
        // Confirming the leave dialog must close both the settings screen and the chat behind it.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(idleUntil(s::isFinishing));
        assertTrue(chat.isFinishing());
        assertEquals("已退出该群", ShadowToast.getTextOfLatestToast());
        // Only user 2 remains a member after the caller leaves.
        assertEquals("[2]", server.server.store.find("groups", "id", "2").get("members").toString());
        // The IM's local list must drop the group as well, not only the server.
        assertTrue(RongIM.getInstance().getConversationList(ConversationType.GROUP).stream().noneMatch(c -> c.getTargetId().equals("2")));
    }

    @Test
    public void j30MessagesNameTheConversationsFromTheServer() {
        GroupSettingActivity s = Robolectric.buildActivity(GroupSettingActivity.class,
                new Intent(app, GroupSettingActivity.class).putExtra("GROUP_ID", "2")).setup().get();
        RecyclerView members = s.findViewById(R.id.group_detail_recy);
        assertTrue(idleUntil(() -> members.getChildCount() == 2));
        // Row 0 is the caller, so tapping it shows a toast instead of opening a chat.
        members.getChildAt(0).performClick();
        assertEquals("不能和自己聊天哦~", ShadowToast.getTextOfLatestToast());
        members.getChildAt(1).performClick();
        assertEquals("targetId=2&title=王医生", Uri.decode(shadowOf(s).getNextStartedActivity().getData().getQuery()));

        // Renames user 2 in the store after the chat was opened under the old name. The list
        // showing the new name proves the names are fetched from the server.
        server.server.store.find("users", "id", "2").addProperty("U_nick", "王主任");
        ConversationListActivity list = Robolectric.buildActivity(ConversationListActivity.class).setup().get();
        // The fragment's root view is the conversation ListView. getView(0, null, ...) builds row
        // 0 fresh, so the check sees current data.
        ListView rows = (ListView) list.getSupportFragmentManager().findFragmentById(R.id.conversationlist).getView();
        assertTrue(idleUntil(() -> "王主任".equals(((TextView) rows.getAdapter().getView(0, null, rows)).getText().toString())));
    }

    @Test
    public void j31PostCommentReplyLikeCollect() throws IOException {
        CircleFriendsActivity circle = Robolectric.buildActivity(CircleFriendsActivity.class).setup().get();
        RecyclerView posts = circle.findViewById(R.id.circle_friend_recy);
        // Three posts are listed. The one titled as checked below is the third row.
        assertTrue(idleUntil(() -> posts.getChildCount() == 3));
        View first = posts.getChildAt(2);
        assertEquals("夏季防晒小贴士", text(first, R.id.circle_friend_item_title));
        first.performClick();
        CircleFriendsDetailActivity d = open(circle, CircleFriendsDetailActivity.class);
        RecyclerView comments = d.findViewById(R.id.circle_plun_recy);
        assertTrue(idleUntil(() -> comments.getChildCount() == 2));
        assertEquals("赞0", text(d, R.id.circle_detail_zan_count));
        // Row 1 already has replies, so its "more" control is visible.
        assertEquals(View.VISIBLE, comments.getChildAt(1).findViewById(R.id.comm_detail_plist_recy_gengduo).getVisibility());

        type(d, R.id.comm_detail_et, "写得真好");
        click(d, R.id.comm_detail_tv);
        // The new comment must appear at row 1, and the row count must grow from 2 to 3.
        assertTrue(idleUntil(() -> comments.getChildCount() == 3 && "写得真好".equals(text(comments.getChildAt(1), R.id.comm_detail_p_content))));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        comments.getChildAt(1).findViewById(R.id.comm_detail_answer).performClick();
        RelpyTieziDialog reply = (RelpyTieziDialog) ShadowDialog.getLatestDialog();
        // Sets the dialog's public text field directly, then confirms the reply.
        reply.popup_auction_dialog_info.setText("谢谢支持");
        reply.findViewById(R.id.popup_auction_dialog_queding).performClick();
        // A reply must not add a top-level row. It goes into the comment's nested list instead.
        assertTrue(idleUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()) && comments.getChildCount() == 3));
        ListView zi = comments.getChildAt(1).findViewById(R.id.comm_detail_plist_recy);
        assertEquals(1, zi.getAdapter().getCount());

        // Each click on like toggles it: 0 becomes 1, and 1 goes back to 0. Collect is clicked
        // only once.
        click(d, R.id.circle_detail_zan_ll);
        assertTrue(idleUntil(() -> "赞1".equals(text(d, R.id.circle_detail_zan_count))));
        click(d, R.id.circle_detail_zan_ll);
        assertTrue(idleUntil(() -> "赞0".equals(text(d, R.id.circle_detail_zan_count))));
        click(d, R.id.circle_detail_sc_ll);
        assertTrue(idleUntil(() -> "收藏1".equals(text(d, R.id.circle_detail_sc_count))));
        // The server must report the post as collected for uid 1.
        assertEquals(1, server.post("action=Friends_Q_Info&id=1&uid=1").getAsJsonObject("data").get("is_collect").getAsInt());

        comments.getChildAt(2).findViewById(R.id.comm_detail_plist_recy_gengduo).performClick();
        RelpyCircleSecoundActivity all = open(d, RelpyCircleSecoundActivity.class);
        RecyclerView replies = all.findViewById(R.id.rec_relpy);
        assertTrue(idleUntil(() -> replies.getChildCount() == 3));
        // The full reply screen for the comment in row 2 shows three replies, and the first
        // content view holds the text shown.
        assertEquals("很实用，谢谢医生！", text(all, R.id.relpy_content));
    }

    @Test
    public void j32PublishPostWithPictureOnTopOfItsCategory() throws Exception {
        CircleFriendsActivity circle = Robolectric.buildActivity(CircleFriendsActivity.class).setup().get();
        circle.findViewById(R.id.tvRight1).performClick();
        PublishActivity p = open(circle, PublishActivity.class);
        // Gives the publish screen time to finish its start-up loading before the category button
        // is clicked.
        settle(300);
        click(p, R.id.publish_circle_type);
        ListView types = popup().findViewById(R.id.spiner_pop_list);
        assertTrue(idleUntil(() -> types.getAdapter().getCount() == 3));
        // Picks the category at list position 1. The test expects the post to appear under tab 2.
        types.performItemClick(null, 1, 1);
        type(p, R.id.publish_circle_title, "我的康复日记");
        type(p, R.id.publish_circle_content, "第三周，红斑消退了。");
        RecyclerView pics = p.findViewById(R.id.publish_circle_recy_pic);
        // Tapping the first picture slot starts a picker. The test writes an 8 x 8 PNG and returns
        // it as that picker's result.
        pics.getChildAt(0).performClick();
        File photo = new File(app.getCacheDir(), "skin.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(p, R.id.publish_circle_btn);
        // The screen finishes only after the upload and the post both succeed.
        assertTrue(idleUntil(p::isFinishing));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        XTabLayout tabs = circle.findViewById(R.id.circle_friend_tab_layout);
        tabs.getTabAt(2).select();
        RecyclerView posts = circle.findViewById(R.id.circle_friend_recy);
        // The new post must be first in its category, ahead of the one post already there.
        assertTrue(idleUntil(() -> posts.getChildCount() == 2 && "我的康复日记".equals(text(posts.getChildAt(0), R.id.circle_friend_item_title))));
        // The new post is expected to get id 4, after the three posts that already exist.
        JsonObject post = server.post("action=Friends_Q_Info&id=4").getAsJsonObject("data");
        String img = post.getAsJsonArray("img").get(0).getAsString();
        assertTrue(img.startsWith(HttpIP.ImgUrl + "img/"));
        // The stored image URL must be served over HTTP, which proves the upload was saved and not
        // only named.
        assertEquals(200, ((HttpURLConnection) new URL(img).openConnection()).getResponseCode());
    }

    @Test
    public void emptyCommentRefusedAndGroupRules() throws Exception {
        CircleFriendsDetailActivity d = Robolectric.buildActivity(CircleFriendsDetailActivity.class,
                new Intent(app, CircleFriendsDetailActivity.class).putExtra("CIRCLE_ID", "3")).setup().get();
        // A comment made only of spaces is refused on the client before any request is sent.
        type(d, R.id.comm_detail_et, "   ");
        click(d, R.id.comm_detail_tv);
        assertEquals("请您填写留言内容", ShadowToast.getTextOfLatestToast());
        assertEquals("请输入评论内容", server.post("action=Reply_Friends&uid=1&id=3&c_id=0&info=").get("msg").getAsString());
        assertEquals("评论不存在", server.post("action=Reply_Friends&uid=1&id=3&c_id=2&info=x").get("msg").getAsString());
        // None of the refused requests stored a comment, so the count stays at the seeded 5.
        assertEquals(5, server.server.store.list("comments").size());

        // joining lets the caller in at once; the group share is tied to it, whichever comes first
        JsonArray shares = server.server.store.list("shares");
        assertEquals("加入成功", server.signed("action=Join_Qun&Qun_id=1").get("msg").getAsString());
        // The first group in page 1 now marks the caller as a member.
        assertEquals(1, server.signed("action=Qun_List&index=1").getAsJsonArray("data").get(0).getAsJsonObject().get("Is_zai").getAsInt());
        server.signed("action=Share_Sucess&type=3");
        assertEquals("分享成功", server.signed("action=Share_Sucess&type=1").get("msg").getAsString());
        assertEquals("1", Store.str(shares.get(shares.size() - 1).getAsJsonObject(), "tid"));
        assertEquals("您已在该群中", server.signed("action=Join_Qun&Qun_id=1").get("msg").getAsString());
        // Leaving group 2 makes room to test that joining a second group ties the next share to
        // that group.
        assertEquals("已退出该群", server.signed("action=Tui_Qun&Qun_id=2").get("msg").getAsString());
        server.signed("action=Share_Sucess&type=1");
        assertEquals("加入成功", server.signed("action=Join_Qun&Qun_id=2").get("msg").getAsString());
        assertEquals("2", Store.str(shares.get(shares.size() - 1).getAsJsonObject(), "tid"));
        // Group 3 has no free places, and the caller is not a member of it, so both calls are
        // refused.
        assertEquals("该群已满", server.signed("action=Join_Qun&Qun_id=3").get("msg").getAsString());
        assertEquals("您不在该群中", server.signed("action=Tui_Qun&Qun_id=3").get("msg").getAsString());
        // Page 2 of each listing is past the end, and unknown group id 9 matches nothing, so each
        // returns an empty array.
        assertEquals(0, server.signed("action=Qun_List&index=2").getAsJsonArray("data").size());
        assertEquals(0, server.post("action=Friends_Q&type=0&index=2").getAsJsonArray("data").size());
        assertEquals(0, server.post("action=Quns_Logo&Chat=[{\"id\":\"9\"}]").getAsJsonArray("data").size());
    }

    /** A chat as the IM opens it: RongIM records it and starts its rong:// link. */
    private ConversationActivity chat(ConversationType type, String id, String title) {
        // startConversation starts its intent from the application context, so the intent is read
        // from the application's shadow and not from an activity.
        RongIM.getInstance().startConversation(app, type, id, title);
        return Robolectric.buildActivity(ConversationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Picks a platform in the share sheet; the share stand-in completes at once. */
    private void share(int platform) {
        click(popup().findViewById(platform));
    }

    private View popup() {
        // Returns null when no popup has been shown or the latest one is closed, so the waits
        // above can test it safely.
        PopupWindow w = shadowOf(app).getLatestPopupWindow();
        return w == null || !w.isShowing() ? null : w.getContentView();
    }

}
