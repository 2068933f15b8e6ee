/*
 * Dialog for writing a private message to one user. The public constructor first runs the private
 * one, which inflates the layout and keeps the context as the owning Activity. It then finds the
 * widgets in that layout, shows the recipient's name, and wires submit to SendMsgClickListener and
 * cancel to DismissClickListener. Those listeners and SendMsgCallback read contentEdit, userId and
 * activity directly.
 */
package com.cmcc.wificity.bbs.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;

/**
 * 发私信的对话框
 */
public class SendPrivateMsgDialog extends Dialog {


	EditText contentEdit;
	private TextView nameView;
	private ImageButton cancelButton;
	private Button submitButton;
	

	private View view;
	
	String userId;
	
	private String userName;
	
	Activity activity;
	
	
	
	public SendPrivateMsgDialog(Context context, String userId, String userName) {
		this(context, R.style.expression_dialog);
		this.userId=userId;
		this.userName = userName;
		cancelButton = (ImageButton) view.findViewById(R.id.cancel);
		nameView = (TextView) view.findViewById(R.id.name);
		contentEdit = (EditText) view.findViewById(R.id.content);
		submitButton = (Button) view.findViewById(R.id.submit);
		nameView.setText(userName);
		
		submitButton.setOnClickListener(new SendMsgClickListener(this));
		cancelButton.setOnClickListener(new DismissClickListener(this));
	}
	private SendPrivateMsgDialog(Context context, int theme) {
		super(context, R.style.expression_dialog);
		// The context must be an Activity; any other Context type makes this cast throw
		// ClassCastException.
		this.activity=(Activity) context;
		view = LayoutInflater.from(context).inflate(R.layout.bbs_sendmsg_dialog,
				null);
		setContentView(view);

	}

	public final void showFullScreen() {
		show();
		Window window = getWindow();
		Display d = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = window.getAttributes();
		// Multiplying by 1 keeps the display size unchanged, so a 1080x1920 display gives a
		// 1080x1920 window.
		p.width = (d.getWidth() * 1);
		p.height = (d.getHeight() * 1);
		window.setAttributes(p);
	}
	
	
	
	
}
