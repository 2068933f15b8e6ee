/*
 * Turns the Alipay result posted by AlipayPayRunnable2 into a screen change or a toast, going only
 * by the parsed resultStatus.
 */
package com.cmcc.wificity.zhifu;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

final class PayResultHandler extends Handler
{
    final ZhiFuXuanZeActivity activity;

    PayResultHandler(ZhiFuXuanZeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        // Only what 1 is handled; any other message is ignored.
        switch (message.what){
        case 1:
            PayResult resultObj = new PayResult((String)message.obj);
            String result = resultObj.result;
            String resultStatus = resultObj.resultStatus;

            // TextUtils.equals treats a null status as unequal, so a missing status falls through
            // to the failure toast.
            if (TextUtils.equals(resultStatus, "9000"))
            {
                // Status 9000 opens ZhiFuWanChengActivity with payment method zhifubaokjzf and the
                // activity's current order.
                Intent intent = new Intent(activity, ZhiFuWanChengActivity.class);
                intent.putExtra("ZHIFUFANGSHI", "zhifubaokjzf");
                intent.putExtra("ORDERDETAIL", activity.order);
                activity.startActivity(intent);
            }
            else if (TextUtils.equals(resultStatus, "8000"))
            {
                // Status 8000 only shows a 'result being confirmed' toast and stays on this
                // screen.
                Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            }
            break;
        default:
            break;
        }
    }
}
