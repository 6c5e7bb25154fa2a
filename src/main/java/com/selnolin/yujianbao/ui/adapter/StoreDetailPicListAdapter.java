/*
 * Shows store detail pictures from a list of image URLs. Before loading each picture, convert
 * resizes the row's image view based on the screen width.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.utils.DisplayUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StoreDetailPicListAdapter extends CommonAdapter<String> {

    private Context mContext;

    public StoreDetailPicListAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        ImageView imageView = holder.getView(R.id.store_detail_tiem_pic);

        // The view is sized with integer division. For a screen width of 1080, totalWidth is 1020,
        // so the view becomes 510 wide and 340 high, a 3:2 shape.
        int totalWidth = DisplayUtil.getScreenWidth(mContext) - 60;
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = totalWidth / 2;
        lp.height = totalWidth / 3;
        imageView.setLayoutParams(lp);

        // The image is center-cropped into the resized view, and pro_2x is shown if loading fails.
        Glide.with(mContext).load(item).centerCrop().error(R.mipmap.pro_2x).into(imageView);
    }
}
