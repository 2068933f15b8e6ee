/*
 * Shows the user's bet records as a paged list and renders each record according to its lottery
 * type. buildHttpEntity, buildUrl and loadMoreItem are the hooks overridden from
 * AbstractAutoLoadPostAdapter: the page number is put into the parames template, which is
 * DES-encrypted into the request body, and loadMoreItem turns the string it receives into
 * MybetBean items. getView builds each row once and caches it by position. Number lotteries show
 * an issue number and reformatted bet text. Types starting with 竞彩 show a nested LinearListView
 * whose footballItemAdapter matches each match against entries that getBetDetail parses from the
 * bet string.
 */
package com.cmcc.wificity.lotteryticket.account;

import java.nio.charset.UnsupportedCharsetException;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.account.bean.MybetBean;
import com.cmcc.wificity.lotteryticket.account.bean.MybetBeanManager;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOn;
import com.cmcc.wificity.lotteryticket.views.LinearListView;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadPostAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class MyBetListAdapter extends AbstractAutoLoadPostAdapter<MybetBean> {
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Row views keyed by list position, so getView ignores the recycled convertView it is passed.
	 * As a WeakHashMap, an entry may be dropped once its key is no longer reachable, and that row
	 * is then rebuilt.
	 */
	private WeakHashMap<Integer, View> map = new WeakHashMap<Integer, View>();

	private String parames;// 表达post参数
	/**
	 * The template after the page number has been substituted; it is rebuilt on every request.
	 */
	private String newparames;

	/**
	 * Parallel to key: index i of key maps to index i of value in hashMap, so "3" maps to "11-15".
	 */
	private String[] value = new String[] { "1-5", "6-10", "11-15", "16-20",
			"21-25", "26+" };
	private String[] key = new String[] { "1", "2", "3", "4", "5", "6" };
	/**
	 * Used only by footballItemAdapter type 4 to turn the second digit of a pick code into a
	 * point-range label.
	 */
	HashMap<String, String> hashMap;

	/**
	 * parmes is expected to contain "***", which buildHttpEntity replaces with the page number.
	 */
	public MyBetListAdapter(Context context, List<MybetBean> list, String parmes) {
		super(context, list);
		mContext = context;
		mInflater = LayoutInflater.from(context);
		parames = parmes;
		setAppCountPerPage(8);
		hashMap = new HashMap<String, String>();
		for (int i = 0; i < key.length; i++) {
			hashMap.put(key[i], value[i]);
		}
	}

	/** Eight a page, already while the base constructor checks the first page. */
	@Override
	public int getAppCountPerPage() {
		// buildHttpEntity divides the loaded count by this value to get the page number, so
		// changing it changes which page is requested.
		return 8;
	}

	/**
	 * The page is one-based and derived from how many items are already loaded. For example, 0
	 * loaded gives page 1, 8 gives page 2, and 13 also gives page 2 because 13/8 truncates to 1.
	 */
	@Override
	public HttpEntity buildHttpEntity(int totalCount) {
		HttpEntity entity = null;
		newparames = "";
		int page = totalCount / getAppCountPerPage() + 1;
		// Every "***" is replaced. If the template has none, each request sends the same
		// parameters.
		newparames = parames.replace("***", String.valueOf(page));
		try {
			// The encrypted text is logged and sent as the UTF-8 body. If the charset is rejected,
			// null is returned instead of an entity.
			String xml = Des.encryptDES(newparames, Base64.desKey);
			Log.d(TAG, xml);
			entity = new StringEntity(xml, "UTF-8");
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
			entity = null;
		}
		return entity;
	}

	/**
	 * Every page goes to the same fixed endpoint; only the encrypted body differs.
	 */
	@Override
	public String buildUrl() {
		return "http://203.0.113.10:8090/cqCityAppFM/phylottery/phyLotteryCommon.action";
	}

	/**
	 * Parsing is delegated to MybetBeanManager.paserList on the string passed in.
	 */
	@Override
	public List<MybetBean> loadMoreItem(String jsonStr) {
		return MybetBeanManager.paserList(jsonStr);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MybetBean bean = getItem(position);
		// rows are cached by position and built only once
		convertView = map.get(position);
		if (convertView == null) {
			convertView = mInflater
					.inflate(R.layout.lottery_account_mybet_list_item, null);
			MybetBeanItem holder = new MybetBeanItem();
			holder.title = (TextView) convertView
					.findViewById(R.id.mybet_list_name);
			holder.time = (TextView) convertView
					.findViewById(R.id.mybet_list_time);
			holder.reward = (TextView) convertView.findViewById(R.id.reward);
			holder.issue = (TextView) convertView.findViewById(R.id.issue);
			holder.title_time = (TextView) convertView.findViewById(R.id.time);
			holder.type_img = (ImageView) convertView
					.findViewById(R.id.mybet_img);
			holder.rewrad_icon = (ImageView) convertView
					.findViewById(R.id.reward_icon);

			holder.footballlistview = (LinearListView) convertView
					.findViewById(R.id.football_listView);

			holder.time_line = convertView.findViewById(R.id.time_line);

			holder.issue_reward_layout = (LinearLayout) convertView
					.findViewById(R.id.issue_reward_layout);

			holder.reward_icon_tc = (ImageView) convertView
					.findViewById(R.id.reward_icon_tc);

			holder.football_View_layout = (LinearLayout) convertView
					.findViewById(R.id.football_View);

			convertView.setTag(holder);
			holder = (MybetBeanItem) convertView.getTag();

			// getLotteryType must not be null, because startsWith is called on it.
			String lotteryTyep = bean.getLotteryType();
			holder.title.setText(lotteryTyep);
			// Both 竞彩 families hide the issue/reward row and show the nested match list. Their bet
			// content is shown there instead of in holder.time.
			if (lotteryTyep.startsWith("竞彩足球")) {
				holder.issue_reward_layout.setVisibility(View.GONE);
				holder.football_View_layout.setVisibility(View.VISIBLE);
			} else if (lotteryTyep.startsWith("竞彩篮球")) {
				holder.issue_reward_layout.setVisibility(View.GONE);
				holder.football_View_layout.setVisibility(View.VISIBLE);
			} else {
				holder.issue.setText(bean.getIssueNumber() + "期");
				String betContent = bean.getBetcontent();
				if (betContent != null && !"".equals(betContent)) {

					if (bean.getLotteryType().equals("双色球")) {
						if (!betContent.contains("#")) {
							String buyString = bean.getBetcontent() + ",";
							StringBuffer sb = new StringBuffer();
							// Integer division drops any characters beyond the last full
							// 21-character chunk.
							int num = buyString.length() / 21;
							for (int i = 0; i < num; i++) {
								String single = buyString.substring(i * 21, (i + 1) * 21);
								String red = single.substring(0, single.length() - 3);
								String line = single.substring(single.length() - 3, single.length());
								sb.append(red + "/" + line);
								// Bets are separated by newlines, with none after the last one.
								if (i + 1 != num) {
									sb.append("\n");
								}
							}
							betContent = sb.toString();
						} else {
							// With "#", the marker alone separates the two parts and becomes "/".
							betContent = betContent.replace("#", "/");
						}
					} else if (bean.getLotteryType().equals("七乐彩")) {
						// For this type "#" separates bets, so each bet gets its own line.
						if (betContent.contains("#")) {
							betContent = betContent.replace("#", "\n");
						}
					} else if (bean.getLotteryType().equals("大乐透")) {
						Log.d(TAG, bean.getBetcontent());
						// "-" becomes " /" between the two parts, and "!" starts a new bet line.
						betContent = betContent.replace("-", " /").replace("!", "\n");
					}
				}
				// Commas become spaces for every number lottery, after the per-type rewriting
				// above.
				holder.time.setText(betContent == null ? "" : betContent.replace(",", " "));
			}
			// A reward is shown only when the amount is present, non-empty and not "0". 竞彩 types
			// get only the icon.
			if (bean.getRewardMoney() != null
					&& !"".equals(bean.getRewardMoney())
					&& !"0".equals(bean.getRewardMoney())) {

				if (lotteryTyep.startsWith("竞彩足球")) {
					holder.reward_icon_tc.setVisibility(View.VISIBLE);
				} else if (lotteryTyep.startsWith("竞彩篮球")) {
					holder.reward_icon_tc.setVisibility(View.VISIBLE);
				} else if ("大乐透".equals(lotteryTyep)) {
					// The amount is treated as hundredths and must parse as a number. For example,
					// "1250" is shown as 中奖12.50元.
					DecimalFormat myformat = new DecimalFormat("#0.00");
					holder.reward.setText("中奖"
							+ myformat.format(Float.parseFloat(bean
									.getRewardMoney()) / 100) + "元");
					holder.rewrad_icon.setVisibility(View.VISIBLE);
				} else {
					DecimalFormat myformat = new DecimalFormat("#0.00");
					holder.reward.setText("中奖"
							+ myformat.format(Float.parseFloat(bean
									.getRewardMoney()) / 100) + "元");
					holder.rewrad_icon.setVisibility(View.VISIBLE);
				}

			}

			// Types not listed here keep whatever background the layout gives the image.
			if ("双色球".equals(lotteryTyep)) {
				holder.type_img
						.setBackgroundResource(R.drawable.doubleball_small);
			} else if ("福彩3D".equals(lotteryTyep)) {
				holder.type_img.setBackgroundResource(R.drawable.welfare_small);
			} else if ("七乐彩".equals(lotteryTyep)) {
				holder.type_img.setBackgroundResource(R.drawable.leca_small);
			} else if (lotteryTyep.startsWith("竞彩足球")) {
				holder.type_img.setBackgroundResource(R.drawable.football_small);

			} else if ("大乐透".equals(lotteryTyep)) {
				holder.type_img
						.setBackgroundResource(R.drawable.lottery_bit_lotto_logo_small);
			} else if (lotteryTyep.startsWith("竞彩篮球")) {
				holder.type_img
						.setBackgroundResource(R.drawable.lottery_basketball_small);
			}

			// The date header is the text before the first space of the buy time, so a non-null
			// buy time must contain a space.
			if (bean.getBuyTime() != null) {
				String time = bean.getBuyTime().substring(0,
						bean.getBuyTime().indexOf(" "));
				holder.title_time.setText(time + " 投注");
				// The header and line are made visible for the first row, or when the date differs
				// from the previous item's. Otherwise they keep the layout's default visibility.
				// Reading the previous item through getItem means this does not depend on which
				// views exist.
				if (position == 0) {
					holder.title_time.setVisibility(View.VISIBLE);
					holder.time_line.setVisibility(View.VISIBLE);
				} else {
					MybetBean beforebean = getItem(position - 1);
					if (beforebean.getBuyTime() != null) {
						String beforetime = beforebean.getBuyTime().substring(0,
								beforebean.getBuyTime().indexOf(" "));
						if (!beforetime.equals(time)) {
							holder.title_time.setVisibility(View.VISIBLE);
							holder.time_line.setVisibility(View.VISIBLE);
						}
					}

				}

			}
			// Each full 竞彩 type name picks a gameType code 0–5 for footballItemAdapter. A 竞彩 name
			// not matched here leaves the nested list without an adapter.
			if ("竞彩足球胜平负".equals(lotteryTyep)) {
				footballItemAdapter footballListAdapter = new footballItemAdapter(
						mContext, bean.getTakingonList(), bean.getBetcontent(),
						0);

				holder.footballlistview.setAdapter(footballListAdapter);
			}
			if ("竞彩足球总进球数".equals(lotteryTyep)) {
				footballItemAdapter footballListAdapter = new footballItemAdapter(
						mContext, bean.getTakingonList(), bean.getBetcontent(),
						1);
				holder.footballlistview.setAdapter(footballListAdapter);
			}
			if ("竞彩足球比分".equals(lotteryTyep)) {
				footballItemAdapter footballListAdapter = new footballItemAdapter(
						mContext, bean.getTakingonList(), bean.getBetcontent(),
						2);
				holder.footballlistview.setAdapter(footballListAdapter);
			}
			if ("竞彩篮球胜负".equals(lotteryTyep)
					|| "竞彩篮球让分胜负".equals(lotteryTyep)) {
				footballItemAdapter footballListAdapter = new footballItemAdapter(
						mContext, bean.getTakingonList(), bean.getBetcontent(),
						3);
				holder.footballlistview.setAdapter(footballListAdapter);
			}
			if ("竞彩篮球胜分差".equals(lotteryTyep)) {
				footballItemAdapter footballListAdapter = new footballItemAdapter(
						mContext, bean.getTakingonList(), bean.getBetcontent(),
						4);
				holder.footballlistview.setAdapter(footballListAdapter);
			}
			if ("竞彩篮球大小分".equals(lotteryTyep)) {
				// Only this type checks for a null match list before creating the adapter.
				if (bean.getTakingonList() != null) {
					footballItemAdapter footballListAdapter = new footballItemAdapter(
							mContext, bean.getTakingonList(),
							bean.getBetcontent(), 5);
					holder.footballlistview.setAdapter(footballListAdapter);
				}
			}

			// Caching happens only after the row is filled, so a row is populated exactly once for
			// as long as its entry stays in the map.
			map.put(position, convertView);
		}
		return convertView;
	}

	/**
	 * Splits a bet string into matches on "^" and each match into fields on "|", after dropping
	 * everything from the first "_". For example, "a|b|c|d^e|f|g|h_x" gives [a,b,c,d] and
	 * [e,f,g,h]. An empty string gives an empty list; the argument must not be null. Field 0 holds
	 * the day, field 2 the team id and field 3 the pick codes.
	 */
	private List<String[]> getBetDetail(String betcontents) {// 投注内容
		List<String[]> betlistitem = new ArrayList<String[]>();

		if (!"".equals(betcontents)) {
			if (betcontents.contains("_")) {
				betcontents = betcontents.substring(0,
						betcontents.indexOf("_"));
			}
			String[] joinNums = betcontents.split("\\^");
			List<String> betlist = Arrays.asList(joinNums);
			for (int k = 0; k < betlist.size(); k++) {
				String betdetail[] = betlist.get(k).split("\\|");
				betlistitem.add(betdetail);
			}
		}
		return betlistitem;
	}

	/**
	 * View holder stored as the row's tag.
	 */
	class MybetBeanItem {
		TextView title;
		TextView time;
		TextView reward;
		TextView issue;
		ImageView type_img;
		TextView title_time;
		ImageView rewrad_icon;
		ImageView reward_icon_tc;

		LinearListView footballlistview;
		LinearLayout football_total_layout;
		LinearLayout football_bifen_layout;
		View time_line;
		LinearLayout issue_reward_layout;
		LinearLayout football_View_layout;
	}

	/**
	 * Inner, non-static class because it uses the outer mInflater, getBetDetail and hashMap.
	 * Resource id 0 is passed to ArrayAdapter because getView inflates its own layout. type
	 * selects how pick codes are shown.
	 */
	class footballItemAdapter extends ArrayAdapter<LotteryTakingOn> {
		String mbetString;
		int type = 0;

		public footballItemAdapter(Context context,
				List<LotteryTakingOn> objects, String betString, int gameType) {
			super(context, 0, objects);
			mbetString = betString;

			type = gameType;

		}

		/**
		 * All rows are disabled, so the nested list's items cannot be clicked or selected.
		 */
		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			return false;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LotteryTakingOn bean = getItem(position);

			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.lottery_account_football_detail_item, null);
				HolderView holder = new HolderView();
				holder.team1View = (TextView) convertView
						.findViewById(R.id.team1);
				holder.team2View = (TextView) convertView
						.findViewById(R.id.team2);
				holder.team3View = (TextView) convertView
						.findViewById(R.id.team3);
				holder.team4View = (TextView) convertView
						.findViewById(R.id.team4);
				convertView.setTag(holder);

			}

			HolderView holder = (HolderView) convertView.getTag();

			holder.team4View.setVisibility(View.GONE);
			holder.team1View.setText(bean.getTeamId());

			// team is expected as "A:B". For basketball win/lose (type 3) the order is reversed,
			// so "X:Y" shows Y above VS above X.
			if (bean.getTeam() != null && bean.getTeam().toString().contains(":")) {
				String team = bean.getTeam();
				String[] teams = team.split(":");
				if (type == 3) {
					holder.team2View.setText(teams[1] + "\n" + "VS" + "\n"
							+ teams[0]);
				} else {
					holder.team2View.setText(teams[0] + "\n" + "VS" + "\n"
							+ teams[1]);
				}

			}

			// The bet string is re-parsed for every row. Each entry whose team id and day both
			// match this match writes team3View, so the last matching entry wins.
			List<String[]> betlist = getBetDetail(mbetString);
			for (int i = 0; i < betlist.size(); i++) {
				String[] oneItem = betlist.get(i);
				String timeMessage = oneItem[0];
				// A first field longer than 8 characters keeps only what follows its first "@".
				// Without "@", indexOf gives -1 and the whole string is kept.
				if (timeMessage.length() > 8) {
					timeMessage = timeMessage.substring(
							timeMessage.indexOf("@") + 1, timeMessage.length());
				}
				String teamNumber = oneItem[2];
				if (type == 0) {
					if (teamNumber.equals(bean.getTeamId())
							&& timeMessage.equals(bean.getDay())) {

						String betteamvalue = oneItem[3];
						StringBuffer sb = new StringBuffer();
						// Codes 3, 1 and 0 map to 胜, 平 and 负. An even length means a trailing
						// comma: "胜," (2) becomes "胜" and "胜,平," (4) becomes "胜,平", while "胜,平,负"
						// (5) is kept.
						if (betteamvalue.contains("3")) {
							sb.append("胜,");
						}
						if (betteamvalue.contains("1")) {
							sb.append("平,");
						}
						if (betteamvalue.contains("0")) {
							sb.append("负");
						}
						String value = sb.toString();
						if ((value.length() % 2) == 0) {
							value = value.substring(0, value.length() - 1);
						}
						holder.team3View.setText(value);
					}
				} else if (type == 1) {
					if (teamNumber.equals(bean.getTeamId())
							&& timeMessage.equals(bean.getDay())) {

						String betteamvalue = oneItem[3];
						StringBuffer sb = new StringBuffer();
						// Total-goals picks are shown exactly as sent.
						sb.append(betteamvalue);
						String value = sb.toString();
						holder.team3View.setText(value);
					}
				} else if (type == 2) {
					if (teamNumber.equals(bean.getTeamId())
							&& timeMessage.equals(bean.getDay())) {

						String betteamvalue = oneItem[3];
						StringBuffer sb = new StringBuffer();
						// Picks are two-digit pairs, and an odd trailing character is ignored.
						// "09", "90" and "99" are the catch-all scores; any other pair "ab"
						// becomes "a:b". For example, "1009" gives "1:0,负其他," and the trailing
						// comma is then trimmed.
						String[] pickCodes = new String[betteamvalue.length() / 2];
						for (int j = 0; j < betteamvalue.length() / 2; j++) {
							if (j == 0) {
								pickCodes[j] = betteamvalue.substring(0, 2);
							} else {
								pickCodes[j] = betteamvalue.substring(j * 2,
										(j + 1) * 2);
							}
							String timeString = "";
							if ("09".equals(pickCodes[j])) {
								timeString = "负其他" + ",";
							} else if ("90".equals(pickCodes[j])) {
								timeString = "胜其他" + ",";
							} else if ("99".equals(pickCodes[j])) {
								timeString = "平其他" + ",";
							} else {
								timeString = pickCodes[j].charAt(0) + ":"
										+ pickCodes[j].charAt(1) + ",";
							}
							sb.append(timeString);
						}
						String value = sb.toString();
						if (value.length() > 3) {
							value = value.substring(0, value.length() - 1);
						}

						holder.team3View.setText(value);
					}
				} else if (type == 3) {
					if (teamNumber.equals(bean.getTeamId())
							&& timeMessage.equals(bean.getDay())) {

						String betteamvalue = oneItem[3];
						StringBuffer sb = new StringBuffer();
						// "主胜," (3 characters) is trimmed to "主胜", while "主胜,主负" (5) and "主负" (2)
						// are left as they are.
						if (betteamvalue.contains("3")) {
							sb.append("主胜,");
						}
						if (betteamvalue.contains("0")) {
							sb.append("主负");
						}
						String value = sb.toString();
						if ((value.length() % 3) == 0) {
							value = value.substring(0, value.length() - 1);
						}
						holder.team3View.setText(value);
					}
				} else if (type == 4) {
					if (teamNumber.equals(bean.getTeamId())
							&& timeMessage.equals(bean.getDay())) {

						String betteamvalue = oneItem[3];
						StringBuffer sb = new StringBuffer();
						String[] pickCodes = new String[betteamvalue.length() / 2];
						for (int j = 0; j < betteamvalue.length() / 2; j++) {
							if (j == 0) {
								pickCodes[j] = betteamvalue.substring(0, 2);
							} else {
								pickCodes[j] = betteamvalue.substring(j * 2,
										(j + 1) * 2);
							}

							// A first digit of 0 means 主胜 and 1 means 客胜; other pairs are skipped.
							// The second digit is looked up in hashMap, so "03" gives "主胜11-15,".
							String fist = pickCodes[j].substring(0, 1);
							String sec = pickCodes[j].substring(1);
							if (fist.startsWith("0")) {
								sb.append("主胜" + hashMap.get(sec) + ",");
							} else if (fist.startsWith("1")) {
								sb.append("客胜" + hashMap.get(sec) + ",");
							}
						}
						String value = sb.toString();
						// Any single entry is at least 6 characters long, so this trims the
						// trailing comma. For example, "主胜26+," becomes "主胜26+".
						if (value.length() > 5) {
							value = value.substring(0, value.length() - 1);
						}
						holder.team3View.setText(value);
					}
				} else if (type == 5) {
					if (teamNumber.equals(bean.getTeamId())
							&& timeMessage.equals(bean.getDay())) {

						String betteamvalue = oneItem[3];
						StringBuffer sb = new StringBuffer();
						// "1" means 大分 and "2" means 小分. The length-3 check trims "大分," to "大分"
						// and leaves "大分,小分" untouched.
						if (betteamvalue.contains("1")) {
							sb.append("大分,");
						}
						if (betteamvalue.contains("2")) {
							sb.append("小分");
						}
						String value = sb.toString();
						if ((value.length() % 3) == 0) {
							value = value.substring(0, value.length() - 1);
						}
						holder.team3View.setText(value);
					}
				}

			}

			return convertView;
		}
	}

	/**
	 * Holder for one nested match row: team id, team names, and the formatted picks. team4View is
	 * always hidden.
	 */
	static class HolderView {

		TextView team1View;

		TextView team2View;

		TextView team3View;
		TextView team4View;
	}
}
