/*
 * Receives the callbacks of the email-binding request made for BindEmailActivity: the progress
 * dialog is shown on start and dismissed on cancel, error and parse completion. A success result
 * code marks user and bind info as changed in AppUtils, toasts that the verification email was
 * sent and finishes the activity. Otherwise the toast shows the message ResultMessages maps to the
 * result code, or the raw result code itself when that message is empty.
 */
package com.cmcc.wificity.activity.settings;

import com.cmcc.wificity.R;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ResultMessages;
import com.cylalix.wicity.core.StringUtil;

final class BindEmailListener implements
        AbstractWebLoadManager.OnWebLoadListener<CollectionResp> {
    final BindEmailActivity activity;
	BindEmailListener(BindEmailActivity bindEmailActivity) {
		activity = bindEmailActivity;
	}

	@Override
	public final void OnCancel() {
		BindEmailActivity.dismissProgressDialog(activity);

	}

	@Override
	public final void OnError(String e) {
		BindEmailActivity.dismissProgressDialog(activity);
	}

	@Override
	public final void OnPaserComplete(CollectionResp resp) {
		BindEmailActivity.dismissProgressDialog(activity);
		// A null response means nothing could be parsed, and it is reported as a validation
		// failure.
		if (resp == null) {
			activity.showToast(activity.getString(R.string.validation_fail));
		} else {
			try {
			    if (ResultMessages.isSuccessCode(resp.getResult())) {
			    	AppUtils.userInfoChanged = true;
			    	AppUtils.bindInfoChanged = true;
			        activity.showToast("验证邮箱已发送至您邮箱，请查收");
			        activity.finish();
			    } else if (!StringUtil.isEmpty(ResultMessages
			            .getResultMessage(resp.getResult()))) {
			        activity.showToast(ResultMessages
			                .getResultMessage(resp.getResult()));
			    } else {
			        activity.showToast(resp.getResult());
			    }
			} catch (Exception e) {
                activity.showToast(ResultMessages
                        .getResultMessage(resp.getResult()));
            }
		}
	}

	@Override
	public final void OnStart(
	) {
		BindEmailActivity.showProgressDialog(activity);

	}
}
