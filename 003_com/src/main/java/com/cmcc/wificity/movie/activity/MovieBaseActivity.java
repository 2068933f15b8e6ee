/*
 * Base activity that gives subclasses a loading dialog. onCreate inflates the loading view once.
 * showLoading creates a translucent dialog the first time it is called and reuses it after that,
 * and hideLoading and onDestroy dismiss it if it is showing. showLoading writes to loadingText, so
 * it must not run before onCreate.
 */
package com.cmcc.wificity.movie.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.movie.R;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

public class MovieBaseActivity extends BaseFragmentActivity {

	private Dialog loadingDialog;
	private TextView loadingText;
	private View loadingView;

	protected final void showLoading(CharSequence resId) {
		// A null label falls back to the default loading text.
		if (resId == null) {
			resId = "加载中...";
		}
		loadingText.setText(resId);
		if (loadingDialog == null) {
			loadingDialog = new Dialog(getActivity(),
					R.style.common_style_dialog_translucent_defaultTheme);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setContentView(loadingView);
		}
		// A dialog that is already showing is not shown again, but its label was still updated
		// above.
		if (loadingDialog != null && !loadingDialog.isShowing()) {
			loadingText.setText(resId);
			loadingDialog.show();
		}
	}

	protected final void showDefaultLoading() {
		showLoading(null);
	}

	protected final void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated without a parent so it can become the dialog's content later.
		loadingView = LayoutInflater.from(getActivity()).inflate(
				R.layout.common_dialog_layout_loading, null);
		loadingText = (TextView) loadingView
				.findViewById(R.id.dialog_text_loading);
	}

	@Override
	public void onDestroy() {
		// The dialog is closed before the activity goes away, so a showing dialog is not left
		// attached to a destroyed activity.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
}
