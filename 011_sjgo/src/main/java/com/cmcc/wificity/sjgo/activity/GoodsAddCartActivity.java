/*
 * Screen for choosing a product's attribute values and a quantity, then either adding the item to
 * the user's basket (cart mode, from the "ISCART" extra) or buying it at once through an embedded
 * OrderFragment (buy-now mode). The product comes from the static
 * GoodsDetailActivity.selectedGoods, which must be set before launch. Each attribute tap rebuilds
 * selectedAttrs and calls updateSelectedSpec, which finds the matching spec, shows its stock and
 * passes it to the fragment. Quantity buttons and the add button check stock or quota before
 * acting. Fee callbacks from the fragment rewrite the postage and tax views and recompute the
 * payable total through computeTotalPrice.
 */
package com.cmcc.wificity.sjgo.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.adapter.AttrsAdapter;
import com.cmcc.wificity.sjgo.task.CartRequestTask;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsValuesBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsSPBean;
import com.cmcc.wificity.sjgo.order.CouponResultCallback;
import com.cmcc.wificity.sjgo.order.OrderFragment;
import com.cmcc.wificity.sjgo.utils.ApiConfig;
import com.cmcc.wificity.sjgo.utils.DoubleUtil;
import com.cmcc.wificity.sjgo.utils.LoginManager;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cmcc.wificity.sjgo.view.MyListView;
import com.cmcc.wificity.sjgo.view.WebImageView;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写规格、数量，添加到购物车，或立即购买
 */
public class GoodsAddCartActivity extends BaseActivity implements View.OnClickListener,
	CouponResultCallback {
	
	private GoodsBean goodsBean;
	/**
	 * True when started with the "ISCART" extra; then the order fragment is never created and the
	 * fee, discount and coupon views are hidden.
	 */
	private boolean fromCart;//来自购物车
	private TextView description,priceTv,vipTv,discountTv,couponTv,channelTv,totalPriceTv,postageTv,insuranceTv,postExpTv,orderPricesTv;
	private WebImageView goodsImg;
	private Button minusBtn,plusBtn;
	/**
	 * Holds the quantity as plain digits; the click handlers and computeTotalPrice parse it with
	 * Integer.parseInt.
	 */
	private TextView countTv;//要购买的数量
	private ImageView backBtn;
	private Button addCart;
	private MyListView attrsLv;
	private AttrsAdapter goodsAttrsA;
	/**
	 * Buy-now order fragment; it stays null in cart mode, so each use is null-checked.
	 */
	private OrderFragment specialOrderF;
	/**
	 * One-item list holding goodsBean in buy-now mode; computeTotalPrice reads its first element.
	 */
	private List<GoodsBean> goodsList;
	/**
	 * Subtracted from the total together with discountAmount in computeTotalPrice.
	 */
	private double couponAmount = 0;//优惠券金额
	private double discountAmount = 0;//VIP优惠金额
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hardware acceleration exists only from API level 11, so the flag is set only there.
		if (Build.VERSION.SDK_INT >= 11) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.activity_goods_addcart);
		fromCart = getIntent().getBooleanExtra("ISCART", false);
		// The product is read from a static field of the detail screen, not from the intent.
		goodsBean = GoodsDetailActivity.selectedGoods;
		description = (TextView) this.findViewById(R.id.des);
		description.setText(goodsBean.getTitle());
		attrsLv = (MyListView) this.findViewById(R.id.attrs_goods);
		backBtn = (ImageView) this.findViewById(R.id.back);
		addCart = (Button) this.findViewById(R.id.addcart);
		minusBtn = (Button) this.findViewById(R.id.minus_goods);
		plusBtn = (Button) this.findViewById(R.id.plus_goods);
		backBtn.setOnClickListener(this);
		addCart.setOnClickListener(this);
		minusBtn.setOnClickListener(this);
		plusBtn.setOnClickListener(this);
		countTv = (TextView) this.findViewById(R.id.count_goods);
		stockTv = (TextView) this.findViewById(R.id.size_goods);
		vipTv = (TextView) this.findViewById(R.id.goods_vip);
		discountTv = (TextView) this.findViewById(R.id.goods_discount);
		couponTv = (TextView) this.findViewById(R.id.coupon);
		channelTv = (TextView) this.findViewById(R.id.goodsgroup);
		totalPriceTv = (TextView) this.findViewById(R.id.goods_totalprice);
		postageTv = (TextView) this.findViewById(R.id.postage);
		insuranceTv = (TextView) this.findViewById(R.id.insurance);
		// Both fee views start at "0" because computeTotalPrice parses them as doubles before any
		// fee callback arrives.
		postageTv.setText("0");
		insuranceTv.setText("0");
		postExpTv = (TextView) this.findViewById(R.id.postexp);
		orderPricesTv = (TextView) this.findViewById(R.id.order_prices_exp);
		postExpTv.setOnClickListener(this);
		orderPricesTv.setOnClickListener(this);
		goodsImg = (WebImageView) this.findViewById(R.id.goods_image);
		goodsImg.setURLAsync(goodsBean.getImageUrl());
		// updateSelectedSpec iterates this list, so it must be set before that first call.
		selectedAttrs = goodsBean.getGoodsAttrBean();

		goodsAttrsA = new AttrsAdapter(getActivity(), goodsBean.getGoodsAttrsBean(), goodsBean
				.getGoodsAttrBean(), GoodsAddCartActivity.this);
		attrsLv.setAdapter(goodsAttrsA);
		if (!fromCart) {
			final List<GoodsBean> data = new ArrayList<GoodsBean>();
			data.add(goodsBean);
			goodsList = data;
			specialOrderF = new OrderFragment(data);
			// Only goods whose channel id is exactly "154" show the channel label.
			if ("154".equals(data.get(0).getChannelId())) {
				channelTv.setVisibility(View.VISIBLE);
			} else {
				channelTv.setVisibility(View.INVISIBLE);
			}
		if (specialOrderF != null) {
			specialOrderF.setPriceListener(this);
		}
			

			// The fragment is placed into the fc_addcart container; commitAllowingStateLoss lets
			// the commit proceed even after state has been saved.
			specialOrderF.setAnonymous(false);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.fc_addcart, specialOrderF);
			ft.commitAllowingStateLoss();
			findViewById(R.id.addcart_gap).setVisibility(View.GONE);
		} else {
			findViewById(R.id.addcart_gap).setVisibility(View.VISIBLE);
		}
		// Runs after specialOrderF is assigned so the first matched spec also reaches the
		// fragment.
		updateSelectedSpec();
		// Cart mode shows the unit price (the activity price when the goods join an activity) and
		// hides all order fee and discount views.
		if(fromCart){
			if (goodsBean.isJoinActivity()) {
				totalPriceTv.setText(""+goodsBean.getActivityPrice());
			}else{
				totalPriceTv.setText(""+goodsBean.getPrice());
			}
			postageTv.setVisibility(View.INVISIBLE);
			insuranceTv.setVisibility(View.INVISIBLE);
			postExpTv.setVisibility(View.INVISIBLE);
			orderPricesTv.setVisibility(View.INVISIBLE);
			vipTv.setVisibility(View.INVISIBLE);
			discountTv.setVisibility(View.INVISIBLE);
			couponTv.setVisibility(View.INVISIBLE);
			channelTv.setVisibility(View.INVISIBLE);
			//CMM_BEGIN本地页面
			LocalPageCountUtil.sendLocalPage(getActivity(),
					ApiConfig.SHOPPING_GUID,
					LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.activity.GoodsAddCartActivity",
							"","加入购物车"));
			//CMM_END本地页面
		}else{
			//CMM_BEGIN本地页面
			LocalPageCountUtil.sendLocalPage(getActivity(),
					ApiConfig.SHOPPING_GUID,
					LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.activity.GoodsAddCartActivity",
							"","立即购买"));
			//CMM_END本地页面
		}
	}

	
	@Override
	public void onStart() {
		super.onStart();
		// onCreate only commits the fragment transaction, so the payable amount view inside the
		// fragment's layout is looked up here instead; in cart mode priceTv stays null.
		if (specialOrderF != null) {
			priceTv = (TextView) specialOrderF.getView().findViewById(R.id.payableamount_textview);
		}
	}


	/**
	 * Picks the first spec whose attributes match every selected attribute, comparing only the
	 * first value of each. Example: selected colour=red and size=M give specItemCount 2; a spec
	 * listing red and M reaches matchedCount 2 and is chosen. With no selected attributes the
	 * first spec matches at once (0 == 0). The match gets the goods' channel id, is stored in
	 * selectedSpec and sent to the fragment, then the stock line is set.
	 */
	private void updateSelectedSpec() {
		List<GoodsSPBean> specs = goodsBean.getGoodsSPListBean();
		int specItemCount = selectedAttrs.size();
		GoodsSPBean matchedGoodsSP = null;
		for (GoodsSPBean spec : specs) {
			int matchedCount = 0;
			for (GoodsAttrsBean specDetail : spec.getGoodsAttrsListBean()) {
				for (GoodsAttrsBean attr : selectedAttrs) {
					//属性相同
					if(attr.getAid().equals(specDetail.getAid())){
						//属性值相同
						if(attr.getGoodsAttrsValuesListBean().get(0).getValueId().equals(specDetail.getGoodsAttrsValuesListBean().get(0).getValueId())){
							matchedCount ++;
						}
					}
				}
			}
			if (matchedCount == specItemCount) {
				matchedGoodsSP = spec;
				break;
			}
		}
		if (matchedGoodsSP != null) {
			matchedGoodsSP.setChannel_id(goodsBean.getChannelId());
		}
		selectedSpec = matchedGoodsSP;
		if (specialOrderF != null) {
			specialOrderF.setSpecialGoods(selectedSpec);
		}
		// Activity goods show a stock and quota line; without a matched spec the stock comes from
		// getActivityGoodsEnum.
		if (goodsBean.isJoinActivity()) {
			if(selectedSpec != null){
				stockTv.setText(getString(R.string.goods_stock_specs_limit, selectedSpec.getNum(),
						goodsBean.getQuota()));
			}else{
				stockTv.setText(getString(R.string.goods_stock_specs_limit, goodsBean.getActivityGoodsEnum(),
						goodsBean.getQuota()));
			}
		} else {
			if (selectedSpec != null) {
				stockTv.setText(getString(R.string.goods_stock_specs, selectedSpec.getNum()));
			} else if (goodsBean.getGoodsSPListBean() == null || goodsBean.getGoodsSPListBean().size() == 0) {
				stockTv.setText(getString(R.string.goods_stock_specs, goodsBean.getTotalNum()));
			} else {
				stockTv.setText(getString(R.string.goods_stock_specs, 0));
			}
		}
	}
	private TextView stockTv;
	
	/**
	 * Null when no spec matches the current selection; add and plus then check stock against the
	 * goods instead.
	 */
	private GoodsSPBean selectedSpec;
	private List<GoodsAttrsBean> selectedAttrs;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			
			// An attribute cell carries the full selection list, the tapped value and its
			// attribute id as tags. A new list is built in which the attribute with that id is
			// replaced by a copy holding only the tapped value, and every other attribute is kept
			// as is, so each attribute keeps exactly one chosen value.
			case R.id.attr_grid_item:
				selectedAttrs = (List<GoodsAttrsBean>) v.getTag(R.id.attr_data_keys);
				List<GoodsAttrsBean> newSelected = new ArrayList<GoodsAttrsBean>() ;
				GoodsAttrsBean newAttr = new GoodsAttrsBean();
				GoodsAttrsValuesBean attrValue = (GoodsAttrsValuesBean) v.getTag();
				String aid = v.getTag(R.id.aid).toString();
				for (GoodsAttrsBean attr : selectedAttrs) {
					if(aid.equals(attr.getAid())){
						newAttr.setAid(aid);
						newAttr.setAkey(attr.getAkey());
						newAttr.setAname(attr.getAname());
						List<GoodsAttrsValuesBean> newValues = new ArrayList<GoodsAttrsValuesBean>();
						newValues.add(attrValue);
						newAttr.setGoodsAttrsValuesListBean(newValues);
						newSelected.add(newAttr);
					}else{
						newSelected.add(attr);
					}
				}
				if(goodsAttrsA != null){
					goodsAttrsA.setSelectedAttrs(newSelected);
				}
				selectedAttrs = newSelected;
				updateSelectedSpec();
				break;
			// These two cases only send an action broadcast; no receiver is registered in this
			// class.
			case R.id.postexp:
				Intent postExpIntent = new Intent();
				postExpIntent.setAction("com.cmcc.wificity.sjgo.post.exp");
				getActivity().sendBroadcast(postExpIntent);
				break;
			case R.id.order_prices_exp:
				Intent orderPricesExpIntent = new Intent();
				orderPricesExpIntent.setAction("com.cmcc.wificity.sjgo.order.prices.exp");
				getActivity().sendBroadcast(orderPricesExpIntent);
				break;
			case R.id.back:
				finish();
				break;
			case R.id.addcart:
				// A user who is not logged in is sent to the login screen through the plugin host
				// activity and shown a message; nothing is added.
				if (!LoginManager.getInstance(getActivity()).isLogin()) {
					LoginManager.getInstance(getActivity());
					Intent intent = LoginManager.getLoginIntent();
					ProxyActivity.getHost(getActivity()).startActivity(intent);
					MessageDialog.create(getActivity(), "请先登录").show();
					break;
				}
				// The cargo id and chosen attributes are written into the shared goods bean before
				// the request is built, since the URL reads getCargoId from it.
				if (selectedSpec != null) {
					goodsBean.setCargoId(selectedSpec.getGoodsExtid());
				}
				goodsBean.setGoodsAttrBean(selectedAttrs);
				int cartNum = Integer.parseInt(countTv.getText().toString());
				// The stock check uses the matched spec's stock, otherwise the activity stock or
				// the total stock; a shortfall shows a message and returns without a request.
				if (selectedSpec != null) {
					if (selectedSpec.getNum() < cartNum) {
						MessageDialog.create(getActivity(), R.string.goods_sku_short_stock)
								.show();
						return;
					}
				} else {
					if (goodsBean.isJoinActivity()) {
						if (goodsBean.getActivityGoodsEnum() < cartNum) {
							MessageDialog.create(getActivity(), R.string.goods_sku_short_stock)
							.show();
							return;
						}
					} else {
						if (goodsBean.getTotalNum() < cartNum) {
							MessageDialog.create(getActivity(), R.string.goods_sku_short_stock)
							.show();
							return;
						}
					}
				}
				GoodsBean bean = goodsBean;
				// The request URL carries the user id, goods id, cargo id and quantity; the result
				// is handled by GoodsAddCartCallback.
				CartRequestTask task = new CartRequestTask(
						getActivity(),
						 String.format("http://203.0.113.10:8082/ModernTaoPlugIn/addUserBasket?userId=%s&goodsId=%s&specId=%s&num=%s",
						LoginManager.getInstance(getActivity())
						.getUserId(""), bean.getId(), bean.getCargoId(),"" + cartNum));
				task.setManagerListener(new GoodsAddCartCallback(GoodsAddCartActivity.this));
				task.startManager();
				break;
			// The count never drops below 1: 3 becomes 2, while 1 is left unchanged.
			case R.id.minus_goods:
				int count = Integer.parseInt(countTv.getText().toString());
				if (count != 1) {
					countTv.setText("" + (count - 1));
					if (!fromCart) {
						// priceTv exists only in buy-now mode, hence the fromCart guard.
						priceTv.setText("" + computeTotalPrice());
					}
					if (specialOrderF != null) {
						specialOrderF.refreshPrice(true);
					}
				}
				break;
			// Activity goods are capped by quota: with quota 2 and count 2, the next tap would
			// make 3 > 2 and only shows the quota message. Other goods are capped by the spec's
			// stock or, with no spec, the total stock.
			case R.id.plus_goods:
				int cartCount = Integer.parseInt(countTv.getText().toString());
				if (goodsBean.isJoinActivity()) {
					if (goodsBean.getQuota() < (cartCount + 1)) {
						MessageDialog.create(getActivity(),
								getString(R.string.goods_quota_short_stock, goodsBean.getQuota()))
								.show();
						break;
					}
					// In cart mode a tap that passes the limit checks leaves the count unchanged;
					// only the fragment refresh below still runs.
					if (!fromCart) {
						countTv.setText("" + (cartCount + 1));
						priceTv.setText("" + computeTotalPrice());
					}
				} else {
					if (selectedSpec != null && selectedSpec.getNum() < (cartCount + 1)) {
						MessageDialog.create(getActivity(), R.string.goods_sku_short_stock)
								.show();
						break;
					}
					if (selectedSpec == null && goodsBean.getTotalNum() < (cartCount + 1)) {
						MessageDialog.create(getActivity(), R.string.goods_sku_short_stock)
								.show();
						break;
					}
					if (!fromCart) {
						countTv.setText("" + (cartCount + 1));
						priceTv.setText("" + computeTotalPrice());
					}
				}
				if (specialOrderF != null) {
					specialOrderF.refreshPrice(true);
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * @return 应付总额：商品总价加上两项附加费用，再减去优惠，最小为 0；商品总价=商品价格×购买数量
	 */
	private double computeTotalPrice() {
		// Example: count 2 at price 10.5 gives 21; postage 5 and tax 0 make 26; coupon 3 plus
		// discount 0 leaves 23. A total below zero is returned as 0.
		double tmp = 0;
		if (countTv != null) {
			if (goodsList.get(0).isJoinActivity()) {
				tmp = DoubleUtil.mul(Integer.parseInt(countTv.getText().toString()),
						goodsList.get(0).getActivityPrice());
			} else {
				tmp = DoubleUtil.mul(Integer.parseInt(countTv.getText().toString()), goodsList
						.get(0).getPrice());
			}
		} else {
			// Without a count view the total sums sales count times price over every goods item
			// instead.
			for (GoodsBean gb : goodsList) {
				tmp = DoubleUtil.add(tmp, DoubleUtil.mul(gb.getSalesNum(), gb.getPrice()));
			}
		}
		tmp = DoubleUtil.add(tmp, Double.parseDouble(postageTv.getText().toString()));
		tmp = DoubleUtil.add(tmp, Double.parseDouble(insuranceTv.getText().toString()));
		double couponDiscount = DoubleUtil.add(couponAmount, discountAmount);
		tmp = DoubleUtil.sub(tmp, couponDiscount);
		return tmp < 0 ? 0:tmp;
	}

	@Override
	public final void onPostageChanged(String price) {
		// The price string must parse as a double, because computeTotalPrice reads it back from
		// this view.
		postageTv.setText(price);
		totalPriceTv.setText("￥ " + computeTotalPrice());
		priceTv.setText("￥ " + computeTotalPrice());
	}

	@Override
	public final void onTaxChanged(String msg) {
		// The tax view is parsed as a double in computeTotalPrice, so msg must be numeric text.
		insuranceTv.setText(msg);
		totalPriceTv.setText("￥ " + computeTotalPrice());
		priceTv.setText("￥ " + computeTotalPrice());
	}
}
