/*
 * Callback that receives an AsyncTaskResult from the tasks' onPostExecute on the UI thread.
 */
package com.obvirio.epaper.core;

public interface IAsyncTaskHandler {
    public void handleResult(AsyncTaskResult result);
}
