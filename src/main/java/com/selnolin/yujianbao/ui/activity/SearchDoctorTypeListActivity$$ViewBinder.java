/*
 * Wires the search-doctor screen's fields to views found through a Finder and routes three
 * clickable views to the activity's onViewClicked. bind hands everything to an InnerUnbinder,
 * whose constructor does every lookup and listener hookup in one pass. unbind reverses that work
 * by nulling the same fields, detaching the listeners and dropping the target, and a second call
 * throws.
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

public class SearchDoctorTypeListActivity$$ViewBinder<T extends SearchDoctorTypeListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchDoctorTypeListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the back view's click listener; the next two fields do the
     * same for the keyword-delete and search views.
     */
    private View view2131296689;

    private View view2131296690;

    private View view2131296694;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType looks the id up in source and casts it to the given class; the
      // quoted text only names the field in the error raised when the view is missing or of
      // another type.
      target.doctorListLayout = finder.findRequiredViewAsType(source, R.id.doctor_list_layout, "field 'doctorListLayout'", XTabLayout.class);
      target.doctorListRecy = finder.findRequiredViewAsType(source, R.id.doctor_list_recy, "field 'doctorListRecy'", RecyclerView.class);
      target.doctorListrefreshLayout = finder.findRequiredViewAsType(source, R.id.doctor_listrefresh_layout, "field 'doctorListrefreshLayout'", TwinklingRefreshLayout.class);
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
      // One lookup serves both the field and the click method, so the view is fetched untyped,
      // cast for the field, and kept for later listener removal.
      view = finder.findRequiredView(source, R.id.fragment_shopping_back, "field 'fragmentShoppingBack' and method 'onViewClicked'");
      target.fragmentShoppingBack = finder.castView(view, R.id.fragment_shopping_back, "field 'fragmentShoppingBack'");
      view2131296689 = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks and passes the clicked view on,
      // so onViewClicked can tell the three targets apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.fragmentShoppingKeyword = finder.findRequiredViewAsType(source, R.id.fragment_shopping_keyword, "field 'fragmentShoppingKeyword'", EditText.class);
      view = finder.findRequiredView(source, R.id.fragment_shopping_key_delete, "field 'fragmentShoppingKeyDelete' and method 'onViewClicked'");
      target.fragmentShoppingKeyDelete = finder.castView(view, R.id.fragment_shopping_key_delete, "field 'fragmentShoppingKeyDelete'");
      view2131296690 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_shopping_search, "field 'fragmentShoppingSearch' and method 'onViewClicked'");
      target.fragmentShoppingSearch = finder.castView(view, R.id.fragment_shopping_search, "field 'fragmentShoppingSearch'");
      view2131296694 = view;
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
      // A null target marks an instance that was already unbound, so a second unbind fails here
      // instead of calling methods on the cleared view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.doctorListLayout = null;
      target.doctorListRecy = null;
      target.doctorListrefreshLayout = null;
      target.llWushuju = null;
      target.fragmentShoppingBack = null;
      target.fragmentShoppingKeyword = null;
      target.fragmentShoppingKeyDelete = null;
      target.fragmentShoppingSearch = null;

      // Listeners are removed before the references are dropped so the views stop holding
      // anonymous listeners that capture the target activity.
      view2131296689.setOnClickListener(null);
      view2131296689 = null;
      view2131296690.setOnClickListener(null);
      view2131296690 = null;
      view2131296694.setOnClickListener(null);
      view2131296694 = null;

      this.target = null;
    }
  }
}
