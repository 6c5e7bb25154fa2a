/*
 * Wires the activity's widgets and their click handling. bind passes everything to InnerUnbinder,
 * whose constructor looks up each required view by id from the source, casts it and stores it in
 * the activity's package-visible fields. Four of those views (the two check boxes and the two
 * buttons) also get a debouncing click listener that forwards every click to the activity's single
 * onViewClicked. The binder keeps those four views so that unbind can detach their listeners and
 * null every field it set.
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

public class WithDrawalsActivity$$ViewBinder<T extends WithDrawalsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run eagerly in the constructor, so a missing or wrongly typed view fails at bind
    // time rather than on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WithDrawalsActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these four fields keeps a clicked view only so that unbind can clear its listener;
     * views that are only bound need no such copy.
     */
    private View view2131297715;

    private View view2131297713;

    private View view2131297717;

    private View view2131297712;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.withdrawalsMoney = finder.findRequiredViewAsType(source, R.id.withdrawals_money, "field 'withdrawalsMoney'", EditText.class);
      target.withdrawalsMaxMoney = finder.findRequiredViewAsType(source, R.id.withdrawals_max_money, "field 'withdrawalsMaxMoney'", TextView.class);
      // findRequiredView followed by castView replaces findRequiredViewAsType because the same
      // view must both fill a field and receive a listener, and the description string names both
      // for error messages.
      view = finder.findRequiredView(source, R.id.withdrawals_cb_zfb, "field 'withdrawalsCbZfb' and method 'onViewClicked'");
      target.withdrawalsCbZfb = (CheckBox) finder.castView(view, R.id.withdrawals_cb_zfb, "field 'withdrawalsCbZfb'");
      view2131297715 = view;
      // All four listeners call the same onViewClicked, which tells the sources apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.withdrawals_cb_wx, "field 'withdrawalsCbWx' and method 'onViewClicked'");
      target.withdrawalsCbWx = (CheckBox) finder.castView(view, R.id.withdrawals_cb_wx, "field 'withdrawalsCbWx'");
      view2131297713 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.withdrawalsAccount = finder.findRequiredViewAsType(source, R.id.withdrawals_account, "field 'withdrawalsAccount'", EditText.class);
      target.withdrawalsPhone = finder.findRequiredViewAsType(source, R.id.withdrawals_phone, "field 'withdrawalsPhone'", TextView.class);
      target.withdrawalsYzm = finder.findRequiredViewAsType(source, R.id.withdrawals_yzm, "field 'withdrawalsYzm'", EditText.class);
      view = finder.findRequiredView(source, R.id.withdrawals_get_yzm, "field 'withdrawalsGetYzm' and method 'onViewClicked'");
      target.withdrawalsGetYzm = (Button) finder.castView(view, R.id.withdrawals_get_yzm, "field 'withdrawalsGetYzm'");
      view2131297717 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.withdrawals_btn_commit, "field 'withdrawalsBtnCommit' and method 'onViewClicked'");
      target.withdrawalsBtnCommit = (Button) finder.castView(view, R.id.withdrawals_btn_commit, "field 'withdrawalsBtnCommit'");
      view2131297712 = view;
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
      // A second unbind finds target already null and throws, so each unbinder releases its
      // bindings only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.withdrawalsMoney = null;
      target.withdrawalsMaxMoney = null;
      target.withdrawalsCbZfb = null;
      target.withdrawalsCbWx = null;
      target.withdrawalsAccount = null;
      target.withdrawalsPhone = null;
      target.withdrawalsYzm = null;
      target.withdrawalsGetYzm = null;
      target.withdrawalsBtnCommit = null;

      // Listeners are removed before the references are dropped; otherwise the views would keep
      // the anonymous listeners and, through their captured target, the activity.
      view2131297715.setOnClickListener(null);
      view2131297715 = null;
      view2131297713.setOnClickListener(null);
      view2131297713 = null;
      view2131297717.setOnClickListener(null);
      view2131297717 = null;
      view2131297712.setOnClickListener(null);
      view2131297712 = null;

      this.target = null;
    }
  }
}
