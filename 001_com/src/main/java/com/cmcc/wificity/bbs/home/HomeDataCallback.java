/*
 * Handles the home page request. On success it stores the MainPageBean on the owner, shows the
 * scroll view, and passes the text list, category list and image list to the owner's adapters and
 * header pager. On error it shows the message as a toast.
 */
package com.cmcc.wificity.bbs.home;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.bean.MainPageBean;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.net.RequestHelper;

import java.util.List;

final class HomeDataCallback implements RequestHelper.RequestCallback {
	HomeDataCallback(HomeFragment homeFragment) {
		owner = homeFragment;
	}

	final HomeFragment owner;

	@Override
	public void onStart() {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onSuccess(Object object) {
		MainPageBean mainPage = (MainPageBean) object;
		if (mainPage != null) {
			owner.mainPage = mainPage;
			// Any exception while filling the views is logged, and a bad response leaves
			// whatever was already drawn.
			try {
				owner.scrollView.setVisibility(View.VISIBLE);
				List<PostBean> allpostList = mainPage.getImglist();
				List<PostBean> activityList = mainPage.getTextlist();
				List<CategoryBean> categoryList = mainPage.getFormlist();

				// A null or empty list skips its section, so those views keep their previous
				// content.
				if (activityList != null && activityList.size() > 0) {
					owner.setHotListAdapter(activityList);
				}

				if (categoryList != null && categoryList.size() > 0) {
					owner.setCategoryAdapter(categoryList);
				}

				if (allpostList != null && allpostList.size() > 0) {
					// hotPosts is set before the pager is built, because the page change listener
					// looks up titles in it by position.
					owner.hotPosts = allpostList;
					owner.setupPager(allpostList);
				}
			} catch (Exception e) {
				Log.e("HomeDataCallback", "Failed to fill home views", e);
			}

		}

	}

	@Override
	public void onError(String message) {
		// A toast needs a live activity, so a detached fragment or a finishing activity gets no
		// message.
		if (message != null && owner.getActivity() != null && !owner.getActivity().isFinishing()) {
			Toast.makeText(owner.getActivity(), message, Toast.LENGTH_SHORT).show();
		}
	}
}
