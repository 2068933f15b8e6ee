/*
 * Builds and drives a popup where the user ticks bet ways in a grid and adjusts a bet multiplier.
 * initSortPop inflates the popup and, when there are options, creates BetWayAdapter, which seeds
 * mRedBallChoice from the preselected indices. showPop then displays the popup. Each tap on an
 * option flips its map entry, and showClose rebuilds result and the close label from the map. The
 * multiplier lives in the static FootBallBetListActivity.mCurrAgain, and the plus and minus
 * handlers keep it within 1 to 99. Every change goes to the PopListeners given to setListeners,
 * which must be set before any tap or dismiss, because the handlers call it without a null check.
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
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FootballPopWindowShowLoader {

	// PopupWindow对象

	private PopupWindow sortPop;

	private Context mContext;

	private GridView gridView;

	private BetWayAdapter adapter;

	List<String> wayList;

	/**
	 * Maps each option index to its selected flag. initMap adds an entry for every index, and the
	 * unboxing reads in showClose and setRedBallBackground depend on that.
	 */
	public Map<Integer, Boolean> mRedBallChoice = new HashMap<Integer, Boolean>();

	/**
	 * Holds the selected option indices in ascending order. showClose assigns a new list rather
	 * than clearing this one, so a list a listener received earlier does not change afterwards.
	 */
	List<Integer> result = new ArrayList<Integer>();
	private PopListeners listeners;
	/**
	 * The close view is both the dismiss button and the label that shows the chosen bet ways.
	 */
	private TextView close,currAgain;
	
	public void setListeners(PopListeners listeners) {
		this.listeners = listeners;
	}
	/**
	 * 自定义监听器
	 */
	public interface PopListeners{
		public void onClickItem(List<Integer> result);
		public void setEditText(int mCurrAgain);
	}
	/**
	 * 生成对话框
	 * 
	 * @param context
	 *            上下文对象
	 * @param competionChooseDatas
	 *            投注方式列表
	 * @param betWay
	 *            已选投注方式
	 */

	public void initSortPop(Context context,
			List<String> competionChooseDatas, List<Integer> betWay) {
		// close must be looked up before the adapter is built, because the adapter constructor
		// calls showClose, which writes to close.
		mContext = context;
		// 设置弹出框布局
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.football_playruler, null);
		// 实例化弹出框
		sortPop = new PopupWindow(view, FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, true);
		gridView = (GridView)view.findViewById(R.id.gridview);
		sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Sends the current multiplier back whenever the popup closes, whether through an
				// outside touch or through dismiss().
				listeners.setEditText(FootBallBetListActivity.mCurrAgain);
			}
		});
		close = (TextView)view.findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener() {
            
			@Override
			public void onClick(View v) {
				if (sortPop != null && sortPop.isShowing()) {
					listeners.setEditText(FootBallBetListActivity.mCurrAgain);
				}
				sortPop.dismiss();
			}
		});
		currAgain = (TextView)view.findViewById(R.id.again_ed);
		//点击其他地方，消失
		sortPop.setBackgroundDrawable(new  BitmapDrawable());
		//设置gridview的adp
		if (competionChooseDatas.size() != 0 && !competionChooseDatas.isEmpty()) {
			// The adapter is built only for a non-empty list. Otherwise wayList stays null, result
			// stays empty and the close label keeps its layout text.
			adapter = new BetWayAdapter(context, competionChooseDatas, betWay);
			gridView.setAdapter(adapter);
		}
		again_add = (ImageView)view.findViewById(R.id.again_add);
		again_jian = (ImageView)view.findViewById(R.id.again_jian);
		again_add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each multiplier change also resends the current selection.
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
	 * 
	 * @param parent
	 *            父布局
	 * @param mLeft
	 *            true：popwindow显示在屏幕底部 false：popwindow显示在parent下方
	 */

	public void showPop(View parent,boolean mLeft) {
		if (sortPop != null) {
			// At 99 only the plus button is changed and at 1 only the minus button; any other
			// value enables both.
			currAgain.setText(FootBallBetListActivity.mCurrAgain+"");
			if(FootBallBetListActivity.mCurrAgain==99){
				again_add.setEnabled(false);
			}else if(FootBallBetListActivity.mCurrAgain==1){
				again_jian.setEnabled(false);
			}else{
				again_add.setEnabled(true);
				again_jian.setEnabled(true);
			}
			// mContext must be an Activity, since it is cast to one to read the screen width.
			DisplayMetrics dm = new DisplayMetrics();

			((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
			
			int width = dm.widthPixels;
			
			// At the bottom, the popup sits 70 px above the edge on screens narrower than 720 px
			// and 104 px above it otherwise; a 1080 px wide screen gets 104.
			if (mLeft) {
				// 根据屏幕宽度调整距底部的偏移
				if(width < 720){
					sortPop.showAtLocation(parent, Gravity.BOTTOM, 0, 70);
				}else{
					sortPop.showAtLocation(parent, Gravity.BOTTOM, 0, 104);
				}
			} else {
				sortPop.showAsDropDown(parent);
			}
		}
	}
	/**
	 * popwindow的显示情况
	 * @return
	 */
	public boolean isShow(){
		return sortPop!=null&&sortPop.isShowing();
	}
	/**
	 * 隐藏popWindow
	 */
	public void hidePop() {
		if (sortPop != null && sortPop.isShowing()) {
			sortPop.dismiss();
		}
	}
	/**
	 * 投注方式选项的适配器
	 * 
	 */
	private class BetWayAdapter extends ArrayAdapter<String> {

		LayoutInflater mInflater;

		List<Integer> selectedWayList;

		public BetWayAdapter(Context context, List<String> competion,
				List<Integer> selectedWay) {
			// Resource id 0 is passed because getView inflates its own item layout and never uses
			// ArrayAdapter's default view.
			super(context, 0, competion);
			mInflater = LayoutInflater.from(context);
			// Shares the option list with the outer class, where showClose iterates over it.
			wayList = competion;
			this.selectedWayList = selectedWay;

			initMap(competion);// initMap():初始化
			showClose();//赋值操作
		}

		public void initMap(List<String> competion) {
			for (int i = 0; i < competion.size(); i++) {
				// Here selectedWayList holds 0-based indices; [0, 2] marks the first and third
				// options.
				if (selectedWayList.contains(i)) {
					mRedBallChoice.put(i, true);
				} else {
					mRedBallChoice.put(i, false);
				}

			}
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			String bean = getItem(position);
			HolderView holderView;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.competionchoose_item,
						null);
				holderView = new HolderView();
				holderView.title = (TextView) convertView
						.findViewById(R.id.title);
				convertView.setTag(holderView);
			} else {
				holderView = (HolderView) convertView.getTag();
			}
			holderView.title.setText(bean);
			// The three-argument form only paints the stored state. The listener is attached again
			// on each bind, so a recycled view uses its new position.
			setRedBallBackground(holderView.title, position, false);
			holderView.title.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					setRedBallBackground(view, position);
				}
			});
			return convertView;
		}
		/**
		 * 设置view的背景颜色
		 * @param view
		 * @param postion
		 * @param isColor
		 */
		@SuppressWarnings("deprecation")
		private void setRedBallBackground(View view, int postion,
				boolean isColor) {
			final boolean flag = mRedBallChoice.get(postion);
			TextView tv = (TextView) view;
			// 设置单选、多选的背景状态
			if (!flag) {
				tv.setBackgroundDrawable(mContext
						.getResources()
						.getDrawable(R.drawable.lottery_football_bg));
			} else {
				tv.setBackgroundDrawable(mContext
						.getResources()
						.getDrawable(
								R.drawable.lottery_football_selected_bg));
			}
		}
		/**
		 * 点击选项，改变背景颜色
		 * @param view
		 * @param postion
		 */
		@SuppressWarnings("deprecation")
		private void setRedBallBackground(View view, int postion) {
			// Paints the opposite of the stored flag, then stores the flip, so the drawable and
			// the map stay in step. The listener then receives the rebuilt result.
			final boolean flag = mRedBallChoice.get(postion);
			TextView tv = (TextView) view;
			// 设置单选、多选的背景状态
			if (flag) {
				tv.setBackgroundDrawable(mContext
						.getResources()
						.getDrawable(R.drawable.lottery_football_bg));
			} else {
				tv.setBackgroundDrawable(mContext
						.getResources()
						.getDrawable(
								R.drawable.lottery_football_selected_bg));
			}
			mRedBallChoice.put(postion, !flag);
			
			showClose();
			
			listeners.onClickItem(result);
			
			
		}
		
		class HolderView {
			TextView title;
		}

	}
	/**
	 * 关闭窗口的赋值
	 */
	private void showClose(){
		
		// Index i is shown as (i+2)串1. Indices 0 and 2 give "2串1,4串1,", and the trailing comma is
		// then cut to "2串1,4串1".
		result = new ArrayList<Integer>();
		for (int i = 0; i < wayList.size(); i++) {
			if (mRedBallChoice.get(i)) {
				result.add(i);
			}
		}
		String showclose="";
		for(int n=0;n<result.size();n++){
			showclose+=(result.get(n)+2)+"串1,";
		}
		
		// With nothing selected, the label shows the HTML required-choice prompt instead.
		if("".equals(showclose)){
			close.setText(Html.fromHtml("<font color='#000000'>投注方式</font><font color='#ab2227'>（必选）</font>"));
		}else{
			close.setText(showclose.substring(0, showclose.length()-1));
		}
	}
	private ImageView again_add,again_jian;
	/**
	 * 倍数+=1
	 */
	private void updateAgainAdd() {
		// At 99 the value stays put. Otherwise it rises by one, and reaching 99 disables plus: 98
		// becomes 99 and plus turns off. Minus is always re-enabled, since the value is now above
		// 1.
		if(FootBallBetListActivity.mCurrAgain==99){
			again_add.setEnabled(false);
		}else{
			FootBallBetListActivity.mCurrAgain++;
			if(FootBallBetListActivity.mCurrAgain==99){
				again_add.setEnabled(false);
			}
		}
		again_jian.setEnabled(true);
		currAgain.setText(FootBallBetListActivity.mCurrAgain+"");
	}
	/**
	 * 倍数-=1
	 */
	private void updateAgain() {
		// Works like updateAgainAdd with a floor of 1: 2 becomes 1 and disables minus. Plus is
		// always re-enabled, since the value is now below 99.
		if(FootBallBetListActivity.mCurrAgain==1){
			again_jian.setEnabled(false);
		}else{
			FootBallBetListActivity.mCurrAgain--;
			if(FootBallBetListActivity.mCurrAgain==1){
				again_jian.setEnabled(false);
			}
		}
		again_add.setEnabled(true);
		currAgain.setText(FootBallBetListActivity.mCurrAgain+"");
	}
}
