package com.cmcc.wificity.bbs.home;

import android.view.View;

import com.cmcc.wificity.R;

/**
 * 已读按钮点击
 */
final class ReadTabClickListener implements View.OnClickListener
{
	final PostStatusFragment fragment;

	ReadTabClickListener(PostStatusFragment poststatusfragment)
	{
		fragment = poststatusfragment;
	}

	@Override
	public final void onClick(View view)
	{
		// Highlight only the read tab; the other two tabs go back to their normal colours and
		// backgrounds.
		fragment.allTab.setTextColor(fragment.getResources().getColor(R.color.bbs_more_item));
		fragment.allTab.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.bbs_all_background));
		fragment.readTab.setTextColor(fragment.getResources().getColor(R.color.bbs_white));
		fragment.readTab.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.bbs_read_background_on));
		fragment.unreadTab.setTextColor(fragment.getResources().getColor(R.color.bbs_more_item));
		fragment.unreadTab.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.bbs_unread_background));
		// Rows are cleared only on a real filter change, so tapping the active tab again leaves
		// them.
		if (fragment.filterType != 1 && fragment.statusList != null)
			fragment.statusList.clear();
		fragment.filterType = 1;
		// Page 1 and a null adapter make PostListCallback build a new adapter instead of
		// appending.
		fragment.page = 1;
		fragment.adapter = null;
		fragment.loadPage(fragment.page);
	}
}
