/*
 * Filters the courier list as the user types, hiding the section headers while there is search
 * text and restoring them when it is cleared.
 */
package com.cmcc.wificity.express;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 快递搜索 
 */
final class ExpressSearchTextWatcher implements TextWatcher {

	final ExpressListActivity activity;
	
	ExpressSearchTextWatcher(ExpressListActivity activity) {
		this.activity = activity;
	}
	
	public void afterTextChanged(Editable s) {
	}
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Typing does nothing until the activity's adapter has been set.
		if (activity.adapter != null)  {
			if(s != null && s.length() != 0){
				//隐藏分段列表 
				 activity.adapter.setHideSections(true);
			}else {
				 activity.adapter.setHideSections(false);
			}
			// Filtering is asynchronous, so the notify on the next line may redraw before the
			// filtered results arrive.
			activity.adapter.getFilter().filter(s);
		    activity.adapter.notifyDataSetChanged();
		}
	}

}
