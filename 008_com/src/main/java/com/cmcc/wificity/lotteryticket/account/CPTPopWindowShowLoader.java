/*
 * Runs a popup with a grid of lottery types and a select-all checkbox, and reports the chosen
 * indices. The selection lives in the static map selectType, keyed by name with each type's list
 * index as the value. initSortPop starts with every index selected. OK copies the map's values
 * into result and hands them to the listener. showPop rebuilds the map from result, so changes
 * made without OK are dropped when the popup reopens. Names are rebuilt from
 * MyBetListActivity.lotteryNames by index, so that array must follow the same order as the list
 * given to initSortPop.
 */
package com.cmcc.wificity.lotteryticket.account;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.account.adapter.CPTPopItemAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 彩种筛选弹出框的加载类
 */
public class CPTPopWindowShowLoader {
	private PopListeners listeners;
	private GridView gridView;
	private TextView okbtn;
	private PopupWindow sortPop;
	private TextView cancelbtn;
	private CheckBox mCheckBox;
	private CPTPopWindowShowLoader sInstance;
	CPTPopItemAdapter adapter;
	/**
	 * Static, so a single map is shared by every instance and readable from outside. initSortPop
	 * and showPop each replace it with a new map.
	 */
	public static Map<String, Integer> selectType ;
	/**
	 * result holds the last confirmed indices. allResult holds every index from 0 to size-1 and is
	 * used for select-all.
	 */
	List<Integer> result = new ArrayList<Integer>();
	List<Integer> allResult = new ArrayList<Integer>();

	public void setListeners(PopListeners listeners) {
		this.listeners = listeners;
	}
	
	/**
	 * 初始化弹出框
	 * 
	 * @param context
	 */
	public void initSortPop(Activity context, List<String> objects){
		View popView = LayoutInflater.from(context).inflate(R.layout.lottery_account_type, null);
		sortPop = new PopupWindow(popView,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT, true);
		gridView = (GridView) popView.findViewById(R.id.gridview);
		okbtn = (TextView) popView.findViewById(R.id.ok);
		mCheckBox = (CheckBox)popView.findViewById(R.id.is_all_checked);
		mCheckBox.setChecked(true);
		cancelbtn = (TextView) popView.findViewById(R.id.cancel);
		sortPop.setBackgroundDrawable(new BitmapDrawable());
		if(objects.size()==0||objects.isEmpty()){
			
		}else{
			// TreeMap keeps entries sorted by name, so OK reports indices in name order. For
			// example, objects ["B","A"] gives {A=1, B=0}, and result becomes [1, 0].
			selectType  = new TreeMap<String,Integer>();
			for(int i = 0;i<objects.size();i++){
				selectType.put(objects.get(i),i);
				result.add(i);
				allResult.add(i);
			}
			adapter= new CPTPopItemAdapter(context,objects);
			gridView.setAdapter(adapter);	
		}
		//确认选择
		okbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// result is emptied and refilled from whatever is checked in the map right now.
				result.clear();
				Iterator it = selectType.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<String, Integer> me = (Map.Entry<String, Integer>) it.next();
					int value = me.getValue();
					result.add(value);
				}
				listeners.onClickItem(result);
				if (sortPop != null && sortPop.isShowing()) {
					sortPop.dismiss();
				}
			}
		});
		
		cancelbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sortPop != null && sortPop.isShowing()) {
					sortPop.dismiss();
				}
			}
		});
		
		//全选
		mCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mCheckBox.isChecked()){
					for(int j = 0;j<allResult.size();j++){
						if(!selectType.containsValue(allResult.get(j))){
							// Only indices missing from the map are added back, each under its
							// name looked up in lotteryNames.
							selectType.put(MyBetListActivity.lotteryNames[allResult.get(j)], allResult.get(j));
						}
					}
					// Redraws the grid so every cell shows the map's new contents.
					adapter.notifyDataSetInvalidated();
			    }else{
			    	selectType.clear();
			    	adapter.notifyDataSetInvalidated();
			    }
			}
		});
		
		// The adapter calls back to keep the select-all checkbox in step with individual cell
		// changes.
		adapter.setListeners(new CPTPopItemAdapter.CheckBoxListeners() {
			
			@Override
			public void setCheck() {
				mCheckBox.setChecked(true);
			}

			@Override
			public void setcheckFalse() {
				mCheckBox.setChecked(false);
			}
		});
	}

	/**
	 * 点击弹出选择框
	 */
	public void showPop(View view, boolean isTop) {
		if (sortPop != null) {
			// Restores the map from the last confirmed result, which discards checks made after
			// the last OK.
			selectType = new TreeMap<String,Integer>();
			   for(int i = 0;i<result.size();i++){
				    selectType.put(MyBetListActivity.lotteryNames[result.get(i)], result.get(i));
				    adapter.notifyDataSetChanged();
			   }
			if (isTop) {
				sortPop.showAtLocation(view, Gravity.TOP, 0, 0);
			} else {
				sortPop.showAsDropDown(view);
			}
		}
	}

	public boolean isShow() {
		if (sortPop != null) {
			return sortPop.isShowing();
		} else {
			return false;
		}
	}

	public void hidePop() {
		if (sortPop != null && sortPop.isShowing()) {
			sortPop.dismiss();
		}
	}

	/**
	 * 点击 popWindowicon的监听
	 */
	public interface PopListeners {
		void onClickItem(List<Integer> type);
	}
}
