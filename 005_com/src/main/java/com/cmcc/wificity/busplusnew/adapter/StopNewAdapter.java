/*
 * Turns a list of bus-stop beans into list rows, each showing a stop name, its distance in whole
 * meters rounded up, and up to fourteen bus-line slots for that stop. getView builds a row once
 * per position, fills it from the bean at that position and stores it in a weak map, so a later
 * call for the same position returns the stored row untouched. Filling runs through shared
 * instance fields: the line and linego strings are cleared, set from the bean's line list
 * according to its size, then copied into the row's text views, so one row's fill must finish
 * before the next begins. Slots that the line list cannot fill are set INVISIBLE, which keeps
 * their space in the layout.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.bean.SmartBusStation;
import com.cmcc.wificity.busplusnew.bean.SmartBusStopBean;

import java.util.List;
import java.util.WeakHashMap;

/**
 * The adapter keeps the caller's list by reference, so getCount follows that list's size on every
 * call, while rows already stored in the map keep the content they were built with.
 */
public class StopNewAdapter extends BaseAdapter {
	/**
	 * Row cache keyed by adapter position. Being a WeakHashMap, an entry can be dropped once
	 * nothing else holds its boxed Integer key strongly; the next getView for that position then
	 * inflates and fills the row again. Nothing in this class removes entries itself.
	 */
	private WeakHashMap<Integer, View> map=new WeakHashMap<Integer, View>();
	/**
	 * Backing data with one bean per row; getCount, getItem and getView index straight into it, so
	 * it must not be null and every position asked for must be within its size.
	 */
	private List<SmartBusStopBean> list;
	private LayoutInflater inflater;
	/**
	 * Distance of the row being built, in whole meters; it lives only between its calculation and
	 * the setText that shows it.
	 */
	private long meter;
	/**
	 * Raw distance read from the bean, which is multiplied by 1000 and rounded up to give meter.
	 */
	private double distance;
	
	 /**
	  * Scratch texts for the eight plain line-number slots of the row being built: slots one to
	  * seven take entries 6 to 12 of the line list, and slot eight takes entry 13 or a trailing
	  * ellipsis.
	  */
	 private String line1 = "";
	 private String line2 = "";
	 private String line3 = "";
	 private String line4 = "";
	 private String line5 = "";
	 private String line6 = "";
	 private String line7 = "";
	 private String line8 = "";

	 /**
	  * Scratch texts for the six direction slots, each built from entries 0 to 5 of the line list
	  * as the line number, an arrow and the end station.
	  */
	 private String linego1 = "";
	 private String linego2 = "";
	 private String linego3 = "";
	 private String linego4 = "";
	 private String linego5 = "";
	 private String linego6 = "";

	private Context context;
	
	
	/**
	 * Keeps the list itself rather than a copy and prepares the inflater used for every new row.
	 */
	public StopNewAdapter(Context context,List<SmartBusStopBean> list){
		this.context = context;
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the bean itself; an out-of-range position throws from the list.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	/**
	 * A row is either found in the map or inflated fresh. The convertView handed in by the list is
	 * replaced at once by the map lookup, so views the list recycles are never reused here. A
	 * fresh row is filled in full and stored before it is returned, which makes any second call
	 * for the same position skip all the filling.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
			// Read before the cache check, so a position outside the list throws even when a row
			// for it is already stored.
			SmartBusStopBean busLineBean = list.get(position);
			
			// rows are cached per position, a cached row is returned as is
			convertView = map.get(position);
			HolderView holder;
			
			// Only a miss in the map leads here; everything up to the map.put below runs once for
			// each stored row.
			if(convertView == null){
				// Inflated without a parent. Because every row here is a new inflation, each view
				// starts at the visibility its layout gives it, which is why the branches below
				// only ever hide slots and never have to show them again.
				convertView = inflater.inflate(R.layout.stop_list_item, null, false);
				
				//初始化控件
				holder = new HolderView();
				// Each slot pairs a text view with one or two companion layouts; the branches
				// below hide a text view together with its layouts so an empty slot leaves nothing
				// of itself visible.
				holder.tv_station_name = (TextView) convertView.findViewById(R.id.tv_station_name);
				holder.tv_meter = (TextView) convertView.findViewById(R.id.tv_meter);
				
				holder.tv_linego1 = (TextView) convertView.findViewById(R.id.tv_linego1);
				holder.linego1_line1 = (LinearLayout) convertView.findViewById(R.id.linego1_line1);
				holder.linego1_line2 = (LinearLayout) convertView.findViewById(R.id.linego1_line2);
				
				holder.tv_linego2 = (TextView) convertView.findViewById(R.id.tv_linego2);
				holder.linego2_line1 = (LinearLayout) convertView.findViewById(R.id.linego2_line1);
				
				holder.tv_linego3 = (TextView) convertView.findViewById(R.id.tv_linego3);
				holder.linego3_line1 = (LinearLayout) convertView.findViewById(R.id.linego3_line1);
				holder.linego3_line2 = (LinearLayout) convertView.findViewById(R.id.linego3_line2);
				
				holder.tv_linego4 = (TextView) convertView.findViewById(R.id.tv_linego4);
				holder.linego4_line1 = (LinearLayout) convertView.findViewById(R.id.linego4_line1);
				
				holder.tv_linego5 = (TextView) convertView.findViewById(R.id.tv_linego5);
				holder.linego5_line1 = (LinearLayout) convertView.findViewById(R.id.linego5_line1);
				holder.linego5_line2 = (LinearLayout) convertView.findViewById(R.id.linego5_line2);
				
				holder.tv_linego6 = (TextView) convertView.findViewById(R.id.tv_linego6);
				holder.linego6_line1 = (LinearLayout) convertView.findViewById(R.id.linego6_line1);
				
				holder.tv_line1 = (TextView) convertView.findViewById(R.id.tv_line1);
				holder.line1_line = (LinearLayout) convertView.findViewById(R.id.line1_line);
				
				holder.tv_line2 = (TextView) convertView.findViewById(R.id.tv_line2);
				holder.line2_line = (LinearLayout) convertView.findViewById(R.id.line2_line);
				
				holder.tv_line3 = (TextView) convertView.findViewById(R.id.tv_line3);
				holder.line3_line = (LinearLayout) convertView.findViewById(R.id.line3_line);
				
				holder.tv_line4 = (TextView) convertView.findViewById(R.id.tv_line4);
				holder.line4_line = (LinearLayout) convertView.findViewById(R.id.line4_line);
				
				holder.tv_line5 = (TextView) convertView.findViewById(R.id.tv_line5);
				holder.line5_line = (LinearLayout) convertView.findViewById(R.id.line5_line);
				
				holder.tv_line6 = (TextView) convertView.findViewById(R.id.tv_line6);
				holder.line6_line = (LinearLayout) convertView.findViewById(R.id.line6_line);
				
				holder.tv_line7 = (TextView) convertView.findViewById(R.id.tv_line7);
				holder.line7_line = (LinearLayout) convertView.findViewById(R.id.line7_line);
				
				// Slot eight has only a text view, so hiding it touches nothing else.
				holder.tv_line8 = (TextView) convertView.findViewById(R.id.tv_line8);
				
				holder.ll_linego1 = (LinearLayout) convertView.findViewById(R.id.ll_linego1);
				holder.ll_linego2 = (LinearLayout) convertView.findViewById(R.id.ll_linego2);
				holder.ll_linego3 = (LinearLayout) convertView.findViewById(R.id.ll_linego3);
				holder.ll_lines = (LinearLayout) convertView.findViewById(R.id.ll_lines);
				
				convertView.setTag(holder);
				
				holder = (HolderView) convertView.getTag();
				
				// Odd positions get the alternate background and even ones keep the layout's own;
				// for example position 3 gives 3 % 2 == 1 and is restyled. Since each position
				// keeps its own stored row, this choice is never undone by reuse.
				if(position % 2 == 1){
					convertView.setBackgroundResource(R.drawable.address_list_bg);
				}
				// The bean's line list drives every slot. It is read with no null check, so each
				// bean must carry a list, though the list may be empty.
				List<SmartBusStation> lineList = busLineBean.getLines();
				int list_size = lineList.size();


				 // The shared scratch fields still hold the previous row's texts; clearing all
				 // fourteen here keeps a short list from showing another stop's lines in slots it
				 // does not fill.
				 line1 = "";
				 line2 = "";
				 line3 = "";
				 line4 = "";
				 line5 = "";
				 line6 = "";
				 line7 = "";
				 line8 = "";

				 linego1 = "";
				 linego2 = "";
				 linego3 = "";
				 linego4 = "";
				 linego5 = "";
				 linego6 = "";


				// The chain tests sizes from the top down, so each branch knows exactly how many
				// entries exist. Entries 0 to 5 go to the direction slots, entries 6 to 12 to line
				// slots one to seven, and entry 13 to slot eight. With more than fourteen entries
				// slot eight shows an ellipsis instead, so for twenty entries, entries 13 to 19
				// are not shown.
				if (list_size > 14) {
					//开往
					linego1 = lineList.get(0).getLineNumber()+"->"+lineList.get(0).getEndStation();

					linego2 = lineList.get(1).getLineNumber()+"->"+lineList.get(1).getEndStation();

					linego3 = lineList.get(2).getLineNumber()+"->"+lineList.get(2).getEndStation();

					linego4 = lineList.get(3).getLineNumber()+"->"+lineList.get(3).getEndStation();

					linego5 = lineList.get(4).getLineNumber()+"->"+lineList.get(4).getEndStation();

					linego6 = lineList.get(5).getLineNumber()+"->"+lineList.get(5).getEndStation();



					line1 = lineList.get(6).getLineNumber() ;
					line2 = lineList.get(7).getLineNumber();
					line3 = lineList.get(8).getLineNumber();
					line4 = lineList.get(9).getLineNumber();
					line5 = lineList.get(10).getLineNumber();
					line6 = lineList.get(11).getLineNumber();
					line7 = lineList.get(12).getLineNumber();

					// Marks that the list holds more lines than the row has slots.
					line8 = "...";


				}else if (list_size > 13) {
					//开往
					linego1 = lineList.get(0).getLineNumber()+"->"+lineList.get(0).getEndStation();

					// Exactly fourteen entries: every slot is filled and nothing is hidden.
					linego2 = lineList.get(1).getLineNumber()+"->"+lineList.get(1).getEndStation();

					linego3 = lineList.get(2).getLineNumber()+"->"+lineList.get(2).getEndStation();

					linego4 = lineList.get(3).getLineNumber()+"->"+lineList.get(3).getEndStation();

					linego5 = lineList.get(4).getLineNumber()+"->"+lineList.get(4).getEndStation();

					linego6 = lineList.get(5).getLineNumber()+"->"+lineList.get(5).getEndStation();



					line1 = lineList.get(6).getLineNumber() ;
					line2 = lineList.get(7).getLineNumber();
					line3 = lineList.get(8).getLineNumber();
					line4 = lineList.get(9).getLineNumber();
					line5 = lineList.get(10).getLineNumber();
					line6 = lineList.get(11).getLineNumber();
					line7 = lineList.get(12).getLineNumber();

					line8 = lineList.get(13).getLineNumber();

				}else if (list_size > 12) {
					//开往
					linego1 = lineList.get(0).getLineNumber()+"->"+lineList.get(0).getEndStation();

					linego2 = lineList.get(1).getLineNumber()+"->"+lineList.get(1).getEndStation();

					linego3 = lineList.get(2).getLineNumber()+"->"+lineList.get(2).getEndStation();

					linego4 = lineList.get(3).getLineNumber()+"->"+lineList.get(3).getEndStation();

					linego5 = lineList.get(4).getLineNumber()+"->"+lineList.get(4).getEndStation();

					linego6 = lineList.get(5).getLineNumber()+"->"+lineList.get(5).getEndStation();



					line1 = lineList.get(6).getLineNumber() ;
					line2 = lineList.get(7).getLineNumber();
					line3 = lineList.get(8).getLineNumber();
					line4 = lineList.get(9).getLineNumber();
					line5 = lineList.get(10).getLineNumber();
					line6 = lineList.get(11).getLineNumber();
					line7 = lineList.get(12).getLineNumber();

					// Thirteen entries: slot eight has no entry, so its text view is hidden while
					// line8 stays empty.
					holder.tv_line8.setVisibility(View.INVISIBLE);

				}else if (list_size > 11) {
					//开往
					linego1 = lineList.get(0).getLineNumber()+"->"+lineList.get(0).getEndStation();

					linego2 = lineList.get(1).getLineNumber()+"->"+lineList.get(1).getEndStation();

					linego3 = lineList.get(2).getLineNumber()+"->"+lineList.get(2).getEndStation();

					linego4 = lineList.get(3).getLineNumber()+"->"+lineList.get(3).getEndStation();

					linego5 = lineList.get(4).getLineNumber()+"->"+lineList.get(4).getEndStation();

					linego6 = lineList.get(5).getLineNumber()+"->"+lineList.get(5).getEndStation();



					line1 = lineList.get(6).getLineNumber() ;
					line2 = lineList.get(7).getLineNumber();
					line3 = lineList.get(8).getLineNumber();
					line4 = lineList.get(9).getLineNumber();
					line5 = lineList.get(10).getLineNumber();
					line6 = lineList.get(11).getLineNumber();

					// Twelve entries: slots seven and eight are hidden, slot seven together with
					// its layout.
					holder.tv_line8.setVisibility(View.INVISIBLE);
					holder.tv_line7.setVisibility(View.INVISIBLE);
					holder.line7_line.setVisibility(View.INVISIBLE);

				}else if (list_size > 10) {
					//开往
					linego1 = lineList.get(0).getLineNumber()+"->"+lineList.get(0).getEndStation();

					linego2 = lineList.get(1).getLineNumber()+"->"+lineList.get(1).getEndStation();

					linego3 = lineList.get(2).getLineNumber()+"->"+lineList.get(2).getEndStation();

					linego4 = lineList.get(3).getLineNumber()+"->"+lineList.get(3).getEndStation();

					linego5 = lineList.get(4).getLineNumber()+"->"+lineList.get(4).getEndStation();

					linego6 = lineList.get(5).getLineNumber()+"->"+lineList.get(5).getEndStation();



					line1 = lineList.get(6).getLineNumber() ;
					line2 = lineList.get(7).getLineNumber();
					line3 = lineList.get(8).getLineNumber();
					line4 = lineList.get(9).getLineNumber();
					line5 = lineList.get(10).getLineNumber();

					// From here each smaller size hides one more line slot from the top down; a
					// list of n entries, with n from 6 to 13, hides line slots n - 5 through
					// eight. Eleven entries therefore hide slots six to eight.
					holder.tv_line8.setVisibility(View.INVISIBLE);
					holder.tv_line7.setVisibility(View.INVISIBLE);
					holder.line7_line.setVisibility(View.INVISIBLE);

					holder.tv_line6.setVisibility(View.INVISIBLE);
					holder.line6_line.setVisibility(View.INVISIBLE);

				}else if (list_size > 9) {
					//开往
					linego1 = lineList.get(0).getLineNumber()+"->"+lineList.get(0).getEndStation();

					linego2 = lineList.get(1).getLineNumber()+"->"+lineList.get(1).getEndStation();

					linego3 = lineList.get(2).getLineNumber()+"->"+lineList.get(2).getEndStation();

					linego4 = lineList.get(3).getLineNumber()+"->"+lineList.get(3).getEndStation();

					linego5 = lineList.get(4).getLineNumber()+"->"+lineList.get(4).getEndStation();

					linego6 = lineList.get(5).getLineNumber()+"->"+lineList.get(5).getEndStation();



					line1 = lineList.get(6).getLineNumber() ;
					line2 = lineList.get(7).getLineNumber();
					line3 = lineList.get(8).getLineNumber();
					line4 = lineList.get(9).getLineNumber();

					holder.tv_line8.setVisibility(View.INVISIBLE);
					holder.tv_line7.setVisibility(View.INVISIBLE);
					holder.line7_line.setVisibility(View.INVISIBLE);

					holder.tv_line6.setVisibility(View.INVISIBLE);
					holder.line6_line.setVisibility(View.INVISIBLE);

					holder.tv_line5.setVisibility(View.INVISIBLE);
					holder.line5_line.setVisibility(View.INVISIBLE);

				}else if (list_size > 8) {
					//开往
					linego1 = lineList.get(0).getLineNumber()+"->"+lineList.get(0).getEndStation();

					linego2 = lineList.get(1).getLineNumber()+"->"+lineList.get(1).getEndStation();

					linego3 = lineList.get(2).getLineNumber()+"->"+lineList.get(2).getEndStation();

					linego4 = lineList.get(3).getLineNumber()+"->"+lineList.get(3).getEndStation();

					linego5 = lineList.get(4).getLineNumber()+"->"+lineList.get(4).getEndStation();

					linego6 = lineList.get(5).getLineNumber()+"->"+lineList.get(5).getEndStation();



					line1 = lineList.get(6).getLineNumber() ;
					line2 = lineList.get(7).getLineNumber();
					line3 = lineList.get(8).getLineNumber();

					// Worked case of nine entries: the direction slots take entries 0 to 5, line
					// slots one to three take entries 6, 7 and 8, and slots four to eight are
					// hidden.
					holder.tv_line8.setVisibility(View.INVISIBLE);
					holder.tv_line7.setVisibility(View.INVISIBLE);
					holder.line7_line.setVisibility(View.INVISIBLE);

					holder.tv_line6.setVisibility(View.INVISIBLE);
					holder.line6_line.setVisibility(View.INVISIBLE);

					holder.tv_line5.setVisibility(View.INVISIBLE);
					holder.line5_line.setVisibility(View.INVISIBLE);

					holder.tv_line4.setVisibility(View.INVISIBLE);
					holder.line4_line.setVisibility(View.INVISIBLE);

				}else if (list_size > 7) {
					//开往
					linego1 = lineList.get(0).getLineNumber()+"->"+lineList.get(0).getEndStation();

					linego2 = lineList.get(1).getLineNumber()+"->"+lineList.get(1).getEndStation();

					linego3 = lineList.get(2).getLineNumber()+"->"+lineList.get(2).getEndStation();

					linego4 = lineList.get(3).getLineNumber()+"->"+lineList.get(3).getEndStation();

					linego5 = lineList.get(4).getLineNumber()+"->"+lineList.get(4).getEndStation();

					linego6 = lineList.get(5).getLineNumber()+"->"+lineList.get(5).getEndStation();



					line1 = lineList.get(6).getLineNumber() ;
					line2 = lineList.get(7).getLineNumber();

					holder.tv_line8.setVisibility(View.INVISIBLE);
					holder.tv_line7.setVisibility(View.INVISIBLE);
					holder.line7_line.setVisibility(View.INVISIBLE);

					holder.tv_line6.setVisibility(View.INVISIBLE);
					holder.line6_line.setVisibility(View.INVISIBLE);

					holder.tv_line5.setVisibility(View.INVISIBLE);
					holder.line5_line.setVisibility(View.INVISIBLE);

					holder.tv_line4.setVisibility(View.INVISIBLE);
					holder.line4_line.setVisibility(View.INVISIBLE);

					holder.tv_line3.setVisibility(View.INVISIBLE);
					holder.line3_line.setVisibility(View.INVISIBLE);
				}else if (list_size > 6) {
					//开往
					linego1 = lineList.get(0).getLineNumber()+"->"+lineList.get(0).getEndStation();

					linego2 = lineList.get(1).getLineNumber()+"->"+lineList.get(1).getEndStation();

					linego3 = lineList.get(2).getLineNumber()+"->"+lineList.get(2).getEndStation();

					linego4 = lineList.get(3).getLineNumber()+"->"+lineList.get(3).getEndStation();

					linego5 = lineList.get(4).getLineNumber()+"->"+lineList.get(4).getEndStation();

					linego6 = lineList.get(5).getLineNumber()+"->"+lineList.get(5).getEndStation();



					line1 = lineList.get(6).getLineNumber() ;

					// Seven entries: all six direction slots and line slot one are filled, leaving
					// line slots two to eight hidden.
					holder.tv_line8.setVisibility(View.INVISIBLE);
					holder.tv_line7.setVisibility(View.INVISIBLE);
					holder.line7_line.setVisibility(View.INVISIBLE);

					holder.tv_line6.setVisibility(View.INVISIBLE);
					holder.line6_line.setVisibility(View.INVISIBLE);

					holder.tv_line5.setVisibility(View.INVISIBLE);
					holder.line5_line.setVisibility(View.INVISIBLE);

					holder.tv_line4.setVisibility(View.INVISIBLE);
					holder.line4_line.setVisibility(View.INVISIBLE);

					holder.tv_line3.setVisibility(View.INVISIBLE);
					holder.line3_line.setVisibility(View.INVISIBLE);

					holder.tv_line2.setVisibility(View.INVISIBLE);
					holder.line2_line.setVisibility(View.INVISIBLE);
				}else if (list_size > 5) {
					//开往
					linego1 = lineList.get(0).getLineNumber()+"->"+lineList.get(0).getEndStation();

					linego2 = lineList.get(1).getLineNumber()+"->"+lineList.get(1).getEndStation();

					linego3 = lineList.get(2).getLineNumber()+"->"+lineList.get(2).getEndStation();

					linego4 = lineList.get(3).getLineNumber()+"->"+lineList.get(3).getEndStation();

					linego5 = lineList.get(4).getLineNumber()+"->"+lineList.get(4).getEndStation();

					linego6 = lineList.get(5).getLineNumber()+"->"+lineList.get(5).getEndStation();

					// Six entries fill only the direction slots, so every line slot is hidden.
					holder.tv_line8.setVisibility(View.INVISIBLE);
					holder.tv_line7.setVisibility(View.INVISIBLE);
					holder.line7_line.setVisibility(View.INVISIBLE);

					holder.tv_line6.setVisibility(View.INVISIBLE);
					holder.line6_line.setVisibility(View.INVISIBLE);

					holder.tv_line5.setVisibility(View.INVISIBLE);
					holder.line5_line.setVisibility(View.INVISIBLE);

					holder.tv_line4.setVisibility(View.INVISIBLE);
					holder.line4_line.setVisibility(View.INVISIBLE);

					holder.tv_line3.setVisibility(View.INVISIBLE);
					holder.line3_line.setVisibility(View.INVISIBLE);

					holder.tv_line2.setVisibility(View.INVISIBLE);
					holder.line2_line.setVisibility(View.INVISIBLE);

					holder.tv_line1.setVisibility(View.INVISIBLE);
					holder.line1_line.setVisibility(View.INVISIBLE);
				}else if (list_size > 4) {
					//开往
					linego1 = lineList.get(0).getLineNumber()+"->"+lineList.get(0).getEndStation();

					linego2 = lineList.get(1).getLineNumber()+"->"+lineList.get(1).getEndStation();

					linego3 = lineList.get(2).getLineNumber()+"->"+lineList.get(2).getEndStation();

					linego4 = lineList.get(3).getLineNumber()+"->"+lineList.get(3).getEndStation();

					linego5 = lineList.get(4).getLineNumber()+"->"+lineList.get(4).getEndStation();


					// Five or fewer entries keep every line slot hidden as in the six-entry case
					// and also start hiding direction slots, from slot six downward.
					holder.tv_line8.setVisibility(View.INVISIBLE);
					holder.tv_line7.setVisibility(View.INVISIBLE);
					holder.line7_line.setVisibility(View.INVISIBLE);

					holder.tv_line6.setVisibility(View.INVISIBLE);
					holder.line6_line.setVisibility(View.INVISIBLE);

					holder.tv_line5.setVisibility(View.INVISIBLE);
					holder.line5_line.setVisibility(View.INVISIBLE);

					holder.tv_line4.setVisibility(View.INVISIBLE);
					holder.line4_line.setVisibility(View.INVISIBLE);

					holder.tv_line3.setVisibility(View.INVISIBLE);
					holder.line3_line.setVisibility(View.INVISIBLE);

					holder.tv_line2.setVisibility(View.INVISIBLE);
					holder.line2_line.setVisibility(View.INVISIBLE);

					holder.tv_line1.setVisibility(View.INVISIBLE);
					holder.line1_line.setVisibility(View.INVISIBLE);

					// Direction slot six is hidden along with its one layout.
					holder.tv_linego6.setVisibility(View.INVISIBLE);
					holder.linego6_line1.setVisibility(View.INVISIBLE);
				}else if (list_size > 3) {
					//开往
					linego1 = lineList.get(0).getLineNumber()+"->"+lineList.get(0).getEndStation();

					linego2 = lineList.get(1).getLineNumber()+"->"+lineList.get(1).getEndStation();

					linego3 = lineList.get(2).getLineNumber()+"->"+lineList.get(2).getEndStation();

					linego4 = lineList.get(3).getLineNumber()+"->"+lineList.get(3).getEndStation();


					holder.tv_line8.setVisibility(View.INVISIBLE);
					holder.tv_line7.setVisibility(View.INVISIBLE);
					holder.line7_line.setVisibility(View.INVISIBLE);

					holder.tv_line6.setVisibility(View.INVISIBLE);
					holder.line6_line.setVisibility(View.INVISIBLE);

					holder.tv_line5.setVisibility(View.INVISIBLE);
					holder.line5_line.setVisibility(View.INVISIBLE);

					holder.tv_line4.setVisibility(View.INVISIBLE);
					holder.line4_line.setVisibility(View.INVISIBLE);

					holder.tv_line3.setVisibility(View.INVISIBLE);
					holder.line3_line.setVisibility(View.INVISIBLE);

					holder.tv_line2.setVisibility(View.INVISIBLE);
					holder.line2_line.setVisibility(View.INVISIBLE);

					holder.tv_line1.setVisibility(View.INVISIBLE);
					holder.line1_line.setVisibility(View.INVISIBLE);

					holder.tv_linego6.setVisibility(View.INVISIBLE);
					holder.linego6_line1.setVisibility(View.INVISIBLE);

					// Direction slot five has two layouts, and both are hidden with its text.
					holder.tv_linego5.setVisibility(View.INVISIBLE);
					holder.linego5_line1.setVisibility(View.INVISIBLE);
					holder.linego5_line2.setVisibility(View.INVISIBLE);

				}else if (list_size > 2) {
					//开往
					linego1 = lineList.get(0).getLineNumber()+"->"+lineList.get(0).getEndStation();

					linego2 = lineList.get(1).getLineNumber()+"->"+lineList.get(1).getEndStation();

					linego3 = lineList.get(2).getLineNumber()+"->"+lineList.get(2).getEndStation();

					holder.tv_line8.setVisibility(View.INVISIBLE);
					holder.tv_line7.setVisibility(View.INVISIBLE);
					holder.line7_line.setVisibility(View.INVISIBLE);

					holder.tv_line6.setVisibility(View.INVISIBLE);
					holder.line6_line.setVisibility(View.INVISIBLE);

					holder.tv_line5.setVisibility(View.INVISIBLE);
					holder.line5_line.setVisibility(View.INVISIBLE);

					holder.tv_line4.setVisibility(View.INVISIBLE);
					holder.line4_line.setVisibility(View.INVISIBLE);

					holder.tv_line3.setVisibility(View.INVISIBLE);
					holder.line3_line.setVisibility(View.INVISIBLE);

					holder.tv_line2.setVisibility(View.INVISIBLE);
					holder.line2_line.setVisibility(View.INVISIBLE);

					holder.tv_line1.setVisibility(View.INVISIBLE);
					holder.line1_line.setVisibility(View.INVISIBLE);

					holder.tv_linego6.setVisibility(View.INVISIBLE);
					holder.linego6_line1.setVisibility(View.INVISIBLE);

					holder.tv_linego5.setVisibility(View.INVISIBLE);
					holder.linego5_line1.setVisibility(View.INVISIBLE);
					holder.linego5_line2.setVisibility(View.INVISIBLE);

					// Three entries: direction slots four to six are hidden.
					holder.tv_linego4.setVisibility(View.INVISIBLE);
					holder.linego4_line1.setVisibility(View.INVISIBLE);

				}else if (list_size > 1) {
					//开往
					linego1 = lineList.get(0).getLineNumber()+"->"+lineList.get(0).getEndStation();

					linego2 = lineList.get(1).getLineNumber()+"->"+lineList.get(1).getEndStation();

					holder.tv_line8.setVisibility(View.INVISIBLE);
					holder.tv_line7.setVisibility(View.INVISIBLE);
					holder.line7_line.setVisibility(View.INVISIBLE);

					holder.tv_line6.setVisibility(View.INVISIBLE);
					holder.line6_line.setVisibility(View.INVISIBLE);

					holder.tv_line5.setVisibility(View.INVISIBLE);
					holder.line5_line.setVisibility(View.INVISIBLE);

					holder.tv_line4.setVisibility(View.INVISIBLE);
					holder.line4_line.setVisibility(View.INVISIBLE);

					holder.tv_line3.setVisibility(View.INVISIBLE);
					holder.line3_line.setVisibility(View.INVISIBLE);

					holder.tv_line2.setVisibility(View.INVISIBLE);
					holder.line2_line.setVisibility(View.INVISIBLE);

					holder.tv_line1.setVisibility(View.INVISIBLE);
					holder.line1_line.setVisibility(View.INVISIBLE);

					holder.tv_linego6.setVisibility(View.INVISIBLE);
					holder.linego6_line1.setVisibility(View.INVISIBLE);

					holder.tv_linego5.setVisibility(View.INVISIBLE);
					holder.linego5_line1.setVisibility(View.INVISIBLE);
					holder.linego5_line2.setVisibility(View.INVISIBLE);

					holder.tv_linego4.setVisibility(View.INVISIBLE);
					holder.linego4_line1.setVisibility(View.INVISIBLE);

					// Direction slot three also has two layouts, hidden together with its text.
					holder.tv_linego3.setVisibility(View.INVISIBLE);
					holder.linego3_line1.setVisibility(View.INVISIBLE);
					holder.linego3_line2.setVisibility(View.INVISIBLE);

				}else if (list_size > 0) {
					//开往
					linego1 = lineList.get(0).getLineNumber()+"->"+lineList.get(0).getEndStation();

					holder.tv_line8.setVisibility(View.INVISIBLE);
					holder.tv_line7.setVisibility(View.INVISIBLE);
					holder.line7_line.setVisibility(View.INVISIBLE);

					holder.tv_line6.setVisibility(View.INVISIBLE);
					holder.line6_line.setVisibility(View.INVISIBLE);

					holder.tv_line5.setVisibility(View.INVISIBLE);
					holder.line5_line.setVisibility(View.INVISIBLE);

					holder.tv_line4.setVisibility(View.INVISIBLE);
					holder.line4_line.setVisibility(View.INVISIBLE);

					holder.tv_line3.setVisibility(View.INVISIBLE);
					holder.line3_line.setVisibility(View.INVISIBLE);

					holder.tv_line2.setVisibility(View.INVISIBLE);
					holder.line2_line.setVisibility(View.INVISIBLE);

					holder.tv_line1.setVisibility(View.INVISIBLE);
					holder.line1_line.setVisibility(View.INVISIBLE);

					holder.tv_linego6.setVisibility(View.INVISIBLE);
					holder.linego6_line1.setVisibility(View.INVISIBLE);

					holder.tv_linego5.setVisibility(View.INVISIBLE);
					holder.linego5_line1.setVisibility(View.INVISIBLE);
					holder.linego5_line2.setVisibility(View.INVISIBLE);

					holder.tv_linego4.setVisibility(View.INVISIBLE);
					holder.linego4_line1.setVisibility(View.INVISIBLE);

					holder.tv_linego3.setVisibility(View.INVISIBLE);
					holder.linego3_line1.setVisibility(View.INVISIBLE);
					holder.linego3_line2.setVisibility(View.INVISIBLE);

					// One entry: only direction slot one remains, and no branch ever hides it.
					holder.tv_linego2.setVisibility(View.INVISIBLE);
					holder.linego2_line1.setVisibility(View.INVISIBLE);
				}

				String lines = "开往：";
				for (int i = 0, size = lineList.size(); i<size; i++) {
					if(!lines.contains(","+lineList.get(i)+",")){
						lines += lineList.get(i) + (i==size-1 ? "" : ",");
					}
				}
				
				// Worked example: a distance of 1.2345 becomes about 1234.5 after scaling,
				// Math.ceil turns it into 1235.0 and the cast yields 1235. Rounding only goes up,
				// so 0.0001 shows as 1 while exactly 0 stays 0.
				distance = busLineBean.getUserDistance();
				meter = (long) Math.ceil(distance * 1000);
				
				holder.tv_station_name.setText(busLineBean.getStationName());

				// With an empty line list no branch above runs, so no slot is hidden and every
				// slot simply gets an empty string.
				holder.tv_line1.setText(line1);
				holder.tv_line2.setText(line2);
				holder.tv_line3.setText(line3);
				holder.tv_line4.setText(line4);
				holder.tv_line5.setText(line5);
				holder.tv_line6.setText(line6);
				holder.tv_line7.setText(line7);
				holder.tv_line8.setText(line8);

				holder.tv_linego1.setText(linego1);
				holder.tv_linego2.setText(linego2);
				holder.tv_linego3.setText(linego3);
				holder.tv_linego4.setText(linego4);
				holder.tv_linego5.setText(linego5);
				holder.tv_linego6.setText(linego6);

				// The meter count is placed between a fixed prefix and suffix.
				holder.tv_meter.setText("约"+meter+"米");
				

				// Stored only after all filling, so the map never holds a half-built row; later
				// calls for this position come back through the check above.
				map.put(position, convertView);
				return convertView;
			}
			
		// Reached only on a map hit: the stored row goes back with the texts and visibility it got
		// when it was built, and the bean at this position is not read again for it.
		return convertView;
	}

	/**
	 * Per-row view references looked up once at inflation and kept as the row's tag; getView is
	 * the only code that sets or reads them.
	 */
	static class HolderView {
		TextView tv_station_name;
		TextView tv_meter;
		TextView tv_line1,tv_line2,tv_line3,tv_line4,tv_line5,tv_line6,tv_line7,tv_line8;

		/**
		 * Layouts hidden together with line slots one to seven.
		 */
		LinearLayout line1_line,line2_line,line3_line,line4_line,line5_line,line6_line,line7_line,ll_lines;
		
		LinearLayout ll_linego1,ll_linego2,ll_linego3;

		/**
		 * Layouts hidden with the direction slots; slots three and five have two each, which the
		 * branches hide together.
		 */
		LinearLayout linego1_line1,linego2_line1,linego3_line1,linego3_line2,linego4_line1,linego5_line1,linego5_line2,linego6_line1,linego1_line2;

		TextView tv_linego1,tv_linego2,tv_linego3,tv_linego4,tv_linego5,tv_linego6;
	}
}
