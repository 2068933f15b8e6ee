/*
 * Receives each page of a user's posts that UserPostsFragment.loadPosts requests, and updates that
 * fragment's list. The fragment's adapter acts as the switch: while it is null, the page becomes
 * the new backing list; otherwise the page is appended. The loading dialog appears only for page
 * 1, and each outcome dismisses it and ends the pull-to-refresh spinner.
 */
package com.cmcc.wificity.bbs.home;

import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.TopicBean;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;

final class TopicLoadCallback implements RequestHelper.RequestCallback {
	final UserPostsFragment owner;

	TopicLoadCallback(UserPostsFragment userPostsFragment) {
		this.owner = userPostsFragment;
	}

	@Override
	public final void onStart() {
		// Later pages show no dialog; the pull gesture's spinner stands in for it until a callback
		// ends it.
		if (owner.page == 1) {
			LoadingDialogHelper.showLoading(owner.getActivity());
		}
	}

	@Override
	public final void onSuccess(Object object) {
		TopicBean topic = (TopicBean) object;
		LoadingDialogHelper.dismissLoading();
		owner.pullRefreshList.onRefreshComplete();
		// A detached fragment gets no list changes or toasts.
		if (owner.getActivity() != null) {
			if (topic != null && topic.getPostlist() != null && topic.getPostlist().size() > 0) {
				if (owner.adapter == null) {
					owner.posts = topic.getPostlist();
					if (owner.getActivity() != null) {
						owner.adapter = owner.new PostAdapter(owner.getActivity(), owner.posts);
						owner.listView.setAdapter(owner.adapter);
					}
				} else {
					owner.posts.addAll(topic.getPostlist());
					owner.adapter.notifyDataSetChanged();
				}
				// Paging stops once the page reaches the server's total. With totalPage "3", page
				// 3 disables pulling while page 2 keeps PULL_FROM_END. totalPage must parse as an
				// integer.
				if (owner.page >= Integer.parseInt(topic.getTotalPage())) {
					owner.pullRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
				} else {
					owner.pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
				}
			} else {
				// An empty or missing page shows a toast and stops further pulls; only a fresh load
				// shows an empty list, a later page keeps the rows shown.
				owner.pullRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
				if (owner.getActivity() != null) {
					if (owner.adapter == null) {
						UserPostsFragment.PostAdapter adapter = owner.new PostAdapter(owner.getActivity(), new ArrayList<PostBean>());
						owner.listView.setAdapter(adapter);
					}
					Toast.makeText(owner.getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public final void onFailure(String failString) {
		owner.pullRefreshList.onRefreshComplete();
		LoadingDialogHelper.dismissLoading();
		if (failString != null && owner.getActivity() != null) {
			Toast.makeText(owner.getActivity(), failString, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onFinish() {
		LoadingDialogHelper.dismissLoading();
		owner.pullRefreshList.onRefreshComplete();
	}
}
