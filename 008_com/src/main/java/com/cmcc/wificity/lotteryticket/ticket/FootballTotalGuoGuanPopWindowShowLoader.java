/*
 * Builds and drives a popup that lets the user pick football parlay bet ways from a grid and step
 * a shared bet multiple up and down. initSortPop must run first: it inflates the layout, wires the
 * buttons and creates the adapter, whose constructor seeds mRedBallChoice from the preselected
 * ways and fills the close label. Each grid tap flips one entry in mRedBallChoice, rebuilds result
 * through showClose and passes it to PopListeners.onClickItem. The multiple lives in the static
 * FootBallTotalGuoGuanBetListActivity.mCurrAgain, kept between 1 and 99 by the plus and minus
 * buttons, and dismissing the popup reports it through setEditText.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FootballTotalGuoGuanPopWindowShowLoader {
	private GridView gridView;
	private PopupWindow sortPop;
	private BetWayAdapter adapter;
	private ImageView again_add, again_jian;
	private TextView currAgain;
	private Context mContext;
	private FootballTotalGuoGuanPopWindowShowLoader sInstance;
	List<String> wayList;
	/**
	 * Bet ways currently chosen, each stored as i + 2 for grid position i; every showClose call
	 * replaces it with a new list.
	 */
	List<Integer> result = new ArrayList<Integer>();	
	/**
	 * Selection flag per grid position; initMap gives every position from 0 to wayList.size() - 1
	 * an entry, which both setRedBallBackground methods rely on when they unbox the value.
	 */
	public Map<Integer, Boolean> mRedBallChoice = new HashMap<Integer, Boolean>();
	private TextView close;
	private PopListeners listeners;

	public void setListeners(PopListeners listeners) {
		this.listeners = listeners;
	}



	public void initSortPop(Context mContext, List<String> mList,List<Integer> selectedWay) {
		this.mContext = mContext;
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.football_playruler, null);
		sortPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		gridView = (GridView) view.findViewById(R.id.gridview);
		// Any dismissal, including a tap outside, reports the current multiple, so setListeners
		// must be called before the popup can be dismissed.
		sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				listeners.setEditText(FootBallTotalGuoGuanBetListActivity.mCurrAgain);

			}
		});
		close = (TextView) view.findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (sortPop != null && sortPop.isShowing()) {
					listeners.setEditText(FootBallTotalGuoGuanBetListActivity.mCurrAgain);
				}
				currAgain.setText(new StringBuilder().append(FootBallTotalGuoGuanBetListActivity.mCurrAgain).toString());
				sortPop.dismiss();
			}
		});
		currAgain = (TextView) view.findViewById(R.id.again_ed);
		// A non-null background drawable lets the focusable popup close on outside touches.
		sortPop.setBackgroundDrawable(new BitmapDrawable());

		// With an empty list no adapter is created, so showClose never runs and the close label
		// keeps its layout text.
		if (mList.size() != 0 && !mList.isEmpty()) {

			adapter = new BetWayAdapter(mContext, mList,selectedWay);
			gridView.setAdapter(adapter);
		}

		again_add = (ImageView) view.findViewById(R.id.again_add);
		again_jian = (ImageView) view.findViewById(R.id.again_jian);
		// The multiple change is reported together with the current way selection, since
		// onClickItem carries only result.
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

	public void showPop(View view, boolean isTop) {
		if (sortPop != null) {

			currAgain.setText(new StringBuilder().append(FootBallTotalGuoGuanBetListActivity.mCurrAgain).toString());
			// Only the button that would leave the 1 to 99 range is disabled at a bound; between
			// the bounds both buttons are enabled.
			if (FootBallTotalGuoGuanBetListActivity.mCurrAgain == 99) {
				again_add.setEnabled(false);
			} else if (FootBallTotalGuoGuanBetListActivity.mCurrAgain == 1) {
				again_jian.setEnabled(false);
			} else {
				again_add.setEnabled(true);
				again_jian.setEnabled(true);
			}


			// Screen width picks the bottom offset when shown at the bottom: below 720 px the
			// popup sits 70 px up, otherwise 104 px; mContext must be an Activity for this cast.
			DisplayMetrics dm = new DisplayMetrics();	
			((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
			int screenWidth = dm.widthPixels;
			if (isTop) {
				if (screenWidth < 720) {
					sortPop.showAtLocation(view, Gravity.BOTTOM, 0, 70);
				} else {
					sortPop.showAtLocation(view, Gravity.BOTTOM, 0, 104);

				}
			} else {
				sortPop.showAsDropDown(view);
			}


		}
	}

	public boolean isShow() {
		return sortPop != null && sortPop.isShowing();
	}
	public void hidePop() {
		if (sortPop != null && sortPop.isShowing()) {
			sortPop.dismiss();
		}
	}

	private class BetWayAdapter extends ArrayAdapter<String> {

		LayoutInflater mInflater;
		List<Integer> selectedWayList;

	
		public BetWayAdapter(Context context, List<String> competion,List<Integer> selectedWay) {

			super(context, 0, competion);
			mInflater = LayoutInflater.from(context);
			wayList = competion;
			selectedWayList = selectedWay;
			initMap(competion);
			showClose();
		}
		
		public void initMap(final List<String> objects) {
	
			for(int i=0;i<objects.size();i++)
			{
				// Position i maps to way i + 2, so selectedWay [2, 4] marks positions 0 and 2 as
				// chosen.
				if(selectedWayList.contains(i+2))
				mRedBallChoice.put(i, true);
				else
					mRedBallChoice.put(i, false);
				
			}
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			String bean = getItem(position);
			HolderView holderView = new HolderView();

			if (null == convertView) {
				convertView = mInflater.inflate(
						R.layout.competionchoose_item, null);

				holderView.title = (TextView) convertView
						.findViewById(R.id.title);

				convertView.setTag(holderView);

			} else {
				holderView = (HolderView) convertView.getTag();
			}

			holderView.title.setText(bean);
			// Redraws from the stored flag on every bind, since a recycled view may carry another
			// position's background.
			setRedBallBackground(holderView.title, position, false);

			holderView.title.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					setRedBallBackground(view, position);

				}
			});
			return convertView;
		}

		private void setRedBallBackground(View view, int position,
				boolean disorder) {
			boolean flag = mRedBallChoice.get(position);

			TextView tv = (TextView) view;
			if (!flag) {

				tv.setBackgroundDrawable(mContext.getResources().getDrawable(
						R.drawable.lottery_football_bg));
			} else {
				tv.setBackgroundDrawable(mContext.getResources().getDrawable(
						R.drawable.lottery_football_selected_bg));
			}


		}

		/**
		 * Paints the opposite of the old flag, which is the new state, then stores the flip; for
		 * example a false flag paints the selected background and saves true.
		 */
		private void setRedBallBackground(View view, int position) {
			boolean flag = mRedBallChoice.get(position);
			TextView tv = (TextView) view;
			if (flag) {
				tv.setBackgroundDrawable(mContext.getResources().getDrawable(
						R.drawable.lottery_football_bg));
			} else {
				tv.setBackgroundDrawable(mContext.getResources().getDrawable(
						R.drawable.lottery_football_selected_bg));
			}

			mRedBallChoice.put(position, !flag);
			// Rebuilds result from the updated map before the listener reads it.
			showClose();
			listeners.onClickItem(result);

		}

		class HolderView {
			TextView title;
		}

	}

	private void showClose() {
		result = new ArrayList<Integer>();
		// Grid position i stands for the "(i + 2) in 1" bet way
		for (int i = 0; i < wayList.size(); i++) {
			if (mRedBallChoice.get(i))
				result.add(i + 2);
		}

		// Example: flags {0:true, 1:false, 2:true} give result [2, 4] and text "2串1,4串1,", whose
		// trailing comma is cut below.
		String showclose = "";
		for (int n = 0; n < result.size(); n++) {
			showclose = new StringBuilder(showclose)
					.append(result.get(n)).append("串1,").toString();
		}

		// No way is selected, so the label shows the two-colour prompt instead of a list.
		if ("".equals(showclose)) {
			close.setText(Html.fromHtml("<font color='#000000'>投注方式</font>"
					+ "<font color='#ab2227'>（必选）</font>"));
		} else {
			close.setText(showclose.substring(0,
					showclose.length() - 1));
		}

	}

	
	/**
	 * Raises the multiple by one unless it is already 99, disabling plus once 99 is reached; minus
	 * is re-enabled because the value can no longer be at the lower bound.
	 */
	private void updateAgainAdd() {
		if (FootBallTotalGuoGuanBetListActivity.mCurrAgain == 99) {
			again_add.setEnabled(false);
		} else {
			FootBallTotalGuoGuanBetListActivity.mCurrAgain++;
			if (FootBallTotalGuoGuanBetListActivity.mCurrAgain == 99) {
				again_add.setEnabled(false);
			}
		}
		again_jian.setEnabled(true);
		currAgain.setText(new StringBuilder().append(FootBallTotalGuoGuanBetListActivity.mCurrAgain).toString());
	}

	/**
	 * Lowers the multiple by one unless it is already 1, disabling minus once 1 is reached; plus
	 * is re-enabled because the value can no longer be at the upper bound.
	 */
	private void updateAgain() {
		if (FootBallTotalGuoGuanBetListActivity.mCurrAgain == 1) {
			again_jian.setEnabled(false);
		} else {
			FootBallTotalGuoGuanBetListActivity.mCurrAgain--;
			if (FootBallTotalGuoGuanBetListActivity.mCurrAgain == 1) {
				again_jian.setEnabled(false);
			}
		}
		again_add.setEnabled(true);
		currAgain.setText(new StringBuilder().append(FootBallTotalGuoGuanBetListActivity.mCurrAgain).toString());
	}

	/**
	 * Callbacks to the host: onClickItem gets the chosen ways after each grid tap or multiple
	 * change, setEditText gets the multiple when the popup closes.
	 */
	public static interface PopListeners {
		public void onClickItem(List<Integer> result);
		public void setEditText(int multiple);

	}

}
