package com.cmcc.wificity.bbs.home;

import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.PostStatus;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;

final class PostListCallback implements RequestHelper.RequestCallback
{

	final PostStatusFragment fragment;

	PostListCallback(PostStatusFragment poststatusfragment)
	{
		fragment = poststatusfragment;
	}

	@Override
	public final void onCancel()
	{
		LoadingDialogHelper.dismissLoading();
		fragment.refreshList.onRefreshComplete();
	}

	@Override
	public final void onStart()
	{
		LoadingDialogHelper.showLoading(fragment.getActivity());
	}

	@Override
	public final void onSuccess(Object obj)
	{
		PostStatus poststatus;
		poststatus = (PostStatus)obj;
		// Loading and pull state end before the activity check, so they finish even when the
		// fragment is detached.
		LoadingDialogHelper.dismissLoading();
		fragment.refreshList.onRefreshComplete();
		if (fragment.getActivity() == null)
			return;
		if (poststatus != null && poststatus.getStatuslist() != null && poststatus.getStatuslist().size() > 0)
		{
			// A null adapter marks a fresh first page, so the server list becomes statusList;
			// otherwise rows are appended.
			if (fragment.adapter == null)
			{
				fragment.statusList = poststatus.getStatuslist();
				fragment.adapter = fragment.new StatusAdapter(fragment.getActivity(), fragment.statusList);
				fragment.listView.setAdapter(fragment.adapter);
			}
			else
			{
				fragment.statusList.addAll(poststatus.getStatuslist());
				fragment.adapter.notifyDataSetChanged();
			}
			// Pulling stops once page reaches totalPage, e.g. page 3 of 3; totalPage must parse as
			// an int.
			if (fragment.page >= Integer.parseInt(poststatus.getTotalPage()))
				fragment.refreshList.setMode(PullToRefreshBase.Mode.DISABLED);
			else
				fragment.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		}
		else
		{
			// An empty or missing result shows a toast; on a fresh load it swaps in an empty
			// adapter, on a later page the rows shown stay.
			fragment.refreshList.setMode(PullToRefreshBase.Mode.DISABLED);
			if (fragment.adapter == null)
			{
				fragment.adapter = fragment.new StatusAdapter(fragment.getActivity(), new ArrayList<>());
				fragment.listView.setAdapter(fragment.adapter);
			}
			Toast.makeText(fragment.getActivity(), "\u6682\u65E0\u6570\u636E", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onError(String s)
	{
		LoadingDialogHelper.dismissLoading();
		fragment.refreshList.onRefreshComplete();
		if (s != null && fragment.getActivity() != null)
			Toast.makeText(fragment.getActivity(), s, Toast.LENGTH_SHORT).show();
	}
}
