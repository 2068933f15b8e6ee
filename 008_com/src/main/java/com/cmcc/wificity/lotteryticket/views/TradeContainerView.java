/*
 * Assembles the trend screen from four horizontally scrolled sections, each with its own fixed
 * left column: a numbered header, the main chart, a four-row statistics block and a row of
 * tappable ball toggles. The constructor only inflates the layout and looks up the containers, so
 * nothing shows until setTradeView runs. setTradeView clears every container and rebuilds all
 * child views from the given BallPeriods. Selection state lives in a sorted map keyed by ball
 * number, shared by the toggle click handlers, and each change is reported to the listener. One
 * touch listener class replays every touch into all four horizontal scroll views so their columns
 * scroll together.
 */
package com.cmcc.wificity.lotteryticket.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.ticket.entity.BallPeriods;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TradeContainerView extends LinearLayout {
	private Context mContext;
	/**
	 * Optional; when it is null, selection changes are still tracked but not reported.
	 */
	private OnSelectListener mOnSelectListener;
	public void setOnSelectListener(OnSelectListener mSelectListener){
		this.mOnSelectListener=mSelectListener;
	}
	private TradeView tradeView;
	private LinearLayout topLayout;
	private  LinearLayout rLayoutTop;
	private LinearLayout lLayoutTop;
	private LinearLayout mainLayout;
	private LinearLayout rLayoutMain;
	private LinearLayout lLayoutMain;
	private  View bottomLine;
	private LinearLayout bottomLayout;
	private LinearLayout rLayoutBottom;
	private LinearLayout lLayoutBottom; 
	private LinearLayout ballLayout;
	private LinearLayout rLayoutBall;
	private LinearLayout lLayoutBall;
	private ScrollView scrollView; 
	/**
	 * Selected balls keyed by number and recreated on each setTradeView; values are the strings
	 * passed in, or the two-digit labels of toggles clicked since.
	 */
	private  Map<Integer,String> selectBall ;
	public TradeContainerView(Context context) {
		this(context, null);
	}
	public TradeContainerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.trade_container, this);
		mContext = context;
		topLayout = (LinearLayout) findViewById(R.id.top);
		rLayoutTop = (LinearLayout) findViewById(R.id.top_layout);
		lLayoutTop = (LinearLayout) findViewById(R.id.top_left);
		// Touches on each right-hand container are forwarded to all four scroll views through the
		// listener class below.
		rLayoutTop.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
		mainLayout = (LinearLayout) findViewById(R.id.main);
		rLayoutMain = (LinearLayout) findViewById(R.id.main_layout);
		lLayoutMain = (LinearLayout) findViewById(R.id.main_left);
		rLayoutMain.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
		bottomLine = findViewById(R.id.bottom_line);
		bottomLayout = (LinearLayout)findViewById(R.id.bottom);
		rLayoutBottom = (LinearLayout) findViewById(R.id.bottom_layout);
		lLayoutBottom = (LinearLayout) findViewById(R.id.botom_left);
		rLayoutBottom.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
		ballLayout =  (LinearLayout)findViewById(R.id.ball);
		rLayoutBall =  (LinearLayout)findViewById(R.id.ball_layout);
		lLayoutBall =  (LinearLayout)findViewById(R.id.ball_left);
		rLayoutBall.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
		scrollView = (ScrollView)findViewById(R.id.scroll);
	}
	
	/**
	 * Rebuilds the whole screen, so calling it again discards the previous views and selection.
	 * Each selectball entry must parse as an integer or parseInt throws NumberFormatException, and
	 * isRed picks red or blue styling for the toggles.
	 */
	public void setTradeView(final BallPeriods ballPeriods,String[] selectball,final boolean isRed){
		topLayout.removeAllViews();
		lLayoutTop.removeAllViews();
		mainLayout.removeAllViews();
		lLayoutMain.removeAllViews();
		bottomLayout.removeAllViews();
		lLayoutBottom.removeAllViews();
		lLayoutBall.removeAllViews();
		ballLayout.removeAllViews();
		// Orders keys ascending, so the list sent to the listener is sorted by ball number;
		// selecting 12 and then 03 reports 03, 12.
		selectBall = new TreeMap<Integer, String>(new Comparator<Integer>() {
			@Override
			public int compare(Integer lhs, Integer rhs) {
				return (lhs > rhs) ? 1: (lhs == rhs ) ? 0 : -1;
			}
		});
		if (selectball != null) {
			for (int i = 0; i < selectball.length; i++) {
				String ball = selectball[i];
				int key = Integer.parseInt(ball);
				selectBall.put(key, ball);
			}
		}
		TradeTopView tradeTopView = new TradeTopView(mContext,ballPeriods.getAll_balls().size());
		topLayout.addView(tradeTopView);
		// A blank one-row left cell placed beside the header row.
		TradeLeftView tradeLeftViewT = new TradeLeftView(mContext, 1, null, null, true);
		lLayoutTop.addView(tradeLeftViewT);
		tradeView = new TradeView(mContext, ballPeriods);
		mainLayout.addView(tradeView);
		// The row count passed here sets the left column's height, while its labels come from the
		// periods of ballPeriods.
		TradeLeftView tradeLeftViewM = new TradeLeftView(mContext, ballPeriods.getBalls().size(), ballPeriods, null, false);
		lLayoutMain.addView(tradeLeftViewM);
		// Four statistic rows, matched by the four labels in the left column built below.
		TradeBottomView tradeBottomView = new TradeBottomView(mContext, ballPeriods, 4);
		bottomLayout.addView(tradeBottomView);
		String[] labels = new String[]{"出现次数","平均遗漏","最大连出","最大遗漏"};
		TradeLeftView tradeLeftView = new TradeLeftView(mContext, 4, null, labels, false);
		lLayoutBottom.addView(tradeLeftView);
		TextView textView = new TextView(mContext);
		textView.setText("选号");
		textView.setGravity(Gravity.CENTER);
		LayoutParams params = new LayoutParams(tradeBottomView.getFirst(), ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		lLayoutBall.addView(textView,params);
		// One toggle per ball, numbered from 1; ball 5 is labelled "05" and keyed by Integer 5.
		for(int i = 0 ; i < ballPeriods.getAll_balls().size() ; i++){
			TextView checkBox = new TextView(mContext);
			final String ball = String.format("%02d",i + 1);
			final Integer key = i + 1;
			checkBox.setTag(key);
			checkBox.setText(ball);
			checkBox.setTypeface(null, Typeface.BOLD);
			checkBox.setGravity(Gravity.CENTER);
			if(isRed){
				checkBox.setBackgroundResource(R.drawable.lottery_red_check);
			}else{
				checkBox.setBackgroundResource(R.drawable.lottery_blue_check);
			}
			if(isRed){
				checkBox.setTextColor(Color.parseColor("#ffc60202"));
			}else{
				checkBox.setTextColor(Color.parseColor("#ff007aef"));
			}
			
			// Balls passed in as preselected start in the selected state with white text.
			if(selectBall.containsKey(key)){
				checkBox.setSelected(true);
				checkBox.setTextColor(Color.WHITE);
			}else{
				checkBox.setSelected(false);
			}
			
			checkBox.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads the key from the view's tag; it holds the same number as the loop's
					// key.
					int key = (Integer)v.getTag();
					// Toggles membership: an unselected ball is added and turned white, while a
					// selected one is removed and gets back its red or blue text color.
					if(!selectBall.containsKey(key)){
						selectBall.put(key, ball);
						v.setSelected(true);
						((TextView)v).setTextColor(Color.WHITE);
					}else{
						selectBall.remove(key);
						v.setSelected(false);
						if(isRed){
							((TextView)v).setTextColor(Color.parseColor("#ffc60202"));
						}else{
							((TextView)v).setTextColor(Color.parseColor("#ff007aef"));
						}
					}
					// After every click, sends a fresh list of all selected values in ascending
					// key order, not just the change.
					if(mOnSelectListener!=null){
						List<String> balls=new ArrayList<String>();
						for(Map.Entry<Integer, String> me:selectBall.entrySet()){
							String value=me.getValue();
							balls.add(value);
						}
						mOnSelectListener.onBall(balls);
					}
				}
			});
			LayoutParams ball_params = new LayoutParams(tradeBottomView.getDEFAUT(), ViewGroup.LayoutParams.WRAP_CONTENT);
			ballLayout.addView(checkBox,ball_params);
		}
		
		// The vertical scroll view shares the forwarding listener, so its touches also reach the
		// horizontal scroll views.
		scrollView.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
		
	}
	public interface OnSelectListener{
		void onBall(List<String> select);
	}
	
	// Forwards each touch to all horizontal scroll views so the sections scroll together.
	class ListViewAndHeadViewTouchLinstener implements OnTouchListener {
		/**
		 * Each scroll view is looked up inside its right-hand container on every event. Returning
		 * false leaves the event unconsumed, so the touched view still handles it as usual.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			HorizontalScrollView headSrcrollView = (HorizontalScrollView) rLayoutTop
					.findViewById(R.id.horizontalScrollView1);
			headSrcrollView.onTouchEvent(event);
			
           HorizontalScrollView headSrcrollView2 = (HorizontalScrollView) rLayoutMain
					.findViewById(R.id.horizontalScrollView2);
			headSrcrollView2.onTouchEvent(event);
			
			HorizontalScrollView headSrcrollView3 = (HorizontalScrollView) rLayoutBottom
					.findViewById(R.id.horizontalScrollView3);
			headSrcrollView3.onTouchEvent(event);
			
			HorizontalScrollView headSrcrollView4 = (HorizontalScrollView) rLayoutBall
					.findViewById(R.id.horizontalScrollView4);
			headSrcrollView4.onTouchEvent(event);
			return false;

		}
		
	}
	
	/**
	 * This and showOmit do nothing until setTradeView has created the chart.
	 */
	public void showFoldLine(boolean isShow){
		if(tradeView!=null){
			tradeView.setFoldLine(isShow);
		}
	}
	public void showOmit(boolean isHot){
		if(tradeView!=null){
			tradeView.showOmit(isHot);
		}
	}
	/**
	 * Shows or hides the statistics block, its left labels and the separator line together; GONE
	 * also removes their space from the layout.
	 */
	public void showStatistics(boolean isShow){
		if (isShow) {
			lLayoutBottom.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
			bottomLine.setVisibility(View.VISIBLE);
		} else {
			lLayoutBottom.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			bottomLine.setVisibility(View.GONE);
			
		}
	}
}
