/*
 * Fills a points-history row with the signed point count, date and description. The count is
 * colored Third when it is negative and red_1 when it is zero or positive.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.MyJiFenBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MineJifenAdapter extends CommonAdapter<MyJiFenBean.DataBean.ListBean> {

    private Context mContext;

    public MineJifenAdapter(Context context, int layoutId, List<MyJiFenBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, MyJiFenBean.DataBean.ListBean item, int position) {
        TextView count = (TextView) holder.getView(R.id.mine_jifen_count);
        // Zero takes the else branch and gets red_1 like positive values. Both branches set a
        // color so a reused row never keeps the previous item's color.
        if (item.getCount()<0){
            count.setTextColor(mContext.getResources().getColor(R.color.Third));
        }else count.setTextColor(mContext.getResources().getColor(R.color.red_1));
        // The count becomes text by string concatenation, so -20 shows as "-20".
        holder.setText(R.id.mine_jifen_count, ""+item.getCount());
        holder.setText(R.id.mine_jifen_date, item.getDate());
        holder.setText(R.id.mine_jifen_info, item.getShuoMing());
    }

}
