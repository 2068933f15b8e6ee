/*
 * Keeps a local SQLite history of withdraw entries, each a text content with an integer type,
 * behind one shared helper. init must run before getInstance, which otherwise throws, and both
 * return the same instance. That instance opens its writable database once in the constructor and
 * reuses it for every call. Rows are added one at a time, read back or counted by type, looked up
 * by exact content, and deleted by content. Reads return an empty list, zero or false when the
 * database is absent or a query throws.
 */
package com.cmcc.wificity.lotteryticket.account;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cmcc.wificity.lotteryticket.account.bean.WithdrawHistory;

import java.util.ArrayList;
import java.util.List;

public class CPTWithdrawDatabase extends SQLiteOpenHelper {
	private SQLiteDatabase sqLiteDatabase;
	/**
	 * Set only by init; later init calls ignore their context and return this same object.
	 */
	private static CPTWithdrawDatabase sInstance;

	private static String DB_NAME = "cpt_withdraw_history";
	private static String TABLE_NAME = "withdraw_history";
	private static int DB_VERSION = 1;

	public static String COL_CONTENT = "content";
	public static String COL_TYPE = "type";

	public CPTWithdrawDatabase(Activity context) {
		super(context, DB_NAME, null, DB_VERSION);
		// Opening the database here runs onCreate on first use, so the table exists before any
		// insert or query.
		sqLiteDatabase = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The table has no key or unique constraint, so the same content and type can be stored
		// more than once.
		String sql = "CREATE TABLE " + TABLE_NAME + " (" + COL_CONTENT + " TEXT, "
				+ COL_TYPE + " INTEGER "
				+ " );";

		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public static CPTWithdrawDatabase init(Activity context) {
		if (sInstance == null) {
			sInstance = new CPTWithdrawDatabase(context);
		}
		return sInstance;
	}

	public static CPTWithdrawDatabase getInstance(Activity context) {
		if (sInstance == null) {
			throw new IllegalArgumentException("You must init it first!");
		}
		return sInstance;
	}

	/**
	 * Inserts without checking for an equal row; isWithdrawHistoryExist can be called first to
	 * avoid duplicates.
	 */
	public void addInqeryHistory(WithdrawHistory withdrawHistory) {
		if (sqLiteDatabase != null) {
			ContentValues values = new ContentValues();
			values.put(COL_CONTENT, withdrawHistory.getContent());
			values.put(COL_TYPE, withdrawHistory.getType());

			sqLiteDatabase.insert(TABLE_NAME, null, values);
		}
	}

	public List<WithdrawHistory> getWithdrawHistory(int type) {
		List<WithdrawHistory> historyList = new ArrayList<WithdrawHistory>();
		if (sqLiteDatabase == null) {
			return historyList;
		}

		Cursor cursor = null;
		try {
			// The type is passed as a bound string argument, so type 2 becomes "2" and matches
			// rows whose type column holds 2.
			cursor = sqLiteDatabase.rawQuery("select * from " + TABLE_NAME + " where " + COL_TYPE+"=?", new String[] {new StringBuilder().append(type).toString()});
			if (cursor != null) {
				historyList = getHistory(cursor);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return historyList;
	}

	/**
	 * Reads from the cursor's current position to the end and always closes the cursor. If a row
	 * fails to read, the rows read before it are kept.
	 */
	private List<WithdrawHistory> getHistory(Cursor cursor) {
		List<WithdrawHistory> historyList = new ArrayList<WithdrawHistory>();
		try {
			while (cursor.moveToNext()) {
				WithdrawHistory history = new WithdrawHistory();
				history.setContent(cursor.getString(cursor
						.getColumnIndex(COL_CONTENT)));
				history.setType(cursor.getInt(cursor
						.getColumnIndex(COL_TYPE)));

				historyList.add(history);
			}

		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return historyList;
	}

	public int getHistoryCount(int type) {
		int count = 0;
		if (sqLiteDatabase == null) {
			return count;
		}

		Cursor cursor = null;
		try {
			// Counts matches by running the full select and reading the cursor's row count.
			cursor = sqLiteDatabase.rawQuery("select * from " + TABLE_NAME + " where " + COL_TYPE + "=?", new String[] {new StringBuilder().append(type).toString()});
			
			if (cursor != null) {
				count = cursor.getCount();
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	public boolean isWithdrawHistoryExist(String content) {
		boolean isExist = false;
		if (sqLiteDatabase == null) {
			return isExist;
		}

		Cursor cursor = null;
		try {
			// Matches content exactly and ignores type, so one matching row of any type makes the
			// result true.
			cursor = sqLiteDatabase.rawQuery("select * from " + TABLE_NAME + " where " + COL_CONTENT+"=?", new String[] {new StringBuilder().append(content).toString()});
			if (cursor.moveToFirst()) {
				isExist = true;
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return isExist;
	}

	public void deleteWithdrawHistory(WithdrawHistory withdrawHistory) {
		if (sqLiteDatabase != null && withdrawHistory != null) {
			// Deletes every row whose content equals the given content, whatever its type.
			String whereClause = new StringBuilder().append(COL_CONTENT).append("=?").toString();
			sqLiteDatabase.delete(TABLE_NAME, whereClause , new String[] {new StringBuilder().append(withdrawHistory.getContent()).toString()});
		}
	}
}
