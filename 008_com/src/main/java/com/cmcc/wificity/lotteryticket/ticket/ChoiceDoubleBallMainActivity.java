/*
 * Routes entry to the double-ball picker. Once the is_first_ssq preference is true, it forwards
 * the issue number and bet flag straight to ChoiceDoubleBallActivity. Otherwise it shows a guide
 * page whose enter button sets that flag and then forwards the same way. Finishing after either
 * forward keeps this screen out of the back stack.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

public class ChoiceDoubleBallMainActivity extends BaseFragmentActivity {
	private String issueno;
	private boolean isCanbet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Intent data = getIntent();
		issueno = data.getStringExtra("ISSUENO");
		// CANBET defaults to true when the caller leaves it out.
		isCanbet = data.getBooleanExtra("CANBET", true);
		// 引导页只在第一次进入时显示
		boolean isLoaded = PreferenceUtils.getInstance().getSettingBool(
				"is_first_ssq", false);
		if (isLoaded) {
			Intent intent = new Intent(getActivity(),
					ChoiceDoubleBallActivity.class);
			intent.putExtra("ISSUENO", issueno);
			intent.putExtra("CANBET", isCanbet);
			startActivity(intent);
			finish();
		} else {
			setContentView(R.layout.lottery_trade_guide);
			findViewById(R.id.btn_vio_enter).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							// The flag is saved before the next screen starts, so later launches
							// skip the guide.
							PreferenceUtils.getInstance().SetSettingBoolean(
									"is_first_ssq", true);
							Intent intent = new Intent(getActivity(),
									ChoiceDoubleBallActivity.class);
							intent.putExtra("ISSUENO", issueno);
							intent.putExtra("CANBET", isCanbet);
							startActivity(intent);
							finish();
						}
					});
		}
	}
}
