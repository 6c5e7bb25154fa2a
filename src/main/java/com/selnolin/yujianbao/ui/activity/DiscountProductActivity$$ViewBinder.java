/*
 * Binds the discount product screen's three views to the activity: the product RecyclerView, the
 * TwinklingRefreshLayout that wraps it, and the container for the empty state. bind hands back an
 * InnerUnbinder whose constructor does every lookup when it is created. No click listeners are
 * attached here, so unbind only nulls the three fields and then the target. A second unbind call
 * throws, because the first one clears target.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class DiscountProductActivity$$ViewBinder<T extends DiscountProductActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DiscountProductActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.discountProductrListRecy = finder.findRequiredViewAsType(source, R.id.discount_productr_list_recy, "field 'discountProductrListRecy'", RecyclerView.class);
      target.discountProductRefreshLayout = finder.findRequiredViewAsType(source, R.id.discount_product_refresh_layout, "field 'discountProductRefreshLayout'", TwinklingRefreshLayout.class);
      // The field llWushuju is bound to the view with id ll_null, which the activity shows when
      // the list is empty.
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.discountProductrListRecy = null;
      target.discountProductRefreshLayout = null;
      target.llWushuju = null;

      this.target = null;
    }
  }
}
