/*
 * Fills one RecyclerView row per mall message with the message's date and title. It also shows a
 * dot image only when the item's isred value is 0; any other value hides the dot with GONE.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.MallMessageBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MallMessageAdapter extends CommonAdapter<MallMessageBean.DataBean> {

    private Context mContext;

    public MallMessageAdapter(Context context, int layoutId, List<MallMessageBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final MallMessageBean.DataBean item, int position) {
        TextView title = (TextView) holder.getView(R.id.mall_message_item_title);
        ImageView img_dian = (ImageView) holder.getView(R.id.mall_message_item_dian);

        holder.setText(R.id.mall_message_item_date, item.getN_date());
        title.setText(item.getN_title());
        // Both branches set the dot's visibility because rows are reused for other items. A row
        // that last showed an item with isred 0 would otherwise keep its dot.
        if (item.getIsred()==0){
            img_dian.setVisibility(View.VISIBLE);
        }else img_dian.setVisibility(View.GONE);
    }

}
