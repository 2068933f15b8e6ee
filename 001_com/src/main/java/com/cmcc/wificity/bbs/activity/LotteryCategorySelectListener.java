package com.cmcc.wificity.bbs.activity;

import android.text.TextUtils;

import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.views.CategoryPopup;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;

final class LotteryCategorySelectListener implements CategoryPopup.CategorySelectListener {

		final BBSCategoryListActivityForLottery activity;

		LotteryCategorySelectListener(BBSCategoryListActivityForLottery activity) {
			this.activity = activity;
		}

		@Override
		public final void onCategorySelected(CategoryBean categoryBean) {

			activity.titleView.setText(categoryBean.getName());
			activity.forumId = categoryBean.getId();

			// Clears bannerList and ends its scroll before reloadForum, and after the reload moves the
			// tab bar back to its first item for the new forum.
			if (activity.adTimer != null) {
				activity.adTimer.cancel();
				activity.adTimer = null;
			}
			activity.bannerList = null;
			activity.reloadForum();
			activity.tabBar.setCurrentItem(0);

			// A page-count event is sent only when the chosen category has a name.
			if (!TextUtils.isEmpty(categoryBean.getName())) {
				String code = "AP500000000000011018";
				LocalPageCountUtil.sendLocalPage(activity.getApplicationContext(), code, LocalPageCountUtil.getUrlData(this.getClass().getName(), "", categoryBean.getName()));
			}

		}
	}
