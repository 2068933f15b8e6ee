/*
 * Receives the result of the cart load started in CartFragment.onResume and writes it into the
 * fragment. On a 200 status with a non-null result, it stores the map in cartMap, flattens the
 * groups into a list, and sets the badge on the fourth tab to the number of goods entries. It then
 * sets the delete button and builds a new adapter or updates the existing one, depending on
 * needsRefresh. OnStart shows a loading dialog, and cancel, error and completion each dismiss it.
 */
package com.cmcc.wificity.sjgo.cart;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.cart.adapter.CartExpandableAdapter;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.CartGoodsListBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.afinal.manager.ManagerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.activity.MainActivity;

/**
 * 
 * @title：购物车数据加载回调
 */
final class CartLoadCallback implements ManagerListener {

	/**
	 * CartFragment
	 */
	final CartFragment fragment;
	
	/**
	 * @param fragment
	 */
	CartLoadCallback(CartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnCancel() {
		DialogUtils2.dismissLoading();
	}
	
	@Override
	public void OnError(String errorMsg) {
		DialogUtils2.dismissLoading();
		
		// 加载失败
		CustomToast.createWithText(this.fragment.getActivity(), "获取购物车数据失败").show();
	}
	
	@Override
	public void OnPaserComplete(Object result) {
		ResultBean resultBean = (ResultBean)result;
		DialogUtils2.dismissLoading();
		if (resultBean == null || !"200".equals(resultBean.getResult_code())) {
			// 加载失败
			CustomToast.createWithText(this.fragment.getActivity(), "获取购物车数据失败").show();
			return;
		}
		
		if (resultBean.getResult() != null) {
			// The result is cast to a map of groups. HashMap iteration order is not defined, so
			// the order of groups in the list can differ between loads.
			fragment.cartMap = (HashMap<String, CartGoodsListBean>)resultBean.getResult();
			List<CartGoodsListBean> dataList = new ArrayList<CartGoodsListBean>();
			for (Map.Entry<String, CartGoodsListBean> entry : fragment.cartMap.entrySet()) {
				CartGoodsListBean listBean = entry.getValue();
				dataList.add(listBean);
			}
			
			// Counts goods entries, not units. For example, a group with two goods at quantity 3
			// each adds 2 to the badge.
			long count = 0;
		    Set set = fragment.cartMap.entrySet();
		    for (Iterator iterator = set.iterator(); iterator.hasNext();) {         
		        Map.Entry mapentry = (Map.Entry) iterator.next();
		        CartGoodsListBean storeGoods = (CartGoodsListBean)mapentry.getValue();
		        for (GoodsBean item : storeGoods.getGoodsListBean()) {
			        count ++;
		        }            
		    }
		    // The badge lives in the tab at index 3 of the static MainActivity tab host.
		    TextView cartView = (TextView)MainActivity.tabHost.getTabWidget().getChildAt(3).findViewById(R.id.tab_sign);
		    if (count > 0) {
		    	cartView.setVisibility(View.VISIBLE);
		    	cartView.setText(count + "");
		    } else {
		    	cartView.setVisibility(View.GONE);
		    }
			
			// An empty cart attaches the empty view. Otherwise the delete button follows the
			// selection, which onResume has just cleared.
			if (dataList.size() == 0) {
				fragment.deleteButton.setVisibility(View.GONE);
				fragment.listView.setEmptyView(fragment.emptyView);
			} else if (fragment.selectedGoods.size() == 0) {
				fragment.deleteButton.setVisibility(View.GONE);
			} else {
				fragment.deleteButton.setVisibility(View.VISIBLE);
			}
			// A fresh adapter is built and every group is expanded. In the refresh path the
			// existing adapter is reused, so the list keeps its current expansion.
			if (!fragment.needsRefresh) {
				fragment.adapter = new CartExpandableAdapter(fragment.getActivity(), dataList, fragment, fragment.selectedGoods);
				fragment.listView.setAdapter(fragment.adapter);
				
				// ListView显示组
				for (int index = 0; index < fragment.adapter.getGroupCount(); index ++){
					fragment.listView.expandGroup(index);
				}
			} else {
				// 刷新
				if (fragment.adapter != null) {
					fragment.adapter.updateData(dataList, fragment.selectedGoods);
				} else {
					fragment.adapter = new CartExpandableAdapter(fragment.getActivity(), dataList, fragment, fragment.selectedGoods);
					fragment.listView.setAdapter(fragment.adapter);
					
					// ListView显示组
					for (int index = 0; index < fragment.adapter.getGroupCount(); index ++){
						fragment.listView.expandGroup(index);
					}
				}
			}
			
			// Reset so that the next result builds a fresh adapter unless a new quantity change
			// sets the flag again.
			fragment.needsRefresh = false;
		} else {
			// 加载失败
			CustomToast.createWithText(this.fragment.getActivity(), "获取购物车数据失败").show();
		}
	}
	
	@Override
	public void OnStart() {
		DialogUtils2.showLoading(fragment.getActivity());
	}
}
