/*
 * Connects the order-list activity to its layout for ButterKnife. bind finds the five views the
 * activity needs by id and stores them in its fields. The returned unbinder keeps the activity and
 * sets those fields back to null when unbind is called. unbind may be called only once.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class MineOrderListActivity$$ViewBinder<T extends MineOrderListActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target between bind and unbind. A null target means the bindings were already
     * released.
     */
    protected static class InnerUnbinder<T extends MineOrderListActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup fails at once with an error naming the field if the id is missing from
            // the view tree or has a different view type. Because the fields are filled eagerly
            // here, they are safe to use right after bind.
            target.mineOrderNullBtn = finder.findRequiredViewAsType(source, R.id.mine_order_null_btn, "field 'mineOrderNullBtn'", TextView.class);
            target.mineOrderNull = finder.findRequiredViewAsType(source, R.id.mine_order_null, "field 'mineOrderNull'", LinearLayout.class);
            target.mineOrderRecy = finder.findRequiredViewAsType(source, R.id.mine_order_recy, "field 'mineOrderRecy'", RecyclerView.class);
            target.mineOrderTabLayout = finder.findRequiredViewAsType(source, R.id.mine_order_tab_layout, "field 'mineOrderTabLayout'", XTabLayout.class);
            target.mineOrderRefreshLayout = finder.findRequiredViewAsType(source, R.id.mine_order_refresh_layout, "field 'mineOrderRefreshLayout'", TwinklingRefreshLayout.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // A second unbind throws, so callers must track whether they already released the
            // views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mineOrderNullBtn = null;
            target.mineOrderNull = null;
            target.mineOrderRecy = null;
            target.mineOrderTabLayout = null;
            target.mineOrderRefreshLayout = null;

            // Dropping the reference lets the activity be collected even if this unbinder lives
            // on.
            this.target = null;
        }
    }
}
