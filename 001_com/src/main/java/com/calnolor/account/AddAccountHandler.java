/*
 * Turns the result codes of an add-account request into feedback on AddHomeBillsActivity. Every
 * message first closes the progress dialog if it is showing. Code 0x0123 shows a toast, returns
 * resultCode to the caller and finishes the screen. Codes 0x0126 and 0x0128 show a toast with the
 * errorMsg from the message's Bundle, or a fixed fallback text.
 */
package com.calnolor.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 处理添加账号结果
 * 
 * 
 */
final class AddAccountHandler extends Handler {

    final AddHomeBillsActivity activity;
    // 返回给上一界面的resultCode值
    private final int resultCode = 0x0001;

    AddAccountHandler(AddHomeBillsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The dialog is closed before the switch, so any code, even one with no case, leaves no
        // spinner on screen.
        if (activity.progressDialog!=null&&activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
        switch (msg.what) {
        case 0x0123:
            // 添加账号成功
            Toast.makeText(activity,
                    "添加账号成功", Toast.LENGTH_LONG).show();
            activity.setResult(resultCode, null);
            // 返回上一界面
            activity.finish();
            break;
            
        // 连接异常
        case 0x0126:
            Bundle errorData = msg.getData();
            // getData returns an empty Bundle when none was set, so getString gives null here and
            // the fallback text is shown.
            String errorMsg = errorData.getString("errorMsg");
            if (errorMsg != null && !"".equals(errorMsg))
                Toast.makeText(activity,
                        errorMsg, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(activity,
                        "服务器无响应，请稍候再试……", Toast.LENGTH_LONG)
                        .show();
            break;
        case 0x0128:
            Bundle addErrorData = msg.getData();
            String addErrorMsg = addErrorData.getString("errorMsg");
            // A null or empty errorMsg both fall back to the fixed add-failed text.
            if (addErrorMsg != null && !"".equals(addErrorMsg))
                Toast.makeText(activity,
                        addErrorMsg, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(activity,
                        "添加账号失败，请验证您所填信息是否正确!", Toast.LENGTH_LONG)
                        .show();
            break;
        }
    }
}
