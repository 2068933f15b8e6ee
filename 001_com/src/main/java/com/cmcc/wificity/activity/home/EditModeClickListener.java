/*
 * Toggles the home cards between modes, using the edit button's label as the state. While the
 * label reads 编辑卡片, a tap sets every card to mode 2 and shows 退出编辑. Otherwise it sets mode 1,
 * restores the label and saves the card order.
 */
package com.cmcc.wificity.activity.home;

import android.view.View;

final class EditModeClickListener implements View.OnClickListener {
	final AppsFragment fragment;

	EditModeClickListener(final AppsFragment f) {
		fragment = f;
	}

	@Override
	public final void onClick(final View v) {
		// Does nothing until applyOrder has built the cards.
		if (fragment.editViews != null) {
			if (!fragment.editButton.getText().toString().equals("编辑卡片")) {
				fragment.editButton.setText("编辑卡片");
				for(int i = 0; i < fragment.editViews.length; i++) {
					fragment.editViews[i].setMode(1);
				}
				// The order is saved only when leaving edit mode, after every card is back in mode
				// 1.
				fragment.saveOrder();
			} else {
				fragment.editButton.setText("退出编辑");
				for(int i = 0 ; i < fragment.editViews.length; i++) {
					fragment.editViews[i].setMode(2);
				}
			}
		}	
	}
}
