package com.obvirio.epaper.paper;

import android.content.Context;

import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.db.DatabaseHelper.LocalPaperColumns;
import com.obvirio.epaper.db.Expression;
import com.obvirio.epaper.db.LocalPaperPersistence;
import com.obvirio.epaper.download.task.DownloadXebPaperTask;

import java.util.List;

/**
 * Static helpers that check the local paper store.
 */
public final class PaperShelfUtil {

	/**
	 * Whether a local paper with the msg id of the task already exists.
	 */
	public static final boolean isDuplicatedTask(DownloadXebPaperTask task,
			Context context) {
		// A null task counts as not duplicated, so callers need no null check.
		return task == null ? false
				: isDuplicatedTask(task.getMsgId(), context);
	}

	/**
	 * Whether a local paper with the given msg id already exists.
	 */
	public static final boolean isDuplicatedTask(String msgId, Context context) {

		// Opens and closes its own persistence on each call, so nothing stays open between checks.
		LocalPaperPersistence localPaperPersistence = new LocalPaperPersistence(
				context);
		localPaperPersistence.open();
		Expression condition = new Expression();
		condition.eq(LocalPaperColumns.msgId.toString(), msgId);
		List<Cache> localPapers = localPaperPersistence.query(condition);
		localPaperPersistence.close();

		// A null query result is treated the same as no match.
		return localPapers != null && localPapers.size() > 0;
	}
}
