/*
 * Binds LoginActivity's views. The constructor assigns the phone and password EditTexts plus the
 * btnLogin, btnRegest and btnForget views to the activity's fields. Clicks on those three views
 * are routed to the activity's onViewClicked through debouncing listeners. Each clickable view is
 * also kept in a binder field, so unbind can remove its listener after nulling the activity's
 * fields. A second unbind throws.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the btn_login view so unbind can detach its listener.
     */
    private View view2131296339;

    /**
     * Keeps the btn_regest view for the same purpose.
     */
    private View view2131296350;

    /**
     * Keeps the btn_forget view for the same purpose.
     */
    private View view2131296338;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.loginPhone = finder.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
      target.loginPwd = finder.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", EditText.class);
      // findRequiredView throws if the id is absent. castView then checks the type before the
      // field is set, and the same View object receives the listener.
      view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
      target.btnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
      view2131296339 = view;
      // DebouncingOnClickListener ignores further clicks on bound views until the current one has
      // been dispatched, so a fast double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All three buttons share one handler, which tells them apart by view id.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_regest, "field 'btnRegest' and method 'onViewClicked'");
      target.btnRegest = (TextView) finder.castView(view, R.id.btn_regest, "field 'btnRegest'");
      view2131296350 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_forget, "field 'btnForget' and method 'onViewClicked'");
      target.btnForget = (TextView) finder.castView(view, R.id.btn_forget, "field 'btnForget'");
      view2131296338 = view;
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.loginPhone = null;
      target.loginPwd = null;
      target.btnLogin = null;
      target.btnRegest = null;
      target.btnForget = null;

      // Listeners are detached through the kept views, because the activity's fields were already
      // nulled above.
      view2131296339.setOnClickListener(null);
      view2131296339 = null;
      view2131296350.setOnClickListener(null);
      view2131296350 = null;
      view2131296338.setOnClickListener(null);
      view2131296338 = null;

      this.target = null;
    }
  }
}
