/*
 * Connects the view fields of PersonInfoBusinessActivity to the views of its inflated layout,
 * sends clicks on seven of those views to the activity's onViewClicked, and undoes both when
 * asked. bind creates an InnerUnbinder, and that constructor does every lookup through the Finder
 * against the given source. The returned Unbinder is meant to be used once: unbind clears the
 * activity's fields, detaches the listeners and throws on a second call. Views that have both a
 * field and a click handler are also kept in private fields so their listeners can be removed
 * later.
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

public class PersonInfoBusinessActivity$$ViewBinder<T extends PersonInfoBusinessActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Every lookup runs inside the InnerUnbinder constructor, so a required view that is
        // missing or has the wrong type fails here with an exception, not later when it is first
        // used.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target and the clickable views so that unbind can reverse exactly what the
     * constructor set up.
     */
    protected static class InnerUnbinder<T extends PersonInfoBusinessActivity> implements Unbinder {
        /**
         * Set to null by unbind, and a null value marks the bindings as already cleared.
         */
        protected T target;

        /**
         * Each of these seven fields keeps one view that got a click listener, so unbind can
         * detach it. Views bound without a handler need no such reference.
         */
        private View view2131297076;

        private View view2131297070;

        private View view2131297072;

        private View view2131296369;

        private View view2131296362;

        private View view2131296363;

        private View view2131296364;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The description string goes into the error message if the view is missing. Because
            // this view gets both a field and a click handler, it is looked up untyped first and
            // then cast.
            view = finder.findRequiredView(source, R.id.person_info_3_pic, "field 'personInfo3Pic' and method 'onViewClicked'");
            target.personInfo3Pic = (CircleImageView) finder.castView(view, R.id.person_info_3_pic, "field 'personInfo3Pic'");
            view2131297076 = view;
            // DebouncingOnClickListener guards against rapid repeated clicks before forwarding the
            // view to the activity's single onViewClicked.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Fields without a click handler use findRequiredViewAsType, which finds and casts in
            // one step and keeps no extra reference for unbind.
            target.personInfo3Nicheng = finder.findRequiredViewAsType(source, R.id.person_info_3_nicheng, "field 'personInfo3Nicheng'", EditText.class);
            target.personInfo3Name = finder.findRequiredViewAsType(source, R.id.person_info_3_name, "field 'personInfo3Name'", EditText.class);
            target.personInfo3Phone = finder.findRequiredViewAsType(source, R.id.person_info_3_phone, "field 'personInfo3Phone'", EditText.class);
            view = finder.findRequiredView(source, R.id.person_info_3_area, "field 'personInfo3Area' and method 'onViewClicked'");
            target.personInfo3Area = (TextView) finder.castView(view, R.id.person_info_3_area, "field 'personInfo3Area'");
            view2131297070 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.personInfo3Address = finder.findRequiredViewAsType(source, R.id.person_info_3_address, "field 'personInfo3Address'", EditText.class);
            view = finder.findRequiredView(source, R.id.person_info_3_mod_pwd, "field 'personInfo3ModPwd' and method 'onViewClicked'");
            target.personInfo3ModPwd = (TextView) finder.castView(view, R.id.person_info_3_mod_pwd, "field 'personInfo3ModPwd'");
            view2131297072 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.personInfo3Info = finder.findRequiredViewAsType(source, R.id.person_info_3_info, "field 'personInfo3Info'", EditText.class);
            view = finder.findRequiredView(source, R.id.business_info_tv_zhuanjia, "field 'businessInfoTvZhuanjia' and method 'onViewClicked'");
            target.businessInfoTvZhuanjia = (TextView) finder.castView(view, R.id.business_info_tv_zhuanjia, "field 'businessInfoTvZhuanjia'");
            view2131296369 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // The check images only receive a field here. Clicks for each option are taken by the
            // LinearLayout row around it.
            target.businessInfoCb1 = finder.findRequiredViewAsType(source, R.id.business_info_cb_1, "field 'businessInfoCb1'", ImageView.class);
            view = finder.findRequiredView(source, R.id.business_info_ll_cb_1, "field 'businessInfoLlCb1' and method 'onViewClicked'");
            target.businessInfoLlCb1 = (LinearLayout) finder.castView(view, R.id.business_info_ll_cb_1, "field 'businessInfoLlCb1'");
            view2131296362 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.businessInfoCb2 = finder.findRequiredViewAsType(source, R.id.business_info_cb_2, "field 'businessInfoCb2'", ImageView.class);
            view = finder.findRequiredView(source, R.id.business_info_ll_cb_2, "field 'businessInfoLlCb2' and method 'onViewClicked'");
            target.businessInfoLlCb2 = (LinearLayout) finder.castView(view, R.id.business_info_ll_cb_2, "field 'businessInfoLlCb2'");
            view2131296363 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.businessInfoCb3 = finder.findRequiredViewAsType(source, R.id.business_info_cb_3, "field 'businessInfoCb3'", ImageView.class);
            view = finder.findRequiredView(source, R.id.business_info_ll_cb_3, "field 'businessInfoLlCb3' and method 'onViewClicked'");
            target.businessInfoLlCb3 = (LinearLayout) finder.castView(view, R.id.business_info_ll_cb_3, "field 'businessInfoLlCb3'");
            view2131296364 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            // Copied into a local so that the null check and all the clearing below use the same
            // reference.
            T target = this.target;
            // A second call to unbind fails here instead of running on fields that are already
            // null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling the activity's view fields lets the view hierarchy be released even if the
            // activity object itself is still reachable.
            target.personInfo3Pic = null;
            target.personInfo3Nicheng = null;
            target.personInfo3Name = null;
            target.personInfo3Phone = null;
            target.personInfo3Area = null;
            target.personInfo3Address = null;
            target.personInfo3ModPwd = null;
            target.personInfo3Info = null;
            target.businessInfoTvZhuanjia = null;
            target.businessInfoCb1 = null;
            target.businessInfoLlCb1 = null;
            target.businessInfoCb2 = null;
            target.businessInfoLlCb2 = null;
            target.businessInfoCb3 = null;
            target.businessInfoLlCb3 = null;

            // Each listener is detached before its reference is dropped, because each anonymous
            // listener holds the target and would otherwise keep it reachable from the view.
            view2131297076.setOnClickListener(null);
            view2131297076 = null;
            view2131297070.setOnClickListener(null);
            view2131297070 = null;
            view2131297072.setOnClickListener(null);
            view2131297072 = null;
            view2131296369.setOnClickListener(null);
            view2131296369 = null;
            view2131296362.setOnClickListener(null);
            view2131296362 = null;
            view2131296363.setOnClickListener(null);
            view2131296363 = null;
            view2131296364.setOnClickListener(null);
            view2131296364 = null;

            // Cleared last, so a repeat call to unbind hits the check at the top.
            this.target = null;
        }
    }
}
