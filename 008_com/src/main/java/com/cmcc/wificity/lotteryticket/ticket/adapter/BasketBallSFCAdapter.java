/*
 * Shows basketball matches grouped by date in a pinned-header expandable list, and lets the user
 * pick home or away winning-margin bands for each match in a dialog. Picks live in
 * mFootBallBetChoice under "group-child" position keys. setSelectedGroupCount rebuilds the
 * caller's betList from that map and writes the count into numberView. While a dialog is open,
 * taps collect in the shared flag list, which both grid adapters read to colour their cells;
 * confirm copies flag into the map, and confirm or cancel then replaces flag with a new list. In
 * result mode, saved picks from betbackList are restored by matching position strings.
 */
package com.cmcc.wificity.lotteryticket.ticket.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.adapter.BasketBallSFCDetailAdapter.HolderView;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotterySFCTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotterySFCTakingOn;
import com.cmcc.wificity.lotteryticket.views.PinnedExpandableListView;
import com.cmcc.wificity.lotteryticket.views.PinnedExpandableListView.PinnedExpandableListViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasketBallSFCAdapter extends BaseExpandableListAdapter implements PinnedExpandableListViewAdapter{
	/** 数据 */
	private List<LotterySFCTakingGroup> groupList;
	/**
	 * Held as an Activity because the click handler builds dialogs and calls getWindowManager on
	 * it.
	 */
	private Activity mContext;
	private LayoutInflater mInflater;
	/**
	 * Group position to click status, written by the pinned list through setGroupClickStatus; a
	 * position with no entry reads as 0.
	 */
	private Map<Integer, Integer> saveSelectedGroups;
	/**
	 * The same list reference as groupList.
	 */
	private List<LotterySFCTakingGroup> mLotteryTakingOnGroups;
	/**
	 * Picks per match keyed "i-j", e.g. "0-2" for the third match of the first group; values are
	 * codes such as "v03" or "v12".
	 */
	private Map<String, List<String>> mFootBallBetChoice = new HashMap<String, List<String>>(); 
	/**
	 * When true, initMap(list,false) restores picks from betbackList instead of starting empty.
	 */
	private boolean is_reslut;
	/**
	 * Caller-owned list that setSelectedGroupCount clears and refills with every match that has
	 * picks.
	 */
	private List<LotterySFCTakingOn> betList;
	/**
	 * Earlier bets; an entry is reused when its position string equals a match's "i-j" key.
	 */
	private List<LotterySFCTakingOn> betbackList;
	/**
	 * Displays "已选择N场"; the click handler also reads this text back.
	 */
	private TextView numberView;
	
	/**
	 * Picks of the match whose dialog was opened most recently.
	 */
	private List<String> savedChoices ;
	/**
	 * Working selection for the open dialog, handed to both grid adapters as matchList so they
	 * colour picked cells.
	 */
	private List<String> flag = new ArrayList<String>();
    /**
     * Home-win codes; index i pairs with band value[i], and each code is also a key into the
     * match's sfcMap.
     */
    private String[] zhu_win = new String[]{"v01","v02","v03","v04","v05","v06"};
    private String[] ke_win = new String[]{"v11","v12","v13","v14","v15","v16"};
    /**
     * Band labels indexed like the code arrays; key[i] maps to value[i] through hashMap.
     */
    private String[] value = new String[]{"1-5","6-10","11-15","16-20","21-25","26+"};
	private String[] key = new String[]{"1","2","3","4","5","6"};
    /**
     * Built in init; maps a code's last digit to its band, e.g. "v03" gives "3", which maps to
     * "11-15".
     */
    HashMap<String,String> hashMap;
    
	public BasketBallSFCAdapter(Activity context,List<LotterySFCTakingGroup> lotteryTakingOnGroups,boolean isReslut,List<LotterySFCTakingOn> betList,List<LotterySFCTakingOn> betbackList,PinnedExpandableListView pinnedExpandableListView,TextView numberView) {
		super();
		mContext = context;
		mInflater = LayoutInflater.from(context);
		// 分组选择情况
		saveSelectedGroups = new HashMap<Integer, Integer>();
		this.groupList = lotteryTakingOnGroups;
		this.mLotteryTakingOnGroups = lotteryTakingOnGroups;
		is_reslut = isReslut;
		this.betList = betList;
		this.betbackList = betbackList;
		this.mPinnedExpandableListView = pinnedExpandableListView;
		this.numberView = numberView;
		// Runs last because initMap reaches setSelectedGroupCount, which clears betList and writes
		// numberView; both are assigned above.
		init(lotteryTakingOnGroups);
	}
	
	//初始化投注容器及分差区间映射
	private void init(List<LotterySFCTakingGroup> list){
		// isClear false, so in result mode saved picks are restored and no redraw is requested.
		initMap(list,false);
		hashMap=new HashMap<String,String>();
		for(int i=0;i<key.length;i++){
			hashMap.put(key[i], value[i]);
		}
	}
	
	/**
	 * 随机机选
	 */
	public void Random(Map<String, List<String>> map){
		// The given map replaces every pick wholesale; the counter and betList are then rebuilt
		// from it, and notifyDataSetInvalidated makes every row redraw.
		mFootBallBetChoice.clear();
		mFootBallBetChoice.putAll(map);
		setSelectedGroupCount(groupList);
		notifyDataSetInvalidated();
	}	
    /**
     * 初始化投注容器
     * @param isClear 是否重置
     */
    
	public void initMap(List<LotterySFCTakingGroup> groupList,boolean isClear) {
		for (int i = 0; i < groupList.size(); i++) {
			for (int j = 0; j < groupList.get(i).getItemList().size(); j++) {
				if(is_reslut&&!isClear) {
					boolean isHas = false;
					int index = 0;
					// Linear search; the first entry with a matching position wins.
					for (int l = 0; l < betbackList.size(); l++) {
						if(betbackList.get(l).getPosition().equals(i+"-"+j)) {
							index = l;
							isHas = true;
							break;
						}
					}
					if(isHas) {
						mFootBallBetChoice.put(i+"-"+j, betbackList.get(index).getSelectlist());
					} else {
						mFootBallBetChoice.put(i+"-"+j, new ArrayList<String>());
					}
				} else {
					mFootBallBetChoice.put(i+"-"+j, new ArrayList<String>());
				}

			}
		}
		setSelectedGroupCount(groupList);
		// Only a reset redraws; the constructor path skips it.
		if (isClear) {
			notifyDataSetChanged();
		}
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mLotteryTakingOnGroups.get(groupPosition).getItemList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every child has id 0; hasStableIds reports false.
		return 0;
	}

	@Override
	public View getChildView(final int groupPosition,final int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		final LotterySFCTakingOn bean = mLotteryTakingOnGroups.get(groupPosition).getItemList().get(childPosition);
		ChildHolder item = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.lottery_football_score_choose_item, null);
			item = new ChildHolder();
			item.leagueView = (TextView)convertView.findViewById(R.id.textItem);
			item.endtimeView = (TextView)convertView.findViewById(R.id.textItem_endtime);
			item.team_a = (TextView)convertView.findViewById(R.id.team_a);
			item.team_b = (TextView)convertView.findViewById(R.id.team_b);
			item.num = (TextView)convertView.findViewById(R.id.textItem_item_num);
			item.scoreButton = (Button)convertView.findViewById(R.id.score_bet_button);
			convertView.setTag(item);
		} else {
			item = (ChildHolder)convertView.getTag();
		}   
		// Captures the flag list current when this row is bound; the dialog's grid adapters keep
		// this reference.
		final List<String> matchList=flag;
		item.leagueView.setText(bean.getLeagueshort());
		item.num.setText(bean.getTeamId());
		String endtime = bean.getEndTime();
		if(mFootBallBetChoice!=null){
			List<String> buttonTeList=mFootBallBetChoice.get(groupPosition+"-"+childPosition);
			{
				String showScore="";
				// Codes become readable text, e.g. "v03" gives "主胜11-15  " and "v12" gives "客胜6-10
				// "; any other code is appended unchanged.
				for(String s:buttonTeList){
					if(s.startsWith("v0")){
						s="主胜"+hashMap.get(s.substring(2))+"  ";
					}else if(s.startsWith("v1")){
						s="客胜"+hashMap.get(s.substring(2))+"  ";
					}
					showScore=showScore+s;
				}

				// With no picks, showScore is still the "" literal itself, so this reference check
				// holds and the prompt text is shown.
				if(showScore==""){
					item.scoreButton.setText("点击展开比分投注区");
				}else{
					item.scoreButton.setText(showScore);	
				}
			}
		}
		// A 19-character yyyy-MM-dd HH:mm:ss timestamp is cut to HH:mm (characters 11 to 15);
		// other lengths are shown unchanged.
		if(endtime!=null && endtime.length() == 19) {
			endtime = endtime.substring(11, 16);
		}
		item.endtimeView.setText(endtime+"截止");
		String team = bean.getTeam();
		if(team != null && !"".equals(team)) {
			// The team string is "home:away": the dialog labels teams[1] as away (客) and teams[0]
			// as home (主).
			String[] teams = team.split(":");
			item.team_a.setText(teams[1]);
			item.team_b.setText(teams[0]);
		}
		item.scoreButton.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi") @Override
			public void onClick(View arg0) {
				// The counter text written by setSelectedGroupCount is read back here. A new
				// dialog is refused only when it reads exactly 8 and this match has no picks yet.
				List<String> picked=mFootBallBetChoice.get(groupPosition+"-"+childPosition);
				if("已选择8场".equals(numberView.getText().toString())&&(picked==null||picked.isEmpty())) {
					ToolHelper.toast(mContext, "亲，最多选择7场比赛哟～");
					return;
				}
				final Dialog dialog = new Dialog(mContext,R.style.LotteryTradeDialog);
				dialog.setContentView(R.layout.lottery_basketball_sfc_choose);
				GridView gribView_ke_win=(GridView) dialog.findViewById(R.id.gridview_ke_win);
				GridView gribView_zhu_win=(GridView) dialog.findViewById(R.id.gridview_zhu_win);
				TextView itemScorea=(TextView) dialog.findViewById(R.id.team_a_score);
				TextView itemScoreb=(TextView) dialog.findViewById(R.id.team_b_score);
				String team = bean.getTeam();
				if(team != null && !"".equals(team)) {
					String[] teams = team.split(":");
					String aString = teams[1];
					String bString = teams[0];
					// Team names are cut to three characters for the dialog labels.
					if(aString.length() > 3) {
						aString = aString.substring(0, 3);
					}
					if(bString.length() > 3) {
						bString = bString.substring(0,3);
					}
					itemScorea.setText(aString+"（客）");
					itemScoreb.setText(bString+"（主）");
				}
				// Existing picks are merged into flag without duplicates, so their cells start red
				// and confirm keeps them.
				savedChoices=mFootBallBetChoice.get(groupPosition+"-"+childPosition);
				if(savedChoices!=null){
					for(String f:savedChoices){
						if(!flag.contains(f)){
							flag.add(f);
						}
					}
				}
				// The away grid gets type-0 odds; each cell's tv_total shows its code from ke_win.
				BasketBallSFCDetailAdapter scoreDetailAdapter = new BasketBallSFCDetailAdapter(mContext, getDateList(bean,0), ke_win,matchList);
				gribView_ke_win.setAdapter(scoreDetailAdapter);
				gribView_ke_win.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View view,
							final int arg2, long arg3) {
						final HolderView holderView = (HolderView) view.getTag();
						String totalString = holderView.tv_total.getText().toString();
						// tv_total holds the cell's code, e.g. "v13", which is toggled in flag.
						setbackgroundMethod(totalString, arg0, holderView,ke_win);
					}
				});
				
				
				BasketBallSFCDetailAdapter scoreDetailAdapterzhu = new BasketBallSFCDetailAdapter(mContext, getDateList(bean,1), zhu_win,matchList);
				gribView_zhu_win.setAdapter(scoreDetailAdapterzhu);
				gribView_zhu_win.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View view,
							int arg2, long arg3) {
						final HolderView holderView = (HolderView) view.getTag();
						String totalString = holderView.tv_total.getText().toString();
						setbackgroundMethod(totalString, arg0, holderView,zhu_win);
					}
				});
				
				Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
				Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
				btn_sure.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// A copy is stored rather than flag itself, so later changes to flag do
						// not reach the saved picks.
						List<String> fList=new ArrayList<String>();
						if(flag!=null&&flag.size()>0){
							for(String b:flag){
								fList.add(b);
							}
						}
						mFootBallBetChoice.put(groupPosition+"-"+childPosition, fList);
						// Recounting refreshes betList and the "已选择N场" text before the rows
						// redraw.
						setSelectedGroupCount(mLotteryTakingOnGroups);
						notifyDataSetChanged();
						// Gives the next dialog an empty working selection.
						flag=new ArrayList<String>();
						
						dialog.dismiss();
					}
				});
				
				btn_cancel.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Cancel drops flag; the map still holds the list that existed before the
						// dialog opened.
						notifyDataSetChanged();
						flag=new ArrayList<String>();
						dialog.dismiss();
					}
				});
				// Back cannot close the dialog, so flag is reset only through the two buttons.
				dialog.setCancelable(false);
				Window dialogWindow = dialog.getWindow();
				WindowManager.LayoutParams params= dialogWindow.getAttributes();
				mContext.getWindowManager().getDefaultDisplay();
				dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				dialogWindow.setGravity(Gravity.CENTER);
				dialogWindow.setAttributes(params);
				dialog.show();
			}
		});
		return convertView;
	}
	
	/**
	 * Toggles the code in flag: if it was present, the code is removed and the cell returns to its
	 * unselected style; otherwise it is added and the cell turns red.
	 */
	private void setbackgroundMethod(String totalString, AdapterView<?> arg0,
			HolderView holderView,String[] score) {
			if(flag!=null&&flag.contains(totalString)){
			   if(flag.remove(totalString)){
			   holderView.sp_Layout.setBackgroundResource(R.drawable.lottery_basketball_sfc_select);
			   holderView.tv_total.setTextColor(mContext.getResources().getColor(R.color.lottery_football_text_gray));
			   holderView.tv_cha.setTextColor(mContext.getResources().getColor(R.color.lottery_football_text_gray));
			   holderView.tv_sp.setTextColor(mContext.getResources().getColor(R.color.lottery_black));
			} 
		}else{
				if(flag==null){
					flag=new ArrayList<String>();
				}
				flag.add(totalString);
				holderView.sp_Layout.setBackgroundResource(R.drawable.lottery_basketball_sfc_item_red);
				holderView.tv_total.setTextColor(mContext.getResources().getColor(R.color.lottery_red));
				holderView.tv_cha.setTextColor(mContext.getResources().getColor(R.color.lottery_red));
				holderView.tv_sp.setTextColor(mContext.getResources().getColor(R.color.lottery_red));
			}
	}
	
    
	/**
	 * Reads the six odds for away codes (type 0) or home codes (type 1) from sfcMap, showing an
	 * empty string as "--"; any other type returns null. Both lists are built whichever type is
	 * asked for.
	 */
	private List<Object> getDateList(LotterySFCTakingOn bean,int type){
		List<Object> listKeWin = new ArrayList<Object>();
		List<Object> listZhuWin = new ArrayList<Object>();
		for (int i = 0; i < ke_win.length; i++) {
			Object odds = bean.getSfcMap().get(ke_win[i]);
			if("".equals(odds)) {
				odds = "--";
			}
			listKeWin.add(odds);
		}
		for (int i = 0; i < zhu_win.length; i++) {
			Object odds = bean.getSfcMap().get(zhu_win[i]);
			if("".equals(odds)) {
				odds = "--";
			}
			listZhuWin.add(odds);
		}
		List<Object> list;
		if(type==0){
			list=listKeWin;
		}else if(type==1){
			list=listZhuWin;
		}else{
			list=null;
		}
		return list;
	}
	
	@Override
	public int getChildrenCount(int groupPosition) {
		return mLotteryTakingOnGroups.get(groupPosition).getItemList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mLotteryTakingOnGroups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return mLotteryTakingOnGroups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if(convertView==null){
			LinearLayout ll = (LinearLayout)((LayoutInflater)parent.getContext().getSystemService
					(Context.LAYOUT_INFLATER_SERVICE)).inflate
					(R.layout.lottery_football_choose_headeritem, null);
			convertView=ll;
		}
		//设置图片
		ImageView img=(ImageView)convertView.findViewById(R.id.textItem_img);
		if (isExpanded)
			img.setImageResource(R.drawable.lottery_up);
		else
			img.setImageResource(R.drawable.lottery_down);

		// Header text is the formatted date, the weekday from weeks[weekid-1] (weekid "1" uses
		// weeks[0]), then the match count, e.g. "…  5场可投".
		String date = ToolHelper.DateFormat(groupList.get(groupPosition).getGroupdate());
		String weekid = groupList.get(groupPosition).getWeekid();
		String week = BaseResqustURL.weeks[Integer.parseInt(weekid)-1];
		TextView tv1=(TextView)convertView.findViewById(R.id.textItem_num);
		tv1.setText(date + week + "  " + groupList.get(groupPosition).getItemList().size()+"场可投");
		return convertView;
	}

	class ChildHolder{
		TextView leagueView;  
		TextView endtimeView;
		TextView team_a;
		TextView team_b;
		TextView num;
		Button scoreButton;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
	private PinnedExpandableListView mPinnedExpandableListView;

	/**
	 * Returns 2 for a group's last child, 0 for the header position (-1) of a collapsed group, and
	 * 1 otherwise.
	 */
	@Override
	public int getPinnedHeaderState(int groupPosition, int childPosition) {
		int childCount = getChildrenCount(groupPosition);
		if (childPosition == childCount - 1) {
			return 2;
		} else if (childPosition == -1 && !mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
			return 0;
		} else {
			return 1;
		}
	}
	
	@Override
	public void configurePinnedHeader(View header, final int groupPosition, int childPosition, int alpha) {
		//设置图片
    	ImageView img=(ImageView)header.findViewById(R.id.textItem_img);
        if (mPinnedExpandableListView.isGroupExpanded(groupPosition))
        	img.setImageResource(R.drawable.lottery_up);
        else
        	img.setImageResource(R.drawable.lottery_down);
        img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
					mPinnedExpandableListView.collapseGroup(groupPosition);
				} else {
					mPinnedExpandableListView.expandGroup(groupPosition);
				}
			}
		});
        
        String date = ToolHelper.DateFormat(groupList.get(groupPosition).getGroupdate());
		String weekid = groupList.get(groupPosition).getWeekid();
		String week = BaseResqustURL.weeks[Integer.parseInt(weekid)-1];
		TextView tv1=(TextView)header.findViewById(R.id.textItem_num);
		tv1.setText(date + week + "  " + groupList.get(groupPosition).getItemList().size()+"场可投");
	}

	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		saveSelectedGroups.put(groupPosition, status);
	}

	@Override
	public int getGroupClickStatus(int groupPosition) {
		if (saveSelectedGroups.containsKey(groupPosition)) {
			return saveSelectedGroups.get(groupPosition);
		} else {
			return 0;
		}
	}
	
	/**
	 * 设置选中的场次
	 */
	private void setSelectedGroupCount(List<LotterySFCTakingGroup> groupList) {
		//记录勾选多少场
		betList.clear();
		int SelectedGroupCount = 0;
		for (int i = 0; i < groupList.size(); i++) {
			for (int j = 0; j < groupList.get(i).getItemList().size(); j++) {
				List<String> values = mFootBallBetChoice.get(i+"-"+j);
				if(values != null && values.size() !=0) {
					SelectedGroupCount++;
					LotterySFCTakingOn bean = groupList.get(i).getItemList().get(j);
					bean.setPosition(i+"-"+j);
					bean.setSelectlist(values);
					betList.add(bean);
				}
			}
		} 
		numberView.setText("已选择"+SelectedGroupCount+"场");
	}

	
}
