/*
 * A loading dialog whose text can be changed. Only the themed constructor inflates the layout and
 * finds the text view, so with the other constructors setMsg has no effect.
 */
package com.cmcc.wificity.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.R;

public class WapLoadingDialog extends Dialog {
	/**
	 * Kept to resolve string resources in setMsg(int).
	 */
	private Context context = null;

	private TextView loadingTv;

	public WapLoadingDialog(Context context) {
		super(context);
		this.context = context;
	}

	public WapLoadingDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.wap_dialog_loading, null);
		loadingTv = (TextView) v.findViewById(R.id.loading_txt);
		setContentView(v);

	}

	public WapLoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	public void setMsg(int resId) {
		if (loadingTv != null) {
			// Checks the text view before resolving the string, then delegates to the String
			// overload.
			setMsg(context.getString(resId));
		}
	}

	public void setMsg(String message) {
		if (loadingTv != null) {
			loadingTv.setText(message);
		}
	}

}
