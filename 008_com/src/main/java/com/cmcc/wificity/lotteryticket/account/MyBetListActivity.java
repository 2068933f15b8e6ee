package com.cmcc.wificity.lotteryticket.account;

import java.nio.charset.UnsupportedCharsetException;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.account.bean.MybetBean;
import com.cmcc.wificity.lotteryticket.account.bean.MybetBeanManager;
import com.cmcc.wificity.lotteryticket.login.LoginUtils;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.AutoLoadPostListView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的投注：分页列出全部彩种的投注记录（如彩种筛选框 CPTPopWindowShowLoader 缺省全选）
 */
public class MyBetListActivity extends BaseFragmentActivity {

	/** 彩种名（彩种筛选框的选项） */
	public static final String[] lotteryNames = { "全部", "双色球", "福彩3D", "七乐彩", "大乐透", "竞彩足球", "竞彩篮球", "快乐扑克" };

	private static final String URL = "http://203.0.113.10:8090/cqCityAppFM/phylottery/phyLotteryCommon.action";

	private String phone;
	private LinearLayout nodataLayout;
	private AutoLoadPostListView list;
	private ProgressDialog mProgressDialog;

	private AbstractWebLoadManager.OnWebLoadListener<List<MybetBean>> mListener = new AbstractWebLoadManager.OnWebLoadListener<List<MybetBean>>() {

		@Override
		public void OnStart() {
			mProgressDialog = ProgressDialog.show(getActivity(), null, "网络请求中，请稍候...");
			mProgressDialog.setCancelable(true);
		}

		@Override
		public void OnPaserComplete(List<MybetBean> t) {
			dismissDialog();
			if (t != null && t.size() > 0) {
				list.setAdapter(new MyBetListAdapter(getActivity(), t, buildParams("***")));
			} else {
				nodataLayout.setVisibility(View.VISIBLE);
				list.setVisibility(View.GONE);
			}
		}

		@Override
		public void OnError(String error) {
			dismissDialog();
			NewToast.makeToast(getActivity(), error, NewToast.SHOWTIME).show();
		}

		@Override
		public void OnCancel() {
			dismissDialog();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_account_mybet_list);
		phone = LoginUtils.getInstance(getActivity()).getUserStr("phone");
		TextView title = (TextView) findViewById(R.id.comm_title);
		title.setText(getString(R.string.lottery_mybet));
		ImageButton backbtn = (ImageButton) findViewById(R.id.comm_back);
		backbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		list = (AutoLoadPostListView) findViewById(R.id.mybet_listView);
		nodataLayout = (LinearLayout) findViewById(R.id.nodatatip);
		try {
			MybetBeanManager manager = new MybetBeanManager(getActivity(), URL);
			manager.setManagerListener(mListener);
			manager.startManager(new StringEntity(Des.encryptDES(buildParams("1"), Base64.desKey), "UTF-8"));
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
	}

	/** getBetList 请求：手机号、彩种（空为全部）、页码（列表翻页时 "***" 换成页码） */
	private String buildParams(String page) {
		JSONObject json = new JSONObject();
		try {
			json.put("service_name", "getBetList");
			json.put("phone", phone);
			json.put("lotteryType", "");
			json.put("page", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	private void dismissDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
