/*
 * Shows the user's basket as an expandable list of goods groups and lets the user change
 * quantities, tick goods, delete the ticked goods, check out one group or go shopping. Each
 * onResume clears the selection and starts a CartGoodsParser load, and CartLoadCallback then fills
 * cartMap and builds or refreshes the adapter. Quantity changes go through updateQuantity to
 * UpdateBasketCallback, and the delete button opens a dialog whose DeleteConfirmListener sends the
 * ticked ids, with DeleteBasketCallback handling the reply. All three callbacks write directly
 * into the package-private fields cartMap, selectedGoods, needsRefresh, adapter, listView and
 * deleteButton, so those fields are state shared across the package.
 */
package com.cmcc.wificity.sjgo.cart;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.cart.adapter.CartExpandableAdapter;
import com.cmcc.wificity.sjgo.cart.parser.CartGoodsParser;
import com.cmcc.wificity.sjgo.goods.GoodsIndexActivity;
import com.cmcc.wificity.sjgo.goods.bean.CartGoodsListBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.home.BaseFragment;
import com.cmcc.wificity.sjgo.response.StatusParser;
import com.cmcc.wificity.sjgo.utils.AppConstants;
import com.cmcc.wificity.sjgo.utils.DoubleUtil;
import com.cmcc.wificity.sjgo.utils.WicityIntents;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.prefs.FileUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * @title：购物车
 */
public class CartFragment extends BaseFragment implements View.OnClickListener, ExpandableListView.OnChildClickListener {
	
	/**
	 * ListView
	 */
	ExpandableListView listView;
	
	/**
	 * EmptyView
	 */
	View emptyView;
	
	/**
	 * listView adapter
	 */
	CartExpandableAdapter adapter;
	
	/**
	 * 标题栏返回按钮
	 */
	private ImageView headerIcon;
	
	/**
	 * deleteButton
	 */
	Button deleteButton;
	
	/**
	 * 去逛逛
	 */
	private Button shopButton;
	
	/**
	 * 标题文字
	 */
	private TextView titleText;
	
	/**
	 * 内容视图
	 */
	private View contentView;
	
	/**
	 * 购物车中商品数据
	 */
	HashMap<String, CartGoodsListBean> cartMap;
	
	/**
	 * 选中待删除的商品
	 */
	HashMap<String, GoodsBean> selectedGoods = new HashMap<String, GoodsBean>();
	
	/**
	 * 刷新标识符
	 */
	boolean needsRefresh = false;
	
	/**
	 * 弹出框
	 */
	private AlertDialog dialog;
	
	/**
	 * 数量修改
	 * @param goods
	 */
	private void updateQuantity(GoodsBean goods, long quantity) {
		// The request carries the new absolute quantity, not a delta. The local bean only changes
		// once UpdateBasketCallback sees a 200 status.
		String url = String.format("http://203.0.113.10:8082/ModernTaoPlugIn/updateBasket?userId=%s&specId=%s&num=%s", WicityIntents.getInstance(getActivity()).getPreferenceValue(""), goods.getCargoId(), quantity + "");
		StatusParser parser = new StatusParser(getActivity(), url);
		parser.setManagerListener(new UpdateBasketCallback(this, goods, quantity));
		parser.startManager();
	}
	
	/*------------------------------------------------------------------------- override ------------------------------------------------------------------*/
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The views exist here because onCreateView has already returned contentView. The back
		// icon is hidden on this screen.
		super.onActivityCreated(savedInstanceState);
		headerIcon = (ImageView) this.getView().findViewById(R.id.header_top_back);
		deleteButton = (Button) this.getView().findViewById(R.id.cart_delete_bt);
		shopButton = (Button) this.getView().findViewById(R.id.goto_shopping_bt);
		
		titleText = (TextView)this.getView().findViewById(R.id.header_top_title);
		headerIcon.setVisibility(View.GONE);
		titleText.setText(getString(R.string.cart));
		deleteButton.setOnClickListener(this);
		shopButton.setOnClickListener(this);
		
		// ListView
		listView = (ExpandableListView) this.getView().findViewById(R.id.cart_list);
		// Child clicks open the goods detail screen. Group checkboxes and buttons inside rows are
		// routed to onClick, because the adapter receives this fragment.
		listView.setOnChildClickListener(this);
		
		LocalPageCountUtil.sendLocalPage(getActivity(), AppConstants.appId, LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.cart.CartFragment", "", "购物车"));
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// Each child view is expected to carry its GoodsBean as a tag under R.id.goods_name. The
		// detail screen gets both the goods id and the cargo id. Returning true marks the click as
		// handled.
		GoodsBean goods = (GoodsBean)v.getTag(R.id.goods_name);
		Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
		intent.putExtra("GOODSID", goods.getId());
		intent.putExtra("GOODSEXTID", goods.getCargoId());
		ProxyActivity.getRemoteActivity2(getActivity()).startActivity(intent);
		return true;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sold_minus: {
			// 数量减少1
			long quantity = Long.parseLong(v.getTag(R.id.select_sale_num).toString());
			GoodsBean goods = (GoodsBean)v.getTag(R.id.pay_all_money);
			if (quantity != 1) {
				needsRefresh = true;
				updateQuantity(goods, quantity - 1);
			}
			break;
		}
			
		case R.id.sold_plus: {
			// 数量加1
			long oldQuantity = Long.parseLong(v.getTag(R.id.select_sale_num).toString());
			GoodsBean goods = (GoodsBean)v.getTag(R.id.pay_all_money);
			needsRefresh = true;
			updateQuantity(goods, oldQuantity + 1);
			break;
		}
			
		case R.id.goods_sale_num:
			// Only marks that the next callback should update the existing adapter in place. No
			// request is sent.
			needsRefresh = true;
			break;
			
		case R.id.goods_item_checkbox: {
			// 商品选中
			CheckBox checkBox = (CheckBox)v;
			// The selection is keyed by cargo id, so ticking the same good again keeps a single
			// entry. The delete button is visible only while at least one good is ticked. The
			// adapter gets the same map so it can redraw the row checkboxes.
			GoodsBean modifyGood = (GoodsBean)v.getTag(R.id.goods_name);
			if (checkBox.isChecked()) {
				selectedGoods.put(modifyGood.getCargoId(), modifyGood);
			} else {
				selectedGoods.remove(modifyGood.getCargoId());
			}
			
			if (selectedGoods.size() > 0) {
				deleteButton.setVisibility(View.VISIBLE);
			} else {
				deleteButton.setVisibility(View.GONE);
			}
			adapter.setCheckedGoods(selectedGoods);
			break;
		}
			
		case R.id.section_checkbox: {
			// 商品列表选中
			CheckBox checkBox = (CheckBox)v;
			// The group checkbox's tag holds every good of the group. Ticking adds all of them and
			// unticking removes all of them, using the same cargo-id keys as the single-good case.
			List<GoodsBean> checkedList = (List<GoodsBean>)v.getTag(R.id.goods_name);
			if (checkBox.isChecked()) {
				for (GoodsBean item : checkedList) {
					selectedGoods.put(item.getCargoId(), item);
				}
			} else {
				for (GoodsBean item : checkedList) {
					selectedGoods.remove(item.getCargoId());
				}
			}
			
			if (selectedGoods.size() > 0) {
				deleteButton.setVisibility(View.VISIBLE);
			} else {
				deleteButton.setVisibility(View.GONE);
			}
			adapter.setCheckedGoods(selectedGoods);
			break;
		}
			
		case R.id.section_submit: {
			// 购物车结算
			CartGoodsListBean bean = (CartGoodsListBean)v.getTag(R.id.goods_name);
			if (bean.getGoodsListBean() == null || bean.getGoodsListBean().size() == 0) {
				CustomToast.createWithText(getActivity(), "请先选择商品").show();
				break;
			}
			
			// Only the first good's flag is read. The group key used by the callbacks includes
			// this flag, so the goods of one group are expected to share it.
			boolean kjg = bean.getGoodsListBean().get(0).isKjg();
			// 跨境购且多件商品时需校验总金额
			boolean settlement = false;
			if (kjg) {
				// The limit check runs only when there is more than one good, or a single good
				// with a quantity above 1. One unit of one good always goes straight to checkout.
				// For example, one good at 1500 with quantity 1 proceeds, while two goods at 600
				// each total 1200 and are stopped.
				if (bean.getGoodsListBean().size() > 1 || bean.getGoodsListBean().get(0).getSalesNum() > 1) {
					settlement = true;
				}
			}
			
			if (settlement) {
				// 计算总金额
				double totalMoney = 0d;
				for (GoodsBean item : bean.getGoodsListBean()) {
					// Sums price times quantity for each good in the group using DoubleUtil.
					totalMoney = DoubleUtil.add(totalMoney, DoubleUtil.mul(item.getPrice(), item.getSalesNum()));
				}
				
				if (totalMoney > 1000) {
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setMessage("金额超限提醒\n\n按海关总署规定：\n每次购买限值为1000元人民币（单件不可分割除外），请删减商品后再进行支付。");
					builder.setNegativeButton("确定", null);
					builder.create().show();
					// Returning here leaves onClick without opening the checkout screen. The
					// dialog only offers a dismiss button.
					return;
				}
			}
			
			// 去结算界面
			Intent intent = new Intent(getActivity(), CartPayActivity.class);
			// The group is handed over under the key "cart_goods", which CartPayActivity reads
			// back with the same key.
			FileUtil2.putObject(intent, "cart_goods", bean);
			ProxyActivity.getRemoteActivity2(getActivity()).startActivity(intent);
			break;
		}
			
		case R.id.cart_delete_bt: {
			// 购物车删除
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage("确认删除？");
			builder.setNegativeButton("取消", null);
			builder.setPositiveButton("确定", new DeleteConfirmListener(this));
			// The dialog is kept in a field so that onResume can dismiss it.
			dialog = builder.create();
			dialog.show();
			break;
		}
			
		case R.id.goto_shopping_bt: {
			// 去逛逛
			Intent intent = new Intent(getActivity(), GoodsIndexActivity.class);
			intent.putExtra("title", getString(R.string.all_product));
			intent.putExtra("opt_type", "1");
			ProxyActivity.getRemoteActivity2(getActivity()).startActivity(intent);
			break;
		}

		default:
			break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated only once and then reused. Before it is returned, the view is
		// detached from any previous parent, because Android lets a view have only one parent.
		if(contentView == null) {
			contentView = inflater.inflate(R.layout.cart_layout, null);
			this.emptyView = contentView.findViewById(android.R.id.empty);
		}
		ViewGroup parent = (ViewGroup) contentView.getParent();
		if (parent != null) {
			parent.removeView(contentView);
		}
		return contentView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Every resume reloads the cart from scratch. The selection is cleared, an open delete
		// dialog is closed, and the adapter is emptied while the new load runs.
		selectedGoods.clear();
		if (dialog != null) {
			dialog.dismiss();
		}
		if (adapter != null) {
			adapter.updateData(new ArrayList<CartGoodsListBean>(), new HashMap<String, GoodsBean>());
		}
		if (basketTask != null) {
		    // Any earlier load is cancelled before a new one starts.
		    basketTask.cancel();
		}
		basketTask = new CartGoodsParser(getActivity(), "http://203.0.113.10:8082/ModernTaoPlugIn/getBasket?userId=" + WicityIntents.getInstance(getActivity()).getPreferenceValue(""));
		// needsRefresh is not set here, so unless a quantity change is still pending, the load
		// callback builds a fresh adapter and expands every group.
		basketTask.setManagerListener(new CartLoadCallback(this));
		basketTask.startManager();
	}
	
	/*------------------------------------------------------------------------- private ------------------------------------------------------------------*/
	
	
	
	private CartGoodsParser basketTask;

}
