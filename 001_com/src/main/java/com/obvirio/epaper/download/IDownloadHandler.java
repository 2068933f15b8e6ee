/*
 * Control contract for a download handler: start, stop, set the user agent, and release held
 * references.
 */
package com.obvirio.epaper.download;

public interface IDownloadHandler {
	public void start();
	public void stop();
	public void setUserAgent(String userAgent);
	public void release();
}
