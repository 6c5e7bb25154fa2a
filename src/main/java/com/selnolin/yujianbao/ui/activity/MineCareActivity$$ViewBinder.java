/*
 * Looks up the list, the pull-to-refresh container and the empty-state layout of the
 * followed-doctors screen, stores them in the activity's fields, and clears them on unbind. bind
 * only builds an InnerUnbinder, whose constructor does all three lookups. The returned Unbinder
 * must be kept for the later clearing. A second unbind throws, because target has already been
 * nulled.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class MineCareActivity$$ViewBinder<T extends MineCareActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MineCareActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mineCareRecy = finder.findRequiredViewAsType(source, R.id.mine_care_recy, "field 'mineCareRecy'", RecyclerView.class);
      target.mineCareRefreshLayout = finder.findRequiredViewAsType(source, R.id.mine_care_refresh_layout, "field 'mineCareRefreshLayout'", TwinklingRefreshLayout.class);
      // The field llWushuju is bound to the view with id ll_null; the field name and the id
      // differ.
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target serves as the bound flag; it is cleared last in unbind, so a repeated call is
      // rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mineCareRecy = null;
      target.mineCareRefreshLayout = null;
      target.llWushuju = null;

      this.target = null;
    }
  }
}
