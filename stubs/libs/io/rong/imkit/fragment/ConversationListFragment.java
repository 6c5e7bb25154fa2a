// Stand-in for RongCloud IMKit's ConversationListFragment (2.x API), written from the app's calls.
// A ListView of the conversations RongIM recorded, of the types named in the Uri's query
// (e.g. ?private=false&group=false); a row shows RongIM.getDisplayName and a tap reopens that conversation.
package io.rong.imkit.fragment;

import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    private final List<Conversation> rows = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // Rows are name-only text views, with no portrait, last message, time or unread count as
        // in the SDK's list.
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(parent.getContext());
                int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
                tv.setPadding(pad, pad, pad, pad);
                tv.setTextSize(16);
                tv.setTextColor(0xFF333333);
            }
            tv.setText(RongIM.getInstance().getDisplayName(rows.get(position)));
            return tv;
        }
    };
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
        reload();
    }

    private void reload() {
        rows.clear();
        if (uri != null) {
            List<Conversation.ConversationType> types = new ArrayList<>();
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                // Only a parameter's presence counts, not its value. In the SDK, true folds that
                // type's conversations into one aggregated row.
                if (uri.getQueryParameter(type.getName()) != null) {
                    types.add(type);
                }
            }
            rows.addAll(RongIM.getInstance().getConversationList(types.toArray(new Conversation.ConversationType[0])));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation c = rows.get(position);
                RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getTargetId(),
                        RongIM.getInstance().getDisplayName(c));
            }
        });
        RongIM.getInstance().registerObserver(observer);
        reload();
        return list;
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().unregisterObserver(observer);
        super.onDestroyView();
    }
}
