package com.zentezo.xxt.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zentezo.xxt.db.DbHelper;
import com.zentezo.xxt.module.DraftMsg;

import java.util.ArrayList;
import java.util.List;

public final class DraftMsgDao extends DbHelper {
	public DraftMsgDao(Context context) {
		super(context);
	}

	public final void insert(DraftMsg info) {
		ContentValues values = new ContentValues();
		values.put("uid", info.getUid());
		values.put("roleId", info.getRoleId());
		values.put("schoolId", info.getSchoolId());
		values.put("msgContent", info.getMsgContent());
		values.put("receivesJson", info.getReceivesJson());
		values.put("receiversName", info.getReceiversName());
		values.put("createTime", "");
		getDatabase().insert("draftmsg", null, values);
		closeDb();
	}

	public final void deleteById(String id) {
		getDatabase().execSQL("delete from draftmsg where _id=?", new Object[] { id });
	}

	public final List<DraftMsg> listByUid(String uid) {
		List<DraftMsg> msgs = new ArrayList<DraftMsg>();
		String id;
		DraftMsg info;
		String select = "uid=? ";
		String[] selectArgs = { uid };
		String orderBy = "_id desc ";
		Cursor query = getDatabase().query("draftmsg", null, select, selectArgs, null, null, orderBy, null);
		String msgContent;
		String receiversName;
		String receivesJson;
		while (query.moveToNext()) {

			info = new DraftMsg();

			id = query.getString(query.getColumnIndex("_id"));
			uid = query.getString(query.getColumnIndex("uid"));
			String roleId = query.getString(query.getColumnIndex("roleId"));
			String schoolId = query.getString(query.getColumnIndex("schoolId"));
			msgContent = query.getString(query.getColumnIndex("msgContent"));
			receivesJson = query.getString(query.getColumnIndex("receivesJson"));
			receiversName = query.getString(query.getColumnIndex("receiversName"));

			info.setId(id);
			info.setUid(uid);
			info.setRoleId(roleId);
			info.setSchoolId(schoolId);
			info.setMsgContent(msgContent);
			info.setReceiversName(receiversName);
			info.setReceivesJson(receivesJson);
			info.setCreateTime("");
			msgs.add(info);
		}
		query.close();
		closeDb();
		return msgs;
	}

}
