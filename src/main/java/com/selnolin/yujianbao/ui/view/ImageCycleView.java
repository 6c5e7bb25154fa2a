/*
 * A FrameLayout holds a ViewPager and a row of dots over its bottom edge. loadData builds one
 * ImageView and one dot per item, asks the callback to fill each image, then installs an adapter
 * over the pages list. Each page change dims every dot but the current one and restarts the
 * auto-advance timer. That timer is a single Runnable posted on this view, removed before each
 * repost and on detach, so at most one turn is pending. Setting autoCycle or attaching to the
 * window also restarts it.
 */
package com.selnolin.yujianbao.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: a ViewPager of ImageViews with dots at the bottom, optionally turning pages by itself.
 * Each loadData replaces all pages; a click on a page hands its position to the listener.
 */
public class ImageCycleView extends FrameLayout {

    public interface LoadImageCallBack {
        void loadAndDisplay(ImageView imageView, int position);
    }

    public interface OnPageClickListener {
        void onClick(View imageView, int position);
    }

    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<ImageView> pages = new ArrayList<>();
    private boolean autoCycle;
    /**
     * Milliseconds between automatic turns; a new value applies from the next restart, not to a
     * turn already posted.
     */
    private long cycleDelayed = 3000;
    private OnPageClickListener listener;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            // Wraps to the first page after the last: with 3 pages, item 2 goes to (2+1)%3 = 0.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
        }
    };

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(dots, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
                // Every selection, a manual swipe included, restarts the delay, so a swipe
                // postpones the next automatic turn.
                startCycle();
            }
        });
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        // Turning it off also cancels a pending turn, since startCycle removes the callback before
        // deciding.
        startCycle();
    }

    public void setCycleDelayed(long cycleDelayed) {
        this.cycleDelayed = cycleDelayed;
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.listener = listener;
    }

    public void loadData(int count, LoadImageCallBack callBack) {
        pages.clear();
        dots.removeAllViews();
        for (int i = 0; i < count; i++) {
            // Copied into a final local so each click listener reports its own index.
            final int position = i;
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, position);
                    }
                }
            });
            // Filling the image is left to the callback, called once per page as it is built.
            callBack.loadAndDisplay(iv, i);
            pages.add(iv);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFFFFFFF);
            View dotView = new View(getContext());
            dotView.setBackground(dot);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            // A 6dp dot with 3dp on each side, so dots sit 6dp apart.
            lp.leftMargin = lp.rightMargin = dp(3);
            dots.addView(dotView, lp);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page view is built once, added when instantiated and removed on destroy, so
                // it is reused rather than recreated.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // New dots start fully opaque; this dims all but the first to 0.4 alpha.
        showDot(0);
        startCycle();
    }

    private void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    private void startCycle() {
        removeCallbacks(cycle);
        if (autoCycle && pages.size() > 1) {
            postDelayed(cycle, cycleDelayed);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // The result is truncated: 6dp at density 2.75 is 16.5, giving 16px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
