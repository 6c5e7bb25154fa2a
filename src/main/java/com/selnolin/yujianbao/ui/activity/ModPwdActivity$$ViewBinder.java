/*
 * Ties a ModPwdActivity's three password fields and its confirm button to views found in the given
 * source, and sends confirm-button clicks to the activity's onViewClicked. bind creates an
 * InnerUnbinder that does every lookup in its constructor and keeps the target and the button, so
 * unbind can later null the fields and remove the listener.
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

public class ModPwdActivity$$ViewBinder<T extends ModPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ModPwdActivity> implements Unbinder {
    protected T target;

    private View view2131296341;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws when source has no view with this id or the view is not an
      // EditText; the quoted text names the field in that error.
      target.oldPwd = finder.findRequiredViewAsType(source, R.id.et_oldpwd, "field 'oldPwd'", EditText.class);
      target.newPwd1 = finder.findRequiredViewAsType(source, R.id.et_newpwd1, "field 'newPwd1'", EditText.class);
      target.newPwd2 = finder.findRequiredViewAsType(source, R.id.et_newpwd2, "field 'newPwd2'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_modpwd_sure, "field 'btn_modpwd_sure' and method 'onViewClicked'");
      target.btn_modpwd_sure = finder.castView(view, R.id.btn_modpwd_sure, "field 'btn_modpwd_sure'");
      view2131296341 = view;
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
      // Because unbind ends by clearing target, a second call fails here instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.oldPwd = null;
      target.newPwd1 = null;
      target.newPwd2 = null;
      target.btn_modpwd_sure = null;

      view2131296341.setOnClickListener(null);
      view2131296341 = null;

      this.target = null;
    }
  }
}
