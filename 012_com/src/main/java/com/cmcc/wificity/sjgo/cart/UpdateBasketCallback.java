/*
 * Handles the reply to a quantity change made in CartFragment. It keeps the good and the new
 * quantity from the request. On status 200 it sets that quantity on the matching good inside
 * cartMap, then redraws the flat list, tab badge, delete button and adapter the same way the load
 * callback does. Failures toast the server message or a generic one and leave the local cart
 * unchanged.
 */
package com.cmcc.wificity.sjgo.cart;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.MainActivity;
import com.cmcc.wificity.sjgo.cart.adapter.CartExpandableAdapter;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.CartGoodsListBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.afinal.manager.ManagerListener;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * @title：修改商品数量回调
 */
final class UpdateBasketCallback implements ManagerListener {
	
	/**
	 * CartFragment
	 */
	final CartFragment fragment;
	
	/**
	 * 商品
	 */
	private final GoodsBean goods;
	
	/**
	 * 数量
	 */
	private final long quantity;
	/**
	 * @param fragment
	 * @param goods
	 * @param quantity
	 */
	UpdateBasketCallback(CartFragment fragment, GoodsBean goods, long quantity) {
		this.fragment = fragment;
		this.goods = goods;
		this.quantity = quantity;
	}

	@Override
	public void OnCancel() {
		DialogUtils2.dismissLoading();
	}
	
	@Override
	public void OnError(String errorMsg) {
		DialogUtils2.dismissLoading();
		
		// 加载失败
		CustomToast.createWithText(this.fragment.getActivity(), "操作失败").show();
	}
	
	@Override
	public void OnPaserComplete(Object result) {
		ResultBean resultBean = (ResultBean)result;
		DialogUtils2.dismissLoading();
		if (resultBean == null || !"200".equals(resultBean.getResult_code())) {
			// A non-empty server message is preferred over the generic text.
			if (resultBean != null && !Validator.isNullLiteralOrEmpty(resultBean.getResult_msg())) {
				CustomToast.createWithText(this.fragment.getActivity(), resultBean.getResult_msg()).show();
			} else {
				// 加载失败
				CustomToast.createWithText(this.fragment.getActivity(), "操作失败").show();
			}
			return;
		}
		
		// The group is found by the same comma-joined key of channel id, kjg flag, merchant number
		// and product type that the delete callback uses.
		CartGoodsListBean bean = fragment.cartMap.get(goods.getChannelId() + "," + goods.isKjg() + "," + goods.getMerchantNo() + "," + goods.getProductType());
		List<GoodsBean> list = new ArrayList<GoodsBean>();
		for (GoodsBean item: bean.getGoodsListBean()) {
			// Only the good whose cargo id matches gets the new quantity, and every item is kept.
			// For example, going from 2 to 3 changes that one bean and leaves the others as they
			// are.
			if (goods.getCargoId().equals(item.getCargoId())) {
				item.setSalesNum(quantity);
			}
			list.add(item);
		}
		bean.setGoodsListBean(list);
		// Stores the updated bean back under the same key, so the group count stays the same.
		fragment.cartMap.put(goods.getChannelId() + "," + goods.isKjg() + "," + goods.getMerchantNo() + "," + goods.getProductType(), bean);
		
		HashMap<String, CartGoodsListBean> cartMap = fragment.cartMap;
		List<CartGoodsListBean> dataList = new ArrayList<CartGoodsListBean>();
		for (Map.Entry<String, CartGoodsListBean> entry : cartMap.entrySet()) {
			CartGoodsListBean listBean = entry.getValue();
			dataList.add(listBean);
		}
		
			// The badge counts goods entries, so a quantity change leaves the number shown
			// unchanged.
			long count = 0;
		    Set set = cartMap.entrySet();
		    for (Iterator iterator = set.iterator(); iterator.hasNext();) {         
		        Map.Entry mapentry = (Map.Entry) iterator.next();
		        CartGoodsListBean storeGoods = (CartGoodsListBean)mapentry.getValue();
		        for (GoodsBean item : storeGoods.getGoodsListBean()) {
			        count ++;
		        }            
		    }
		    TextView cartView = (TextView)MainActivity.tabHost.getTabWidget().getChildAt(3).findViewById(R.id.tab_sign);
		    if (count > 0) {
		    	cartView.setVisibility(View.VISIBLE);
		    	cartView.setText(count + "");
		    } else {
		    	cartView.setVisibility(View.GONE);
		    }
		
		// The selection is not touched here, so the delete button keeps following the goods the
		// user has ticked.
		if (dataList.size() == 0) {
			fragment.deleteButton.setVisibility(View.GONE);
			fragment.listView.setEmptyView(fragment.emptyView);
		} else if (fragment.selectedGoods.size() == 0) {
			fragment.deleteButton.setVisibility(View.GONE);
		} else {
			fragment.deleteButton.setVisibility(View.VISIBLE);
		}
		// onClick sets needsRefresh before sending, so this normally takes the update path. That
		// path refreshes the existing adapter and keeps the groups as they are.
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
		
		// Reset so the next load builds a fresh adapter.
		fragment.needsRefresh = false;
	}
	
	@Override
	public void OnStart() {
		DialogUtils2.showLoading(fragment.getActivity());
	}

}
