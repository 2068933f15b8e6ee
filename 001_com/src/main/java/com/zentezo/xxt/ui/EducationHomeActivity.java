/*
 * Builds a fixed grid of five education apps in three columns and hands item clicks to
 * EducationHomeItemClickListener. Each entry is a DraftRecord: uid holds the label, status holds a
 * drawable resource id and roleId holds a fully-qualified activity class name. Four entries name
 * EduNewsListActivity, and the fifth names com.zentezo.xxt.ui.XxtActivity as a plain string.
 */
package com.zentezo.xxt.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.AdapterView;

import com.zentezo.xxt.adapter.AppGridAdapter;
import com.zentezo.xxt.core.SessionManager;
import com.zentezo.xxt.db.model.DraftRecord;
import com.zentezo.xxt.view.ActionBarView;
import com.zentezo.xxt.view.AspireGridview;
import com.cmcc.wificity.R;

import java.util.ArrayList;
import java.util.List;

public class EducationHomeActivity extends BaseActivity {
	private AspireGridview gridView;
	private AppGridAdapter adapter;
	private ActionBarView actionBar;
	private SessionManager app2;
	List<DraftRecord> items;
	

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xxt_edu_home);
		app2 = SessionManager.getInstance(this);
		// Entries are added in display order with recordId 1 to 5. Priority is 1 for every entry,
		// and content and schoolId are left empty.
		items = new ArrayList<DraftRecord>();
		DraftRecord record = new DraftRecord();
		record.recordId="1";
		record.uid="教育看点";
		record.status=R.drawable.xxt_app_jykd_icon;
		record.priority=1;
		record.roleId=EduNewsListActivity.class.getName();
		record.content="";
		record.schoolId="";
		items.add(record);
		record = new DraftRecord();
		record.recordId="2";
		record.uid="博客热榜";
		record.status=R.drawable.xxt_app_bkrb_icon;
		record.priority=1;
		record.roleId=EduNewsListActivity.class.getName();
		record.content="";
		record.schoolId="";
		items.add(record);
		record = new DraftRecord();
		record.recordId="3";
		record.uid="学习指导";
		record.status=R.drawable.xxt_app_xxzd_icon;
		record.priority=1;
		record.roleId=EduNewsListActivity.class.getName();
		record.content="";
		record.schoolId="";
		items.add(record);
		record = new DraftRecord();
		record.recordId="4";
		record.uid="家庭教育";
		record.status=R.drawable.xxt_app_jtjy_icon;
		record.priority=1;
		record.roleId=EduNewsListActivity.class.getName();
		record.content="";
		record.schoolId="";
		items.add(record);
		record = new DraftRecord();
		record.recordId="5";
		record.uid="家校互动";
		record.status=R.drawable.xxt_app_jxhd_icon;
		record.priority=1;
		// Given as a string literal, so unlike the other entries nothing at compile time ties it
		// to an existing class.
		record.roleId="com.zentezo.xxt.ui.XxtActivity";
		record.content="";
		record.schoolId="";
		items.add(record);
		adapter=new AppGridAdapter(this,items,gridView);
		actionBar=(ActionBarView)findViewById(R.id.topbar);
		actionBar.hideRightButton();
		gridView=(AspireGridview)findViewById(R.id.app_gridView);
		// With three columns, the five entries fill one row of three and a second row of two.
		gridView.setNumColumns(3);
		gridView.setGravity(Gravity.CENTER);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(itemClickListener);
		actionBar.setBtnExcutor(new EducationHomeActionBarListener(this));
	}
	/**
	 * Field initializers run during construction, before onCreate, so this listener already exists
	 * when onCreate hands it to the grid.
	 */
	AdapterView.OnItemClickListener itemClickListener = new EducationHomeItemClickListener(this);
}
