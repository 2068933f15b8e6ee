/*
 * Waiting dialog with a single text line from the dialog_loading layout. The caller gives the
 * theme, and showLoading and setMessage change only that text, not whether the dialog is shown.
 */
package com.cmcc.wificity.bbs.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.R;

/**
 * 加载等待对话框
 */
public class LoadingDialog extends Dialog{


	private TextView textView;
	private Context context=null;
	public LoadingDialog(Context mContext, int theme) {
		super(mContext,theme);
		this.context=mContext;
		View view =LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);
		textView=(TextView) view.findViewById(R.id.loading_txt);
		setContentView(view);
	}
	/**
	 * Sets the text to the com_loading string resource.
	 */
	public final void showLoading(int code){
		if(textView!=null){
			setMessage(context.getString(R.string.com_loading));
		}
	}
	public final void setMessage(String txt){
		// The null check skips the update when the layout has no loading_txt view.
		if(textView!=null){
			textView.setText(txt);
		}
	}
}
