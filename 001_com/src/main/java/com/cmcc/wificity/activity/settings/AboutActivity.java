/*
 * Sets up the About screen: it fills in the title, a fixed version label and the about caption,
 * and styles part of the agreement text and all of the microblog link in blue with an underline.
 * It then attaches click listeners to the agreement text, the microblog link and the back button,
 * each built with this activity. Two helpers, showAgreementDialog and gotoWap, show text in a
 * dialog and open a URL in a viewer for callers that hold this activity.
 */
package com.cmcc.wificity.activity.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;

import org.elderen.client.StringUtil;

@SuppressLint("CutPasteId")
public class AboutActivity extends Activity { 
	private ImageButton backButton ;//返回
	private TextView versionText;
	private TextView messageText;
	private TextView weiboText;
	private TextView phoneText;
	private TextView wapUrlText;
	private TextView webUrlText;

	private int lastClick = 0;
	private long lastClickTime = 0;

	// 用户协议对话框
	static void showAgreementDialog(AboutActivity activity, String message) {
		// Passing a null listener to the positive button still lets the OK button close the
		// dialog, with no other action.
		new AlertDialog.Builder(activity).setTitle("用户协议").setMessage(message)
				.setPositiveButton(R.string.ok, null).create().show();
	}
	
	public void gotoWap(String url){
		Uri uri   =   Uri.parse(url);  
        // The action string equals Intent.ACTION_VIEW, so the system picks a handler for the URI
        // scheme; if no installed app can handle it, startActivity throws
        // ActivityNotFoundException.
        startActivity(new   Intent("android.intent.action.VIEW",uri)); 
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		findViewById(R.id.wificity_icon);
		((TextView)findViewById(R.id.title_name)).setText("关于");
		((TextView)findViewById(R.id.home_menu_about_tv)).setText(StringUtil.ToDBC(getString(R.string.home_menu_about)));
		findViewById(R.id.title_name);
		backButton = (ImageButton)this.findViewById(R.id.btn_back);
		
		//版本号
		versionText = (TextView)this.findViewById(R.id.ver_code);
		// The version label is hard-coded here and overrides whatever the layout holds.
		versionText.setText("5.4.0 公测版");
		
		//程序协议
		messageText = (TextView)this.findViewById(R.id.message);		
		// The text comes from the layout resource, so the offsets below depend on that string and
		// it must be at least 17 characters long.
		SpannableString spannableString = new SpannableString(messageText.getText().toString());  
		// The span covers the 13 characters that end 4 characters before the end. For a
		// 30-character text that is indices 13 to 26. A shorter text makes setSpan throw.
		spannableString.setSpan(new UnderlineSpan(), spannableString.length()-17, spannableString.length()-4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The color span uses the same range as the underline, so both styles stay aligned.
		spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), spannableString.length()-17, spannableString.length()-4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		messageText.setText(spannableString);
		// The listener is on the whole TextView, so a tap anywhere on the text fires it, not only
		// on the styled part.
		messageText.setOnClickListener(new UserAgreementClickListener(this));
		
		//新浪微博
		weiboText = (TextView)this.findViewById(R.id.tv_weibo);
		spannableString = new SpannableString("关注我们的新浪微博");  
		// Here the span runs from 0 to the full length, so the whole link is styled.
		spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		weiboText.setText(spannableString);
		weiboText.setOnClickListener(new WeiboClickListener(this));

		//联系方式
		phoneText = (TextView)this.findViewById(R.id.tv_phone);
    
		wapUrlText = (TextView)this.findViewById(R.id.tv_wap_url);
		webUrlText = (TextView)this.findViewById(R.id.tv_web_url);
		
		// The back button is wired last. Every listener receives this activity and can reach its
		// package-visible members.
		backButton.setOnClickListener(new BackClickListener(this));
	
	}
	
}
