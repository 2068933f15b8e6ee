/*
 * Routes a phone-number check result for a UserAccountView1: its mobnum goes to the register or
 * login page, and the user gets a failure toast when there is nothing to route.
 */
package com.cmcc.wificity.useraccount.views;

import com.cmcc.wificity.R;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.utils.ResultMessages;

final class ValidatePhoneListenerView1 implements
		AbstractWebLoadManager.OnWebLoadListener<CollectionResp> {
	final UserAccountView1 accountView;

	ValidatePhoneListenerView1(UserAccountView1 view) {
		this.accountView = view;
	}

	@Override
	public final void OnCancel() {
	}

	/**
	 * Only parse completion acts; the error, cancel and start callbacks are empty, so a failed
	 * request shows nothing.
	 */
	@Override
	public final void OnError(String error) {
	}

	@Override
	public final void OnPaserComplete(CollectionResp response) {
		CollectionResp resp = response;
		if (resp != null) {
			try {
				if (ResultMessages.isSuccessCode(resp
						.getResult())) {
					// 手机号码没注册
					this.accountView.gotoRegister(this.accountView.mobnum);
					return;
				}
				if (("203001".equals(resp.getResult()))
						|| ("203008".equals(resp.getResult()))) {
					// 手机号码注册了
					this.accountView.gotoLogin(this.accountView.mobnum);
					return;
				}
				// 其他异常默认也进入注册页面
				this.accountView.gotoRegister(this.accountView.mobnum);
				return;
			} catch (Exception e) {
				// 出错时提示校验失败
			}
		}
		this.accountView.showToast(this.accountView.mContext
				.getString(R.string.ad_user_account_validate_fail));
	}

	@Override
	public final void OnStart() {
	}
}
