/*
 * Links SearchActivity's annotated fields and its click handler to the views of its layout, and
 * later undoes that link. bind hands all the work to an InnerUnbinder. Its constructor looks up
 * each view by id and stores it in the activity field. For the four clickable views it also
 * registers a listener that forwards to onViewClicked. The unbinder keeps those four views so
 * unbind can detach their listeners, and unbind may run only once after bind.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

// Generated code from Butter Knife. Do not modify!
public class SearchActivity$$ViewBinder<T extends com.selnolin.yujianbao.ui.activity.SearchActivity> implements ViewBinder<T> {
  /**
   * All lookups happen in the InnerUnbinder constructor, so the returned object is both the result
   * of binding and the handle needed to release it.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.yujianbao.ui.activity.SearchActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null here marks the bindings as already
     * released.
     */
    protected T target;

    /**
     * These four View fields keep the clickable views so unbind can still remove their listeners
     * after the activity's own fields have been nulled.
     */
    private View view2131297472;

    private View view2131297476;

    private View view2131297478;

    private View view2131297480;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string goes into the error raised when a required view is missing from the
      // layout, so binding fails at once instead of leaving a null field.
      view = finder.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
      target.searchBack = finder.castView(view, R.id.search_back, "field 'searchBack'");
      view2131297472 = view;
      // Each listener only forwards to the same onViewClicked method, which tells the buttons
      // apart by view id; the debouncing base class drops rapid repeat clicks.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.search_canle, "field 'searchCanle' and method 'onViewClicked'");
      target.searchCanle = finder.castView(view, R.id.search_canle, "field 'searchCanle'");
      view2131297476 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views without a click handler are found and cast in one call and need no stored reference
      // for unbind.
      target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
      view = finder.findRequiredView(source, R.id.search_delete, "field 'searchDelete' and method 'onViewClicked'");
      target.searchDelete = finder.castView(view, R.id.search_delete, "field 'searchDelete'");
      view2131297478 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.search_empty, "field 'searchEmpty' and method 'onViewClicked'");
      target.searchEmpty = finder.castView(view, R.id.search_empty, "field 'searchEmpty'");
      view2131297480 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rearchHotRecy = finder.findRequiredViewAsType(source, R.id.rearch_hot_recy, "field 'rearchHotRecy'", RecyclerView.class);
      target.rearchHistoryRecy = finder.findRequiredViewAsType(source, R.id.rearch_history_recy, "field 'rearchHistoryRecy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call fails here, because the first call set target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.searchBack = null;
      target.searchCanle = null;
      target.etSearch = null;
      target.searchDelete = null;
      target.searchEmpty = null;
      target.rearchHotRecy = null;
      target.rearchHistoryRecy = null;

      // Listeners are removed before the view references are dropped, so the views stop holding
      // the anonymous classes that capture the activity.
      view2131297472.setOnClickListener(null);
      view2131297472 = null;
      view2131297476.setOnClickListener(null);
      view2131297476 = null;
      view2131297478.setOnClickListener(null);
      view2131297478 = null;
      view2131297480.setOnClickListener(null);
      view2131297480 = null;

      this.target = null;
    }
  }
}
