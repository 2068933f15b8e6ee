package com.obvirio.epaper.paper;

import com.obvirio.epaper.cache.LocalPaperInfo;
import com.obvirio.epaper.download.task.DownloadXebPaperTask;

import java.util.List;

/**
 * Paper shelf manager interface.
 */
public interface IPaperShelfManager {

	/**
	 * Clean the paper shelf.
	 */
	public void cleanShelf();

	/**
	 * Add a new paper with the download task.
	 * <P>
	 * 
	 * @param task
	 *            download xeb paper task.
	 */
	public boolean addPaper(DownloadXebPaperTask task);

	/**
	 * Delete the paper.
	 * <P>
	 * 
	 * @param info
	 *            local paper info.
	 */
	public boolean deletePaper(LocalPaperInfo info);

	/**
	 * Remove the expired records of deleted papers.
	 */
	public void removeExpiredDeletePaperRecord();

	/**
	 * Process the paper overtime function.
	 */
	public void removeExpiredPaper();

	/**
	 * Read a new paper.
	 */
	public boolean readPaper(LocalPaperInfo info);

	/**
	 * Statistics the paper numbers.
	 */
	public int statisticsPaperCount();

	/**
	 * Statistics the unread paper numbers.
	 */
	public int statisticsUnreadPaper();

	/**
	 * Sync the paper shelf.
	 */
	public void syncPaperShelf();

	/**
	 * Unlock a paper from locked to unlocked status.
	 */
	public boolean unlockPaper(LocalPaperInfo info);

	/**
	 * Lock the paper from unlocked to locked status.
	 */
	public boolean lockPaper(LocalPaperInfo info);

	/**
	 * Get all paper.
	 */
	public List<LocalPaperInfo> loadPaperList();

	/**
	 * Update the last read paper position.
	 * <P>
	 * 
	 * @param position
	 *            the new last read position
	 * @return boolean success or not
	 */
	public boolean updatePaperLastReadPosition(LocalPaperInfo info,
			int position);
}
