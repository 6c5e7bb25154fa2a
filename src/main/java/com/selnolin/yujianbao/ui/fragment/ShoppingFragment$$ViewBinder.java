/*
 * Wires ShoppingFragment's view fields and click handlers to its inflated layout. The
 * InnerUnbinder constructor finds seven required views by id and assigns them to the fragment's
 * fields. Two of them, the keyword delete icon and the search text, also get debouncing listeners
 * that forward clicks to onViewClicked; these two views are also kept in private fields so unbind
 * can detach the listeners. unbind nulls every bound field on the target, removes both listeners
 * and clears target, which makes a second call throw.
 */
package com.selnolin.yujianbao.ui.fragment;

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

public class ShoppingFragment$$ViewBinder<T extends ShoppingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShoppingFragment> implements Unbinder {
    protected T target;

    private View keyDeleteView;

    private View searchView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType checks that the found view has the given class; the description
      // string names the field in any failure message.
      target.fragmentShoppingKeyword = finder.findRequiredViewAsType(source, R.id.fragment_shopping_keyword, "field 'fragmentShoppingKeyword'", EditText.class);
      view = finder.findRequiredView(source, R.id.fragment_shopping_key_delete, "field 'fragmentShoppingKeyDelete' and method 'onViewClicked'");
      // The single view found above is cast for the field and reused for the listener, so both
      // refer to the same instance.
      target.fragmentShoppingKeyDelete = (ImageView) finder.castView(view, R.id.fragment_shopping_key_delete, "field 'fragmentShoppingKeyDelete'");
      keyDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_shopping_search, "field 'fragmentShoppingSearch' and method 'onViewClicked'");
      target.fragmentShoppingSearch = (TextView) finder.castView(view, R.id.fragment_shopping_search, "field 'fragmentShoppingSearch'");
      searchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.fragmentShoppingTabLayout = finder.findRequiredViewAsType(source, R.id.fragment_shopping_tab_layout, "field 'fragmentShoppingTabLayout'", XTabLayout.class);
      target.fragmentShoppingRecy = finder.findRequiredViewAsType(source, R.id.fragment_shopping_recy, "field 'fragmentShoppingRecy'", RecyclerView.class);
      target.fragmentShoppingRefreshLayout = finder.findRequiredViewAsType(source, R.id.fragment_shopping_refresh_layout, "field 'fragmentShoppingRefreshLayout'", TwinklingRefreshLayout.class);
      // The view with id ll_null is stored in the field llWushuju.
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      // A local copy is checked and written so the field can be cleared at the end.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.fragmentShoppingKeyword = null;
      target.fragmentShoppingKeyDelete = null;
      target.fragmentShoppingSearch = null;
      target.fragmentShoppingTabLayout = null;
      target.fragmentShoppingRecy = null;
      target.fragmentShoppingRefreshLayout = null;
      target.llWushuju = null;

      // Removing the listeners means the views no longer hold the anonymous classes that reference
      // the fragment.
      keyDeleteView.setOnClickListener(null);
      keyDeleteView = null;
      searchView.setOnClickListener(null);
      // searchView is nulled like keyDeleteView so a repeated unbind cannot reach a stale view.
      searchView = null;

      this.target = null;
    }
  }
}
