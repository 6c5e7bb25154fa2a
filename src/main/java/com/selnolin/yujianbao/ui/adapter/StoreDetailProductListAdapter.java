/*
 * Adapts PlBean items from a store's detail data to rows of the given layout. Each bind loads the
 * renzheng_2x drawable from resources and sets its bounds.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.StoreDetailBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StoreDetailProductListAdapter extends CommonAdapter<StoreDetailBean.DataBean.PlBean> {

    private Context mContext;

    public StoreDetailProductListAdapter(Context context, int layoutId, List<StoreDetailBean.DataBean.PlBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, StoreDetailBean.DataBean.PlBean item, int position) {
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.renzheng_2x);
        // The bounds run from (1, 1) to (30, 30), so the drawable is 29 by 29 pixels.
        drawable.setBounds(1, 1, 30, 30);
    }
}
