/*
 * Shows the app's QR-code image in a dialog sized to half the screen, which closes on an outside
 * touch or a tap on the image.
 */
package com.cmcc.wificity.activity;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;

/**
 * 点击显示二维码Dialog
 */
final class QrCodeDialogClickListener implements View.OnClickListener {
	final HomeSetActivity	activity;

	QrCodeDialogClickListener( HomeSetActivity homeSetActivity ) {
		activity = homeSetActivity;
	}

	@Override
	public final void onClick( View v ) {
		ImageView iv = new ImageView( activity );
		iv.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT ) );
		iv.setImageResource( R.drawable.wicity_ewm );
		WindowManager wm = activity.getWindowManager();
		Display display = wm.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics( displayMetrics );
		int width = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;
		final Dialog releaseDialog = new Dialog( activity, R.style.wegpay_dialog );
		releaseDialog.setCanceledOnTouchOutside( true );
		releaseDialog.setContentView( iv );
		WindowManager.LayoutParams params = releaseDialog.getWindow().getAttributes();
		// Integer arithmetic halves each side: a 1080x1920 display gives a 540x960 dialog, and odd
		// sizes round down, so 1081 gives 540.
		params.width = width * 5 / 10;
		params.height = height * 5 / 10;
		// The changed attributes are written back to the window before show so the dialog opens at
		// the new size.
		releaseDialog.getWindow().setAttributes( params );
		releaseDialog.show();
		// The dismiss listener is attached after show and holds the dialog itself.
		iv.setOnClickListener( new DialogDismissClickListener( this, releaseDialog ) );
	}
}
