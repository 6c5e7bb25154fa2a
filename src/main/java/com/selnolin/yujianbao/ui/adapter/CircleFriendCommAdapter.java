/*
 * Binds comment rows on a post's detail screen. Each row shows the commenter's name, date, text
 * and avatar, plus up to three nested replies in an embedded MyListView through
 * CommunicationDetailSecPlistdapter. A "more" view appears only when there are more than three
 * replies. Taps on that view and on the reply button pass the row position to an optional
 * OnReplyListener.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.CircleFriendDetailCommBean;
import com.selnolin.yujianbao.ui.view.MyListView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CircleFriendCommAdapter extends CommonAdapter<CircleFriendDetailCommBean.DataBean> {
    private Context mContext;

    public CircleFriendCommAdapter(Context context, int layoutId, List<CircleFriendDetailCommBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, CircleFriendDetailCommBean.DataBean bean, final int position) {

        holder.setText(R.id.comm_detail_p_un, bean.getUname());

        holder.setText(R.id.comm_detail_p_date, bean.getDate());

        holder.setText(R.id.comm_detail_p_content, bean.getPlinfo());

        ImageView logo = holder.getView(R.id.comm_detail_p_logo);
        Glide.with(mContext).load(bean.getUlogo()).centerCrop().error(R.mipmap.touxiang2_2x).into(logo);

        // Reports the position captured when this row was bound, so the host can tell which
        // comment the reply is for.
        holder.getView(R.id.comm_detail_answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReplyListener != null)
                    mOnReplyListener.onReply(position);
            }
        });

        MyListView listView_s = holder.getView(R.id.comm_detail_plist_recy);

        TextView gengduo = holder.getView(R.id.comm_detail_plist_recy_gengduo);

        // A new list is built on every bind, so the nested adapters of different rows never share
        // one list.
        List<CircleFriendDetailCommBean.DataBean.ziCommList> secondList = new ArrayList<>();

        // Shown only when there are four or more replies, which matches the limit of three applied
        // below. For example, 5 replies shows it and 3 hides it; a null list also hides it.
        if (bean.getZi_list() != null && bean.getZi_list().size() > 3) gengduo.setVisibility(View.VISIBLE);
        else gengduo.setVisibility(View.GONE);

        // The listener is set whether or not the view is visible. A view set to GONE cannot be
        // tapped, so only rows with more than three replies can fire onMoreThan.
        gengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReplyListener != null)
                    mOnReplyListener.onMoreThan(position);
            }
        });
        // The nested list is shown only when there is at least one reply. Otherwise it is hidden,
        // so a recycled row does not show another comment's replies.
        if (bean.getZi_list() != null && bean.getZi_list().size() > 0) {
            listView_s.setVisibility(View.VISIBLE);
            secondList.clear();
            secondList.addAll(bean.getZi_list());
            // subList is taken from the local copy, not from the bean's list. With 5 replies it
            // keeps indices 0 to 2.
            if (secondList.size() > 3) secondList = secondList.subList(0, 3);
            // A new nested adapter is built on every bind, so the replies shown always belong to
            // this row's bean.
            CommunicationDetailSecPlistdapter list_1 = new CommunicationDetailSecPlistdapter(mContext, secondList);
            listView_s.setAdapter(list_1);
            list_1.notifyDataSetChanged();
        } else
            listView_s.setVisibility(View.GONE);
    }

    /**
     * Shared by the reply and "more" handlers in all rows; null makes both do nothing.
     */
    private OnReplyListener mOnReplyListener;

    public void setmOnReplyListener(OnReplyListener onReplyListener) {
        mOnReplyListener = onReplyListener;
    }

    public interface OnReplyListener {
        void onMoreThan(int position);

        void onReply(int position);
    }
}
