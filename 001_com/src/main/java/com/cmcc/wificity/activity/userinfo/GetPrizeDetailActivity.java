/*
 * Lists the prizes a user can claim for a coupon and sends the claim for the chosen one. The
 * intent extras "mktId" and "couponId" choose the header image and title and are sent in both
 * requests. onCreate posts a prize list request to AppConfig.proxyUrl and records a page visit.
 * The claim button sends an exchange request only once selectedPrize is non-null. Listeners built
 * with this activity receive the results and use the static dialog helpers.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.bean.GridItemBean;
import com.cmcc.wificity.activity.response.PrizeExchangeManager;
import com.cmcc.wificity.activity.response.PrizeListManager;
import com.cmcc.wificity.adapter.ImageGridAdapter;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.MyGridView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.plus.core.views.TitleView;
import com.cmcc.wificity.smartbus.config.AppConfig;
import com.cmcc.wificity.weizhangchaxun.PageCodes;

import java.nio.charset.UnsupportedCharsetException;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领取奖品详情
 */
public class GetPrizeDetailActivity extends Activity implements View.OnClickListener{

	private TitleView titleView;
	/**
	 * The grid, adapter, list and chosen prize are package-visible so listeners built with this
	 * activity can fill the grid and record the selection.
	 */
	MyGridView prizeGrid;
	ImageGridAdapter prizeAdapter;
	List<GridItemBean> prizes;
	GridItemBean selectedPrize;

	ProgressDialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_get_prize_detail_layout);
		titleView = (TitleView)findViewById(R.id.title_layout);

		// One fixed mktId selects the year-end image and title, and any other value selects the
		// monthly ones. The "mktId" extra must be present, since equals is called on it.
		if(getIntent().getStringExtra("mktId").equals("MKT00000000000000003")){
			((ImageView)findViewById(R.id.top_image)).setBackgroundResource(R.drawable.year_prize_top_bg);
			titleView.setTilte("领取年终奖");
		}else{
			((ImageView)findViewById(R.id.top_image)).setBackgroundResource(R.drawable.month_prize_top_bg);
			titleView.setTilte("领取全勤奖");
		}

		((Button) findViewById(R.id.fast_get_prize_btn)).setOnClickListener(this);
		prizeGrid = (MyGridView)findViewById(R.id.prize_gridview);
		prizeGrid.setOnItemClickListener(new PrizeItemClickListener(this));

		PrizeListManager mFastLogin = new PrizeListManager(GetPrizeDetailActivity.this, AppConfig.proxyUrl);

		JSONObject baseInfo = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			// serviceName selects the list service. The params ask for page 1 with up to 100
			// prizes for this user, coupon, market and device id.
			baseInfo.put("serviceName","mkt_cpn_prize_list_req");
			baseInfo.put("callType","001");
			params.put("mktId",getIntent().getStringExtra("mktId"));
			params.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			params.put("couponId",getIntent().getStringExtra("couponId"));

			params.put("ucode", PhoneUtils.getDeviceId(GetPrizeDetailActivity.this));
			params.put("pageSize","100");
			params.put("currentPage","1");
			baseInfo.put("params",params);
			StringEntity entity = new StringEntity(baseInfo.toString(), "UTF-8");
			mFastLogin.setManagerListener(new PrizeDetailLoadListener(this));
			mFastLogin.startManager(entity);
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}


        //联网统计
        LocalPageCountUtil.sendLocalPage(this, PageCodes.pageCode, LocalPageCountUtil.
                getUrlData(getClass().getName(), "", "全勤奖年终奖奖品列表"));
	}

	/**
	 * Shows a new dialog only while the activity is not finishing and no dialog is already
	 * showing, so repeated calls keep one dialog.
	 */
	static void showProgressDialog(GetPrizeDetailActivity activity) {
		if (!activity.isFinishing() && (activity.progressDialog == null || !activity.progressDialog.isShowing())) {
			activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
			activity.progressDialog.setCancelable(true);
			activity.progressDialog.show();
		}
	}

	/**
	 * Dismisses only a dialog that is showing, and only while the activity is not finishing.
	 */
	static void dismissProgressDialog(GetPrizeDetailActivity activity) {
		if (!activity.isFinishing() && activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fast_get_prize_btn:
			// Without a chosen prize, only a toast is shown and no request is sent.
			if(selectedPrize!=null){

				PrizeExchangeManager mPrizeExchangeManager = new PrizeExchangeManager(GetPrizeDetailActivity.this, AppConfig.proxyUrl);

				JSONObject baseInfo = new JSONObject();
				JSONObject params = new JSONObject();
				try {
					baseInfo.put("serviceName","mkt_cpn_exch_mgr_req");
					baseInfo.put("callType","001");
					// oper "1" is sent with the same user, coupon, market and device fields as the
					// list request.
					params.put("oper","1");

					params.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
					params.put("couponId",getIntent().getStringExtra("couponId"));
					params.put("mktId", getIntent().getStringExtra("mktId"));
					params.put("ucode", PhoneUtils.getDeviceId(GetPrizeDetailActivity.this));
					// The prize id is followed by "∮1". For example, id 42 gives "42∮1".
					params.put("exchContent",selectedPrize.id+"∮1");
					baseInfo.put("params",params);
					StringEntity entity = new StringEntity(baseInfo.toString(), "UTF-8");
					mPrizeExchangeManager.setManagerListener(new PrizeReceiveListener(this));
					mPrizeExchangeManager.startManager(entity);
				} catch (UnsupportedCharsetException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}else{
				NewToast.makeToast(getApplicationContext(), "请选择一个奖品", NewToast.SHOWTIME).show();
			}
			break;

		default:
			break;
		}
	}

}
