/*
 * Connects the coupon list screen's three view fields to views in its layout and later disconnects
 * them. bind hands the work to an InnerUnbinder, whose constructor looks up each view by id right
 * away and casts it to the field's type. unbind nulls those same fields and drops its own target,
 * so binding must come first and unbind may run only once.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class UseredCouponsListActivity$$ViewBinder<T extends com.selnolin.yujianbao.ui.activity.UseredCouponsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.yujianbao.ui.activity.UseredCouponsListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.useredCoupinsRecy = finder.findRequiredViewAsType(source, R.id.usered_coupins_recy, "field 'useredCoupinsRecy'", RecyclerView.class);
      target.useredCoupinsRefreshLayout = finder.findRequiredViewAsType(source, R.id.usered_coupins_refresh_layout, "field 'useredCoupinsRefreshLayout'", TwinklingRefreshLayout.class);
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and fails here instead of touching the activity
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.useredCoupinsRecy = null;
      target.useredCoupinsRefreshLayout = null;
      target.llWushuju = null;

      this.target = null;
    }
  }
}
