/*
 * Feeds a PinnedExpandableListView with basketball matches grouped by date. Each match row has two
 * toggleable options, stored as the codes "1" (win layout) and "2" (lose layout) in a map keyed
 * "group-child". After each change, setSelectedGroupCount rebuilds the caller's betList from that
 * map and writes "已选择N场" into numberView. The row click handlers read that counter text back to
 * refuse a new match once it reads eight. The constructor runs initMap so every position has a
 * list before rows are drawn; initMap with doReset clears all choices and redraws.
 */
package com.cmcc.wificity.lotteryticket.ticket.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBasketBallTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBasketBallTakingOn;
import com.cmcc.wificity.lotteryticket.views.PinnedExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 大小分
 * 
 */
public class BasketBalDXFAdapter extends BaseExpandableListAdapter implements PinnedExpandableListView.PinnedExpandableListViewAdapter {
	private LayoutInflater mInflater;
	private List<LotteryBasketBallTakingGroup> mLotteryTakingOnGroups;
	private Activity mContext;
	private PinnedExpandableListView mPinnedExpandableListView;

	/**
	 * Selected option codes per match, keyed by "groupIndex-childIndex"; an empty list means the
	 * match is not picked.
	 */
	private Map<String, List<String>> mBasketBallBetChoice = new HashMap<String, List<String>>();
	
	/**
	 * Click status per group position, written and read by PinnedExpandableListView through
	 * setGroupClickStatus and getGroupClickStatus.
	 */
	private Map<Integer, Integer> saveSelectedGroups;

	/**
	 * Caller-owned list that setSelectedGroupCount clears and refills with every match that has at
	 * least one option chosen.
	 */
	private List<LotteryBasketBallTakingOn> betList;
	/**
	 * Earlier bets whose position strings let initMap restore their selections.
	 */
	private List<LotteryBasketBallTakingOn> betbackList;	
	private List<LotteryBasketBallTakingGroup> groupList;
	/**
	 * Shows the selection count and is also read back by the row click handlers to enforce the
	 * match limit.
	 */
	private TextView numberView;
	/**
	 * When true, the first initMap call restores selections from betbackList instead of starting
	 * empty.
	 */
	private boolean is_reslut = false;
	private int mode;

	public BasketBalDXFAdapter(Activity context, List<LotteryBasketBallTakingGroup> lotteryTakingOnGroups,boolean is_reslut,List<LotteryBasketBallTakingOn> betList,List<LotteryBasketBallTakingOn> betbackList,PinnedExpandableListView pinnedExpandableListView,TextView numberView,int mode) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		saveSelectedGroups = new HashMap<Integer, Integer>();
		// groupList and mLotteryTakingOnGroups name the same list; the header code reads
		// groupList, the row code the other.
		this.groupList = mLotteryTakingOnGroups = lotteryTakingOnGroups;
		this.is_reslut = is_reslut;
		this.betList = betList;
		this.betbackList = betbackList;
		mPinnedExpandableListView = pinnedExpandableListView;
		this.numberView = numberView;
		this.mode = mode;
		init(lotteryTakingOnGroups);
	}

	private void init(List<LotteryBasketBallTakingGroup> groups) {
		initMap(groups, false);
	}

	/**
	 * Seeds a list for every position "i-j". If is_reslut is set and doReset is false, a
	 * betbackList entry whose position equals "i-j" supplies its selectlist, for example "0-2"
	 * restores the third match of the first group; all other positions get empty lists. Matching
	 * is by position string, so restoring only lines up while the groups keep the order they had
	 * when setSelectedGroupCount recorded those positions.
	 */
	@SuppressWarnings("null")
	public void initMap(List<LotteryBasketBallTakingGroup> groups, boolean doReset) {
		for (int i = 0; i < groups.size(); i++) {
			for (int j = 0; j < groups.get(i).getItemList().size(); j++) {
				if(is_reslut&&!doReset){
					boolean isHas = false;
					int index = 0;
					for (int l = 0; l < betbackList.size(); l++) {
						if(betbackList.get(l).getPosition().equals(i+"-"+j)){
							index = l;
							isHas = true;
							break;
						}
					}
					if(isHas){
						mBasketBallBetChoice.put(i + "-" + j, betbackList.get(index).getSelectlist());
					}else{
						mBasketBallBetChoice.put(i + "-" + j, new ArrayList<String>());
					}
				}else{
					mBasketBallBetChoice.put(i + "-" + j, new ArrayList<String>());
				}
			}
		}
		// Recounts even without a reset, so betList and numberView agree with the seeded map.
		setSelectedGroupCount(groups);
		// Only a reset asks the list to redraw; the constructor path skips it.
		if (doReset) {
			notifyDataSetChanged();
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mLotteryTakingOnGroups.get(groupPosition).getItemList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every id is 0, which matches hasStableIds returning false.
		return 0;
	}

	@SuppressLint("NewApi") @Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		final LotteryBasketBallTakingOn bean = mLotteryTakingOnGroups.get(groupPosition).getItemList().get(childPosition);
		// Rows are inflated once and their views cached in a ChildHolder tag; recycled rows reuse
		// it.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.lottery_basketball_dxf_item, null);
			ChildHolder childHolder = new ChildHolder();
			childHolder.leagueView = (TextView) convertView.findViewById(R.id.textItem);
			childHolder.endtimeView = (TextView) convertView.findViewById(R.id.textItem_endtime);
			childHolder.team1View = (TextView) convertView.findViewById(R.id.team_a);
			childHolder.team2View = (TextView) convertView.findViewById(R.id.team_b);
			childHolder.win1 = (TextView) convertView.findViewById(R.id.win_1);
			childHolder.lose1 = (TextView) convertView.findViewById(R.id.lose_1);
			childHolder.win2 = (TextView) convertView.findViewById(R.id.win_2);
			childHolder.lose2 = (TextView) convertView.findViewById(R.id.lose_2);
			childHolder.num = (TextView)convertView.findViewById(R.id.textItem_item_num);
			childHolder.winLayout = (LinearLayout)convertView.findViewById(R.id.win);
			childHolder.loseLayout = (LinearLayout)convertView.findViewById(R.id.lose);
			childHolder.vs = (TextView)convertView.findViewById(R.id.vs);

			convertView.setTag(childHolder);
		}
		final ChildHolder item = (ChildHolder) convertView.getTag();
		// Can be null when the map was not seeded for this position, for instance if groups were
		// added after initMap; the checks below handle that.
		final List<String> flag = mBasketBallBetChoice.get(groupPosition + "-" + childPosition);
		item.leagueView.setText(bean.getLeagueshort());  
		item.num.setText(bean.getTeamId());
		String endtime = bean.getEndTime();
		// A 19-character value in the form "YYYY-MM-DD HH:MM:SS" is cut to characters 11 to 15,
		// the "HH:MM" part.
		if (endtime != null && endtime.length() == 19) {
			endtime = endtime.substring(11, 16);
		}
		item.endtimeView.setText(endtime+"截止");
		// An empty base point shows "--" instead.
		if(!"".equals(bean.getBasePoint())){
			item.vs.setText(bean.getBasePoint());
		}else{
			item.vs.setText("--");
		}

		item.win1.setText(bean.getG());
		item.lose1.setText(bean.getL());
		
		String team = bean.getTeam();
		
		
		// The team string is split on ":" and shown reversed: the second part goes to team_a, the
		// first to team_b.
		if(team!=null&&!"".equals(team)){
			String[] teams = team.split(":");
			item.team1View.setText(teams[1]);
			item.team2View.setText(teams[0]);
		}
		// Both branches set a colour, so a recycled row never keeps the highlight of the match it
		// showed before.
		if(flag!=null&&flag.contains("2")){
			setBackGroundRed(item.loseLayout,item.lose2,item.lose1);
		}else{
			setbackGroundWhite(item.loseLayout,item.lose2,item.lose1);
		}
		if(flag!=null&&flag.contains("1")){
			setBackGroundRed(item.winLayout,item.win2,item.win1);
		}else{
			setbackGroundWhite(item.winLayout,item.win2,item.win1);
		}
		// Tapping the base point opens an information dialog.
		item.vs.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				final Dialog dialog = new Dialog(mContext,R.style.LotteryTradeDialog);
				dialog.setContentView(R.layout.basket_ball_dxf_yszf);
				Button cancel = (Button)dialog.findViewById(R.id.btn_cancel);
				cancel.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});
				// Back cannot close the dialog; only the cancel button dismisses it.
				dialog.setCancelable(false);
				
				Window dialogWindow = dialog.getWindow();
				
				WindowManager.LayoutParams lp = dialogWindow.getAttributes();
				
				
				WindowManager m = mContext.getWindowManager();
		        Display d = m.getDefaultDisplay();
				
				// Full screen width, content height, centred.
				dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
				dialogWindow.setGravity(Gravity.CENTER);
				dialogWindow.setAttributes(lp);
				dialog.show();
				
				
			}
		});
		item.winLayout.setOnClickListener(new OnClickListener() {
			// Captured once when this listener is built, so later clicks on the same row act on
			// this list and keep it in step with the map.
			List<String> flag = mBasketBallBetChoice.get(groupPosition + "-" + childPosition);
			
			@Override
			public void onClick(View arg0) {
				// When the counter reads exactly "已选择8场", a match with no option yet cannot be
				// picked; matches already picked can still be toggled.
				if("已选择8场".equals(numberView.getText().toString())&&(flag==null||flag.isEmpty())){
					ToolHelper.toast(mContext, "亲，最多选择7场比赛哟～");
				}else{
					// Toggles: a second tap removes "1" and turns the layout white again.
					if(flag!=null&&flag.contains("1")){
						if(flag.remove("1")){
							setbackGroundWhite(item.winLayout,item.win2,item.win1);
						}
					}else{
						// A missing list is created here and stored by the put below.
						if(flag == null){
							flag = new ArrayList<String>();
						}
						flag.add("1");
						setBackGroundRed(item.winLayout,item.win2,item.win1);
					}
					// The put matters when the list was just created; otherwise the map already
					// holds this same object.
					mBasketBallBetChoice.put(groupPosition + "-" + childPosition, flag);
					// Recount after every toggle so betList and the counter follow the change at
					// once.
					setSelectedGroupCount(mLotteryTakingOnGroups);
				}
			}
		});
		// Same toggle logic as the win layout, using option code "2".
		item.loseLayout.setOnClickListener(new OnClickListener() {
			List<String> flag = mBasketBallBetChoice.get(groupPosition + "-" + childPosition);
			
			@Override
			public void onClick(View arg0) {
				if("已选择8场".equals(numberView.getText().toString())&&(flag==null||flag.isEmpty())){
					ToolHelper.toast(mContext, "亲，最多选择7场比赛哟～");
				}else{
					if(flag!=null&&flag.contains("2")){
						if(flag.remove("2")){
							setbackGroundWhite(item.loseLayout,item.lose2,item.lose1);
						}
					}else{
						if(flag==null){
							flag = new ArrayList<String>();
						}
						flag.add("2");
						setBackGroundRed(item.loseLayout,item.lose2,item.lose1);
					}
					mBasketBallBetChoice.put(groupPosition + "-" + childPosition, flag);
					setSelectedGroupCount(mLotteryTakingOnGroups);
				}
			}
		});
		return convertView;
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
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		LinearLayout layout = null;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = (LinearLayout) inflater.inflate(R.layout.lottery_football_choose_headeritem, null);
		} else {
			layout = (LinearLayout) convertView;
		}

		ImageView icon = (ImageView) layout.findViewById(R.id.textItem_img);
		if (isExpanded) {
			icon.setImageResource(R.drawable.lottery_up);
		} else {
			icon.setImageResource(R.drawable.lottery_down);
		}
		// Header text is date, weekday and number of matches, for example weekid "1" picks
		// weeks[0] and three items give "  3场可投" after the date and weekday.
		String date = ToolHelper.DateFormat(groupList.get(groupPosition).getGroupdate());
		String weekid = groupList.get(groupPosition).getWeekid();
		String week = BaseResqustURL.weeks[Integer.parseInt(weekid) - 1];
		TextView num = (TextView) layout.findViewById(R.id.textItem_num);
		num.setText(date + week + "  " + groupList.get(groupPosition).getItemList().size()+ "场可投");
		return layout;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Rows react only through their inner layouts' listeners, not through list item selection.
		return false;
	}

	// 返回值为 PinnedExpandableListView 使用的悬停头部状态码
	@Override
	public int getPinnedHeaderState(int groupPosition, int childPosition) {
		// With an empty group childCount - 1 is -1, so a childPosition of -1 returns 2 before the
		// collapsed check is reached.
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
		ImageView icon = (ImageView) header.findViewById(R.id.textItem_img);
		if (mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
			icon.setImageResource(R.drawable.lottery_up);
		} else {
			icon.setImageResource(R.drawable.lottery_down);
		}
		// The pinned header's arrow toggles its group, since a pinned header is not part of the
		// list's own click handling.
		icon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
					mPinnedExpandableListView.collapseGroup(groupPosition);
				} else {
					mPinnedExpandableListView.expandGroup(groupPosition);
				}
			}
		});

		// Built exactly as in getGroupView so the pinned header matches the group row beneath it.
		String date = ToolHelper.DateFormat(groupList.get(groupPosition).getGroupdate());
		String weekid = groupList.get(groupPosition).getWeekid();
		String week = BaseResqustURL.weeks[Integer.parseInt(weekid) - 1];

		TextView num = (TextView) header.findViewById(R.id.textItem_num);
		num.setText(date + week + "  " + groupList.get(groupPosition).getItemList().size()+ "场可投");
	}

	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		saveSelectedGroups.put(groupPosition, status);
	}

	/**
	 * 获取组的点击状态
	 */
	@Override
	public int getGroupClickStatus(int groupPosition) {
		// Groups never reported default to status 0.
		if (saveSelectedGroups.containsKey(groupPosition)) {
			return saveSelectedGroups.get(groupPosition);
		} else {
			return 0;
		}
	}

	// 计算选择了多少组
	private void setSelectedGroupCount(List<LotteryBasketBallTakingGroup> groups) {
		int SelectedGroupCount = 0;
		// Cleared first so that matches deselected since the last count drop out; the refill runs
		// in group then child order.
		betList.clear();
		// 计算有多少组被选中，注意，这里已经排除了①项为空的选择
		for (int i = 0; i < groups.size(); i++) {
			for (int j = 0; j < groups.get(i).getItemList().size(); j++) {
				List<String> flag = mBasketBallBetChoice.get(i + "-" + j);
				if (flag != null && flag.size() != 0) {
					SelectedGroupCount++;
					LotteryBasketBallTakingOn mLotteryTakingOn = groups.get(i).getItemList().get(j);
					// The recorded "i-j" position is what initMap later matches when restoring
					// from betbackList.
					mLotteryTakingOn.setPosition(i + "-" + j);
					mLotteryTakingOn.setSelectlist(flag);
					betList.add(mLotteryTakingOn);
				}
			}
		}
		// The click handlers compare against this exact text, so its format and the limit check
		// have to change together.
		numberView.setText("已选择"+SelectedGroupCount+"场");
	}

	/**
	 * Cached child row views; win1 and lose1 show the G and L values, win2 and lose2 are the other
	 * labels in each layout.
	 */
	class ChildHolder {
		TextView leagueView,endtimeView;
		LinearLayout winLayout,loseLayout;
		TextView win1,lose1,win2,lose2,num,vs;
		TextView team1View ;
		TextView team2View;
	}
	
	/**
	 * Marks a layout as chosen: red background and both labels white.
	 */
	private void setBackGroundRed(View layout, TextView team, TextView vString) {
		layout.setBackgroundResource(R.drawable.lottery_football_choose_new_item_bg_red);
		team.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
		vString.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
	}

	/**
	 * Marks a layout as not chosen: normal background, the first label black and the second gray.
	 */
	private void setbackGroundWhite(View layout, TextView team, TextView vString) {
		layout.setBackgroundResource(R.drawable.lottery_football_choose_new_item_bg);
		team.setTextColor(mContext.getResources().getColor(R.color.lottery_black));
		vString.setTextColor(mContext.getResources().getColor(R.color.lottery_football_text_gray));
	}

}
