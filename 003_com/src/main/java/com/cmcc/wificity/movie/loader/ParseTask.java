/*
 * Runs a loader's parse method in the background and then sends the parsed value, which may be
 * null, to the loader's listener on the main thread; cancellation calls the listener's onCancel
 * instead.
 */
package com.cmcc.wificity.movie.loader;

import android.os.AsyncTask;

final class ParseTask extends AsyncTask {
	
	final HttpLoader owner;
	
	ParseTask(HttpLoader owner) {
		this.owner = owner;
	}
	
    @Override
    protected final Object doInBackground(Object... params) {
		// Only the first string of the array passed to execute is parsed.
		final String result = ((String[])params)[0];
		return owner.parse(result);
    }

    @Override
    protected final void onCancelled() {
    	owner.listener.onCancel();
    	super.onCancelled();
    }
    @Override
    protected final void onPostExecute(Object result) {
    	owner.listener.onSuccess(result);
    	super.onPostExecute(result);
    }
}
