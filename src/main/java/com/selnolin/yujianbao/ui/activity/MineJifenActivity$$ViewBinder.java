/*
 * Wires the views of MineJifenActivity's layout into the activity's fields and sends clicks on
 * three of them to its onViewClicked, then reverses all of that on unbind. bind only builds an
 * InnerUnbinder, whose constructor does every lookup at once. That object holds the target and the
 * three clickable views until unbind clears them, so unbind can run at most once.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class MineJifenActivity$$ViewBinder<T extends MineJifenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Nothing is looked up here. A required view that is missing shows up as an exception thrown
    // from the InnerUnbinder constructor during bind.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and each view that got a listener, because unbind needs those same view
   * objects to detach the listeners again.
   */
  protected static class InnerUnbinder<T extends MineJifenActivity> implements Unbinder {
    protected T target;

    private View view2131296893;

    private View view2131296895;

    private View view2131296897;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // One local is reused for the three clickable views. Each is first looked up untyped, so the
      // same object can be cast into its target field and also kept for unbind.
      View view;
      // findRequiredViewAsType throws if the id is absent from source or the view is of another
      // type. The quoted text names the field in that error.
      target.mineJifenTuiCount = finder.findRequiredViewAsType(source, R.id.mine_jifen_tui_count, "field 'mineJifenTuiCount'", TextView.class);
      view = finder.findRequiredView(source, R.id.mine_jifen_tui, "field 'mineJifenTui' and method 'onViewClicked'");
      target.mineJifenTui = (TextView) finder.castView(view, R.id.mine_jifen_tui, "field 'mineJifenTui'");
      view2131296893 = view;
      // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
      // still being handled. It then forwards to onViewClicked, which tells the three views apart
      // by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mineJifenYuCount = finder.findRequiredViewAsType(source, R.id.mine_jifen_yu_count, "field 'mineJifenYuCount'", TextView.class);
      view = finder.findRequiredView(source, R.id.mine_jifen_yu, "field 'mineJifenYu' and method 'onViewClicked'");
      target.mineJifenYu = (TextView) finder.castView(view, R.id.mine_jifen_yu, "field 'mineJifenYu'");
      view2131296895 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mineJifenRecy = finder.findRequiredViewAsType(source, R.id.mine_jifen_recy, "field 'mineJifenRecy'", RecyclerView.class);
      target.mineJifenRefreshLayout = finder.findRequiredViewAsType(source, R.id.mine_jifen_refresh_layout, "field 'mineJifenRefreshLayout'", TwinklingRefreshLayout.class);
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.mine_jifen_zhuanxian, "field 'mineJifenZhuanxian' and method 'onViewClicked'");
      target.mineJifenZhuanxian = (TextView) finder.castView(view, R.id.mine_jifen_zhuanxian, "field 'mineJifenZhuanxian'");
      view2131296897 = view;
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
      // The first unbind nulls target at its end, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mineJifenTuiCount = null;
      target.mineJifenTui = null;
      target.mineJifenYuCount = null;
      target.mineJifenYu = null;
      target.mineJifenRecy = null;
      target.mineJifenRefreshLayout = null;
      target.llWushuju = null;
      target.mineJifenZhuanxian = null;

      // Each anonymous listener captured target. Detaching them stops the views from keeping the
      // activity reachable.
      view2131296893.setOnClickListener(null);
      view2131296893 = null;
      view2131296895.setOnClickListener(null);
      view2131296895 = null;
      view2131296897.setOnClickListener(null);
      view2131296897 = null;

      // Cleared last, so the null check above marks this unbinder as spent.
      this.target = null;
    }
  }
}
