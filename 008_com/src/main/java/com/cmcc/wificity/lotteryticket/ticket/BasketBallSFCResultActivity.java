package com.cmcc.wificity.lotteryticket.ticket;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.adapter.BasketballSFCResultAdapter;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotterySFCTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.manager.BasketBallSFCManager;
import com.cmcc.wificity.lotteryticket.views.PinnedExpandableListView;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cylalix.afinal.manager.AbstractWebLoadManager.OnWebLoadListener;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/** 篮彩胜分差、大小分（过关）开奖结果 */
public class BasketBallSFCResultActivity extends BaseFragmentActivity {

	/** ChoiceBasketBallActivity's MODE_SFC_GUO_GUAN (6) or MODE_DXF_GUO_GUAN (8). */
	private int mode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_footballresult);
		mode = getIntent().getIntExtra("Mode", ChoiceBasketBallActivity.MODE_SFC_GUO_GUAN);
		String titleName = mode == ChoiceBasketBallActivity.MODE_DXF_GUO_GUAN ? "大小分" : "胜分差";
		String serviceName = mode == ChoiceBasketBallActivity.MODE_DXF_GUO_GUAN ? "bs_takingOnResult" : "diff_takingOnResult";
		((TextView) findViewById(R.id.comm_title)).setText(titleName);
		findViewById(R.id.comm_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		BasketBallSFCManager manager = new BasketBallSFCManager(getActivity(),
				"http://203.0.113.10:8090/cqCityAppFM/phylottery/basketball.action", 1);
		manager.setManagerListener(new OnWebLoadListener<List<LotterySFCTakingGroup>>() {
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
			public void OnPaserComplete(List<LotterySFCTakingGroup> groups) {
				ToolHelper.dissDialog();
				if (groups == null || groups.isEmpty()) {
					ToolHelper.toast(getActivity(), "该比赛日暂无比赛结果");
					return;
				}
				PinnedExpandableListView list = (PinnedExpandableListView) findViewById(R.id.pinnedListView);
				list.setGroupIndicator(null);
				list.setAdapter(new BasketballSFCResultAdapter(getActivity(), groups, list, mode));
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
