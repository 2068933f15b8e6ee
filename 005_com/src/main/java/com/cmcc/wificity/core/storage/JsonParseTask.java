/*
 * Runs a loader's paserJSON on a background thread. It delivers the result, or a cancel notice, to
 * the loader's listener on the UI thread.
 */
package com.cmcc.wificity.core.storage;

import android.os.AsyncTask;

final class JsonParseTask
  extends AsyncTask<String, Void, Object>
{
  private final AbstractWebLoader webLoader;

  JsonParseTask(AbstractWebLoader webLoader)
  {
    this.webLoader = webLoader;
  }
  
  @Override
  protected final Object doInBackground(String... params)
  {
    return this.webLoader.paserJSON(params[0]);
  }
  
  @Override
  protected final void onCancelled()
  {
    if (this.webLoader.mOnWebLoadListener != null) {
      this.webLoader.mOnWebLoadListener.OnCancel();
    }
    super.onCancelled();
  }
  
  @Override
  protected final void onPostExecute(Object result)
  {
    // A null parse result is still delivered as completion.
    if (this.webLoader.mOnWebLoadListener != null) {
      this.webLoader.mOnWebLoadListener.OnPaserComplete(result);
    }
    super.onPostExecute(result);
  }
}
