/*
 * Shows football matches grouped by date in an expandable list and lets the user bet on exact
 * scores for each match through a dialog with three grids: home win, draw and away win. Saved
 * picks live in mFootBallBetChoice under keys of the form "group-child". While the dialog is open,
 * taps edit the shared working list flag, and confirming copies flag into the map.
 * setSelectedGroupCount then rebuilds betList from the map, removes the select-all markers, tags
 * each chosen match bean with its position and picks, and updates the count label. The adapter
 * also tracks pinned-header state and each group's click status for PinnedExpandableListView.
 */
package com.cmcc.wificity.lotteryticket.ticket.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryScoreTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryScoreTakingOn;
import com.cmcc.wificity.lotteryticket.views.PinnedExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FootBallScoreAdapter extends BaseExpandableListAdapter implements
		PinnedExpandableListView.PinnedExpandableListViewAdapter {
	/**
	 * The same group list is stored in both groupList and mLotteryTakingOnGroups, so the two
	 * fields always point at one list. betList belongs to the caller but is cleared and refilled
	 * here. init fills the choice map before the list asks for any view.
	 */
	public FootBallScoreAdapter(Activity context,List<LotteryScoreTakingGroup> lotteryTakingOnGroups,boolean is_reslut,
			List<LotteryScoreTakingOn> bet_list,List<LotteryScoreTakingOn> betback_list,PinnedExpandableListView pinnedExpandableListView,
			TextView numbertext) {
		this.mContext=context;
		mInflater=LayoutInflater.from(mContext);
		this.saveSelectedGroups=new HashMap<Integer, Integer>();
		this.groupList=lotteryTakingOnGroups;
		this.mLotteryTakingOnGroups=lotteryTakingOnGroups;
		this.is_reslut=is_reslut;
		betList=bet_list;
		betbackList=betback_list;
		mPinnedExpandableListView=pinnedExpandableListView;
		numberView=numbertext;
		init(lotteryTakingOnGroups);
	}
	private void init(List<LotteryScoreTakingGroup> lotteryTakingOnGroups) {
		initMap(lotteryTakingOnGroups,false);
	}
	/**
	 * putAll copies only the list references, so the caller's lists become this adapter's stored
	 * picks. setSelectedGroupCount later removes marker entries from those same lists.
	 * notifyDataSetInvalidated makes the list rebuild every row.
	 */
	public void Random(Map<String, List<String>> mFootBallBetChoice) {
		this.mFootBallBetChoice.clear();
		this.mFootBallBetChoice.putAll(mFootBallBetChoice);
		
		//刷新上方已选择
		setSelectedGroupCount(groupList);
		notifyDataSetInvalidated();
	}
	/**
	 * When true, initMap restores earlier picks from betbackList instead of starting every match
	 * empty.
	 */
	private boolean is_reslut;
	private TextView numberView;
	/**
	 * 初始化界面
	 */
	public void initMap(List<LotteryScoreTakingGroup> groupChoiceList,boolean is_reslutcard) {
		// Adds one entry per child, keyed "i-j". For example, group 1, child 2 gets key "1-2". The
		// restore branch runs only when is_reslut is true and is_reslutcard is false, which is the
		// case for the constructor's call.
		for (int i = 0; i < groupChoiceList.size(); i++) {
			for (int j = 0; j < groupChoiceList.get(i).getChild().size(); j++) {
				if(is_reslut&&!is_reslutcard){
					boolean x=false;
					int y=0;
					// Linear search by stored position; the first bean whose position matches
					// wins. If betbackList has a bean at "1-2" with ["1:0","2:1"], key "1-2"
					// receives that same list object.
					for (int z = 0; z < betbackList.size(); z++) {
						if(betbackList.get(z).getPosition().equals(i+"-"+j)){
							x=true;
							y=z;
							break;
						}
					}
					if(x){
						mFootBallBetChoice.put(i+"-"+j,betbackList.get(y).getSelectlist());
					}else{
						mFootBallBetChoice.put(i+"-"+j,new ArrayList<String>());
					}
				}else{
					mFootBallBetChoice.put(i+"-"+j,new ArrayList<String>());
				}
			}
		}
		setSelectedGroupCount(groupChoiceList);
		// The constructor passes false here, because no views have been built yet. Later callers
		// passing true get an immediate refresh.
		if(is_reslutcard){
			notifyDataSetChanged();
		}
	}
	// 获取子item 
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mLotteryTakingOnGroups.get(groupPosition).getChild().get(childPosition);
	}

	/**
	 * Every id is 0, and hasStableIds returns false, so the list does not rely on these ids.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		final LotteryScoreTakingOn bean=mLotteryTakingOnGroups.get(groupPosition).getChild().get(childPosition);
		// View-holder pattern: a row is inflated and looked up only once, and recycled rows reuse
		// the cached holder from the tag.
		if(convertView==null){
			convertView=mInflater.inflate(R.layout.lottery_football_score_choose_item, null);
			ChildHolder childHolder = new ChildHolder();
			childHolder.leagueView = (TextView) convertView.findViewById(R.id.textItem);
			childHolder.endtimeView = (TextView) convertView.findViewById(R.id.textItem_endtime);
			childHolder.team_a = (TextView) convertView.findViewById(R.id.team_a);
			childHolder.team_b = (TextView) convertView.findViewById(R.id.team_b);
			childHolder.num = (TextView) convertView.findViewById(R.id.textItem_item_num);
			childHolder.scoreButton = (Button)convertView.findViewById(R.id.score_bet_button);
			convertView.setTag(childHolder);
		}
		ChildHolder item = (ChildHolder) convertView.getTag(); 
		// Captures whichever list flag points to when this row is bound. The dialog's grid
		// adapters get this reference, not the field.
		final List<String> matchList=flag;
		//联赛名称
		item.leagueView.setText(bean.getLeagueshort());
		item.num.setText(bean.getTeamId());
		String endtime=bean.getEndTime();
		if(mFootBallBetChoice != null){
			// Shows the saved picks as text, turning the catch-all keys "9:0", "0:9" and "9:9"
			// into their labels. For example, ["1:0","9:0"] shows as "1:0 胜其他 ".
			List<String> buttonTeList=mFootBallBetChoice.get(groupPosition+"-"+childPosition);
			String showScore = "";
			for (String s: buttonTeList) {
				if(s.equals("9:0"))s="胜其他";
				if(s.equals("0:9"))s="负其他";
				if(s.equals("9:9"))s="平其他";
				showScore += s+" ";
			}
			// For an empty list the loop never runs, so showScore is still the same "" literal.
			// The reference check then picks the prompt text.
			if(showScore==""){
				item.scoreButton.setText("点击展开比分投注区");
			}else{
				item.scoreButton.setText(showScore);
			}	
		}
		
		// A 19-character date-time with a space at index 10 is cut to characters 11–15, the hour
		// and minute. A value like "...20:30:00" becomes "20:30". Any other length is shown
		// unchanged.
		if(endtime!=null&&endtime.length()==19){
			endtime=endtime.substring(11,16);
		}
		item.endtimeView.setText(endtime+"截止");
		String team=bean.getTeam();
		if(team!=null&&!"".equals(team)){
			// team holds both names separated by ":". The part before the colon is the home side
			// and the part after is the away side.
			String [] teams=team.split(":");
			item.team_a.setText(teams[0]);
			item.team_b.setText(teams[1]);
		}
		
		item.scoreButton.setOnClickListener(new View.OnClickListener(){
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// The limit check reads betList, refilled by setSelectedGroupCount. The dialog is
				// refused only for a match with no choice once 8 matches are chosen.
				List<String> chosen=mFootBallBetChoice.get(groupPosition+"-"+childPosition);
				if(betList.size()>=8&&(chosen==null||chosen.isEmpty())){
					ToolHelper.toast(mContext, "亲，最多选择7场比赛哟～");
				}else{
					// The dialog always opens on the win tab: its label is red, and only the win
					// grid is visible.
					final Dialog dialog = new Dialog(mContext, R.style.LotteryTradeDialog);
					dialog.setContentView(R.layout.lottery_footballscore_choose);
					GridView gribView_win=(GridView) dialog.findViewById(R.id.gridview_win);
					GridView gribView_equal=(GridView) dialog.findViewById(R.id.gridview_equal);
					GridView gribView_lose=(GridView) dialog.findViewById(R.id.gridview_lose);
					TextView itemScorea=(TextView) dialog.findViewById(R.id.team_a_score);
					TextView itemScoreb=(TextView) dialog.findViewById(R.id.team_b_score);
					final LinearLayout allLayout=(LinearLayout) dialog.findViewById(R.id.allchoose);
					final LinearLayout invertchooseLayout=(LinearLayout) dialog.findViewById(R.id.invertchoose);
					final LinearLayout fivechooseLayout=(LinearLayout) dialog.findViewById(R.id.fivechoose);
					final TextView allchoose_tx=(TextView) dialog.findViewById(R.id.allchoose_tx);
					final TextView invertchoose_tx=(TextView) dialog.findViewById(R.id.invertchoose_tx);
					final TextView fivechoose_tx=(TextView) dialog.findViewById(R.id.fivechoose_tx);
					allchoose_tx.setTextColor(mContext.getResources().getColor(R.color.lottery_red));
					invertchoose_tx.setTextColor(mContext.getResources().getColor(R.color.lottery_text_gray));
					fivechoose_tx.setTextColor(mContext.getResources().getColor(R.color.lottery_text_gray));
					setRedBg(allLayout,allchoose_tx);
					gribView_win.setVisibility(View.VISIBLE);
					gribView_equal.setVisibility(View.GONE);
					gribView_lose.setVisibility(View.GONE);
					String team=bean.getTeam();
					if(team!=null&&!"".equals(team)){
						String [] teams=team.split(":");
						itemScorea.setText(teams[0]);
						itemScoreb.setText(teams[1]);
					}
					
					// Merges the match's saved picks into flag without duplicates. Confirm and
					// cancel both reset flag, and the dialog cannot be cancelled, so flag usually
					// starts empty here and ends up holding just this match's picks.
					savedChoices=mFootBallBetChoice.get(groupPosition+"-"+childPosition);
					if(savedChoices!=null){
						for (String string : savedChoices) {
							if(!flag.contains(string)){
								flag.add(string);
							}
						}
					}
					
					// The grid adapter gets this match's odds in the order of score_win. It also
					// gets the score labels and matchList, which decides which cells start
					// highlighted.
					final FootBallScoreDetailAdapter scoreDetailAdapter=new FootBallScoreDetailAdapter(mContext,getDateList(bean,0),score_win,matchList,0);
					gribView_win.setAdapter(scoreDetailAdapter);
					gribView_win.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							
							// The cell's visible text is the key, except that the catch-all label
							// becomes "9:0". "99:00" is passed as this grid's select-all marker.
							FootBallScoreDetailAdapter.HolderView holderView = (FootBallScoreDetailAdapter.HolderView)view.getTag();
							String totalString= holderView.tv_total.getText().toString();
							if(totalString.equals("胜其他")){
								totalString="9:0";
							}
							setbackgroundMethod(totalString,parent,holderView,score_win,"99:00");
						
							
						}
					});
					gribView_equal.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							// Same handling for the draw grid: the draw catch-all label maps to
							// "9:9", and the marker is "99:99".
							FootBallScoreDetailAdapter.HolderView holderView = (FootBallScoreDetailAdapter.HolderView)view.getTag();
							String totalString= holderView.tv_total.getText().toString();
							if(totalString.equals("平其他")){
								totalString="9:9";
							}
							setbackgroundMethod(totalString,parent,holderView,score_equal,"99:99");
							
							
						}
					});
					gribView_lose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							// Same handling for the away-win grid: the loss catch-all label maps
							// to "0:9", and the marker is "00:99".
							FootBallScoreDetailAdapter.HolderView holderView = (FootBallScoreDetailAdapter.HolderView)view.getTag();
							String totalString= holderView.tv_total.getText().toString();
							if(totalString.equals("负其他")){
								totalString="0:9";
							}
							setbackgroundMethod(totalString,parent,holderView,score_lose,"00:99");
							
						}
					});
					// Switching tabs rebuilds that grid's adapter, so the highlighting matches the
					// picks made so far on any tab. All three grids share one flag list.
					allLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							notifyDataSetChanged();
							allchoose_tx.setTextColor(mContext.getResources().getColor(R.color.lottery_red));
							invertchoose_tx.setTextColor(mContext.getResources().getColor(R.color.lottery_text_gray));
							fivechoose_tx.setTextColor(mContext.getResources().getColor(R.color.lottery_text_gray));
							setRedBg(allLayout,allchoose_tx);
							setWriteBg(invertchooseLayout, invertchoose_tx);
							setWriteBg(fivechooseLayout, fivechoose_tx);
							gribView_win.setVisibility(View.VISIBLE);
							gribView_equal.setVisibility(View.GONE);
							gribView_lose.setVisibility(View.GONE);
							type=0;
							final FootBallScoreDetailAdapter scoreDetailAdapter=new FootBallScoreDetailAdapter(mContext,getDateList(bean,0),score_win,matchList,0);
							gribView_win.setAdapter(scoreDetailAdapter);
						}
					});
					invertchooseLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							notifyDataSetChanged();
							invertchoose_tx.setTextColor(mContext.getResources().getColor(R.color.lottery_red));
							allchoose_tx.setTextColor(mContext.getResources().getColor(R.color.lottery_text_gray));
							fivechoose_tx.setTextColor(mContext.getResources().getColor(R.color.lottery_text_gray));
							setRedBg(invertchooseLayout,invertchoose_tx);
							setWriteBg(allLayout, allchoose_tx);
							setWriteBg(fivechooseLayout, fivechoose_tx);
							gribView_win.setVisibility(View.GONE);
							gribView_equal.setVisibility(View.VISIBLE);
							gribView_lose.setVisibility(View.GONE);
							type=1;
							final FootBallScoreDetailAdapter scoreDetailAdapter=new FootBallScoreDetailAdapter(mContext,getDateList(bean,1),score_equal,matchList,1);
							gribView_equal.setAdapter(scoreDetailAdapter);
						}
					});
					fivechooseLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							notifyDataSetChanged();
							fivechoose_tx.setTextColor(mContext.getResources().getColor(R.color.lottery_red));
							allchoose_tx.setTextColor(mContext.getResources().getColor(R.color.lottery_text_gray));
							invertchoose_tx.setTextColor(mContext.getResources().getColor(R.color.lottery_text_gray));
							setRedBg(fivechooseLayout, fivechoose_tx);
							setWriteBg(invertchooseLayout, invertchoose_tx);
							setWriteBg(allLayout, allchoose_tx);
							gribView_win.setVisibility(View.GONE);
							gribView_equal.setVisibility(View.GONE);
							gribView_lose.setVisibility(View.VISIBLE);
							type=2;
							final FootBallScoreDetailAdapter scoreDetailAdapter=new FootBallScoreDetailAdapter(mContext,getDateList(bean,2),score_lose,matchList,2);
							gribView_lose.setAdapter(scoreDetailAdapter);
						}
					});
					
					Button btn_sure=(Button) dialog.findViewById(R.id.btn_sure);
					Button btn_cancel=(Button) dialog.findViewById(R.id.btn_cancel);
					// The picks are copied into a new list. Because flag is then replaced, the
					// saved entry never shares a list with later dialog edits.
					// setSelectedGroupCount removes markers and recounts before the row refresh.
					btn_sure.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							List<String> fList = new ArrayList<String>();
							if(flag!=null&&flag.size()>0){
								for (String b : flag) {
									fList.add(b);
								}
							}
							mFootBallBetChoice.put(groupPosition+"-"+childPosition, fList);
							setSelectedGroupCount(mLotteryTakingOnGroups);
							notifyDataSetChanged();
							flag=new ArrayList<String>();
							dialog.dismiss();
						}
					});
					
					// Cancel leaves the map alone and only throws away the working list, so the
					// match keeps its previously saved picks.
					btn_cancel.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							notifyDataSetChanged();
							flag=new ArrayList<String>();
							dialog.dismiss();
						}
					});
					// Because the dialog cannot be cancelled, it can only close through confirm or
					// cancel. Both of those reset flag.
					dialog.setCancelable(false);
					Window dialogWindow = dialog.getWindow();
					WindowManager.LayoutParams params = dialogWindow.getAttributes();
					mContext.getWindowManager().getDefaultDisplay();
					// The dialog spans the full width and wraps its content height, centred on
					// screen.
					dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
					dialogWindow.setGravity(Gravity.CENTER);
					dialogWindow.setAttributes(params);
					dialog.show();
				}
			}
		});
		
		return convertView;
	}
	/**
	 * Saved picks per match, keyed "group-child". A list may hold a select-all marker until
	 * setSelectedGroupCount removes it.
	 */
	private Map<String, List<String>> mFootBallBetChoice=new HashMap<String, List<String>>();
	private List<String> savedChoices;
	private List<HashMap<String,String>> map1=new ArrayList<HashMap<String,String>>();
	
	/**
	 * Working selection of the open dialog, shared by all three grids and reset whenever the
	 * dialog closes.
	 */
	private List<String> flag=new ArrayList<String>();
	private int type=0;
	/**
	 * The order of each array sets the grid cell order and the odds lookup order in getDateList.
	 * The last entry is that grid's select-all marker, and index length-1 is its cell.
	 */
	private String[] score_win={"1:0","2:0","2:1","3:0","3:1","3:2","4:0","4:1","4:2","5:0","5:1","5:2","9:0","99:00"};
	private String[] score_equal={"0:0","1:1","2:2","3:3","9:9","99:99"};
	private String[] score_lose={"0:1","0:2","1:2","0:3","1:3","2:3","0:4","1:4","2:4","0:5","1:5","2:5","0:9","00:99"};
	
	

	/**
	 * Highlights a tab: white text on the selected background.
	 */
	private void setRedBg(LinearLayout lin,TextView txt) {
		txt.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
		lin.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector1);
	}

	/**
	 * Returns a tab to gray text on the plain background.
	 */
	private void setWriteBg(LinearLayout lin,TextView txt) {
		txt.setTextColor(mContext.getResources().getColor(R.color.lottery_text_gray));
		lin.setBackgroundResource(R.drawable.lottery_football_choose_bg1);
	}
	/**
	 * getChildAt counts on-screen children, so index i matches score[i] only while the grid shows
	 * its cells starting from the first.
	 */
	private void setRedBackGround(AdapterView<?> parent, int i) {
		((TextView) parent.getChildAt(i).findViewById(R.id.tv_total)).setTextColor(mContext.getResources().getColor(R.color.lottery_white));
		((TextView) parent.getChildAt(i).findViewById(R.id.tv_sp)).setTextColor(mContext.getResources().getColor(R.color.lottery_white));
		parent.getChildAt(i).setBackgroundResource(R.drawable.lottery_football_choose_bg_selector1);
	}
	private void setGreyBackGround(AdapterView<?> parent, int i) {
		((TextView) parent.getChildAt(i).findViewById(R.id.tv_total)).setTextColor(mContext.getResources().getColor(R.color.lottery_football_text_gray));
		((TextView) parent.getChildAt(i).findViewById(R.id.tv_sp)).setTextColor(mContext.getResources().getColor(R.color.lottery_black));
		parent.getChildAt(i).setBackgroundResource(R.drawable.lottery_football_choose_bg1);
	}
	/**
	 * 设置点击选取不同比分时的背景颜色效果
	 */
	private void setbackgroundMethod(String totalString,AdapterView<?> parent,
			FootBallScoreDetailAdapter.HolderView holderView, String[] score,String allScore) {
		// Example in the win grid with flag empty: tapping "1:0" adds it and highlights it.
		// Tapping select-all then adds all 14 keys and highlights every cell. Tapping "1:0" again
		// removes "99:00", greys the last cell, then removes and greys "1:0". Tapping select-all
		// while it is on clears and greys the whole grid.
		if (totalString.equals("全选")) {
			totalString=allScore;
		}
		if (flag != null && flag.contains(totalString)) {
			if(totalString.equals(allScore)){
				if (flag.remove(totalString)) {
					for (int i= 0; i < score.length; i++) {
						setGreyBackGround(parent,i);
						if (flag.contains(score[i])) {
		     				flag.remove(score[i]);
						}
					}
				}
			}else{
				if(flag.contains(allScore)){
					flag.remove(allScore);
					setGreyBackGround(parent,score.length-1);
				}
				if (flag.remove(totalString)) {
					holderView.sp_Layout.setBackgroundResource(R.drawable.lottery_football_choose_bg1);
					holderView.tv_total.setTextColor(mContext.getResources().getColor(R.color.lottery_football_text_gray));
					holderView.tv_sp.setTextColor(mContext.getResources().getColor(R.color.lottery_black));
				}
			}
		} else {
			// flag is set to a new list before any add, in case it was null.
			if (flag == null) {
				flag = new ArrayList<String>();
			}
			if(totalString.equals(allScore)){
				for (int i= 0; i < score.length; i++) {
					setRedBackGround(parent,i);
					if(!flag.contains(score[i])){
						flag.add(score[i]);
					}
				}
			}else{
				flag.add(totalString);	
				// Selecting the last unpicked score also turns select-all on. For example, in the
				// draw grid, once 0:0, 1:1, 2:2, 3:3 and 9:9 are all picked, "99:99" is added and
				// highlighted.
				if(isAllCheck(score)){
					if(!flag.contains(allScore)){
						flag.add(allScore);
						setRedBackGround(parent,score.length-1);
					}
				}
				holderView.sp_Layout.setBackgroundResource(R.drawable.lottery_football_choose_bg_selector1);
				holderView.tv_total.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
				holderView.tv_sp.setTextColor(mContext.getResources().getColor(R.color.lottery_white));
			}
		}

	}
	// 除最后一项“全选”外，其余比分是否都已选中
	private boolean isAllCheck( String[] scoreString) {
		// Checks only the entries before the marker. For score_equal that is five checks. An array
		// of length 1 yields an empty list and returns true.
		boolean x=false;
		List<Boolean> scoreChosen=new ArrayList<Boolean>();
		for (int i = 0; i < scoreString.length-1; i++) {
			scoreChosen.add(flag.contains(scoreString[i]));
		}
		if(!scoreChosen.contains(false)){
			x=true;
		}
		return x;
	}
	
	//获取某场比赛各比分对应的数据
	private List<Object> getDateList(LotteryScoreTakingOn bean,int type){
		// Looks up the odds for every key in all three arrays, including the markers, then returns
		// one list. Type 0 gives win, 1 gives draw, 2 gives lose, and any other value gives null.
		List<Object> listwin=new ArrayList<Object>();
		List<Object> toListEqual = new ArrayList<Object>();
		List<Object> toListLose = new ArrayList<Object>();
		for(int i=0;i<score_win.length;i++){
			String path = score_win[i];
			listwin.add(bean.getScoreMap().get(path));
		}
		
		for (int i = 0; i < score_equal.length; i++) {
			String path=score_equal[i];
			toListEqual.add(bean.getScoreMap().get(path));
		}
		for(int i = 0; i <score_lose.length; i++){
			String path = score_lose[i];
			toListLose.add(bean.getScoreMap().get(path));
		}
		if(type!=0){
			if(type==1){
				listwin=toListEqual;
			}else if(type==2){
				listwin=toListLose;
			}else{
				listwin=null;
			}
		}
		return listwin;
	}
	/**
	 * Text（TextView）在View中的ID
	 */
	class ChildHolder {
		TextView leagueView;
		TextView endtimeView;
		TextView team_a;
		TextView team_b;
		TextView num;
		Button scoreButton;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mLotteryTakingOnGroups.get(groupPosition).getChild().size();
	}

	/**
	 * 定义需要显示的组合内容集合
	 */
	private List<LotteryScoreTakingGroup> mLotteryTakingOnGroups;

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
	/**
	 * Headers are built without a holder, so each call looks up its views again. The arrow shows
	 * whether the group is expanded.
	 */
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		LinearLayout ll;
		if (convertView == null) {
			LayoutInflater inflate = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ll = (LinearLayout) inflate.inflate(R.layout.lottery_football_choose_headeritem, null);
		} else {
			ll = (LinearLayout) convertView;
		}

		ImageView icon = (ImageView) ll.findViewById(R.id.textItem_img);
		if (isExpanded) {
			icon.setImageResource(R.drawable.lottery_up);
		} else {
			icon.setImageResource(R.drawable.lottery_down);
		}
		// weekid is 1-based, so a weekid of "3" reads weeks[2]. The label joins the formatted
		// date, the weekday and the number of matches in the group.
		String date=ToolHelper.DateFormat(groupList.get(groupPosition).getGroupdate());
		String weekid=groupList.get(groupPosition).getWeekid();
		String week=BaseResqustURL.weeks[Integer.parseInt(weekid)-1];
		TextView groupCount = (TextView) ll.findViewById(R.id.textItem_num);
		groupCount.setText(date+week+"  "+groupList.get(groupPosition).getChild().size()+"场可投");
		return ll;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	// 可定位的元素
	private List<LotteryScoreTakingGroup> groupList;
	@Override
	public int getPinnedHeaderState(int groupPosition, int childPosition) {
		// For example, in a group of 4 children, childPosition 3 returns 2. The header row of a
		// collapsed group (childPosition -1) returns 0, and every other case returns 1.
		int childCount = getChildrenCount(groupPosition);
		if (childPosition == childCount - 1) {
			return 2;
		} else if (childPosition == -1
				&& !mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
			return 0;
		} else {
			return 1;
		}
	}
	@Override
	public void configurePinnedHeader(View header, final int groupPosition, int childPosition,
			int alpha) {
		ImageView icon = (ImageView) header.findViewById(R.id.textItem_img);
		if (mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
			icon.setImageResource(R.drawable.lottery_up);
		} else {
			icon.setImageResource(R.drawable.lottery_down);
		}
		// The pinned header's arrow collapses or expands its group directly, since the header sits
		// outside the normal rows.
		icon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(mPinnedExpandableListView.isGroupExpanded(groupPosition)){
					mPinnedExpandableListView.collapseGroup(groupPosition);
				}else{
					mPinnedExpandableListView.expandGroup(groupPosition);
				}				
			}
		});
		// Builds the same label as getGroupView, so the pinned copy and the in-list header show
		// the same text.
		String date=ToolHelper.DateFormat(groupList.get(groupPosition).getGroupdate());
		String weekid=groupList.get(groupPosition).getWeekid();
		String week=BaseResqustURL.weeks[Integer.parseInt(weekid)-1];
		TextView groupCount = (TextView) header.findViewById(R.id.textItem_num);
		groupCount.setText(date+week+"  "+groupList.get(groupPosition).getChild().size()+"场可投");
	}

	private Activity mContext;
	private LayoutInflater mInflater;
	/**
	 * 用来存储组的openState位置
	 */
	private Map<Integer, Integer> saveSelectedGroups;
	private List<LotteryScoreTakingOn> betList;
	private List<LotteryScoreTakingOn> betbackList;
	private PinnedExpandableListView mPinnedExpandableListView;
	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		// Later calls for the same group overwrite the stored status.
		saveSelectedGroups.put(groupPosition, status);
		
	}
	@Override
	public int getGroupClickStatus(int groupPosition) {
		// Groups never stored report status 0.
		if (saveSelectedGroups.containsKey(groupPosition)) {
			return saveSelectedGroups.get(groupPosition);
		} else {
			return 0;
		}
	}
	
	
	private void setSelectedGroupCount(List<LotteryScoreTakingGroup> list) {
		// betList is cleared first, so it holds only the matches picked right now, in group then
		// child order.
		betList.clear();
		// 统计有投注的组数
		int SelectedGroupCount = 0;
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < list.get(i).getChild().size(); j++) {
				List<String> values = mFootBallBetChoice.get(i+"-"+j);
				if(values!=null&&values.size()!=0){
					SelectedGroupCount+=1;
					//投注赛事
					LotteryScoreTakingOn bean=list.get(i).getChild().get(j);
					//此处比赛选择position
					bean.setPosition(i+"-"+j);
					// The markers are removed from the list held in the map, so the stored picks
					// lose them too. For example, a full win pick of 14 keys is stored and bet as
					// 13.
					if(values.contains("99:99")){
						values.remove("99:99");
					}
					if(values.contains("99:00")){
						values.remove("99:00");
					}
					if(values.contains("00:99")){
						values.remove("00:99");
					}
					// The bean keeps the same list object as the map, and its position lets
					// initMap restore the pick when the bean comes back through betbackList.
					bean.setSelectlist(values);
					betList.add(bean);
				}
			}
		}
		// The label counts matches with at least one pick, not the total number of scores picked.
		numberView.setText("已选择"+SelectedGroupCount+"场");
		
	}
}
