/*
 * Tracks a goods-list request for CateGoodsListActivity and writes its outcome straight into that
 * activity's fields. OnStart shows the loading indicator on page one only. The other three
 * callbacks dismiss it and call i() on the activity's goods grid. A 200 result with items goes to
 * appendGoods, and an empty one sets an empty-view message and calls showGoods. Any other result
 * shows a network-error toast.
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
final class CateGoodsListCallback implements com.cylalix.afinal.a.d {
    final CateGoodsListActivity activity;
    CateGoodsListCallback(CateGoodsListActivity activity){
        this.activity = activity;
    }
    
    @Override
    public final void OnStart() {
        // Only the first page blocks the screen with the loader, so later pages load quietly.
        if(activity.pageNumber == 1){
            LoadingUtil.show(activity.getActivity());
        }
    }
    
    @Override
    public final void OnCancel() {
        LoadingUtil.dismiss();
        activity.goodsGridView.i();
    }
    @Override
    public final void OnPaserComplete(Object content) {
        ResultBean bean=(ResultBean)content;
        // This is stored before any check, so resultBean can hold null or a non-200 result after
        // this call.
        activity.resultBean = bean;
        LoadingUtil.dismiss();
        activity.goodsGridView.i();
        if(bean!=null){
            if("200".equals(bean.getResult_code())){
                // A null result counts the same as an empty list; any non-null result is cast to
                // List.
                if(bean.getResult() == null || ((List<?>)bean.getResult()).size()==0){
                    // pageOptType 2 or 3 falls back to the plain goods-empty text, and every other
                    // type uses the activity-empty text. A search uses the search-empty text in
                    // both branches.
                    if(activity.pageOptType == 3
                            ||activity.pageOptType == 2){
                        if(activity.isSearch){
                            activity.emptyView.setText(activity.getString(R.string.cate_search_empty_r));
                        }else{
                            activity.emptyView.setText(activity.getString(R.string.goods_empty));
                        }
                    }else{
                        if(activity.isSearch){
                            activity.emptyView.setText(activity.getString(R.string.cate_search_empty_r));
                        }else{
                            activity.emptyView.setText(activity.getString(R.string.goods_activity_empty));
                        }
                    }
                    activity.showGoods();
                }else{
                    activity.appendGoods(bean);
                }
            }else{
                CustomToast.makeText(activity.getActivity(), activity.getString(R.string.network_error)).show();
            }
        }else{
            CustomToast.makeText(activity.getActivity(), activity.getString(R.string.network_error)).show();
        }
    }
    
    @Override
    public final void OnError(String error) {
        // This steps the page counter back so the failed page is not counted as loaded. The
        // counter never drops below 1.
        if(activity.pageNumber > 1){
            activity.pageNumber--;
        }
        LoadingUtil.dismiss();
        activity.goodsGridView.i();
        CustomToast.makeText(activity.getActivity(), activity.getString(R.string.network_error)).show();
    }
}
