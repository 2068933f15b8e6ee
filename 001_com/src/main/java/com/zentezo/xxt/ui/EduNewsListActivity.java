/*
 * Shows a paged, pull-to-refresh list of news for the category id and name passed in the launching
 * intent. loadLvNewsData builds a signed parameter map, encodes it and hands an HttpRequestTask to
 * the shared thread pool, with this activity as the callback. The task reports through action. For
 * a response stream, action reads the whole body as UTF-8, parses it into informations and posts a
 * what-code to the handler: 10 on success, 37 when the body contains TIME_OVERDUE, and 5 on any
 * exception. Codes 3, 4 and 5 from the task are forwarded unchanged. The handler and every
 * listener are built with this activity.
 */
package com.zentezo.xxt.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zentezo.xxt.adapter.EduNewsAdapter;
import com.zentezo.xxt.core.ResponseParser;
import com.zentezo.xxt.core.SessionManager;
import com.zentezo.xxt.core.ThreadPool;
import com.zentezo.xxt.connection.ActionCallback;
import com.zentezo.xxt.connection.ApiKeys;
import com.zentezo.xxt.connection.HttpRequestTask;
import com.zentezo.xxt.config.ApiUrls;
import com.zentezo.xxt.module.EduInformation;
import com.zentezo.xxt.util.HttpUtils;
import com.zentezo.xxt.util.Logger;
import com.zentezo.xxt.util.NetworkUtil;
import com.zentezo.xxt.view.ActionBarView;
import com.zentezo.xxt.view.DialogUtil;
import com.zentezo.xxt.view.NewToast;
import com.zentezo.xxt.view.PullToRefreshListView;
import com.cmcc.wificity.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

public class EduNewsListActivity extends Activity implements ActionCallback {
	PullToRefreshListView listView;
	EduNewsAdapter adapter;
	ArrayList<EduInformation> informations;
	public int categoryId;
	int page = 1;
	/**
	 * Sent as preview_length, not as the page size; the page size sent is the fixed numberPerPage
	 * of 20.
	 */
	private int pageSize=30;
	int count = 0;
	View footerView;
	ArrayList<EduInformation> newsList = new ArrayList<EduInformation>();
	private SessionManager session = null;
	boolean loading = false;
	private ActionBarView actionBar;
	/**
	 * 加载数据对话框
	 */
	private Dialog loadingDialog;
	private Handler handler = new EduNewsListHandler(this);

	/**
	 * Each call builds a fresh Message carrying only the what-code, with no payload.
	 */
	private void sendMessage(int what) {
		Message msg = new Message();
		msg.what = what;
		handler.sendMessage(msg);
	}

	AdapterView.OnItemClickListener itemClickListener = new EduNewsItemClickListener(this);

	public void action(int type, Object msg) {
		switch (type) {
		case 2: {
			InputStream in = (InputStream) msg;
			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buf = new byte[1024];
				int read = 0;
				// Copies the stream in 1024-byte chunks until read returns -1 at end of stream.
				while ((read = in.read(buf)) != -1) {
					baos.write(buf, 0, read);
				}
				baos.close();
				in.close();
				String result = new String(baos.toByteArray(), "UTF-8");
				Logger.logInfo("TAG", "result:\n" + result);
				// Checked before parsing, and the early return still runs the finally block that
				// closes the stream.
				if (result.indexOf("TIME_OVERDUE")!=-1) {
					sendMessage(37);
					return;
				}
				informations = ResponseParser.parseEduInformation(result);
				sendMessage(10);
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure, whether in reading, decoding or parsing, becomes code 5, the same
				// code the task itself may send.
				sendMessage(5);
			} finally {
				try {
					// The stream may already be closed above; a second close that throws is
					// ignored.
					in.close();
				} catch (Exception e) {
				}
			}
			break;
		}
		case 3: {
			sendMessage(3);
			break;
		}
		case 4: {
			sendMessage(4);
			break;
		}
		case 5:
			sendMessage(5);
			break;
		}
	}
	
	public void formatFooter(){
		// A count of 20 or more, matching the numberPerPage sent with each request, tags the list
		// 1 and keeps the footer. With 12 rows the list is tagged 3 and the footer is removed.
		if (count >= 20) {
			listView.setTag(Integer.valueOf(1));
		} else {
			listView.setTag(Integer.valueOf(3));
			listView.removeFooterView(footerView);
		}
	}
	
	public void loadLvNewsData(int categoryId, int pageNumber,
			int showDialog) {
		// With no network only a toast is shown. No task runs, so action and the handler are never
		// reached for this call.
		if (NetworkUtil.isNetworkAvailable(this)) {
			try {
				if (showDialog==1) {
					// Activity builds the dialog for id 264 through onCreateDialog on first use
					// and reuses it on later calls.
					showDialog(264);
				}
				String id = categoryId + "";
				int page = pageNumber;
				String pageSizeStr=this.pageSize+"";
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("Version", "1.0");
				params.put("Operate", "News.getNewsList");
				params.put("categoryId", id);
				params.put("pageNumber", page + "");
				params.put("preview_length", pageSizeStr+"");
				params.put("area_id", "230");
				params.put("numberPerPage", 20+"");

				// Time (in seconds) and API_KEY go in before Sign is computed, so the signature
				// covers them. Sign itself is added afterwards and is not part of what it signs.
				params.put("Time", Long.toString(System.currentTimeMillis() / 1000L));
				params.put("API_KEY", ApiKeys.secretMd5);
				params.put("Sign", HttpUtils.sign(params, ApiKeys.secretSha1));

				String data = ResponseParser.encodeParams(params);
				HttpRequestTask task = new HttpRequestTask(ApiUrls.openApiUrl, data, this);
				ThreadPool.getInstance().execute(task);
			} catch (UnsupportedEncodingException e) {
				// Only printed; no handler message is sent for this case.
				e.printStackTrace();
			}

		} else {
			NewToast.makeText(this, R.string.xxt_network_unreachable,
					Toast.LENGTH_SHORT).show();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xxt_newslist);
		session=SessionManager.getInstance(this);
		actionBar=(ActionBarView)findViewById(R.id.topbar);
		actionBar.hideRightButton();
		listView=(PullToRefreshListView)findViewById(R.id.pull_listview);
		listView.setOnItemClickListener(itemClickListener);
		footerView=this.getLayoutInflater().inflate(R.layout.xxt_listfooter, null);
		listView.addFooterView(footerView);
		// Falls back to category 1 when the intent carries no categoryId.
		categoryId=getIntent().getIntExtra("categoryId", 1);
		actionBar.setTitle(getIntent().getStringExtra("categoryName"));
		listView.setOnScrollListener(new EduNewsScrollListener(this));
		listView.setOnRefreshListener(new EduNewsRefreshListener(this));
		actionBar.setBtnExcutor(new EduNewsActionBarListener(this));
		loadLvNewsData(categoryId, page, 1);
	}
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case 264: // 数据加载中...
				loadingDialog = DialogUtil.createLoadingDialog(this, "数据加载中...");
				loadingDialog.show();
				return loadingDialog;
			default:
				return super.onCreateDialog(id);
		}
	}
	
	protected void onStart() {
		super.onStart();
	}

	
	protected void onDestroy() {
		if (adapter != null) {
			adapter = null;
		}
		super.onDestroy();
	}

	protected void onResume() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}

	
}
