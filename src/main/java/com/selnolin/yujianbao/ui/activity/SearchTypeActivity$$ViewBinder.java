/*
 * Builds the ButterKnife bindings for the search-type screen. The InnerUnbinder constructor stores
 * each of the three option layouts in the activity's fields and attaches a click listener that
 * calls the activity's onViewClicked. unbind nulls those fields and removes the listeners. It
 * works only once, because a second call finds the target already cleared and throws.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class SearchTypeActivity$$ViewBinder<T extends SearchTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchTypeActivity> implements Unbinder {
    protected T target;

    /**
     * These fields keep the three clickable views so unbind can remove their listeners after the
     * target's fields have been nulled.
     */
    private View view2131297488;

    private View view2131297489;

    private View view2131297490;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The lookup uses the id from R.id, and the description string names the field and handler
      // that depend on it.
      view = finder.findRequiredView(source, R.id.search_type_1, "field 'searchType1' and method 'onViewClicked'");
      target.searchType1 = finder.castView(view, R.id.search_type_1, "field 'searchType1'");
      view2131297488 = view;
      // All three listeners call the same handler, which tells the options apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.search_type_2, "field 'searchType2' and method 'onViewClicked'");
      target.searchType2 = finder.castView(view, R.id.search_type_2, "field 'searchType2'");
      view2131297489 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.search_type_3, "field 'searchType3' and method 'onViewClicked'");
      target.searchType3 = finder.castView(view, R.id.search_type_3, "field 'searchType3'");
      view2131297490 = view;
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
      // A null target shows that unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.searchType1 = null;
      target.searchType2 = null;
      target.searchType3 = null;

      // Listeners are detached through the kept views, because the target fields are already null
      // at this point.
      view2131297488.setOnClickListener(null);
      view2131297488 = null;
      view2131297489.setOnClickListener(null);
      view2131297489 = null;
      view2131297490.setOnClickListener(null);
      view2131297490 = null;

      // Dropping the target last both releases the activity and arms the guard against a second
      // unbind.
      this.target = null;
    }
  }
}
