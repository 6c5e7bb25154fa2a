/*
 * Connects RecommendSecondActivity's annotated view fields to the views in its inflated layout,
 * and later disconnects them. bind creates an InnerUnbinder, and that constructor does every
 * lookup against source. The returned Unbinder may be called once; after that the activity holds
 * no view references set here.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.view.CircleImageView;

public class RecommendSecondActivity$$ViewBinder<T extends RecommendSecondActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between binding and unbinding; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends RecommendSecondActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is absent from source or the view is not of the given class;
      // the quoted text names the field in that error.
      target.recommendSecondPic = finder.findRequiredViewAsType(source, R.id.recommend_second_pic, "field 'recommendSecondPic'", CircleImageView.class);
      target.recommendSecondName = finder.findRequiredViewAsType(source, R.id.recommend_second_name, "field 'recommendSecondName'", TextView.class);
      target.recommendSecondRecy = finder.findRequiredViewAsType(source, R.id.recommend_second_recy, "field 'recommendSecondRecy'", RecyclerView.class);
      target.recommendSecondRefreshLayout = finder.findRequiredViewAsType(source, R.id.recommend_second_refresh_layout, "field 'recommendSecondRefreshLayout'", TwinklingRefreshLayout.class);
      // llWushuju is filled from the ll_null id, not from an id matching its name.
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recommendSecondPic = null;
      target.recommendSecondName = null;
      target.recommendSecondRecy = null;
      target.recommendSecondRefreshLayout = null;
      target.llWushuju = null;

      this.target = null;
    }
  }
}
