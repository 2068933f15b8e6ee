/*
 * Runs the sign-up form for one activity. onCreate prefills the fields from the stored user info
 * and starts an asynchronous load of any existing application. Each field has a verify icon whose
 * tag holds a status string. validateField refreshes that status against an original value from
 * existingApply, and getVerifyResult folds the statuses into one code that commit checks before
 * building an ActivityApplyObject and posting it. University, department and hometown are picked
 * in other screens through request codes 0, 1 and 2; sex and enrolment year come from
 * single-choice dialogs.
 */
package com.obvalin.universitycommunity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.common.FormFieldTextWatcher;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ActivityApplyObject;
import com.obvalin.universitycommunity.model.AddressInfoObject;
import com.obvalin.universitycommunity.model.DepartmentInfoObject;
import com.obvalin.universitycommunity.model.UniversityObject;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.AddApplyRequest;
import com.obvalin.universitycommunity.request.LoadActivityApplyRequest;

import java.util.Calendar;

public class ApplyFormActivity extends UcActivity implements View.OnTouchListener {

	EditText nameEdit;
	ImageView nameVerifyIcon;
	TextView sexText;
	ImageView sexVerifyIcon;
	EditText phoneEdit;
	ImageView phoneVerifyIcon;
	EditText emailEdit;
	ImageView emailVerifyIcon;
	TextView universityText;
	ImageView universityVerifyIcon;
	TextView departmentText;
	ImageView departmentVerifyIcon;
	TextView enterYearText;
	ImageView enterYearVerifyIcon;
	TextView hometownText;
	ImageView hometownVerifyIcon;
	private String activityId;
	ProgressDialog progressDialog;
	/**
	 * Supplies the original values for revalidation when a selection changes; while it is null,
	 * onActivityResult skips every validateField call.
	 */
	ActivityApplyObject existingApply;
	private ActivityApplyObject applyObject;
	private final int VERIFY_NONE = 0;
	private final int VERIFY_PASSED = 1;
	private final int VERIFY_FAILED = 2;

	/**
	 * Walks the eight icons in a fixed order. Tags "0" and "1" pass, a "2" returns at once, and
	 * any other non-passing tag overwrites result, so the last one wins. For example, name "3",
	 * phone "1" and email "4" yields "4", but a later "2" would still win by returning early.
	 */
	private String getVerifyResult() {
		String result = "0";
		if (!isVerifyPassed(nameVerifyIcon)) {
			// isVerifyPassed runs first and turns a null tag into "", so this toString() cannot
			// hit a null tag, and an untouched field contributes "".
			if ("2".equals(nameVerifyIcon.getTag().toString())) {
				return nameVerifyIcon.getTag().toString();
			} else {
				result = nameVerifyIcon.getTag().toString();
			}
		}
		if (!isVerifyPassed(sexVerifyIcon)) {
			if ("2".equals(sexVerifyIcon.getTag().toString())) {
				return sexVerifyIcon.getTag().toString();
			} else {
				result = sexVerifyIcon.getTag().toString();
			}
		}
		if (!isVerifyPassed(phoneVerifyIcon)) {
			if ("2".equals(phoneVerifyIcon.getTag().toString())) {
				return phoneVerifyIcon.getTag().toString();
			} else {
				result = phoneVerifyIcon.getTag().toString();
			}
		}
		if (!isVerifyPassed(emailVerifyIcon)) {
			if ("2".equals(emailVerifyIcon.getTag().toString())) {
				return emailVerifyIcon.getTag().toString();
			} else {
				result = emailVerifyIcon.getTag().toString();
			}
		}
		if (!isVerifyPassed(universityVerifyIcon)) {
			if ("2".equals(universityVerifyIcon.getTag().toString())) {
				return universityVerifyIcon.getTag().toString();
			} else {
				result = universityVerifyIcon.getTag().toString();
			}
		}
		if (!isVerifyPassed(departmentVerifyIcon)) {
			if ("2".equals(departmentVerifyIcon.getTag().toString())) {
				return departmentVerifyIcon.getTag().toString();
			} else {
				result = departmentVerifyIcon.getTag().toString();
			}
		}
		if (!isVerifyPassed(enterYearVerifyIcon)) {
			if ("2".equals(enterYearVerifyIcon.getTag().toString())) {
				return enterYearVerifyIcon.getTag().toString();
			} else {
				result = enterYearVerifyIcon.getTag().toString();
			}
		}
		if (!isVerifyPassed(hometownVerifyIcon)) {
			if ("2".equals(hometownVerifyIcon.getTag().toString())) {
				return hometownVerifyIcon.getTag().toString();
			} else {
				result = hometownVerifyIcon.getTag().toString();
			}
		}
		return result;
	}

	/**
	 * A FormFieldTextWatcher is built with the icon and the original value and driven once with
	 * the field's current text. It is never attached to the view, so later typing does not update
	 * the icon through this call.
	 */
	static void validateField(TextView editText, ImageView verifyIcon, String originalText) {
		FormFieldTextWatcher fieldTextWatcher = new FormFieldTextWatcher(verifyIcon, "",
				originalText);
		fieldTextWatcher.refreshState(editText.getText());
	}

	/**
	 * This check has a side effect: it writes "" into a null tag, and later reads in
	 * getVerifyResult rely on that.
	 */
	private static boolean isVerifyPassed(ImageView verifyIcon) {
		boolean result = false;
		if (verifyIcon.getTag() == null) {
			verifyIcon.setTag("");
		} else if ("0".equals(verifyIcon.getTag().toString())
				|| "1".equals(verifyIcon.getTag().toString())) {
			result = true;
		}
		return result;
	}

	/**
	 * 显示性别选择框
	 */
	private void showSexDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setTitle(R.string.uc_sex3);
		String[] listValues = getResources().getStringArray(R.array.uc_sex);
		// The current label is matched against the uc_sex array to preselect an item. If nothing
		// matches, -1 opens the dialog with no selection.
		int checkedItem = -1;
		for (int i = 0; i < listValues.length; i++) {
			if (listValues[i].equals(sexText.getText().toString())) {
				checkedItem = i;
				break;
			}
		}
		b.setSingleChoiceItems(listValues, checkedItem,
				new ApplyFormGenderDialogListener(this, listValues));
		AlertDialog d = b.create();
		d.show();
	}

	/**
	 * 显示年级选择框
	 */
	private void showEnterYearDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setTitle(R.string.uc_enter_school_year);
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// The list runs from the current year down to 1900, one entry per year, so index i holds
		// the current year minus i and the array has (year - 1900 + 1) entries.
		String[] values = new String[year - 1900 + 1];
		int checkedItem = -1;
		for (int i = 0; i < values.length; i++) {
			values[i] = String.valueOf(year - i);
			if (values[i].equals(enterYearText.getText().toString())) {
				checkedItem = i;
			}
		}
		b.setSingleChoiceItems(values, checkedItem, new ApplyFormDateDialogListener(this, values));
		AlertDialog d = b.create();
		d.show();
	}

	public void back(View v) {
		finish();
	}

	public void commit(View v) {
		// "2" and "3"/"4" show different failure messages. Any other code, including "" from
		// untouched fields, lets the submission go ahead.
		if ("2".equals(getVerifyResult())) {
			CustomToast.createToast(this, R.string.uc_perfect_data_verify_fail, Toast.LENGTH_SHORT)
					.show();
			return;
		} else if ("3".equals(getVerifyResult()) || "4".equals(getVerifyResult())) {
			CustomToast
					.createToast(this, R.string.uc_perfect_data_verify_fail2, Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// Ids are taken from the view tags set by the pickers or the prefill. A null tag leaves
		// that field unset in the request, except gender, which falls back to "0".
		applyObject = new ActivityApplyObject();
		applyObject.activityid = activityId;
		UserInfoObject userInfoObject = UserInfoManager.getUserInfo(this);
		if (userInfoObject != null) {
			applyObject.userId = userInfoObject.userId;
		}
		applyObject.trueName = nameEdit.getText().toString().trim();
		if (sexText.getTag() == null) {
			applyObject.gender = "0";
		} else {
			applyObject.gender = sexText.getTag().toString();
		}
		applyObject.phone = phoneEdit.getText().toString().trim();
		applyObject.email = emailEdit.getText().toString().trim();
		if (universityText.getTag() != null) {
			applyObject.collegeId = universityText.getTag().toString();
		}
		if (departmentText.getTag() != null) {
			applyObject.departmentId = departmentText.getTag().toString();
		}
		applyObject.enterDate = enterYearText.getText().toString();
		if (hometownText.getTag() != null) {
			applyObject.provine = hometownText.getTag().toString();
		}
		// The progress dialog is stored in the field so ApplyFormSubmitCallback, which receives
		// the response, can reach it through this activity.
		progressDialog = ProgressDialog.show(this, null, "提交报名信息中...");
		AddApplyRequest request = new AddApplyRequest(applyObject);
		request.listener = new ApplyFormSubmitCallback(this);
		new UcConnect().requestAsync(this, "http://203.0.113.10:8010/campus/dispatch.rpc",
				request.request.toRequestBody(), null, UcConnect.HttpMethod.POST, request);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// Code 0 is the university picker, 1 the department picker and 2 the hometown picker,
			// matching the codes toEdit passes to startActivityForResult.
			if (requestCode == 0) {// 选择学校
				UniversityObject rs = (UniversityObject) data.getSerializableExtra("data");
				universityText.setText(rs.fullName);
				// The department is cleared only when a previous university id exists and differs.
				// The first pick over an empty tag keeps the current department.
				if (universityText.getTag() != null
						&& !universityText.getTag().toString().equals(rs.collegeId)) {
					// 新旧学校id不同，那么重置系
					departmentText.setText("");
					departmentText.setTag(null);
					// 比较当前系名称页值
					if (existingApply != null) {
						validateField(departmentText, departmentVerifyIcon, existingApply.departmentId);
					}
				}
				universityText.setTag(rs.collegeId);
				// 比较
				if (existingApply != null) {
					validateField(universityText, universityVerifyIcon, existingApply.collegeId);
				}
			} else if (requestCode == 1) {// 选择系
				DepartmentInfoObject rs = (DepartmentInfoObject) data.getSerializableExtra("data");
				departmentText.setText(rs.departmentName);
				departmentText.setTag(rs.departmentId);
				// 比较
				if (existingApply != null) {
					validateField(departmentText, departmentVerifyIcon, existingApply.departmentId);
				}
			} else if (requestCode == 2) {
				AddressInfoObject rs;
				// A province result is preferred over a city result; when neither extra is
				// present, nothing changes.
				if (data.getSerializableExtra("province") != null) {
					rs = (AddressInfoObject) data.getSerializableExtra("province");
				} else if (data.getSerializableExtra("city") != null) {
					rs = (AddressInfoObject) data.getSerializableExtra("city");
				} else {
					rs = null;
				}
				if (rs != null) {
					hometownText.setText(rs.fullName);
					hometownText.setTag(rs.areaId);
					// 比较
					if (existingApply != null) {
						validateField(hometownText, hometownVerifyIcon, existingApply.provine);
					}
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uc_apply_form);
		// The common title bar's back button, province label and option area are hidden, leaving
		// only the title text.
		findViewById(R.id.imgBack_uc_commontitle).setVisibility(View.GONE);
		((TextView) findViewById(R.id.tvTitle_uc_commontitle)).setText(R.string.uc_apply_form);
		findViewById(R.id.tvProvince_uc_commontitle).setVisibility(View.GONE);
		findViewById(R.id.llOptArea_uc_commontitle).setVisibility(View.GONE);
		nameEdit = (EditText) findViewById(R.id.etName_uc_apply_form);
		nameVerifyIcon = (ImageView) findViewById(R.id.ivVerifyName_uc_apply_form);
		nameEdit.setOnTouchListener(this);
		sexText = (TextView) findViewById(R.id.tvSex_uc_apply_form);
		sexVerifyIcon = (ImageView) findViewById(R.id.ivVerifySex_uc_apply_form);
		phoneEdit = (EditText) findViewById(R.id.etTelphone_uc_apply_form);
		phoneVerifyIcon = (ImageView) findViewById(R.id.ivVerifyTelphone_uc_apply_form);
		phoneEdit.setOnTouchListener(this);
		emailEdit = (EditText) findViewById(R.id.etEmail_uc_apply_form);
		emailVerifyIcon = (ImageView) findViewById(R.id.ivVerifyEmail_uc_apply_form);
		emailEdit.setOnTouchListener(this);
		universityText = (TextView) findViewById(R.id.tvMyUniversity_uc_apply_form);
		universityVerifyIcon = (ImageView) findViewById(R.id.ivVerifyUniversity_uc_apply_form);
		departmentText = (TextView) findViewById(R.id.tvDepartments_uc_apply_form);
		departmentVerifyIcon = (ImageView) findViewById(R.id.ivVerifyDepartments_uc_apply_form);
		enterYearText = (TextView) findViewById(R.id.tvEnterSchoolYear_uc_apply_form);
		enterYearVerifyIcon = (ImageView) findViewById(R.id.ivVerifyEnterSchoolYear_uc_apply_form);
		hometownText = (TextView) findViewById(R.id.tvMyHometown_uc_apply_form);
		hometownVerifyIcon = (ImageView) findViewById(R.id.ivVerifyHometown_uc_apply_form);
		UserInfoObject userInfo = UserInfoManager.getUserInfo(this);
		if (userInfo != null) {
			nameEdit.setText(userInfo.trueName);
			String[] listValues = getResources().getStringArray(R.array.uc_sex);
			// Gender "1" and "2" index the uc_sex array directly. Anything else shows entry 0 with
			// tag "0", so the array must hold at least three entries.
			if ("1".equals(userInfo.gender)) {
				sexText.setText(listValues[1]);
				sexText.setTag("1");
			} else if ("2".equals(userInfo.gender)) {
				sexText.setText(listValues[2]);
				sexText.setTag("2");
			} else {// 没填写过性别，或者填写了未知性别的，均视为未填写值
				sexText.setText(listValues[0]);
				sexText.setTag("0");
			}
			phoneEdit.setText(userInfo.phone);
			emailEdit.setText(userInfo.email);
			universityText.setText(userInfo.collegeName);
			universityText.setTag(userInfo.collegeId);
			departmentText.setText(userInfo.departmentName);
			departmentText.setTag(userInfo.departmentId);
			enterYearText.setText(userInfo.enterDateStr);
			hometownText.setText(userInfo.hometownName);
			hometownText.setTag(userInfo.hometownId);
		}

		Intent intent = getIntent();
		activityId = intent.getStringExtra("activityId");
		// 获取报名信息
		progressDialog = ProgressDialog.show(this, null, getString(R.string.uc_wait));// 开启加载进度条
		LoadActivityApplyRequest request = new LoadActivityApplyRequest(activityId);
		request.listener = new ApplyFormResponseListener(this);
		new UcConnect().requestAsync(this, "http://203.0.113.10:8010/campus/dispatch.rpc",
				request.request.toRequestBody(), null, UcConnect.HttpMethod.POST, request);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == R.id.etName_uc_apply_form || v.getId() == R.id.etTelphone_uc_apply_form
				|| v.getId() == R.id.etEmail_uc_apply_form) {
			// The first touch on any of the three edit fields pins the root layout's minimum
			// height at its current height, so the form cannot later shrink below it.
			View root = findViewById(R.id.llAll_uc_apply_form);
			root.setMinimumHeight(root.getHeight());
			// The listener is removed from all three fields so the height is pinned only once.
			nameEdit.setOnTouchListener(null);
			phoneEdit.setOnTouchListener(null);
			emailEdit.setOnTouchListener(null);
		}
		// Returning false leaves the touch unconsumed, so the field still takes focus and opens
		// for editing as usual.
		return false;
	}

	public void toEdit(View v) {
		Intent intent = new Intent();
		// 0 is the university code; views that are not matched below still start the intent with
		// this code.
		int requestCode = 0;
		if (v.getId() == R.id.tvSex_uc_apply_form) {// 显示性别选择框
			showSexDialog();
			return;
		} else if (v.getId() == R.id.llMyUniversity_uc_apply_form) {
			intent.setClass(this, UniversityListActivity.class);
		} else if (v.getId() == R.id.llDepartments_uc_apply_form) {
			String collegeName = universityText.getText().toString().trim();
			// trim() never returns null, so only the empty check matters: the department list
			// needs a university name, and the university's id comes from its tag.
			if (collegeName == null || "".equals(collegeName)) {
				CustomToast.createToast(this, R.string.uc_try_later_after_choise_school,
						Toast.LENGTH_SHORT).show();
				return;
			}
			intent.setClass(this, DepartmentListActivity.class);
			requestCode = 1;
			intent.putExtra("collegeName", collegeName);
			intent.putExtra("collegeId", universityText.getTag().toString());
		} else if (v.getId() == R.id.llEnterSchoolYear_uc_apply_form) {
			showEnterYearDialog();
			return;
		} else if (v.getId() == R.id.llMyHometown_uc_apply_form) {
			intent.setClass(this, ChangeAddressActivity.class);
			requestCode = 2;
		}
		startActivityForResult(intent, requestCode);
	}
}
