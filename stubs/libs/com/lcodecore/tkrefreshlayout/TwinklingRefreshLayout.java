// Stand-in for TwinklingRefreshLayout (com.lcodecore tkrefreshlayout), written from the app's calls.
// Holds one content view. A vertical drag of 60dp or more, released, starts a refresh when pulled
// down with the content at its top, or a load-more when pulled up with the content at its end.
// Nothing new starts until finishRefreshing()/onFinishRefresh() or finishLoadmore() ends the running one.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final float threshold;
    private View targetView;
    private View headerView;
    private View bottomView;
    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * getResources().getDisplayMetrics().density;
    }

    public void setHeaderView(IHeaderView header) {
        headerView = header.getView();
        addEdgeView(headerView, Gravity.TOP);
    }

    public void setBottomView(IBottomView bottom) {
        bottomView = bottom.getView();
        addEdgeView(bottomView, Gravity.BOTTOM);
    }

    private void addEdgeView(View view, int gravity) {
        view.setVisibility(GONE);
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, gravity));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableOverScroll(boolean enable) {
        // no over-scroll bounce here
    }

    public void setTargetView(View view) {
        targetView = view;
    }

    public void finishRefreshing() {
        refreshing = false;
        show(headerView, false);
    }

    public void onFinishRefresh() {
        finishRefreshing();
    }

    public void finishLoadmore() {
        loading = false;
        show(bottomView, false);
    }

    private static void show(View view, boolean on) {
        if (view != null) {
            view.setVisibility(on ? VISIBLE : GONE);
        }
    }

    private View target() {
        return targetView != null ? targetView : getChildAt(0);
    }

    private boolean canRefresh(float dy) {
        return dy > 0 && listener != null && !refreshing && !loading && !target().canScrollVertically(-1);
    }

    private boolean canLoad(float dy) {
        return dy < 0 && listener != null && enableLoadmore && !refreshing && !loading && !target().canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return Math.abs(dy) > touchSlop && (canRefresh(dy) || canLoad(dy));
        }
        return false;
    }

    /**
     * The content never follows the finger in this stub, and the header or footer only appears
     * after release once the drag reaches 60dp; TwinklingRefreshLayout moves the content and its
     * header or footer with the drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy >= threshold && canRefresh(dy)) {
                refreshing = true;
                show(headerView, true);
                listener.onRefresh(this);
            } else if (-dy >= threshold && canLoad(dy)) {
                loading = true;
                show(bottomView, true);
                listener.onLoadMore(this);
            }
        }
        return true;
    }
}
