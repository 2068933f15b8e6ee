/*
 * Handles a successful HTTP reply whose body is JSON carrying TOKEN and flag fields. When flag
 * equals "00-00" ignoring case, it opens SJGOBrowserWapActivity in wap mode on
 * ApiConfig.myOrderUrl with the token appended; any other flag only shows a failure toast.
 */
package com.cmcc.wificity.sjgo.mine;

import android.content.Intent;
import android.widget.Toast;

import com.cmcc.wificity.sjgo.activity.SJGOBrowserWapActivity;
import com.cmcc.wificity.sjgo.utils.ApiConfig;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载wap页面回调
 */
final class OrderWapCallback extends AjaxCallBack<Object> {

    OrderWapCallback(MineFragment f) {
        this.f = f;
    }

    final MineFragment f;

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(Object t) {
        super.onSuccess(t);
        t.toString();
        try {
            JSONObject jsonObject = new JSONObject(t.toString());
            String tokenId = jsonObject.optString("TOKEN");
            String flag = jsonObject.optString("flag");
            StringBuffer sb = new StringBuffer();
            // The token is joined with "&token=", so myOrderUrl is expected to already hold a
            // query string; an absent TOKEN key becomes optString's empty string.
            sb.append(ApiConfig.myOrderUrl).append("&token=").append(tokenId);
            if ("00-00".equalsIgnoreCase(flag)) {
                Intent intent = new Intent(f.getActivity(), SJGOBrowserWapActivity.class);
                String url = sb.toString();
                String title = "我的订单";
                intent.putExtra("StartWidgetUUID", url);
                intent.putExtra("TITLE", title);
                intent.putExtra("show", true);
                intent.putExtra("isNeedControlLayout", true);
                intent.putExtra("isWap", true);
                f.startActivity(intent);
            } else {
                Toast.makeText(f.getActivity(), "获取Mo生活我的订单失败!", Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            // A body that is not valid JSON is only logged, so the user sees neither a screen nor
            // a toast.
            e.printStackTrace();
        }

    }
}
