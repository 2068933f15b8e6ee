/*
 * Checked exception for download failures, with an optional message.
 */
package com.obvirio.epaper.download;

public class DownloadException extends Exception {

	public DownloadException() {
		super();
	}

	public DownloadException(String detailMessage) {
		super(detailMessage);
	}

}
