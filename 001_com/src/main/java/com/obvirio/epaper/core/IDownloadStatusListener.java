/*
 * Notified with a paper download task whenever its status changes, including whether it was
 * cancelled.
 */
package com.obvirio.epaper.core;

import com.obvirio.epaper.download.task.DownloadXebPaperTask;

public interface IDownloadStatusListener {

    void onDownloadStatusChanged(DownloadXebPaperTask paperTask,
                                 boolean isCancelled);

}
