/*
 * Tracks a request for InterestedGoodsGridActivity and writes resultBean and page on it. The
 * loader is shown at the start. Every outcome calls i() on the activity's goods grid. A 200 result
 * is passed to the activity's static bindGoods, while null, non-200 and error results show a
 * network-error toast.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.CustomToast;

import java.util.List;

//OnStart:在网络请求之前进行调用，若有对话框进行显示
//OnCancel:通知取消
//OnError:发现错误，提示用户
//OnPaserComplete:成功
final class InterestedGoodsCallback implements com.cylalix.afinal.a.d {
    final InterestedGoodsGridActivity activity;
    InterestedGoodsCallback(InterestedGoodsGridActivity activity){
        this.activity = activity;
    }
    
    @Override
    public final void OnStart() {
        LoadingUtil.show(activity.getActivity());
    }
    
    @Override
    public final void OnCancel() {
        LoadingUtil.dismiss();
        activity.goodsGrid.i();
    }
    @Override
    public final void OnPaserComplete(Object content) {
        ResultBean bean=(ResultBean)content;
        activity.goodsGrid.i();
        activity.resultBean = bean;
        if(bean!=null){
            if("200".equals(bean.getResult_code())){
                // A null or empty list shows the empty toast and dismisses the loader. bindGoods
                // still runs afterwards.
                if(bean.getResult() == null || ((List<?>)bean.getResult()).size()==0){
                    CustomToast.makeText(activity.getActivity(), activity.getString(R.string.goods_empty)).show();
                    LoadingUtil.dismiss();
                }
                InterestedGoodsGridActivity.bindGoods(activity, bean);
            }else{
                CustomToast.makeText(activity.getActivity(), activity.getString(R.string.network_error)).show();
                LoadingUtil.dismiss();
            }
        }else{
            CustomToast.makeText(activity.getActivity(), activity.getString(R.string.network_error)).show();
            LoadingUtil.dismiss();
        }
    }
    
    @Override
    public final void OnError(String error) {
        // This rolls page back by one after a failure, but never below 1.
        if(activity.page > 1){
            activity.page--;
        }
        LoadingUtil.dismiss();
        CustomToast.makeText(activity.getActivity(), activity.getString(R.string.network_error)).show();
        activity.goodsGrid.i();
    }
}
