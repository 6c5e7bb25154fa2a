/*
 * Fills the five view fields of RebateIncomeSecondActivity, including the avatar image and the
 * name text, from its layout and clears them on unbind. The InnerUnbinder built by bind keeps the
 * activity as target until unbind runs.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.view.CircleImageView;

public class RebateIncomeSecondActivity$$ViewBinder<T extends RebateIncomeSecondActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new RebateIncomeSecondActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RebateIncomeSecondActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws when an id is absent or the view is not of the stated class,
      // naming the field from the description string.
      target.rebateSecondRecy = finder.findRequiredViewAsType(source, R.id.rebate_second_recy, "field 'rebateSecondRecy'", RecyclerView.class);
      target.rebateSecondRefreshLayout = finder.findRequiredViewAsType(source, R.id.rebate_second_refresh_layout, "field 'rebateSecondRefreshLayout'", TwinklingRefreshLayout.class);
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
      // rebate_second_pic must be a CircleImageView in the layout for this lookup to pass.
      target.rebateSecondPic = finder.findRequiredViewAsType(source, R.id.rebate_second_pic, "field 'rebateSecondPic'", CircleImageView.class);
      target.rebateSecondName = finder.findRequiredViewAsType(source, R.id.rebate_second_name, "field 'rebateSecondName'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against unbinding twice: after the first call, target is null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rebateSecondRecy = null;
      target.rebateSecondRefreshLayout = null;
      target.llWushuju = null;
      target.rebateSecondPic = null;
      target.rebateSecondName = null;

      this.target = null;
    }
  }
}
