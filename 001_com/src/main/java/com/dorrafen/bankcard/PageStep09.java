/*
 * Shows the payment agreement, loaded from the app's bundled assets into a WebView, with one
 * control that stops loading and returns to the previous page.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.webkit.WebView;

import com.cmcc.wificity.R;
import com.dorrafen.flow.PageView;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class PageStep09 extends PageView {

	public PageStep09(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getContent() {
		return ResLoader.getLayout(R.drawable.aa_btn_right_join_selected);
	}

	@Override
	protected final void onInit() {
		super.onInit();
		((WebView)this.findViewById(R.color.isPresentMonth_FontColor)).loadUrl("file:///android_asset/yijipay-payment-agreement.html");
		
		// This page is the listener, and onClick does not check which view fired, so any view
		// registered here acts as the back control.
		this.findViewById(R.color.aa_search_bg_color).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		((WebView)this.findViewById(R.color.isPresentMonth_FontColor)).stopLoading();
		this.onBackPressed();
	}
}
