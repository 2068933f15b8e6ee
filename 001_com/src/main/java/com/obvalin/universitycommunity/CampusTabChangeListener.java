/*
 * Reacts to the campus menu on MyCampusMainTabActivity. Indexes 0 to 2 switch the tab host by tag,
 * set the title and toggle the static publish and search views. Index 3 asks the server whether
 * the freshman section is open. That request is guarded by the activity's lastClickTime and
 * isLoading fields and reports to NewStuSwitchCallback, which clears isLoading and closes the
 * shared progress dialog.
 */
package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CampusMenuPopup;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.UserInfoObject;

final class CampusTabChangeListener implements CampusMenuPopup.CampusMenuListener{

	final MyCampusMainTabActivity activity;
	
	CampusTabChangeListener(MyCampusMainTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(int index) {
		if(index == 0){//校园公告
			activity.titleView.setText(R.string.uc_campus_notice);
			activity.getTabHost().setCurrentTabByTag("notice_module_id");
			
			final UserInfoObject info = UserInfoManager.getUserInfo(activity);
			
			
			// On the notice tab, publishing is offered only to users whose stored info has a
			// non-empty manager value.
			if(info != null && !TextUtils.isEmpty(info.manager)){
				MyCampusMainTabActivity.mTvPublishTop.setVisibility(View.VISIBLE);
			}
			else{
				MyCampusMainTabActivity.mTvPublishTop.setVisibility(View.GONE);
			}
			
			MyCampusMainTabActivity.mTvSearch.setVisibility(View.GONE);
		}
		else if(index == 1){//校园论坛
			activity.titleView.setText(R.string.uc_mycampus_bbs);
			activity.getTabHost().setCurrentTabByTag("bbs_module_id");
			
			MyCampusMainTabActivity.mTvPublishTop.setVisibility(View.VISIBLE);
			MyCampusMainTabActivity.mTvSearch.setVisibility(View.VISIBLE);
		}
		else if(index == 2){//学生会
			activity.titleView.setText(R.string.uc_student_union);
			activity.getTabHost().setCurrentTabByTag("student_union_module_id");
			
			MyCampusMainTabActivity.mTvPublishTop.setVisibility(View.GONE);
			MyCampusMainTabActivity.mTvSearch.setVisibility(View.GONE);
		}
		else if(index == 3){//新生宝典
		    long now = System.currentTimeMillis();
		    // A tap less than 1000 ms after the last accepted one, or while a previous check is
		    // still pending, is dropped; for example, a tap 600 ms after the last one is ignored.
		    if (now - activity.lastClickTime < 1000 || activity.isLoading)
                return;
		    // The progress dialog is built once and reused; later taps just show it again.
		    if(activity.progressDialog == null) {
		        activity.progressDialog = new ProgressDialog(activity);
		        activity.progressDialog.setMessage("正在加载数据,请稍后...");
		        activity.progressDialog.setCancelable(false);
		        activity.progressDialog.show();
		    } else {
		        if (activity.progressDialog != null) {
                    activity.progressDialog.show();
                }
		    }
		    
            // The click time and the loading flag are set before the request is sent, so a second
            // tap during the network call is rejected even when it comes more than a second later.
            activity.lastClickTime = now; // 最后一次点击时间
		    activity.isLoading = true;
		    MobileRequest request = new MobileRequest("loadisBoard");
	        UcConnect connect = new UcConnect();
	        connect.requestAsync(activity, "http://203.0.113.10:8010/campus/dispatch.rpc", request.toMap(), null, UcConnect.HttpMethod.POST, 
	                new NewStuSwitchCallback(this));
		}
	}
}
