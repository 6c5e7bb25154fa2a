/*
 * Binds FanKuiActivity's text field and submit button, and forwards submit clicks to the
 * no-argument onViewClicked. The constructor looks up and assigns both views and installs a
 * debouncing listener that ignores rapid repeat clicks. unbind nulls the fields, detaches the
 * listener and clears the target, so a second call throws.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class FanKuiActivity$$ViewBinder<T extends com.selnolin.yujianbao.ui.activity.FanKuiActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.yujianbao.ui.activity.FanKuiActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener from the button.
     */
    private View view2131296352;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
      View view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
      // btn_submit is cast to TextView, so any TextView subclass in the layout fits the field.
      target.btnSubmit = (TextView) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
      view2131296352 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.etContent = null;
      target.btnSubmit = null;

      view2131296352.setOnClickListener(null);
      view2131296352 = null;

      this.target = null;
    }
  }
}
