/*
 * Ties a NetCardPayActivity's price text and pay button to views found in the given source, and
 * forwards pay-button clicks to the activity's onViewClicked. The InnerUnbinder built by bind does
 * the lookups in its constructor and keeps the target and the button, so unbind can null both
 * fields and detach the click listener.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class NetCardPayActivity$$ViewBinder<T extends NetCardPayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NetCardPayActivity> implements Unbinder {
    protected T target;

    private View view2131296993;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.netcarPayPrice = finder.findRequiredViewAsType(source, R.id.netcar_pay_price, "field 'netcarPayPrice'", TextView.class);
      // findRequiredView throws if the id is absent, and castView then casts the view to the
      // Button field; the quoted text names the field in any error.
      view = finder.findRequiredView(source, R.id.netcar_pay_btn, "field 'netcarPayBtn' and method 'onViewClicked'");
      target.netcarPayBtn = finder.castView(view, R.id.netcar_pay_btn, "field 'netcarPayBtn'");
      view2131296993 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here because the first one ends by clearing target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.netcarPayPrice = null;
      target.netcarPayBtn = null;

      view2131296993.setOnClickListener(null);
      view2131296993 = null;

      this.target = null;
    }
  }
}
