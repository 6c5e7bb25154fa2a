/*
 * Renders nested replies as single text rows. Each row shows the replier's name and a colon in a
 * coloured span, followed by the reply text, all parsed as HTML. CircleFriendCommAdapter uses it
 * with at most three items. getCount allows a null list, while getItem and getView index it
 * directly.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.CircleFriendDetailCommBean;

import java.util.List;

public class CommunicationDetailSecPlistdapter extends BaseAdapter {

    private List<CircleFriendDetailCommBean.DataBean.ziCommList> second;
    private LayoutInflater inflater;
    private Context context;

    public CommunicationDetailSecPlistdapter(Context context, List<CircleFriendDetailCommBean.DataBean.ziCommList> second) {
        super();
        this.second = second;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return second == null ? 0 : second.size();
    }

    @Override
    public Object getItem(int position) {
        return second.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a new row on every call; convertView is not reused.
        convertView = inflater.inflate(R.layout.communication_detail_comm_plist_item, null);

        TextView nameView = (TextView) convertView.findViewById(R.id.comm_detail_p_sec_name);

        // For name "A" and text "hi", the markup is <font color="#ff6666">A :</font>hi. The name
        // and colon appear in that colour, and the reply follows in the view's default style.
        nameView.setText(Html.fromHtml("<font color=\"#ff6666\">" + second.get(position).getZi_name() + " :" + "</font>" + second.get(position).getZi_info()));

        return convertView;
    }
}
