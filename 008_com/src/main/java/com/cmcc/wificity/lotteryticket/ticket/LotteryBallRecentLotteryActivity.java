/*
 * Shows paged draw results for one of four number lotteries chosen by the LOTTERY_TYPE intent
 * extra. onCreate fetches page 1 before initUI, because getData sets mType and mTitleStr, which
 * initUI hands to the adapter and the title. Each fetch builds a JSON request, DES-encrypts it and
 * posts it through LotteryRecordsManager, whose listener fills mResults and refreshes the list.
 * Pull-to-refresh resets pageNum to 1 and load-more advances it, and the listener uses pageNum to
 * decide between replacing and appending.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import java.nio.charset.UnsupportedCharsetException;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.adapter.LotteryBallResultAdapter;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBallResult;
import com.cmcc.wificity.lotteryticket.ticket.manager.LotteryRecordsManager;
import com.cmcc.wificity.lotteryticket.views.XListView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.afinal.manager.AbstractWebLoadManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class LotteryBallRecentLotteryActivity extends BaseFragmentActivity implements XListView.IXListViewListener{

	private static final String TAG = LotteryBallRecentLotteryActivity.class.getSimpleName();
	
	public static final String EXTRA_TYPE = "LOTTERY_TYPE";
	/**
	 * Values accepted in EXTRA_TYPE; any other value leaves lotno null and the title unset.
	 */
	public static final int TYPE_SSQ = 1;   
	public static final int TYPE_FC3D = 2;   
	public static final int TYPE_QLC = 3;   
	public static final int TYPE_DLT = 4;   
	
	private int mType;
	private String mTitleStr;
	
	/**
	 * 1-based page index; pageCount results are requested per page.
	 */
	private int pageNum = 1;
	private int pageCount = 20;

	private Activity mActivity;
	private XListView mListView;
	private LotteryBallResultAdapter mLotteryBallResultAdapter;	
	private List<LotteryBallResult> mResults = new ArrayList<LotteryBallResult>();
	
	private TextView title;
	private ImageButton back;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_recent_lottery);

		
		mActivity = getActivity();
		getData(pageNum,pageCount);
		initUI();
	}
	
	private void getData(int pageNum, int pageCount) {
				
		// The type is re-read from the intent on every fetch, so every page asks for the same
		// lottery.
		mType = getIntent().getIntExtra(EXTRA_TYPE, 0);
		String lotno = null;
		if(mType == TYPE_SSQ){   
			lotno = "ssq";
			mTitleStr = "双色球开奖结果";
			// Each branch also records a page view under the lottery's result title.
			LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "双色球开奖结果"));
		}
		else if(mType ==  TYPE_QLC){   
			lotno = "qlc";
			mTitleStr = "七乐彩开奖结果";
			LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "七乐彩开奖结果"));
		}   
		else if(mType ==  TYPE_FC3D){   
			lotno = "fc3d";
			mTitleStr = "福彩3D开奖结果";
			LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "福彩3D开奖结果"));
		}  
		else if(mType ==  TYPE_DLT){   
			lotno = "dlt";
			mTitleStr = "大乐透开奖结果";
			LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "大乐透开奖结果"));
		}  
		

        // Page numbers are sent as strings; a null lotno makes JSONObject.put leave that key out.
        JSONObject jsonObj = new JSONObject();
        try {
			jsonObj.put("lotno", lotno);
			jsonObj.put("service_name", "getLotteryPraiseList");
			jsonObj.put("pageNum", String.valueOf(pageNum));
			jsonObj.put("pageCount", String.valueOf(pageCount));
		} catch (JSONException e) {
			e.printStackTrace();
		}

        Log.d(TAG, jsonObj.toString());
        // The whole request is DES-encrypted with Base64.desKey and sent as the body text.
        String body = Des.encryptDES(jsonObj.toString(), Base64.desKey);

        HttpEntity httpEntity = null;
        try {
             // If the charset is rejected, httpEntity stays null and is still passed to
             // startManager.
             httpEntity = new StringEntity(body, "UTF-8");
        } catch (UnsupportedCharsetException e) {
              e.printStackTrace();
        }
        Log.d(TAG, "body:" + body); 
        
		LotteryRecordsManager manager =new LotteryRecordsManager(mActivity,"http://203.0.113.10:8090/cqCityAppFM/phylottery/phyLotteryCommon.action" );
		manager.setManagerListener(onWebLoadListener);	
		manager.startManager(httpEntity);
				
	}


	private void initUI() {
		
		mListView = (XListView) findViewById(R.id.lottery_recent_listview);
		// Enables the footer that triggers onLoadMore.
		mListView.setPullLoadEnable(true);     
		mListView.setXListViewListener(this);   
		
		mLotteryBallResultAdapter = new LotteryBallResultAdapter(mActivity, mResults, mType);
		mListView.setAdapter(mLotteryBallResultAdapter);	
		
		title = (TextView) findViewById(R.id.comm_title);
		title.setText(mTitleStr);			
		
		back = (ImageButton) findViewById(R.id.comm_back);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
	}	
	
	
	private AbstractWebLoadManager.OnWebLoadListener<List<LotteryBallResult>> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<List<LotteryBallResult>>() {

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
			// Both indicators are stopped because the failed request may have come from either
			// gesture.
			mListView.stopRefresh();
			mListView.stopLoadMore();
			// Rolls back the increment from onLoadMore so the next attempt asks for the same page;
			// a failed page 3 leaves pageNum at 2.
			if (pageNum > 1) {
				pageNum--;
			}
		}

		@Override
		public void OnPaserComplete(List<LotteryBallResult> t) {
			
			ToolHelper.dissDialog();
			
			mListView.stopRefresh();
			mListView.stopLoadMore();
			
			SimpleDateFormat sdf   =   new   SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			mListView.setRefreshTime(sdf.format(System.currentTimeMillis())); 
			
			if (t != null) {
				// Page 1 replaces the list, on first load or refresh, while later pages append; a
				// null result changes nothing.
				if (pageNum == 1) {
					mResults.clear();
				}
				mResults.addAll(t);
				mLotteryBallResultAdapter.notifyDataSetChanged();
				
				
			}
			
		}

	};
	
	
	
	@Override
	public void onRefresh() {
		pageNum = 1;
		getData(pageNum,pageCount);		
	}
	
	
	@Override
	public void onLoadMore() {
		// Advanced before the request is sent; OnError undoes it on failure.
		pageNum++;
		getData(pageNum,pageCount);
	}

}
