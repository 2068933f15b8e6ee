/*
 * Switches the set-password field between plain and masked text as a check box toggles. Only the
 * field's transformation method changes; the typed text stays as it is.
 */
package com.cmcc.wificity.activity.userinfo;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

	final UserRegisterSetPasswordActivity activity;

	PasswordVisibilityListener(UserRegisterSetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checked uses HideReturnsTransformationMethod, which shows the characters. Unchecked uses
		// PasswordTransformationMethod, which masks them.
		if (isChecked) {
			activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		} else {
			activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}
}
