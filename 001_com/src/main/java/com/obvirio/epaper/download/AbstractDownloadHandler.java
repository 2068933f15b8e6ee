/*
 * Base class for download handlers that each run on their own thread. start sets status 2, tells
 * the listener, then spawns a thread that runs the subclass's run. Subclasses report through the
 * notify methods, which update the task's status and forward the event to the listener. The codes
 * in use are 2 connecting, 3 running, 4 stopped, 5 error and 6 complete. The listener may be null,
 * and every notify method checks for it.
 */
package com.obvirio.epaper.download;

import com.obvirio.epaper.download.task.DownloadTask;

public abstract class AbstractDownloadHandler implements IDownloadHandler,
		Runnable {

	/**
	 * Size in bytes of each read chunk used by subclasses.
	 */
	protected static final int buffer_size = 10240;
	protected DownloadTask task;
	protected String url;
	protected String userAgent;
	protected IDownloadListener listener;

	public AbstractDownloadHandler(DownloadTask task, IDownloadListener listener) {
		this.task = task;
		this.url = task.getUrl();
		this.listener = listener;
	}

	public DownloadTask getTask() {
		return task;
	}

	protected void notifyBreakPoint() {
		if (listener != null) {
			listener.onDownloadBreakPoint(this);
		}
	}

	protected void notifyChanged(int status) {
		if (task != null) {
			task.setStatus(status);
			if (listener != null)
				// 6 = complete, 2 = connecting
				if (status == 6) {
					listener.onDownloadCompleted(this);
				} else if (status == 2) {
					listener.onDownloadStarted(this);
				} else {
					listener.onDownloadStatusChanged(this, status);
				}
		}
	}

	/**
	 * Each error raises the failure count by one, so a task starting at 0 that fails twice reads
	 * 2. Status 5 is set before the listener hears of it.
	 */
	protected void notifyError(int errorCode) {
		if (task != null) {
			// 5 = error
			task.setStatus(5);
			int errorTimes = task.getFailureTimes();
			task.setFailureTimes(errorTimes + 1);
			if (listener != null) {
				listener.onDownloadError(this, errorCode);
			}
		}
	}

	protected void notifyProcess(int process) {
		if (listener != null) {
			listener.onDownloadProcess(this, process);
		}
	}

	public void setDownloadListener(IDownloadListener listener) {
		this.listener = listener;
	}

	public void setDownloadTask(DownloadTask task) {
		this.task = task;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public void start() {
		// 2 = connecting
		task.setStatus(2);
		if (listener != null) {
			listener.onDownloadStarted(this);
		}
		// run executes on a new thread, so listener callbacks from run arrive off the caller's
		// thread.
		Thread thread = new Thread(this);
		thread.start();
	}

	/**
	 * stop only sets status 4; the subclass read loop checks the status on each pass and leaves
	 * once it is no longer 3.
	 */
	public void stop() {
		// 4 = stopped
		task.setStatus(4);
		if (listener != null)
			listener.onDownloadTerminated(this);
	}

}
