/*
 * Butter Knife binding for the coupon list screen. bind builds an InnerUnbinder, whose constructor
 * looks up three required views in the source by resource ID and assigns them to the activity's
 * package-private fields. unbind later sets those fields back to null.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class CouponsTakeListActivity$$ViewBinder<T extends CouponsTakeListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CouponsTakeListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.coupinsTakeRecy = finder.findRequiredViewAsType(source, R.id.coupins_take_recy, "field 'coupinsTakeRecy'", RecyclerView.class);
      target.coupinsTakeRefreshLayout = finder.findRequiredViewAsType(source, R.id.coupins_take_refresh_layout, "field 'coupinsTakeRefreshLayout'", TwinklingRefreshLayout.class);
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.coupinsTakeRecy = null;
      target.coupinsTakeRefreshLayout = null;
      target.llWushuju = null;

      // Dropping the reference marks the bindings as cleared for the check above.
      this.target = null;
    }
  }
}
