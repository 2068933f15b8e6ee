/*
 * Handles the tag-goods request made by SmallShowGoodsGridActivity and works on that activity's
 * fields. The loader is shown at the start. Every outcome calls a() and b() on refreshView. A 200
 * result is read as a TagBean, its goods are appended to the shared goodsList, the grid adapter is
 * created or updated, and the banner loads from the tag image. Failures show a network-error
 * toast.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.adapter.GoodsGridAdapter;
import com.cmcc.wificity.sjgo.goods.bean.TagBean;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.CustomToast;

//OnStart:在网络请求之前进行调用，若有对话框进行显示
//OnCancel:通知取消
//OnError:发现错误，提示用户
//OnPaserComplete:成功
final class SmallShowGoodsCallback implements com.cylalix.afinal.a.d {
    final SmallShowGoodsGridActivity activity;
    SmallShowGoodsCallback(SmallShowGoodsGridActivity activity){
        this.activity = activity;
    }
    
    @Override
    public final void OnStart() {
        LoadingUtil.show(activity.getActivity());
    }
    
    @Override
    public final void OnCancel() {
        LoadingUtil.dismiss();
        activity.refreshView.a();
        activity.refreshView.b();
    }
    @Override
    public final void OnPaserComplete(Object content) {
        ResultBean bean=(ResultBean)content;
        activity.refreshView.a();
        activity.refreshView.b();
        // Stored before any check, so lastResult can be null or a non-200 result.
        activity.lastResult = bean;
        if(bean!=null){
            if("200".equals(bean.getResult_code())){
                // A null result, a null goods list and an empty goods list all show the empty
                // toast. Only a null result returns early, because the code below needs the
                // TagBean.
                if((bean.getResult() == null) || (((TagBean)bean.getResult()).getGoodsListBean() == null || ((TagBean)bean.getResult()).getGoodsListBean().size()==0)){
                    CustomToast.makeText(activity.getActivity(), activity.getString(R.string.goods_empty)).show();
                    LoadingUtil.dismiss();
                    if(bean.getResult() == null){
                        return;
                    }
                }
                TagBean result = (TagBean)bean.getResult();
               // Pages add up here. The adapter is created once over this same list, and later
               // pages go through updateList.
               activity.goodsList.addAll(result.getGoodsListBean());
               if(activity.goodsAdapter==null){
               	activity.goodsAdapter = new GoodsGridAdapter(activity.getActivity(), activity.goodsList, 1);
               	activity.goodsGrid.setAdapter(activity.goodsAdapter);
               }else{
               	activity.goodsAdapter.updateList(activity.goodsList);
               }
               LoadingUtil.dismiss();
               activity.bannerImage.setURLAsync(result.getImg());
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
        // This rolls back the page++ done by the footer pull, so the next pull asks for the failed
        // page again. The counter stops at 1.
        if(activity.page > 1){
            activity.page--;
        }
        LoadingUtil.dismiss();
        CustomToast.makeText(activity.getActivity(), activity.getString(R.string.network_error)).show();
        activity.refreshView.a();
        activity.refreshView.b();
    }
}
