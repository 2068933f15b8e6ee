/*
 * Shows a paged, pull-to-refresh list of draw results fetched from the server. getData builds a
 * JSON request holding the page number, the page size and the stored user id and token,
 * DES-encrypts it and hands it to a PKPraiseManager. The shared onWebLoadListener then clears or
 * extends mResults, which the adapter displays. pageNum is shared state: onRefresh and onLoadMore
 * set it before each request, the listener reads it to choose between replacing and appending, and
 * OnError rolls back a failed load-more.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import java.nio.charset.UnsupportedCharsetException;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.adapter.PklPraiseAdapter;
import com.cmcc.wificity.lotteryticket.ticket.entity.PKPraiseItem;
import com.cmcc.wificity.lotteryticket.ticket.manager.PKPraiseManager;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.lotteryticket.views.XListView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快乐扑克开奖结果
 */
public class PkResultActivity extends BaseFragmentActivity implements
		XListView.IXListViewListener {
	public static final String EXTRA_TYPE = "LOTTERY_TYPE";

	private static final String TAG = PkResultActivity.class.getSimpleName();
	private ImageButton back;
	private Activity mActivity;
	private XListView mListView;
	/**
	 * Page last requested, starting at 1; the listener compares it with 1 to decide whether
	 * results replace or extend the list.
	 */
	private int pageNum = 1;
	private int pageCount = 20;
	private int mType;
	private TextView title;
	private String mTitleStr = "快乐扑克开奖结果";
	/**
	 * Same list instance the adapter holds, so it is changed in place and then followed by
	 * notifyDataSetChanged, never swapped for a new list.
	 */
	private List<PKPraiseItem> mResults = new ArrayList<PKPraiseItem>();
	private PklPraiseAdapter mLotteryBallResultAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_recent_lottery);
			mActivity = getActivity();
			// Starts the first-page request; the listener later updates mListView and the adapter,
			// which initUI creates on the next line.
			getData(pageNum,pageCount);			
			initUI();
			// 本地页面访问统计
			LocalPageCountUtil
					.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil
							.getUrlData(mActivity.getClass().getName(), "",
									mTitleStr));
	}


	private void getData(int pageNum,int pageCount) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("service_name", "praise_list");
			jsonObj.put("pageNum", String.valueOf(pageNum));
			jsonObj.put("pageCount", String.valueOf(pageCount));
			// User id and token come from stored preferences and fall back to empty strings when
			// not saved.
			jsonObj.put("userId", PreferenceUtils.getInstance().getSettingStr(
					"user_userId", ""));
			jsonObj.put("token", PreferenceUtils.getInstance().getSettingStr(
					"usertokenId", ""));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The whole JSON text is encrypted with Des.encryptDES under Base64.desKey, and that
		// result is sent as the UTF-8 request body.
		String body = Des.encryptDES(jsonObj.toString(), Base64.desKey);
		HttpEntity httpEntity = null;
		try {
			httpEntity = new StringEntity(body, "UTF-8");
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		PKPraiseManager manager = new PKPraiseManager(mActivity,
				"http://203.0.113.10:8090/cqCityAppFM/phylottery/kuailepuke.action");
		manager.setManagerListener(onWebLoadListener);
		manager.startManager(httpEntity);
	}

	private void initUI() {
		((LinearLayout) findViewById(R.id.layout_title))
				.setVisibility(View.VISIBLE);
		findViewById(R.id.title_line).setVisibility(View.VISIBLE);
		mListView = ((XListView) findViewById(R.id.lottery_recent_listview));

		mListView.setPullLoadEnable(true);// 设置加载更多
		mListView.setXListViewListener(this);
		mLotteryBallResultAdapter = new PklPraiseAdapter(mActivity, mResults);
		mListView.setAdapter(mLotteryBallResultAdapter);

		title = ((TextView) findViewById(R.id.comm_title));
		title.setText(mTitleStr);
		back = ((ImageButton) findViewById(R.id.comm_back));
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}
	private AbstractWebLoadManager.OnWebLoadListener<List<PKPraiseItem>> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<List<PKPraiseItem>>() {
		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, null);
		}

		@Override
		public void OnCancel() {
			ToolHelper.dissDialog();
		}

		@Override
		public void OnError(String error) {
			Log.d(TAG, error);
			ToolHelper.dissDialog();
			// Undoes the increment from onLoadMore: if loading page 3 fails, pageNum returns to 2
			// so the next load-more asks for page 3 again; it never drops below 1.
			if (pageNum > 1) {
				pageNum--;
			}
			// Both are stopped because either a refresh or a load-more may have started the
			// request.
			mListView.stopRefresh();
			mListView.stopLoadMore();
		}

		@Override
		public void OnPaserComplete(List<PKPraiseItem> items) {
			ToolHelper.dissDialog();
			mListView.stopRefresh();
			mListView.stopLoadMore();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			mListView.setRefreshTime(sdf.format(System.currentTimeMillis()));
			// A null result leaves the list untouched. Page 1 replaces the contents and later
			// pages append, so 20 items from page 1 and then 20 from page 2 give 40 rows.
			if (items!=null) {
				
				if (pageNum == 1) {
					mResults.clear();
				}
				mResults.addAll(items);
				mLotteryBallResultAdapter.notifyDataSetChanged();
			}
		}

	};

	@Override
	public void onRefresh() {
		pageNum = 1;
		getData(pageNum, pageCount);
	}

	@Override
	public void onLoadMore() {
		pageNum++;
		getData(pageNum, pageCount);

	}

}
