/*
 * Applies the results of the activity's network callbacks to the screen, keyed by message code in
 * success and failure pairs: 513/514 phone bill, 515/516 family bills, 518/517 bill deletion,
 * 519/520 car violations, 521/528 activity info, 529/530 home bill, and 531/532 order creation.
 * Each failure reads an optional "errorMsg" string from the message bundle and toasts it, falling
 * back to a fixed text when it is absent or empty. Success cases hide the section's progress view,
 * draw the data the callback stored on the activity, then show the section layout. The violation,
 * activity and home bill failures also hide their layout.
 */
package com.calnolor.account;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.calnolor.account.storage.AccountPrefs;

final class ActivityMessageHandler extends Handler {
  final MainActivity activity;
  
  ActivityMessageHandler(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void handleMessage(Message msg) {
    super.handleMessage(msg);
    // The dialog is dismissed before the switch, so it closes for every code, including unknown
    // ones that fall to default.
    if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
        activity.loadingDialog.dismiss();
    }
    switch (msg.what) {
        case 513:
            activity.refreshPhoneBill();
            activity.prepaidButton.setVisibility(View.VISIBLE);
            // isShown is true only when the view and all its ancestors are visible, so a progress
            // view inside a hidden parent keeps its current visibility.
            if(activity.phoneProgress.isShown()){
            	activity.phoneProgress.setVisibility(View.GONE);
            }
            break;
            
        case 514:
            activity.prepaidButton.setVisibility(View.VISIBLE);
            if(activity.phoneProgress.isShown()){
            	activity.phoneProgress.setVisibility(View.GONE);
            }
            // getData creates an empty Bundle when none was set, so callbacks that send a bare
            // message reach the fallback text rather than a null pointer.
            String phoneBillError = msg.getData().getString("errorMsg");
            if (phoneBillError == null || "".equals(phoneBillError)) {
                Toast.makeText(activity, "服务器无响应，请稍候再试……",
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, phoneBillError, Toast.LENGTH_LONG)
                        .show();
            }
            break;
        case 515:
            activity.homeProgress.setVisibility(View.GONE);
            activity.showFamilyBills();
            activity.familyAccountLayout.setVisibility(View.VISIBLE);
            break;
        case 516:
            activity.homeProgress.setVisibility(View.GONE);
            String familyBillError = msg.getData().getString("errorMsg");
            if (familyBillError == null || "".equals(familyBillError)) {
                Toast.makeText(activity, "服务器无响应，请稍候再试……",
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, familyBillError, Toast.LENGTH_LONG)
                        .show();
            }
            break;
        case 517:
            String deleteError = msg.getData().getString("errorMsg");
            if (deleteError == null || "".equals(deleteError)) {
                Toast.makeText(activity, "服务器无响应，请稍候再试……",
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, deleteError, Toast.LENGTH_LONG)
                        .show();
            }
            break;
        case 518:
            // 删除成功
            activity.resetBillViews();
            // After a deletion succeeds, the bill views are reset and the family layout is hidden
            // before loadHomeBills runs. The layout becomes visible again only when a later 515
            // arrives.
            activity.familyAccountLayout.setVisibility(View.GONE);
            activity.loadHomeBills();
            break;

        case 519:
            activity.queryProgress.setVisibility(View.GONE);
            activity.showCarViolationInfo();
            activity.queryViewLayout.setVisibility(View.VISIBLE);
            break;

        case 520:
            activity.queryProgress.setVisibility(View.GONE);
            String violationError = msg.getData().getString("errorMsg");
            if (violationError == null || "".equals(violationError)) {
                Toast.makeText(activity, "服务器无响应，请稍候再试……",
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, violationError, Toast.LENGTH_LONG)
                        .show();
            }
            activity.queryViewLayout.setVisibility(View.GONE);
            break;
          case 521:
              activity.eventProgress.setVisibility(View.GONE);
              //默认绘制第一个标签
              int type = 1;
              activity.showActivityInfo(type);
              activity.activityLayout.setVisibility(View.VISIBLE);
              break;
          case 528:
              activity.eventProgress.setVisibility(View.GONE);
              String activityError = msg.getData().getString("errorMsg");
              if (activityError == null || "".equals(activityError)) {
                  Toast.makeText(activity, "服务器无响应，请稍候再试……",
                          Toast.LENGTH_LONG).show();
              } else {
                  Toast.makeText(activity, activityError, Toast.LENGTH_LONG).show();
              }
              activity.activityLayout.setVisibility(View.GONE);
              break;
          case 529:
              activity.orderProgress.setVisibility(View.GONE);
              activity.showOrderInfo();
              activity.orderLayout.setVisibility(View.VISIBLE);
              break;
          case 530:
              activity.orderProgress.setVisibility(View.GONE);
              String errmsg = msg.getData().getString("errorMsg");
              if (errmsg == null || "".equals(errmsg)) {
                  Toast.makeText(activity, "服务器无响应，请稍候再试……",
                          Toast.LENGTH_LONG).show();
              } else {
                  Toast.makeText(activity, errmsg, Toast.LENGTH_LONG).show();
              }
              activity.orderLayout.setVisibility(View.GONE);
              break;
          case 531:
            // A 531 with no stored order id shows an error toast and opens nothing.
            if (activity.pendingOrderNo==null||"".equals(activity.pendingOrderNo)) {
              Toast.makeText(activity, "支付页面生成失败，请与后台管理员联系！", Toast.LENGTH_LONG)
                      .show();
              break;
            }
            if (activity.loginManager == null) {
               activity.loginManager = AccountPrefs.getInstance(activity);
            }
            // The pay intent is built from pendingOrderNo only; pendingPayUrl is not read here.
            activity.startActivity(AccountPrefs.buildPayIntent(activity.pendingOrderNo));
            break;
            
          case 532:
              // Order failure always toasts a fixed text, and any errorMsg in the bundle is
              // ignored.
              Toast.makeText(activity, "订单生成失败，请重试……", Toast.LENGTH_LONG).show();
              break;
        default:
            break;
    }
  }
}
