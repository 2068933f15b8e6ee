/*
 * Handles responses for pages of the profile screen's post list and drives its pull-to-refresh
 * paging. The first result creates the adapter over the returned list, and later ones append to
 * it. Every outcome dismisses the loading dialog and closes the refresh, and the total page count
 * decides whether more can be pulled.
 */
package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.TopicBean;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase.Mode;

import java.util.ArrayList;

/** BBS社区他人主页内容列表数据请求回調接口 */
final class OtherUserPostListCallback implements
		RequestHelper.RequestCallback {
	final BBSOtherUserActivity activity;

	OtherUserPostListCallback(BBSOtherUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		// Only page 1 shows the blocking loading dialog; later pages arrive by pulling from the
		// end of the list.
		if (activity.page == 1) {
			LoadingDialogHelper.showLoading(activity);
		}
	}

	@Override
	public final void onSuccess(Object obj) {
		final TopicBean response = (TopicBean) obj;

        LoadingDialogHelper.dismissLoading();
        activity.refreshList.onRefreshComplete();

        if (response != null && response.getPostlist() != null
                && response.getPostlist().size() > 0) {

            // A null adapter marks a first load, which a tab switch also forces by clearing it.
            // The response list itself becomes activity.posts, so later addAll calls grow the list
            // the adapter shows.
            if (activity.adapter == null) {
                activity.posts = response.getPostlist();
                activity.adapter = activity.new UserPostListAdapter(activity,
                        activity.posts);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.posts.addAll(response.getPostlist());
                activity.adapter.notifyDataSetChanged();
            }
            // Example: page 3 with totalPage "3" disables paging, and page 2 of "3" keeps
            // pull-from-end on. totalPage must parse as an int, or this throws
            // NumberFormatException.
            if (activity.page >= Integer.parseInt(response.getTotalPage())) {
                activity.refreshList.setMode(Mode.DISABLED);
            } else {
                activity.refreshList.setMode(Mode.PULL_FROM_END);
            }
        } else {
            // With no rows, paging is turned off and, on a first load, an empty list is shown,
            // together with a no-data toast.
            activity.refreshList.setMode(Mode.DISABLED);
            if (activity.adapter == null) {
                activity.listView.setAdapter(activity.new UserPostListAdapter(activity,
                        new ArrayList<PostBean>()));
            }
            Toast.makeText(activity, "暂无数据", Toast.LENGTH_SHORT).show();
        }
	}

	@Override
	public final void onFailure(String error) {
		LoadingDialogHelper.dismissLoading();
		activity.refreshList.onRefreshComplete();
		if (error != null) {
			Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		LoadingDialogHelper.dismissLoading();
		activity.refreshList.onRefreshComplete();
	}
}
