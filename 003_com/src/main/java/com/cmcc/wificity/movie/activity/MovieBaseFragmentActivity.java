/*
 * Base activity for fragment screens. It inflates the shared loading layout in onCreate, and in
 * onDestroy it closes loadingDialog if that dialog exists and is showing.
 */
package com.cmcc.wificity.movie.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.movie.R;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

public class MovieBaseFragmentActivity extends BaseFragmentActivity {

	private Dialog loadingDialog;
	private TextView loadingText;
	private View loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view is inflated once per activity, and only the text view's reference is kept for
		// later label updates.
		loadingView = LayoutInflater.from(getActivity()).inflate(
				R.layout.common_dialog_layout_loading, null);
		loadingText = (TextView) loadingView
				.findViewById(R.id.dialog_text_loading);
	}

	@Override
	public void onDestroy() {
		// The null check lets onDestroy run safely when loadingDialog was never created.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

}
