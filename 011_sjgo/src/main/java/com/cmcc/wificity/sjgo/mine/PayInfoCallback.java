/*
 * Handles a pay-info response for OrderDetailsActivity by casting the parsed result to a String
 * and passing it as the "payInfo" extra to an activity started by explicit class name on the
 * activity's context. The loading indicator is shown on start and dismissed on every outcome, and
 * errors show a message dialog.
 */
package com.cmcc.wificity.sjgo.mine;

import android.content.Intent;

import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.parser.ParseCallback;

/**
 * 支付信息回调类
 */
final class PayInfoCallback
  implements ParseCallback
{
  final OrderDetailsActivity activity;

  PayInfoCallback(OrderDetailsActivity paramOrderDetailsActivity)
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
    MessageDialog.create(this.activity.context, 2131165193).show();
  }

  public final void OnPaserComplete(Object paramObject)
  {
    String payInfo = (String)paramObject;
    LoadingUtil.dismiss();
    Intent intent = new Intent();
    intent.setClassName(this.activity.context, "com.cmcc.wificity.zhifu.ZhiFuActivityForSJGo");
    intent.putExtra("payInfo", payInfo);
    this.activity.context.startActivity(intent);
  }

  public final void OnStart()
  {
    LoadingUtil.show(this.activity.context);
  }
}
