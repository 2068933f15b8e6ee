/*
 * Grid of ball numbers that behaves like the single-selection ball adapter. Each ball's selected
 * flag is kept per position in the public mRedBallChoice, which starts as false for every item.
 * Binding paints the stored state through the three-argument setRedBallBackground with isClick
 * false. A tap instead uses the two-argument overload, which paints the new state and flips the
 * flag, and then calls ChoiceWelfareBallActivity.obtain(). updateRedBallColor forces the listed
 * positions to selected and redraws.
 */
package com.cmcc.wificity.lotteryticket.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.ticket.ChoiceWelfareBallActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 选号adapter
 *
 */
public class WelfareGroupSixAdapter extends ArrayAdapter<String> {

	LayoutInflater mInflater;
	Context context;
	
	/** 存储红色球被点击的颜色和状态 */
	public Map<Integer, Boolean> mRedBallChoice = new HashMap<Integer, Boolean>();
	
	public WelfareGroupSixAdapter(Context context, String[] objects) {
		super(context, 0, objects);
		
		this.context = context;
		mInflater = LayoutInflater.from(context);
		initData(objects);
	}
	
	public void initData(String[] objects){
		for(int i = 0; i <objects.length; i++){
			mRedBallChoice.put(i, false);
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		String ballText = getItem(position);
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.lottery_choice_ball_item, null);
			
			TextView ball = (TextView)convertView.findViewById(R.id.ball);
			// The TextView is stored as the tag so that recycled rows can reach it directly.
			convertView.setTag(ball);
		}
		
		final TextView view = (TextView)convertView.getTag();
		view.setText(ballText);
		// Painting only: this call never changes the stored flag.
		setRedBallBackground(view, position, false);	
		view.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				// The two-argument overload handles taps and always toggles the flag.
				setRedBallBackground(v, position);
				ChoiceWelfareBallActivity.obtain();
			}
		});
		
		return convertView;
	}

	/**
	 * 设置背景
	 */
	protected void setRedBallBackground(View v, int position){
		// The colour is chosen from the state being entered: an unselected ball (false) turns red,
		// a selected one turns grey. The flag is then flipped, which matches the three-argument
		// version with isClick true.
		TextView view = (TextView)v;
		boolean isChoice = mRedBallChoice.get(position);
		if(!isChoice){
			view.setBackgroundResource(R.drawable.ball_red);
			view.setTextColor(context.getResources().getColor(R.color.lottery_white));
		}else{
			view.setBackgroundResource(R.drawable.ball_gray);
			view.setTextColor(context.getResources().getColor(R.color.red));
		}
		mRedBallChoice.put(position, !isChoice);
	}

	private void setRedBallBackground(View v, int position, boolean isClick){
		TextView view = (TextView)v;
		// The map must already hold this position, or unboxing the null value throws.
		boolean isChoice = mRedBallChoice.get(position);
		// Without a click, false shows grey and true shows red; with a click, the colours are
		// inverted to show the state after the flip.
		if(((isChoice) && (isClick)) || ((!isChoice) &&(!isClick))){
			view.setBackgroundResource(R.drawable.ball_gray);
			view.setTextColor(context.getResources().getColor(R.color.red));
		}else{
			view.setBackgroundResource(R.drawable.ball_red);
			view.setTextColor(context.getResources().getColor(R.color.lottery_white));
		} 
		
		if(isClick){
			mRedBallChoice.put(position, !isChoice);
		}
	}
	
	public void updateRedBallColor(String[] ballItems) {
		for (int i = 0; i < ballItems.length; i++) {
			// Each string is parsed as a position. For example, {"0","5"} selects balls 0 and 5
			// and leaves the others as they are.
			int pos = Integer.parseInt(ballItems[i]);

			mRedBallChoice.put(pos, true);
		}

		notifyDataSetChanged();
	}
}
