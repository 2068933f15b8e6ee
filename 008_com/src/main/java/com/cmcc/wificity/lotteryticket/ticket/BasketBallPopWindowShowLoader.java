/*
 * Shows a popup where the user picks bet ways from a grid and steps the shared counter
 * LotteryBasketGGBetActivity.mCurrAgain up or down. initSortPop must run first, because it builds
 * the popup, the grid adapter and every click handler that showPop, isShow and hidePop later rely
 * on. A grid tap flips an entry in mRedBallChoice, showClose rebuilds the selected index list
 * result and the close label, and PopListeners.onClickItem receives result. Counter buttons also
 * send result, and closing or dismissing reports the counter through setEditText. setListeners
 * must be called before any handler fires, since the handlers call the listener without a null
 * check.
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

public class BasketBallPopWindowShowLoader {

	private PopupWindow sortPop;
	private TextView close;
	private LinearLayout outside;
	private GridView gridView;
	/**
	 * Grid titles, assigned by the BetWayAdapter constructor; showClose walks its indices to build
	 * result.
	 */
	List<String> wayList;
	private TextView currAgain;
	private ImageView again_add, again_jian;
	private FootballPopWindowShowLoader sInstance;
	private BetWayAdapter adapter;
	/**
	 * Ascending grid indices whose entry in mRedBallChoice is true. showClose replaces it with a
	 * new list each time, so a list handed to a listener earlier keeps its old contents.
	 */
	List<Integer> result=new ArrayList<Integer>();
	private Context mContext;
	
	private PopListeners listeners;
	
	public void setListeners(PopListeners listener){
		this.listeners = listener;
	}

	/**
	 * Callbacks to the host: setEditText gets the counter value when the popup closes, onClickItem
	 * gets the current selection indices after each grid tap or counter step.
	 */
	public interface PopListeners {
		public void setEditText(int again);
		
		public void onClickItem(List<Integer> choices);
	}
	
	/**
	 * Builds the popup from football_playruler and wires its handlers; mContext kept here is later
	 * cast to Activity in showPop, so the context passed in must be an Activity.
	 */
	public void initSortPop(Context context, List<String> titles,
			List<Integer> selectedWay) {

		mContext = context;
		View popView = LayoutInflater.from(context).inflate(
				R.layout.football_playruler, null);
		// The last argument makes the popup focusable, so it takes key and touch focus while
		// shown.
		sortPop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		gridView = (GridView) popView.findViewById(R.id.gridview);
		// Reports the counter on every dismissal, whether from hidePop, the close view or an
		// outside touch.
		sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				
				listeners.setEditText(LotteryBasketGGBetActivity.mCurrAgain);
			}
		});
		close = (TextView) popView.findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				if(sortPop != null && sortPop.isShowing()){
					listeners.setEditText(LotteryBasketGGBetActivity.mCurrAgain);
				}
				
				sortPop.dismiss();
			}
		});
		currAgain = (TextView) popView.findViewById(R.id.again_ed);

		sortPop.setBackgroundDrawable(new BitmapDrawable());

		// With an empty title list no adapter is made, so showClose never runs and the close view
		// keeps the text from the layout.
		if (titles.size() != 0 && !titles.isEmpty()) {
			adapter = new BetWayAdapter(context, titles, selectedWay);
			gridView.setAdapter(adapter);

		}
		

		again_add = (ImageView) popView.findViewById(R.id.again_add);
		again_jian = (ImageView) popView.findViewById(R.id.again_jian);


		again_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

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

	/*
	 * 显示pop
	 */
	public void showPop(View v, boolean isTop) {
		// Does nothing until initSortPop has created the popup; otherwise it first syncs the
		// counter text and button states with the shared value, since that value may have changed
		// while hidden.
		if (sortPop != null) {

			currAgain
					.setText(new StringBuilder(String
							.valueOf(LotteryBasketGGBetActivity.mCurrAgain)).toString());
			
			// At 99 only the add button is disabled and at 1 only the subtract button; any other
			// value enables both.
			if (LotteryBasketGGBetActivity.mCurrAgain == 99) {
				again_add.setEnabled(false);
			} else if (LotteryBasketGGBetActivity.mCurrAgain == 1) {
				again_jian.setEnabled(false);
			} else {
				again_add.setEnabled(true);
				again_jian.setEnabled(true);
			}
			// Screen width in pixels picks the bottom offset: below 720 the popup sits 70 pixels
			// up from the bottom, otherwise 104.
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
			int screenWidth = dm.widthPixels;

			if (isTop) {
				if (screenWidth < 720) {
					sortPop.showAtLocation(v, Gravity.BOTTOM, 0, 70);
				} else {
					sortPop.showAtLocation(v, Gravity.BOTTOM, 0, 104);
				}
			} else {
				// Without isTop the popup drops down under the anchor view v.
				sortPop.showAsDropDown(v);
			}
		}
	}

	/*
	 * Pop是否显示
	 */
	public boolean isShow() {
		if (sortPop != null && sortPop.isShowing()) {
			return true;
		}
		return false;
	}

	/*
	 * 隐藏pop
	 */
	public void hidePop() {
		if (sortPop != null && sortPop.isShowing()) {
			sortPop.dismiss();
		}
	}

	/**
	 * Grid adapter whose selection state lives in the outer map mRedBallChoice, keyed by item
	 * position.
	 */
	private class BetWayAdapter extends ArrayAdapter<String> {
		LayoutInflater mInflater;
		List<Integer> selectedWayList;
		public BetWayAdapter(Context context, List<String> competion, List<Integer> selectedWay) {
			
			super(context, 0, competion);
			mInflater = LayoutInflater.from(context);
			wayList = competion;
			selectedWayList = selectedWay;
			// initMap must fill the map before showClose, because showClose unboxes
			// mRedBallChoice.get(i) for every index and a missing key would fail.
			initMap(competion);
			showClose();
			
		}
		
		/**
		 * 初始化Map
		 * @param objects
		 */
		public void initMap(List<String> objects) {
			// Marks position i selected when selectedWay contains i; for example selectedWay [0,
			// 2] with three titles gives {0=true, 1=false, 2=true}.
			for (int i = 0; i < objects.size(); i++) {
				if(selectedWayList.contains(i)){
					mRedBallChoice.put(i, true);
				} else {
					mRedBallChoice.put(i, false);	
				}
			}
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			String bean = getItem(position);
			HolderView holderView = null;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.competionchoose_item, null);
				holderView = new HolderView();
				holderView.title = (TextView) convertView.findViewById(R.id.title);
				convertView.setTag(holderView);
			} else {
				holderView = (HolderView) convertView.getTag();
			}

			holderView.title.setText(bean);
			// Repaints from the map on every bind, because a recycled view may still show another
			// position's background.
			setRedBallBackground(holderView.title, position, false);
			// The click handler is replaced on each bind so that it captures the position now
			// shown by this recycled view.
			holderView.title.setOnClickListener(new View.OnClickListener(){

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
		 * 控制布局文件中控件的背景
		 * @param view
		 * @param position
		 */
		private void setRedBallBackground(View view, int position, boolean is) {
			// Paints the stored state without changing it; the boolean argument does not affect
			// the result.
			boolean flag = mRedBallChoice.get(position);
			TextView tv = (TextView)view;
			if(!flag) {
				tv.setBackgroundResource(R.drawable.lottery_football_bg);
			} else {
				tv.setBackgroundResource(R.drawable.lottery_football_selected_bg);
			}
		}

		/**
		 * Toggle: paints the opposite of the stored state, stores the flipped value, rebuilds
		 * result and the label, then sends result to the listener.
		 */
		private void setRedBallBackground(View view, int position) {
			boolean flag = mRedBallChoice.get(position);
			TextView tv = (TextView)view;
			if(flag) {
				tv.setBackgroundResource(R.drawable.lottery_football_bg);
			} else {
				tv.setBackgroundResource(R.drawable.lottery_football_selected_bg);
			}
			mRedBallChoice.put(position, !flag);
			showClose();
			
			listeners.onClickItem(result);

		}
		
	}
	
	/**
	 * Selection state per grid position; initMap writes one entry for each title.
	 */
	public Map<Integer, Boolean> mRedBallChoice = new HashMap<Integer, Boolean>();
	
	private void showClose(){
		// Collects selected indices in ascending order, then builds the close label from them.
		result=new ArrayList<Integer>();
		for (int i = 0; i < wayList.size(); i++) {
			if(mRedBallChoice.get(i)) {
				result.add(i);
			}
		}
		String showclose = "";
		for(int n=0;n<result.size();n++){
			// Each index is shown as index plus 2 followed by 串1; indices 0 and 2 give "2串1,4串1,"
			// and the trailing comma is cut below.
			showclose += (result.get(n)+2)+"串1,";
			
		}
		// No selection shows the fixed prompt in black and red through Html.fromHtml.
		if("".equals(showclose))
			close.setText(Html.fromHtml("<font color='#000000'>"+"投注方式"+"</font>"+"<font color='#ab2227'>（"+"必选"+"）</font>"));
		else
			close.setText(showclose.substring(0, showclose.lastIndexOf(",")));
	}
	
	/**
	 * 投注结果的加法
	 */
	private void updateAgainAdd() {
		// Steps the shared counter up, stopping at 99; at 98 a click makes it 99 and disables add.
		// Subtract is always re-enabled, since the value is now above 1.
		if (LotteryBasketGGBetActivity.mCurrAgain == 99) {
			again_add.setEnabled(false);
		} else {
			LotteryBasketGGBetActivity.mCurrAgain++;
			if (LotteryBasketGGBetActivity.mCurrAgain == 99) {
				again_add.setEnabled(false);
			}
		}

		again_jian.setEnabled(true);

		currAgain
				.setText(new StringBuilder(String.valueOf(LotteryBasketGGBetActivity.mCurrAgain)).toString());

	}

	/**
	 * 投注结果的减法
	 */
	private void updateAgain() {

		// Mirror of updateAgainAdd: steps down, stopping at 1, and always re-enables add.
		if (LotteryBasketGGBetActivity.mCurrAgain == 1) {
			again_jian.setEnabled(false);
		} else {
			LotteryBasketGGBetActivity.mCurrAgain--;
			if (LotteryBasketGGBetActivity.mCurrAgain == 1) {
				again_jian.setEnabled(false);
			}
		}

		again_add.setEnabled(true);

		currAgain.setText(new StringBuilder(String.valueOf(LotteryBasketGGBetActivity.mCurrAgain))
				.toString());

	}
	
	

	
}
