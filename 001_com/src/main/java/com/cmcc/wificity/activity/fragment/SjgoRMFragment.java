/*
 * Shows one randomly chosen hot-sale item with its prices, sold count and a live countdown to its
 * end time, and opens the item's detail page through PluginManager when tapped. onCreateView
 * inflates the layout once. onActivityCreated binds the views and calls loadHotSales, which starts
 * a HotSalesLoadManager whose listener holds this fragment and a change flag. showHotSales fills
 * the shared view fields and the goods field, and onClick later reads goods to choose between
 * launching the detail page and showing a toast. countDownTimer is replaced on each display and
 * cancelled in onDestroy.
 */
package com.cmcc.wificity.activity.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.plus.core.views.WebImageView;
import com.cmcc.wificity.utils.AppUtils;
import com.pelvirex.plugin.manager.PluginManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class SjgoRMFragment extends Fragment implements View.OnClickListener {
	
	/**
	 * Drawn struck-through, because onActivityCreated sets STRIKE_THRU_TEXT_FLAG on its paint.
	 */
	TextView originalPriceView;
	TextView activityPriceView;
	TextView saleCountView;
	TextView buyButton;
	TextView endTimeView;
	private TextView changeButton;
	TextView titleView;

	View hotGoodsView;
	WebImageView goodsImage;
	/**
	 * Null until showHotSales picks an item; both click paths test it before acting.
	 */
	RemaiTuiJianBean goods;
	/** 倒计时 */
	CountDownTimer countDownTimer;
	/**
	 * Cached across onCreateView calls so the same view tree and bound fields are reused.
	 */
	private View contentView;
	
	
	/** 返回 endTime 与 now 之间的毫秒差（格式 yyyyMMddHHmmss），endTime 不晚于 now 或解析失败时返回 -1 */
	 static long parseTimeDiff(long endTime, long now) 
		{ 
			// Both values are compared as plain numbers first, which orders them by time only
			// while both have the same 14-digit width. Two values that differ by 30 only in their
			// last two digits give 30000 ms.
			long diff = -1;
			 // A non-positive gap returns -1 without parsing either value.
			 if(endTime <= now){
				 return diff;
			 }
			 String endTimeStr = endTime+"";
			 String nowStr = now+"";
			 SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
			 try { 
			 	Date end = sdf.parse(endTimeStr); 
			 	Date current = sdf.parse(nowStr); 
			 	diff = end.getTime() - current.getTime(); 
				 
			 } catch (ParseException e) { 
				 e.printStackTrace(); 
			 } 
			 
	        return diff; 
		} 
	
	void showCountdown(long startTime) {
			// Anything under one second, including the -1 that parseTimeDiff returns, shows the
			// ended label instead of numbers.
			if (startTime < 1000){
				endTimeView.setText("活动结束");
				return;
			}
			
			
			// Each unit is taken from what remains after the larger ones. For example, 90,061,000
			// ms gives 1 day, 1 hour, 1 minute and 1 second.
			long day = (int) (startTime / (1000 * 60 * 60) / 24)<=0?0:(int) (startTime / (1000 * 60 * 60) / 24);    
		    long hour = (int) ((startTime - day * 24 * 60 * 60 * 1000) / (1000 * 60 * 60)) <= 0?0:(int) ((startTime - day * 24 * 60 * 60 * 1000) / (1000 * 60 * 60) ); 
		    long minute = (int) ((startTime - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (1000 * 60)) <= 0?0:(int) ((startTime - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (1000 * 60) ); 
		    long second = (int) ((startTime - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / (1000)) <= 0?0:(int) ((startTime - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / (1000));
		        
		    
		    // Each part goes through DialogUtil2.highlightHtml and the whole string is rendered as
		    // HTML, so markup in the formatter output takes effect.
		    endTimeView.setText(Html.fromHtml(DialogUtil2.highlightHtml(day+"")+"天"+DialogUtil2.highlightHtml(hour+"")+"小时"+DialogUtil2.highlightHtml(minute+"")+"分"+DialogUtil2.highlightHtml(second+"")+"秒"));
		}

	/** 从热卖列表中随机选一件商品显示，并启动活动倒计时 */
	static void showHotSales(SjgoRMFragment fragment, ReMaiTuiJianListBean listBean, String changeFlag) {
		// A null or empty list hides the whole card in the else branch.
		if (listBean != null && listBean.getList() != null && listBean.getList().size() > 0) {
			int size = listBean.getList().size();
			// The index falls in 0 to size-1, so a different item may show on each reload.
			int index = new Random().nextInt(size) % size;
			fragment.goods = listBean.getList().get(index);
			fragment.saleCountView.setText(Html.fromHtml("已售" + DialogUtil2.highlightHtml("" + fragment.goods.getSalesNum()) + "件"));
			fragment.originalPriceView.setText("￥" + fragment.goods.getPrimitivePrice());
			// The struck-through original price is always shown; the second price is the activity
			// price only for items in the activity.
			if (fragment.goods.isJoinActivity()) {
				fragment.activityPriceView.setText("￥" + fragment.goods.getActivityPrice());
			} else {
				fragment.activityPriceView.setText("￥" + fragment.goods.getPrice());
			}
			fragment.goodsImage.setURLAsync(fragment.goods.getImageUrl());
			fragment.goodsImage.setOnClickListener(fragment);
			// A timer starts only when more than one second remains. Otherwise a single static
			// value is shown: 1000 ms exactly displays 0天0小时0分1秒, and anything lower displays the
			// ended label.
			if (parseTimeDiff(fragment.goods.getEndTime(), fragment.goods.getNow()) > 1000L) {
				long remaining = parseTimeDiff(fragment.goods.getEndTime(), fragment.goods.getNow());
				if (remaining > 0L) {
					// The old timer is cancelled first so two timers never update endTimeView at
					// once.
					if (fragment.countDownTimer != null) {
						fragment.countDownTimer.cancel();
					}
					// The SaleCountDownTimer gets this fragment, the remaining milliseconds and a
					// 1000 ms tick interval.
					fragment.countDownTimer = new SaleCountDownTimer(fragment, remaining, 1000L);
					fragment.countDownTimer.start();
				}
			} else {
				if (fragment.countDownTimer != null) {
					fragment.countDownTimer.cancel();
				}
				fragment.showCountdown(parseTimeDiff(fragment.goods.getEndTime(), fragment.goods.getNow()));
			}
			fragment.hotGoodsView.setVisibility(View.VISIBLE);
			fragment.titleView.setText(fragment.goods.getTitle());
		} else {
			fragment.hotGoodsView.setVisibility(View.GONE);
		}
	}

	private void loadHotSales(String changeFlag) {
		HotSalesLoadManager hotSalesManager = new HotSalesLoadManager(SjgoRMFragment.this.getActivity(),
			"http://203.0.113.71:8082/ModernTaoPlugIn/hotSales");

		// The flag is "" on the first load and "1" when the change button asks for another item.
		hotSalesManager.setManagerListener(new HotSalesListener(this,changeFlag));
		hotSalesManager.startManager();
	}
	
	private void showToast(String str){
		NewToast.makeToast(getActivity(),str, NewToast.SHOWTIME).show();
	}

	/**
	 * The views are bound here rather than in onCreateView, which only inflates or reuses
	 * contentView.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		getActivity().getWindow().setSoftInputMode(  
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);  
		
		saleCountView = (TextView)contentView.findViewById(R.id.goods_sale_count);
		originalPriceView = (TextView)contentView.findViewById(R.id.goods_yuanjia);
		originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		activityPriceView = (TextView)contentView.findViewById(R.id.goods_huodongjia);
		goodsImage = (WebImageView)contentView.findViewById(R.id.goods_pic);
		hotGoodsView = contentView.findViewById(R.id.hot_goods_tuijian);
		// The card stays hidden until showHotSales has an item to show.
		hotGoodsView.setVisibility(View.GONE);
		titleView  = (TextView)contentView.findViewById(R.id.tuijian_goods_name);
		buyButton = (TextView)contentView.findViewById(R.id.btn_buy);
		buyButton.setOnClickListener(this);
		endTimeView = (TextView)contentView.findViewById(R.id.end_time);
		changeButton = (TextView) contentView.findViewById(R.id.btn_change);
		changeButton.setOnClickListener(this);
	
		loadHotSales("");
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){

			case R.id.btn_change:
				// The change button reloads only after an item has been shown; before that it
				// shows the no-activity toast.
				if (goods != null){
					loadHotSales("1");
				}
				else
					showToast("亲,暂时没有活动哦,请继续关注");
				break;
		case R.id.goods_pic:
		// Tapping the image and tapping the buy button both open the detail page.
		case R.id.btn_buy:
			if (goods != null){
				// No launch is started while AppUtils.pluginLaunching is set, and the callback is
				// registered before startPlugin is called.
				if(!AppUtils.pluginLaunching){
					PluginManager.getInstance().setCallback(new ProxyLoadListener(SjgoRMFragment.this));
					Intent intent = new Intent();
			    	intent.putExtra("extra.class","com.cmcc.wificity.sjgo.activity.GoodsDetailActivity");
			    	intent.putExtra("GOODSID", goods.getId());
			    	intent.putExtra("GOODSEXTID",goods.getCargoId());
			    	PluginManager.getInstance().startPlugin("app_AP500000000000011274",intent);
				}
			}
			else
				showToast("亲,暂时没有活动哦,请继续关注");
			break;
		}
	}


	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		if(contentView == null){
			contentView = inflater.inflate(R.layout.sjgo_rm_fragment, null);
		}
		// The cached view may still be attached from an earlier creation, and Android throws
		// IllegalStateException if a view that already has a parent is added again.
		ViewGroup parent = (ViewGroup)contentView.getParent();
		if(parent != null){
			parent.removeView(contentView);
		}
		return contentView;
	}

	
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Stops the timer so it does not keep ticking into endTimeView after the fragment is
		// destroyed.
		if (countDownTimer != null)
			countDownTimer.cancel();
	}
}
