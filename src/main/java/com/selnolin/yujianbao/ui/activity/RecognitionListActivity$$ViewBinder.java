/*
 * Looks up three views of a RecognitionListActivity in a source object and stores them in the
 * activity's package-visible fields, then clears them on request. bind passes the work to
 * InnerUnbinder. Its constructor does every lookup at once and keeps the target, so unbind can
 * null the same three fields later.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class RecognitionListActivity$$ViewBinder<T extends RecognitionListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RecognitionListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing id or a view of another type fails here, with the
      // quoted field name in the message.
      target.pingjiaRecy = finder.findRequiredViewAsType(source, R.id.pingjia_recy, "field 'pingjiaRecy'", RecyclerView.class);
      target.pingjiaRefreshLayout = finder.findRequiredViewAsType(source, R.id.pingjia_refresh_layout, "field 'pingjiaRefreshLayout'", TwinklingRefreshLayout.class);
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.pingjiaRecy = null;
      target.pingjiaRefreshLayout = null;
      target.llWushuju = null;

      this.target = null;
    }
  }
}
