/*
 * Receives the callbacks of the username-change request made for BindUsernameActivity, with the
 * progress dialog shown on start and dismissed on cancel, error and completion. A success result
 * code marks user info as changed, stores activity.username under "useraccount", toasts success
 * and finishes the activity. A failure toasts the message ResultMessages maps to the code, or the
 * response's result description when that message is blank after trimming.
 */
package com.cmcc.wificity.activity.settings;

import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ResultMessages;
import com.cylalix.wicity.core.StringUtil;

final class BindUsernameListener implements
        AbstractWebLoadManager.OnWebLoadListener<CollectionResp> {
    final BindUsernameActivity activity;
	BindUsernameListener(BindUsernameActivity bindUsernameActivity) {
		activity = bindUsernameActivity;
	}
	

	@Override
	public final void OnCancel() {
		BindUsernameActivity.dismissProgressDialog(activity);
	}

	@Override
	public final void OnError(String e) {
		BindUsernameActivity.dismissProgressDialog(activity);
	}

	@Override
	public final void OnPaserComplete(CollectionResp resp) {
		BindUsernameActivity.dismissProgressDialog(activity);
		if (resp==null) {
			activity.showToast(activity.getString(R.string.validation_fail));
		} else {
			if(ResultMessages.isSuccessCode(resp.getResult())){
				AppUtils.userInfoChanged = true;
				PreferenceUtils.getInstance().SetSettingString(
		        		"useraccount", activity.username);
				// Toasts here use the application context rather than showToast, so the success
				// toast is not tied to the activity that finish() closes next.
				Toast.makeText(activity.getApplication(),
						"信息修改成功", Toast.LENGTH_SHORT).show();
				activity.finish();
			} else {
				if (!StringUtil.isEmpty(ResultMessages
						.getResultMessage(resp.getResult()).trim())) {
					Toast.makeText(
							activity.getApplication(),
							ResultMessages
									.getResultMessage(resp.getResult()), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(activity.getApplication(),
							resp.getResultdesc(), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public final void OnStart() {
		BindUsernameActivity.showProgressDialog(activity);

	}
}
