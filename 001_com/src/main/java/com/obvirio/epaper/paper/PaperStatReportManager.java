/*
 * Queues download tasks together with a result code and reports each one to a statistics endpoint
 * over HTTP GET. addReportTask stores the task in a list and in a task-to-result table under a
 * shared lock. It then drains the list on the calling thread through startReportQueue. Each queued
 * task becomes a query URL, is sent by makeReport, and is then dropped from both collections; once
 * the list is empty, the table is cleared.
 */
package com.obvirio.epaper.paper;

import android.content.Context;

import com.obvirio.epaper.download.task.DownloadXebPaperTask;
import com.obvirio.epaper.net.NetworkConnectionException;
import com.obvirio.epaper.net.NetworkRequest;
import com.obvirio.epaper.xmlparser.IXmlParser;
import com.obvirio.epaper.xmlparser.ResponseTypeXmlParser;
import com.obvirio.epaper.xmlparser.data.XmlObject;
import com.obvirio.epaper.xmlparser.data.XmlPage;
import com.obvirio.epaper.xmlparser.data.XmlResponse;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

public class PaperStatReportManager {

	/**
	 * Result values passed as type to addReportTask and later sent as the result parameter of the
	 * report URL.
	 */
	public static final int STAT_SUCCESS = 0;

	public static final int STAT_FAILURE = 1;

	private Context mContext;

	private List<DownloadXebPaperTask> mReportList;

	/**
	 * Maps each queued task to its result code; an entry is removed together with its list entry.
	 */
	private Hashtable<DownloadXebPaperTask, Integer> mReportHashtable;

	private Object lock = new Object();

	public PaperStatReportManager(Context context) {
		this.mContext = context;
		this.mReportList = new LinkedList<DownloadXebPaperTask>();
		this.mReportHashtable = new Hashtable<DownloadXebPaperTask, Integer>();
	}

	/**
	 * Returns true only when the reply parses as a response whose code is not 1; a network error,
	 * a parse failure or any other reply type gives false, and the stream is closed in every parse
	 * outcome.
	 */
	private boolean makeReport(String reportUrl) {

		boolean report = false;

		InputStream is = null;

		NetworkRequest request = new NetworkRequest(mContext);

		try {
			is = request.buildRequestInputStream(reportUrl, "GET", null);
		} catch (NetworkConnectionException e) {
			return report;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		IXmlParser parser = new ResponseTypeXmlParser();

		XmlObject object = null;

		try {
			object = parser.parse(is);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		if (object == null) {
			report = false;
		} else if (object instanceof XmlPage || object instanceof XmlResponse) {
			XmlResponse response = (XmlResponse) object;
			report = response.getResponse_code() != 1;
		} else {
			report = false;
		}
		return report;
	}

	/**
	 * Loops until the list is empty and holds the lock for each whole report, so a caller on
	 * another thread waits while a request is in flight.
	 */
	private void startReportQueue() {

		while (true) {
			synchronized (lock) {
				if (mReportList.isEmpty()) {
					mReportHashtable.clear();
					break;
				}

				DownloadXebPaperTask task = mReportList.get(0);

				StringBuilder sb = new StringBuilder();

				sb.append("http://mobile.paperhost.example/dss");
				sb.append("/mncp/dss/stat_rep.do");
				sb.append("?type=");
				sb.append(STAT_FAILURE);
				sb.append("&name=");
				// Only the last path segment goes into the URL, e.g. a file path ending in
				// /x/p.xeb gives name=p.xeb.
				sb.append(task.getFilePath().substring(
						task.getFilePath().lastIndexOf('/') + 1));
				sb.append("&productId=");
				sb.append(task.getProductId());
				sb.append("&msgId=");
				sb.append(task.getMsgId());
				sb.append("&result=");
				sb.append(mReportHashtable.get(task));
				// Tasks whose repeat value is anything but 1 add rd=1 to the query.
				if (task.getRepeat() != 1) {
					sb.append("&rd=1");
				}

				try {
					// The boolean result is not checked, so a task leaves the queue as soon as
					// makeReport returns without throwing.
					makeReport(sb.toString());
					mReportHashtable.remove(mReportList.get(0));
					mReportList.remove(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void addReportTask(DownloadXebPaperTask task, int type) {
		if (mReportList == null) {
			mReportList = new LinkedList<DownloadXebPaperTask>();
		}
		if (mReportHashtable == null) {
			mReportHashtable = new Hashtable<DownloadXebPaperTask, Integer>();
		}
		synchronized (lock) {
			mReportList.add(task);
			mReportHashtable.put(task, type);
		}
		startReportQueue();
	}
}
