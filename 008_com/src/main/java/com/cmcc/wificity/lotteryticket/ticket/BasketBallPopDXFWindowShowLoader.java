/*
 * Builds and drives a popup for a basketball bet screen. In it the user toggles bet-way cells in a
 * grid and steps a bet multiplier between 1 and 99. The multiplier lives in the static
 * LotteryBasketDXFGGBetActivity.mCurrAgain, so the popup and that activity share it directly.
 * Selections live in mRedBallChoice, keyed by 0-based grid position. Callers set the listener
 * before the user can tap, call initSortPop, and then call showPop with an Activity context. Each
 * toggle or multiplier step sends the selected positions through onClickItem, and each dismissal
 * sends the multiplier through setEditText.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投注方式与倍数选择弹出框
 * 
 * 
 */
public class BasketBallPopDXFWindowShowLoader {

	private Context mContext;
	private GridView gridView;
	private LinearLayout outside;
	//投注倍数
	private TextView currAgain;
	private ImageView again_add;
	private ImageView again_jian;
	//关闭按钮
	private TextView close;
	// 弹出选择框
	private PopupWindow sortPop;
	private BetWayAdapter adapter;
	private PopListeners listeners;
	private BasketBallPopSFCWindowShowLoader sInstance;
	List<String> wayList;
	/**
	 * Holds the selected 0-based positions and is rebuilt as a new list by showClose on each
	 * toggle, so a list handed to the listener earlier is not updated later.
	 */
	List<Integer> result=new ArrayList<Integer>();
	/**
	 * Has an entry for every grid position once the adapter is built; get on a missing key would
	 * fail when the result is unboxed.
	 */
	public Map<Integer, Boolean> mRedBallChoice = new HashMap<Integer, Boolean>();

	public void setListeners(PopListeners listeners) {
		this.listeners = listeners;
	}

	public BasketBallPopDXFWindowShowLoader() {

	}

	/**
	 * 初始化
	 */
	public void initSortPop(Context context, List<String> strings,List<Integer> selectedWay) {
		// mContext is later cast to Activity in showPop, so it must be an Activity.
		mContext = context;
		View popView = LayoutInflater.from(context).inflate(R.layout.football_playruler, null);
		sortPop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		gridView = (GridView) popView.findViewById(R.id.gridview);
		// Any dismissal, including the back key or an outside touch, pushes the current multiplier
		// to the listener.
		sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				listeners.setEditText(LotteryBasketDXFGGBetActivity.mCurrAgain);
			}
		});
		close = (TextView) popView.findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the popup is showing, setEditText runs here and then again from the dismiss
				// listener when dismiss() fires.
				if (sortPop != null && sortPop.isShowing()) {
					listeners.setEditText(LotteryBasketDXFGGBetActivity.mCurrAgain);
				}
				sortPop.dismiss();
			}
		});
		currAgain = (TextView)popView.findViewById(R.id.again_ed);
		// A background is set so the focusable popup can also be closed by touching outside it.
		sortPop.setBackgroundDrawable(new BitmapDrawable());
		// With an empty list no adapter is created, so wayList stays unset and the close label
		// keeps its layout text.
		if(strings.size()!=0&&!strings.isEmpty()){
			 adapter = new BetWayAdapter(context, strings, selectedWay);
			 gridView.setAdapter(adapter);
		}
		
		 again_add= (ImageView)popView.findViewById(R.id.again_add);
		 again_jian= (ImageView)popView.findViewById(R.id.again_jian);
		 again_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Steps the shared multiplier, then sends the current selection list to the
				// listener.
				updateAgainAdd();
				listeners.onClickItem(result);
			}
		});
		 again_jian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateAgain();
				listeners.onClickItem(result);
			}
		});
	}

	/**
	 * 显示，isTop时显示在底部，否则显示在v下方
	 */
	public void showPop(View v, boolean isTop) {
		// Does nothing before initSortPop has run. Button states follow the multiplier: 99
		// disables plus, 1 disables minus, and any other value enables both.
		if (sortPop != null) {

			currAgain.setText(LotteryBasketDXFGGBetActivity.mCurrAgain+"");
			if(LotteryBasketDXFGGBetActivity.mCurrAgain==99){
				again_add.setEnabled(false);
			}else if(LotteryBasketDXFGGBetActivity.mCurrAgain==1){
				again_jian.setEnabled(false);
			}else{
				again_add.setEnabled(true);
				again_jian.setEnabled(true);
			}

			DisplayMetrics dm = new DisplayMetrics();
			((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
			// 屏幕宽度
			int screenWidth = dm.widthPixels;
			if (isTop) {
				// The bottom offset in pixels depends on screen width: 70 below 720 px and 104
				// from 720 px up.
				if (screenWidth < 720) {
					sortPop.showAtLocation(v, Gravity.BOTTOM, 0, 70);
				} else {
					sortPop.showAtLocation(v, Gravity.BOTTOM, 0, 104);
				}
			} else {
				sortPop.showAsDropDown(v);
			}
		}
	}

	/**
	 * 是否显示
	 * 
	 */
	public boolean isShow() {
		return (sortPop != null && sortPop.isShowing());
	}

	/**
	 * 隐藏
	 * 
	 */
	public void hidePop() {
		if (sortPop != null && sortPop.isShowing()) {
			sortPop.dismiss();
		}
	}

	private class BetWayAdapter extends ArrayAdapter<String> {

		LayoutInflater mInflater;
		List<Integer>selectedWayList;
		public BetWayAdapter(Context context, List<String> competion,List<Integer> selectedWay) {
			super(context, 0, competion);
			mInflater = LayoutInflater.from(context);
			// Stores the list in the outer wayList, which bounds the loop in showClose.
			wayList=competion;
			selectedWayList=selectedWay;
			initMap(competion);
			showClose();
		}
		/**
		 * Position i is marked selected when selectedWay holds i, so the caller's selections are
		 * 0-based: {0, 2} selects the first and third cells.
		 */
		public void initMap(List<String> objects){
			for(int i=0;i<objects.size();i++){
				if (selectedWayList.contains(i)){
					mRedBallChoice.put(i, true);
				}else{
					mRedBallChoice.put(i, false);
				}
				
			}
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			String bean = getItem(position);
			HolderView holderView;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.competionchoose_item, null);
				holderView = new HolderView();
				holderView.title = (TextView) convertView.findViewById(R.id.title);
				convertView.setTag(holderView);
			} else {
				holderView = (HolderView) convertView.getTag();
			}
			holderView.title.setText(bean);
			// Paints the cell from its stored state without changing that state, because getView
			// runs again for recycled cells.
			setRedBallBackground(holderView.title, position, false);
			holderView.title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					setRedBallBackground(view, position);
				}
			});
			return convertView;
		}

		class HolderView {
			TextView title;
		}

		/**
		 * Draws the cell from the map, using the selected background when the entry is true.
		 */
		private void setRedBallBackground(View view, int position, boolean is) {
			boolean flag = mRedBallChoice.get(position);
			TextView tv = (TextView) view;
			if (!flag) {
				tv.setBackgroundResource(R.drawable.lottery_football_bg);
			} else {
				tv.setBackgroundResource(R.drawable.lottery_football_selected_bg);
			}
		}

		/**
		 * Toggles a cell: paints the background for the new state, flips the map entry, rebuilds
		 * result and the label, and then notifies the listener.
		 */
		private void setRedBallBackground(View view, int position) {
			boolean flag = mRedBallChoice.get(position);
			TextView tv = (TextView) view;
			if (flag) {
				tv.setBackgroundResource(R.drawable.lottery_football_bg);
			} else {
				tv.setBackgroundResource(R.drawable.lottery_football_selected_bg);
			}
			mRedBallChoice.put((Integer) position, !flag);
			showClose();
			listeners.onClickItem(result);
		}
	}
	
	/**
	 * Collects the selected positions in ascending order and labels each one as position plus 2
	 * followed by 串1. Positions 0 and 2 give "2串1,4串1" once the trailing comma is cut. With
	 * nothing selected, the label becomes an HTML prompt marking the bet type as required.
	 */
	private void showClose() {
		result=new ArrayList<Integer>();
		for (int i = 0; i < wayList.size(); i++) {
			if (mRedBallChoice.get(i)) {
				result.add(i);
			}
		}
		String showclose="";
		for(int n=0;n<result.size();n++){
			showclose=showclose+(result.get(n)+2)+"串1,";
		}
		if ("".equals(showclose)) {
			close.setText(Html.fromHtml("<font color='#000000'>投注方式</font><font color='#ab2227'>（必选）</font>"));
		}else{
			close.setText(showclose.substring(0, (showclose.length()-1)));
		}
		
	}
	
	/**
	 * Increments the multiplier up to 99 at most and disables plus on reaching 99; minus is
	 * re-enabled in every case.
	 */
	private void updateAgainAdd() {
		if (LotteryBasketDXFGGBetActivity.mCurrAgain == 99) {
			again_add.setEnabled(false);
		} else {
			LotteryBasketDXFGGBetActivity.mCurrAgain++;
			if (LotteryBasketDXFGGBetActivity.mCurrAgain == 99) {
				again_add.setEnabled(false);
			}
		}
		again_jian.setEnabled(true);
		currAgain.setText(LotteryBasketDXFGGBetActivity.mCurrAgain+"");
	}

	/**
	 * Mirrors updateAgainAdd, stepping down to no lower than 1 and re-enabling plus in every case.
	 */
	private void updateAgain() {
		if (LotteryBasketDXFGGBetActivity.mCurrAgain == 1) {
			again_jian.setEnabled(false);
		} else {
			LotteryBasketDXFGGBetActivity.mCurrAgain--;
			if (LotteryBasketDXFGGBetActivity.mCurrAgain == 1) {
				again_jian.setEnabled(false);
			}
		}
		again_add.setEnabled(true);
		currAgain.setText(LotteryBasketDXFGGBetActivity.mCurrAgain+"");
	}

	/**
	 * onClickItem receives the selected 0-based positions; setEditText receives the multiplier
	 * when the popup is dismissed.
	 */
	public interface PopListeners {
		void onClickItem(List<Integer>times);
		void setEditText(int value);
	}
}
