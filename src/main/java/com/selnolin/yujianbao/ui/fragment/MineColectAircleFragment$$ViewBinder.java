/*
 * Binds and releases the three views used by the circle collection fragment. bind passes the
 * fragment and the view source to InnerUnbinder. Its constructor looks up each id and assigns the
 * matching field, failing if a view is missing or has the wrong type. unbind later nulls those
 * same fields, so binding must happen before the fields are read, and unbind works only once.
 */
package com.selnolin.yujianbao.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class MineColectAircleFragment$$ViewBinder<T extends com.selnolin.yujianbao.ui.fragment.MineColectAircleFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.selnolin.yujianbao.ui.fragment.MineColectAircleFragment> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.mineCollectProRecy = finder.findRequiredViewAsType(source, R.id.mine_collect_pro_recy, "field 'mineCollectProRecy'", RecyclerView.class);
            target.mineCollectProRefreshLayout = finder.findRequiredViewAsType(source, R.id.mine_collect_pro_refresh_layout, "field 'mineCollectProRefreshLayout'", TwinklingRefreshLayout.class);
            target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call finds target already null and throws instead of clearing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mineCollectProRecy = null;
            target.mineCollectProRefreshLayout = null;
            target.llWushuju = null;

            this.target = null;
        }
    }
}
