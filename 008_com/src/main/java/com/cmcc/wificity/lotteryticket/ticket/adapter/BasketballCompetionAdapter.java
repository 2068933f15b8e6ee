/*
 * Shows league names as tappable text items whose selected state is kept in mRedBallChoice, keyed
 * by list position. The constructor marks every position selected, getView paints each row from
 * that map, and a tap on a row's text repaints it and flips its entry. updateRedBallColor inverts
 * every entry and chooseAllLeague reselects all, each followed by a redraw.
 */
package com.cmcc.wificity.lotteryticket.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;

import java.util.HashMap;
import java.util.Map;

public class BasketballCompetionAdapter extends ArrayAdapter<String>{
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Position to selected flag; the paint methods unbox the entry for each shown position, so
	 * every position needs one, which initMap supplies for indexes 0 to length minus one.
	 */
	public Map<Integer,Boolean> mRedBallChoice=new HashMap<Integer,Boolean>(); 
	public BasketballCompetionAdapter(Context context,String[] competion){
		super(context,0,competion);
		this.mContext=context;
		mInflater=LayoutInflater.from(context);
		initMap(competion,false);
	}
	/**
	 * Only the array's length is read and every entry becomes true; isReAll only decides whether
	 * the list redraws, which the constructor skips.
	 */
	public void initMap(String[] objects,boolean isReAll){
		for (int i = 0; i < objects.length; i++) {
			mRedBallChoice.put(i, true);
		}
		if(isReAll)notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		HolderView holderView=null;
		View aView=null;
		String bean = getItem(position);
		if(convertView==null){
			aView=mInflater.inflate(R.layout.competionchoose_item, null);
			holderView=new HolderView();
			holderView.title=(TextView) aView.findViewById(R.id.title);
			aView.setTag(holderView);
		}else{
			aView=convertView;
			holderView=(HolderView) convertView.getTag();
		}
		holderView.title.setText(bean);
		// Rows are recycled, so the state is repainted on every call and a fresh listener binds
		// the current position.
		setRedBallBackground(holderView.title, position,false);
		holderView.title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setRedBallBackground(v, position);
			}
		});
		return aView;
	}
	
	/**
	 * Paints without changing state: true gives the selector background with white text, false the
	 * plain background with gray text.
	 */
	private void setRedBallBackground(View view,int position,boolean is){
		boolean flag=mRedBallChoice.get(position);
		TextView tx=(TextView) view;
		if(!flag){
			tx.setBackgroundResource(R.drawable.lottery_football_choose_bg1);
			tx.setTextColor(mContext.getResources().getColor(R.color.lottery_text_gray));
		}else{
			tx.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector1);
			tx.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
		}
	}
	/**
	 * Paints the opposite of the stored state, then stores that opposite, so a selected item turns
	 * gray and is saved as false.
	 */
	private void setRedBallBackground(View view,int position){
		boolean flag=mRedBallChoice.get(position);
		TextView tx=(TextView) view;
		if(flag){
			tx.setBackgroundResource(R.drawable.lottery_football_choose_bg1);
			tx.setTextColor(mContext.getResources().getColor(R.color.lottery_text_gray));
		}else{
			tx.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector1);
			tx.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
		}
		mRedBallChoice.put(position, !flag);
	}

	class HolderView{
		TextView title;
	}
	
	/**
	 * For example, {0:true,1:false} becomes {0:false,1:true} before the redraw.
	 */
	public void updateRedBallColor(String[] objects){
		for (int i = 0; i < objects.length; i++) {
			boolean flag=mRedBallChoice.get(i);
			mRedBallChoice.put(i, !flag);
		}
		notifyDataSetChanged();
	}
	public Map<Integer, Boolean> getmRedBallChoice() {
		return mRedBallChoice;
	}
	public void setmRedBallChoice(Map<Integer, Boolean> mRedBallChoice) {
		this.mRedBallChoice = mRedBallChoice;
	}
	public void chooseAllLeague(String[] objects){
		for (int i = 0; i < objects.length; i++) {
			mRedBallChoice.put(i, true);
		}
		notifyDataSetChanged();
	}

}
