/*
 * Handles clicks on the add-home-bill screen. The agency field opens the agency chooser. The add
 * button checks the input, shows a progress dialog and posts a "newHomeBillsSave" request, whose
 * reply goes to AddHomeBillsSaveCallback. The cancel button and the top image close the activity.
 * rechargeType is filled by AgencyItemClickListener when an agency is picked, and the add button
 * reads it together with billIdInput, captionInput, projectId and userId.
 */
package com.calnolor.account;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.calnolor.account.common.AppConfig;
import com.calnolor.account.common.UserInfoCache;
import com.calnolor.account.connection.UcConnect;
import com.calnolor.account.model.ApiRequest;

final class AddHomeBillsClickListener implements View.OnClickListener {
	final AddHomeBillsActivity addHomeBillsActivity;

	AddHomeBillsClickListener(AddHomeBillsActivity activity) {
		this.addHomeBillsActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		// Clicks on any view id not listed below are ignored.
		default:
			return;
		case R.id.choose_payment_et:
			this.addHomeBillsActivity.dialogAgencyList();
			return;
		case R.id.add_button:
			// An empty rechargeType means no agency has been picked yet, so the agency is checked
			// before the user code.
			if ((this.addHomeBillsActivity.rechargeType == null)
					|| ("".equals(this.addHomeBillsActivity.rechargeType))) {
				Toast.makeText(this.addHomeBillsActivity, "请选择收费单位！", Toast.LENGTH_LONG).show();
				return;
			}
			String userCode = this.addHomeBillsActivity.billIdInput.getText().toString();
			if ((userCode == null) || ("".equals(userCode))) {
				Toast.makeText(this.addHomeBillsActivity, "请输入用户号！", Toast.LENGTH_LONG).show();
				return;
			}
			// The dialog is kept in the activity's progressDialog field rather than in a local
			// variable.
			this.addHomeBillsActivity.progressDialog = ProgressDialog.show(this.addHomeBillsActivity, null,
					"数据加载中，求稍候……");
			ApiRequest request = new ApiRequest("newHomeBillsSave");
			request.put("userId", this.addHomeBillsActivity.userId);
			// The token is read from the cache twice. When no token is cached, the request is sent
			// without a tokenId key.
			if (UserInfoCache.getToken(this.addHomeBillsActivity.getApplicationContext()) != null)
				request.put("tokenId",
						UserInfoCache.getToken(this.addHomeBillsActivity.getApplicationContext()));
			request.put("accessType", "001");
			request.put("userCode", this.addHomeBillsActivity.billIdInput.getText());
			request.put("type", this.addHomeBillsActivity.projectId);
			request.put("agencyCode", this.addHomeBillsActivity.rechargeType);
			request.put("caption", this.addHomeBillsActivity.captionInput.getText());
			UcConnect connect = new UcConnect();
			// The request is printed only when UserInfoCache.debug is set.
			if (UserInfoCache.debug) {
				System.out.println("parameter:" + request.toString());
			}
			connect.send(this.addHomeBillsActivity,
					AppConfig.serverUrl, request.build(), null,
					UcConnect.HttpMethod.POST, new AddHomeBillsSaveCallback(this));
			return;
		case R.id.cancel_button:
			this.addHomeBillsActivity.finish();
			return;
		// This case has no body and falls through to the finish() below, so the top image acts
		// like the cancel button.
		case R.id.account_top_image:
		}
		this.addHomeBillsActivity.finish();
	}
}
