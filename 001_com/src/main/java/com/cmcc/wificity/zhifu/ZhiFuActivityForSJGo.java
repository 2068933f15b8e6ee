/*
 * Starts a payment from the payInfo string extra by running AlipayPayRunnable on a new thread
 * during onCreate. The result comes back through the handler field.
 */
package com.cmcc.wificity.zhifu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

/**
 * 在后台线程中用传入的支付信息发起支付
 */
public class ZhiFuActivityForSJGo extends Activity{
	 	Context context;
	    private String payInfo;

		
		/**
		 * Lets the background runnable hand its result back to the main thread.
		 */
		Handler handler = new AlipayResultHandler(this);
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			context = this;
			payInfo = getIntent().getStringExtra("payInfo");
			// payInfo may be null if the extra is missing; it is passed on as is.
			AlipayPayRunnable  payRunnable = new  AlipayPayRunnable(this,payInfo);
			Thread  thread = new  Thread(payRunnable);
			thread.start();
		
		}
}
