/*
 * Binds the seven TextViews of MineMoneyPackActivity's layout into its fields and sends clicks on
 * four of them to onViewClicked, undoing both on unbind. All lookups happen in the InnerUnbinder
 * constructor during bind. The four clickable views are also kept in fields, so that unbind can
 * remove their listeners. The unbinder is single-use, and a second unbind throws.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class MineMoneyPackActivity$$ViewBinder<T extends MineMoneyPackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the four views that have listeners, from bind until unbind.
   */
  protected static class InnerUnbinder<T extends MineMoneyPackActivity> implements Unbinder {
    protected T target;

    private View view2131296981;

    private View view2131296979;

    private View view2131296983;

    private View view2131296984;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Clickable views go through findRequiredView and then castView. This lets the same object
      // be stored both in the target field and in a field here.
      View view;
      // Throws if money_pack_count is missing or is not a TextView. The quoted text names the
      // field in that message.
      target.moneyPackCount = finder.findRequiredViewAsType(source, R.id.money_pack_count, "field 'moneyPackCount'", TextView.class);
      view = finder.findRequiredView(source, R.id.money_pack_tixian, "field 'moneyPackTixian' and method 'onViewClicked'");
      target.moneyPackTixian = (TextView) finder.castView(view, R.id.money_pack_tixian, "field 'moneyPackTixian'");
      view2131296981 = view;
      // Each listener drops a click that arrives while an earlier one is still being handled. It
      // then calls the single shared onViewClicked, which branches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.moneyPackShouyi = finder.findRequiredViewAsType(source, R.id.money_pack_shouyi, "field 'moneyPackShouyi'", TextView.class);
      view = finder.findRequiredView(source, R.id.money_pack_shouyi_btn, "field 'moneyPackShouyiBtn' and method 'onViewClicked'");
      target.moneyPackShouyiBtn = (TextView) finder.castView(view, R.id.money_pack_shouyi_btn, "field 'moneyPackShouyiBtn'");
      view2131296979 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Display-only views get no listener, so they are not kept for unbind.
      target.moneyPackTixianCount = finder.findRequiredViewAsType(source, R.id.money_pack_tixian_count, "field 'moneyPackTixianCount'", TextView.class);
      view = finder.findRequiredView(source, R.id.money_pack_tixian_his, "field 'moneyPackTixianHis' and method 'onViewClicked'");
      target.moneyPackTixianHis = (TextView) finder.castView(view, R.id.money_pack_tixian_his, "field 'moneyPackTixianHis'");
      view2131296983 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.money_pack_tixian_jilu, "field 'moneyPackTixianJilu' and method 'onViewClicked'");
      target.moneyPackTixianJilu = (TextView) finder.castView(view, R.id.money_pack_tixian_jilu, "field 'moneyPackTixianJilu'");
      view2131296984 = view;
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
      // unbind nulls target at its end, so this check rejects a repeat call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.moneyPackCount = null;
      target.moneyPackTixian = null;
      target.moneyPackShouyi = null;
      target.moneyPackShouyiBtn = null;
      target.moneyPackTixianCount = null;
      target.moneyPackTixianHis = null;
      target.moneyPackTixianJilu = null;

      // The listeners captured target, so detaching them stops the views from keeping the activity
      // reachable.
      view2131296981.setOnClickListener(null);
      view2131296981 = null;
      view2131296979.setOnClickListener(null);
      view2131296979 = null;
      view2131296983.setOnClickListener(null);
      view2131296983 = null;
      view2131296984.setOnClickListener(null);
      view2131296984 = null;

      this.target = null;
    }
  }
}
