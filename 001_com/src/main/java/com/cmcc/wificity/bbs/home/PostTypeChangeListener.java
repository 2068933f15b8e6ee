package com.cmcc.wificity.bbs.home;

import android.view.View;
import android.widget.RadioGroup;

import com.cmcc.wificity.R;

/**
 * Maps the single or multiple choice radio to multiSelect "0" or "1". The max-option row is shown
 * for either choice.
 */
final class PostTypeChangeListener
	implements RadioGroup.OnCheckedChangeListener
{
	final PostVoteFragment fragment;
	
	PostTypeChangeListener(PostVoteFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
	{
		if (paramInt == R.id.posttype0)
			this.fragment.multiSelect = "0";
		else if (paramInt == R.id.posttype1)
			this.fragment.multiSelect = "1";

		this.fragment.chooseMaxView.setVisibility(View.VISIBLE);
	}
}
