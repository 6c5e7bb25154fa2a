/*
 * Binds the sign-up form's views into a SignUpCommonwealActivity and routes clicks on two of them
 * to its onViewClicked. bind creates an InnerUnbinder, whose constructor does every lookup and
 * attaches the listeners. unbind then nulls the target's view fields, detaches both listeners and
 * drops the target, so it can succeed only once.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class SignUpCommonwealActivity$$ViewBinder<T extends SignUpCommonwealActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the two clickable views, so that unbind can detach the listeners it set
   * here.
   */
  protected static class InnerUnbinder<T extends SignUpCommonwealActivity> implements Unbinder {
    protected T target;

    private View view2131297532;

    private View view2131297533;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.signUpName = finder.findRequiredViewAsType(source, R.id.sign_up_name, "field 'signUpName'", EditText.class);
      target.signUpPhone = finder.findRequiredViewAsType(source, R.id.sign_up_phone, "field 'signUpPhone'", EditText.class);
      // findRequiredView throws when the id is missing from the layout. The raw view is kept in
      // view2131297532 so unbind can clear its listener, and castView converts it for the field.
      view = finder.findRequiredView(source, R.id.sign_up_areal, "field 'signUpAreal' and method 'onViewClicked'");
      target.signUpAreal = finder.castView(view, R.id.sign_up_areal, "field 'signUpAreal'");
      view2131297532 = view;
      // The area view and the submit button share one onViewClicked, which tells them apart by
      // view id. DebouncingOnClickListener drops a click that arrives right after another.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.signUpAddress = finder.findRequiredViewAsType(source, R.id.sign_up_address, "field 'signUpAddress'", EditText.class);
      target.signUpInfo = finder.findRequiredViewAsType(source, R.id.sign_up_info, "field 'signUpInfo'", EditText.class);
      view = finder.findRequiredView(source, R.id.sign_up_btn, "field 'signUpBtn' and method 'onViewClicked'");
      target.signUpBtn = finder.castView(view, R.id.sign_up_btn, "field 'signUpBtn'");
      view2131297533 = view;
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
      // A second unbind call throws here, because the first one sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.signUpName = null;
      target.signUpPhone = null;
      target.signUpAreal = null;
      target.signUpAddress = null;
      target.signUpInfo = null;
      target.signUpBtn = null;

      // Removing the listeners lets go of the anonymous listeners, each of which holds the target.
      view2131297532.setOnClickListener(null);
      view2131297532 = null;
      view2131297533.setOnClickListener(null);
      view2131297533 = null;

      this.target = null;
    }
  }
}
