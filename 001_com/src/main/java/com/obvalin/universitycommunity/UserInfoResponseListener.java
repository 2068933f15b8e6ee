/*
 * Handles the user-info reply for CampusBBSFragment. It dismisses loadingDialog if showing, and
 * shows a connection-error toast when the result is null. On "200" it passes the first item as a
 * UserInfoObject to UserInfoManager.refreshUserInfo. Any other code toasts the server's
 * secondText, or stays silent when that is null.
 */
package com.obvalin.universitycommunity;

import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.ResponseListener;

final class UserInfoResponseListener implements ResponseListener {
	final CampusBBSFragment fragment;

	UserInfoResponseListener(CampusBBSFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResponseComplete(ResultPage result) {
		if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
			fragment.loadingDialog.dismiss();
		}
		if(result==null){
			CustomToast.createToast(fragment.getActivity(), R.string.uc_connectError, Toast.LENGTH_SHORT).show();
		}else if ("200".equals(result.firstText)) {
			// Needs at least one item, and the first one must be a UserInfoObject; otherwise get
			// or the cast throws.
			UserInfoObject userInfo = (UserInfoObject)result.items.get(0);
			UserInfoManager.refreshUserInfo(fragment.getActivity(), userInfo);
		}else if(result.secondText!=null){
			CustomToast.createToast(fragment.getActivity(), result.secondText).show();
		}
	}
	
}
