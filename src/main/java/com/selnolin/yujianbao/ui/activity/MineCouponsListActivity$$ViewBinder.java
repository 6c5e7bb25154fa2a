/*
 * Wires MineCouponsListActivity to its layout. bind returns an InnerUnbinder, whose constructor
 * looks up the two radio buttons, the list, the refresh layout and the empty-state container in
 * source and stores them on the target's fields. It also routes both radio-button clicks to
 * target.onViewClicked, and unbind reverses all of this.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class MineCouponsListActivity$$ViewBinder<T extends MineCouponsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the two clickable views while bound; a null target marks the binding as
   * already cleared.
   */
  protected static class InnerUnbinder<T extends MineCouponsListActivity> implements Unbinder {
    protected T target;

    /**
     * The raw views are kept here so their click listeners can still be removed in unbind after
     * the target's fields are nulled.
     */
    private View rb1View;

    private View rb2View;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The required lookup fails at bind time if the layout lacks this id, instead of leaving a
      // null field to fail later.
      view = finder.findRequiredView(source, R.id.mine_coupons_rb_1, "field 'mineCouponsRb1' and method 'onViewClicked'");
      target.mineCouponsRb1 = finder.castView(view, R.id.mine_coupons_rb_1, "field 'mineCouponsRb1'");
      rb1View = view;
      // Both buttons share one debounced handler, and onViewClicked tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.mine_coupons_rb_2, "field 'mineCouponsRb2' and method 'onViewClicked'");
      target.mineCouponsRb2 = finder.castView(view, R.id.mine_coupons_rb_2, "field 'mineCouponsRb2'");
      rb2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mineCouponsRecy = finder.findRequiredViewAsType(source, R.id.mine_coupons_recy, "field 'mineCouponsRecy'", RecyclerView.class);
      target.mineCouponsRefreshLayout = finder.findRequiredViewAsType(source, R.id.mine_coupons_refresh_layout, "field 'mineCouponsRefreshLayout'", TwinklingRefreshLayout.class);
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mineCouponsRb1 = null;
      target.mineCouponsRb2 = null;
      target.mineCouponsRecy = null;
      target.mineCouponsRefreshLayout = null;
      target.llWushuju = null;

      rb1View.setOnClickListener(null);
      rb1View = null;
      rb2View.setOnClickListener(null);
      rb2View = null;

      this.target = null;
    }
  }
}
