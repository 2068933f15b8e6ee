/*
 * Downloads a file in ranged HTTP chunks and appends each chunk to the file on disk so the
 * download can resume. run skips the work if the file already matches the known size. Otherwise it
 * aligns range with the file's length, requests range to range+SIZE_MAX-1 and reads the total size
 * from Content-Range. It then streams bytes to the file, keeping the task's range and speed in
 * step. It ends by reporting completion, a break point when bytes remain, or an error code.
 */
package com.obvirio.epaper.download;

import android.content.Context;
import android.text.TextUtils;

import com.obvirio.epaper.download.task.DownloadXebPaperTask;
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.net.NetworkConnectionException;
import com.obvirio.epaper.net.NetworkRequest;
import com.obvirio.epaper.util.Common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class DownloadXebPaperHandler extends AbstractDownloadHandler {

	private String filePath;
	private long range;
	private boolean isComplete;
	private NetworkRequest mNetworkRequest;
	private Context context;
	/**
	 * Chunk size per request: 200 * 1024 = 204800 bytes.
	 */
	private final long SIZE_MAX = 200 * 1024;

	public DownloadXebPaperHandler(Context context, DownloadXebPaperTask task,
			IDownloadListener listener) {
		super(task, listener);
		this.context = context;
		this.range = task.getRange();
		this.filePath = task.getFilePath();
		this.mNetworkRequest = new NetworkRequest(this.context);
	}

	/**
	 * Counts as complete only when the known size is positive and the file length equals it, so an
	 * unknown size of 0 never counts.
	 */
	private boolean isDownloadCompletedTask(DownloadXebPaperTask task) {
		boolean isXebValid = false;
		if (task != null) {
			File file = new File(task.getFilePath());
			if (task.getFileSize() > 0 && file.length() == task.getFileSize()) {
				isXebValid = true;
			}
		}

		return isXebValid;
	}

	private boolean isXebFileExists(DownloadXebPaperTask task) {
		boolean ret = false;
		if (task != null) {
			File file = new File(task.getFilePath());
			if (file.exists())
				ret = true;
		}
		return ret;
	}

	/**
	 * The file on disk decides the offset: if the file holds 5000 bytes but range says 4000, range
	 * becomes 5000 so the next request starts after the last written byte. A missing file leaves
	 * range alone; run handles that case.
	 */
	private void validateDownloadRange(DownloadXebPaperTask task) {
		if (task != null) {
			File file = new File(task.getFilePath());
			if (file.exists()) {
				long tempRange = file.length();
				if (tempRange != range) {
					range = tempRange;
					task.setRange(tempRange);
				}
			}
		}
	}

	/**
	 * Clearing task stops a running read loop after its current read, and the notify methods then
	 * do nothing.
	 */
	public void release() {
		task = null;
		listener = null;
	}

	public void run() {
		// 6 = complete
		if (isDownloadCompletedTask((DownloadXebPaperTask) task)) {
			notifyChanged(6);
			Log.d("check download task is complete");
			return;
		}
		InputStream is = null;
		OutputStream os = null;
		try {
			// Code 1015 is thrown here and reported through notifyError by the catch below.
			if (!Common.isExternalStorageAvailable()) {
				Log.w("------the sdcard is unavailable------");
				throw new NetworkConnectionException(1015);
			}
			validateDownloadRange((DownloadXebPaperTask) task);
			Log.i(">>>>> the download is start connecting -> range=" + range);

			if (!isXebFileExists(((DownloadXebPaperTask) task))) {
				Log.w("xeb file not exist");
				// Any nonzero range is reset to 0, since no bytes are on disk.
				if (range > 0) {
					range = 0;
					Log.e("reset range and redownload");
				}
			}

			// 2 = connecting
			notifyChanged(2);
			long s_r = range;
			// Range ends are inclusive: range 0 asks for bytes=0-204799, and range 204800 asks for
			// bytes=204800-409599.
			long e_r = range + SIZE_MAX - 1;
			HttpResponse httpResponse = mNetworkRequest.buildHttpClientResponse(url,
					"GET", null, "bytes=" + s_r + "-" + e_r);
			StatusLine statusLine = httpResponse.getStatusLine();
			int statusCode = statusLine.getStatusCode();
			Log.i(" The response code of the http request is -> " + statusCode);
			// 1xx to 3xx move the task to running (3), which the read loop requires; 4xx ends the
			// run with error 1001 and 5xx with error 1002.
			if (statusCode / 100 == 1 || statusCode / 100 == 2
					|| statusCode / 100 == 3) {
				// 3 = running
				notifyChanged(3);
			} else if (statusCode / 100 == 4) {
				notifyError(1001);
				return;
			} else if (statusCode / 100 == 5) {
				notifyError(1002);
				return;
			}
			HttpEntity httpEntity = httpResponse.getEntity();
			long contentLength = httpEntity.getContentLength();
			Log.i(" the response content length is -> " + contentLength);
			// An unknown length (-1) or an empty body ends the run with error 1005.
			if (contentLength <= 0) {
				notifyError(1005);
				return;
			}
			Header header = httpResponse
					.getFirstHeader("Content-Range");
			long totalSize = 0;
			if (header != null) {
				String content_range = header.getValue();
				Log.d("Content-Range = " + content_range);
				if (!TextUtils.isEmpty(content_range)) {
					// For "bytes 0-204799/1048576" this takes 1048576; a value with no slash or a
					// non-numeric total throws, and the generic catch reports 1021.
					String fileSize = content_range.split("/")[1];
					if (!TextUtils.isEmpty(fileSize)) {
						totalSize = Integer.parseInt(fileSize);
						// update task file size
						if (task != null) {
							((DownloadXebPaperTask) task).setFileSize(totalSize);
						}
					}
				}
			}
			// Without a usable Content-Range, totalSize stays 0 and the run reports a break point
			// without writing.
			if (totalSize <= 0) {
				notifyBreakPoint();
				Log.w("unexpected total size <= 0");
				return;
			}
			File f = new java.io.File(filePath);
			// createNewFile does nothing if the file exists, and the stream below appends, so new
			// bytes follow the existing ones; this is why range must equal the file length.
			f.createNewFile();
			if (!f.exists()) {
				Log.e(">>>>>check agian, the downloadfile is not exists");
				throw new IOException("create new file failure");
			} else {
				Log.d(">>>>>check agian, the download file is exists");
			}
			is = httpEntity.getContent();
			os = new java.io.FileOutputStream(f, true);// append
			byte[] buffer = new byte[buffer_size];
			int len = 0;
			int process = 0;
			int temp = 0;
			long lastTime = System.currentTimeMillis();
			long startTime = lastTime;
			int downloadSize = 0;
			int speed = 0;
			// The loop runs while the status stays 3, so stop() (status 4) or release() (task
			// null) ends it after the current read.
			while (task != null
					&& task.getStatus() == 3) {
				len = is.read(buffer);
				if (len > 0) {
					os.write(buffer, 0, len);
					os.flush();
					range += len;
					downloadSize += len;
					// Percentage done, for example 524288 * 100 / 1048576 = 50.
					temp = (int) (range * 100 / totalSize);
					// The first chunk sets the baseline, so no update is sent until the percentage
					// changes.
					if (process == 0) {
						process = temp;
					}
					if (process != temp) {
						// compute download speed
						long spend = System.currentTimeMillis() - startTime;
						if (spend > 0) {
							// Bytes per second for this run only: 409600 bytes in 2000 ms gives
							// 204800.
							speed = (int) (downloadSize * 1000 / spend);
						} else {
							speed = 0;
						}
						// update task
						if (task != null) {
							((DownloadXebPaperTask) task).setRange(range);
							((DownloadXebPaperTask) task).setSpeed(speed);
						}
						// send message
						if (System.currentTimeMillis() - lastTime > 600
								|| temp < 5 || temp > 95) {
							lastTime = System.currentTimeMillis();
							notifyProcess(temp);
						}
						process = temp;
					}
				} else {
					// A read of 0 or -1 ends the loop; it is complete only if range reached
					// totalSize, otherwise this chunk simply ran out.
					if (range < totalSize) {
						isComplete = false;
					} else {
						isComplete = true;
					}
					break;
				}
			}
			Log.d("download size this time size = " + downloadSize);
			// Nothing is reported if the task was stopped or released during the download.
			if (task != null
					&& task.getStatus() == 3) {
				if (isComplete) {
					Log.d(">>>>> the download task is finish -> totalSize="
							+ totalSize + " range=" + range);
					notifyChanged(6);
				} else {
					Log.d(">>>>> the download task is stop for break point -> totalSize="
							+ totalSize + " range=" + range);
					if (task != null) {
						((DownloadXebPaperTask) task).setRange(range);
					}
					notifyBreakPoint();
				}
			}
		} catch (NetworkConnectionException e) {
			// NetworkConnectionException carries its own code; any other exception is reported as
			// 1021.
			notifyError(e.getMsgType());
			e.printStackTrace();
			Log.w("" + e);
		} catch (Exception e) {
			notifyError(1021);
			e.printStackTrace();
			Log.w("" + e);
		} finally {
			// The streams are closed on every path, and close failures are only printed.
			if (is != null) {
				try {
					is.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
			if (os != null) {
				try {
					os.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}

	}

}
