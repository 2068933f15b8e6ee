/*
 * Shows the password block (visibility 0, VISIBLE) when the save checkbox is ticked and hides it
 * (8, GONE) otherwise. CardPayPage's confirm handler likewise checks the passwords only when the
 * box is ticked.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.CompoundButton;

final class PasswordToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  private CardPayPage owner;

  PasswordToggleListener(CardPayPage page)
  {
    this.owner = page;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    View passwordLayout = owner.findViewById(com.cmcc.wificity.R.color.mess_fisrst);
    int visibility = 8;
    if (isChecked)
      visibility = 0;
    passwordLayout.setVisibility(visibility);
  }
}
