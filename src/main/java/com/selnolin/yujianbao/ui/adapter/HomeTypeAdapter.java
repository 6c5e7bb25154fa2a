/*
 * Binds topic tiles from ZhuanTiBean entries: the title text, a square container sized from the
 * screen width, and a rounded image loaded by Glide with qipei_2x as the fallback.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.HomeBean;
import com.selnolin.yujianbao.ui.utils.DisplayUtil;
import com.selnolin.yujianbao.ui.view.XCRoundRectImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeTypeAdapter extends CommonAdapter<HomeBean.DataBean.ZhuanTiBean> {

    private Context mContext;

    public HomeTypeAdapter(Context context, int layoutId, List<HomeBean.DataBean.ZhuanTiBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, HomeBean.DataBean.ZhuanTiBean bean, int position) {
        holder.setText(R.id.type_item_name, bean.getZt_title());

        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.type_item_ll);
        XCRoundRectImageView view = (XCRoundRectImageView) holder.getView(R.id.type_item_img);
        // 40 is subtracted before dividing by 4. A screen width of 1080 gives 1040, and integer
        // division makes each tile 260 by 260, so four fit across. The units are whatever
        // DisplayUtil.getScreenWidth returns.
        int width = DisplayUtil.getScreenWidth(mContext) - 40;
        // The container's existing params object is changed and applied again. This keeps the
        // params type the parent layout assigned and only replaces width and height.
        ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
        params.width = width / 4;
        params.height = width / 4;
        linearLayout.setLayoutParams(params);

        Glide.with(mContext)
                .load(bean.getZt_logo())
                .centerCrop()
                .error(R.mipmap.qipei_2x)
                .into(view);
    }
}
