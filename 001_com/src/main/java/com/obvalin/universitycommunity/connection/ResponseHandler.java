package com.obvalin.universitycommunity.connection;

import android.os.Handler;
import android.os.Message;

final class ResponseHandler extends Handler
{
	final UcConnect connect;
    	
	ResponseHandler(UcConnect connect){
		super();
		this.connect = connect;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 1:					
				
				// Each message holds the callback of its own request, so overlapping requests on
				// one UcConnect each get their own response; null arrives as null.
				Object[] result = (Object[])msg.obj;
				UcConnect.ResponseCallback callback = (UcConnect.ResponseCallback)result[0];
				if (result[1] != null){
					String response = (String)result[1];
					callback.onResult(response);
				}
				else{
					callback.onResult(null);
				}
				break;
		}
	}
}
