/*
 * Draws a horizontal row of five ImageViews, each showing a full, half or empty star image.
 * setStar repaints every star from the value. A touch maps its x position to a rating, then calls
 * setStar and the listener only when the value changes.
 */
package com.selnolin.yujianbao.ui.view;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selnolin.yujianbao.R;

/**
 * Five stars. Touching a star sets the rating (in whole or half steps) unless the bar is not
 * clickable.
 */
public class RatingBar extends LinearLayout {

    public enum StepSize { Half, Full }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STARS = 5;
    private StepSize stepSize = StepSize.Full;
    private OnRatingChangeListener listener;
    /**
     * The last rating set; each touch is compared with it so an unchanged value does not fire the
     * listener.
     */
    private float star;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClickable(true);
        // Each star is 18dp square, with a quarter of that as its right margin.
        int size = (int) (18 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < STARS; i++) {
            ImageView iv = new ImageView(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = size / 4;
            addView(iv, lp);
        }
        setStar(0);
    }

    public void setStar(float star) {
        this.star = star;
        for (int i = 0; i < STARS; i++) {
            ImageView iv = (ImageView) getChildAt(i);
            if (star >= i + 1) {
                iv.setImageResource(R.mipmap.xuanzhong_2x);
            } else if (star > i) {
                Drawable half = new ClipDrawable(getResources().getDrawable(R.mipmap.xuanzhong_2x), Gravity.LEFT, ClipDrawable.HORIZONTAL);
                half.setLevel(5000);
                iv.setImageDrawable(new LayerDrawable(new Drawable[]{getResources().getDrawable(R.mipmap.weixuan_2x), half}));
            } else {
                iv.setImageResource(R.mipmap.weixuan_2x);
            }
        }
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        float x = event.getX();
        // Starts at five, so a touch past the last star's right edge gives the full rating.
        float rating = STARS;
        for (int i = 0; i < STARS; i++) {
            View s = getChildAt(i);
            if (x < s.getRight()) {
                // The first star whose right edge lies beyond x decides: in Half mode the left
                // half of star i gives i + 0.5, otherwise i + 1. A touch left of the first star
                // still gives 0.5 or 1, never 0.
                rating = stepSize == StepSize.Half && x < s.getLeft() + s.getWidth() / 2f ? i + 0.5f : i + 1;
                break;
            }
        }
        if (rating != star) {
            setStar(rating);
            if (listener != null) {
                listener.onRatingChange(rating);
            }
        }
        return true;
    }
}
