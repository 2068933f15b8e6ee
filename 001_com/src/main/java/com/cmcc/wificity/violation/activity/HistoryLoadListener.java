/*
 * Forwards the history web load's lifecycle to the car history screen: start shows its loading
 * indicator, and cancel, error and completion hide it again. On error the screen receives a null
 * list and, when a message came back, a three-second toast. On completion the parsed result is
 * cast to a List and handed over.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.List;

final class HistoryLoadListener implements AbstractWebLoadManager.OnWebLoadListener
{
	final CarHistoryActivity owner;
	HistoryLoadListener(CarHistoryActivity carHistoryActivity)
	{
		super();
		this.owner= carHistoryActivity;
	}

	public final void OnCancel()
	{
		this.owner.hideLoading();
	}

	public final void OnError(String paramAnonymousString)
	{
		this.owner.hideLoading();
		this.owner.fillHistory((List)null);
		if (paramAnonymousString != null)
			NewToast.makeToast(this.owner.getApplicationContext(), paramAnonymousString + "", 3000).show();
	}

	public final void OnPaserComplete(Object paramAnonymousObject)
	{
		List localList = (List)paramAnonymousObject;
		this.owner.hideLoading();
		this.owner.fillHistory(localList);
	}

	public final void OnStart()
	{
		this.owner.showLoading();
	}
}
