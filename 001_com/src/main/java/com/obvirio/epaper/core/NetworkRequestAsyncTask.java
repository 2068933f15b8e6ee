/*
 * Sends one request with GET to the URL given as params[0] and parses the response as XML. type
 * picks the parser: TYPE_PAGE uses the page parser and any other value uses the response parser.
 * Every failure comes back as an unsuccessful AsyncTaskResult with a NetworkConnectionException,
 * and success carries the parsed XmlObject. When showLoading is set, the constructor shows a
 * loading dialog, so the task must be built on the UI thread. onCancelled and onPostExecute
 * dismiss that dialog.
 */
package com.obvirio.epaper.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.obvirio.epaper.net.NetworkConnectionException;
import com.obvirio.epaper.net.NetworkRequest;
import com.obvirio.epaper.util.Util;
import com.obvirio.epaper.xmlparser.IXmlParser;
import com.obvirio.epaper.xmlparser.PageTypeXmlParser;
import com.obvirio.epaper.xmlparser.ResponseTypeXmlParser;
import com.obvirio.epaper.xmlparser.data.XmlObject;
import com.obvirio.epaper.xmlparser.data.XmlPage;
import com.obvirio.epaper.xmlparser.data.XmlResponse;

import java.io.InputStream;

public class NetworkRequestAsyncTask extends AsyncTask<String, Void, AsyncTaskResult> {

    private IAsyncTaskHandler mHandler;

    private Context context;

    /**
     * TYPE_PAGE selects PageTypeXmlParser; TYPE_RESPONSE or any other value selects
     * ResponseTypeXmlParser.
     */
    private int type;

    public static final int TYPE_PAGE = 1;

    public static final int TYPE_RESPONSE = 2;

    private String mHttpMethod;

    private boolean showLoading = false;

    private ProgressDialog mProgressDialog = null;

    public NetworkRequestAsyncTask(Context context, IAsyncTaskHandler handler, boolean showLoading, int type) {
        this.context = context;
        mHandler = handler;
        this.showLoading = showLoading;
        this.type = type;
        mHttpMethod = "GET";
        if (this.showLoading) {
            mProgressDialog = new ProgressDialog(this.context);
            // The empty cancel listener means that backing out only closes the dialog; the task
            // keeps running and the handler still gets the result.
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                }
            });
            mProgressDialog.setCancelable(true);
            // The message string is looked up through Util.getWrapperResId using the resource name
            // and a numeric fallback.
            mProgressDialog.setMessage(context.getResources().getString(
                    Util.getWrapperResId(context, "R.string.obvirio_paper_check_version_loading", 2131230752)));
            mProgressDialog.show();
        }
    }

    @Override
    protected AsyncTaskResult doInBackground(String... params) {
        String url = params[0];
        NetworkRequest networkRequest = new NetworkRequest(context);
        InputStream in;
        try {
            in = networkRequest.buildRequestInputStream(url, this.mHttpMethod, null);
        } catch (NetworkConnectionException e) {
            e.printStackTrace();
            return new AsyncTaskResult(false, e);
        } catch (Exception e) {
            e.printStackTrace();
            return new AsyncTaskResult(false, new NetworkConnectionException(0));
        }
        IXmlParser xmlParser = null;
        if (this.type == TYPE_PAGE) {
            xmlParser = new PageTypeXmlParser();
        } else {
            xmlParser = new ResponseTypeXmlParser();
        }
        XmlObject result = null;
        try {
            result = xmlParser.parse(in);
        } catch (Exception e) {
            // Parse errors, a null result and an unexpected object type all map to code 1016.
            return new AsyncTaskResult(false, new NetworkConnectionException(1016));
        }

        if (null == result) {
            return new AsyncTaskResult(false, new NetworkConnectionException(1016));
        }
        // Only XmlPage and XmlResponse count as success, whichever parser ran.
        if ((result instanceof XmlPage) || (result instanceof XmlResponse)) {
            AsyncTaskResult asyncTaskResult = new AsyncTaskResult(true);
            asyncTaskResult.setXmlObject(result);
            return asyncTaskResult;
        } else {
            return new AsyncTaskResult(false, new NetworkConnectionException(1016));
        }
    }

    /** 
     * @see android.os.AsyncTask#onCancelled()
     */
    @Override
    protected void onCancelled() {
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onPostExecute(AsyncTaskResult result) {
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        // A null handler is allowed here; the result is then dropped after the dialog closes.
        if (null != mHandler) {
            mHandler.handleResult(result);
        }
    }
}
