/*
 * Drives each search request for the results screen. The loading dialog appears only for page 1.
 * On success it ends the refresh, rewrites the header with the keyword and total count, and shows
 * the posts. Pulling for more is switched off on the last page, or when the response or its list
 * is empty.
 */
package com.cmcc.wificity.bbs.activity;

import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.SearchBean;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;

import java.util.List;

final class SearchDetailCallback implements RequestHelper.RequestCallback {
	
	final SearchDetailActivity activity;

	SearchDetailCallback(SearchDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		if (activity.page == 1) {
			LoadingDialogHelper.showLoading(activity);
		}
	}

	@Override
	public void onSuccess(Object data) {
		SearchBean bean = (SearchBean) data;
		LoadingDialogHelper.dismissLoading();
		activity.refreshList.onRefreshComplete();
		if (bean != null) {
			List<PostBean> list = bean.getPostlist();
			String[] params = new String[] { activity.keyword, bean.getTotalRecord() };
			// In the header template, *** becomes the keyword and &&& becomes the total record
			// count. The same two values are passed on for highlighting.
			String emptyMessage = activity.emptyText.replace("***", params[0]).replace("&&&", params[1]);
			SearchDetailActivity.highlightKeywords(activity, activity.headerView, emptyMessage, params);
			if (list != null && list.size() > 0) {
				// A null adapter marks the first filled page: that list becomes the shared posts.
				// Later pages are appended to it and the adapter is notified.
				if (activity.adapter == null) {
					activity.posts = list;
					activity.adapter = activity.new ResultAdapter(activity, activity.posts);
					activity.listView.setAdapter(activity.adapter);
				} else {
					activity.posts.addAll(list);
					activity.adapter.notifyDataSetChanged();
				}
				int totalPage = Integer.parseInt(bean.getTotalPage());  //总页数
				// For example, with totalPage 3 the mode is disabled only once page 3 has loaded.
				if (activity.page == totalPage) {
					// 设置刷新禁用
					activity.refreshList.setMode(PullToRefreshBase.Mode.DISABLED);
				}
			} else {
				activity.refreshList.setMode(PullToRefreshBase.Mode.DISABLED);
			}
		} else {
			activity.refreshList.setMode(PullToRefreshBase.Mode.DISABLED);
		}
	}

	@Override
	public void onFailure(String error) {
		activity.refreshList.onRefreshComplete();
		LoadingDialogHelper.dismissLoading();
	}

	@Override
	public void onError(String message) {
		activity.refreshList.onRefreshComplete();
		if (activity.page == 1) {
			LoadingDialogHelper.dismissLoading();
		}
	}
}
