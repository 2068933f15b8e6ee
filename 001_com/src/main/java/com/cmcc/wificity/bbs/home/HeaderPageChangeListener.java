/*
 * Keeps the owner's header pager, dots and topic title in step with the selected page. The
 * position is stored in owner.currentPage, which AutoScrollTask also advances.
 */
package com.cmcc.wificity.bbs.home;

import android.support.v4.view.ViewPager;

import com.cmcc.wificity.bbs.bean.PostBean;

final class HeaderPageChangeListener implements ViewPager.OnPageChangeListener {
	
	HeaderPageChangeListener(HomeFragment homeFragment) {
		this.owner = homeFragment;
	}

	final HomeFragment owner;

	@Override
	public void onPageScrollStateChanged(int state) {
	
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int selectedPosition) {
		owner.currentPage = selectedPosition;
		if (owner.timer != null)
			owner.showDots(owner.currentPage);
		
		// With more than two pager pages, indexes 1 to hotPosts.size() hold the posts and the two
		// ends act as wrap points. With 3 posts, selecting 0 jumps to 3 and shows dot 2, selecting
		// 4 jumps to 1 and shows dot 0, and selecting 2 shows dot 1.
		if(owner.pagerPosts.size() > 2){
			if(selectedPosition <= 0){//手动往右移至首页卡片
				int pos = owner.hotPosts.size();
				owner.pager.setCurrentItem(pos, false);
				owner.showDots(pos - 1);
				owner.topicTitle.setText(owner.hotPosts.get(pos - 1).getDesc());
			}else if(selectedPosition > owner.hotPosts.size()){//当pager滚动到最终页时，转到第一页，刷新dots
				owner.pager.setCurrentItem(1, false);
				owner.currentPage = 1;
				owner.showDots(0);
				owner.topicTitle.setText(owner.hotPosts.get(0).getDesc());
			}else{
				owner.showDots(owner.currentPage - 1);
				owner.topicTitle.setText(owner.hotPosts.get(owner.currentPage - 1).getDesc());
			}
		}else{
			owner.showDots(owner.currentPage);
			owner.topicTitle.setText(owner.hotPosts.get(owner.currentPage).getDesc());
		}
	}
}
