package com.cmcc.wificity.lotteryticket.ticket;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.adapter.MatchResultAdapter;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTotalTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.manager.FootBallTotalTalkingManager;
import com.cmcc.wificity.lotteryticket.views.PinnedExpandableListView;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cylalix.afinal.manager.AbstractWebLoadManager.OnWebLoadListener;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/** 总进球（过关）开奖结果 */
public class FootBallTotalGuoGuanResultActivity extends BaseFragmentActivity {

	/** The results asked for and the title shown; the single-match screen names its own. */
	String serviceName = "totalGoal_takingOnResult";
	String titleName = "总进球";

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
		FootBallTotalTalkingManager manager = new FootBallTotalTalkingManager(getActivity(),
				"http://203.0.113.10:8090/cqCityAppFM/phylottery/football.action", 1);
		manager.setManagerListener(new OnWebLoadListener<List<LotteryTotalTakingGroup>>() {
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
			public void OnPaserComplete(List<LotteryTotalTakingGroup> groups) {
				ToolHelper.dissDialog();
				if (groups == null || groups.isEmpty()) {
					ToolHelper.toast(getActivity(), "该比赛日暂无比赛结果");
					return;
				}
				PinnedExpandableListView list = (PinnedExpandableListView) findViewById(R.id.pinnedListView);
				list.setGroupIndicator(null);
				list.setAdapter(new MatchResultAdapter(getActivity(), groups, list));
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
