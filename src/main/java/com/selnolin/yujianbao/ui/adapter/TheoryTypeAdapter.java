/*
 * Lists the theory category entries, showing each entry's class name in a single text row.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.TheoryBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TheoryTypeAdapter extends CommonAdapter<TheoryBean.DataBean.ZtClassBean> {

    private Context mContext;

    public TheoryTypeAdapter(Context context, int layoutId, List<TheoryBean.DataBean.ZtClassBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, TheoryBean.DataBean.ZtClassBean item, int position) {
        // Each bind writes only the class name, with no click handling, so taps on a category are
        // left to the caller.
        holder.setText(R.id.theory_type_item_name, item.getClass_name());
    }
}
