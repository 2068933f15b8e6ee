/*
 * Opens a screen chosen at runtime for a tapped home item. For records with priority 1 it loads
 * the class named by roleId and passes uid and recordId as the category name and id; other
 * priorities are ignored.
 */
package com.zentezo.xxt.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentezo.xxt.db.model.DraftRecord;

final class EducationHomeItemClickListener implements AdapterView.OnItemClickListener {
    final EducationHomeActivity activity;
    
    EducationHomeItemClickListener(EducationHomeActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		DraftRecord draft = activity.items.get(arg2);
		if (draft != null) {
			Intent intent = new Intent();
			switch (draft.priority) {
				case 1:
					try {
						// A non-numeric recordId throws NumberFormatException here, before the
						// class lookup, and the ClassNotFoundException handler below does not
						// catch it.
						Integer.parseInt(draft.recordId);
						intent.setClass(activity, Class.forName(draft.roleId));
						intent.putExtra("categoryName", draft.uid);
						intent.putExtra("categoryId", Integer.parseInt(draft.recordId));
						activity.startActivity(intent);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
					
					
					break;
				default:
					break;
			}
		}
	}
}
