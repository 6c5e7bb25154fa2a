/*
 * Lists shop category entries, showing each entry's title as the text of its row.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.ShopMallLeftBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StoreTypeAdapter extends CommonAdapter<ShopMallLeftBean.DataBean> {

    private Context mContext;

    public StoreTypeAdapter(Context context, int layoutId, List<ShopMallLeftBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, ShopMallLeftBean.DataBean item, int position) {
        // Only the title is bound, and selection or highlighting is not handled here.
        holder.setText(R.id.tv_name_type, item.getTitle());
    }
}
