/*
 * Handles the web load that prepares a Yiji payment: on key 000000 it splits the returned value
 * into order number, partner id and order token, sets SdkClient's fields, and starts YiJiPayPlugin
 * with the stored user id.
 */
package com.cmcc.wificity.zhifu;

import com.cmcc.wificity.activity.bean.KeyValueBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.dorrafen.micropay.sdk.YiJiPayPlugin;
import com.dorrafen.micropay.util.SdkClient;

final class XuanZeYijiPayLoadListener implements AbstractWebLoadManager.OnWebLoadListener
{
    final ZhiFuXuanZeActivity activity;

    XuanZeYijiPayLoadListener(ZhiFuXuanZeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void OnCancel()
    {
        activity.dismissLoading();
    }

    @Override
    public final void OnError(String message)
    {
        activity.dismissLoading();
        // A null or empty error message is replaced by a generic 'request failed' text.
        NewToast.makeToast(activity, message != null && message.length() > 0 ? message : "请求失败", 2000).show();
    }

    @Override
    public final void OnPaserComplete(Object object)
    {
        KeyValueBean keyValueBean = (KeyValueBean)object;
        activity.dismissLoading();
        if (keyValueBean != null)
        {
            String s = keyValueBean.value;
            // The value must be non-empty and the key 000000; any other key or an empty value
            // shows the generic failure toast.
            if ((s.length() > 0) && (keyValueBean.key.equals("000000")))
            {
                // The pipe is escaped because split takes a regex; the value is read as
                // orderNo|partnerId|orderToken, so it needs at least three fields.
                String[] parts = s.split("\\|");
                String orderNo = parts[0];
                String partnerId = parts[1];
                String orderToken = parts[2];
                // An unset user id yields an empty string.
                String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");

                SdkClient.SERVER_URL = "https://mpay.dorrafen.com/gateway";
                SdkClient.SECURITY_KEY = "YOUR_YIJI_SECURITY_KEY";
                // These SdkClient fields are static, so the values set here stay in place for
                // every later use in the process.
                SdkClient.PARTNER_ID_VAL = partnerId;

                YiJiPayPlugin.startPay(activity, 100, partnerId, orderToken, orderNo, "YOUR_YIJI_SECURITY_KEY", userId);
            }
            else
            {
                NewToast.makeToast(activity, "请求失败", 2000).show();
            }
        }
        else
        {
            NewToast.makeToast(activity, "请求失败", 2000).show();
        }
    }

    @Override
    public final void OnStart()
    {
        activity.showLoading();
    }
}
