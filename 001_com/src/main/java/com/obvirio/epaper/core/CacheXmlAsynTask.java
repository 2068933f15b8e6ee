/*
 * Downloads an XML document in the background, writes it into the app cache directory, and
 * optionally parses the cached copy as a page. doInBackground takes the URL as params[0]. It
 * streams the response into a file named mFileName, then parses that file only when isParser is
 * set. Every outcome, success or failure, is packed into an AsyncTaskResult whose info is the file
 * name. onPostExecute passes that result to the handler on the UI thread.
 */
package com.obvirio.epaper.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.net.NetworkConnectionException;
import com.obvirio.epaper.net.NetworkRequest;
import com.obvirio.epaper.util.Common;
import com.obvirio.epaper.xmlparser.IXmlParser;
import com.obvirio.epaper.xmlparser.PageTypeXmlParser;
import com.obvirio.epaper.xmlparser.data.XmlObject;
import com.obvirio.epaper.xmlparser.data.XmlPage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 
 * 在新线程中下载xml，缓存到缓存目录，并按需解析
 * 
 */
public class CacheXmlAsynTask extends AsyncTask<String, Integer, AsyncTaskResult> {

    private Context mContext;

    private IAsyncTaskHandler mHandler;

    /**
     * Name of the file created under getCacheDir(); it is also copied into every result's info so
     * the handler can tell which download finished.
     */
    private String mFileName;

    /**
     * When false, the task stops after caching and reports success with no XmlObject.
     */
    private boolean isParser;

    public CacheXmlAsynTask(Context context, IAsyncTaskHandler handler, String fileName,
            boolean isParser) {
        mContext = context;
        mHandler = handler;
        mFileName = fileName;
        this.isParser = isParser;
    }

    /**
     * Bundles the outcome into one AsyncTaskResult; in this class the bitmap argument is always
     * null.
     */
    private AsyncTaskResult handlexcetionResult(boolean result, String fileName,
            XmlObject xmlObject, Bitmap bitmap, Exception exception) {
        AsyncTaskResult taskResult = new AsyncTaskResult(result);
        taskResult.setInfo(fileName);
        taskResult.setXmlObject(xmlObject);
        taskResult.setBitmap(bitmap);
        taskResult.setException(exception);
        return taskResult;
    }

    @Override
    protected AsyncTaskResult doInBackground(String... params) {

        AsyncTaskResult result = null;

        NetworkRequest networkRequest = new NetworkRequest(mContext);

        InputStream in = null;

        try {
            // The URL comes from params[0], so execute() must be given at least one string; the
            // stream read below is the one returned by Common.printInputStream.
            InputStream tempIn = networkRequest.buildRequestInputStream(params[0],
                    "GET", null);
            Log.d("cache xml url = " + params[0]);
            in = Common.printInputStream(tempIn);
        } catch (NetworkConnectionException e) {
            e.printStackTrace();
            Log.w("NetworkConnectionException occurs when execute the download xml task!"
                + " + MsgType = " + e.getMsgType());
            result = handlexcetionResult(false, mFileName, null, null, e);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("Exception occurs when execute the download xml task!");
            result = handlexcetionResult(false, mFileName, null, null, e);
            return result;
        }

        // A null stream without an exception is still treated as a failure, with a bare Exception
        // as the cause.
        if (in == null) {
            Log.w("make the connection failure when load the xml");
            result = handlexcetionResult(false, mFileName, null, null, new Exception());
            return result;
        } else {
            // save xml to cache dir
            String filename = new StringBuilder().append(mContext.getCacheDir().getAbsolutePath())
                   .append(File.separator).append(mFileName).toString();
            FileOutputStream fo = null;
            try {
                File xmlfile = new File(filename);
                // An older copy is deleted first, so the file holds only this download and never
                // old trailing bytes.
                if (xmlfile.exists()) {
                    xmlfile.delete();
                    xmlfile = new File(filename);
                }
                xmlfile.createNewFile();
                fo = new FileOutputStream(xmlfile);
                byte[] buffer = new byte[2048];
                int q = 0;
                // Copies in 2048-byte chunks until read returns 0 or -1 (end of stream).
                while ((q = in.read(buffer)) > 0) {
                    fo.write(buffer, 0, q);
                }
                fo.flush();
            } catch (Exception e) {
                e.printStackTrace();
                result = handlexcetionResult(false, mFileName, null, null, e);
                return result;
            } finally {
                if (null != fo) {
                    try {
                        fo.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Log.e("cache xml isParser = " + isParser);

            if (!isParser) {
                result = handlexcetionResult(true, mFileName, null, null, null);
                return result;
            }

            // parser xml
            XmlPage category = null;
            InputStream xmlin = null;
            IXmlParser pageTypeXmlParser = new PageTypeXmlParser();
            try {
                xmlin = new FileInputStream(filename);
                category = (XmlPage) pageTypeXmlParser.parse(xmlin);
            } catch (Exception e) {
                e.printStackTrace();
                Log.w("Parser the xml failure when load the paper info");
                // A parse failure is reported as NetworkConnectionException(1016), the same code
                // NetworkRequestAsyncTask returns for parse failures.
                result = handlexcetionResult(false, mFileName, null, null,
                        new NetworkConnectionException(1016));
                return result;
            } finally {
                if (null != xmlin) {
                    try {
                        xmlin.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Success also requires the parsed page to report isResponse(); a page that parsed but
            // fails this check is returned as a failure.
            if ((null != category) && category.isResponse()) {
                result = handlexcetionResult(true, mFileName, category, null, null);
                return result;
            } else {
                Log.w("The response contains no data when load the subscribe enter entry category");
                result = handlexcetionResult(false, mFileName, null, null, new Exception());
                return result;
            }
        }
    }

    @Override
    protected void onPostExecute(AsyncTaskResult result) {
        super.onPostExecute(result);
        // Runs on the UI thread; mHandler is called without a null check, so the constructor must
        // be given a handler.
        mHandler.handleResult(result);
    }
}
