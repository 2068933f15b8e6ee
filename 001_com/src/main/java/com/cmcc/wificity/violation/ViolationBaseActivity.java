package com.cmcc.wificity.violation;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.violation.carservice.BaseFragment;

/**
 * 继承此类，实现进度条
 */
public class ViolationBaseActivity extends FragmentActivity
{
	/**
	 * The tag is the simple name of WicityBaseCommenActivity, so log lines from here appear under
	 * that name.
	 */
	private static final String logTag = WicityBaseCommenActivity.class.getSimpleName();

	/**
	 * 显示一个默认的进度条
	 */
	public final void showProgress()
	{
		showProgressWithMessage(null);
	}

	private ProgressDialog progressDialog;

	/**
	 * 显示一个进度条
	 * 
	 * @param message
	 *            进度的文字信息
	 */
	public final void showProgressWithMessage(CharSequence message)
	{
		// A failure is only logged. progressDialog then keeps its previous value, because the
		// assignment never happens.
		try
		{
			// A dialog from an earlier call is dismissed before the field is replaced.
			dismissProgress();
			progressDialog = ProgressDialog.show(this, null, message == null ? "正在加载..." : message);
			progressDialog.setCancelable(true);
			if (progressDialog != null && !progressDialog.isShowing())
			{
				progressDialog.show();
			}
		}
		catch (Exception e)
		{
			Log.d(logTag, "progressDialog error", e);
		}
	}

	/**
	 * 取消进度条
	 */
	public final void dismissProgress()
	{
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
	}

	/** The names the screens' listeners call for showProgress and dismissProgress. */
	public final void showLoading()
	{
		showProgress();
	}

	public final void showLoadingDialog()
	{
		showProgress();
	}

	public final void hideProgress()
	{
		dismissProgress();
	}

	public final void hideLoading()
	{
		dismissProgress();
	}

	public final void dismissLoadingDialog()
	{
		dismissProgress();
	}

	/** The violation service proxy with the user's token and the client's version. */
	public static String getBaseUrl(Context context)
	{
		return BaseFragment.buildRequestUrl(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy()
	{
		// The isShowing check makes the second call after super.onDestroy do nothing once this one
		// has dismissed the dialog.
		dismissProgress();
		super.onDestroy();
		dismissProgress();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
