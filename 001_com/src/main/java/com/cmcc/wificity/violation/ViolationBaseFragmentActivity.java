/*
 * Base fragment activity holding a progress dialog field that it dismisses when the activity is
 * destroyed.
 */
package com.cmcc.wificity.violation;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.cmcc.wificity.WicityBaseCommenActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

public class ViolationBaseFragmentActivity extends BaseFragmentActivity
{
	private static final String logTag = WicityBaseCommenActivity.class.getSimpleName();

	private ProgressDialog progressDialog;

	/**
	 * 取消进度条
	 */
	protected final void dismissProgress()
	{
		// Does nothing when the field is null or the dialog is already hidden.
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy()
	{
		// Called on both sides of super.onDestroy; the second call does nothing once the first has
		// dismissed the dialog.
		dismissProgress();
		super.onDestroy();
		dismissProgress();
	}
	
	
	@Override
	public void onResume() {	
		super.onResume();
		
	}
	
	
}
