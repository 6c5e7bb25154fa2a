/*
 * Fills the three view fields of RebateIncomeFirstActivity from its layout and clears them again.
 * bind creates an InnerUnbinder whose constructor does the lookups, and its unbind nulls the same
 * fields so the activity no longer holds the views.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class RebateIncomeFirstActivity$$ViewBinder<T extends RebateIncomeFirstActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new RebateIncomeFirstActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RebateIncomeFirstActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is missing or the view is of another type; the quoted field
      // name goes into that error message.
      target.rebateFirstRecy = finder.findRequiredViewAsType(source, R.id.rebate_first_recy, "field 'rebateFirstRecy'", RecyclerView.class);
      target.rebateFirstRefreshLayout = finder.findRequiredViewAsType(source, R.id.rebate_first_refresh_layout, "field 'rebateFirstRefreshLayout'", TwinklingRefreshLayout.class);
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, since the first one already nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rebateFirstRecy = null;
      target.rebateFirstRefreshLayout = null;
      target.llWushuju = null;

      this.target = null;
    }
  }
}
