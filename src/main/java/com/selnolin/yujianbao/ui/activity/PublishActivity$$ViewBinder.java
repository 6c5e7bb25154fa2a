/*
 * Binds the publish screen. The constructor looks up the category label, title and content inputs,
 * picture grid and submit button by id, stores them in the activity, and routes clicks on the
 * label and button to onViewClicked. unbind clears those fields, removes both click listeners,
 * drops the target, and throws if it is called a second time.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class PublishActivity$$ViewBinder<T extends PublishActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PublishActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listeners from the label and button views.
     */
    private View typeView;

    private View btnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // One lookup serves both the field and the click handler, so the view is found once and then
      // cast; castView fails with the quoted description if the type does not match.
      view = finder.findRequiredView(source, R.id.publish_circle_type, "field 'publishCircleType' and method 'onViewClicked'");
      target.publishCircleType = (TextView) finder.castView(view, R.id.publish_circle_type, "field 'publishCircleType'");
      typeView = view;
      // The debouncing listener filters rapid repeat clicks before passing the view to
      // onViewClicked, which branches on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.publishCircleTitle = finder.findRequiredViewAsType(source, R.id.publish_circle_title, "field 'publishCircleTitle'", EditText.class);
      target.publishCircleContent = finder.findRequiredViewAsType(source, R.id.publish_circle_content, "field 'publishCircleContent'", EditText.class);
      target.publishCircleRecyPic = finder.findRequiredViewAsType(source, R.id.publish_circle_recy_pic, "field 'publishCircleRecyPic'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.publish_circle_btn, "field 'publishCircleBtn' and method 'onViewClicked'");
      target.publishCircleBtn = (Button) finder.castView(view, R.id.publish_circle_btn, "field 'publishCircleBtn'");
      btnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.publishCircleType = null;
      target.publishCircleTitle = null;
      target.publishCircleContent = null;
      target.publishCircleRecyPic = null;
      target.publishCircleBtn = null;

      // The anonymous listeners capture target, so detaching them stops the views from calling
      // back into the activity after unbind.
      typeView.setOnClickListener(null);
      typeView = null;
      btnView.setOnClickListener(null);
      btnView = null;

      this.target = null;
    }
  }
}
