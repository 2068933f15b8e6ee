/*
 * Tapping the floating gift icon removes the float and then starts a lottery draw on the main
 * activity, reached through the handler's owner.
 */
package com.cmcc.wificity.smartbus;

import android.view.View;

final class GiftViewClickListener implements View.OnClickListener
{
  GiftViewClickListener(GiftFloatHandler handler)
  {
    this.owner = handler;
  }

  public final void onClick(View paramView)
  {
    this.owner.owner.closeGiftFloat();
    this.owner.owner.startGiftDraw();
  }

  private final GiftFloatHandler owner;
}
