package com.cmcc.wificity.lotteryticket.ticket;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOn;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOnGroup;
import com.cmcc.wificity.lotteryticket.ticket.manager.FootBallQueryTakingOnManager;
import com.cmcc.wificity.lotteryticket.views.PinnedExpandableListView;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cylalix.afinal.manager.AbstractWebLoadManager.OnWebLoadListener;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/** 胜平负（过关）开奖结果，每场一行：编号、对阵、赛果 */
public class FootBallResultActivity extends BaseFragmentActivity {

	private static final String serviceName = "selectTakingOnResult";
	private static final String titleName = "胜平负";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_footballresult);
		((TextView) findViewById(R.id.comm_title)).setText(titleName);
		findViewById(R.id.comm_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		FootBallQueryTakingOnManager manager = new FootBallQueryTakingOnManager(getActivity(),
				"http://203.0.113.10:8090/cqCityAppFM/phylottery/phyLotteryTakingOn.action", 1);
		manager.setManagerListener(new OnWebLoadListener<List<LotteryTakingOnGroup>>() {
			@Override
			public void OnStart() {
				ToolHelper.showDialog(getActivity(), "加载数据...");
			}

			@Override
			public void OnError(String err) {
				ToolHelper.dissDialog();
				ToolHelper.toast(getActivity(), "数据加载失败");
			}

			@Override
			public void OnCancel() {
			}

			@Override
			public void OnPaserComplete(List<LotteryTakingOnGroup> groups) {
				ToolHelper.dissDialog();
				if (groups == null || groups.isEmpty()) {
					ToolHelper.toast(getActivity(), "该比赛日暂无比赛结果");
					return;
				}
				PinnedExpandableListView list = (PinnedExpandableListView) findViewById(R.id.pinnedListView);
				list.setGroupIndicator(null);
				List<Map<String, String>> days = new ArrayList<Map<String, String>>();
				List<List<Map<String, String>>> matches = new ArrayList<List<Map<String, String>>>();
				for (LotteryTakingOnGroup group : groups) {
					days.add(Collections.singletonMap("text", ToolHelper.DateFormat(group.getGroupdate()) + ToolHelper.getWeekDay(group.getGroupdate())));
					List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
					for (LotteryTakingOn match : group.getList()) {
						rows.add(Collections.singletonMap("text", match.getTeamId() + " " + match.getTeam() + " " + match.getResult()));
					}
					matches.add(rows);
				}
				String[] from = { "text" };
				int[] to = { android.R.id.text1 };
				list.setAdapter(new SimpleExpandableListAdapter(getActivity(), days, android.R.layout.simple_expandable_list_item_1,
						from, to, matches, android.R.layout.simple_list_item_1, from, to));
				for (int i = 0; i < groups.size(); i++) {
					list.expandGroup(i);
				}
			}
		});
		try {
			JSONObject json = new JSONObject();
			json.put("service_name", serviceName);
			json.put("queryDay", "");
			manager.startManager(new StringEntity(Des.encryptDES(json.toString(), Base64.desKey), "UTF-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
