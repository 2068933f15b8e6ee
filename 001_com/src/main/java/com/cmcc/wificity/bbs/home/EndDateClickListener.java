package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.activity.ChooseDateActivity;

/**
 * Request code 111 must match the end-date branch of onActivityResult, which reads the "date"
 * extra.
 */
final class EndDateClickListener
	implements View.OnClickListener
{
	final PostVoteFragment fragment;
	
	EndDateClickListener(PostVoteFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View paramView)
	{
	    Intent localIntent = new Intent(this.fragment.getActivity(), ChooseDateActivity.class);
	    this.fragment.startActivityForResult(localIntent, 111);
	}
}
