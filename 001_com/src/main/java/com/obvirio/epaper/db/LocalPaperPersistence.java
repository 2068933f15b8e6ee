/*
 * Maps LocalPaperInfo objects to and from rows of the "local_paper" SQLite table, using the
 * database handle and dbLock inherited from DatabaseHelper. insert and the id-based update flatten
 * an object into ContentValues keyed by LocalPaperColumns names. query rebuilds one object from
 * each matching cursor row, and delete removes the rows an Expression selects. Each of these holds
 * dbLock for its whole database call, so they do not interleave with other code that locks the
 * same object. Subtitles round-trip as one ';'-joined text column, and the lock flag as 1 or 0.
 */
package com.obvirio.epaper.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.cache.LocalPaperInfo;

import java.util.ArrayList;
import java.util.List;

public class LocalPaperPersistence extends DatabaseHelper implements CachePersistence {

	public LocalPaperPersistence(Context context, SQLiteDatabase.CursorFactory factory) {
		super(context, factory);
	}
	
	public LocalPaperPersistence(Context context) {
		super(context);
	}

	@Override
	public void open() {
		openDB();
	}
	
	@Override
	public synchronized void close() {
	}
	
	@Override
	public String getTableName() {
		// Every insert, update, delete and query in this class names its table through
		// getTableName.
		return "local_paper";
	}

	@Override
	public long insert(Cache cache) {
		long res;
		synchronized(dbLock) {
			ContentValues cv = new ContentValues();
			
			// The cast requires a LocalPaperInfo; any other Cache subtype throws
			// ClassCastException here, before anything is written.
			LocalPaperInfo info = (LocalPaperInfo)cache;
			
			cv.put(LocalPaperColumns.id.toString(), info.getUuid());
			cv.put(LocalPaperColumns.url.toString(), info.getUrl());
			cv.put(LocalPaperColumns.createTaskTime.toString(), info.getCreateTaskTime());
			cv.put(LocalPaperColumns.startDownloadTime.toString(), info.getStartDownloadTime());
			cv.put(LocalPaperColumns.finishDownloadTime.toString(), info.getFinishDownloadTime());
			cv.put(LocalPaperColumns.failureTimes.toString(), info.getFailureTimes());
			
			cv.put(LocalPaperColumns.msgId.toString(), info.getMsgId());
			cv.put(LocalPaperColumns.filePath.toString(), info.getFilePath());
			cv.put(LocalPaperColumns.fileSize.toString(), info.getFileSize());
			cv.put(LocalPaperColumns.paperTitle.toString(), info.getPaperTitle());
			cv.put(LocalPaperColumns.productId.toString(), info.getProductId());
			cv.put(LocalPaperColumns.productName.toString(), info.getProductName());
			cv.put(LocalPaperColumns.pubTime.toString(), info.getPubTime());
			// SQLite has no boolean type, so the flag is stored as 1 or 0, and query maps any
			// stored value above 0 back to true.
			cv.put(LocalPaperColumns.lock.toString(), info.isLock() ? 1 : 0);
			cv.put(LocalPaperColumns.lastReadTime.toString(), info.getLastReadTime());
			cv.put(LocalPaperColumns.lastReadPosition.toString(), info.getLastReadPosition());
			// Subtitles are stored as one text column, so {"Sports","Weather"} becomes
			// "Sports;Weather". A subtitle that itself contains ';' comes back from query as two
			// entries.
			String subTitles = TextUtils.join(";", info.getSubTitles());
			cv.put(LocalPaperColumns.subTitles.toString(), subTitles);
			cv.put(LocalPaperColumns.thumbnailFilePath.toString(), info.getThumbnailFilePath());
			cv.put(LocalPaperColumns.skinId.toString(), info.getSkinId());
			cv.put(LocalPaperColumns.pt.toString(), info.getPt());
			cv.put(LocalPaperColumns.repeat.toString(), info.getRepeat());
			cv.put(LocalPaperColumns.point.toString(), info.getPoint());
			cv.put(LocalPaperColumns.price.toString(), info.getPrice());
			cv.put(LocalPaperColumns.description.toString(), info.getDescription());
			cv.put(LocalPaperColumns.vType.toString(), info.getvType());
			
			res = db.insert(getTableName(), null, cv);
		}
		return res;
	}

	@Override
	public int update(String uuid, Cache cache) {
		int res;
		synchronized(dbLock) {
			// the id is bound as an argument instead of being pasted into the SQL
			String where = "id=?";
			ContentValues cv = new ContentValues();
			LocalPaperInfo info = (LocalPaperInfo)cache;
			// The id column is rewritten from info, not from the uuid argument. Calling
			// update("a", info) where info.getUuid() is "b" moves row "a" to id "b", so later
			// lookups must use "b".
			cv.put(LocalPaperColumns.id.toString(), info.getUuid());
			cv.put(LocalPaperColumns.url.toString(), info.getUrl());
			cv.put(LocalPaperColumns.createTaskTime.toString(), info.getCreateTaskTime());
			cv.put(LocalPaperColumns.startDownloadTime.toString(), info.getStartDownloadTime());
			cv.put(LocalPaperColumns.finishDownloadTime.toString(), info.getFinishDownloadTime());
			cv.put(LocalPaperColumns.failureTimes.toString(), info.getFailureTimes());
			
			cv.put(LocalPaperColumns.msgId.toString(), info.getMsgId());
			cv.put(LocalPaperColumns.filePath.toString(), info.getFilePath());
			cv.put(LocalPaperColumns.fileSize.toString(), info.getFileSize());
			cv.put(LocalPaperColumns.paperTitle.toString(), info.getPaperTitle());
			cv.put(LocalPaperColumns.productId.toString(), info.getProductId());
			cv.put(LocalPaperColumns.productName.toString(), info.getProductName());
			cv.put(LocalPaperColumns.pubTime.toString(), info.getPubTime());
			cv.put(LocalPaperColumns.lock.toString(), info.isLock() ? 1 : 0);
			cv.put(LocalPaperColumns.lastReadTime.toString(), info.getLastReadTime());
			cv.put(LocalPaperColumns.lastReadPosition.toString(), info.getLastReadPosition());
			String subTitles = TextUtils.join(";", info.getSubTitles());
			cv.put(LocalPaperColumns.subTitles.toString(), subTitles);
			cv.put(LocalPaperColumns.thumbnailFilePath.toString(), info.getThumbnailFilePath());
			cv.put(LocalPaperColumns.skinId.toString(), info.getSkinId());
			cv.put(LocalPaperColumns.pt.toString(), info.getPt());
			cv.put(LocalPaperColumns.repeat.toString(), info.getRepeat());
			cv.put(LocalPaperColumns.point.toString(), info.getPoint());
			cv.put(LocalPaperColumns.price.toString(), info.getPrice());
			cv.put(LocalPaperColumns.description.toString(), info.getDescription());
			cv.put(LocalPaperColumns.vType.toString(), info.getvType());
			
			// Returns how many rows matched the bound id, and 0 when none do. String.valueOf turns
			// a null uuid into the text "null", so only a row whose id is that text would be
			// changed.
			res = db.update(getTableName(), cv, where, new String[] { String.valueOf(uuid) });
		}
		return res;
	}
	
	@Override
	public int update(String name, Cache obj, String[] where) {
		return 0;
	}

	@Override
	public int delete(Expression expression) {
		int res=0;
		synchronized(dbLock) {
			// The Expression's SQL text becomes the WHERE clause as it stands, with no bound
			// arguments, so any values must already be inside the text that toSql returns. Returns
			// the number of rows removed.
			String where = expression.toSql();
			res=db.delete(getTableName(), where, null);
		}
		return res;
	}

	@Override
	public int merge(Cache obj) {
		return 0;
	}
	
	@Override
	public List<Cache> query(Expression expression) {
		// A null expression leaves the selection null, which makes the query return every row in
		// the table.
		String sql = null;
		synchronized(dbLock) {
			if(expression != null) {
				sql = expression.toSql();
			}
			Cursor cursor = db.query(false, getTableName(), null, sql, null, null, null, null, null);
			List<Cache> res = new ArrayList<Cache>();
			// moveToFirst is false for an empty result, and the method then returns an empty list
			// rather than null.
			if(cursor.moveToFirst()) {
				do {
					LocalPaperInfo lpi = new LocalPaperInfo();
					// Columns are looked up by name, so the order of the setters below need not
					// follow the table's column order.
					lpi.setUuid(cursor.getString(cursor.getColumnIndex(LocalPaperColumns.id.toString())));
					lpi.setUrl(cursor.getString(cursor.getColumnIndex(LocalPaperColumns.url.toString())));
					lpi.setCreateTaskTime(cursor.getLong(cursor.getColumnIndex(LocalPaperColumns.createTaskTime.toString())));
					lpi.setStartDownloadTime(cursor.getLong(cursor.getColumnIndex(LocalPaperColumns.startDownloadTime.toString())));
					lpi.setFinishDownloadTime(cursor.getLong(cursor.getColumnIndex(LocalPaperColumns.finishDownloadTime.toString())));
					lpi.setFailureTimes(cursor.getInt(cursor.getColumnIndex(LocalPaperColumns.failureTimes.toString())));
					
					lpi.setMsgId(cursor.getString(cursor.getColumnIndex(LocalPaperColumns.msgId.toString())));
					lpi.setFilePath(cursor.getString(cursor.getColumnIndex(LocalPaperColumns.filePath.toString())));
					lpi.setFileSize(cursor.getLong(cursor.getColumnIndex(LocalPaperColumns.fileSize.toString())));
					lpi.setPaperTitle(cursor.getString(cursor.getColumnIndex(LocalPaperColumns.paperTitle.toString())));
					lpi.setProductId(cursor.getString(cursor.getColumnIndex(LocalPaperColumns.productId.toString())));
					lpi.setProductName(cursor.getString(cursor.getColumnIndex(LocalPaperColumns.productName.toString())));
					lpi.setPubTime(cursor.getLong(cursor.getColumnIndex(LocalPaperColumns.pubTime.toString())));
					lpi.setLock(cursor.getInt(cursor.getColumnIndex(LocalPaperColumns.lock.toString())) > 0);
					lpi.setLastReadTime(cursor.getLong(cursor.getColumnIndex(LocalPaperColumns.lastReadTime.toString())));
					lpi.setLastReadPosition(cursor.getInt(cursor.getColumnIndex(LocalPaperColumns.lastReadPosition.toString())));
					String subTitles = cursor.getString(cursor.getColumnIndex(LocalPaperColumns.subTitles.toString()));
					// Reverses the ';' join done by insert and update: "Sports;Weather" gives
					// {"Sports","Weather"}.
					String[] subTitle = TextUtils.split(subTitles, ";");
					lpi.setSubTitles(subTitle);
					lpi.setThumbnailFilePath(cursor.getString(cursor.getColumnIndex(LocalPaperColumns.thumbnailFilePath.toString())));
					lpi.setSkinId(cursor.getInt(cursor.getColumnIndex(LocalPaperColumns.skinId.toString())));
					
					lpi.setPoint(cursor.getInt(cursor.getColumnIndex(LocalPaperColumns.point.toString())));
					lpi.setPrice(cursor.getInt(cursor.getColumnIndex(LocalPaperColumns.price.toString())));
					lpi.setPt(cursor.getInt(cursor.getColumnIndex(LocalPaperColumns.pt.toString())));
					lpi.setRepeat(cursor.getInt(cursor.getColumnIndex(LocalPaperColumns.repeat.toString())));
					lpi.setvType(cursor.getString(cursor.getColumnIndex(LocalPaperColumns.vType.toString())));
					lpi.setDescription(cursor.getString(cursor.getColumnIndex(LocalPaperColumns.description.toString())));
					
					res.add(lpi);
				}while(cursor.moveToNext());
			}
			// The cursor is closed and the list returned while dbLock is still held, so no other
			// locked call runs until every row has been copied.
			cursor.close();
			return res;
		}
	}
	

}
