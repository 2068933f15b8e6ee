/*
 * Queries the SMS inbox provider for the newest message and returns it as a list of at most one
 * SmsInfo with address, body and date. When a number is given, only messages whose address
 * contains it are searched. Any exception makes the method return null.
 */
package com.cmcc.wificity.lotteryticket.sms;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取收件箱短信类.
 * 
 */
public final class SmsReader {
	/**
	 * 读取收件箱中最新一条短信，可按号码过滤.
	 */
	public static synchronized List<SmsInfo> readInboxSms(Context mContext, String... numbers) {
		ContentResolver resolver = mContext.getContentResolver();
		try {
			String[] projection = new String[] { "address", "person", "body",
					"date", "type" };
			String where = null;
			String[] whereArgs = null;
			// Only numbers[0] is used and further numbers are ignored; with none, the whole inbox
			// is searched.
			if (numbers.length > 0) {
				where = "address LIKE ?";
				whereArgs = new String[] { "%" + numbers[0] + "%" };
			}

			Uri uri = Uri.parse("content://sms/inbox");
			// The sort text carries LIMIT 1 after "_id DESC", so the cursor holds at most the
			// single highest-_id row.
			Cursor cursor = resolver.query(uri, projection, where, whereArgs,
					"_id DESC LIMIT 1");
			final int PHONE_NUMBER_COLUMN = cursor.getColumnIndex("address");
			final int MESSAGE_BODY_COLUMN = cursor.getColumnIndex("body");
			final int MESSAGE_DATE_COLUMN = cursor.getColumnIndex("date");

			List<SmsInfo> smsList = null;
			if (cursor != null && !cursor.isClosed()) {
				smsList = new ArrayList<SmsInfo>();
				while (cursor.moveToNext()) {
					SmsInfo sms = new SmsInfo();
					sms.setDate(cursor.getLong(MESSAGE_DATE_COLUMN));
					sms.setNumber(cursor.getString(PHONE_NUMBER_COLUMN));
					sms.setBody(cursor.getString(MESSAGE_BODY_COLUMN));
					smsList.add(sms);
				}
				cursor.close();
			}
			return smsList;
		} catch (Exception ex) {
			return null;
		}

	}
}
