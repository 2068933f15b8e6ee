/*
 * Shows the details of a single job. onCreate reads the job id from the "id" intent extra, shows a
 * wait dialog and posts a queryPostDetail request whose reply goes to detailRequest's callback.
 * showJobDetail fills the detail views from the first item of a parsed ResultPage and hides the
 * description, requirement and welfare sections when their text is empty, while dismissProgress
 * closes the wait dialog. The title bar gets a back listener and a share button with both click
 * and touch listeners.
 */
package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.PostInfoObject;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.JobDetailParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RecruitMentDetailActivity extends UcActivity {

	/**
	 * 职位Id
	 */
	private String jobId;
	long loadStartTime = 0;
	Context context;
	
	/**
	 * Set by showJobDetail from the first result item, and null until a result with items arrives.
	 */
	PostInfoObject postInfo;
	/**
	 * 职位请求
	 */
	JobDetailParser detailRequest = null;

	/**
	 * 显示职位详情
	 */
	static void showJobDetail(RecruitMentDetailActivity activity, ResultPage result) {
		// Looks up all detail views on each call; when result.items is empty nothing is changed,
		// so the layout's initial text stays.
		TextView nameView = (TextView) activity.findViewById(R.id.tvName_uc_recruitment_detail);
		TextView publishTimeView = (TextView) activity.findViewById(R.id.tvPublishTime_uc_recruitment_detail);
		TextView recruitCountView = (TextView) activity.findViewById(R.id.tvRecruitCount_uc_recruitment_detail);
		TextView workAddrView = (TextView) activity.findViewById(R.id.tvWorkAddr_uc_recruitment_detail);
		TextView companyView = (TextView) activity.findViewById(R.id.tvCompany_uc_recruitment_detail);
		TextView describeView = (TextView) activity.findViewById(R.id.tvDescribe_uc_recruitment_detail);
		TextView requireView = (TextView) activity.findViewById(R.id.tvRequire_uc_recruitment_detail);
		TextView salaryView = (TextView) activity.findViewById(R.id.tvSalary_uc_recruitment_detail);
		TextView contactView = (TextView) activity.findViewById(R.id.tvContact_uc_recruitment_detail);
		TextView telView = (TextView) activity.findViewById(R.id.tvTel_uc_recruitment_detail);
		if (!result.items.isEmpty()) {
			// Only the first item is shown, even if the result holds more.
			activity.postInfo = (PostInfoObject) result.items.get(0);
			nameView.setText(activity.postInfo.jobName);
			publishTimeView.setText(activity.getString(R.string.uc_job_publish_time,
					activity.postInfo.lastestUpdateTime, activity.postInfo.invalidTime));
			recruitCountView.setText(activity.getString(R.string.uc_recruit_count, activity.postInfo.jobNum));
			workAddrView.setText(activity.getString(R.string.uc_work_addr, activity.postInfo.locationName));
			companyView.setText(activity.getString(R.string.uc_recruit_company, activity.postInfo.entName));
			contactView.setText(activity.getString(R.string.uc_recruit_contact, activity.postInfo.entContactPerson));
			telView.setText(activity.getString(R.string.uc_recruit_tel, activity.postInfo.entContactPhone));
			// Each optional section hides both its heading and its body when its text is empty, so
			// no heading appears without content.
			if (TextUtils.isEmpty(activity.postInfo.jobDescription)) {
				activity.findViewById(R.id.tvDescribeTitle_uc_recruitment_detail).setVisibility(View.GONE);
				describeView.setVisibility(View.GONE);
			} else {
				describeView.setText(activity.postInfo.jobDescription);
			}
			if (TextUtils.isEmpty(activity.postInfo.skill)) {
				activity.findViewById(R.id.tvRequireTitle_uc_recruitment_detail).setVisibility(View.GONE);
				requireView.setVisibility(View.GONE);
			} else {
				requireView.setText(activity.postInfo.skill);
			}
			if (TextUtils.isEmpty(activity.postInfo.jobWelfare)) {
				activity.findViewById(R.id.tvSalaryTitle_uc_recruitment_detail).setVisibility(View.GONE);
				salaryView.setVisibility(View.GONE);
			} else {
				salaryView.setText(activity.postInfo.jobWelfare);
			}
		}
	}

	/**
	 * 关闭等待框
	 */
	static void dismissProgress(RecruitMentDetailActivity activity) {
		// Does nothing when the dialog was never created or is already closed.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.uc_recruitment_detail);
		// connectCallback is set by a field initializer, so it already exists when the parser is
		// built here.
		detailRequest = new JobDetailParser(connectCallback);
		jobId = this.getIntent().getStringExtra("id");
		
		final String title = this.getString(R.string.uc_wait);
		// progressDialog is null on first creation, so this creates a dialog that can be cancelled
		// by back but not by an outside touch.
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(this, null, title);
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
		} else {
			progressDialog.setTitle(null);
			progressDialog.setMessage(title);
			progressDialog.show();
		}
		// 查询职位详情
		JobDetailParser request = detailRequest;
		String id = jobId;
		try {
			// The body sent is
			// {"method":"queryPostDetail","appCode":"CAMPUS","param":{"jobId":id}}, posted as the
			// form field mobileBean.
			JSONObject param = new JSONObject();
			param.put("jobId", id);
			JSONObject body = new JSONObject();
			body.put("method", "queryPostDetail");
			body.put("appCode", "CAMPUS");
			body.put("param", param);
			Map<String, String> map = new HashMap<String, String>();
			map.put("mobileBean", body.toString());
			new UcConnect().request(this,
					"http://203.0.113.10:8010/campus/dispatch.rpc", map, null,
					UcConnect.HttpMethod.POST, request.callback);
		} catch (JSONException e) {
			e.printStackTrace();
			// A failure to build the JSON is passed to the callback as a null result, so it takes
			// the same path as a failed request.
			request.callback.onResult(null);
		}

		((TextView) findViewById(R.id.tvTitle_uc_commontitle))
				.setText(R.string.uc_recruit_detail);

		ImageView backView = (ImageView) findViewById(R.id.imgBack_uc_commontitle);
		backView.setOnClickListener(new RecruitDetailCloseListener(this));
		TextView optBtn1 = (TextView) findViewById(R.id.tvOpt1_uc_commontitle);
		optBtn1.setBackgroundResource(R.drawable.uc_btn_share_selector);
		optBtn1.setOnClickListener(new ShareJobClickListener(this));
		optBtn1.setOnTouchListener(new DebounceTouchListener(this));
		// Hides the second option and the area label on this screen.
		findViewById(R.id.tvOpt2_uc_commontitle).setVisibility(View.GONE);
		findViewById(R.id.tvProvince_uc_commontitle).setVisibility(View.GONE);
	}

	/**
	 * 响应
	 */
	private UcConnect.ResponseCallback connectCallback = new RecruitDetailResponseListener(this);
	/**
	 * Created in onCreate and closed through dismissProgress.
	 */
	ProgressDialog progressDialog;
}
