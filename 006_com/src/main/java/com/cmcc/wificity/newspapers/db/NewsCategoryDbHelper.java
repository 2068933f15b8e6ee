/*
 * Keeps news channel categories in one local SQLite table, reached through a single shared helper
 * that opens its writable database on construction. Rows with type '1' are channel-customisation
 * entries that carry a state, and rows with type '2' are the chosen channels, linked to them by
 * cmsid. Inserting a type '2' row sets the state of the matching type '1' row to "1". Each new row
 * gets a sort equal to its id, so rows list in insertion order.
 */
package com.cmcc.wificity.newspapers.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cmcc.wificity.newspapers.R;
import com.cmcc.wificity.newspapers.entity.NewsCategoryLocal;

import java.util.ArrayList;
import java.util.List;

public final class NewsCategoryDbHelper extends SQLiteOpenHelper {

	private static NewsCategoryDbHelper instance;

	/**
	 * The first caller's Context builds the helper, and later calls return that same instance
	 * whatever context they pass.
	 */
	public static NewsCategoryDbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new NewsCategoryDbHelper(context);
		}
		return instance;
	}

	protected SQLiteDatabase db;

	private NewsCategoryDbHelper(Context context) {
		super(context, "news_category_local.db", null, 6);
		// Opening the database here runs onCreate or onUpgrade before any query method uses db.
		db = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Only id and sort are declared with types; name, type, cmsid and state have none, which
		// is why the code compares type against the strings '1' and '2'.
		db.execSQL("CREATE TABLE IF NOT EXISTS news_category_local (id integer primary key autoincrement, name, type, cmsid, sort integer, state)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading from any version other than 6 keeps the table but empties it, so both lists
		// come back empty until rows are inserted again.
		if (oldVersion == 6) {

		} else {
			db.execSQL("DELETE FROM news_category_local");
		}
	}

	/*** 获取type为2的频道 ***/
	public List<NewsCategoryLocal> getSelectedCategories() {
		// Returns null when db is null. If reading throws, the exception is swallowed and a
		// possibly partial list is returned. State is not read for these rows.
		List<NewsCategoryLocal> lst = null;
		if (db != null) {
			Cursor cursor = null;
			try {
				cursor = db
						.rawQuery(
								"select * from news_category_local where type='2' order by sort",
								new String[] {});

				lst = new ArrayList<NewsCategoryLocal>();
				while (cursor.moveToNext()) {
					NewsCategoryLocal category = new NewsCategoryLocal();
					category.setId(cursor.getInt(cursor.getColumnIndex("id")));
					category.setName(cursor.getString(cursor
							.getColumnIndex("name")));
					category.setType(cursor.getString(cursor
							.getColumnIndex("type")));
					category.setCmsid(cursor.getString(cursor
							.getColumnIndex("cmsid")));
					category.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
					lst.add(category);
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		return lst;
	}

	public void deleteCategory(Integer id) {
		if (db != null) {
			String where = "id=?";
			// The id is matched as text, so a null id becomes "null" and matches no row.
			String[] whereValue = { id + "" };
			db.delete("news_category_local", where, whereValue);
		}
	}

	/**
	 * Writes a new sort value to the row with this id, which moves it within the lists, since both
	 * read back in ascending sort.
	 */
	public void updateSort(Integer id, Integer sort) {
		ContentValues values = new ContentValues();
		values.put("sort", sort);
		String where = "id=?";
		String[] whereValue = { id + "" };
		db.update("news_category_local", values, where, whereValue);
	}
	
	public void updateState(String cmsid, String state) {
		ContentValues values = new ContentValues();
		values.put("state", state);
		// Only customisation rows (type '1') with this cmsid change; selected-channel rows with
		// the same cmsid keep their state.
		String where = "cmsid=? and type='1'";
		String[] whereValue = { cmsid };
		db.update("news_category_local", values, where, whereValue);
	}

	public void insertCategory(String name, String cmsid, String type,
			String state) {
		if (db != null) {
			ContentValues values = new ContentValues();
			values.put("name", name);
			values.put("type", type);
			values.put("cmsid", cmsid);
			values.put("state", state);
			db.insert("news_category_local", null, values);

			// 更新sort字段
			if (db != null) {
				Cursor cursor = null;
				try {
					// last_insert_rowid() is the id of the row just inserted. The query returns it
					// once per table row, so only the first result is read. Setting sort to that
					// id, for example 12 for row 12, places the new category after all earlier
					// ones.
					cursor = db.rawQuery(
							"select last_insert_rowid() from news_category_local", null);

					int sort = -1;
					if (cursor.moveToFirst()) {
						sort = cursor.getInt(0);
					}

					if (-1 != sort) {
						ContentValues sortValues = new ContentValues();
						sortValues.put("sort", sort);
						String where = "id=?";
						String[] whereValue = { sort + "" };
						db.update("news_category_local", sortValues, where,
								whereValue);
					}
				} catch (Exception e) {

				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
			}

			// 添加具体频道后，相关的频道定制就变成已选定状态
			if ("2".equals(type)) {
				updateState(cmsid, "1");
			}
		}
	}

	/*** 获取所有的频道定制 ***/
	public List<NewsCategoryLocal> getAllCategories() {
		// Same read as getSelectedCategories, but for type '1' rows, and it also fills state.
		List<NewsCategoryLocal> lst = null;
		if (db != null) {
			Cursor cursor = null;
			try {
				cursor = db
						.rawQuery(
								"select * from news_category_local where type='1' order by sort",
								new String[] {});

				lst = new ArrayList<NewsCategoryLocal>();
				while (cursor.moveToNext()) {
					NewsCategoryLocal category = new NewsCategoryLocal();
					category.setId(cursor.getInt(cursor.getColumnIndex("id")));
					category.setName(cursor.getString(cursor
							.getColumnIndex("name")));
					category.setType(cursor.getString(cursor
							.getColumnIndex("type")));
					category.setCmsid(cursor.getString(cursor
							.getColumnIndex("cmsid")));
					category.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
					category.setState(cursor.getString(cursor
							.getColumnIndex("state")));
					lst.add(category);
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		return lst;
	}

	public void initDefaultCategories(Context context) {
		String[] names = context.getResources().getStringArray(
				R.array.cs_new_category_name);
		String[] cmsids = context.getResources().getStringArray(
				R.array.cs_new_category_value);

		String cmsid = null;
		// names and cmsids are read as parallel arrays, so names needs at least as many entries as
		// cmsids.
		for (int i = 0; i < cmsids.length; i++) {
			cmsid = cmsids[i];

			// The first nine channels get both rows. The type '1' row goes in first so the type
			// '2' insert can change its state from "2" to "1", which leaves channels ten onward
			// with state "2". Nothing checks for existing rows, so a second call duplicates every
			// entry.
			if (i < 9) {
				// 插入到频道定制表中
				insertCategory(names[i], cmsid, "1", "2");
				// 插入到频道定制表中
				insertCategory(names[i], cmsid, "2", "1");
			} else {
				// 插入到频道定制表中
				insertCategory(names[i], cmsid, "1", "2");
			}
		}
	}
}
