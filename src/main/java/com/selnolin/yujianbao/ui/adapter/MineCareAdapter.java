/*
 * Fills one RecyclerView row per doctor with the name, the hospital, the department and title, a
 * sized "擅长领域：" label followed by the doctor's good-at text, and a round avatar loaded through
 * Glide. A tap on the row's care view goes to an optional listener set through setonSwipeListener.
 * The listener gets the adapter position captured when the row was bound. With no listener set,
 * the tap does nothing.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.DoctorTypeListBean;
import com.selnolin.yujianbao.ui.view.CircleImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MineCareAdapter extends CommonAdapter<DoctorTypeListBean.DataBean> {

    private Context mContext;

    public MineCareAdapter(Context context, int layoutId, List<DoctorTypeListBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final DoctorTypeListBean.DataBean item, final int position) {
        holder.setText(R.id.mine_care_doctor_detail_name, item.getZj_name());
        holder.setText(R.id.mine_care_doctor_detail_from, item.getZj_hospital());
        // Department and title are joined with one space, so "A" and "B" show as "A B".
        holder.setText(R.id.mine_care_doctor_detail_type, item.getZj_KeShi() + " " + item.getZj_ZhiCheng());

        TextView content = holder.getView(R.id.mine_care_doctor_detail_content);
        // Only the label's characters get the 13 dip size. The span ends exclusive, so the good-at
        // text appended after it keeps the TextView's own text size.
        SpannableString styledText = new SpannableString("擅长领域：");
        styledText.setSpan(new AbsoluteSizeSpan(13, true), 0, styledText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        content.setText(styledText);
        content.append(item.getZj_Good_At());

        CircleImageView screen = holder.getView(R.id.mine_care_doctor_detail_pic);
        // If the logo URL fails to load, the touxiang2_2x mipmap is shown instead.
        Glide.with(mContext)
                .load(item.getZj_logo())
                .centerCrop()
                .error(R.mipmap.touxiang2_2x)
                .into(screen);

        holder.getView(R.id.mine_care_doctor_detail_care).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onDel(position);
                }
            }
        });
    }

    /**
     * Callback for taps on the care view; onDel receives the position that was bound to the row.
     */
    public interface onSwipeListener {
        void onDel(int pos);
    }

    /**
     * Stays null until setonSwipeListener is called, and the click handler checks for null before
     * calling onDel.
     */
    private onSwipeListener mOnSwipeListener;

    public void setonSwipeListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }
}
