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
				
				if (msg.obj != null){
					String response = (String)msg.obj;
					
					// The callback field is read when the message is handled, so the latest
					// callback set on this UcConnect receives it; null arrives as null.
					connect.callback.onResult(response);
				}
				else{
					connect.callback.onResult(null);
				}
				break;
		}
	}
}
