/*
 * Lets the user choose attribute values and a quantity for the goods held in
 * GoodsDetailActivity.goodsBean, then either adds them to the local cart or, when not opened from
 * the cart, shows a CheckoutFragment for immediate purchase. onCreate reads the ISCART extra,
 * builds the attribute adapter, and calls refreshSelection to find the spec entry (matchedSp)
 * whose attributes match selectedAttrs. Clicks on attribute values come back through onClick into
 * optionAttrValue, which rebuilds selectedAttrs and runs the match again. The plus, minus and
 * add-cart handlers check the quantity in countView against matchedSp stock, the goods total or
 * the activity quota.
 */
package com.cmcc.wificity.sjgo.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.adapter.GoodsAttrsAdapter;
import com.cmcc.wificity.sjgo.checkout.CheckoutFragment;
import com.cmcc.wificity.sjgo.datebase.CartCountDao;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsValuesBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsSPBean;
import com.cmcc.wificity.sjgo.utils.AppConfig;
import com.cmcc.wificity.sjgo.utils.DoubleUtil;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cmcc.wificity.sjgo.view.MyListView;
import com.pelvirex.plugin.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class GoodsAddCartActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleView;
	private TextView priceView;
	private TextView countView;
	private MyListView attrList;
	private ImageView closeButton;
	private Button addToCartButton;
	private Button minusButton;
	private Button plusButton;
	private TextView totalView;
	/**
	 * True when the ISCART extra was set. In that case the bottom layout is shown and no
	 * CheckoutFragment is created, so goodsFragment and priceView both stay null.
	 */
	private boolean fromCart;

	private GoodsBean goods;
	private CheckoutFragment goodsFragment;
	/**
	 * The current choice, one GoodsAttrsBean per attribute; refreshSelection compares only the
	 * first value in each entry's value list.
	 */
	private List<GoodsAttrsBean> selectedAttrs;
	/**
	 * The spec entry that matches every selected attribute, or null when none matches. Only
	 * refreshSelection sets it, and the stock checks in onClick read it.
	 */
	private GoodsSPBean matchedSp;
	private GoodsAttrsAdapter attrAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
		this.setContentView(R.layout.goods_add_cart);
		fromCart = getIntent().getBooleanExtra("ISCART", false);
		
		// The goods come from a static field on GoodsDetailActivity, so that screen must fill it
		// before this one starts.
		goods = GoodsDetailActivity.goodsBean;
		
		titleView = (TextView) findViewById(R.id.goods_title);
		titleView.setText(goods.getTitle());
		attrList = (MyListView) findViewById(R.id.attr_list);
		closeButton = (ImageView) findViewById(R.id.close);
		addToCartButton = (Button) findViewById(R.id.add_cart);
		minusButton = (Button) findViewById(R.id.minus);
		plusButton = (Button) findViewById(R.id.plus);
		closeButton.setOnClickListener(this);
		addToCartButton.setOnClickListener(this);
		minusButton.setOnClickListener(this);
		plusButton.setOnClickListener(this);
		countView = (TextView) findViewById(R.id.number);
		totalView = (TextView) findViewById(R.id.total);
		// The starting selection is the goods' own attribute list, and the same list is also
		// handed to the adapter below.
		selectedAttrs = goods.getGoodsAttrBean();
		// This activity is passed to the adapter as the last argument; attribute value views with
		// id attr_value are handled in onClick.
		attrAdapter = new GoodsAttrsAdapter(getActivity(), goods.getGoodsAttrsBean(), goods.getGoodsAttrBean(), this);
		attrList.setAdapter(attrAdapter);
		if (!fromCart) {
			List<GoodsBean> goodsBeanList = new ArrayList<GoodsBean>();
			goodsBeanList.add(goods);
			// Immediate-purchase mode: a one-item list feeds the checkout fragment, which replaces
			// the details area, and commitAllowingStateLoss lets the commit proceed even after
			// state was saved.
			goodsFragment = new CheckoutFragment(goodsBeanList);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.goods_details_layout, goodsFragment);
			ft.commitAllowingStateLoss();
			this.findViewById(R.id.buttomLayout).setVisibility(View.GONE);
		} else {
			this.findViewById(R.id.buttomLayout).setVisibility(View.VISIBLE);
		}
		// Runs after goodsFragment is assigned, so the first match is also pushed into the
		// fragment.
		refreshSelection();
		
		// Reports the page view under a label that differs between cart mode and purchase mode.
		if (fromCart) {
			LocalPageCountUtil.sendLocalPage(getActivity(), AppConfig.APP_ID,
					LocalPageCountUtil.getUrlData(
							"com.cmcc.wificity.sjgo.activity.GoodsAddCartActivity",
							"", "加入购物车"));
		} else {
			LocalPageCountUtil.sendLocalPage(getActivity(), AppConfig.APP_ID,
					LocalPageCountUtil.getUrlData(
							"com.cmcc.wificity.sjgo.activity.GoodsAddCartActivity",
							"", "立即购买"));
		}
	}

	
	
	@Override
	public void onStart() {
		super.onStart();
		if (goodsFragment != null) {
			// priceView belongs to the fragment's view, so it is looked up here rather than in
			// onCreate. In cart mode it stays null, and the click handlers avoid it through their
			// fromCart checks.
			priceView = (TextView) goodsFragment.getView().findViewById(
					R.id.price);
		}
		
	}



	/**
	 * 根据当前选中的属性查找对应的规格商品并刷新库存提示
	 */
	private void refreshSelection() {
		// A spec matches when its score equals the number of selected attributes; the score counts
		// its attributes whose aid and first value id equal those of a selected one. Example: with
		// colour=red and size=M selected, a red/M spec scores 2 and matches, while red/L scores 1.
		// The first match wins, and an empty selection matches the first spec at score 0.
		List<GoodsSPBean> spList = goods.getGoodsSPListBean();
		int selectedCount = selectedAttrs.size();
		// Reset first so that a selection with no match leaves null rather than the previous spec.
		matchedSp = null;
		for (GoodsSPBean sp : spList) {
			int score = 0;
			for (GoodsAttrsBean spAttr : sp.getGoodsAttrsListBean()) {
				for (GoodsAttrsBean selectedAttr : selectedAttrs) {
					if (selectedAttr.getAid().equals(spAttr.getAid())) {
						if (selectedAttr.getGoodsAttrsValuesListBean().get(0).getValueId().equals(spAttr.getGoodsAttrsValuesListBean().get(0).getValueId())) {
							score++;
						}
					} 
				}
			}
			if (score == selectedCount) {
				matchedSp = sp;
				break;
			}
		}
		
		if (matchedSp != null) {
			// The matched spec takes the goods' channel id before it is handed to the fragment.
			matchedSp.setChannel_id(goods.getChannelId());
		}
		if (goodsFragment != null) {
			goodsFragment.setSpGoods(matchedSp);
		}
		
		// Inside an activity the text shows stock plus quota, using the activity stock when
		// nothing matches. Otherwise it shows the spec stock, the goods total when the goods have
		// no specs, or 0 when specs exist but none matches.
		if (goods.isJoinActivity()) {
			if (matchedSp != null) {
				totalView.setText(this.getString(R.string.attr_selected_total_joined, matchedSp.getNum(), goods.getQuota()));
			} else {
				totalView.setText(this.getString(R.string.attr_selected_total_joined, goods.getActivityGoodsEnum(), goods.getQuota()));
			}
		} else {
			if (matchedSp != null) {
				totalView.setText(this.getString(R.string.attr_selected_total, matchedSp.getNum()));
			} else if (goods.getGoodsSPListBean()==null || goods.getGoodsSPListBean().size()==0) {
				totalView.setText(this.getString(R.string.attr_selected_total, goods.getTotalNum()));
			} 
			else {
				totalView.setText(this.getString(R.string.attr_selected_total, 0));
			}
		}
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.plus:
			// countView holds the quantity as text; each change writes it back as a plain integer
			// string.
			int count = Integer.parseInt(countView.getText().toString());
			if (goods.isJoinActivity()) {
				// Inside an activity the limit is the quota: with quota 3 and count 3, stepping to
				// 4 is refused with a toast.
				if (goods.getQuota() < count+1) {
					CustomToast.makeText(
							getActivity(),
							getString(R.string.group_quota_tip, goods.getQuota())).show();
					break;
				} else {
					if(!fromCart) {
						// priceView exists only outside cart mode, hence the fromCart check; the
						// shown price is the unit price multiplied by the new count.
						priceView.setText("" + DoubleUtil.mul(goods.getActivityPrice(), count + 1));
					}
				}
				
			} else {
				// Outside an activity the limit is the matched spec's stock, or the goods total
				// when no spec matched.
				if (matchedSp != null && matchedSp.getNum() < count+1) {
					CustomToast.makeText(getActivity(), R.string.goods_sold_out).show();
					break;
				} else if (matchedSp == null && goods.getTotalNum() < count + 1) {
					CustomToast.makeText(getActivity(), R.string.goods_sold_out).show();
					break;
				} else {
					if(!fromCart) {
						priceView.setText("" + DoubleUtil.mul(goods.getPrice(), count + 1));
					}
				}
			}
			// Reached only when the checks above passed, because each refusal breaks out before
			// the increment.
			countView.setText("" + (count+1));
			if (goodsFragment != null) {
				goodsFragment.refreshPrice(true);
			}
			break;
		case R.id.minus:
			int minusCount = Integer.parseInt(countView.getText().toString());
			// The quantity never drops below 1, so pressing minus at 1 does nothing.
			if (minusCount == 1) {
				break;
			} else { 
				if (fromCart) {
					countView.setText("" + (minusCount-1));
				} else {
					// Outside cart mode the fragment's price is recomputed for the lower count
					// from either the activity price or the regular unit price.
					if (goods.isJoinActivity()) {
						priceView.setText("" + DoubleUtil.mul(goods.getActivityPrice(), minusCount -1));
					} else {
						priceView.setText("" + DoubleUtil.mul(goods.getPrice(), minusCount -1));
					}
				}
				countView.setText("" + (minusCount-1));
				if (goodsFragment != null) {
					goodsFragment.refreshPrice(true);
				}
			}
			break;
		case R.id.add_cart:
			// The chosen spec's extid becomes the cargo id, and the selection is written onto the
			// goods before the stock check, so both stay on the shared goods bean even when the
			// check refuses.
			CartCountDao cartDao = new CartCountDao(getActivity());
			if (matchedSp != null) {
				goods.setCargoId(matchedSp.getGoodsExtid());
			}
			goods.setGoodsAttrBean(selectedAttrs);
			int countA = Integer.parseInt(countView.getText().toString());
			// Stock limit used here: the matched spec's count, otherwise the activity stock or the
			// goods total.
			if (matchedSp != null && matchedSp.getNum() < countA) {
				CustomToast.makeText(getActivity(), R.string.goods_sold_out).show();
				break;
			} else if (matchedSp == null) {
				if(goods.isJoinActivity()) {
					if(goods.getActivityGoodsEnum() < countA) {
						CustomToast.makeText(getActivity(), R.string.goods_sold_out).show();
						break;
					}
				} else {
					if (goods.getTotalNum() < countA) {
						CustomToast.makeText(getActivity(), R.string.goods_sold_out).show();
						break;
					}
				}
			} 
			// Stores the goods with the chosen quantity in the local cart database, then closes
			// the screen.
			cartDao.addGoods(goods, countA);
			CustomToast.makeText(getActivity(), R.string.tip_add_act_cart_success).show();
			finish();
			break;
		case R.id.attr_value:
			optionAttrValue(v);
			break;
		case R.id.close:
			finish();
			break;
		}
	}

	/**
	 * The value view carries three tags: the default tag is the chosen value, ATTR_ID is the
	 * attribute id, and SELECTED_ATTR_LIST is the current selection list. A new list is built in which the
	 * entry with that aid becomes a fresh bean holding only the chosen value, while the other
	 * entries are kept as they are. The adapter gets the new list before the match is recomputed.
	 */
	private void optionAttrValue(View valueView) {
		selectedAttrs = (List<GoodsAttrsBean>) valueView.getTag(R.id.SELECTED_ATTR_LIST);
		List<GoodsAttrsBean> list = new ArrayList<GoodsAttrsBean>();
		GoodsAttrsBean bean = new GoodsAttrsBean();
		GoodsAttrsValuesBean valueBean = (GoodsAttrsValuesBean) valueView.getTag();
		String aid = valueView.getTag(R.id.ATTR_ID).toString();
		// The new list keeps the old selection's order and length, so an aid that is not in the
		// selection changes nothing.
		for (GoodsAttrsBean gsb : selectedAttrs) {
			if (aid.equals(gsb.getAid())) {
				bean.setAid(aid);
				bean.setAkey(gsb.getAkey());
				bean.setAname(gsb.getAname());
				List<GoodsAttrsValuesBean> goodsAttrsValuesListBean = new ArrayList<GoodsAttrsValuesBean>();
				goodsAttrsValuesListBean.add(valueBean);
				bean.setGoodsAttrsValuesListBean(goodsAttrsValuesListBean);
				list.add(bean);
			} else {
				list.add(gsb);
			}
		}
		if (attrAdapter != null) {
			attrAdapter.setSelectedAttrs(list);
		}
		selectedAttrs = list;
		refreshSelection();
	}

}
