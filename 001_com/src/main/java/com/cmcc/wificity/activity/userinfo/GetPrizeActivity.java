/*
 * Lists the signed-in user's exchange coupons, with one list view for prizes and one for history.
 * onCreate inflates the layout, binds both MyListView instances and reports the page visit through
 * LocalPageCountUtil. Every onResume sends a JSON coupon-list request through CouponListManager
 * and passes the reply to a PrizeListListener that holds this activity. The static dialog helpers
 * take the activity as an argument, so code outside the class can show and hide the loading
 * indicator.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.bean.PrizeItem;
import com.cmcc.wificity.activity.response.CouponListManager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.MyListView;
import com.cmcc.wificity.smartbus.b.SmartBusUtils;
import com.cmcc.wificity.weizhangchaxun.AppConfig;

import java.nio.charset.UnsupportedCharsetException;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>desc</b> 全勤奖、年终奖兑换券列表页面<br>
 */
public class GetPrizeActivity extends Activity implements
		android.view.View.OnClickListener {
	MyListView prizeListView;
	MyListView historyListView;
	List<PrizeItem> prizeList;
	List<PrizeItem> exchangedPrizes;
	ProgressDialog loadingDialog;

	static void showLoadingDialog(GetPrizeActivity activity) {
		// Skips showing when the activity is finishing, because a dialog attached to a closing
		// window can fail. It also skips when a dialog is already visible, so repeated calls never
		// stack dialogs.
		if (!activity.isFinishing()
				&& (activity.loadingDialog == null || !activity.loadingDialog.isShowing())) {
			activity.loadingDialog = ProgressDialog.show(activity, null,
					activity.getString(R.string.loading_message));
			// A cancelable dialog lets the back key remove the spinner even if the request never
			// answers.
			activity.loadingDialog.setCancelable(true);
			activity.loadingDialog.show();
		}
	}

	static void dismissLoadingDialog(GetPrizeActivity activity) {
		// Dismisses only a dialog that exists and is showing, so calling this before any show, or
		// twice in a row, does nothing.
		if (!activity.isFinishing() && activity.loadingDialog != null
				&& activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_get_prize_layout);

		prizeListView = (MyListView) findViewById(R.id.prize_list);
		historyListView = (MyListView) findViewById(R.id.history_list);
		LocalPageCountUtil.sendLocalPage(
				this,
				AppConfig.appId,
				LocalPageCountUtil.getUrlData(getClass().getName(), "", "全勤奖年终奖个人兑换券列表"));
	}

	@Override
	protected void onResume() {
		// The request is rebuilt and sent on each resume, so the lists are requested again
		// whenever the user comes back to this screen.
		CouponListManager manager = new CouponListManager(this,
				SmartBusUtils.proxyUrl);
		JSONObject paramsObj = new JSONObject();
		JSONObject requetParams = new JSONObject();
		try {
			paramsObj.put("serviceName", "mkt_cpn_list_req");
			paramsObj.put("callType", "001");

			requetParams.put("exchMode", "0");
			requetParams.put("pageSize", "100");
			requetParams.put("mktId", "MKT00000000000000002,MKT00000000000000003");
			requetParams.put("currentPage", "1");
			// With no saved user id, the request goes out with an empty userId rather than being
			// skipped.
			requetParams.put("userId", PreferenceUtils.getInstance()
					.getSettingStr("user_userId", ""));
			paramsObj.put("params", requetParams);
			// If building the JSON or the entity throws, the trace is printed and no request is
			// started, so the lists stay as they were.
			StringEntity entity = new StringEntity(paramsObj.toString(), "UTF-8");
			// The listener must be attached before startManager so that it is in place when the
			// response arrives.
			manager.setManagerListener(new PrizeListListener(
					this));
			manager.startManager(entity);
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// super.onResume must still be called, and it runs after the request has been started.
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

}
