package com.cmcc.wificity.bbs.home;

import android.app.AlertDialog;
import android.view.View;

import com.cmcc.wificity.bbs.net.CategoryRequest;

final class VoteCategoryClickListener
	implements View.OnClickListener
{
	final PostVoteFragment fragment;
	
	VoteCategoryClickListener(PostVoteFragment paramPostVoteFragment)
	{
		this.fragment = paramPostVoteFragment;
	}

	@Override
	public final void onClick(View paramView)
	{
	    // A null list means nothing has loaded yet, so this click only starts the request and
	    // shows no dialog.
	    if (this.fragment.boardNames != null)
	    {
	      AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
	      builder.setTitle("选择板块");
	      builder.setItems(this.fragment.boardNames, new CategoryPickListener(this.fragment));
	      builder.show();
	      return;
	    }

	    // board list not loaded yet: fetch it first
	    CategoryRequest localCategoryRequest = new CategoryRequest(this.fragment.getActivity(), "http://203.0.113.10:8787/bbs_cms/client/forum/queryForumList.action");
	    localCategoryRequest.callback = new VoteCategoryLoadCallback(this.fragment);
	    localCategoryRequest.execute();
	}
}
