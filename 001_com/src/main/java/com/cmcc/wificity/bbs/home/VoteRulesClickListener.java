package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSRulesActivity;

/**
 * Opens the forum rules screen. No result comes back; the user ticks the agreement box separately.
 */
final class VoteRulesClickListener
	implements View.OnClickListener
{
	final PostVoteFragment fragment;
	
	VoteRulesClickListener(PostVoteFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View paramView)
	{
	    Intent localIntent = new Intent(this.fragment.getActivity(), BBSRulesActivity.class);
	    this.fragment.startActivity(localIntent);
	}
}
