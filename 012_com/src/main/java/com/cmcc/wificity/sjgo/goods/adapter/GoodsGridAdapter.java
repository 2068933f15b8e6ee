/*
 * Binds GoodsBean items to grid cells that show picture, channel, title, price, struck-through
 * original price, discount, postage and quota badges, and activity counts. In mode 1 each cell
 * also runs a GoodsCountDownTimer that moves the grab button through not started, open and ended.
 * The timer is kept as a tag on the countdown view, so a recycled cell cancels its old timer
 * before starting a new one. setGoods, setData and updateList all replace the list and redraw;
 * updateData also changes the mode.
 */
package com.cmcc.wificity.sjgo.goods.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.view.ViewFinder;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.util.List;

public final class GoodsGridAdapter extends BaseAdapter {

	private List<GoodsBean> goods;
	
	/**
	 * Mode 1 shows the countdown layout and timer; any other value hides them.
	 */
	private int mode;
	
	/**
	 * Package-private so GoodsClickListener and GoodsCountDownTimer can read strings and start
	 * activities from it.
	 */
	Context context;
	
	public GoodsGridAdapter(Context context, List<GoodsBean> goods, int listFlag) {
		this.context = context;
		this.goods = goods;
		mode = listFlag;
	}
	
	private GoodsBean getGoods(int position) {
		return goods.get(position);
	}
	
	/**
	 * The list is kept by reference, not copied, and getCount reads its size on each call.
	 */
	public final void setGoods(List<GoodsBean> goods) {
		this.goods = goods;
		notifyDataSetChanged();
	}

	public final void setData(List<GoodsBean> goods) {
		setGoods(goods);
	}

	public final void updateList(List<GoodsBean> goods) {
		setGoods(goods);
	}

	/** New goods shown in the given mode (listFlag of the constructor). */
	public final void updateData(List<GoodsBean> goods, int listFlag) {
		mode = listFlag;
		setGoods(goods);
	}

	@Override
	public final int getCount() {
		return goods.size();
	}

	@Override
	public final Object getItem(int position) {
		return getGoods(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are the positions.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_grid, parent, false);
		}
		
		GoodsBean goods = getGoods(position);
		WebImageView pic = (WebImageView) ViewFinder.findView(convertView, R.id.item_goods_pic);
		ImageView kjgIcon = (ImageView) ViewFinder.findView(convertView, R.id.goods_list_kjg_icon);
		TextView channel = (TextView) ViewFinder.findView(convertView, R.id.item_goods_channel);
		TextView title = (TextView) ViewFinder.findView(convertView, R.id.item_goods_title);
		TextView price = (TextView) ViewFinder.findView(convertView, R.id.item_goods_price);
		TextView pPrice = (TextView) ViewFinder.findView(convertView, R.id.item_goods_pprice);
		TextView discount = (TextView) ViewFinder.findView(convertView, R.id.item_goods_discount);
		ImageView freePost = (ImageView) ViewFinder.findView(convertView, R.id.grid_free_post);
		TextView quota = (TextView) ViewFinder.findView(convertView, R.id.item_goods_quota);
		TextView activityNum = (TextView) ViewFinder.findView(convertView, R.id.item_goods_activity_num);
		Button grabOrderBtn = (Button) ViewFinder.findView(convertView, R.id.item_btn_grab_order);
		TextView countDown = (TextView) ViewFinder.findView(convertView, R.id.item_goods_count_down_timer);
		LinearLayout countDownLayout = (LinearLayout) ViewFinder.findView(convertView, R.id.grid_count_down_timer_layout);
		
		// 显示频道
		channel.setText(goods.getChannel());
		// A new listener on each bind ties the button to the goods at this position, not to the
		// item the recycled cell showed before.
		grabOrderBtn.setOnClickListener(new GoodsClickListener(this, goods));
		pic.setPreload(true);
		pic.setDefautDrawable(context.getResources().getDrawable(R.drawable.bg_dark_loading_smaller));
		pic.setURLAsync(goods.getImageUrl());
		//海购商品显示
		if (goods.isKjg()) {
			kjgIcon.setVisibility(View.VISIBLE);
		} else {
			kjgIcon.setVisibility(View.GONE);
		}
		title.setText(goods.getTitle());
		// Activity goods show their activity price and others their normal price. The original
		// price stays laid out but INVISIBLE when it equals the shown price: 59 and 59 hide it,
		// while 59 and 99 show it struck through.
		if (goods.isJoinActivity()) {
			price.setText(context.getString(R.string.rmb_with_space, goods.getActivityPrice()));
			if (goods.getActivityPrice() == goods.getPrimitivePrice()) {
				pPrice.setVisibility(View.INVISIBLE);
			} else {
				pPrice.setVisibility(View.VISIBLE);
			}
		} else {
			price.setText(context.getString(R.string.rmb_with_space, goods.getPrice()));
			if (goods.getPrice() == goods.getPrimitivePrice()) {
				pPrice.setVisibility(View.INVISIBLE);
			} else {
				pPrice.setVisibility(View.VISIBLE);
			}
		}
		pPrice.setText(context.getString(R.string.rmb, goods.getPrimitivePrice()));
		pPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		discount.setText(context.getString(R.string.goods_item_discount, goods.getDiscount()));
		// 免运费
		if (goods.isFreePost()) {
			freePost.setVisibility(View.VISIBLE);
		} else {
			freePost.setVisibility(View.GONE);
		}
		// 限购数量
		quota.setText(Html.fromHtml(context.getString(R.string.goods_item_quota, goods.getQuota())));
		// 活动商品数
		long rest = goods.getActivityGoodsEnum();
		activityNum.setText(Html.fromHtml(context.getString(R.string.goods_item_activity_num, 
				goods.getActivityTotalNum() - goods.getActivityGoodsEnum(),
				rest < 0 ? 0 : rest)));
		// Cancelling first stops an earlier timer from writing into this recycled cell after it
		// shows another item. The tag is then cleared, so a bind that starts no timer leaves none
		// behind.
		Object oldTimer = countDown.getTag(R.id.item_goods_count_down_timer);
		if (oldTimer instanceof GoodsCountDownTimer) {
			((GoodsCountDownTimer) oldTimer).cancel();
		}
		countDown.setTag(R.id.item_goods_count_down_timer, null);
		if (mode == 1) {
			// 活动商品显示抢购倒计时
			countDownLayout.setVisibility(View.VISIBLE);
			long startTime = goods.getStartTime();
			long curTime = goods.getNow();
			long endTime = goods.getEndTime();
			// With now at or past endTime, the ended state is set at once and no timer is started.
			if (curTime >= endTime) {
				grabOrderBtn.setText(context.getString(R.string.btn_grab_order_end));
				grabOrderBtn.setEnabled(false);
				countDown.setVisibility(View.GONE);
			} else {
				// Counts down endTime - curTime ms, e.g. end 1,000,000 and now 970,000 gives
				// 30,000 ms. A new timer is started every time the cell is bound, after the cell's
				// earlier timer is cancelled.
				GoodsCountDownTimer downTimer = new GoodsCountDownTimer(this, endTime - curTime, 
						1000L, endTime, startTime, grabOrderBtn, countDown);
				countDown.setTag(R.id.item_goods_count_down_timer, downTimer);
				downTimer.start();
			}
		} else {
			// 其他商品不显示抢购倒计时
			countDownLayout.setVisibility(View.GONE);
		}
		return convertView;
	}
}
