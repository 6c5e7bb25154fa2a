/*
 * A ViewFlipper shows one notice title at a time and flips every 3 seconds, sliding the new line
 * up from below while the old one leaves upward. setNoticeList rebuilds the children from the list
 * and leaves flipping stopped. start must then be called to begin, and pause stops it again. Each
 * line's click reports that line's index in the list.
 */
package com.selnolin.yujianbao.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.HomeBean;

import java.util.List;

/**
 * Notice titles scrolling up one at a time; a click hands the shown notice's position.
 */
public class NoticeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(TextView text, int position);
    }

    private OnItemClickListener listener;

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3000 ms between flips, of which each slide takes 500 ms.
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        // Offsets are fractions of the view's own height: 1 starts one full height below, and -1
        // ends one full height above.
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }

    public void setNoticeList(List<HomeBean.DataBean.NewsBean> list) {
        // Flipping is stopped before the old lines are removed and stays stopped until start.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            final TextView tv = new TextView(getContext());
            tv.setText(list.get(i).getN_title());
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextColor(getResources().getColor(R.color.Second));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(tv, position);
                    }
                }
            });
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void start() {
        // With one line or none there is nothing to flip, so flipping is not started.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void pause() {
        stopFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
