/*
 * Thread that sends the comment screen's submit request off the UI thread when started.
 */
package com.obvalin.wifipre;

final class SendRequestThread extends Thread {
    final ICommentActivity activity;
    SendRequestThread(ICommentActivity activity) {
        this.activity = activity;
    }
    public final void run() {
    	activity.submitRequest.sendRequest();
    }
}
