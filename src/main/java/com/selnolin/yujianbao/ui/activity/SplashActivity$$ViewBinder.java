/*
 * Binds SplashActivity's label and background fields. bind hands off to InnerUnbinder, whose
 * constructor finds the TextView tv_into_main and the ImageView iv_bg by id and assigns them to
 * the target. unbind sets both to null and clears its own target reference, so a second unbind
 * call throws IllegalStateException.
 */
package com.selnolin.yujianbao.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SplashActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tv_into_main = finder.findRequiredViewAsType(source, R.id.tv_into_main, "field 'tv_into_main'", TextView.class);
      target.iv_bg = finder.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_into_main = null;
      target.iv_bg = null;

      this.target = null;
    }
  }
}
