/*
 * Builds and drives a popup for a basketball bet screen. In it the user toggles bet-way cells in a
 * grid and steps a bet multiplier between 1 and 99. The multiplier lives in the static
 * BasketBallSFCBetActivity.mCurrAgain, shared directly with that activity. Grid selections are
 * kept by 0-based position but exchanged with callers as 1-based numbers. Callers set the listener
 * before any tap, call initSortPop, and then call showPop with an Activity context. Toggles and
 * multiplier steps report through onClickItem, and dismissals report the multiplier through
 * setEditText.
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
public class BasketBallPopSFCWindowShowLoader {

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
	 * Holds the selected ways as 1-based numbers (position + 1), rebuilt as a new list on each
	 * toggle, so a list handed out earlier does not change afterwards.
	 */
	List<Integer> result=new ArrayList<Integer>();
	/**
	 * Keyed by 0-based grid position, with an entry for every position once the adapter exists;
	 * get on a missing key would fail on unboxing.
	 */
	public Map<Integer, Boolean> mRedBallChoice = new HashMap<Integer, Boolean>();

	public void setListeners(PopListeners listeners) {
		this.listeners = listeners;
	}

	public BasketBallPopSFCWindowShowLoader() {

	}

	/**
	 * 初始化
	 */
	public void initSortPop(Context context, List<String> strings,List<Integer> selectedWay) {
		// mContext is cast to Activity in showPop, so it must be an Activity.
		mContext = context;
		View popView = LayoutInflater.from(context).inflate(R.layout.football_playruler, null);
		sortPop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		gridView = (GridView) popView.findViewById(R.id.gridview);
		// Any dismissal, including the back key or an outside touch, reports the current
		// multiplier.
		sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				listeners.setEditText(BasketBallSFCBetActivity.mCurrAgain);
			}
		});
		close = (TextView) popView.findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the popup is showing, setEditText runs here and then again from the dismiss
				// listener that dismiss() triggers.
				if (sortPop != null && sortPop.isShowing()) {
					listeners.setEditText(BasketBallSFCBetActivity.mCurrAgain);
				}
				sortPop.dismiss();
			}
		});
		currAgain = (TextView)popView.findViewById(R.id.again_ed);
		// A background is set so the focusable popup can also be closed by touching outside it.
		sortPop.setBackgroundDrawable(new BitmapDrawable());
		// With an empty list no adapter is created, so wayList stays unset and showClose never
		// runs.
		if(strings.size()!=0&&!strings.isEmpty()){
			 adapter = new BetWayAdapter(context, strings, selectedWay);
			 gridView.setAdapter(adapter);
		}
		//投注倍数加
		 again_add= (ImageView)popView.findViewById(R.id.again_add);
		 //投注倍数减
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
		// Does nothing before initSortPop has run. A multiplier of 99 disables plus, 1 disables
		// minus, and any other value enables both.
		if (sortPop != null) {

			currAgain.setText(BasketBallSFCBetActivity.mCurrAgain+"");
			if(BasketBallSFCBetActivity.mCurrAgain==99){
				again_add.setEnabled(false);
			}else if(BasketBallSFCBetActivity.mCurrAgain==1){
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
				// The bottom offset in pixels is 70 on screens narrower than 720 px and 104
				// otherwise.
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
		public void initMap(List<String> objects){
			// selectedWay holds 1-based numbers here: position i is selected when the list
			// contains i + 1, so {1, 3} selects the first and third cells.
			for(int i=0;i<objects.size();i++){
				if (selectedWayList.contains(i+1)){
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
			// Paints the cell from its stored state without changing it, because getView runs
			// again for recycled cells.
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
	 * Builds result as ascending 1-based numbers. For the label, number 1 replaces the text so far
	 * with 单关 (single); because 1 can only come first, that reset drops nothing. Other numbers
	 * append number plus 串1. Only the first nine entries are labeled. Positions 0 and 2 give
	 * result [1, 3] and the label "单关,3串1". An empty label shows the required-choice prompt
	 * instead.
	 */
	private void showClose() {
		result=new ArrayList<Integer>();
		for (int i = 0; i < wayList.size(); i++) {
			if (mRedBallChoice.get(i)) {
				result.add((i+1));
			}
		}
		String showclose="";
		for(int n=0;n<result.size()&&n<=8;n++){
			if(result.get(n)==1){
				showclose="单关,";
			}else{
				showclose=showclose+result.get(n)+"串1,";
			}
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
		if (BasketBallSFCBetActivity.mCurrAgain == 99) {
			again_add.setEnabled(false);
		} else {
			BasketBallSFCBetActivity.mCurrAgain++;
			if (BasketBallSFCBetActivity.mCurrAgain == 99) {
				again_add.setEnabled(false);
			}
		}
		again_jian.setEnabled(true);
		currAgain.setText(BasketBallSFCBetActivity.mCurrAgain+"");
	}

	/**
	 * Decrements the multiplier down to 1 at least and disables minus on reaching 1; plus is
	 * re-enabled in every case.
	 */
	private void updateAgain() {
		if (BasketBallSFCBetActivity.mCurrAgain == 1) {
			again_jian.setEnabled(false);
		} else {
			BasketBallSFCBetActivity.mCurrAgain--;
			if (BasketBallSFCBetActivity.mCurrAgain == 1) {
				again_jian.setEnabled(false);
			}
		}
		again_add.setEnabled(true);
		currAgain.setText(BasketBallSFCBetActivity.mCurrAgain+"");
	}

	/**
	 * onClickItem receives the selected ways as 1-based numbers; setEditText receives the
	 * multiplier when the popup is dismissed.
	 */
	public interface PopListeners {
		void onClickItem(List<Integer> times);
		void setEditText(int value);
	}
}
