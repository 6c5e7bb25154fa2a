/*
 * Fills a RecyclerView row for a collected article with the author's avatar through Glide, the
 * nickname, title, info text and date, and three counters after fixed labels. A tap on
 * collect_item_2_btn goes to an optional onSwipeListener with the position bound to that row.
 * MineCollectProAdapter stores and accepts this same listener type.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.MineCollectArtBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MineCollectAircleAdapter extends CommonAdapter<MineCollectArtBean.DataBean> {

    private Context mContext;

    public MineCollectAircleAdapter(Context context, int layoutId, List<MineCollectArtBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final MineCollectArtBean.DataBean item, final int position) {
        // The listener is set again on every bind, so a reused row reports the position of the
        // item it now shows.
        holder.getView(R.id.collect_item_2_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onDel(position);
                }
            }
        });
        ImageView pic = (ImageView) holder.getView(R.id.collect_item_2_pic);
        Glide.with(mContext)
                .load(item.getU_logo())
                .centerCrop()
                .error(R.mipmap.pic_2x)
                .into(pic);
        holder.setText(R.id.collect_item_2_name, item.getU_Nick());
        holder.setText(R.id.collect_item_2_title, item.getA_title());
        holder.setText(R.id.collect_item_2_content, item.getInfo());
        holder.setText(R.id.collect_item_2_date, item.getData());
        // Each count is appended after its label. For example, an sc_count of 12 gives "收藏12", and
        // the comment ("评论") and like ("赞") counters follow the same pattern.
        holder.setText(R.id.collect_item_2_sc, "收藏" + item.getSc_count());
        holder.setText(R.id.collect_item_2_pl, "评论" + item.getPl_count());
        holder.setText(R.id.collect_item_2_zan, "赞" + item.getZancount());
    }

    public interface onSwipeListener {
        void onDel(int pos);
    }

    /**
     * Null until setonSwipeListener is called; onClick checks it before calling onDel.
     */
    private onSwipeListener mOnSwipeListener;

    public void setonSwipeListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }
}
