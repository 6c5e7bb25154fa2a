/*
 * Finds the back button, the image, the disease and percentage labels and the two lists of
 * RecognitionDetailActivity in the given source, then assigns them to its fields. The returned
 * Unbinder sets the same fields back to null. Binding must happen before the activity uses these
 * views, and unbind may be called only once.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.view.XCRoundRectImageView;

public class RecognitionDetailActivity$$ViewBinder<T extends RecognitionDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Does the lookups right away in the InnerUnbinder constructor, so the fields are filled when
    // bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RecognitionDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each view is required, so a layout missing one of these ids makes binding fail instead of
      // leaving a field null.
      target.back2 = finder.findRequiredViewAsType(source, R.id.back2, "field 'back2'", TextView.class);
      target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", XCRoundRectImageView.class);
      target.tvDisease = finder.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
      target.tvPersent = finder.findRequiredViewAsType(source, R.id.tv_persent, "field 'tvPersent'", TextView.class);
      target.rvHealthKnowlege = finder.findRequiredViewAsType(source, R.id.rv_health_knowlege, "field 'rvHealthKnowlege'", RecyclerView.class);
      target.rvTuijian = finder.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rvTuijian'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind sees that target is already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.back2 = null;
      target.iv = null;
      target.tvDisease = null;
      target.tvPersent = null;
      target.rvHealthKnowlege = null;
      target.rvTuijian = null;

      // Dropping the target reference is what makes any later unbind call fail.
      this.target = null;
    }
  }
}
