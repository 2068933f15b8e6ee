/*
 * Web-load callback that builds the signed-in summary for UserInfoActivityNew. It passes
 * showSignedView a label, three "0"/"1" flags and one prize name and value. Cancel, error and a
 * non-"000000" return code all show the constructor's name with every flag "0" and empty strings.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.activity.bean.ActivityResultBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import org.elderen.client.StringUtil;

final class SignedInfoLoadListener implements AbstractWebLoadManager.OnWebLoadListener<ActivityResultBean> {
    final UserInfoActivityNew activity;
    private final String name;

    SignedInfoLoadListener(UserInfoActivityNew userInfoActivity, String signContent) {
        activity = userInfoActivity;
        name = signContent;
    }

    public final void OnCancel() {
        activity.showSignedView(name, "0", "0", "0", "", "");
    }

    public final void OnError(String str) {
        activity.showSignedView(name, "0", "0", "0", "", "");
    }

    public final void OnPaserComplete(ActivityResultBean activityResultBean) {
        // A null bean calls nothing, so the signed view is left as it was.
        if (activityResultBean != null) {
            if (activityResultBean.returnCode.equals("000000")) {
                String label;
                // A non-empty thirdName is joined to the name with 和, so name "A" with thirdName
                // "B" gives the label "A和B".
                if (!StringUtil.isNullOrEmpty(activityResultBean.thirdName)) {
                    label = name + "和" + activityResultBean.thirdName;
                } else {
                    label = name;
                }
                // Flags are tested from first to third, and only the first one equal to "1" is
                // reported: if the first and second are both "1", only the first name and value
                // are passed.
                if (activityResultBean.firstFlag.equals("1")) {
                    this.activity.showSignedView(label, "1", "0", "0", activityResultBean.firstName, activityResultBean.firstValue);
                    return;
                } else if (activityResultBean.secondFlag.equals("1")) {
                    this.activity.showSignedView(label, "0", "1", "0", activityResultBean.secondName, activityResultBean.secondValue);
                    return;
                } else if (activityResultBean.thirdFlag.equals("1")) {
                    this.activity.showSignedView(label, "0", "0", "1", activityResultBean.thirdName, activityResultBean.thirdValue);
                    return;
                } else {
                    this.activity.showSignedView(label, "0", "0", "0", "", "");
                    return;
                }
            }
            activity.showSignedView(name, "0", "0", "0", "", "");
        }
    }

    public final void OnStart() {
    }

}
