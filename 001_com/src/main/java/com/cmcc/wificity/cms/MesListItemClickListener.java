/*
 * Routes a tap on a message list row to the next screen. A row without children, in a list whose
 * childFlag is "0", opens MesDetailsActivity with every row's news id. Any other row reopens
 * MesListActivity one level down.
 */
package com.cmcc.wificity.cms;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.cms.bean.MesNewsItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

final class MesListItemClickListener implements
		AdapterView.OnItemClickListener {
	final MesListActivity activity;

	MesListItemClickListener(MesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MesNewsItem item = (MesNewsItem) parent.getAdapter().getItem(position);
		String sid = "";
		String child = "";
		Intent intent = null;
		// Both conditions must hold. A row with children, or any row when childFlag is not "0",
		// falls to the else branch.
		if ("0".equals(this.activity.childFlag) && !item.isHasSon()) { // 最终子节点
			sid = item.getNewsId();
			intent = new Intent(this.activity, MesDetailsActivity.class);
			intent.putExtra("position", position);
			// 传递列表中所有新闻的id
			List<String> idsP = new ArrayList<String>();
			// Null rows are skipped, so the ids list can hold fewer entries than the adapter has
			// rows.
			for (int i = 0; i < parent.getAdapter().getCount(); i++) {
				MesNewsItem _item = (MesNewsItem) parent.getAdapter().getItem(i);
				if (_item != null) idsP.add(_item.getNewsId());
			}
			intent.putExtra("ids", (Serializable) idsP);
			// "-1" marks this launch as a detail view. The list branches below send "0" or "10000"
			// instead.
			child = "-1";
		} else {
			// A childless row passes its cmd id with child "0". A row with children passes its own
			// id with child "10000".
			if (!item.isHasSon()) {
				sid = item.getCmdId();
				child = "0";
			} else {
				sid = item.getId();
				child = "10000";
			}
			intent = new Intent(this.activity, MesListActivity.class);
		}
		intent.putExtra("categoryid", sid);
		intent.putExtra("child", child);
		intent.putExtra("businessname", item.getName());
		this.activity.startActivity(intent);
	}
}
