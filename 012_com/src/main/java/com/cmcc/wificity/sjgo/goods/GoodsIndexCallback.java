/*
 * Handles the home-page request made by GoodsIndexActivity and writes into that activity's fields
 * directly. The loader is shown at the start. Every later outcome calls a() and b() on the
 * activity's refreshView. A 200 result fills the recommend grid once, appends the goods page to
 * the shared goodsList, loads the banner and wires the item clicks. A null or non-200 result, or
 * an error, ends with a network-error toast.
 */
package com.cmcc.wificity.sjgo.goods;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.adapter.GoodsGridAdapter;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.goods.bean.IndexGoodsResult;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.pelvirex.plugin.ProxyActivity;

//OnStart:在网络请求之前进行调用，若有对话框进行显示
//OnCancel:通知取消
//OnError:发现错误，提示用户
//OnPaserComplete:成功
final class GoodsIndexCallback implements com.cylalix.afinal.a.d {
    final GoodsIndexActivity activity;
    GoodsIndexCallback(GoodsIndexActivity activity){
        this.activity = activity;
    }
    
    @Override
    public final void OnStart() {
        // Unlike the category callback, this shows the loader for every page, not just the first.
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
        if(bean!=null){
            if("200".equals(bean.getResult_code())){
                // The empty toast appears only when both the goods list and the recommend list are
                // null or empty. Execution still goes on to bind the result afterwards.
                if((((IndexGoodsResult)bean.getResult()).goodsList == null || ((IndexGoodsResult)bean.getResult()).goodsList.size()==0)
                        &&(((IndexGoodsResult)bean.getResult()).recommendList == null || ((IndexGoodsResult)bean.getResult()).recommendList.size()==0)){
                    CustomToast.makeText(activity.getActivity(), activity.getString(R.string.goods_empty)).show();
                    LoadingUtil.dismiss();
                }
                activity.lastResult = bean;
                IndexGoodsResult result = (IndexGoodsResult)bean.getResult();
                // The first grid's adapter is created once, from the first response's
                // recommendList. Later pages leave that grid as it is.
                if(activity.firstAdapter==null){
                    activity.firstAdapter = new GoodsGridAdapter(activity.getActivity(), result.recommendList, 1);
                    activity.firstGrid.setAdapter(activity.firstAdapter);
                }
                // Each page is appended, so after pages 1 and 2 of 20 items the list holds 40.
                activity.goodsList.addAll(result.goodsList);
                if(activity.secondAdapter==null){
                    // The adapter is built over the activity's own goodsList on the first
                    // response. Later responses pass the grown list to updateList.
                    activity.secondAdapter = new GoodsGridAdapter(activity.getActivity(), activity.goodsList, 1);
                    activity.secondGrid.setAdapter(activity.secondAdapter);
                }else{
                    activity.secondAdapter.updateList(activity.goodsList);
                }
                activity.bannerImage.setURLAsync(result.bannerUrl);
                LoadingUtil.dismiss();
                // Both grids get fresh listeners on every response. A tap opens
                // GoodsDetailActivity with the item's goods id and cargo id.
                activity.firstGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Adapter adapter = (Adapter) parent.getAdapter();
                        GoodsBean bean = (GoodsBean) adapter.getItem(position);
                        Intent intent = new Intent(activity.getActivity(), GoodsDetailActivity.class);
                        intent.putExtra("GOODSID", bean.getId());//商品ID
                        intent.putExtra("GOODSEXTID", bean.getCargoId());//货品ID
                        ProxyActivity.a(activity.getActivity()).startActivity(intent);
                    }
                });
                activity.secondGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Adapter adapter = (Adapter) parent.getAdapter();
                        GoodsBean bean = (GoodsBean) adapter.getItem(position);
                        Intent intent = new Intent(activity.getActivity(), GoodsDetailActivity.class);
                        intent.putExtra("GOODSID", bean.getId());//商品ID
                        intent.putExtra("GOODSEXTID", bean.getCargoId());//货品ID
                        ProxyActivity.a(activity.getActivity()).startActivity(intent);
                    }
                });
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
        // This undoes a page step after a failure so the same page can be asked for again. Page 1
        // is left alone.
        if(activity.page > 1){
            activity.page--;
        }
        LoadingUtil.dismiss();
        activity.refreshView.a();
        activity.refreshView.b();
        CustomToast.makeText(activity.getActivity(), activity.getString(R.string.network_error)).show();
    }
}
