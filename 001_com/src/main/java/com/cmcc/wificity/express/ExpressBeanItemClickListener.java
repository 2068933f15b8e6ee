/*
 * Handles a tap on a courier list row: it returns the tapped ExpressBean's name and id to the
 * calling screen under result code 4113, then closes the list.
 */
package com.cmcc.wificity.express;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ExpressBeanItemClickListener implements AdapterView.OnItemClickListener {

	final ExpressListActivity activity;
	
	ExpressBeanItemClickListener(ExpressListActivity activity) {
		this.activity = activity;
	}

	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent data = new Intent();
		// The adapter item at the tapped position must be an ExpressBean, or this cast throws.
		ExpressBean bean =  (ExpressBean)parent.getAdapter().getItem(position);
		data.putExtra("express_name", bean.name);
		data.putExtra("express_value", bean.id);
		activity.setResult(4113, data);
		activity.finish();
	}
	
	

}
