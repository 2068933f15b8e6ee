/*
 * Opens the detail screen for a tapped list row. Rows whose bean has both longitude and latitude
 * go to CustomCMSMapDatailActivity with the whole bean. All others go to CustomCMSDetailsActivity
 * with only the bean's id as categoryid.
 */
package com.cmcc.wificity.cms.customcms;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.plus.core.cms.customcms.bean.CustomCMSItemBean;

final class ItemClickListener implements AdapterView.OnItemClickListener {

    final CustomCMSActivity activity;

    ItemClickListener(
		CustomCMSActivity customcmsactivity) {
        activity = customcmsactivity;
    }

    @Override
    public final void onItemClick(
		    AdapterView<?> parent, View view, int position, long id) {
		Intent intent;
		CustomCMSItemBean bean;
		String longitude;
		String latitude;

		Adapter adapter = parent.getAdapter();
		// The adapter's items must be CustomCMSItemBean, or the cast throws.
		bean = (CustomCMSItemBean) adapter.getItem(position);
		longitude = bean.getLongitude();
		latitude = bean.getLatitude();
		intent = new Intent();

		// 有经纬度时进入地图详情，否则进入文字详情
		if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
			intent.setClass(activity, CustomCMSDetailsActivity.class);
			intent.putExtra("categoryid", bean.getId());
		} else {
			intent.setClass(activity, CustomCMSMapDatailActivity.class);
			intent.putExtra("bean", bean);
		}
		activity.startActivity(intent);
    }
}
