/*
 * Connects the detail activity's four layout views to its fields and sends taps on the send text
 * view to onViewClicked. bind builds an InnerUnbinder whose constructor does every lookup; unbind
 * clears the fields and the click listener and may run once, since it throws after target has been
 * cleared.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class CircleFriendsDetailActivity$$ViewBinder<T extends CircleFriendsDetailActivity>
    implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		return new InnerUnbinder<>(target, finder, source);
	}

	protected static class InnerUnbinder<T extends CircleFriendsDetailActivity> implements Unbinder {
		protected T target;

		/**
		 * Holds the clicked view so unbind can still remove its listener after the target's field
		 * has been set to null.
		 */
		private View view2131296517;

		protected InnerUnbinder(final T target, Finder finder, Object source) {
			this.target = target;

			target.circlePlunRecy = finder.findRequiredViewAsType(source, R.id.circle_plun_recy, "field 'circlePlunRecy'", RecyclerView.class);
			target.circleFriendRefreshLayout = finder.findRequiredViewAsType(source, R.id.circle_friend_refresh_layout, "field 'circleFriendRefreshLayout'", TwinklingRefreshLayout.class);
			target.commDetailEt = finder.findRequiredViewAsType(source, R.id.comm_detail_et, "field 'commDetailEt'", EditText.class);
			// Looked up once as a plain View so the same instance both fills commDetailTv and
			// receives the click listener; a missing id throws with the given description.
			View view = finder.findRequiredView(source, R.id.comm_detail_tv, "field 'commDetailTv' and method 'onViewClicked'");
			target.commDetailTv = (TextView) finder.castView(view, R.id.comm_detail_tv, "field 'commDetailTv'");
			view2131296517 = view;
			// DebouncingOnClickListener ignores further taps until the main thread re-enables it,
			// so a burst of presses forwards only one onViewClicked call.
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
			// target is set to null at the end of unbind, so a second call stops here.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.circlePlunRecy = null;
			target.circleFriendRefreshLayout = null;
			target.commDetailEt = null;
			target.commDetailTv = null;

			view2131296517.setOnClickListener(null);
			view2131296517 = null;

			this.target = null;
		}
	}
}
