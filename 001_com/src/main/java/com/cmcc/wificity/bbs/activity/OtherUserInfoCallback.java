/*
 * Fills the header of another user's profile screen from a user info request. A non-null response
 * is stored on the activity, the top view and tab bar are made visible, and the nickname, avatar,
 * grade name and an admin-level badge are set, then tab 0 is selected. On failure any message is
 * toasted, and every path hides the loading dialog.
 */
package com.cmcc.wificity.bbs.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.UserInfoBean;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.net.RequestHelper;

/** BBS社区他人主页用户信息数据请求回調接口 */
final class OtherUserInfoCallback implements RequestHelper.RequestCallback {
	final BBSOtherUserActivity activity;

	OtherUserInfoCallback(BBSOtherUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		LoadingDialogHelper.showLoading(activity);
	}

	@Override
	public final void onSuccess(Object obj) {
		final UserInfoBean response = (UserInfoBean) obj;

        LoadingDialogHelper.dismissLoading();

        // On a null response nothing is stored or shown, and no tab is selected.
        if (response != null) {
            activity.userInfo = response;
            activity.topView.setVisibility(View.VISIBLE);
            activity.tabBar.setVisibility(View.VISIBLE);

            activity.titleText.setText(response.getNickname());
            activity.avatar.setURLAsync(response.getHeadimage());
            activity.rolesText.setText(response.getNickname());
            // The admin level picks the badge drawn to the right of the role text: "2" and "3"
            // both get icon_banzhu, "4" gets icon_bbs_zuoze, and "1" or any other value leaves the
            // label's drawables unchanged.
            String roleid = response.getAdmin_level();
            if ("2".equals(roleid)) {
                Drawable drawable = activity.getResources().getDrawable(
                        R.drawable.icon_banzhu);
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // intrinsic width and height first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                activity.rolesText.setCompoundDrawables(null, null, drawable, null);
            } else if ("3".equals(roleid)) {
                Drawable drawable = activity.getResources().getDrawable(
                        R.drawable.icon_banzhu);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                activity.rolesText.setCompoundDrawables(null, null, drawable, null);
            } else if ("1".equals(roleid)) {
            } else if ("4".equals(roleid)) {
                Drawable drawable = activity.getResources().getDrawable(
                        R.drawable.icon_bbs_zuoze);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                activity.rolesText.setCompoundDrawables(null, null, drawable, null);
            }
            activity.nicknameText.setText(response.getGradename());
            activity.tabBar.setCurrentItem(0);
        }
	}

	@Override
	public final void onFailure(String error) {
		LoadingDialogHelper.dismissLoading();
		if (error != null) {
			Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		LoadingDialogHelper.dismissLoading();
	}
}
