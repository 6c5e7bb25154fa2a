/*
 * Shows RongIM's conversation list in a child fragment below two entries that open the group chat
 * and friend circle screens, and keeps RongIM's cache of names and avatars current. initView
 * inflates and binds the layout and adds the list fragment once. Each onResume calls initData.
 * initData gathers the target ids of the private and group conversations into JSON arrays and
 * posts each array to the server. The responses become UserInfo and Group objects that are pushed
 * into RongIM's caches for the list to display. The unbinder created in initView is released in
 * onDestroyView.
 */
package com.selnolin.yujianbao.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseFragment;
import com.selnolin.yujianbao.ui.activity.ChatGroupActivity;
import com.selnolin.yujianbao.ui.activity.CircleFriendsActivity;
import com.selnolin.yujianbao.ui.bean.RongUserInfoM;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatGroupFragment extends BaseFragment {


    // Views are bound by ChatGroupFragment$$ViewBinder
    LinearLayout fragmentGroupLl;
    LinearLayout fragmentCircleLl;
    /**
     * Holds the conversation list; enterFragment adds the child fragment into this container id.
     */
    FrameLayout rong_container;


    private boolean isRefresh = false;
    /**
     * Set in initView; onDestroyView calls unbind on it, which nulls the three view fields above.
     */
    Unbinder unbinder;


    @Override
    protected View initView() {
        View inflate = View.inflate(mContext, R.layout.fragment_chat_group, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Runs once per inflated view; the child list fragment is added only when none is retained.
        // R.id.rong_container must exist in fragment_chat_group.
        if (getChildFragmentManager().findFragmentById(R.id.rong_container) == null) {
            enterFragment();
        }
        return inflate;
    }

    private void enterFragment() {
        ConversationListFragment listFragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + mContext.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
                .build();
        listFragment.setUri(uri);

        // The child fragment manager restores this fragment after recreation, and that restore is
        // what the check in initView detects to avoid adding a duplicate.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.rong_container, listFragment);
        transaction.commit();
    }


    @Override
    protected void initData() {
        // The two refreshes are independent: each reads its own conversation type and sends its
        // own request.
        reflashUserinfo();
        reflashGroupinfo();
    }


    private void reflashGroupinfo() {
        // A null list ends the method without sending any request.
        List<Conversation> groups = RongIM.getInstance().getConversationList(Conversation.ConversationType.GROUP);//获取群组会话列表

        JSONArray datas = new JSONArray();//群组information
        JSONObject object;
        if (groups == null) {
            return;
        } else {
            // Each conversation adds one {"id": targetId} object, so targets a and b give
            // [{"id":"a"},{"id":"b"}].
            for (int i = 0; i < groups.size(); i++) {
                object = new JSONObject();
                try {
                    object.put("id", groups.get(i).getTargetId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                datas.put(object);
            }
        }

        // 扭转datas获取id
        String info = datas.toString();

        String id = "";
        try {
            for (int n = 0; n < groups.size(); n++) {
                id = id + groups.get(n).getTargetId() + ",";
            }
            if (id.length() > 0) {
                id.substring(0, id.length() - 1);
            }
        } catch (Exception e) {

        }

        // The JSON array text is sent even when there are no group conversations, in which case it
        // is "[]".
        getGroup(info);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so names and avatars are refetched after returning from the
        // activities this screen opens.
        initData();
    }


    /**
     * 获取群信息
     */
    private void getGroup(String info) {
        // mRequest is a shared field that each request method overwrites, so it only refers to the
        // most recent request.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.add("action", "Quns_Logo");
        mRequest.add("Chat", info);
        // The listener parses the response into RongUserInfoM and passes the parsed data to
        // doWork.
        CallServer.getRequestInstance().add(mContext, mRequest, new CustomHttpListener<RongUserInfoM>(mContext, true, RongUserInfoM.class) {
            @Override
            public void doWork(RongUserInfoM datas, String msg) {
                // Each returned entry becomes a Group with its id, name and head string parsed as
                // a Uri, and replaces the cached group info that the list renders.
                for (int i = 0; i < datas.getData().size(); i++) {
                    Group group = new Group(datas.getData().get(i).getId(), datas.getData().get(i).getName(), Uri.parse(datas.getData().get(i).getHead()));
                    RongIM.getInstance().refreshGroupInfoCache(group);
                }
            }

            @Override
            public void onFinally(JSONObject object, String msg, boolean isSuccess) {

            }
        }, false);
    }


    private void reflashUserinfo() {
        // Mirrors reflashGroupinfo for private conversations; a null list means no request is
        // made.
        List<Conversation> users = RongIM.getInstance().getConversationList(Conversation.ConversationType.PRIVATE);//获取私聊会话列表

        JSONArray datas = new JSONArray();//用户Id
        JSONObject object;
        if (users == null) {
            return;
        } else {
            for (int i = 0; i < users.size(); i++) {
                object = new JSONObject();
                try {
                    object.put("id", users.get(i).getTargetId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                datas.put(object);
            }
        }

        // 扭转datas获取id
        String info = datas.toString();

        String id = "";
        try {
            for (int n = 0; n < users.size(); n++) {
                id = id + users.get(n).getTargetId() + ",";
            }
            if (id.length() > 0) {
                id.substring(0, id.length() - 1);
            }
        } catch (Exception e) {

        }

        // Posts the private-conversation ids as a JSON array string in the Chat parameter.
        getUsers(info);
    }


    /**
     * 获取用户信息
     */
    private void getUsers(String info) {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.add("action", "user_message");
        mRequest.add("Chat", info);
        CallServer.getRequestInstance().add(mContext, mRequest, new CustomHttpListener<RongUserInfoM>(mContext, true, RongUserInfoM.class) {
            @Override
            public void doWork(RongUserInfoM datas, String msg) {
                // Each entry refreshes the cached UserInfo for that id, so private conversations
                // show the server's name and avatar.
                for (int i = 0; i < datas.getData().size(); i++) {
                    UserInfo userInfo = new UserInfo(datas.getData().get(i).getId(), datas.getData().get(i).getName(), Uri.parse(datas.getData().get(i).getHead()));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }

                //自己的信息
                UserInfo info = new UserInfo(PreferencesUtils.getString(ChatGroupFragment.this.mContext, "User_id"),
                        PreferencesUtils.getString(ChatGroupFragment.this.mContext, "User_nick"),
                        Uri.parse(PreferencesUtils.getString(ChatGroupFragment.this.mContext, "User_head", "")));
                // The current user's own entry is also refreshed, built from the stored User_id,
                // User_nick and User_head values, with an empty head string as the default.
                RongIM.getInstance().refreshUserInfoCache(info);
            }

            @Override
            public void onFinally(JSONObject object, String msg, boolean isSuccess) {

            }
        }, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here clears the view fields and click listeners; the unbinder throws if it is
        // called twice.
        unbinder.unbind();
    }


    /**
     * Public because the binder's listeners call it from outside this class; the clicked view's id
     * selects the screen to open.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.fragment_group_ll:
                intent = new Intent(mContext, ChatGroupActivity.class);

                break;
            case R.id.fragment_circle_ll:
                intent = new Intent(mContext, CircleFriendsActivity.class);

                break;
        }

        // Ids other than the two bound layouts leave intent null, so nothing is started.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
