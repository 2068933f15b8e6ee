/*
 * Shows a count-like hint from a parsed server reply in a TextView, and hides the view on cancel,
 * on error or for a result of "0".
 */
package com.cmcc.wificity.sjgo.activity;

import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cylalix.afinal.callback.ParseCallback;

final class ResultHintCallback implements ParseCallback{
	private final TextView textView;

	ResultHintCallback(MainActivity mainactivity, TextView textview){
		activity = mainactivity;
		textView = textview;
	}

	public final void OnCancel(){
		textView.setVisibility(View.GONE);
	}
	public final void OnError(final String str){
		textView.setVisibility(View.GONE);
	}
	public final void OnPaserComplete(final Object obj){
		final ResultBean data = (ResultBean) obj;
		// A null bean or a non-"200" code leaves the view exactly as it was, and a null result
		// does the same.
		if(data == null || !"200".equals(data.getResult_code()))
			;
		else{
			if(data.getResult() == null)
				return;
			// The result is compared as text: 0 hides the view, and 5 shows "5".
			if("0".equals(data.getResult().toString())){
				textView.setVisibility(View.GONE);
			}else{
				textView.setVisibility(View.VISIBLE);
				textView.setText(data.getResult().toString());
			}
			return;
		}
	}
	public final void OnStart(){
	}
	final MainActivity activity;

}
