/*
 * Binds MineRecommendFirstActivity's list, refresh layout and empty-state view to their layout
 * ids, and clears them again on unbind. bind returns an InnerUnbinder whose constructor does the
 * lookups, so the three fields are filled as soon as bind returns.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class MineRecommendFirstActivity$$ViewBinder<T extends com.selnolin.yujianbao.ui.activity.MineRecommendFirstActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.yujianbao.ui.activity.MineRecommendFirstActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws, naming the quoted field, if source lacks the id or the view
      // is not of the given class, so the layout must hold all three ids.
      target.mineRecommendFirstRecy = finder.findRequiredViewAsType(source, R.id.mine_recommend_first_recy, "field 'mineRecommendFirstRecy'", RecyclerView.class);
      target.mineRecommendFirstRefreshLayout = finder.findRequiredViewAsType(source, R.id.mine_recommend_first_refresh_layout, "field 'mineRecommendFirstRefreshLayout'", TwinklingRefreshLayout.class);
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so any second call on the same unbinder throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mineRecommendFirstRecy = null;
      target.mineRecommendFirstRefreshLayout = null;
      target.llWushuju = null;

      this.target = null;
    }
  }
}
