/*
 * Binds a DoctorDetailActivity's views to its fields and routes taps on the care icon to
 * onViewClicked. bind returns an InnerUnbinder whose constructor does every lookup at once. Its
 * unbind clears those same fields and the click listener, and it works only once.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.view.CircleImageView;

public class DoctorDetailActivity$$ViewBinder<T extends DoctorDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps both the target and the clickable view, so that unbind can reach them after
   * construction. A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends DoctorDetailActivity> implements Unbinder {
    protected T target;

    private View view2131296598;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.doctorDetailPic = finder.findRequiredViewAsType(source, R.id.doctor_detail_pic, "field 'doctorDetailPic'", CircleImageView.class);
      target.doctorDetailName = finder.findRequiredViewAsType(source, R.id.doctor_detail_name, "field 'doctorDetailName'", TextView.class);
      // The care view is also kept in its own field, because unbind must detach its listener after
      // the target's field has been nulled.
      view2131296598 = finder.findRequiredView(source, R.id.doctor_detail_care, "field 'doctorDetailCare' and method 'onViewClicked'");
      target.doctorDetailCare = finder.castView(view2131296598, R.id.doctor_detail_care, "field 'doctorDetailCare'");
      ((View) view2131296598).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.doctorDetailType = finder.findRequiredViewAsType(source, R.id.doctor_detail_type, "field 'doctorDetailType'", TextView.class);
      target.doctorDetailFrom = finder.findRequiredViewAsType(source, R.id.doctor_detail_from, "field 'doctorDetailFrom'", TextView.class);
      target.doctorDetailWv = finder.findRequiredViewAsType(source, R.id.doctor_detail_wv, "field 'doctorDetailWv'", WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.doctorDetailPic = null;
      target.doctorDetailName = null;
      target.doctorDetailCare = null;
      target.doctorDetailType = null;
      target.doctorDetailFrom = null;
      target.doctorDetailWv = null;

      view2131296598.setOnClickListener(null);
      view2131296598 = null;

      this.target = null;
    }
  }
}
