/*
 * Shows a car's yearly violation ranking from a MixInfoBean passed in the launching intent, and
 * lets the user share or post a screenshot of it. onCreate checks the intent extras, then fills
 * two ring views and two HTML summary texts; showSummary picks a message template by ranking
 * proportion. The static helpers take the activity as an argument and work on its fields.
 * showShareDialog captures the screen, saves it to shotPath and sets shotScreenEdit, so it must
 * run before buildPostEntity, which reads that text and compresses that file. sendPost sends the
 * resulting multipart entity through MultipartUploadTask, with a callback holding the activity.
 */
package com.cmcc.wificity.violation.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.bbs.album.ImageUtils2;
import com.cmcc.wificity.bbs.net.MultipartUploadTask;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.ViolationBaseActivity;
import com.cmcc.wificity.violation.views.ViolationDetailTopView;
import com.cmcc.wificity.violation.views.ViolationDialog;
import com.cmcc.wificity.violation.views.ViolationOutRoundView;
import com.cmcc.wificity.weizhangchaxun.PageCodes;
import com.cmcc.wificity.weizhangchaxun.bean.MixInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationParameter;
import com.cylalix.wicity.core.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.text.NumberFormat;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class CarTopDetailActivity extends ViolationBaseActivity implements View.OnClickListener {

	private TextView topNoticeContent,addUpContent,detailContent,showShareView,joinForumView,moreHistoryView;
	
	/**
	 * Request code passed to startActivityForResult when the login screen is opened from the
	 * history link.
	 */
	public static int ISLOGIN = 0x2FD;
	//撑起名次和投诉数的布局
	private ViolationDetailTopView topView;
	ImageView shotScreenImage;
	EditText shotScreenEdit;
	//撑起进度条的布局
	ViolationOutRoundView innerRoundView,outerRoundView;
	
	/**
	 * Read from the intent extras "hphm", "hpz1" and "clsbdh"; onCreate finishes the activity if
	 * any is null or blank.
	 */
	private String plateNumber,plateType,vin;
	
	MixInfoBean mixInfoBean;
	/**
	 * Holds the template last chosen by showSummary.
	 */
	private String formatText = "";
	/**
	 * Both screenshot files live under this external-storage folder: the PNG capture and the
	 * compressed JPG that is uploaded.
	 */
	private final String imageDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/wicity"+"/images/";
	
	/**
	 * Each template takes the year, the colored day count and the colored percent in that order;
	 * index 3 also carries inline font markup, which works because the result goes through
	 * Html.fromHtml.
	 */
	private String[] topMessages = { 
			"%s年您仅连续%s无违章，在【重庆城】车友中不幸位于 %s的垫底行列！开车之路其修远兮, 请保持良好的开车习惯，且开且珍惜！",
			"%s年您仅连续%s无违章，只击败了%s 的【重庆城】车友！不要灰心，保持良好的开车习惯，熟悉违章高发路段，有助避免违章扣分， 加油！",
			"恭喜，%s年您已连续%s无违章，成功击败%s 的【重庆城】车友，优良的成绩来自您平时良好的开车习惯，请继续保持！",
			"恭喜，%s年您已连续%s无违章，成功击败%s 的【重庆城】车友，特授予您<font color='#f06540'>五星级神车手</font>的称号！优异成绩来之不易，请继续保持！" };

	/**
	 * Index 0 takes only the year; index 1 takes year, count, percent, points and money, all but
	 * the year wrapped by getColorString in onCreate.
	 */
	private String[] summaryMessages = { 
			"亲～%s年您暂无违章记录，请再接再厉哟！",
			"亲～%s年您已累计违章%s ，高于%s 的【重庆城】车友；累计扣分%s，罚款%s！ 请谨慎驾驶行车！" };

	
	private String deductionFormat = "累计扣分%s，扣款%s!";
	
	String shotPath = imageDir + "car_top_detail_shot.png";
	String violationShotPath = imageDir + "violation_car_top_detail_shot.jpg";
	Activity hostActivity;
	Handler handler = new CarTopDetailHandler(this);

	/**
	 * The proportion is expected in 0..1. Example: 0.85 falls in the 0.8–0.95 band and selects
	 * topMessages[2], the rings get 85 and the text shows "85%". Every value from 0.1 up to 0.8
	 * maps to topMessages[1]. Out-of-range values select a plain text with no placeholders, so
	 * String.format ignores the extra arguments.
	 */
	private void showSummary(double proportion, String violationDays,
			String carYear) {
		if (proportion < 0.1 && proportion >= 0.0) {
			formatText = topMessages[0];
		} else if (proportion < 0.3 && proportion >= 0.1) {
			formatText = topMessages[1];
		} else if (proportion < 0.5 && proportion >= 0.3) {
			formatText = topMessages[1];
		} else if (proportion < 0.8 && proportion >= 0.5) {
			formatText = topMessages[1];
		} else if (proportion < 0.95 && proportion >= 0.8) {
			formatText = topMessages[2];
		} else if (proportion <= 1.0 && proportion >= 0.95) {
			formatText = topMessages[3];
		} else {
			formatText = "数据异常";
		}
		// The background ring bitmap is decoded only to read its intrinsic width, which both ring
		// views receive as a size; the third argument is 1 for the outer ring and 0 for the inner
		// ring.
		Bitmap b = BitmapFactory.decodeResource(getResources(),R.drawable.violation_back_round_1);
		BitmapDrawable d = new BitmapDrawable(getResources(),b);
		// The cast truncates, so 0.857 becomes 85.
		outerRoundView.update((int) (proportion * 100),violationDays, 1, d.getIntrinsicWidth());
		innerRoundView.update((int) (proportion * 100),violationDays, 0, d.getIntrinsicWidth());
		
		topNoticeContent.setText(Html.fromHtml(String.format(formatText,
				carYear, getColorString(violationDays + "天"), getColorString(getPercent(proportion)))));
	}

	// 截屏后弹出带输入框的分享对话框
	static void showShareDialog(CarTopDetailActivity activity) {
		// The capture is written to shotPath before the dialog opens, so buildPostEntity can later
		// compress that file.
		Bitmap bitmap = activity.captureScreen();
		saveBitmap(activity.shotPath, bitmap);
		View view = LayoutInflater.from(activity.hostActivity).inflate(R.layout.car_top_show_share_dialog, null);
		ViolationDialog.Builder builder = new ViolationDialog.Builder(activity.hostActivity);
		builder.title = "说点什么吧";
		builder.customView = view;
		builder.setPositiveButton("确认发送", -1, new CarTopDetailConfirmListener(activity))
				.setNegativeButton("取消", -1, new CarTopDetailCancelListener(activity)).create().show();
		// These fields are looked up only after the dialog is shown; buildPostEntity reads
		// shotScreenEdit, so it depends on this assignment.
		activity.shotScreenImage = (ImageView) view.findViewById(R.id.shot_screen_image);
		activity.shotScreenEdit = (EditText) view.findViewById(R.id.shot_screen_et);
		activity.shotScreenImage.setImageBitmap(bitmap);
	}

	/**
	 * The callback is attached before posting. A null entity means building it threw, so the
	 * failure dialog is shown and nothing is sent.
	 */
	static void sendPost(CarTopDetailActivity activity) {
		MultipartUploadTask task = new MultipartUploadTask(activity.getApplicationContext(),
				"http://203.0.113.10:8787/bbs_cms/client/post/insertPost.action");
		task.callback = new CarTopDetailCallback(activity);
		MultipartEntity entity = activity.buildPostEntity();
		if (entity == null) {
			showPostFailDialog(activity);
			return;
		}
		task.post(entity);
	}

	final MultipartEntity buildPostEntity() {

		// Starts as a single space but is overwritten by the parent post id before its first use.
		String replyPostId = " ";

		String postText = shotScreenEdit.getText().toString();

		// Empty input becomes one space, so the postText part is never empty.
		if ("".equals(postText) || null == postText) {
			postText = " ";
		} 
		MultipartEntity multipartEntity = new MultipartEntity();
		try {
			ViolationParameter violationParameter = mixInfoBean.getViolationParameter();
			replyPostId = violationParameter.getParentPostId();
			// postSubject and postText are sent as UTF-8 explicitly; the id parts use StringBody's
			// default charset.
			multipartEntity.addPart("parentPostId", new StringBody(replyPostId));
			multipartEntity.addPart("postSubject", new StringBody("", Charset.forName(HTTP.UTF_8)));
			multipartEntity.addPart("postText", new StringBody(postText, Charset.forName(HTTP.UTF_8)));
			String topicId = violationParameter.getTopicId();
			multipartEntity.addPart("topicId", new StringBody(topicId));
			String forumId = violationParameter.getForumId();
			multipartEntity.addPart("forumId", new StringBody(forumId));
			// The user id comes from stored preferences and falls back to an empty string.
			String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
			multipartEntity.addPart("userId", new StringBody(userId));

			// The replyPostId part is added only when the parameter has one; otherwise the post
			// goes out without it.
			if (!TextUtils.isEmpty(violationParameter.getReplyPostId())) {
				replyPostId = violationParameter.getReplyPostId();
				multipartEntity.addPart("replyPostId", new StringBody(
						replyPostId));
			}
			// Compresses the saved PNG at shotPath into violationShotPath; when this yields null
			// the post is sent without an image.
			File fileImg = ImageUtils2.compressImage(shotPath, violationShotPath);
			if (fileImg != null) {

				FileBody fileBody = new FileBody(fileImg);

				multipartEntity.addPart("upload", fileBody);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return multipartEntity;
	}

	/**
	 * Both buttons' listeners get the activity; the positive one is reached through "去看一看".
	 */
	static void showPostSuccessDialog(CarTopDetailActivity activity) {
		ViolationDialog.Builder builder = new ViolationDialog.Builder(activity.hostActivity);
		builder.title = "提示";
		builder.message = "您已跟贴成功～  \n是否去看更多跟贴内容~";
		builder.setPositiveButton("去看一看", -1, new CarTopDetailRetryListener(activity))
				.setNegativeButton("取消", -1, new CarTopDetailDismissListener(activity)).create().show();
	}

	/**
	 * A single-button dialog; its listener receives the activity.
	 */
	static void showPostFailDialog(CarTopDetailActivity activity) {
		ViolationDialog.Builder builder = new ViolationDialog.Builder(activity.hostActivity);
		builder.title = "提示";
		builder.message = "请求发送失败";
		builder.setPositiveButton("返回", R.drawable.violation_cnt_more_org32_back, new CarTopDetailCloseListener(activity))
				.create().show();
	}

	// android 字段以“∮∮”分隔：第4、5段为包名和类名，第6段为论坛参数的 JSON
	static void openForum(CarTopDetailActivity activity) {
		// Nothing happens when the string is empty. Otherwise it must split into at least six
		// segments, because parts[3] to parts[5] are read.
		String androidInfo = activity.mixInfoBean.getAndroid();
		if (!androidInfo.isEmpty()) {
			String[] parts = androidInfo.split("∮∮");
			String topicId = "";
			String newBbsType = "";
			String id = "";
			String author = "";
			String forumId = "";
			// If the JSON cannot be parsed, the extras stay empty strings and the component is
			// still launched; optString also gives "" for missing keys.
			try {
				JSONObject object = new JSONObject(parts[5]);
				topicId = object.optString("topicid");
				newBbsType = object.optString("newbbstype");
				id = object.optString("id");
				forumId = object.optString("forumId");
				author = object.optString("author");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setComponent(new ComponentName(parts[3], parts[4]));
			intent.putExtra("topicid", topicId);
			intent.putExtra("newbbstype", newBbsType);
			intent.putExtra("id", id);
			intent.putExtra("forumId", forumId);
			intent.putExtra("author", author);
			// An explicit component with ACTION_MAIN, the launcher category and NEW_TASK starts
			// that activity as a launcher entry in its own task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			activity.startActivity(intent);
		}
	}
	
	/**
	 * A blank path does nothing. An existing file is deleted first, and the stream is closed in
	 * finally even if compress throws. Every exception is swallowed, so the caller gets no sign of
	 * failure.
	 */
	static void saveBitmap(String path, Bitmap bitmap) {
		if (!TextUtils.isEmpty(path)) {
			try {
				File file = new File(path);
				if (file.exists()) {// 删除已经存在的文件
					file.delete();
				}
				FileOutputStream stream = new FileOutputStream(file);
				try {
					// PNG is lossless, so the quality value 100 has no effect here.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
					stream.flush();
				} finally {
					stream.close();
				}

			} catch (Exception e) {
			}

		}
	}

	/**
	 * Returns the decor view's drawing cache after enabling it, so the bitmap covers the whole
	 * window as it is currently drawn.
	 */
	final Bitmap captureScreen() {
		// 将屏幕的全部内容保存下来
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		View displayView = getWindow().getDecorView();
		displayView.setDrawingCacheEnabled(true);
		bmp = displayView.getDrawingCache();

		return bmp;

	}
	
	/**
	 * Blank input gives "", so no empty colored span is produced. The color matches the one inside
	 * topMessages[3].
	 */
	public String getColorString(String msg) {
		if(StringUtil.isNullOrWhitespaces(msg)) return "";
		return "<font color='#f06540'>"+msg+"</font>";
	}
	
	/**
	 * Uses the default locale's percent format, which multiplies by 100, so 0.85 gives a value
	 * like "85%".
	 */
	public String getPercent(double number) {
		NumberFormat nf = NumberFormat.getPercentInstance();
		nf.setMinimumFractionDigits(0);
		return nf.format(number);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The screenshot is saved first because the send intent carries only a file URI to
		// shotPath, not the bitmap itself.
		case R.id.show_share:
			Bitmap b = captureScreen();
			saveBitmap(shotPath, b);
			Intent intent = new Intent(Intent.ACTION_SEND);
			Uri imageUri = Uri.fromFile(new File(shotPath));
			if (null != imageUri) {
				intent.putExtra(Intent.EXTRA_STREAM, imageUri);
				intent.setType("image/png");
				intent.putExtra("sms_body", "");
			} else {
				intent.setType("text/plain");
			}
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			intent.putExtra(Intent.EXTRA_TEXT, "");

			startActivity(Intent.createChooser(intent, "晒一晒"));
			break;
		// Only posts message 0 to the handler; the work happens in the handler's own code.
		case R.id.join_forum:
			handler.sendEmptyMessage(0);
			break;
		// A logged-in user goes to the history screen with the plate number, VIN and plate type;
		// otherwise the login screen opens for a result with ISLOGIN.
		case R.id.more_violation_history:
			if(PreferenceUtils.getInstance().getSettingBool("is_login", false)){
				Intent detailIntent = new Intent(CarTopDetailActivity.this,CarHistoryActivity.class);
				detailIntent.putExtra("platenumber", plateNumber);
				detailIntent.putExtra("code", vin);
				detailIntent.putExtra("cartype", plateType);
				startActivity(detailIntent);
	        }else{
	        	Intent it = new Intent(CarTopDetailActivity.this, WicityValidationLoginActivity.class);
				startActivityForResult(it, ISLOGIN);
	        }
			break;
		default:
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_top_detail_activity);
		hostActivity = this;
		// The extras are copied here and validated together just below, where any missing value
		// ends the activity with a toast.
		if(getIntent()!=null){
			mixInfoBean = (MixInfoBean) (getIntent().getSerializableExtra("mixInfoBean"));
			plateNumber = getIntent().getStringExtra("hphm");
			plateType = getIntent().getStringExtra("hpz1");
			vin = getIntent().getStringExtra("clsbdh");
		}
		if(mixInfoBean==null||StringUtil.isNullOrWhitespaces(plateNumber)||StringUtil.isNullOrWhitespaces(plateType)||StringUtil.isNullOrWhitespaces(vin)){
			NewToast.makeToast(this, "参数丢失!", NewToast.SHOWTIME).show();
			this.finish();
			return;
		}
		topView = (ViolationDetailTopView)findViewById(R.id.violation_top_view);
		innerRoundView = (ViolationOutRoundView)findViewById(R.id.inner_round_view);
		outerRoundView = (ViolationOutRoundView)findViewById(R.id.outter_round);
		topNoticeContent = (TextView)findViewById(R.id.top_notice_content);
		addUpContent = (TextView)findViewById(R.id.car_top_add_up_content);
		detailContent = (TextView)findViewById(R.id.car_top_detail_content);
		moreHistoryView = (TextView)findViewById(R.id.more_violation_history);
		showShareView = (TextView)findViewById(R.id.show_share);
		joinForumView = (TextView)findViewById(R.id.join_forum);
		// The forum link is shown, labelled with hdname, only when hdstatus is exactly "1".
		if("1".equals(mixInfoBean.getHdstatus())){
			joinForumView.setVisibility(View.VISIBLE);
			joinForumView.setText(mixInfoBean.getHdname());
		}else{
			joinForumView.setVisibility(View.GONE);
		}

		showShareView.setOnClickListener(this);
		joinForumView.setOnClickListener(this);
		moreHistoryView.setOnClickListener(this);
		// The title is the plate number with the prefix character "渝" in front.
		topView.setComTitle("渝"+plateNumber);
		String dataCountStr = mixInfoBean.getDateCount();
		// A null or empty day count is shown as "0".
		if (("").equals(dataCountStr) || null == dataCountStr) {
			showSummary(mixInfoBean.getPer(), "0",
					mixInfoBean.getCurYear());
		} else {
			showSummary(mixInfoBean.getPer(),dataCountStr, 
					mixInfoBean.getCurYear());
		}
		String wzCount = mixInfoBean.getWzCount();
		double wzper = mixInfoBean.getWzper();
		String wzDegree = mixInfoBean.getWzDegree();
		String wzMoney = mixInfoBean.getWzMoney();
		String curYear = mixInfoBean.getCurYear();
		

		// The count is compared as a string, so only "0" selects the no-violation text.
		// detailContent is hidden in both branches.
		if ("0".equals(wzCount)) {
			addUpContent.setText(Html.fromHtml(
					String.format(summaryMessages[0], curYear)));
			detailContent.setVisibility(View.GONE);
		} else {
			detailContent.setVisibility(View.GONE);
			addUpContent.setText(Html.fromHtml(String.format(summaryMessages[1], curYear,
							getColorString(wzCount + "次"),
							getColorString(getPercent(wzper)),
							getColorString(wzDegree + "分"),
							getColorString(wzMoney + "元"))));
		}
		
		// Records a visit to this page using the class name and the page title "车辆排行详情".
		LocalPageCountUtil.sendLocalPage(this,
				PageCodes.currentPageType,
				LocalPageCountUtil.getUrlData(this.getClass().getName(), "","车辆排行详情"));
	}
		


}
