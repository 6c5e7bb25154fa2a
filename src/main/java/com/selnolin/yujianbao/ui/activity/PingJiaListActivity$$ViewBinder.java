/*
 * Binds the rating list screen's views. bind creates an InnerUnbinder whose constructor looks up
 * the list, its refresh wrapper and the empty-state layout by id and stores them in the activity's
 * fields, and unbind later clears them.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class PingJiaListActivity$$ViewBinder<T extends PingJiaListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PingJiaListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a layout missing one of these ids fails here with the quoted
      // field description.
      target.pingjiaRecy = finder.findRequiredViewAsType(source, R.id.pingjia_recy, "field 'pingjiaRecy'", RecyclerView.class);
      target.pingjiaRefreshLayout = finder.findRequiredViewAsType(source, R.id.pingjia_refresh_layout, "field 'pingjiaRefreshLayout'", TwinklingRefreshLayout.class);
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws, so each binding can be released
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.pingjiaRecy = null;
      target.pingjiaRefreshLayout = null;
      target.llWushuju = null;

      this.target = null;
    }
  }
}
