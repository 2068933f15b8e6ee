/*
 * Handles the reply to an activity-detail request and writes the result straight into
 * MyCampusActivityDetailActivity's fields and views. On a "200" reply it stores the first item as
 * the current activity object, hands it to the intro fragment, and fills the title, founder,
 * apply-time, apply button and badge views. Other replies end in a toast, or in nothing when the
 * server gives no secondText. It keeps no state of its own: every read and write goes through the
 * activity passed in at construction.
 */
package com.obvalin.universitycommunity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.model.CampusActivityObject;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.ResponseListener;

final class ActivityDetailCallback implements ResponseListener {

	final MyCampusActivityDetailActivity activity;
	
	ActivityDetailCallback(MyCampusActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponseComplete(ResultPage resultPage) {
		// The loading dialog is closed before anything else so it never stays up, whatever the
		// reply turns out to be.
		if(activity.loadingDialog != null && activity.loadingDialog.isShowing()){
			activity.loadingDialog.dismiss();
		}
	
		if(resultPage == null){//请求失败
			Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
		}
		else if("200".equals(resultPage.firstText)){//成功
			// Only the first item is read, and it is stored on the activity; every line below
			// reads it back from there.
			activity.activity = (CampusActivityObject) resultPage.items.get(0);
			
			//判断 用户 有没有管理权限
			final UserInfoObject info = UserInfoManager.getUserInfo(activity);
			if(info != null && !TextUtils.isEmpty(info.manager)){
				// The option view is only ever shown here, never hidden, and only when the user's
				// manager id equals the activity's founderId; otherwise it keeps whatever
				// visibility it already had.
				if(info.manager.equals(activity.activity.founderId)){
					activity.opt1View.setVisibility(View.VISIBLE);
				}
			}
			
			((CampusActivityIntroFragment) activity.tab1Fragment).bindData(activity.activity);
			
			activity.titleView.setText(activity.activity.activityname);
			activity.initiatorView.setText(activity.activity.founder);
			
			if("-1".equals(activity.activity.bmts)){
				activity.applyTimeView.setText(R.string.uc_apply_time_end);
			}
			else{
				// The bmts value is wrapped in a colour tag and put into the format string, then
				// rendered through Html.fromHtml so that only this part is coloured.
				final String afterColor = "<font color='#F77C45'>" + activity.activity.bmts + "</font>";
				final String all = String.format(activity.getString(R.string.uc_apply_time_format), afterColor);
				
				activity.applyTimeView.setText(Html.fromHtml(all));
			}
			
			
			// Disabled by default, and of the status codes below only "2" turns it back on; an
			// unrecognised status keeps it disabled with the state_1 text chosen just above.
			activity.applyCountView.setEnabled(false);
			String stateText = activity.getString(R.string.uc_activity_state_1);
			
			if("1".equals(activity.activity.status)){//已结束
				activity.applyCountView.setBackgroundResource(R.drawable.uc_yi_jie_shu);
				
				stateText = activity.getString(R.string.uc_activity_state_1);
			}
			else if("2".equals(activity.activity.status)){//可报名
				activity.applyCountView.setBackgroundResource(R.drawable.uc_activity_detail_apply_btn_selector);
				activity.applyCountView.setEnabled(true);
				
				stateText = activity.getString(R.string.uc_activity_state_2_2);
			}
			else if("3".equals(activity.activity.status)){ //已报名
				activity.applyCountView.setBackgroundResource(R.drawable.uc_yi_bao_ming);
				
				stateText = activity.getString(R.string.uc_activity_state_3);
			}
			else if("4".equals(activity.activity.status)){ //进行中
				activity.applyCountView.setBackgroundResource(R.drawable.uc_jin_xing_zhong);
				
				stateText = activity.getString(R.string.uc_activity_state_4);
			}
			else if("5".equals(activity.activity.status)){//已结束
				activity.applyCountView.setBackgroundResource(R.drawable.uc_yi_jie_shu);
				
				stateText = activity.getString(R.string.uc_activity_state_5);
			}
			else if("6".equals(activity.activity.status)){
				activity.applyCountView.setBackgroundResource(R.drawable.uc_jin_xing_zhong);
				
				stateText = activity.getString(R.string.uc_activity_state_6);
			}
			
			// bmrs, a line break and the state text are joined; for example, bmrs "12" with status
			// "2" renders "12人" above the uc_activity_state_2_2 text.
			activity.applyCountView.setText(Html.fromHtml(String.format(activity.activity.bmrs + "人<br>%s", stateText)));
			
			// A count of exactly "0" hides the badge; any other string becomes the badge text.
			if("0".equals(activity.activity.n_count)){
				activity.badge.hide();
			}
			else{
				activity.badge.setText(activity.activity.n_count);
				activity.badge.show();
			}
			
		}
		else if(resultPage.secondText != null){
			CustomToast.createToast(activity, resultPage.secondText).show();
		}	
		
	}
	
}
