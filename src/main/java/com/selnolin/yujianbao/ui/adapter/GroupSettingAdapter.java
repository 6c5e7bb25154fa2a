/*
 * Binds group member rows. Each ListBean's nick goes into the name view, and its logo is loaded by
 * Glide into a circular image view. touxiang2_2x is shown if the load fails. A check listener can
 * be stored through setonCheckedListener.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.GroupSettingBean;
import com.selnolin.yujianbao.ui.view.CircleImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GroupSettingAdapter extends CommonAdapter<GroupSettingBean.DataBean.ListBean> {

    private Context mContext;
    private onCheckedListener mOnCheckedListener;

    public GroupSettingAdapter(Context context, int layoutId, List<GroupSettingBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, GroupSettingBean.DataBean.ListBean bean, final int position) {
        holder.setText(R.id.group_setting_name, bean.getNick());

        // The cast requires group_setting_pic in the item layout to be a CircleImageView. Any
        // other view type throws ClassCastException when a row is bound.
        CircleImageView imageView = (CircleImageView) holder.getView(R.id.group_setting_pic);
        Glide.with(mContext)
                .load(bean.getLogo())
                .centerCrop()
                .error(R.mipmap.touxiang2_2x)
                .into(imageView);
    }

    public void setonCheckedListener(onCheckedListener listener) {
        this.mOnCheckedListener = listener;
    }

    /**
     * Callback that carries the row position for a check action.
     */
    public interface onCheckedListener {
        void onCheck(int position);
    }
}
