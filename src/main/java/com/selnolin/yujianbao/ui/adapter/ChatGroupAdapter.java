/*
 * Binds chat group rows. Each row shows the name with a count in brackets, the current member
 * count, an avatar, and a join button whose image and click behaviour depend on two flags in the
 * bean. Taps on the button pass the row position to an optional listener set by the host.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.CatGroupBean;
import com.selnolin.yujianbao.ui.view.CircleImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChatGroupAdapter extends CommonAdapter<CatGroupBean.DataBean> {
    private Context mContext;

    public ChatGroupAdapter(Context context, int layoutId, List<CatGroupBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, CatGroupBean.DataBean bean, final int position) {

        // For a name "A" and getMixCount 50 this shows "A(50人)".
        holder.setText(R.id.cha_item_name, bean.getName() + "(" + bean.getMixCount() + "人)");

        // With 12 current members this shows "当前成员12人".
        holder.setText(R.id.cha_item_count, "当前成员" + bean.getNowCount() + "人");

        TextView btn = holder.getView(R.id.cha_item_btn);

        CircleImageView logo = holder.getView(R.id.cha_item_pic_1);

        // getImgs is used directly as the image source, and touxiang2_2x is shown if loading
        // fails.
        Glide.with(mContext).load(bean.getImgs()).centerCrop().error(R.mipmap.touxiang2_2x).into(logo);

        // getIs_zai is checked first, then getIsMan, and otherwise the default applies. The first
        // and last states forward clicks to onCheck. The getIsMan state clears the listener.
        if (bean.getIs_zai() == 1) {
            btn.setBackgroundResource(R.mipmap.jinqun_2x);

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCheckedListener != null)
                        mOnCheckedListener.onCheck(position);
                }
            });

        } else if (bean.getIsMan() == 1) {
            btn.setBackgroundResource(R.mipmap.yiman_2x);
            // The holder may have been used for another row earlier, so clearing the listener here
            // stops an old handler from firing on this row.
            btn.setOnClickListener(null);

        } else {
            btn.setBackgroundResource(R.mipmap.jiaru_2x);

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCheckedListener != null)
                        mOnCheckedListener.onCheck(position);
                }
            });

        }


    }

    /**
     * Optional receiver for button taps; a null value makes taps do nothing.
     */
    private onCheckedListener mOnCheckedListener;

    public void setonCheckedListener(onCheckedListener monCheckedListener) {
        this.mOnCheckedListener = monCheckedListener;
    }

    public interface onCheckedListener {
        void onCheck(int position);
    }
}
