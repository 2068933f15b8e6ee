/*
 * Shows the payment screen for one cart group handed over by CartFragment. It reads the group from
 * the intent, lists its goods, and places a CheckoutFragment in pay mode, built from the same
 * goods, into the order frame. The back icon finishes the activity.
 */
package com.cmcc.wificity.sjgo.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.BaseActivity;
import com.cmcc.wificity.sjgo.cart.adapter.GoodsListAdapter;
import com.cmcc.wificity.sjgo.goods.bean.CartGoodsListBean;
import com.cmcc.wificity.sjgo.checkout.CheckoutFragment;
import com.cmcc.wificity.sjgo.utils.AppConstants;
import com.cmcc.wificity.sjgo.view.MyListView;
import com.pelvirex.plugin.prefs.FileUtil2;
import com.pelvirex.plugin.support.v4.app.FragmentTransaction;

/**
 * 
 * @title：购物车支付界面
 */
public class CartPayActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 标题文字
	 */
	private TextView titleView;
	
	/**
	 * 返回
	 */
	private ImageView backButton;
	
	/**
	 * 购物车商品列表
	 */
	private CartGoodsListBean cartGoods;
	
	/**
	 * 商品列表
	 */
	private MyListView goodsListView;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_top_back:
			finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_order_new);
		// The key has to match the one CartFragment writes, and the screen expects to be started
		// with this extra.
		cartGoods = (CartGoodsListBean)FileUtil2.getObject(getIntent(), "cart_goods");
		titleView = (TextView)this.findViewById(R.id.header_top_title);
		titleView.setText("支付订单");
		backButton = (ImageView)this.findViewById(R.id.header_top_back);
		backButton.setOnClickListener(this);
		goodsListView = (MyListView)this.findViewById(R.id.pay_goods_list);
		GoodsListAdapter adapter = new GoodsListAdapter(getActivity(), cartGoods.getGoodsListBean());
		goodsListView.setAdapter(adapter);
		
		CheckoutFragment fragment = new CheckoutFragment(cartGoods.getGoodsListBean());
		fragment.setPayMode(true);
		FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
		trans.replace(R.id.order_frame, fragment);
		// commitAllowingStateLoss lets the replace go through even after the activity state has
		// been saved. The transaction may then be lost on restore.
		trans.commitAllowingStateLoss();
		
		LocalPageCountUtil.sendLocalPage(getActivity(), AppConstants.appId, LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.cart.CartPayActivity", "", "购物车结算"));
	}
	
}
