/*
 * Binds the detail activity's views and click handlers. bind creates an InnerUnbinder whose
 * constructor finds each required view in the source, casts it and stores it on the target. It
 * also attaches debounced click listeners to the sign-up button and the like row, and both route
 * to the target's onViewClicked. The unbinder keeps the target and those two views so that a
 * single later call to unbind can clear every bound field and detach the listeners.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class CommonwealDetailActivity$$ViewBinder<T extends com.selnolin.yujianbao.ui.activity.CommonwealDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.yujianbao.ui.activity.CommonwealDetailActivity> implements Unbinder {
    protected T target;

    private View view2131296518;

    private View view2131296526;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Every lookup is required: findRequiredViewAsType fails if the id is absent or the view has
      // another type, and the message names the field.
      target.commonwealDetailTitle = finder.findRequiredViewAsType(source, R.id.commonweal_detail_title, "field 'commonwealDetailTitle'", TextView.class);
      target.commonwealDetailDate = finder.findRequiredViewAsType(source, R.id.commonweal_detail_date, "field 'commonwealDetailDate'", TextView.class);
      target.commonwealDetailRead = finder.findRequiredViewAsType(source, R.id.commonweal_detail_read, "field 'commonwealDetailRead'", TextView.class);
      target.commonwealDetailWebview = finder.findRequiredViewAsType(source, R.id.commonweal_detail_webview, "field 'commonwealDetailWebview'", WebView.class);
      target.commonwealDetailButtonLl = finder.findRequiredViewAsType(source, R.id.commonweal_detail_button_ll, "field 'commonwealDetailButtonLl'", LinearLayout.class);
      // This view is both a field and a click target, so the raw View is fetched first, then cast
      // for the field and kept for listener removal.
      view = finder.findRequiredView(source, R.id.commonweal_detail_button, "field 'commonwealDetailButton' and method 'onViewClicked'");
      target.commonwealDetailButton = finder.castView(view, R.id.commonweal_detail_button, "field 'commonwealDetailButton'");
      view2131296518 = view;
      // DebouncingOnClickListener drops taps that arrive in quick succession. The view passed on
      // lets the target switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.commonweal_detail_zan_ll, "field 'commonwealDetailZanLl' and method 'onViewClicked'");
      target.commonwealDetailZanLl = finder.castView(view, R.id.commonweal_detail_zan_ll, "field 'commonwealDetailZanLl'");
      view2131296526 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.commonwealDetailZanIv = finder.findRequiredViewAsType(source, R.id.commonweal_detail_zan_iv, "field 'commonwealDetailZanIv'", ImageView.class);
      target.commonwealDetailZan = finder.findRequiredViewAsType(source, R.id.commonweal_detail_zan, "field 'commonwealDetailZan'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks an unbinder that has already run, so a second unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonwealDetailTitle = null;
      target.commonwealDetailDate = null;
      target.commonwealDetailRead = null;
      target.commonwealDetailWebview = null;
      target.commonwealDetailButtonLl = null;
      target.commonwealDetailButton = null;
      target.commonwealDetailZanLl = null;
      target.commonwealDetailZanIv = null;
      target.commonwealDetailZan = null;

      // The anonymous listeners capture target, so they are detached before the references are
      // dropped so the views do not keep the activity reachable.
      view2131296518.setOnClickListener(null);
      view2131296518 = null;
      view2131296526.setOnClickListener(null);
      view2131296526 = null;

      this.target = null;
    }
  }
}
