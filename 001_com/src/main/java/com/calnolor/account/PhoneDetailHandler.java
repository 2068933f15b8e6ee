/*
 * Shows the phone detail result. On 291 it builds a Top10Adapter over phoneDetailModel, sizes the
 * list to its rows, hides the progress area, shows the list and switches the bar button to its
 * close image. On 292 it shows the server's errorMsg, or a default toast, hides the progress area
 * and leaves the open image.
 */
package com.calnolor.account;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.calnolor.account.adapter.Top10Adapter;

final class PhoneDetailHandler extends Handler {
	final PhoneDetailActivity phoneDetailActivity;

	PhoneDetailHandler(PhoneDetailActivity activity) {
		this.phoneDetailActivity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		default:
			return;
		case 291:
			this.phoneDetailActivity.top10Adapter = new Top10Adapter(this.phoneDetailActivity,
					this.phoneDetailActivity.phoneDetailModel);
			this.phoneDetailActivity.listView
					.setAdapter(this.phoneDetailActivity.top10Adapter);
			// The list height is set from its children after the adapter is attached, so that
			// every row is measured.
			this.phoneDetailActivity.setListViewHeightBasedOnChildren(this.phoneDetailActivity.listView);
			this.phoneDetailActivity.progressLayout.setVisibility(View.GONE);
			this.phoneDetailActivity.listLayout.setVisibility(View.VISIBLE);
			this.phoneDetailActivity.closeButton.setBackgroundDrawable(this.phoneDetailActivity.getResources()
					.getDrawable(R.drawable.account_bar_close));
			return;
		case 292:
			String errorMsg = message.getData().getString("errorMsg");
			if ((errorMsg == null) || ("".equals(errorMsg)))
				Toast.makeText(this.phoneDetailActivity, "服务器无响应，请稍候再试……", Toast.LENGTH_LONG).show();
			else
				Toast.makeText(this.phoneDetailActivity, errorMsg, Toast.LENGTH_LONG).show();
			// The list layout is not shown on error, so a later toggle calls loadPhoneFlows again.
			this.phoneDetailActivity.progressLayout.setVisibility(View.GONE);
			this.phoneDetailActivity.closeButton.setBackgroundDrawable(this.phoneDetailActivity.getResources()
					.getDrawable(R.drawable.account_bar_open));
			return;
		}
	}
}
