/*
 * Switches the post-status list back to the unfiltered tab (filterType 0): allTab is highlighted,
 * the other two tabs get their normal look, and the list reloads from page one.
 */
package com.cmcc.wificity.bbs.home;

import android.view.View;

import com.cmcc.wificity.R;

/**
 * 全部Tab的点击监听器
 */
 final class PostStatusAllTabClickListener implements View.OnClickListener {

	 final PostStatusFragment fragment;
	PostStatusAllTabClickListener(PostStatusFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void onClick(View view) {

        fragment.allTab.setTextColor(fragment.getResources().getColor(R.color.bbs_white));
        fragment.allTab.setBackgroundDrawable(fragment.getResources().getDrawable(
                R.drawable.bbs_all_background_on));
        fragment.readTab.setTextColor(fragment.getResources().getColor(R.color.bbs_more_item));
        fragment.readTab.setBackgroundDrawable(fragment.getResources().getDrawable(
                R.drawable.bbs_read_background));
        fragment.unreadTab.setTextColor(fragment.getResources().getColor(R.color.bbs_more_item));
        fragment.unreadTab.setBackgroundDrawable(fragment.getResources().getDrawable(
                R.drawable.bbs_unread_background));

        // The old list is cleared only when leaving another filter, so tapping the active tab just
        // refetches.
        if (fragment.filterType != 0) {
            if (fragment.statusList != null) {
                fragment.statusList.clear();
            }
        }
        fragment.filterType = 0;
        fragment.page = 1;
        // Page and adapter are reset together so the reload starts from the first page with no
        // adapter kept.
        fragment.adapter = null;
        fragment.loadPage(fragment.page);
    }
}
