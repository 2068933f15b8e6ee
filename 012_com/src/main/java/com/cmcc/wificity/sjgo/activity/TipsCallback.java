/*
 * Loads tips text for the tips screen behind a loading dialog, renders the reply as HTML and shows
 * any error message as a toast.
 */
package com.cmcc.wificity.sjgo.activity;

import android.text.Html;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cylalix.afinal.callback.ParseCallback;

final class TipsCallback implements ParseCallback
{
	final TipsActivity activity;

	TipsCallback(TipsActivity tipsactivity)
	{
		activity = tipsactivity;
	}

	@Override
	public final void OnCancel()
	{
		DialogUtils2.dismissLoading();
	}

	@Override
	public final void OnError(String s)
	{
		DialogUtils2.dismissLoading();
		DialogUtils2.showToast(activity.getActivity(), s);
	}

	@Override
	public final void OnPaserComplete(Object obj)
	{
		ResultBean resultbean = (ResultBean)obj;
		DialogUtils2.dismissLoading();
		// No result code is checked. A non-null result must be an HTML String, and a null bean or
		// result shows fixed fallback text.
		if (resultbean != null && resultbean.getResult() != null)
			activity.tipsView.setText(Html.fromHtml((String)resultbean.getResult()));
		else
			activity.tipsView.setText("\u6682\u65E0\u76F8\u5173\u6570\u636E");
	}

	@Override
	public final void OnStart()
	{
		DialogUtils2.showLoading(activity.getActivity());
	}
}
