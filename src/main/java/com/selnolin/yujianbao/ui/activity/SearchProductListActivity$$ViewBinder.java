/*
 * Builds the ButterKnife bindings for the product search screen. bind hands all the work to
 * InnerUnbinder, whose constructor looks up each required view by id and stores it in the matching
 * activity field. For the back, clear and search views it also installs a click listener that
 * forwards to the activity's single onViewClicked handler. unbind reverses this in one pass and
 * may be called only once.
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
 * Connects SearchProductListActivity's fields and its onViewClicked handler to the views of its
 * layout. The ids come from R.id.
 */
public class SearchProductListActivity$$ViewBinder<T extends SearchProductListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Every lookup and listener registration happens inside the InnerUnbinder constructor, so the
    // activity's fields are filled before bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchProductListActivity> implements Unbinder {
    protected T target;

    /**
     * These three fields keep the clickable views so unbind can still reach them after it has
     * nulled the target's fields.
     */
    private View view2131296689;

    private View view2131296690;

    private View view2131296694;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names both the field and the method, so a failed lookup reports
      // everything that depends on this id.
      view = finder.findRequiredView(source, R.id.fragment_shopping_back, "field 'fragmentShoppingBack' and method 'onViewClicked'");
      target.fragmentShoppingBack = finder.castView(view, R.id.fragment_shopping_back, "field 'fragmentShoppingBack'");
      view2131296689 = view;
      // DebouncingOnClickListener collapses rapid repeated clicks; every clickable view funnels
      // into the same onViewClicked, which tells them apart by view id.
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
      target.searchShoppingTabLayout = finder.findRequiredViewAsType(source, R.id.search_shopping_tab_layout, "field 'searchShoppingTabLayout'", XTabLayout.class);
      target.searchShoppingRecy = finder.findRequiredViewAsType(source, R.id.search_shopping_recy, "field 'searchShoppingRecy'", RecyclerView.class);
      target.searchShoppingRefreshLayout = finder.findRequiredViewAsType(source, R.id.search_shopping_refresh_layout, "field 'searchShoppingRefreshLayout'", TwinklingRefreshLayout.class);
      // The id ll_null is bound to the field llWushuju, so renaming either side means editing this
      // line by hand.
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.fragmentShoppingBack = null;
      target.fragmentShoppingKeyword = null;
      target.fragmentShoppingKeyDelete = null;
      target.fragmentShoppingSearch = null;
      target.searchShoppingTabLayout = null;
      target.searchShoppingRecy = null;
      target.searchShoppingRefreshLayout = null;
      target.llWushuju = null;

      // Listeners are detached through the kept views, not the target fields, because those fields
      // were nulled just above.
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
