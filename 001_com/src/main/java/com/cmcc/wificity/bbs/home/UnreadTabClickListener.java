package com.cmcc.wificity.bbs.home;

import android.view.View;

import com.cmcc.wificity.R;

final class UnreadTabClickListener implements android.view.View.OnClickListener
{

	final PostStatusFragment fragment;

	UnreadTabClickListener(PostStatusFragment poststatusfragment)
	{
		fragment = poststatusfragment;
	}

	@Override
	public final void onClick(View view)
	{
		fragment.allTab.setTextColor(fragment.getResources().getColor(R.color.bbs_more_item));
		fragment.allTab.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.bbs_all_background));
		fragment.readTab.setTextColor(fragment.getResources().getColor(R.color.bbs_more_item));
		fragment.readTab.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.bbs_read_background));
		fragment.unreadTab.setTextColor(fragment.getResources().getColor(R.color.bbs_white));
		fragment.unreadTab.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.bbs_unread_background_on));
		// Rows are cleared only when leaving another filter; value 2 belongs to this unread tab.
		if (fragment.filterType != 2 && fragment.statusList != null)
			fragment.statusList.clear();
		fragment.filterType = 2;
		// Page 1 and a null adapter make PostListCallback replace the list rather than append to
		// it.
		fragment.page = 1;
		fragment.adapter = null;
		fragment.loadPage(fragment.page);
	}
}
