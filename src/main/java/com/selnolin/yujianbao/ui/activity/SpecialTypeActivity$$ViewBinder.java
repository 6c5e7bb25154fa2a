/*
 * Binds SpecialTypeActivity's two view fields. bind hands off to InnerUnbinder, whose constructor
 * finds the RecyclerView and the TwinklingRefreshLayout by id in source and assigns them to the
 * target. unbind later sets both fields back to null. unbind works once per binder: it clears its
 * own target reference, so a second call throws IllegalStateException.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class SpecialTypeActivity$$ViewBinder<T extends SpecialTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SpecialTypeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType is given the field name so that a missing or wrongly typed view can
      // be reported against this field.
      target.specialContentRecy = finder.findRequiredViewAsType(source, R.id.special_content_recy, "field 'specialContentRecy'", RecyclerView.class);
      target.specialRefreshLayout = finder.findRequiredViewAsType(source, R.id.special_refresh_layout, "field 'specialRefreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.specialContentRecy = null;
      target.specialRefreshLayout = null;

      this.target = null;
    }
  }
}
