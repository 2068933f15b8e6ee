/*
 * Click handler for the QQ bind control. When the "is_qq_login" setting is true it asks for
 * confirmation and unbinds through UnbindConfirmListener; otherwise it starts QQ binding. A
 * missing setting counts as false.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.AlertDialog;
import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class UnbindClickListener implements View.OnClickListener{
    final UserInfoActivityNew activity;

    UnbindClickListener(UserInfoActivityNew userInfoActivity){
        activity = userInfoActivity;
    }
    public final void onClick(View view) {
        if (PreferenceUtils.getInstance().getSettingBool("is_qq_login", false)) {
            new AlertDialog.Builder(activity).setTitle("确定解绑?").setPositiveButton(R.string.ok, new UnbindConfirmListener(this)).setNegativeButton(R.string.cancel, null).create().show();
        } else {
            activity.startQqBind();
        }
    }
}
