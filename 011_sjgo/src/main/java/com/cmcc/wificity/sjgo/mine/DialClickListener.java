/*
 * Dialog button handler that builds a tel: URI from the stored number and starts a DIAL intent.
 * The intent goes through the proxy of the activity reached via the owning
 * CustomerServiceCallback, which opens the dialer prefilled rather than placing the call.
 */
package com.cmcc.wificity.sjgo.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelvirex.plugin.ProxyActivity;

final class DialClickListener
  implements DialogInterface.OnClickListener
{
	final CustomerServiceCallback parent;
	private final String phone;
  DialClickListener(CustomerServiceCallback parent, String phone)
  {
	this.parent = parent;
    this.phone = phone;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Uri localUri = Uri.parse(new StringBuilder("tel:").append(phone).toString());
    Intent localIntent = new Intent("android.intent.action.DIAL", localUri);
    ProxyActivity.getProxy(this.parent.activity.getActivity()).startActivity(localIntent);
  }
}
