/*
 * Wires the views of an EvaluateActivity to its fields and sends submit-button clicks to the
 * activity's onViewClicked. bind returns an InnerUnbinder. Its constructor looks up each view in
 * the source, assigns it to the target and installs a click listener. unbind later nulls those
 * fields, detaches the listener and drops the target, so it can run only once.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.view.RatingBar;

public class EvaluateActivity$$ViewBinder<T extends com.selnolin.yujianbao.ui.activity.EvaluateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.yujianbao.ui.activity.EvaluateActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the submit button so that unbind can remove the listener installed on it.
     */
    private View view2131296636;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.evaluateStarCount = finder.findRequiredViewAsType(source, R.id.evaluate_star_count, "field 'evaluateStarCount'", RatingBar.class);
      target.evaluateEtContent = finder.findRequiredViewAsType(source, R.id.evaluate_et_content, "field 'evaluateEtContent'", EditText.class);
      target.evaluateRecyPic = finder.findRequiredViewAsType(source, R.id.evaluate_recy_pic, "field 'evaluateRecyPic'", RecyclerView.class);
      // One lookup serves both the field and the click handler, and the description names both.
      // findRequiredView fails here if the layout has no evaluate_btn.
      View view = finder.findRequiredView(source, R.id.evaluate_btn, "field 'evaluateBtn' and method 'onViewClicked'");
      target.evaluateBtn = (Button) finder.castView(view, R.id.evaluate_btn, "field 'evaluateBtn'");
      view2131296636 = view;
      // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not
      // start two submissions.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // target is nulled at the end of the first unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.evaluateStarCount = null;
      target.evaluateEtContent = null;
      target.evaluateRecyPic = null;
      target.evaluateBtn = null;

      view2131296636.setOnClickListener(null);
      view2131296636 = null;

      this.target = null;
    }
  }
}
