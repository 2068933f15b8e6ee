/*
 * Forwards each tab selection from the TabPageIndicator to showTab; the tab's index must be a
 * valid position in listUrls.
 */
package com.cmcc.wificity.cms.mobile.combine;

import com.cmcc.wificity.plus.core.views.TabPageIndicator;

final class MobileCombineMainTabChangeListener implements TabPageIndicator.OnTabChangeListener{
	final MobileCombineMainActivity activity;
	
	MobileCombineMainTabChangeListener(MobileCombineMainActivity myActivity){
		activity = myActivity;
	}
	
	@Override
	public final void tabChange(TabPageIndicator.TabView tabView) {
		activity.showTab(tabView.getIndex());
	}
}
