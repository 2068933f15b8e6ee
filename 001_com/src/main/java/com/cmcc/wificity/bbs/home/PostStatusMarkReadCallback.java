package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.text.TextUtils;

import com.cmcc.wificity.bbs.bean.PostStatusBean;
import com.cmcc.wificity.bbs.net.RequestHelper;

final class PostStatusMarkReadCallback implements RequestHelper.RequestCallback
{

	final PostStatusFragment fragment;
	private final PostStatusBean post;

	PostStatusMarkReadCallback(PostStatusFragment poststatusfragment, PostStatusBean poststatusbean)
	{
		fragment = poststatusfragment;
		post = poststatusbean;
	}

	@Override
	public final void onStart()
	{
	}

	@Override
	public final void onSuccess(Object obj)
	{
		String response = (String)obj;
		// An empty or "0" response counts as failure and leaves the post unread.
		if (!TextUtils.isEmpty(response) && !"0".equals(response))
		{
			// Decrement the shared count; at zero clear the tip, and broadcast "tips" only if
			// private messages are also zero.
			if (--UserFragment.dynamicCount == 0)
			{
				if (fragment.stateListener != null)
					fragment.stateListener.setTip(0, false);
				if (UserFragment.privmsgCount == 0)
					fragment.getActivity().sendBroadcast(new Intent("tips"));
			}
			post.setIsread("1");
			fragment.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onError(String s)
	{
	}

	@Override
	public final void onCancel()
	{
	}
}
