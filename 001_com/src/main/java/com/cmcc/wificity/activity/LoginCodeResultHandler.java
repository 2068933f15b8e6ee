/*
 * Handler that ends the code wait for WicityLoginCodeService. On message 1001 it cancels the poll
 * timer and reports either the captured verifyCode or an empty string through sendCodeResult. Any
 * other message reports an empty result.
 */
package com.cmcc.wificity.activity;

import android.os.Handler;
import android.os.Message;

final class LoginCodeResultHandler extends Handler
{
	final WicityLoginCodeService service;

	LoginCodeResultHandler(WicityLoginCodeService paramWicityLoginCodeService)
	{
		this.service = paramWicityLoginCodeService;
	}

	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		case 1001:
			this.service.timer.cancel();
			if (!this.service.codeReceived)
			{
				// With no code received, the SMS observer is unregistered, if one exists, before
				// the empty result is reported.
				if (this.service.smsObserver != null)
					this.service.getContentResolver().unregisterContentObserver(this.service.smsObserver);
				WicityLoginCodeService.sendCodeResult(this.service, "");
				break;
			}
			WicityLoginCodeService.sendCodeResult(this.service, this.service.verifyCode);
			break;
		default:
			if (this.service.smsObserver != null)
				this.service.getContentResolver().unregisterContentObserver(this.service.smsObserver);
			WicityLoginCodeService.sendCodeResult(this.service, "");
			break;
		}
	}
}
