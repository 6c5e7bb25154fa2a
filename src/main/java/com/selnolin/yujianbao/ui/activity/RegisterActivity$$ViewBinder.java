/*
 * Binds RegisterActivity's eight views to its fields and sends clicks on four of them (get-code
 * button, register button, agreement checkbox, agreement text) to its onViewClicked method. bind
 * only builds an InnerUnbinder, whose constructor does every lookup at once and throws if a
 * required id is missing or has the wrong type. The four clickable views are also kept in
 * InnerUnbinder's own fields, so unbind can still detach their listeners after it has nulled the
 * activity's fields.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  /**
   * Each call returns a fresh unbinder holding that call's views, so each unbinder must be unbound
   * on its own.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns the binding state for one target: the target reference and the views that carry click
   * listeners.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the get-code button so unbind can clear its listener; the other three view fields do
     * the same for their views.
     */
    private View view2131297438;

    private View view2131297432;

    private View view2131297433;

    private View view2131297439;

    /**
     * Order matters only in that each view is looked up before its listener is set; any missing
     * required view aborts binding here.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.regEtPhone = finder.findRequiredViewAsType(source, R.id.reg_et_phone, "field 'regEtPhone'", EditText.class);
      target.regEtYzm = finder.findRequiredViewAsType(source, R.id.reg_et_yzm, "field 'regEtYzm'", EditText.class);
      // The view is looked up once and used both for the field cast and as the click source, so
      // field and listener always refer to the same view.
      view = finder.findRequiredView(source, R.id.reg_get_yzm, "field 'regGetYzm' and method 'onViewClicked'");
      target.regGetYzm = finder.castView(view, R.id.reg_get_yzm, "field 'regGetYzm'");
      view2131297438 = view;
      // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
      // double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.regEtPwd = finder.findRequiredViewAsType(source, R.id.reg_et_pwd, "field 'regEtPwd'", EditText.class);
      target.regEtPwd2 = finder.findRequiredViewAsType(source, R.id.reg_et_pwd2, "field 'regEtPwd2'", EditText.class);
      view = finder.findRequiredView(source, R.id.reg_btn_regist, "field 'regBtnRegist' and method 'onViewClicked'");
      target.regBtnRegist = finder.castView(view, R.id.reg_btn_regist, "field 'regBtnRegist'");
      view2131297432 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The checkbox is routed to onViewClicked too, so its clicks go through the same id switch
      // as the buttons.
      view = finder.findRequiredView(source, R.id.reg_cb_argree, "field 'regCbArgree' and method 'onViewClicked'");
      target.regCbArgree = finder.castView(view, R.id.reg_cb_argree, "field 'regCbArgree'");
      view2131297433 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.reg_tv_xieyi, "field 'regTvXieyi' and method 'onViewClicked'");
      target.regTvXieyi = finder.castView(view, R.id.reg_tv_xieyi, "field 'regTvXieyi'");
      view2131297439 = view;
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
      // Null target means unbind already ran; a second call fails here rather than detaching
      // listeners twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.regEtPhone = null;
      target.regEtYzm = null;
      target.regGetYzm = null;
      target.regEtPwd = null;
      target.regEtPwd2 = null;
      target.regBtnRegist = null;
      target.regCbArgree = null;
      target.regTvXieyi = null;

      // The listeners capture the target, so clearing them stops the views from keeping the
      // activity reachable after unbind.
      view2131297438.setOnClickListener(null);
      view2131297438 = null;
      view2131297432.setOnClickListener(null);
      view2131297432 = null;
      view2131297433.setOnClickListener(null);
      view2131297433 = null;
      view2131297439.setOnClickListener(null);
      view2131297439 = null;
    }
  }
}
