package com.cmcc.wificity.newspapers.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.newspapers.entity.ShoujibaoEntity;

/** An issue of the mobile newspaper opens in the host's browser screen. */
final class ShoujibaoItemClickListener implements AdapterView.OnItemClickListener {
	private final NewsListFragment fragment;

	ShoujibaoItemClickListener(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof ShoujibaoEntity)) {
			return;
		}
		ShoujibaoEntity entity = (ShoujibaoEntity) item;
		Intent intent = new Intent();
		intent.setClassName(fragment.context, "com.cmcc.wificity.activity.BrowserWapActivity");
		intent.putExtra("StartWidgetUUID", entity.getUrl());
		intent.putExtra("TITLE", entity.getName());
		fragment.activity.startActivity(intent);
	}
}
