/*
 * Toggles the mail-registration password field between plain and masked text from a checkbox.
 * Checked shows the characters; unchecked masks them again.
 */
package com.cmcc.wificity.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

final class MailPasswordVisibilityListener
  implements CompoundButton.OnCheckedChangeListener
{
  final WicityMailRegisterActivity activity;

  MailPasswordVisibilityListener(WicityMailRegisterActivity paramWicityMailRegisterActivity)
  {
    this.activity = paramWicityMailRegisterActivity;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      // Changing the transformation method keeps the typed text and only changes how it is drawn.
      // The shared singleton instances avoid a new object per toggle.
      this.activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      return;
    }
    this.activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
  }
}
