/*
 * Follows a goods request for BigShowGoodsListActivity from start to finish. OnStart shows the
 * shared loading dialog, and each of OnCancel, OnError and OnPaserComplete dismisses it and calls
 * listView.i(). A successful parse sets the list's pull mode from the page counts, passes the bean
 * to showActionGoods and may start the countdown, while a failure shows a network-error toast.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.ActionGoodsBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.afinal.a.d;
import com.cylalix.pulltorefresh.library.PullToRefreshBase;

final class BigShowRequestCallback implements d {
    final BigShowGoodsListActivity activity;

    BigShowRequestCallback(BigShowGoodsListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void OnCancel()
    {
        DialogUtils2.dismissLoading();
        activity.listView.i();
    }

    @Override
    public final void OnError(String msg)
    {
        // Undoes the increment that BigShowRefreshListener.b made before loading, so the next
        // attempt asks for the same page; page 1 is never lowered to 0.
        if(activity.pageNumber > 1){
            activity.pageNumber--;
        }
        DialogUtils2.dismissLoading();
        activity.listView.i();
        CustomToast.createWithResource(activity.getActivity(), R.string.network_error).show();
    }

    @Override
    public final void OnPaserComplete(Object data)
    {
        ResultBean resultBean = (ResultBean)data;
        ActionGoodsBean actionGoodsBean;
        DialogUtils2.dismissLoading();
        activity.listView.i();
        // Success needs both a result code of exactly "200" and a non-null result; anything else,
        // including a null result, ends in the network-error toast.
        if("200".equals(resultBean.getResult_code()) && (actionGoodsBean = (ActionGoodsBean)resultBean.getResult()) != null) {
        	// On the last page (current page >= total pages), only pull-down refresh stays enabled
        	// so no request goes past it.
        	if(actionGoodsBean.getCurrentPage() >= actionGoodsBean.getTotalPage()){
        		activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        	}else{
        		activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
        	}
            activity.showActionGoods(actionGoodsBean);
            if(actionGoodsBean.getGoodsListBean().size() == 0){
            	CustomToast.createWithResource(activity.getActivity(), R.string.big_goods_info_null).show();
            }else{
            	if(activity.pageFlag == 2){
                	activity.startCountdown(actionGoodsBean);
                }
            }
        } else {
        	CustomToast.createWithResource(activity.getActivity(), R.string.network_error).show();
        }
    }

    @Override
    public final void OnStart()
    {
        DialogUtils2.showLoading(activity.getActivity());
    }
}
