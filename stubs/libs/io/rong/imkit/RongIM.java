// Stand-in for RongCloud IMKit's RongIM (2.x API), written from the app's calls. In-process, no network:
// it records the conversations started (newest first), keeps the user/group info caches and the
// notification status per conversation, and opens a conversation by its rong:// link, which the
// app's ConversationActivity answers. getDisplayName and the observer methods serve ConversationListFragment.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static UserInfoProvider userInfoProvider;

    private final List<Conversation> conversations = new ArrayList<>();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, ConversationNotificationStatus> statuses = new HashMap<>();
    private final DataSetObservable observable = new DataSetObservable();

    public static void init(Context context) {
        // nothing to set up in-process
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Answers on the main looper: onSuccess(token) for a non-empty token, else onTokenIncorrect(). */
    public static RongIMClient connect(final String token, final RongIMClient.ConnectCallback callback) {
        // Empty here. The SDK's init sets up the client, taking the app key from the manifest,
        // before any connect can work.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(token);
                }
            }
        });
        return RongIMClient.getInstance();
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        // isCacheUserInfo is ignored here: getDisplayName asks the provider on every cache miss
        // and keeps nothing, while the SDK can cache the provider's answers.
        userInfoProvider = provider;
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String targetId, String title) {
        startConversation(context, ConversationType.GROUP, targetId, title);
    }

    public void startConversation(Context context, ConversationType type, String targetId, String title) {
        remove(type, targetId);
        conversations.add(0, new Conversation(type, targetId, title));
        observable.notifyChanged();
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void remove(ConversationType type, String targetId) {
        for (int i = conversations.size() - 1; i >= 0; i--) {
            Conversation c = conversations.get(i);
            if (c.getConversationType() == type && TextUtils.equals(c.getTargetId(), targetId)) {
                conversations.remove(i);
            }
        }
    }

    public List<Conversation> getConversationList() {
        return new ArrayList<>(conversations);
    }

    public List<Conversation> getConversationList(ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : conversations) {
            if (Arrays.asList(types).contains(c.getConversationType())) {
                list.add(c);
            }
        }
        return list;
    }

    /**
     * Answers at once on the caller's thread, unlike the SDK, which calls back later.
     */
    public void removeConversation(ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        remove(type, targetId);
        observable.notifyChanged();
        callback.onSuccess(true);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        users.put(userInfo.getUserId(), userInfo);
        observable.notifyChanged();
    }

    public void refreshGroupInfoCache(Group group) {
        groups.put(group.getId(), group);
        observable.notifyChanged();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        refreshUserInfoCache(userInfo);
    }

    /**
     * Empty here. In the SDK, true makes sent messages carry the current user's info.
     */
    public void setMessageAttachedUserInfo(boolean attach) {
    }

    public void getConversationNotificationStatus(ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<ConversationNotificationStatus> callback) {
        ConversationNotificationStatus status = statuses.get(type + ":" + targetId);
        callback.onSuccess(status != null ? status : ConversationNotificationStatus.NOTIFY);
    }

    public void setConversationNotificationStatus(ConversationType type, String targetId, ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<ConversationNotificationStatus> callback) {
        statuses.put(type + ":" + targetId, status);
        callback.onSuccess(status);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        // no messages are sent in-process
    }

    public void setOnReceiveUnreadCountChangedListener(OnReceiveUnreadCountChangedListener listener, ConversationType... types) {
        // no messages arrive in-process
    }

    /** Name for a list row: the group/user info cache, else the UserInfoProvider, else the title it was started with. */
    public String getDisplayName(Conversation c) {
        if (c.getConversationType() == ConversationType.GROUP) {
            Group group = groups.get(c.getTargetId());
            return group != null ? group.getName() : c.getConversationTitle();
        }
        UserInfo user = users.get(c.getTargetId());
        if (user == null && userInfoProvider != null) {
            user = userInfoProvider.getUserInfo(c.getTargetId());
        }
        return user != null ? user.getName() : c.getConversationTitle();
    }

    public void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public enum SentMessageErrorCode {
        UNKNOWN
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, ConversationType conversationType, UserInfo user);

        boolean onUserPortraitLongClick(Context context, ConversationType conversationType, UserInfo user);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }
}
