/*
 * Tears down the activity's web view in one pass: drops focus, wipes cache, history and form data,
 * stops any load, then destroys the view.
 */
package com.cmcc.wificity.activity;

final class BrowserWapDestroyTask
  implements Runnable
{
  final BrowserWapActivity activity;

  BrowserWapDestroyTask(BrowserWapActivity paramBrowserWapActivity)
  {
    this.activity = paramBrowserWapActivity;
  }

  public final void run()
  {
    this.activity.webView.clearFocus();
    // Passing true also deletes the cache files on disk, not only the in-memory cache.
    this.activity.webView.clearCache(true);
    this.activity.webView.clearHistory();
    this.activity.webView.clearFormData();
    this.activity.webView.stopLoading();
    this.activity.webView.destroy();
  }
}
