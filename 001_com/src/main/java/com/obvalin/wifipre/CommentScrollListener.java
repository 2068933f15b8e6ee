/*
 * Shows or removes the comment list's load-more footer each time the scroll state changes.
 */
package com.obvalin.wifipre;

import android.view.View;
import android.widget.AbsListView;

final class CommentScrollListener implements AbsListView.OnScrollListener {

	final AllCommentActivity activity ;
	CommentScrollListener(AllCommentActivity allCommentActivity) {
		this.activity = allCommentActivity ;
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		int count = activity.adapter.getCount();
		// Once the adapter holds as many items as the server total, for example 40 of 40, the
		// footer is removed; 30 of 40 keeps its spinner visible.
		if (count >= activity.commentCount) {
			activity.commentList.removeFooterView(activity.footerView);
		}else{
			activity.footerView.getChildAt(0).setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}
}
