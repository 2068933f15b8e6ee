/*
 * Runs one server query for papers to download on its own thread, using and updating package-level
 * state on the QueryTimer that created it. It builds the request from the configured download data
 * plus the product type, parses the XML reply, and stores the free-time flag on the timer. It then
 * turns the reply items into download tasks through buildDownloadTaskList and reports the outcome
 * through the timer's callback. It schedules the next query after the interval the server
 * returned. Request or parse failures go to handleException, which reports the failure and
 * reschedules at the default interval.
 */
package com.obvirio.epaper.service;

import com.obvirio.epaper.download.task.DownloadTask;
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.net.NetworkConnectionException;
import com.obvirio.epaper.net.NetworkRequest;
import com.obvirio.epaper.util.Common;
import com.obvirio.epaper.xmlparser.ResponseTypeXmlParser;
import com.obvirio.epaper.xmlparser.data.XmlResponse;
import com.obvirio.epaper.xmlparser.data.XmlResponseItem;

import java.io.InputStream;
import java.util.List;

class QueryDownloadTimerTask extends Thread {

	/**
	 * Shared with the timer: context, callback and config are read from it, and inFreeTime and
	 * delay_to_retry are written to it.
	 */
	final QueryTimer queryTimer;
	// 如果是手动下载，需要显示具体为什么无法下载的提示
	private boolean notifyCallback = false;
	/*
	 * 查询的产品类型
	 */
	private String pt = "0";
	
	public QueryDownloadTimerTask(QueryTimer queryTimer, boolean notifyCallback, String pt) {
		this.queryTimer = queryTimer;
		this.notifyCallback = notifyCallback;
		this.pt = pt;
	}
	
	@Override
	public void run() {
		XmlResponse res = null;
		try {
			NetworkRequest networkRequest;
			InputStream is;
			networkRequest = new NetworkRequest(queryTimer.context);
			String url = "http://api.paper-service.example/req/mncp/npdis/dl_inq.do" + queryTimer.mConfigureManager.addDownloadData(queryTimer.context) 
					+ "&pt=" + pt;

			is = Common
					.printInputStream(networkRequest.buildRequestInputStream(
							url, "GET", null));

			res = new ResponseTypeXmlParser().parse(is);
			// This flag is read later by buildDownloadTaskList when it decides whether to hand
			// tasks to the queue.
			queryTimer.inFreeTime = res.isInFreeTime();
			Log.debug("inFreeTime = " + queryTimer.inFreeTime + ", manual = " + queryTimer.manual);
			

		} catch (NetworkConnectionException ex) {
			// Network errors pass their own message type, and any other exception passes 1019.
			// Both paths return, so res is never used after a failure.
			queryTimer.handleException(notifyCallback, pt, ex.getMsgType());
			ex.printStackTrace();
			Log.w("" + ex);
			return;
		} catch (Exception ex) {
			queryTimer.handleException(notifyCallback, pt, 1019);
			ex.printStackTrace();
			Log.w("" + ex);
			return;
		}

		List<XmlResponseItem> reslist = res.getElements();
		if (reslist != null && !reslist.isEmpty()) {
			List<DownloadTask> tasklist = queryTimer.buildDownloadTaskList(reslist);
			if (queryTimer.callback != null) {
				// The callback receives 1013 when new tasks were built and 1012 when none were
				// built. In the second case, failed queued tasks are also restarted.
				if (tasklist.size() > 0) {
					queryTimer.callback.notifyQueryResult(0,notifyCallback, 1013);
				} else {
					queryTimer.callback.notifyQueryResult(0,notifyCallback, 1012);
					//检测是否有在失败队列的下载任务，把他们放在下载队列重新开始下载
					queryTimer.callback.reStartErrorTaskInQueue();
				}
				/*
				 * 传递去下载队列
				 */
				queryTimer.callback.addTaskList(tasklist);
			}
			// 服务端请求的时间间隔,服务器返回的是秒为单位
			queryTimer.delay_to_retry = res.getInterval() * 1000L;
			// The interval arrives in seconds, so 600 becomes 600,000 ms. Passing manual false
			// resets the timer's flag only after this query's task list has been built.
			queryTimer.schedule(queryTimer.delay_to_retry, false, pt, false);
			Log.i("Query list success, add " + tasklist.size()
					+ " tasks, schedule timer to start the task in "
					+ queryTimer.delay_to_retry);
		} else {
			// The empty-reply path still reschedules using the server's interval.
			if (queryTimer.callback != null)
				queryTimer.callback.notifyQueryResult(0,notifyCallback, 1012);
			queryTimer.delay_to_retry = res.getInterval() * 1000L;
			queryTimer.schedule(queryTimer.delay_to_retry, false, pt, false);
			Log.i("Query list is empty, schedule timer to start the task in "
					+ queryTimer.delay_to_retry);
		}
	}
}
