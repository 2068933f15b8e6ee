/*
 * Callbacks a handler sends as a download moves on; each one passes the handler so the listener
 * can reach its task. process is a percentage from 0 to 100.
 */
package com.obvirio.epaper.download;

public interface IDownloadListener {

	void onDownloadStarted(AbstractDownloadHandler handler);

	void onDownloadProcess(AbstractDownloadHandler handler, int process);

	void onDownloadCompleted(AbstractDownloadHandler handler);

	void onDownloadError(AbstractDownloadHandler handler, int errorCode);

	void onDownloadTerminated(AbstractDownloadHandler handler);

	void onDownloadStatusChanged(AbstractDownloadHandler handler, int status);

	void onDownloadBreakPoint(AbstractDownloadHandler handler);
}
