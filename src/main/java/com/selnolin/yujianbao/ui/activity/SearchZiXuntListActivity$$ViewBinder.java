/*
 * Connects a SearchZiXuntListActivity to its views. The InnerUnbinder constructor looks up eight
 * required views in the source through the Finder and stores them in the target's fields. It also
 * attaches debounced click listeners to three of them, and all three forward to
 * target.onViewClicked. Because bind only creates that unbinder, all binding happens at
 * construction. unbind reverses the work by nulling the fields, clearing the three listeners and
 * dropping the target, so it can succeed only once.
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
 * The binder sits in the activity's package because it writes the activity's package-private view
 * fields directly.
 */
public class SearchZiXuntListActivity$$ViewBinder<T extends SearchZiXuntListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Every lookup runs inside this constructor call, so a view missing from the layout makes bind
    // itself fail.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchZiXuntListActivity> implements Unbinder {
    protected T target;

    /**
     * These three references exist only so unbind can remove the click listeners from the back,
     * delete and search views.
     */
    private View view2131296689;

    private View view2131296690;

    private View view2131296694;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names both the field and the click method, so the error raised for
      // a missing id tells which binding needs it.
      view = finder.findRequiredView(source, R.id.fragment_shopping_back, "field 'fragmentShoppingBack' and method 'onViewClicked'");
      target.fragmentShoppingBack = finder.castView(view, R.id.fragment_shopping_back, "field 'fragmentShoppingBack'");
      view2131296689 = view;
      // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
      // tap does not call onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      // Views without a click handler are found and cast in one step, so no reference is kept for
      // unbind.
      target.fragmentShoppingKeyword = finder.findRequiredViewAsType(source, R.id.fragment_shopping_keyword, "field 'fragmentShoppingKeyword'", EditText.class);
      view = finder.findRequiredView(source, R.id.fragment_shopping_key_delete, "field 'fragmentShoppingKeyDelete' and method 'onViewClicked'");
      target.fragmentShoppingKeyDelete = finder.castView(view, R.id.fragment_shopping_key_delete, "field 'fragmentShoppingKeyDelete'");
      view2131296690 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_shopping_search, "field 'fragmentShoppingSearch' and method 'onViewClicked'");
      target.fragmentShoppingSearch = finder.castView(view, R.id.fragment_shopping_search, "field 'fragmentShoppingSearch'");
      view2131296694 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      // Binding goes by id, so these doctor_list ids fill the search fields even though the names
      // differ.
      target.searchShoppingTabLayout = finder.findRequiredViewAsType(source, R.id.doctor_list_layout, "field 'searchShoppingTabLayout'", XTabLayout.class);
      target.searchShoppingRecy = finder.findRequiredViewAsType(source, R.id.doctor_list_recy, "field 'searchShoppingRecy'", RecyclerView.class);
      target.searchShoppingRefreshLayout = finder.findRequiredViewAsType(source, R.id.doctor_listrefresh_layout, "field 'searchShoppingRefreshLayout'", TwinklingRefreshLayout.class);
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call stops here, before the listener fields below would be null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.fragmentShoppingBack = null;
      target.fragmentShoppingKeyword = null;
      target.fragmentShoppingKeyDelete = null;
      target.fragmentShoppingSearch = null;
      target.searchShoppingTabLayout = null;
      target.searchShoppingRecy = null;
      target.searchShoppingRefreshLayout = null;
      target.llWushuju = null;

      // Removing the listeners drops the anonymous classes that hold the target, so the views no
      // longer keep the activity reachable.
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
