/*
 * Hosts the RongIM conversation list fragment declared in the layout and fills the library's user
 * info cache so entries can show names and avatars. onCreate sets the title and content view, then
 * configures the fragment's URI. reflash collects the target id of each existing conversation into
 * a JSON array and posts it. The users in the response, plus the current user read from
 * preferences, are pushed into the cache.
 */
package com.selnolin.yujianbao.ui.activity;

import android.net.Uri;
import android.os.Bundle;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.bean.RongUserInfoM;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConversationListActivity extends BaseActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("消息");
        setContentView(R.layout.activity_conversationlist);
        enterFragment();
        reflash();
    }

    /**
     * Returns without a request when RongIM gives no list. An empty list still sends "[]".
     */
    private void reflash() {
        List<Conversation> conversationList = RongIM.getInstance().getConversationList();
        JSONArray jsonArray = new JSONArray();
        if (conversationList == null)
            return;
        for (int i = 0; i < conversationList.size(); i++) {
            // Example: targets a and b produce [{"id":"a"},{"id":"b"}] as the Chat parameter.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", conversationList.get(i).getTargetId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        String string = jsonArray.toString();

        String ids = "";
        try {
            for (int i = 0; i < conversationList.size(); i++) {
                ids += conversationList.get(i).getTargetId() + ",";
            }
            if (ids.length() > 0)
                ids = ids.substring(0, ids.length() - 1);
        } catch (Exception e) {

        }

        getUsers(string);
    }

    private void getUsers(String ids) {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.add("action", "user_message");
        mRequest.add("Chat", ids);
        CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<RongUserInfoM>
                (context, true, RongUserInfoM.class) {
            @Override
            public void doWork(RongUserInfoM userInfoBean, String code) {
                // Each returned entry becomes a UserInfo of id, name and head URI and is refreshed
                // in RongIM's cache.
                for (int i = 0; i < userInfoBean.getData().size(); i++) {
                    UserInfo userInfo = new UserInfo(userInfoBean.getData().get(i).getId(), userInfoBean.getData().get(i).getName(),
                            Uri.parse(userInfoBean.getData().get(i).getHead()));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }
                // The current user is refreshed as well, with empty strings when nothing is
                // stored.
                UserInfo userInfo = new UserInfo(PreferencesUtils.getString(context, "User_id", ""), PreferencesUtils.getString(context, "User_nick", ""),
                        Uri.parse(PreferencesUtils.getString(context, "User_head", "")));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }

            // Left empty, so no further handling follows the response.
            @Override
            public void onFinally(JSONObject jo, String s, boolean isSuccess) {
            }

        }, true);
    }

    /**
     * 加载 ConversationListFragment
     */
    private void enterFragment() {

        // The fragment is declared in activity_conversationlist, so this lookup needs
        // setContentView to have run first.
        ConversationListFragment fragment = (ConversationListFragment) getSupportFragmentManager().findFragmentById(R.id.conversationlist);

        /**
         * 设置聚合会话列表显示的会话类型和是否聚合显示
         */
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非合并显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话非合并显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非合并显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非合并显示
                .build();
        fragment.setUri(uri);

    }

}
