/*
 * Handles the customer-service lookup for OrderDetailsActivity. When the code is "200" and data is
 * present, it shows a dialog with the service message and phone number, and the dialog's positive
 * button dials through DialClickListener. A non-"200" code or missing data ends silently after the
 * loading indicator is dismissed, while an error also shows a message dialog.
 */
package com.cmcc.wificity.sjgo.mine;

import android.app.AlertDialog;

import com.cmcc.wificity.sjgo.mine.bean.CustomerServiceBean;
import com.cmcc.wificity.sjgo.mine.bean.CustomerServiceResult;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.parser.ParseCallback;

/**
 * 客服回调类
 */
final class CustomerServiceCallback
  implements ParseCallback
{
  final OrderDetailsActivity activity;

  CustomerServiceCallback(OrderDetailsActivity paramOrderDetailsActivity)
  {
    this.activity = paramOrderDetailsActivity;
  }

  public final void OnCancel()
  {
    LoadingUtil.dismiss();
  }

  public final void OnError(String error)
  {
    LoadingUtil.dismiss();
    MessageDialog.create(this.activity.getActivity(), 2131165193).show();
  }

  public final void OnPaserComplete(Object paramObject)
  {
    CustomerServiceResult customerserviceresult = (CustomerServiceResult)paramObject;
    LoadingUtil.dismiss();

    if (!"200".equals(customerserviceresult.code))
      return;

    CustomerServiceBean customerservicebean = customerserviceresult.data;
    if (customerservicebean == null)
      return;
    String phone= customerservicebean.phone;
    String message = customerservicebean.message;
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.getActivity());
    // String.valueOf turns a null message into the text "null" instead of throwing, and the phone
    // number follows on its own line.
    builder.setMessage(new StringBuilder(String.valueOf(message)).append("\n客服电话：").append(phone).toString());
    // The listener receives this callback so it can reach the activity when starting the dialer.
    builder.setPositiveButton("拨打", new DialClickListener(this, phone));
    builder.setNegativeButton("取消", null);
    builder.create().show();
  }

  public final void OnStart()
  {
    LoadingUtil.show(this.activity.getActivity());
  }
}
