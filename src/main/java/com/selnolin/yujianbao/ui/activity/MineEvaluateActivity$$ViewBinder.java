/*
 * Wires MineEvaluateActivity to its layout. The InnerUnbinder constructor looks up the list, the
 * refresh layout and the empty-state container in source and stores them on the target, and unbind
 * nulls those fields; no click handlers are attached.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class MineEvaluateActivity$$ViewBinder<T extends MineEvaluateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MineEvaluateActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails at bind time if the layout lacks the id.
      target.mineEvaluateRecy = finder.findRequiredViewAsType(source, R.id.mine_evaluate_recy, "field 'mineEvaluateRecy'", RecyclerView.class);
      target.mineEvaluateRefreshLayout = finder.findRequiredViewAsType(source, R.id.mine_evaluate_refresh_layout, "field 'mineEvaluateRefreshLayout'", TwinklingRefreshLayout.class);
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mineEvaluateRecy = null;
      target.mineEvaluateRefreshLayout = null;
      target.llWushuju = null;

      this.target = null;
    }
  }
}
