/*
 * Wires the views of PersonInfoDoctorActivity's layout into its fields and sends clicks on three
 * of them to its onViewClicked. bind hands all the work to InnerUnbinder. Its constructor looks up
 * every view at once from the source through the Finder. Its unbind later undoes each step. The
 * unbinder keeps the target and each clickable view so that unbind can detach their listeners, and
 * unbind may run only once.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.view.CircleImageView;

public class PersonInfoDoctorActivity$$ViewBinder<T extends com.selnolin.yujianbao.ui.activity.PersonInfoDoctorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups run in the constructor, so a missing view fails at bind time rather than on
    // first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.yujianbao.ui.activity.PersonInfoDoctorActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can clear the listener on the picture view. The next two fields do the
     * same for the password and address views.
     */
    private View view2131297067;

    private View view2131297063;

    private View view2131297059;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is absent from source. The description string names the
      // field and method for that error message.
      view = finder.findRequiredView(source, R.id.person_info_2_pic, "field 'personInfo2Pic' and method 'onViewClicked'");
      target.personInfo2Pic = finder.castView(view, R.id.person_info_2_pic, "field 'personInfo2Pic'");
      view2131297067 = view;
      // All three listeners call the same onViewClicked, which tells the views apart by id. The
      // debouncing base class ignores rapid repeat clicks.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // findRequiredViewAsType both checks that the view is present and casts it, throwing if it
      // is missing or of another type.
      target.personInfo2Nicheng = finder.findRequiredViewAsType(source, R.id.person_info_2_nicheng, "field 'personInfo2Nicheng'", EditText.class);
      target.personInfo2Name = finder.findRequiredViewAsType(source, R.id.person_info_2_name, "field 'personInfo2Name'", EditText.class);
      target.personInfo2Keshi = finder.findRequiredViewAsType(source, R.id.person_info_2_keshi, "field 'personInfo2Keshi'", EditText.class);
      target.personInfo2Zhiwei = finder.findRequiredViewAsType(source, R.id.person_info_2_zhiwei, "field 'personInfo2Zhiwei'", EditText.class);
      target.personInfo2From = finder.findRequiredViewAsType(source, R.id.person_info_2_from, "field 'personInfo2From'", EditText.class);
      target.personInfo2Phone = finder.findRequiredViewAsType(source, R.id.person_info_2_phone, "field 'personInfo2Phone'", TextView.class);
      view = finder.findRequiredView(source, R.id.person_info_2_mod_pwd, "field 'personInfo2ModPwd' and method 'onViewClicked'");
      target.personInfo2ModPwd = finder.castView(view, R.id.person_info_2_mod_pwd, "field 'personInfo2ModPwd'");
      view2131297063 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.person_info_2_address, "field 'personInfo2Address' and method 'onViewClicked'");
      target.personInfo2Address = finder.castView(view, R.id.person_info_2_address, "field 'personInfo2Address'");
      view2131297059 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.personInfo2Info = finder.findRequiredViewAsType(source, R.id.person_info_2_info, "field 'personInfo2Info'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails at once, since target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.personInfo2Pic = null;
      target.personInfo2Nicheng = null;
      target.personInfo2Name = null;
      target.personInfo2Keshi = null;
      target.personInfo2Zhiwei = null;
      target.personInfo2From = null;
      target.personInfo2Phone = null;
      target.personInfo2ModPwd = null;
      target.personInfo2Address = null;
      target.personInfo2Info = null;

      // The listeners capture target, so removing them stops the views from keeping the activity
      // reachable after unbinding.
      view2131297067.setOnClickListener(null);
      view2131297067 = null;
      view2131297063.setOnClickListener(null);
      view2131297063 = null;
      view2131297059.setOnClickListener(null);
      view2131297059 = null;

      this.target = null;
    }
  }
}
