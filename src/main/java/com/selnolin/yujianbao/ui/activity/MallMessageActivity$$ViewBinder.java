/*
 * Binds MallMessageActivity's message RecyclerView, its TwinklingRefreshLayout and the
 * LinearLayout with id ll_null to the activity's fields. The constructor throws if any view is
 * missing or of the wrong type. unbind nulls all three fields and the binder's reference to the
 * activity, and rejects a repeated call.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class MallMessageActivity$$ViewBinder<T extends MallMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MallMessageActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.messageRecy = finder.findRequiredViewAsType(source, R.id.message_recy, "field 'messageRecy'", RecyclerView.class);
      target.messageRefreshLayout = finder.findRequiredViewAsType(source, R.id.message_refresh_layout, "field 'messageRefreshLayout'", TwinklingRefreshLayout.class);
      // The field name differs from the layout id; the lookup uses R.id.ll_null and assigns
      // llWushuju.
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after a previous unbind, since the constructor always stores it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.messageRecy = null;
      target.messageRefreshLayout = null;
      target.llWushuju = null;

      this.target = null;
    }
  }
}
