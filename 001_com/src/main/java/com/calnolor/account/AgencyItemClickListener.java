/*
 * Applies a choice made in the agency popup. It copies the row's "name" into the agency field and
 * stores the row's "code" in rechargeType, which the add button checks. It then closes the popup.
 */
package com.calnolor.account;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class AgencyItemClickListener implements AdapterView.OnItemClickListener {
	final AddHomeBillsActivity addHomeBillsActivity;

	AgencyItemClickListener(AddHomeBillsActivity activity) {
		this.addHomeBillsActivity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes agencyList directly, so the popup rows must be in the same order as
		// agencyList.
		this.addHomeBillsActivity.agencyView.setText((CharSequence) ((HashMap) this.addHomeBillsActivity.agencyList
				.get(position)).get("name"));
		this.addHomeBillsActivity.rechargeType = ((String) ((HashMap) this.addHomeBillsActivity.agencyList
				.get(position)).get("code"));
		this.addHomeBillsActivity.agencyPopup.dismiss();
	}
}
