/*
 * Binds ModNameActivity's name input and confirm button, and routes confirm-button clicks to
 * onViewClicked. bind returns an InnerUnbinder that does the lookups and the listener setup in its
 * constructor. unbind nulls both fields, removes the listener and drops its target, so it can be
 * used once per bind.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class ModNameActivity$$ViewBinder<T extends com.selnolin.yujianbao.ui.activity.ModNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.yujianbao.ui.activity.ModNameActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener after the target's button field has been
     * cleared.
     */
    private View btnModnameSureView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.modNewName = finder.findRequiredViewAsType(source, R.id.mod_new_name, "field 'modNewName'", EditText.class);
      View view;
      view = finder.findRequiredView(source, R.id.btn_modname_sure, "field 'btnModnameSure' and method 'onViewClicked'");
      // The view is looked up once and then cast into the field, so the listener and the field
      // refer to the same button.
      target.btnModnameSure = finder.castView(view, R.id.btn_modname_sure, "field 'btnModnameSure'");
      btnModnameSureView = view;
      // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks and passes the clicked
      // view on to onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.modNewName = null;
      target.btnModnameSure = null;

      btnModnameSureView.setOnClickListener(null);
      btnModnameSureView = null;

      this.target = null;
    }
  }
}
