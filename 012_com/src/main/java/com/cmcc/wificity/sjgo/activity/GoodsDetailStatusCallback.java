/*
 * Shows the goods status count from the status request in countText. Cancel, error and a result of
 * "0" hide the view. Any other non-null result with code "200" is shown as its text. A null bean
 * or a different code leaves the view as it was.
 */
package com.cmcc.wificity.sjgo.activity;

import android.view.View;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cylalix.afinal.a.d;

//获取商品收藏详情和评论商品数（商品当前状态数据）
final class GoodsDetailStatusCallback implements d {

    final GoodsDetailActivity activity;

    GoodsDetailStatusCallback(GoodsDetailActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void OnCancel() {
        activity.countText.setVisibility(View.GONE);
    }

    @Override
    public void OnError(String error) {
        activity.countText.setVisibility(View.GONE);
    }

    @Override
    public void OnPaserComplete(Object baseResult) {
        ResultBean bean = (ResultBean) baseResult;
        if (bean != null && "200".equals(bean.getResult_code())
                && bean.getResult() != null) {
            // The result is compared as text, so for example a result of 5 shows "5" and only "0"
            // hides the view.
            if ("0".equals(bean.getResult().toString())) {
                activity.countText.setVisibility(View.GONE);
            } else {
                activity.countText.setVisibility(View.VISIBLE);
                activity.countText.setText(bean.getResult().toString());
            }
        }
    }

    @Override
    public void OnStart() {
    }

}
