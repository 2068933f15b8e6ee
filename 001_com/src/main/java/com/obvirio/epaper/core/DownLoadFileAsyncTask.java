/*
 * Downloads one URL to a file and reports progress in a horizontal ProgressDialog. When the
 * download succeeds, the listener receives the saved path. The file goes into mCachePath, or the
 * app cache directory when no path is set, under mFileName or "download.temp". The setters must be
 * called before execute(), because download() and onPostExecute both rebuild the path from these
 * fields. While progress is shown, each update can also send the upgrade broadcast.
 */
package com.obvirio.epaper.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.net.NetworkConnectionException;
import com.obvirio.epaper.net.NetworkRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;

import org.apache.http.HttpResponse;

public class DownLoadFileAsyncTask extends AsyncTask<String, Integer, AsyncTaskResult> {

    public interface onDownloadFinishedListener {
        void onDownloadFinished(String filepath);
    }

    private Context mContext;

    /**
     * Set in onCancelled and checked on every pass of the copy loop.
     */
    private boolean mCancelled = false;

    private String mFileName;

    private String mCachePath;

    private ProgressDialog mProgress = null;

    private boolean mShowProgress = true;

    private onDownloadFinishedListener mListener;

    /**
     * When positive, limits progress updates to about this many per download; at 0 every chunk
     * publishes.
     */
    private int mUpdateTimes = 0;

    public DownLoadFileAsyncTask(Context context) {
        mContext = context;
        mProgress = new ProgressDialog(mContext);
        mProgress.setCancelable(true);
        mProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgress.setIndeterminate(false);
        mProgress.setMax(100);
    }

    /**
     * Falls back to the cache dir and adds a slash only when missing, e.g. "/sdcard/x" + "a.apk"
     * gives "/sdcard/x/a.apk"; onPostExecute calls this again, so it must yield the same path
     * download() wrote.
     */
    private String buildCachedFilePath() {
        if (TextUtils.isEmpty(mCachePath)) {
            mCachePath = mContext.getCacheDir().getAbsolutePath();
        }

        StringBuilder cachedFile = new StringBuilder();
        cachedFile.append(mCachePath);
        if (!mCachePath.endsWith("/")) {
            cachedFile.append("/");
        }
        cachedFile.append(mFileName);

        return cachedFile.toString();
    }

    private void download(String remoteFile) throws InvalidAlgorithmParameterException, IOException,
            NetworkConnectionException {
        if (TextUtils.isEmpty(mFileName)) {
            mFileName = "download.temp";
        }

        NetworkRequest request = new NetworkRequest(mContext);

        HttpResponse resp = request.buildHttpClientResponse(remoteFile, "GET", null, null);

        int statusCode = resp.getStatusLine().getStatusCode();

        // Accepts any 2xx code, since integer division maps 200..299 to 2, e.g. 206 / 100 == 2.
        if (statusCode / 100 == 2) {
            InputStream in = resp.getEntity().getContent();
            long totalSize = resp.getEntity().getContentLength();

            // A known length is required because it becomes the dialog maximum and the divisor for
            // update spacing.
            if (totalSize <= 0) {
                throw new NetworkConnectionException("Unknow file size");
            }
            if (in == null) {
                throw new NetworkConnectionException("InputStream is null");
            }

            if (mShowProgress) {
                publishProgress(0);
            }

            File file = new File(buildCachedFilePath());
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fo = new FileOutputStream(file);

            if (mShowProgress) {
                if (mProgress != null && totalSize > 0) {
                    // The maximum is the byte count, so setProgress(sum) moves the bar directly;
                    // the cast truncates lengths above Integer.MAX_VALUE.
                    mProgress.setMax((int) totalSize);
                }
            }

            int sum = 0;
            byte[] buffer = new byte[1024];
            int length;
            int nextUpdatePos = 0;

            while (!mCancelled && (length = in.read(buffer)) > 0) {
                fo.write(buffer, 0, length);
                sum += length;

                if (mShowProgress) {
                    if (mUpdateTimes > 0) {
                        // With totalSize 1000 and mUpdateTimes 4, updates fire at the first chunk
                        // and then once sum passes 250, 500 and 750.
                        if (sum >= nextUpdatePos) {
                            publishProgress(sum);
                            nextUpdatePos += totalSize / mUpdateTimes;
                        }
                    } else {
                        publishProgress(sum);
                    }
                }
            }

            in.close();
            fo.close();
        } else {
            // Only logs, with no exception thrown, so doInBackground still returns a successful
            // result for this case.
            Log.e("Bad respose code:" + String.valueOf(statusCode));
        }
    }

    /**
     * send upgrade broadcast
     */

    private void sendBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.obvirio.epaper.action.client.upgrade");
        mContext.sendBroadcast(intent);
    }

    /**
     * Every failure from download() is returned as an unsuccessful result carrying the exception;
     * an empty params array is reported the same way.
     */
    @Override
    protected AsyncTaskResult doInBackground(String... params) {
        if (params.length > 0) {
            String url = params[0];
            try {
                download(url);
            } catch (InvalidAlgorithmParameterException e) {
                return new AsyncTaskResult(false, e);
            } catch (IOException e) {
                return new AsyncTaskResult(false, e);
            } catch (NetworkConnectionException e) {
                return new AsyncTaskResult(false, e);
            }

            return new AsyncTaskResult(true);
        } else {
            return new AsyncTaskResult(false, new InvalidAlgorithmParameterException("params less than 1"));
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        mCancelled = true;
    }

    @Override
    protected void onPostExecute(AsyncTaskResult result) {
        super.onPostExecute(result);

        // The dialog is dismissed on success and on failure; the listener is called only on
        // success.
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }

        if (mListener != null) {
            if (result.isSuccess()) {
                mListener.onDownloadFinished(buildCachedFilePath());
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

        if (mShowProgress) {
            if (mProgress != null) {

                int max = mProgress.getMax();
                // Uses a long multiply so large byte counts don't overflow, e.g. 512 of max 1024
                // gives (100*512)/1024 = 50.
                int proPercentage = (int) (100L * values[0] / max);
               
                // set current progress status
                mProgress.setProgress(values[0]);

                // set second progress status
                mProgress.setSecondaryProgress(proPercentage);

                // show() is called on every update, so the dialog appears with the first published
                // progress.
                mProgress.show();
                /**
                 * send broadcast whenever the percentage is a multiple of 5.
                 */
                if (proPercentage % 5 == 0) {
                	sendBroadcast();
                }
            }
        }
    }

    /**
     * An empty or null path makes buildCachedFilePath use the app cache directory.
     */
    public void setCachePath(String path) {
        mCachePath = path;
    }

    public void setFinishedListener(onDownloadFinishedListener listener) {
        mListener = listener;
    }

    public void setMessage(String message) {
        if (mProgress != null) {
            mProgress.setMessage(message);
        }
    }

    public void setSaveFileName(String filename) {
        mFileName = filename;
    }

    public void setShowProgressDialog(boolean show) {
        mShowProgress = show;
    }

    public void setTitle(String title) {
        if (mProgress != null) {
            mProgress.setTitle(title);
        }
    }
}
