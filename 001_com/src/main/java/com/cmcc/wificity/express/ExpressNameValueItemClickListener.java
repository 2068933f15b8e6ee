/*
 * Handles a tap on a row of the plain name list by returning names[position] and
 * pinyinNames[position] under result code 4113, then closing the list.
 */
package com.cmcc.wificity.express;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ExpressNameValueItemClickListener implements AdapterView.OnItemClickListener {

	final ExpressListActivity activity;

	ExpressNameValueItemClickListener(
			ExpressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		// Both lists must be index-aligned with the adapter's rows, or the wrong pair or an
		// out-of-range error results.
		data.putExtra("express_name", activity.names.get(position));
		data.putExtra("express_value",activity.pinyinNames.get(position));
		activity.setResult(4113, data);
		activity.finish();
	}
	
	

}
