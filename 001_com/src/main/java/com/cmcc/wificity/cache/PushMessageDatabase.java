/*
 * Stores push messages in a SQLite table and answers per-user queries about them. init(Context)
 * must create the single instance before getInstance is called, and getInstance throws otherwise.
 * The constructor opens one writable handle that all methods share. Messages go in through insert
 * and are listed by getMessagesForUser and getUnreadMessages, which both map rows through
 * parseCursor newest time first. countUnread, hasMessage and hasMessagesForUser answer lookups,
 * the read-flag updates change rows, and delete and clear remove them. Version 2 adds the userid,
 * email and mobnum columns to version 1 tables.
 */
package com.cmcc.wificity.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import org.elderen.client.PushMessage;

public final class PushMessageDatabase extends SQLiteOpenHelper {

	/**
	 * The file and table names here, and the public, non-final column-name fields below, are read
	 * each time an SQL string in this class is built.
	 */
	private static String dbName = "push_msg_new";
	private static String tableName = "msg_new";
	/**
	 * onUpgrade compares against these two values to recognise the only migration it performs.
	 */
	private static int oldVersion = 1;
	private static int dbVersion = 2;

	public static String columnId = "_id";
	public static String columnApiKey = "api_key";
	public static String columnTitle = "title";
	public static String columnContent = "content";
	public static String columnAction = "action";
	public static String columnUrl = "url";
	public static String columnUri = "uri";
	public static String columnIcon = "icon";
	public static String columnRead = "read";
	public static String columnTime = "time";
	public static String columnUserId = "userid";
	public static String columnEmail = "email";
	public static String columnMobNum = "mobnum";
	public static String columnMsgId = "msgid";
	public static String columnPushGroupFlag = "pushgroupflag";

	private SQLiteDatabase database = null;

	private static PushMessageDatabase instance = null;

	/**
	 * Creates the instance on the first call only. Later calls return it and ignore their context.
	 */
	public static PushMessageDatabase init(Context context) {
		if (instance == null) {
			instance = new PushMessageDatabase(context);
		}
		return instance;
	}

	public static PushMessageDatabase getInstance() {
		if (instance == null) {
			// Any use before init fails here with IllegalArgumentException.
			throw new IllegalArgumentException("You must init it first!");
		}
		return instance;
	}

	private PushMessageDatabase(Context context) {
		super(context, dbName, null, dbVersion);
		database = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id is a TEXT primary key filled from the message, not generated, so each stored id is
		// unique. time is declared LONG, which SQLite gives numeric affinity.
		String sql = "CREATE TABLE " + tableName + " (" + columnId
				+ " TEXT PRIMARY KEY, " + columnApiKey + " TEXT, "
				+ columnTitle + " TEXT, " + columnContent + " TEXT, "
				+ columnAction + " TEXT, " + columnUrl + " TEXT, " + columnUri
				+ " TEXT, " + columnIcon + " TEXT, " + columnRead
				+ " INTEGER, " + columnTime + " LONG, " + columnUserId
				+ " TEXT, " + columnEmail + " TEXT, " + columnMobNum
				+ " TEXT, " + columnMsgId + " TEXT, " + columnPushGroupFlag
				+ " TEXT " + " );";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
		// Only the step from 1 to 2 is migrated. Any other pair leaves the table unchanged.
		if (oldVer == oldVersion && newVer == dbVersion) {
			db.execSQL("alter table " + tableName + " add " + columnUserId
					+ " TEXT DEFAULT NULL");
			db.execSQL("alter table " + tableName + " add " + columnEmail
					+ " TEXT DEFAULT NULL");
			db.execSQL("alter table " + tableName + " add " + columnMobNum
					+ " TEXT DEFAULT NULL");
		}
	}

	public void insert(PushMessage msg) {
		if (null != database) {
			ContentValues values = new ContentValues();
			values.put(columnAction, msg.getAction());
			values.put(columnApiKey, msg.getApikey());
			values.put(columnContent, msg.getContent());
			values.put(columnIcon, msg.getIcon());
			values.put(columnId, msg.getId());
			values.put(columnRead, msg.getRead());
			values.put(columnTime, msg.getTime());
			values.put(columnTitle, msg.getTitle());
			values.put(columnUri, msg.getUri());
			values.put(columnUrl, msg.getUrl());
			values.put(columnUserId, msg.getUserid());
			values.put(columnEmail, msg.getEmail());
			values.put(columnMobNum, msg.getMobnum());
			values.put(columnMsgId, msg.getMsgId());
			values.put(columnPushGroupFlag, msg.getPushGroupFlag());

			// SQLiteDatabase.insert returns -1 instead of throwing when a constraint fails, so a
			// message with an existing _id is not stored and no error reaches the caller.
			database.insert(tableName, null, values);
		}
	}

	public void clear() {
		if (null != database) {
			database.delete(tableName, null, null);
		}
	}

	/**
	 * Matches rows whose userid equals the argument or whose pushgroupflag is "1", newest time
	 * first. It returns null when there is no database or the query throws, and an empty list when
	 * nothing matches.
	 */
	public List<PushMessage> getMessagesForUser(String userid) {
		List<PushMessage> list = null;
		if (null != database) {
			Cursor cursor = null;
			try {
				cursor = database.rawQuery("select * from " + tableName + " where "
								+ columnUserId + "= ? or " + columnPushGroupFlag + "= ?order by "
								+ columnTime + " desc", new String[] {userid, "1"});
				if (null != cursor) {
					list = parseCursor(cursor);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		return list;
	}

	/**
	 * Returns every row with pushgroupflag "1", whatever its userid, newest first. It returns null
	 * when there is no database.
	 */
	public List<PushMessage> getUnreadMessages() {
		List<PushMessage> list = null;
		if (null != database) {

			Cursor cursor = null;
			try {
				cursor = database.rawQuery("select * from " + tableName + " where "
						+ columnPushGroupFlag + " = ? order by " + columnTime + " desc", new String[] {"1"});
				if (null != cursor) {
					list = parseCursor(cursor);
				}
			} catch (Exception e) {
				// a failed query yields the list read so far
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		return list;
	}

	/**
	 * Counts rows whose userid is null, equals the argument, or whose group flag is "1", provided
	 * read is 1. For example, with userid "a" and three rows whose read is 1 and whose userid is
	 * null, "a" and "b", the result is 2.
	 */
	public int countUnread(int read, String userid) {
		int unreadCount = 0;
		if (null != database) {
			Cursor cursor = null;
			try {
				cursor = database.rawQuery("select * from " + tableName + " where ("
						+ columnUserId + " is null or " + columnUserId + " = ? or "
						+ columnPushGroupFlag + "=?) and "
						+ columnRead + "=?", new String[] {userid, "1", 1 + ""});
				if (null != cursor) {
					// getCount runs the query to count the rows. The result stays 0 if the query
					// fails.
					unreadCount = cursor.getCount();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return unreadCount;
	}

	/**
	 * Writes 0 into read for the row whose _id equals id. If no row matches, the table is
	 * unchanged.
	 */
	public void markAsRead(String id, int read) {
		if (null != database) {
			ContentValues values = new ContentValues();
			values.put(columnRead, 0);
			String whereClause = new StringBuilder().append(columnId).append("=?").toString();
			database.update(tableName, values, whereClause,
					new String[] { id + "" });
		}
	}

	public void setAllRead(int read) {
		if (null != database) {
			ContentValues values = new ContentValues();
			values.put(columnRead, read);
			// Passing no where clause updates every row in the table.
			database.update(tableName, values, null, null);
		}
	}

	public void setReadForUser(int read, String userid) {
		if (null != database) {
			ContentValues values = new ContentValues();
			values.put(columnRead, read);
			// Covers rows with this userid and rows with no userid. Rows belonging to other users
			// are left alone, even those with the group flag.
			database.update(tableName, values, new StringBuilder(columnUserId).append("= ? or ").append(columnUserId).append(" is null").toString(), new String[] { userid });
		}
	}

	public void delete(PushMessage msg) {
		// A null message is ignored. Otherwise the row is removed by _id.
		if (null != database && msg != null) {
			String whereClause = new StringBuilder().append(columnId).append("=?").toString();
			database.delete(tableName, whereClause, new String[] { msg.getId()
					+ "" });
		}
	}

	/**
	 * True when at least one row has exactly this userid. A failed query leaves it false.
	 */
	public boolean hasMessagesForUser(String userid) {
		boolean result = false;
		if (null != database) {
			Cursor cursor = null;
			try {
				cursor = database.rawQuery("select * from " + tableName + " where "
						+ columnUserId + "=?", new String[] { userid });
				if (cursor.moveToFirst()) {
					result = true;
				}
			} catch (Exception e) {
				// a failed query counts as no match
			} finally {
				if (null != cursor) {
					cursor.close();
				}
			}
		}

		return result;
	}

	/**
	 * Looks up the _id column, which insert fills from getId, not the msgid column.
	 */
	public boolean hasMessage(String msgId) {
		boolean result = false;
		if (null != database) {
			Cursor cursor = null;
			try {
				cursor = database.rawQuery("select * from " + tableName + " where "
						+ columnId + "=?", new String[] { msgId + "" });
				if (cursor.moveToFirst()) {
					result = true;
				}
			} catch (Exception e) {
				// a failed query counts as no match
			} finally {
				if (null != cursor) {
					cursor.close();
				}
			}
		}

		return result;
	}

	/**
	 * A fresh cursor sits before the first row, so the moveToNext loop visits every row. This
	 * method closes the cursor itself before returning.
	 */
	private static List<PushMessage> parseCursor(Cursor cursor) {
		List<PushMessage> list = new ArrayList<PushMessage>();
		try {
			while (cursor.moveToNext()) {
				PushMessage msg = new PushMessage();
				msg.setApikey(cursor.getString(cursor.getColumnIndex(columnApiKey)));
				msg.setAction(cursor.getString(cursor.getColumnIndex(columnAction)));
				msg.setContent(cursor.getString(cursor.getColumnIndex(columnContent)));
				msg.setIcon(cursor.getString(cursor.getColumnIndex(columnIcon)));
				msg.setId(cursor.getString(cursor.getColumnIndex(columnId)));
				// read is stored as an integer, and time is read back as a string.
				msg.setRead(cursor.getInt(cursor.getColumnIndex(columnRead)));
				msg.setTime(cursor.getString(cursor.getColumnIndex(columnTime)));
				msg.setTitle(cursor.getString(cursor.getColumnIndex(columnTitle)));
				msg.setUri(cursor.getString(cursor.getColumnIndex(columnUri)));
				msg.setUrl(cursor.getString(cursor.getColumnIndex(columnUrl)));
				msg.setTime(cursor.getString(cursor.getColumnIndex(columnTime)));
				msg.setUserid(cursor.getString(cursor.getColumnIndex(columnUserId)));
				msg.setEmail(cursor.getString(cursor.getColumnIndex(columnEmail)));
				msg.setMobnum(cursor.getString(cursor.getColumnIndex(columnMobNum)));
				msg.setMsgId(cursor.getString(cursor.getColumnIndex(columnMsgId)));
				msg.setPushGroupFlag(cursor.getString(cursor.getColumnIndex(columnPushGroupFlag)));
				list.add(msg);
			}
		} catch (Exception e) {
			// return the messages read before the failure
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

}
