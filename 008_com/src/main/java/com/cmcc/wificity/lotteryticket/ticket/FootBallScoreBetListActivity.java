package com.cmcc.wificity.lotteryticket.ticket;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryScoreTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryScoreTakingOn;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.utils.EncodeSerializableObject;

import java.util.ArrayList;
import java.util.List;

/** 比分投注单：the matches picked in ChoiceFootBallActivity and the multiple (1 to 99) bet on them. */
public class FootBallScoreBetListActivity extends BaseFragmentActivity implements View.OnClickListener {

	/** 倍数, shared with FootballScorePopWindowShowLoader. */
	static int mCurrAgain = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_foot_ball_bet_list);
		((TextView) findViewById(R.id.comm_title)).setText("比分");
		findViewById(R.id.comm_back).setOnClickListener(this);
		findViewById(R.id.again_jian).setOnClickListener(this);
		findViewById(R.id.again_add).setOnClickListener(this);
		LotteryScoreTakingGroup group = (LotteryScoreTakingGroup) EncodeSerializableObject.getSerializableExtra(getIntent(), "FOOTBALLBETLIST");
		List<String> rows = new ArrayList<String>();
		if (group != null && group.getChild() != null) {
			for (LotteryScoreTakingOn match : group.getChild()) {
				rows.add(match.getLeague() + match.getTeamId() + " " + match.getTeam());
			}
		}
		((ListView) findViewById(R.id.listView1)).setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rows));
		showAgain();
	}

	private void showAgain() {
		((TextView) findViewById(R.id.again_ed)).setText(String.valueOf(mCurrAgain));
		findViewById(R.id.again_jian).setEnabled(mCurrAgain > 1);
		findViewById(R.id.again_add).setEnabled(mCurrAgain < 99);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.comm_back) {
			finish();
		} else if (id == R.id.again_jian && mCurrAgain > 1) {
			mCurrAgain--;
			showAgain();
		} else if (id == R.id.again_add && mCurrAgain < 99) {
			mCurrAgain++;
			showAgain();
		}
	}
}
