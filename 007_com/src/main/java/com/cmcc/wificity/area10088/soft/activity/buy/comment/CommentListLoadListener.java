package com.cmcc.wificity.area10088.soft.activity.buy.comment;

import com.cmcc.wificity.area10088.soft.activity.comment.adapter.CommentAdapter;
import com.cmcc.wificity.area10088.soft.bean.common.Comment;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.ArrayList;
import java.util.List;

/** A page of comments is added to the list; a short page ends loading more. */
final class CommentListLoadListener implements AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<Comment>>> {
	private final CommentListFragment fragment;

	CommentListLoadListener(CommentListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnCancel() {
	}

	@Override
	public void OnError(String errorMsg) {
		fragment.listView.stopLoadMore();
	}

	@Override
	public void OnPaserComplete(ApiResponse<List<Comment>> response) {
		fragment.listView.stopLoadMore();
		List<Comment> page = response == null ? null : response.result;
		if (page == null) {
			return;
		}
		if (fragment.comments == null) {
			fragment.comments = new ArrayList<Comment>();
			fragment.adapter = new CommentAdapter(fragment.getActivity(), fragment.comments);
			fragment.listView.setAdapter(fragment.adapter);
		}
		fragment.comments.addAll(page);
		fragment.adapter.notifyDataSetChanged();
		fragment.pageNum++;
		fragment.listView.setPullLoadEnable(!page.isEmpty());
		fragment.emptyView.setVisibility(fragment.comments.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
	}
}
