/*
 * Click handler that closes the guide screen by finishing the BillGuideActivity passed in at
 * construction.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

/**
 *交管账单引导页面
 * 
 */
final class BillGuideCloseListener implements View.OnClickListener
{

	BillGuideCloseListener(BillGuideActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.finish();
	}

	final BillGuideActivity activity;
}
