/*
 * Opens the news detail screen when a row in a MesActivity news list is tapped. It passes the
 * tapped news id, the row index and the ids of every non-null row, so the detail screen receives
 * the whole list.
 */
package com.cmcc.wificity.cms;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.cms.bean.MesNewsItem;
import com.cmcc.wificity.plus.core.utils.AppIdUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

final class MesActivityItemClickListener implements
		AdapterView.OnItemClickListener {
	final MesActivity activity;

	MesActivityItemClickListener(MesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View paramView, int whichButton,
			long paramLong) {
		Intent intent = new Intent(activity, MesDetailsActivity.class);
		String newsId = ((MesNewsItem) parent.getAdapter().getItem(whichButton)).getNewsId();
		// For one fixed visit id only, LocalPageCountUtil.sendLocalPage is called with the tour
		// app id before the detail page opens. Any other id skips this step.
		if("d668ef256edd4b2c98f63e3a013187f6".equals(activity.visitUrlId)){
			LocalPageCountUtil.sendLocalPage(activity, AppIdUtils.tourAppId,
					LocalPageCountUtil.getUrlData("com.cmcc.wificity.cms.MesDetailsActivity", "", "热游资讯详情"));
		}
		intent.putExtra("categoryid", newsId);
		intent.putExtra("position", whichButton);
		List<String> ids = new ArrayList<String>();
		// Rows whose item is null are skipped, so ids can be shorter than the adapter count.
		for (int i = 0; i < ((Adapter) parent.getAdapter())
				.getCount(); i++) {
			MesNewsItem mNewsItem = (MesNewsItem) ((Adapter) parent
					.getAdapter()).getItem(i);
			if (mNewsItem != null)
				ids.add(mNewsItem.getNewsId());
		}
		// An ArrayList is Serializable, and the cast selects the Serializable overload of
		// putExtra.
		intent.putExtra("ids", (Serializable) ids);
		activity.startActivity(intent);

	}
}
