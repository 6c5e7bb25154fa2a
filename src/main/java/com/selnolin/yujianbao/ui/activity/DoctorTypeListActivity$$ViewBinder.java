/*
 * Binds DoctorTypeListActivity's layout views to the activity's package-visible fields and sends
 * clicks on the back, clear-keyword and search views to its onViewClicked method, using Butter
 * Knife's Finder and Unbinder types. bind only creates an InnerUnbinder, and its constructor does
 * every lookup at once. unbind later nulls the same fields and detaches the three click listeners.
 * A binding can be released only once, because a second unbind finds target null and throws.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

/**
 * Every lookup runs inside the constructor, so a required view that is missing makes bind itself
 * fail before the activity uses any field.
 */
public class DoctorTypeListActivity$$ViewBinder<T extends DoctorTypeListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DoctorTypeListActivity> implements Unbinder {
        protected T target;

        /**
         * Holds the three clickable views so unbind can still remove their listeners after the
         * typed fields on the activity have been nulled.
         */
        private View view21, view22, view23;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // The description string is the text Butter Knife puts in its error when the id is
            // absent from the source or the view is not of the requested type.
            target.doctorListLayout = finder.findRequiredViewAsType(source,
                    R.id.doctor_list_layout, "field 'doctorListLayout'", XTabLayout.class);
            target.doctorListRecy = finder.findRequiredViewAsType(source,
                    R.id.doctor_list_recy, "field 'doctorListRecy'", RecyclerView.class);
            target.doctorListrefreshLayout = finder.findRequiredViewAsType(source,
                    R.id.doctor_listrefresh_layout, "field 'doctorListrefreshLayout'",
                    TwinklingRefreshLayout.class);
            // A clickable view is found as a plain View first and then cast for the field, so the
            // same instance can take the listener; its description names both the field and the
            // method for error reports.
            view21 = finder.findRequiredView(source, R.id.fragment_shopping_back,
                    "field 'fragmentShoppingBack' and method 'onViewClicked'");
            target.fragmentShoppingBack = (TextView) finder.castView(view21, R.id.fragment_shopping_back,
                    "field 'fragmentShoppingBack'");
            // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so
            // a fast double tap on back or search runs onViewClicked once.
            view21.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // All three listeners call the same onViewClicked, and the activity tells them
                    // apart by view id.
                    target.onViewClicked(p0);
                }
            });

            target.fragmentShoppingKeyword = finder.findRequiredViewAsType(source,
                    R.id.fragment_shopping_keyword, "field 'fragmentShoppingKeyword'", EditText.class);
            view22 = finder.findRequiredView(source, R.id.fragment_shopping_key_delete,
                    "field 'fragmentShoppingKeyDelete' and method 'onViewClicked'");
            target.fragmentShoppingKeyDelete = (ImageView) finder.castView(view22, R.id.fragment_shopping_key_delete,
                    "field 'fragmentShoppingKeyDelete'");
            view22.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });

            view23 = finder.findRequiredView(source, R.id.fragment_shopping_search,
                    "field 'fragmentShoppingSearch' and method 'onViewClicked'");
            target.fragmentShoppingSearch = (TextView) finder.castView(view23, R.id.fragment_shopping_search,
                    "field 'fragmentShoppingSearch'");
            view23.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });

            
            // llWushuju is the panel the activity shows in place of the list when there are no
            // results.
            target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            // A second unbind fails loudly here instead of writing to fields of an already
            // released binding.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.doctorListLayout = null;
            target.doctorListRecy = null;
            target.doctorListrefreshLayout = null;
            target.fragmentShoppingBack = null;
            target.fragmentShoppingKeyword = null;
            target.fragmentShoppingKeyDelete = null;
            target.fragmentShoppingSearch = null;
            target.llWushuju = null;

            // Removing the listeners means the views no longer hold anonymous listeners that
            // capture the activity.
            view21.setOnClickListener(null);
            view21 = null;
            view22.setOnClickListener(null);
            view22 = null;
            view23.setOnClickListener(null);
            view23 = null;

            // Clearing target last marks this binding as spent for the guard at the top.
            this.target = null;
        }
    }
}
