/*
 * Receives the main page's category request. Start shows the loading dialog, and success, failure
 * and cancel each hide it. On success, the ids of the parents named "市民" (citizen) and "企业"
 * (enterprise) go into two text views, and the server list is stored before refreshItems runs. On
 * failure or cancel, the grid is built instead from locally saved items plus the custom entry.
 */
package com.cmcc.wificity.guide.activity;

import com.cmcc.wificity.guide.bean.GoverIndexBean;
import com.cmcc.wificity.guide.bean.GoverIndexBeanItem;
import com.cylalix.afinal.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取主页面回调接口实现类
 */
final class GuideMainCallback implements RequestCallback {
	final GuideMainActivity host;

	GuideMainCallback(final GuideMainActivity activity) {
		host = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onSuccess(final Object obj) {
		GoverIndexBean bean = (GoverIndexBean) obj;
		host.dismissLoadingDialog();
		if (bean != null && !"".equals(bean)) {
			List<GoverIndexBeanItem> parentItem = bean.getParentList();
			if (parentItem != null && parentItem.size() > 0) {
				// Every parent is scanned, so if a name appears twice the later id overwrites the
				// earlier one in the text view.
				for (int i = 0; i < parentItem.size(); i++) {
					if ("市民".equals(parentItem.get(i).getCATEGORY_NAME())) {
						host.govCategoryView.setText(parentItem.get(i).getCATEGORY_ID());
					} else if ("企业".equals(parentItem.get(i).getCATEGORY_NAME())) {
						host.enterpriseCategoryView.setText(parentItem.get(i).getCATEGORY_ID());
					}
				}
			}
			// The server's item list is stored on the activity first, and only then is
			// refreshItems called.
			host.cachedItems = bean.getList();
			host.refreshItems();
		}
	}

	@Override
	public final void onFailure(final String result) {
		host.dismissLoadingDialog();
		host.items = new ArrayList<GoverIndexBeanItem>();
		// The fallback is the locally saved list, with the custom entry appended so it is the last
		// cell.
		host.items=host.database.getHotItems();
		host.items.add(host.createCustomItem());
		if (host.items != null) {
			// A new adapter is built because the adapter fixes its selected position at
			// construction.
			host.adapter = new GuideCategoryAdapter(host,
					host.activity, host.items, host.selectedPosition);
			host.gridView.setAdapter(host.adapter);
		}
	}

	@Override
	public final void onCancel() {
		// Cancel takes the same local fallback as failure.
		host.dismissLoadingDialog();
		host.items = new ArrayList<GoverIndexBeanItem>();
		host.items=host.database.getHotItems();
		host.items.add(host.createCustomItem());
		if (host.items != null) {
			host.adapter = new GuideCategoryAdapter(host,
					host.activity, host.items, host.selectedPosition);
			host.gridView.setAdapter(host.adapter);
		}
	}

	@Override
	public final void onStart() {
		host.showLoadingDialog();
	}
}
