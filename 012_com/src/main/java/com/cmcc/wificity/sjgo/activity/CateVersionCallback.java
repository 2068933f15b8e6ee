package com.cmcc.wificity.sjgo.activity;

import com.cmcc.wificity.sjgo.AppState;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cylalix.afinal.callback.ParseCallback;

final class CateVersionCallback implements ParseCallback
{
	final LauchActivity activity;

	CateVersionCallback(LauchActivity launchactivity)
	{
		activity = launchactivity;
	}

	@Override
	public final void OnCancel()
	{
	}

	@Override
	public final void OnError(String s)
	{
	}

	@Override
	public final void OnPaserComplete(Object obj)
	{
		ResultBean resultbean = (ResultBean)obj;
		if (resultbean != null) {
			// Only a "200" code updates the flag; cancel, error, a null bean or any other code
			// keep the previous AppState.cateLatest.
			if ("200".equals(resultbean.getResult_code())) {
				AppState.cateLatest = (Boolean) resultbean.getResult();
			}
		}
	}

	@Override
	public final void OnStart()
	{
	}
}
