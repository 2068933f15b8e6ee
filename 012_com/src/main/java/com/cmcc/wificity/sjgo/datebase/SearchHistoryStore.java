/*
 * Keeps past search strings with one row per distinct text. Saving first checks the database
 * directly for that text, then either refreshes the row's time or inserts a new row through the
 * content provider. Reading also goes through the provider, newest first, and clearing deletes
 * every row the provider exposes.
 */
package com.cmcc.wificity.sjgo.datebase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryStore extends SearchHistoryDatabase{

	private Context context;

	public SearchHistoryStore(Context pContext) {
		this.context = pContext;
		openDatabase(pContext);
	}
	/**
	 * Returns true when at least one row has exactly this text. A null database or any query error
	 * gives false, so save then inserts.
	 */
	private boolean hasCondition(String condition) {
		boolean result = false;
		if (database != null) {
			synchronized (lock) {
				Cursor c = null;
				try {
					String sql = "select * from search_history where condition=?";
					c = database.rawQuery(sql, new String[] { condition });
					if (c != null && c.getCount() > 0) {
						result = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}finally{
					if(c != null)
						c.close();
				}
			}
		
		}
		return result;
	}
	
	public final List<String> getHistory() {
		List<String> list = new ArrayList<String>();
		if(database != null){
			synchronized (lock) {
				Cursor c = null;
				try {
					// Sorting by time descending puts the most recently saved or re-saved searches
					// first.
					c = context.getContentResolver().query(
							SearchProvider.CONTENT_URI, null, null, null,"time DESC");
	
					if (c.moveToFirst()) {
						final int index = c.getColumnIndex("condition");
						do {
							list.add(c.getString(index));
						} while (c.moveToNext());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}finally{
					if(c != null)
						c.close();
				}
			}
		}
		return list;
	}
	
	 public final void clear() {
		 context.getContentResolver().delete(SearchProvider.CONTENT_URI, null, null);
	}
	/**
	 * Re-saving a known text only moves its time to now, so the same text is not stored twice and
	 * it rises to the top of getHistory.
	 */
	public final void save(String condition) {
		if(hasCondition(condition)){
			ContentValues values = new ContentValues();
			long now = System.currentTimeMillis();
			values.put("time", now);
			// sqlEscapeString quotes the text and doubles any inner single quotes, so a search
			// containing an apostrophe still forms a valid where clause.
			context.getContentResolver().update(SearchProvider.CONTENT_URI,
					values,"condition="+DatabaseUtils.sqlEscapeString(condition), null);
		}else{
			ContentValues values = new ContentValues();
			values.put("condition", condition);
			long now = System.currentTimeMillis();
			values.put("time", now);
			context.getContentResolver().insert(SearchProvider.CONTENT_URI, values);
		}
    }
}
