/*
 * Ties the view fields of a PersonInfoUserActivity to the views in its layout, sends clicks on
 * nine of those views to its onViewClicked, and later undoes both. bind does no lookups itself; it
 * builds an InnerUnbinder whose constructor finds every view at once, in the order written, writes
 * each into the activity's field, and keeps the clickable ones in its own fields. unbind then
 * clears the seventeen activity fields, takes the listeners off the nine kept views and drops its
 * reference to the activity. Views are looked up as soon as bind runs, so the layout must already
 * be set, and unbind may succeed only once.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.view.CircleImageView;

/**
 * Typed on any subclass of PersonInfoUserActivity so one binder serves them all; each bind call
 * yields its own InnerUnbinder with its own references.
 */
public class PersonInfoUserActivity$$ViewBinder<T extends PersonInfoUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // source is handed straight to the Finder, which resolves every id against it inside the
    // constructor, so a missing or mistyped view fails here during bind rather than at first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * target stays non-null from construction until the first unbind; unbind uses that null to
   * detect a repeated call.
   */
  protected static class InnerUnbinder<T extends PersonInfoUserActivity> implements Unbinder {
    protected T target;

    /**
     * These fields keep the nine views that get click listeners so unbind can detach them without
     * a second lookup; each field is set on the line right after the matching castView.
     */
    private View view2131297057;

    private View view2131297058;

    private View view2131297050;

    private View view2131297053;

    private View view2131297049;

    private View view2131297083;

    private View view2131297080;

    private View view2131297081;

    private View view2131297082;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails at once when the id is absent, and the description string names the
      // field and method in that error.
      view = finder.findRequiredView(source, R.id.person_info_1_pic, "field 'personInfo1Pic' and method 'onViewClicked'");
      // castView checks the found view against CircleImageView, so a layout that uses another
      // widget type for this id fails at bind time.
      target.personInfo1Pic = (CircleImageView) finder.castView(view, R.id.person_info_1_pic, "field 'personInfo1Pic'");
      view2131297057 = view;
      // A DebouncingOnClickListener drops a click that arrives before the reset from an earlier
      // debounced click has run on the main thread, so a quick double tap reaches onViewClicked
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // All nine listeners call the same handler, and onViewClicked tells them apart by
          // v.getId().
          target.onViewClicked(v);
        }
      });
      // findRequiredViewAsType does the lookup and the cast in one call; it is used for the fields
      // that get no listener, which is why those have no matching view field.
      target.personInfo1Nicheng = finder.findRequiredViewAsType(source, R.id.person_info_1_nicheng, "field 'personInfo1Nicheng'", EditText.class);
      target.personInfo1Name = finder.findRequiredViewAsType(source, R.id.person_info_1_name, "field 'personInfo1Name'", EditText.class);
      view = finder.findRequiredView(source, R.id.person_info_1_sex, "field 'personInfo1Sex' and method 'onViewClicked'");
      target.personInfo1Sex = (TextView) finder.castView(view, R.id.person_info_1_sex, "field 'personInfo1Sex'");
      view2131297058 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // The age field gets a listener too, but onViewClicked has no case for person_info_1_age, so
      // its clicks match no branch there.
      view = finder.findRequiredView(source, R.id.person_info_1_age, "field 'personInfo1Age' and method 'onViewClicked'");
      target.personInfo1Age = (EditText) finder.castView(view, R.id.person_info_1_age, "field 'personInfo1Age'");
      view2131297050 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.personInfo1Phone = finder.findRequiredViewAsType(source, R.id.person_info_1_phone, "field 'personInfo1Phone'", TextView.class);
      target.personInfo1Email = finder.findRequiredViewAsType(source, R.id.person_info_1_email, "field 'personInfo1Email'", EditText.class);
      view = finder.findRequiredView(source, R.id.person_info_1_mod_pwd, "field 'personInfo1ModPwd' and method 'onViewClicked'");
      target.personInfo1ModPwd = (TextView) finder.castView(view, R.id.person_info_1_mod_pwd, "field 'personInfo1ModPwd'");
      view2131297053 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.person_info_1_address, "field 'personInfo1Address' and method 'onViewClicked'");
      target.personInfo1Address = (TextView) finder.castView(view, R.id.person_info_1_address, "field 'personInfo1Address'");
      view2131297049 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.personInfo1Info = finder.findRequiredViewAsType(source, R.id.person_info_1_info, "field 'personInfo1Info'", EditText.class);
      view = finder.findRequiredView(source, R.id.person_info_tv_zhuanjia, "field 'personInfoTvZhuanjia' and method 'onViewClicked'");
      target.personInfoTvZhuanjia = (TextView) finder.castView(view, R.id.person_info_tv_zhuanjia, "field 'personInfoTvZhuanjia'");
      view2131297083 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // The cb image views only show the marks; the click goes on the enclosing ll layout, and
      // setTabSelection swaps the images.
      target.personInfoCb1 = finder.findRequiredViewAsType(source, R.id.person_info_cb_1, "field 'personInfoCb1'", ImageView.class);
      view = finder.findRequiredView(source, R.id.person_info_ll_cb_1, "field 'personInfoLlCb1' and method 'onViewClicked'");
      target.personInfoLlCb1 = (LinearLayout) finder.castView(view, R.id.person_info_ll_cb_1, "field 'personInfoLlCb1'");
      view2131297080 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.personInfoCb2 = finder.findRequiredViewAsType(source, R.id.person_info_cb_2, "field 'personInfoCb2'", ImageView.class);
      view = finder.findRequiredView(source, R.id.person_info_ll_cb_2, "field 'personInfoLlCb2' and method 'onViewClicked'");
      target.personInfoLlCb2 = (LinearLayout) finder.castView(view, R.id.person_info_ll_cb_2, "field 'personInfoLlCb2'");
      view2131297081 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.personInfoCb3 = finder.findRequiredViewAsType(source, R.id.person_info_cb_3, "field 'personInfoCb3'", ImageView.class);
      view = finder.findRequiredView(source, R.id.person_info_ll_cb_3, "field 'personInfoLlCb3' and method 'onViewClicked'");
      target.personInfoLlCb3 = (LinearLayout) finder.castView(view, R.id.person_info_ll_cb_3, "field 'personInfoLlCb3'");
      view2131297082 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, because the first one sets this.target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Setting the fields to null leaves the activity with no references to views after unbind.
      target.personInfo1Pic = null;
      target.personInfo1Nicheng = null;
      target.personInfo1Name = null;
      target.personInfo1Sex = null;
      target.personInfo1Age = null;
      target.personInfo1Phone = null;
      target.personInfo1Email = null;
      target.personInfo1ModPwd = null;
      target.personInfo1Address = null;
      target.personInfo1Info = null;
      target.personInfoTvZhuanjia = null;
      target.personInfoCb1 = null;
      target.personInfoLlCb1 = null;
      target.personInfoCb2 = null;
      target.personInfoLlCb2 = null;
      target.personInfoCb3 = null;
      target.personInfoLlCb3 = null;

      // Each listener holds the activity through target, so removing it before dropping the view
      // keeps the views from holding the activity after unbind.
      view2131297057.setOnClickListener(null);
      view2131297057 = null;
      view2131297058.setOnClickListener(null);
      view2131297058 = null;
      view2131297050.setOnClickListener(null);
      view2131297050 = null;
      view2131297053.setOnClickListener(null);
      view2131297053 = null;
      view2131297049.setOnClickListener(null);
      view2131297049 = null;
      view2131297083.setOnClickListener(null);
      view2131297083 = null;
      view2131297080.setOnClickListener(null);
      view2131297080 = null;
      view2131297081.setOnClickListener(null);
      view2131297081 = null;
      view2131297082.setOnClickListener(null);
      view2131297082 = null;

      // Cleared last so that the guard above stops a repeated call only after a full clear.
      this.target = null;
    }
  }
}
