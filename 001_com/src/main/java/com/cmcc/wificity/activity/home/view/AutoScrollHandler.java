/*
 * Each message it receives moves the edit view's ViewPager forward one page, unless the user is
 * touching the pager; going past pages.size() wraps back to page 1.
 */
package com.cmcc.wificity.activity.home.view;

import android.os.Handler;
import android.os.Message;

final class AutoScrollHandler extends Handler
{
	final AppEditView editView;
	
	AutoScrollHandler(AppEditView editView)
	{
		this.editView = editView;
	}	

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		if(!editView.viewPager.isOnTouch()){
			editView.currentItem ++;
			if(editView.currentItem > editView.pages.size()){
				editView.currentItem = 1;
			}
			editView.viewPager.setCurrentItem(editView.currentItem);
		}
	}
}
