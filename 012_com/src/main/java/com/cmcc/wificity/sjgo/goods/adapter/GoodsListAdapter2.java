/*
 * Binds GoodsBean items into one of two row layouts chosen by layoutType. Each layout is stored on
 * its own root view under a layout-specific tag, so getView can tell whether a recycled view fits
 * the current layout. Both layouts are then filled through the same view ids. The price text
 * depends on whether the item is in an activity, and a struck-through original price is shown only
 * when it differs from the shown price. Replacing the list or the layout type goes through the
 * setters, which trigger a redraw.
 */
package com.cmcc.wificity.sjgo.goods.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.view.ViewFinder;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.util.List;

public final class GoodsListAdapter2 extends BaseAdapter {
	private List<GoodsBean> goodsList;
	// 1 用 zhandian_listview_item 布局；其他值用 taobao_listview_item 布局
	private int layoutType;
	private Context context;

	public GoodsListAdapter2(Context context, List<GoodsBean> goodsList, int layoutType) {
		this.context = context;
		this.goodsList = goodsList;
		this.layoutType = layoutType;
	}

	private GoodsBean getGoodsBean(int pos) {
		return goodsList.get(pos);
	}

	public void setGoodsList(List<GoodsBean> goodsList) {
		this.goodsList = goodsList;
		notifyDataSetChanged();
	}

	/**
	 * Changing the layout type together with the list means every row is rebuilt. The tag check in
	 * getView then inflates the other layout for recycled views.
	 */
	public void setGoodsAndLayoutType(List<GoodsBean> goodsList, int layoutType) {
		this.goodsList = goodsList;
		this.layoutType = layoutType;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return getGoodsBean(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// 每种布局的view以自身作为tag保存，复用时按布局类型取出
		View zhandianView = null;
		View taobaoView = null;
		// A recycled view carries at most one of the two tags, the one for the layout it was
		// inflated from. The other lookup stays null, so switching layoutType forces a fresh
		// inflate instead of reusing a view with the wrong structure.
		if (convertView != null) {
			zhandianView = (View) convertView.getTag(R.id.tag_item_zidian);
			taobaoView = (View) convertView.getTag(R.id.tag_item_taobao);
		}
		if (layoutType == 1) {
			if (zhandianView == null) {
				zhandianView = inflater.inflate(R.layout.zhandian_listview_item, parent, false);
			}
			// The view tags itself on every call, which is what lets the lookup above find it when
			// it comes back as convertView.
			zhandianView.setTag(R.id.tag_item_zidian, zhandianView);
			convertView = zhandianView;
		} else {
			if (taobaoView == null) {
				taobaoView = inflater.inflate(R.layout.taobao_listview_item, parent, false);
			}
			taobaoView.setTag(R.id.tag_item_taobao, taobaoView);
			convertView = taobaoView;
		}

		WebImageView goodsImage = (WebImageView) ViewFinder.findView(convertView, R.id.goodsImage_iv);
		ImageView goodsImportIcon = (ImageView) ViewFinder.findView(convertView, R.id.goodsImportIcon_iv);
		TextView storeNameView = (TextView) ViewFinder.findView(convertView, R.id.storeName_tv);
		TextView goodsNameView = (TextView) ViewFinder.findView(convertView, R.id.goodsName_tv);
		TextView priceView = (TextView) ViewFinder.findView(convertView, R.id.goodsPrice_tv);
		ImageView goodsActivityIcon1 = (ImageView) ViewFinder.findView(convertView, R.id.goodsActivityIcon1_iv);
		ImageView goodsActivityIcon2 = (ImageView) ViewFinder.findView(convertView, R.id.goodsActivityIcon2_iv);
		ImageView goodsFreePostIcon = (ImageView) ViewFinder.findView(convertView, R.id.goodsFreePostIcon_iv);
		TextView goodsPriceView = (TextView) ViewFinder.findView(convertView, R.id.goodsPrice_tv2);
		TextView goodsSalesView = (TextView) ViewFinder.findView(convertView, R.id.goodsSales_tv);

		GoodsBean goodsBean = getGoodsBean(position);
		// The default image is set before the asynchronous load starts, so it is shown until the
		// goods image arrives.
		goodsImage.setPreload(true);

		goodsImage.setDefautDrawable(context.getResources().getDrawable(R.drawable.img_detault));
		goodsImage.setURLAsync(goodsBean.getImageUrl());

		storeNameView.setText(goodsBean.getChannel());
		if (goodsBean.isKjg()) {
			goodsImportIcon.setVisibility(View.VISIBLE);
		} else {
			goodsImportIcon.setVisibility(View.GONE);
		}

		goodsNameView.setText(goodsBean.getTitle());
		// Activity goods show the activity price and at most one of the two activity icons, chosen
		// by activityType "1" or "2". Any other type hides both icons.
		if (goodsBean.isJoinActivity()) {
			String activityType = goodsBean.getActivityType();
			if ("1".equals(activityType)) {
				goodsActivityIcon1.setVisibility(View.VISIBLE);
				goodsActivityIcon2.setVisibility(View.GONE);
			} else if ("2".equals(activityType)) {
				goodsActivityIcon1.setVisibility(View.GONE);
				goodsActivityIcon2.setVisibility(View.VISIBLE);
			} else {
				goodsActivityIcon1.setVisibility(View.GONE);
				goodsActivityIcon2.setVisibility(View.GONE);
			}

			priceView.setText(context.getString(R.string.goods_price2, goodsBean.getActivityPrice()));
			// When the shown price == the original price, the struck-through original is made
			// INVISIBLE. That keeps its space in the layout rather than collapsing it as GONE
			// would.
			if (goodsBean.getActivityPrice() == goodsBean.getPrimitivePrice()) {
				goodsPriceView.setVisibility(View.INVISIBLE);
			} else {
				goodsPriceView.setVisibility(View.VISIBLE);
			}

		} else {
			// Non-activity goods show the regular price and always hide both activity icons,
			// clearing any left on a recycled row.
			priceView.setText(context.getString(R.string.goods_price2, goodsBean.getPrice()));

			goodsActivityIcon1.setVisibility(View.GONE);
			goodsActivityIcon2.setVisibility(View.GONE);

			if (goodsBean.getPrice() == goodsBean.getPrimitivePrice()) {
				goodsPriceView.setVisibility(View.INVISIBLE);
			} else {
				goodsPriceView.setVisibility(View.VISIBLE);
			}
		}

		if (goodsBean.isFreePost()) {
			goodsFreePostIcon.setVisibility(View.VISIBLE);
		} else {
			goodsFreePostIcon.setVisibility(View.GONE);
		}

		goodsPriceView.setText(context.getString(R.string.goods_price2, goodsBean.getPrimitivePrice()));
		// setFlags replaces the paint's flags with only the strike-through flag. It runs on every
		// bind, so recycled views keep the strike-through.
		goodsPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
		// The sales string resource is passed through Html.fromHtml, so markup in it is rendered
		// rather than shown as text.
		goodsSalesView.setText(Html.fromHtml(context.getString(R.string.goods_sales, goodsBean.getSalesNum())));
		return convertView;
	}
}
