/*
 * Lets the signed-in user fill in a profile form: real name with a public flag, college,
 * department, entry year and hometown. onCreate prefills the fields from UserInfoManager. College,
 * department and hometown are picked in child activities whose results come back in
 * onActivityResult, and the chosen ids live in the views' tags. save reads the views and tags into
 * a clone of the stored user info and sends it with UpdateUserInfoRequest. Six fields of the
 * stored info are kept in the instance state, and save falls back on them when the manager returns
 * nothing.
 */
package com.obvalin.universitycommunity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.common.FormFieldTextWatcher;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.model.AddressInfoObject;
import com.obvalin.universitycommunity.model.DepartmentInfoObject;
import com.obvalin.universitycommunity.model.UniversityObject;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.UpdateUserInfoRequest;

import java.util.Calendar;

/**
 * 详细资料
 */
public class PerfectDataActivity extends UcActivity {

	private TextView realNameView;// 真实姓名
	private ImageView nameVerifyIcon;// 验证图标
	private CheckBox nameVisibleBox;// 公开姓名 默认不公开
	private TextView universityView;// 我的高校
	private ImageView universityVerifyIcon;// 高校验证图标

	private TextView hometownView;// 家乡
	private ImageView hometownVerifyIcon;// 家乡的验证图标
	ProgressDialog progressDialog;
	TextView enterYearView;

	private TextView departmentView;

	//去高校
	private final int requestUniversity = 0;
	//去科目
	private final int requestDepartment = 1;
	//去家乡
	private final int requestHometown = 2;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the layout exists; it only fills savedUserInfo and touches no views.
		this.restoreUserInfo(savedInstanceState);
		setContentView(R.layout.uc_perfect_data);
		// 1.初始化顶部bar
		findViewById(R.id.imgBack_uc_commontitle).setVisibility(View.GONE);
		findViewById(R.id.tvProvince_uc_commontitle).setVisibility(View.GONE);
		findViewById(R.id.llOptArea_uc_commontitle).setVisibility(View.GONE);

		((TextView) findViewById(R.id.tvTitle_uc_commontitle)).setText(R.string.uc_perfect_data_title);
		// 2.执行初始化页面操作
		// 真实姓名
		realNameView = (TextView) findViewById(R.id.tvRealname_uc_perfect_data);
		// 验证图标
		nameVerifyIcon = (ImageView) findViewById(R.id.ivVerifyName_uc_perfect_data);
		// 公开按钮
		nameVisibleBox = (CheckBox) findViewById(R.id.chk_uc_perfect_data);
		// 高校
		universityView = (TextView) findViewById(R.id.tvMyUniversity_uc_perfect_data);
		// 高校验证图标
		universityVerifyIcon = (ImageView) findViewById(R.id.ivVerifyUniversity_uc_perfect_data);
		// 高校学科
		departmentView = (TextView) findViewById(R.id.tvDepartments_uc_perfect_data);
		// 入校年份
		enterYearView = (TextView) findViewById(R.id.tvEnterSchoolYear_uc_perfect_data);
		// 家乡
		hometownView = (TextView) findViewById(R.id.tvMyHometown_uc_perfect_data);
		// 家乡验证图标
		hometownVerifyIcon = (ImageView) findViewById(R.id.ivVerifyHometown_uc_perfect_data);
		// 右侧按钮
		((Button) findViewById(R.id.btnRight_uc_perfect_data)).setText(R.string.uc_btn_cancel);
		findViewById(R.id.tvRealname_uc_perfect_data).setOnTouchListener(new ContentTouchListener(this));
		// Prefilling and the name watcher happen only when stored user info exists; otherwise the
		// fields keep their layout defaults.
		UserInfoObject userInfo = UserInfoManager.getUserInfo(this);
		if (userInfo != null) {
			if (userInfo.trueName != null && !"".equals(userInfo.trueName.trim())) {
				realNameView.setText(userInfo.trueName);
			}
			
			//侦听真实姓名输入勾勾
			FormFieldTextWatcher watcher = new FormFieldTextWatcher(this.nameVerifyIcon,"^[\u4e00-\u9fa5]+$","0");
			watcher.refreshState(realNameView.getText());;
			realNameView.addTextChangedListener(watcher);
			
			if (userInfo.nameVisible != null && "1".equals(userInfo.nameVisible.trim())) {
				nameVisibleBox.setChecked(true);
			}
			// The college view's tag holds a UniversityObject with the id and status; toEdit and
			// save cast this tag, so both branches set it.
			if (userInfo.collegeName != null && !"".equals(userInfo.collegeName.trim())) {
				universityView.setText(userInfo.collegeName);

				UniversityObject university = new UniversityObject();
				university.collegeId=userInfo.collegeId;
				university.status=userInfo.collegeStatus;
				//高校保存值在Tag中
				universityView.setTag(university);
				
				universityVerifyIcon.setImageResource(R.drawable.uc_form_field_state03);
			}else {
				//默认填写重庆大学
				universityView.setText("重庆大学");

				// With no stored college, a fixed default name, id and status "1" are filled in
				// and shown as verified.
				UniversityObject university = new UniversityObject();
				university.collegeId="40288a883b7sdbad013b7f16d6dc0001";
				university.status="1";
				//高校保存值在Tag中
				universityView.setTag(university);
				
				universityVerifyIcon.setImageResource(R.drawable.uc_form_field_state03);
			}
			// Department and hometown tags hold plain ids; save turns a missing tag into an empty
			// id.
			if (userInfo.departmentName != null && !"".equals(userInfo.departmentName.trim())) {
				departmentView.setText(userInfo.departmentName);
				//科目值保存在Tag中
				departmentView.setTag(userInfo.departmentId);
			}
			if (userInfo.enterDateStr != null && !"".equals(userInfo.enterDateStr.trim())) {
				enterYearView.setText(userInfo.enterDateStr);
			}
			if (userInfo.hometownName != null && !"".equals(userInfo.hometownName.trim())) {
				hometownView.setText(userInfo.hometownName);
				//家乡
				hometownView.setTag(userInfo.hometownId);
				hometownVerifyIcon.setImageResource(R.drawable.uc_form_field_state03);
			}
		}

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		this.restoreUserInfo(savedInstanceState);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// When called without a bundle, a new one is made and given the window's view hierarchy
		// state under the framework's key.
		if (outState == null) {
			outState = new Bundle();
			outState.putBundle("android:viewHierarchyState", getWindow().saveHierarchyState());
		}
		// Only six string fields are stored, under the same keys restoreUserInfo reads back.
		UserInfoObject userInfo = UserInfoManager.getUserInfo(this);
		if(userInfo!=null) {
			outState.putString("userId",userInfo.userId);
			outState.putString("trueName",userInfo.trueName);
			outState.putString("collegeId",userInfo.collegeId);
			outState.putString("departmentId",userInfo.departmentId);
			outState.putString("enterDateStr",userInfo.enterDateStr);
			outState.putString("hometownId",userInfo.hometownId);
		}
		super.onSaveInstanceState(outState);
	}
	
	private UserInfoObject savedUserInfo;
	/** 恢复保存的数据 */
	private void restoreUserInfo(Bundle savedInstanceState) {
		// Without a bundle, savedUserInfo stays null; save then closes the screen if the manager
		// also has no user info.
		if(savedInstanceState!=null) {
			UserInfoObject userInfo = new UserInfoObject();
			userInfo.userId=savedInstanceState.getString("userId");
			userInfo.trueName=savedInstanceState.getString("trueName");
			userInfo.collegeId=savedInstanceState.getString("collegeId");
			userInfo.departmentId=savedInstanceState.getString("departmentId");
			userInfo.enterDateStr=savedInstanceState.getString("enterDateStr");
			userInfo.hometownId=savedInstanceState.getString("hometownId");
			this.savedUserInfo = userInfo;
		}
	}

	/**
	 * 下次再说
	 * @param v
	 */
	public void nextTime(View v) {
		finish();
	}
	
	/**
	 *  去编辑信息
	 * @param v
	 */
	public void toEdit(View v) {
		// Holds the request code for startActivityForResult; it starts as the college request and
		// is switched for department or hometown.
		int resultCode=requestUniversity;
		Intent in= new Intent();
		// 大学
		if (v.getId() == R.id.llMyUniversity_uc_perfect_data) {
			in.setClass(this, UniversityListActivity.class);
			// 院系
		} else if (v.getId() == R.id.llDepartments_uc_perfect_data) {
			// A department can only be chosen after a college, and the college id comes from the
			// UniversityObject tag.
			String college = universityView.getText().toString().trim();
			if (college == null || "".equals(college)) {
				CustomToast.createToast(this, R.string.uc_try_later_after_choise_school,
						Toast.LENGTH_SHORT).show();
				return;
			}
			resultCode=requestDepartment;
			in.setClass(this, DepartmentListActivity.class);
			in.putExtra("collegeName", college);
			in.putExtra("collegeId", ((UniversityObject) universityView.getTag()).collegeId);
		} else if (v.getId() == R.id.llEnterSchoolYear_uc_perfect_data) {
			// The entry year is picked in a dialog, so no activity is started.
			showYearPicker();
			return;
		} else if (v.getId() == R.id.llMyHometown_uc_perfect_data) {
			resultCode=requestHometown;
			in.setClass(this, ChangeAddressActivity.class);
		}
		startActivityForResult(in, resultCode);
	}

	/**
	 * 显示入学年份
	 */
	private void showYearPicker() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.uc_enter_school_year);
		final String[] arrCountry;
		int selectedIndex = -1;
		// Years run newest first from nowYear down to 1900: the array has nowYear - 1900 + 1
		// entries and index i holds nowYear - i; the entry equal to the current text is
		// preselected, and -1 leaves none checked.
		int startYear = 1900;
		int nowYear = Calendar.getInstance().get(Calendar.YEAR);
		arrCountry = new String[nowYear - startYear + 1];
		for (int i = 0; i < arrCountry.length; i++) {
			arrCountry[i] = String.valueOf(nowYear - i);
			if (arrCountry[i].equals(enterYearView.getText().toString())) {
				selectedIndex = i;
			}
		}

		builder.setSingleChoiceItems(arrCountry, selectedIndex, yearListener(arrCountry));
		builder.create().show();
	}

	/**
	 * OptionPickListener gets the same years array that supplies the dialog items.
	 */
	android.content.DialogInterface.OnClickListener yearListener(String[] years) {
		return new OptionPickListener(this, years);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK, such as a cancelled picker, leaves the form unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == requestUniversity) {
				UniversityObject university = (UniversityObject)data.getSerializableExtra("data");
				universityView.setText(university.fullName);
				// When the new college id differs from the id in the tag, the department belonged
				// to the old college, so its text and tag are cleared; a tag with a null id keeps
				// the department.
				if(universityView.getTag()!=null) {
					UniversityObject universityInView = (UniversityObject)universityView.getTag();
					if(universityInView.collegeId!=null && !universityInView.collegeId.equals(university.collegeId)) {
						//如果专业页面已经存在数据，并且大学不同，则清空专业列表
						departmentView.setText("");
						departmentView.setTag(null);
					}
				}
				universityView.setTag(university);
				
				universityVerifyIcon.setImageResource(R.drawable.uc_form_field_state03);
			} else if (requestCode == requestDepartment) {
				DepartmentInfoObject depart = (DepartmentInfoObject)data.getSerializableExtra("data");
				departmentView.setText(depart.departmentName);
				departmentView.setTag(depart.departmentId);
			} else if (requestCode == requestHometown) {
				// A hometown result without a city extra is ignored.
				if(data.getSerializableExtra("city")==null){
					return;
				}
				AddressInfoObject infoObject=(AddressInfoObject)data.getSerializableExtra("city");
				if(infoObject!=null){
					hometownView.setText(infoObject.shortName);
					hometownView.setTag(infoObject.areaId);
					hometownVerifyIcon.setImageResource(R.drawable.uc_form_field_state03);
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back acts like the "next time" button and closes the screen without saving.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			nextTime(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void save(View v) {

		// The checks run in order: a tag of "4" on the name icon stops the save with a name
		// message, then an empty college stops it with a generic failure message.
		if(nameVerifyIcon.getTag()!=null && "4".equals(nameVerifyIcon.getTag().toString())) {
			CustomToast.createToast(this, R.string.uc_verify_truename,
					Toast.LENGTH_SHORT).show();
			return;
		}
		if(universityView.getText().length()==0) {
			System.out.println(universityView.getText().toString().length());
			System.out.println(universityView.getText().toString());
			CustomToast.createToast(this, R.string.uc_perfect_data_verify_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		
		UserInfoObject oldUserInfo = UserInfoManager.getUserInfo(this);
		
		//如果重建则重新保存并提交原数据
		if(oldUserInfo==null) {
			System.out.println("1");
			// If the manager has no user info, the instance-state copy is used and written back to
			// the manager; with neither, the screen shows an error and closes.
			if(savedUserInfo==null) {
				Toast.makeText(this, "数据异常！", Toast.LENGTH_SHORT).show();
				this.finish();
				return;
			}
			System.out.println("2");
			
			oldUserInfo = savedUserInfo;
			UserInfoManager.refreshUserInfo(this,this.savedUserInfo);
		}
		System.out.println("0");
		
		// Edits are written to the clone returned here rather than to oldUserInfo.
		UserInfoObject newUserInfo = oldUserInfo.clone();
		
		newUserInfo.trueName = realNameView.getText().toString();
		
		//是否公开真实姓名
		newUserInfo.nameVisible = nameVisibleBox.isChecked() ? "1" : "0";
		
		//高校
		UniversityObject university = (UniversityObject)universityView.getTag();
		// The college tag is cast without a null check; every onCreate path that has user info
		// sets it, and so does a college result.
		newUserInfo.collegeName = universityView.getText().toString();
		newUserInfo.collegeId = university.collegeId;
		newUserInfo.collegeStatus = university.status;

		//所在系
		newUserInfo.departmentName = departmentView.getText().toString();
		// A missing department tag gives an empty id, while the displayed name is still saved.
		if(departmentView.getTag()==null) {
			newUserInfo.departmentId = "";
		}else {
			newUserInfo.departmentId = departmentView.getTag().toString();
		}
		//入学年份
		newUserInfo.enterDateStr = enterYearView.getText().toString();
		//家乡
		if(hometownView.getTag()!=null) {
			// Hometown id and name are saved together, or both are cleared when no tag is set.
			newUserInfo.hometownId=hometownView.getTag().toString();
			newUserInfo.hometownName=hometownView.getText().toString();
		}else {
			newUserInfo.hometownId="";
			newUserInfo.hometownName="";
		}
		
		
		// The dialog is shown before sending; SaveProfileResponseListener is given this activity
		// and newUserInfo.
		progressDialog = ProgressDialog.show(this, null, "保存中...");
		//发送数据变化
		new UpdateUserInfoRequest(newUserInfo, true).send(PerfectDataActivity.this, new SaveProfileResponseListener(this,newUserInfo));
		
	}
	
}
