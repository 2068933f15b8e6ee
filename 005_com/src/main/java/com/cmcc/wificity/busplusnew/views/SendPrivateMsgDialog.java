/*
 * A full-screen dialog for writing a private message to one user. The three-argument constructor
 * inflates the layout, stores the recipient, and wires the submit and cancel buttons. Submit
 * checks the text, then doSendMsg posts a UTF-8 form through CygcStatusManager. Its listener shows
 * a progress dialog on start, hides it on cancel, error or completion, and turns the reply code
 * into a toast. The context must be an Activity, because it is cast and used for toasts, the
 * progress dialog and the display size.
 */
package com.cmcc.wificity.busplusnew.views;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.manager.CygcStatusManager;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.storage.OnWebLoadListener;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class SendPrivateMsgDialog extends Dialog{
    private Context mContext;
    private View contentview;
    Activity mactivity;
    private TextView name;
    private Button submit;
    private String toUserId;
    private String toUserName;
    private ImageButton cancel;
    private ProgressDialog mProgressDialog;
    EditText content;
    public SendPrivateMsgDialog(Context context, int theme) {
        super(context, theme);
        mactivity=(Activity)context;
        contentview=LayoutInflater.from(context).inflate(R.layout.sendprivatemaildialog, null);
        this.setContentView(contentview);
    }
    public SendPrivateMsgDialog(Context context,String userId,String userName){
    	// Chaining first sets the content view, so initView can find the child views.
    	this(context, R.style.myDialog);
    	this.toUserId=userId;
    	this.toUserName=userName;
    	initView();
    }
    
    final void dismissDialog(Activity activity){
    	// Skipped once the activity is finishing, so the progress dialog is not touched on a
    	// closing window.
    	if(!activity.isFinishing()){
    		if(mProgressDialog!=null&&mProgressDialog.isShowing()){
    			mProgressDialog.dismiss();
    		}
    	}
    }
    
    final void doSendMsg(String content){
    	CygcStatusManager mgr=new CygcStatusManager(getContext(), Tools.CYGC_IP + "/front/user/sendPrivmsg.action");
		mgr.setManagerListener(new OnWebLoadListener<String>() {
			@Override
			public void OnCancel() {
				// On cancel or error, only the progress dialog closes; the user gets no message
				// and the dialog stays open.
				dismissDialog(mactivity);
			}
			
			@Override
			public void OnError(String arg0) {
				dismissDialog(mactivity);
			}
			
			@Override
			public void OnPaserComplete(String arg0) {
				dismissDialog(mactivity);
				// The reply "0" shows success and closes this dialog. "2" says the recipient has
				// turned private messages off. "1" and any other reply show failure.
				if("0".equals(arg0)){
					Toast.makeText(mactivity, "发送成功", Toast.LENGTH_SHORT).show();
					SendPrivateMsgDialog.this.dismiss();
				}else if("1".equals(arg0)){
					Toast.makeText(mactivity, "发送失败", Toast.LENGTH_SHORT).show();
				}else if("2".equals(arg0)){
					Toast.makeText(mactivity, "对方已关闭私信", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(mactivity, "发送失败", Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void OnStart() {
				showDialog(mactivity);
			}
		});
		List<NameValuePair> params=new ArrayList<NameValuePair>();
		// The send time is the device's local clock.
		String curDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		params.add(new BasicNameValuePair("privmsgsDate", curDate));
		params.add(new BasicNameValuePair("privmsgsFromUserid", Tools.getUserId()));
		params.add(new BasicNameValuePair("privmsgsToUserid", toUserId));
		params.add(new BasicNameValuePair("privmsgsType", "1"));
		params.add(new BasicNameValuePair("privmsgsText", content));
		try {
			// The form goes out as UTF-8, so Chinese text is percent-encoded correctly. An
			// encoding error is only logged and nothing is sent.
			mgr.startManager(new UrlEncodedFormEntity(params, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
    }
    private void initView(){
    	cancel=(ImageButton)contentview.findViewById(R.id.createnote_cancel);
    	name=(TextView)contentview.findViewById(R.id.privatemaildialog_username);
    	content=(EditText)contentview.findViewById(R.id.privatemaildialog_content);
    	submit=(Button)contentview.findViewById(R.id.createnote_submit);
    	name.setText(toUserName);
    	submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String con=content.getText().toString();
				// The blank check uses the trimmed text, but the length check uses the raw text,
				// so " ab" (length 3) passes.
				if(TextUtils.isEmpty(con.trim())){
					Toast.makeText(getContext(), "内容不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				// Accepted lengths run from 3 to 200 characters inclusive.
				if(con.length()<3||con.length()>200){
					Toast.makeText(getContext(), "请输入3-200个字", Toast.LENGTH_SHORT).show();
					return;
				}
				doSendMsg(con);
			}
		});
    	cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SendPrivateMsgDialog.this.dismiss();
			}
		});
    }
        final void showDialog(Activity activity){
    	if(!activity.isFinishing()){
    		// Any earlier progress dialog is closed first, so only one is ever open.
    		dismissDialog(activity);
    		mProgressDialog = ProgressDialog.show(activity, null, "努力加载中...");
    		// The back key can close the progress dialog while the request keeps running.
    		mProgressDialog.setCancelable(true);
    		mProgressDialog.show();
    	}
    }     
    
	public void Myshow(){
		this.show();
		Window window=this.getWindow();
		WindowManager windowManager = mactivity.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = window.getAttributes();
		// The window takes the display's full width and height; call this in place of show() to
		// get that size.
		lp.width = (1 * display.getWidth()); // 设置宽度
		lp.height = (1 * display.getHeight()); // 设置高度
		
		window.setAttributes(lp);
		}
}
