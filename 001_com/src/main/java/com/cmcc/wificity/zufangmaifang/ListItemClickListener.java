/*
 * Opens the details screen for a tapped list row. The row's bean is read by position from the
 * list's own adapter and sent as Intent extras, together with the activity's rent/sale flag.
 */
package com.cmcc.wificity.zufangmaifang;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.zufangmaifang.bean.ZufangListBean;

/**
 * 列表项点击监听，进入详情页面
 */
final class ListItemClickListener implements AdapterView.OnItemClickListener {
	
	final ZufangListActivity activity;
	
	ListItemClickListener(ZufangListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> adapterItem, View view,
			int index, long id) {
		Adapter adapter = adapterItem.getAdapter();
		// The index given by the AdapterView is used directly as the adapter position. The cast
		// assumes every adapter item is a ZufangListBean.
		ZufangListBean listBean = (ZufangListBean) adapter.getItem(index);
		Intent intent = new Intent(activity, ZufangDetailsActivity.class);
		intent.putExtra("ISZUFANG", activity.isRentList);
		intent.putExtra("ZUFANGLISTBEAN", listBean);
		activity.startActivity(intent);
	}
	
}
