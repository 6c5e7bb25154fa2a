/*
 * Binds click handling for a RecognitionFragment's layout. bind creates an InnerUnbinder whose
 * constructor finds three required views by id, keeps each one in a field and attaches a
 * debouncing listener that forwards every click to target.onViewClicked. unbind detaches the
 * listeners, drops the view references and clears target, so calling it a second time throws.
 */
package com.selnolin.yujianbao.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class RecognitionFragment$$ViewBinder<T extends RecognitionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RecognitionFragment> implements Unbinder {
    protected T target;

    private View btn1View;

    private View btn2View;

    private View ivHisView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is absent from source; the description string names the
      // binding in that failure's message.
      view = finder.findRequiredView(source, R.id.btn1, "method 'onViewClicked'");
      btn1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.btn2, "method 'onViewClicked'");
      btn2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_his, "method 'onViewClicked'");
      ivHisView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      // target is null only after a previous unbind, which is why a repeated call is rejected
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      btn1View.setOnClickListener(null);
      btn1View = null;
      btn2View.setOnClickListener(null);
      btn2View = null;
      ivHisView.setOnClickListener(null);
      ivHisView = null;

      this.target = null;
    }
  }
}
