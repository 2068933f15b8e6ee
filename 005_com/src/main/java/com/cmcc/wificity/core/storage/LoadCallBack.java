/*
 * Receives the HTTP outcome for an AbstractWebLoader. A non-null body goes to stateOKPaser, and a
 * failure with a cause becomes an error message for the listener.
 */
package com.cmcc.wificity.core.storage;

import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.net.ConnectException;

import org.apache.http.client.HttpResponseException;

final class LoadCallBack
  extends AjaxCallBack
{
  final AbstractWebLoader webLoader;

  LoadCallBack(AbstractWebLoader webLoader)
  {
    this.webLoader = webLoader;
  }
  
	@Override
	public final void onFailure(Throwable cause, String errorMsg)
	{
		super.onFailure(cause, errorMsg);
		if ((this.webLoader.mOnWebLoadListener != null) && (cause != null))
		{
			// Index 0 covers every other failure type, so the string array must hold at least
			// three entries.
			int i = 0;
			if ((cause instanceof HttpResponseException)) {
				i = 1;
			} else if ((cause instanceof ConnectException)) {
				i = 2;
			}
			String[] errors = this.webLoader.mContext.getResources().getStringArray(2131099648);
			this.webLoader.mOnWebLoadListener.OnError(errors[i]);
		}
	 
		
	}

	@Override
	public final void onSuccess(Object t)
	{
		
		super.onSuccess(t);
		if (t != null) {
			this.webLoader.stateOKPaser(t.toString());
		}
	}
}
