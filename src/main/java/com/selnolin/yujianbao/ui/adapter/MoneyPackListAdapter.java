/*
 * Fills each row of a money record list with the entry's from-field, count and date through the
 * CommonAdapter base, which calls convert once per bound position.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.MineMoneyPackListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MoneyPackListAdapter  extends CommonAdapter<MineMoneyPackListBean.DataBean.ListBean>{

    private Context mContext;
    public MoneyPackListAdapter(Context context, int layoutId, List<MineMoneyPackListBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, MineMoneyPackListBean.DataBean.ListBean bean, int position) {

        holder.setText(R.id.money_pack_item_number,bean.getMony_From());
        // Concatenating with an empty string turns the count into the String that setText takes,
        // in its default toString form.
        holder.setText(R.id.money_pack_tiem_count,bean.getMony_count()+"");
        holder.setText(R.id.money_pack_item_date,bean.getMony_date());
    }
}
