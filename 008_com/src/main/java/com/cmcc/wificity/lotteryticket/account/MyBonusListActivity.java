/*
 * Shows the logged-in user's list of winnings. onCreate reads the stored phone value, binds the
 * views, then posts a "GetBonusList" request through a MybonusBeanManager whose callbacks arrive
 * in mListener. OnStart opens a progress dialog, and OnPaserComplete or OnError closes it. A
 * non-empty result goes to a MyBonusListAdapter, while a null or empty result hides the list and
 * shows the no-data layout. initUI runs before setData so that list and nodataLayout are already
 * assigned when a callback touches them.
 */
package com.cmcc.wificity.lotteryticket.account;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.account.bean.MybetBean;
import com.cmcc.wificity.lotteryticket.account.bean.MybonusBeanManager;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.login.LoginUtils;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.AutoLoadPostListView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.util.List;

import org.apache.http.HttpEntity;

public class MyBonusListActivity extends BaseFragmentActivity{
	private String phone;
	private ImageButton backbtn;
	private LinearLayout nodataLayout;
	private AutoLoadPostListView list;
	private ProgressDialog mProgressDialog = null;
	private int type = 1;
	/**
	 * Receives the manager's lifecycle callbacks on this activity; OnCancel leaves the dialog and
	 * views as they are.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<List<MybetBean>> mListener = new AbstractWebLoadManager.OnWebLoadListener<List<MybetBean>>() {

		@Override
		public void OnStart() {
			showDialog();
		}

		@Override
		public void OnPaserComplete(List<MybetBean> t) {
			dismissDialog();
			// A null parse result is treated like an empty one: the no-data layout replaces the
			// list. An error string instead comes through OnError, which only shows a toast and
			// leaves the list visible.
			if (t == null) {// 网络执行失败
				nodataLayout.setVisibility(View.VISIBLE);
				list.setVisibility(View.GONE);
			} else {// 获取数据成功
				showList(t);
			}
		}

		@Override
		public void OnError(String error) {
			dismissDialog();
			NewToast.makeToast(getActivity(), error, NewToast.SHOWTIME).show();
		}

		@Override
		public void OnCancel() {

		}

	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_account_mybet_list);
		// The same phone value is both the first argument of getEntity and the start of the
		// request body.
		phone = LoginUtils.getInstance(getActivity()).getUserStr("phone");
		initUI();
		setData();
	}
	
	private void initUI() {
		TextView title = (TextView) findViewById(R.id.comm_title);
		title.setText(getString(R.string.lottery_mybonus));
		backbtn = (ImageButton) findViewById(R.id.comm_back);
		backbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MyBonusListActivity.this.finish();
			}
		});
		list = (AutoLoadPostListView) findViewById(R.id.mybet_listView);
		nodataLayout = (LinearLayout) findViewById(R.id.nodatatip);
	}

	private void setData() {
		StringBuffer messageBody = new StringBuffer();
		// The body is the phone, a colon and 30, so a phone value P gives "P:30".
		messageBody.append(phone).append(":").append(30);
	    String body =messageBody.toString();
	    HttpEntity httpEntity = BaseResqustURL.getEntity(phone, body, "GetBonusList");
	    MybonusBeanManager manager = new MybonusBeanManager(getActivity(),
	    		"http://203.0.113.10:8090/cqCityAppFM/lottery/lotteryAction.action");
	    manager.setManagerListener(mListener );
	    // The result comes back through mListener rather than as a return value.
	    manager.startManager(httpEntity);
	}
	private void showList(List<MybetBean> t) {
		// An empty list is shown the same way as a failed request.
		if (t != null && t.size() > 0) {
			MyBonusListAdapter adapter = new MyBonusListAdapter(getActivity(), t);
			list.setAdapter(adapter);
			// Marks the adapter as having no further pages; this adapter's load hooks all return
			// null.
			adapter.setHasMoreData(false);
		}else {
			nodataLayout.setVisibility(View.VISIBLE);
			list.setVisibility(View.GONE);
		}
		
	}

	private void showDialog() {
		mProgressDialog = ProgressDialog.show(getActivity(), null,
				"网络请求中，请稍候...");
		// Cancelable, so the user can close it before the request ends; dismissDialog checks
		// isShowing for that case.
		mProgressDialog.setCancelable(true);
		mProgressDialog.show();
	}
	private void dismissDialog() {
		// Guards against a dialog never created because OnStart has not run, and against one
		// already closed.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	} 

}
