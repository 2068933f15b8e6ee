/*
 * Handles the response to the profile save request, showing a progress dialog when the request
 * starts. On success it persists the edited values locally and starts the task query; otherwise it
 * reports why the save failed. The values written come from the activity's fields and birthday
 * text view, so they reflect what the user edited, not anything the server echoed.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.R;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ResultMessages;
import com.cylalix.wicity.core.StringUtil;

/**
 * Handles the profile save request; dismissProgressDialog runs on cancel, error and completion alike.
 */
final class ModifySaveListener implements AbstractWebLoadManager.OnWebLoadListener {
    final UserInfoModifyActivityNew activity;

    ModifySaveListener(UserInfoModifyActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void OnCancel() {
        this.activity.dismissProgressDialog();
    }

    @Override
    public final void OnError(String reason) {
        this.activity.dismissProgressDialog();
    }

    /**
     * dismissProgressDialog runs before the response is examined, so it also happens when the response is
     * null or a later step throws.
     */
    public final void OnPaserComplete(Object response) {
        CollectionResp collectionResp = (CollectionResp) response;
        this.activity.dismissProgressDialog();
        // A null response skips the whole block and ends on the generic modify_fail toast below.
        if (collectionResp != null) {
            try {
                // On success the edited values go into preferences first, then the toast,
                // loadTaskList and the infoChanged flag follow.
                if (ResultMessages.isSuccessCode(collectionResp.getResult())) {
                    // The seven preference keys are written only after the server reports success,
                    // so a failed save leaves them as they were.
                    PreferenceUtils.getInstance().SetSettingString("userLoginBirthday", this.activity.birthdayText.getText().toString());
                    PreferenceUtils.getInstance().SetSettingString("userLoginBlood", this.activity.bloodType);
                    PreferenceUtils.getInstance().SetSettingString("userSex", this.activity.sex);
                    PreferenceUtils.getInstance().SetSettingString("userLoginMaritalstatus", this.activity.maritalStatus);
                    PreferenceUtils.getInstance().SetSettingString("userLoginCity", this.activity.city);
                    PreferenceUtils.getInstance().SetSettingString("userLoginLike", this.activity.hobbies);
                    PreferenceUtils.getInstance().SetSettingString("userLoginSign", this.activity.signature);
                    NewToast.makeToast(this.activity.getApplicationContext(), "信息修改成功！", NewToast.SHOWTIME).show();
                    this.activity.loadTaskList();
                    // infoChanged is set only on the success path; the avatar upload listener sets
                    // the same static flag.
                    AppUtils.infoChanged = true;
                    return;
                }
                // For failures, a known message for the result code is preferred over the server's
                // own description.
                if (!StringUtil.isEmpty(ResultMessages.getResultMessage(collectionResp.getResult()))) {
                    NewToast.makeToast(this.activity.getApplicationContext(), ResultMessages.getResultMessage(collectionResp.getResult()), NewToast.SHOWTIME).show();
                    return;
                }
                // This fallback is reached when ResultMessages has no text for the code.
                NewToast.makeToast(this.activity.getApplicationContext(), collectionResp.getResultdesc(), NewToast.SHOWTIME).show();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.activity.showToast(this.activity.getString(R.string.modify_fail));
    }

    @Override
    public final void OnStart() {
        this.activity.showProgressDialog();
    }
}
