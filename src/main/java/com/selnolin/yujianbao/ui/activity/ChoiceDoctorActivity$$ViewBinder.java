/*
 * Wires ChoiceDoctorActivity's layout views into its fields and sends clicks on the
 * choice_doctor_check_ll row to the activity. bind returns an InnerUnbinder. Its constructor finds
 * each view by id in source, stores it on target, and attaches a debouncing click listener to that
 * row which forwards to onViewClicked. unbind reverses all of this and works only once per
 * binding.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class ChoiceDoctorActivity$$ViewBinder<T extends ChoiceDoctorActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChoiceDoctorActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener; by then the matching target field has already
     * been set to null.
     */
    private View checkLlView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.choiceDoctorRecy = finder.findRequiredViewAsType(source, R.id.choice_doctor_recy, "field 'choiceDoctorRecy'", RecyclerView.class);
      target.choiceDoctorRefreshLayout = finder.findRequiredViewAsType(source, R.id.choice_doctor_refresh_layout, "field 'choiceDoctorRefreshLayout'", TwinklingRefreshLayout.class);
      // Looked up untyped first because one view serves as both the field and the click source, so
      // a missing id reports both uses.
      view = finder.findRequiredView(source, R.id.choice_doctor_check_ll, "field 'choice_doctor_check_ll' and method 'onViewClicked'");
      target.choice_doctor_check_ll = (LinearLayout) finder.castView(view, R.id.choice_doctor_check_ll, "field 'choice_doctor_check_ll'");
      checkLlView = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.choiceDoctorCheck = finder.findRequiredViewAsType(source, R.id.choice_doctor_check, "field 'choiceDoctorCheck'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call fails here because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.choiceDoctorRecy = null;
      target.choiceDoctorRefreshLayout = null;
      target.choice_doctor_check_ll = null;
      target.choiceDoctorCheck = null;

      checkLlView.setOnClickListener(null);
      checkLlView = null;

      this.target = null;
    }
  }
}
