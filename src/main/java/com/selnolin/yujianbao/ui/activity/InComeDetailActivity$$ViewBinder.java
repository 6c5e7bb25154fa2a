/*
 * Wires the income detail screen's four views into the activity's package-private fields when bind
 * is called, and clears them again on unbind. bind hands the work to InnerUnbinder: its
 * constructor does the lookups and its unbind reverses them. Each lookup is required, so a layout
 * missing any of the four ids fails at bind time instead of leaving a null field.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class InComeDetailActivity$$ViewBinder<T extends InComeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InComeDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      target.incomeDetailRecy = finder.findRequiredViewAsType(source, R.id.income_detail_recy, "field 'incomeDetailRecy'", RecyclerView.class);
      target.incomeDetailRefreshLayout = finder.findRequiredViewAsType(source, R.id.income_detail_refresh_layout, "field 'incomeDetailRefreshLayout'", TwinklingRefreshLayout.class);
      target.incomeDetailName = finder.findRequiredViewAsType(source, R.id.income_detail_name, "field 'incomeDetailName'", RadioButton.class);
      // The field llWushuju is filled from the view with id ll_null, so the field name and the id
      // differ.
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      // A second unbind throws instead of doing nothing; this works because target is set to null
      // only as the last step.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.incomeDetailRecy = null;
      target.incomeDetailRefreshLayout = null;
      target.incomeDetailName = null;
      target.llWushuju = null;

      target = null;
    }
  }
}
