/*
 * A popup window that shows a web page in a WebView taken from an inflated layout, spanning the
 * full width and wrapping its content's height. The constructor builds and configures the popup
 * and makes the menu key close it. Callers then load a page with setWebViewData and show it with
 * showMagReaderView, which anchors it at the top of the parent view given to the constructor.
 */
package com.obvirio.epaper.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.obvirio.epaper.R;
import com.obvirio.epaper.util.Util;

public class MagReaderView extends PopupWindow {
	private View mParent;
	private View custom_menu;
	private WebView mWebView;
	public MagReaderView(Context cxt,View v) {
		super(cxt);
		mParent = v;
		custom_menu = LayoutInflater.from(cxt).inflate(Util.getWrapperResId(cxt,"R.layout.obvirio_paper_z_sub_xeb_webview",R.layout.obvirio_paper_z_sub_xeb_webview), null);
		// The content must be focusable in touch mode to get key events; together with
		// setFocusable(true) this lets the listener below see the menu key while the popup is up.
		custom_menu.setFocusableInTouchMode(true);
		custom_menu.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean handled = false;
				// Only the menu key is consumed, and only while showing; every other key returns
				// false and passes on.
				if ((keyCode == KeyEvent.KEYCODE_MENU) && isShowing()) {
					MagReaderView.this.dismiss();
					handled = true;
				}
				return handled;
			}
		});
		mWebView = (WebView) custom_menu.findViewById(Util.getWrapperResId(cxt,"R.id.sub_xeb_webview",R.id.sub_xeb_webview));
		this.setContentView(custom_menu);
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setBackgroundDrawable(cxt.getResources().getDrawable(Util.getWrapperResId(cxt,"R.drawable.obvirio_paper_transparent",R.drawable.obvirio_paper_transparent)));
		this.setFocusable(true);
		this.setAnimationStyle(Util.getWrapperResId(cxt,"R.style.obvirio_paper_PopupAnimation",R.style.obvirio_paper_PopupAnimation));
		update();
	}
	
	/**
	 * Each call reapplies the same settings and then starts a fresh load; LOAD_NO_CACHE makes the
	 * page come from the network rather than the cache.
	 */
	public void setWebViewData(String url) {
		WebSettings settings = mWebView.getSettings(); 
		settings.setSupportZoom(false); 
	    settings.setCacheMode(WebSettings.LOAD_NO_CACHE); 
	    settings.setDefaultTextEncodingName("UTF-8");
	    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	    settings.setTextSize(WebSettings.TextSize.LARGER);
		mWebView.loadUrl(url);
	}
	
	/**
	 * Shows the popup at the top of mParent's window with no offset; a call while it is already
	 * visible does nothing.
	 */
	public void showMagReaderView() {
		if(this==null)
			return;
		if(!this.isShowing()) {
			this.showAtLocation(mParent, Gravity.TOP, 0, 0);
		}
	}

}
