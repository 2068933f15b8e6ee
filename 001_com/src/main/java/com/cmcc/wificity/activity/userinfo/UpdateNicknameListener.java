/*
 * Handles the nickname-update request for UpdateNicknameActivity. On code "000000", it sets the
 * user-info and nickname change flags in AppUtils, stores the activity's nickname under the
 * "username" preference and closes the screen. Other codes toast the mapped message, or the raw
 * code when no message maps. A null response toasts the validation-failure string. Errors and
 * cancel only hide the progress dialog.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.R;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.utils.ResultMessages;
import com.cmcc.wificity.utils.AppUtils;
import com.cylalix.wicity.core.StringUtil;

/**
 * 监听类
 */
final class UpdateNicknameListener implements AbstractWebLoadManager.OnWebLoadListener {
    final UpdateNicknameActivity activity;
    UpdateNicknameListener(UpdateNicknameActivity activity2) {
        this.activity = activity2;
    }
    public final void OnStart() {
        UpdateNicknameActivity.showProgressDialog(this.activity);
    }

    public final void OnError(String errMsg) {
    	UpdateNicknameActivity.dismissProgressDialog(this.activity);
    }

    public final void OnPaserComplete(Object result) {
    	CollectionResp collectionResp = (CollectionResp) result;
    	UpdateNicknameActivity.dismissProgressDialog(this.activity);
        if(collectionResp != null){
        	//根据返回码判断是否更新昵称成功
            try{
            	if (collectionResp.getResult().equalsIgnoreCase("000000")) {
            		// These static AppUtils fields are set before finish, so they outlive this
            		// activity.
            		AppUtils.userInfoChanged = true;
            		AppUtils.nicknameChanged = true;
            		PreferenceUtils.getInstance().SetSettingString(
            				"username", activity.nickname);
            		this.activity.finish();
    			} else {
    				if (!StringUtil.isEmpty(ResultMessages
    						.getResultMessage(collectionResp.getResult()))) {
    					this.activity.showToast(ResultMessages
    							.getResultMessage(collectionResp.getResult()));
    				} else {
    					this.activity.showToast(collectionResp.getResult());
    				}
    			}
            }catch(Exception e){
            	this.activity.showToast(ResultMessages
						.getResultMessage(collectionResp.getResult()));
            }
        }else{
        	this.activity.showToast(activity.getString(R.string.validation_fail));
        }
    }

    public final void OnCancel() {
    	UpdateNicknameActivity.dismissProgressDialog(this.activity);
    }

}
