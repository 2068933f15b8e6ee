/*
 * Loads the goods detail for GoodsDetailActivity. A loading dialog covers the request, and cancel
 * only dismisses it. An error shows a network toast and reveals loadFailView. A parsed GoodsBean
 * is stored in the static GoodsDetailActivity.goodsBean and then passed on through
 * showGoodsDetail. A null result takes the same failure path as an error.
 */
package com.cmcc.wificity.sjgo.activity;

import android.view.View;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.afinal.a.d;

//获取商品详情
final class GoodsDetailCallback implements d {

    final GoodsDetailActivity activity;

    GoodsDetailCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCancel() {
        DialogUtils2.dismissLoading();
    }

    @Override
    public void OnError(String error) {
        DialogUtils2.dismissLoading();
        CustomToast.createWithResource(activity.getActivity(),
                R.string.network_unavailable).show();
        activity.loadFailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnPaserComplete(Object baseResult) {
        GoodsBean result = (GoodsBean) baseResult;
        DialogUtils2.dismissLoading();
        // The static field is assigned before the null check, so it replaces any earlier value,
        // with null when the load fails. It is set before showGoodsDetail is called.
        GoodsDetailActivity.goodsBean = result;
        if (result != null) {
            GoodsDetailActivity.showGoodsDetail(activity);
            return;
        }
        // A null parse result is treated as a network failure: the same toast is shown and the
        // same fail view is revealed as in OnError.
        CustomToast.createWithResource(activity.getActivity(),
                R.string.network_unavailable).show();
        activity.loadFailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnStart() {
        DialogUtils2.showLoading(activity.getActivity());
    }

}
