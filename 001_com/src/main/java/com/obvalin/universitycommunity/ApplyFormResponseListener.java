/*
 * Sets up the checks on an application form's fields from a server reply. On a "200" reply with a
 * record, the first item is kept as the activity's existingApply and each form field is checked
 * against it. Any other reply shows a message and closes the activity. Text fields get a
 * FormFieldTextWatcher that holds a pattern and the stored value, while the other fields are
 * checked once through ApplyFormActivity.validateField. The progress dialog is closed first,
 * whatever the outcome.
 */
package com.obvalin.universitycommunity;

import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.common.FormFieldTextWatcher;
import com.obvalin.universitycommunity.model.ActivityApplyObject;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.ResponseListener;

final class ApplyFormResponseListener implements ResponseListener {

    final ApplyFormActivity activity;

    ApplyFormResponseListener(ApplyFormActivity applyFormActivity) {
        activity = applyFormActivity;
    }

    @Override
    public final void onResponseComplete(ResultPage response) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // Success needs all four tests. A "200" reply with an empty list or a null first item
        // falls to the failure branches, so the form never runs with a null existingApply.
        if (response != null && "200".equals(response.firstText) && !response.items.isEmpty() && response.items.get(0) != null) {
            activity.existingApply = (ActivityApplyObject) response.items.get(0);
            FormFieldTextWatcher nameWatch = new FormFieldTextWatcher(activity.nameVerifyIcon, "^[一-龥]+$", activity.existingApply.trueName);
            // refreshState runs before the watcher is attached, so the icon shows the state of the
            // current text at once; later edits are checked by the listener. The pattern accepts
            // only characters in the range 一 to 龥, so any Latin letter or digit fails.
            nameWatch.refreshState(activity.nameEdit.getText());
            activity.nameEdit.addTextChangedListener(nameWatch);
            ApplyFormActivity.validateField(activity.sexText, activity.sexVerifyIcon, activity.existingApply.gender);
            // The pattern "1[0-9]{10}" means eleven digits that start with 1, e.g. 12345678901;
            // ten or twelve digits fail.
            FormFieldTextWatcher phoneWatch = new FormFieldTextWatcher(activity.phoneVerifyIcon, "1[0-9]{10}", activity.existingApply.phone);
            phoneWatch.refreshState(activity.phoneEdit.getText());
            activity.phoneEdit.addTextChangedListener(phoneWatch);
            FormFieldTextWatcher emailWatch = new FormFieldTextWatcher(activity.emailVerifyIcon, "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", activity.existingApply.email);
            emailWatch.refreshState(activity.emailEdit.getText());
            activity.emailEdit.addTextChangedListener(emailWatch);
            ApplyFormActivity.validateField(activity.universityText, activity.universityVerifyIcon, activity.existingApply.collegeId);
            ApplyFormActivity.validateField(activity.departmentText, activity.departmentVerifyIcon, activity.existingApply.departmentId);
            ApplyFormActivity.validateField(activity.enterYearText, activity.enterYearVerifyIcon, activity.existingApply.enterDate);
            ApplyFormActivity.validateField(activity.hometownText, activity.hometownVerifyIcon, activity.existingApply.provine);
        } else if (response != null && response.secondText != null) {
            CustomToast.createToast(activity, response.secondText).show();
            activity.finish();
        } else {
            CustomToast.createToast(activity, R.string.uc_applyform_config_faile, Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
