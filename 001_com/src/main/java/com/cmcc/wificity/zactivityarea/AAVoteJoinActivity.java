/*
 * Runs the sign-up form for a vote item. On create it checks the stored login flag, reads the
 * template id, activity id and optional vote id from the launching intent, and shows only the
 * personal, group or photo section that the template id selects. A non-empty vote id puts the form
 * in edit mode: the saved entry is requested and, once loaded, filled in through fillFormFromBean.
 * Five image slots feed a pick-or-capture, crop, then save chain through onActivityResult, and the
 * last step writes the saved path into picPaths at the slot chosen in onClick. On submit the
 * visible section is checked field by field, copied into fields, and sent as a JSON join request
 * with the five paths joined by semicolons.
 */
package com.cmcc.wificity.zactivityarea;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.views.custom.DialogItem;
import com.cmcc.wificity.views.custom.Tools;
import com.cmcc.wificity.zactivityarea.bean.AADetailVoteInfoBean;
import com.cmcc.wificity.zactivityarea.bean.PicBean;
import com.cmcc.wificity.zactivityarea.bean.SchoolBean;
import com.cmcc.wificity.zactivityarea.parser.SchoolLoadManager;
import com.cmcc.wificity.zactivityarea.parser.VoteDetailLoader;
import com.cmcc.wificity.zactivityarea.parser.ResultHeadLoadManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.wicity.core.StorageUtil;
import com.cylalix.wicity.core.StringUtil;

import java.io.File;
import java.nio.charset.UnsupportedCharsetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名称：AAVoteJoinActivity
 * 类描述：活动应用投票_参与提交页面
 */
@SuppressWarnings("deprecation")
public class AAVoteJoinActivity extends Activity implements View.OnClickListener{
	
	//模版ID
	private String templateId="";
	//获取活动应用详情活动id
	private String actId="";
	//当前用户信息
	private String userId="",userName="",phone="",email="";
	//编辑投票参与信息id
	String voteId = "";
	
	/**
	 * Read from the "is_login" preference in onCreate; when false the activity opens the login
	 * screen and finishes before any view is set up.
	 */
	private boolean loggedIn=false;
	
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Built in onCreate before initViews and used only when loading saved pictures in
	 * fillFormFromBean; it stays null for an unknown template, but the activity finishes in that
	 * case.
	 */
	private DisplayImageOptions displayOptions;
	
	Context context;
	
	ProgressDialog loadingDialog;
	
	private TextView titleView;
	private ImageButton rightButton;
	
	private ImageView joinImageView0;
	private ImageView joinImageView1;
	private ImageView joinImageView2;
	private ImageView joinImageView3;
	private ImageView joinImageView4;
	/**
	 * Set together with currentPicIndex in onClick before the photo dialog opens, so the
	 * SAVE_RESULT step knows which view to update once the pick, crop and save activities return.
	 */
	private ImageView currentImageView;
	
	private EditText organizationsNameInput;
	private EditText personalNameInput;
	private EditText photographNameInput;
	
	private EditText homeInput;
	private EditText ageInput;
	private EditText interestInput;
	private EditText introduceInput;
	private RadioButton maleRadio;
	private RadioButton femaleRadio;	
	
	TextView organizationsSchoolView;
	TextView personalSchoolView;
	TextView photographSchoolView;
	/**
	 * The school strings, like the value fields below, are only copied from the views in
	 * submitForm, and buildJoinRequestJson reads these copies, so a request built before
	 * validation passes would carry stale or null values.
	 */
	private String organizationsSchool;
	private String personalSchool;
	private String photographSchool;
	
	private EditText communityProfileInput;
	private EditText declarationInput;
	private EditText memberCountInput;
	private EditText photographerInput;
	private EditText photoProfileInput;
	
	TextView foundingTimeView;
	TextView photoTimeView;
	
	private String personalVoteName;
	private String organizationsVoteName;
	private String photographVoteName;
	
	private String homeValue;
	private String ageValue;
	private String interestValue;
	private String introduceValue;
	private String communityProfileValue;
	private String declarationValue;
	private String memberCountValue;
	private String photographerValue;
	private String photoProfileValue;
	
	private String foundingTimeValue;
	private String photoTimeValue;
	private String sex;
	
	/**
	 * Holds the file URI chosen in takePhoto or the URI returned by the gallery; the crop step
	 * reads it, and it is passed on to the save activity as "mImageCaptureUri".
	 */
	private Uri photoUri;
	//个人照片
	private static Bitmap photoBitmap;
	
	/**
	 * Filled once in initViews with four entries: a title item, a gallery item, a camera item and
	 * a cancel item.
	 */
	private List<DialogItem> dialogItems = new ArrayList<DialogItem>();
	
	/**
	 * Starts at the current time and gives the initial year, month and day of the date dialog
	 * opened from the founding or photo time views.
	 */
	Calendar calendar = Calendar.getInstance();
	
	/** 存放5张图片进行展示 */
	private List<ImageView> joinImageViews = new ArrayList<ImageView>();
	/**
	 * Always five entries after initViews, index i matching joinImageViews.get(i); an empty string
	 * marks a slot with no picture, and slot 0 must be filled before submitForm sends anything.
	 */
	private List<String> picPaths = new ArrayList<String>();
	
	private PicBean picBean;
	private int currentPicIndex=0;
	
	/**
	 * Rows shown by showSchoolDialog; selectedSchoolIndex is the row preselected when it opens.
	 */
	List<SchoolBean> schools = new ArrayList<SchoolBean>();
	int selectedSchoolIndex = 0;

	/**
	 * Request codes for startActivityForResult, routed by the switch in onActivityResult: pick or
	 * camera, then crop, then save.
	 */
	private static final int PHOTO_PICKED_WITH_DATA = 1;
	private static final int CAMERA_WITH_DATA = 2;
	private static final int CROP_RESULT = 3;
	private static final int SAVE_RESULT = 4;

	/**
	 * 显示加载对话框
	 */
	static void showLoadingDialog(AAVoteJoinActivity activity){
		// Creates a new dialog only when none exists or the old one is hidden, so repeated calls
		// do not stack dialogs; the activity is passed in explicitly because the method is static.
		if(activity.loadingDialog==null||!activity.loadingDialog.isShowing()){
			activity.loadingDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
			activity.loadingDialog.setCancelable(true);
			activity.loadingDialog.show();
		}
	}

	/**
	 * 关闭加载对话框
	 */
	static void dismissLoadingDialog(AAVoteJoinActivity activity){
		// Does nothing when no dialog was created or it is already hidden.
		if(activity.loadingDialog!=null&&activity.loadingDialog.isShowing()){
			activity.loadingDialog.dismiss();
		}
	}

	/**
	 * 将选择的日期显示到成立时间和拍摄时间
	 */
	static void updateDateText(AAVoteJoinActivity activity){
		// Both time views get the same date; only one of them is visible, since the group template
		// shows the founding time and the photo template shows the photo time. Month and day are
		// zero-padded to two digits by the MM and dd patterns.
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
		activity.foundingTimeView.setText(format.format(activity.calendar.getTime()));
		activity.photoTimeView.setText(format.format(activity.calendar.getTime()));
	}

	/**
	 * 构建投票信息查询请求
	 */
	private HttpEntity buildVoteDetailRequest(){
		// Stays null if building the JSON or the entity fails, and the null is returned to the
		// caller in onCreate.
		HttpEntity httpEntity = null;
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("serviceName", "ams_vote_item_detail_req");
			jsonObject.put("callType", "001");
			JSONObject param=new JSONObject();
			param.put("actId", actId);
			// voteId is non-empty here, because onCreate only sends this request in edit mode.
			param.put("voteId", voteId);
			jsonObject.put("params", param);
			httpEntity = new StringEntity(jsonObject.toString(),"UTF-8");
		}
		catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return httpEntity;
	}
	
	/**
	 * 初始化界面组件
	 */
	private void initViews(){
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("报名");
		findViewById(R.id.btn_back).setOnClickListener(new JoinFinishClickListener(this));
		rightButton = (ImageButton)findViewById(R.id.right_btn);
		rightButton.setBackgroundResource(R.drawable.aa_btn_right_ok_selector);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new JoinActionClickListener(this));
		joinImageView0 = (ImageView)findViewById(R.id.join_image0);
		joinImageView1 = (ImageView)findViewById(R.id.join_image1);
		joinImageView2 = (ImageView)findViewById(R.id.join_image2);
		joinImageView3 = (ImageView)findViewById(R.id.join_image3);
		joinImageView4 = (ImageView)findViewById(R.id.join_image4);
		joinImageView0.setOnClickListener(this);
		joinImageView1.setOnClickListener(this);
		joinImageView2.setOnClickListener(this);
		joinImageView3.setOnClickListener(this);
		joinImageView4.setOnClickListener(this);
		joinImageViews.add(joinImageView0);
		joinImageViews.add(joinImageView1);
		joinImageViews.add(joinImageView2);
		joinImageViews.add(joinImageView3);
		joinImageViews.add(joinImageView4);
		
		// Five empty placeholders are added so that the set calls in fillFormFromBean and
		// onActivityResult and the get calls in buildPicsString find an entry at each index 0 to
		// 4.
		for (int i = 0; i < 5; i++) {
			picPaths.add(i, "");
		}
		dialogItems.add(new DialogItem(R.string.choose_photo,R.layout.custom_dialog_title));
		dialogItems.add(new PhotoAlbumDialogItem(this,R.string.photo_album,R.layout.custom_dialog_normal));
		dialogItems.add(new TakePhotoDialogItem(this,R.string.photo_take,R.layout.custom_dialog_normal));
		dialogItems.add(new DialogItem(R.string.share_cancel,R.layout.custom_dialog_cancel));
		//个人和多个人投票报名
		if("AMSTPL001".equals(templateId)){
			this.findViewById(R.id.layout_personal).setVisibility(View.VISIBLE);
			this.findViewById(R.id.layout_organizations).setVisibility(View.GONE);
			this.findViewById(R.id.layout_photograph).setVisibility(View.GONE);
		}
		//团体投票
		else if("AMSTPL003".equals(templateId)){
			this.findViewById(R.id.layout_personal).setVisibility(View.GONE);
			this.findViewById(R.id.layout_organizations).setVisibility(View.VISIBLE);
			this.findViewById(R.id.layout_photograph).setVisibility(View.GONE);
		}
		//摄影作品投票
		else if("AMSTPL002".equals(templateId)){
			this.findViewById(R.id.layout_personal).setVisibility(View.GONE);
			this.findViewById(R.id.layout_organizations).setVisibility(View.GONE);
			this.findViewById(R.id.layout_photograph).setVisibility(View.VISIBLE);
		}else{
			this.findViewById(R.id.layout_personal).setVisibility(View.GONE);
			this.findViewById(R.id.layout_organizations).setVisibility(View.GONE);
			this.findViewById(R.id.layout_photograph).setVisibility(View.GONE);
		}
		
		organizationsSchoolView = (TextView)findViewById(R.id.organizations_school);
		personalSchoolView = (TextView)findViewById(R.id.personal_school);
		photographSchoolView = (TextView)findViewById(R.id.photograph_school);
		organizationsSchoolView.setOnClickListener(this);
		personalSchoolView.setOnClickListener(this);
		photographSchoolView.setOnClickListener(this);
		
		organizationsNameInput = (EditText) findViewById(R.id.organizations_name);
		personalNameInput = (EditText) findViewById(R.id.personal_name);
		photographNameInput = (EditText) findViewById(R.id.photograph_name);
		
		homeInput = (EditText) findViewById(R.id.home);
		ageInput = (EditText) findViewById(R.id.age);
		interestInput = (EditText) findViewById(R.id.interest);
		introduceInput = (EditText) findViewById(R.id.introduce);
		maleRadio = (RadioButton) findViewById(R.id.choice_male);
		femaleRadio = (RadioButton) findViewById(R.id.choice_famale);
		
		communityProfileInput = (EditText) findViewById(R.id.communityProfile);
		declarationInput = (EditText) findViewById(R.id.TheDeclaration);
		memberCountInput = (EditText) findViewById(R.id.theNumber);
		photographerInput = (EditText) findViewById(R.id.photographer);
		photoProfileInput = (EditText) findViewById(R.id.photoProfile);
		
		foundingTimeView = (TextView) findViewById(R.id.foundingTime);
		photoTimeView = (TextView) findViewById(R.id.photoTime);
		photoTimeView.setOnClickListener(this);
		foundingTimeView.setOnClickListener(this);
	}
	
	/**
	 * 构建参与投票请求json
	 */
	private String buildJoinRequestJson(){
		// "1" is sent for a new entry and "2" when a vote id is present, which marks the request
		// as an edit of the entry loaded in onCreate.
		String oper = "1";	
		if(!StringUtil.isNullOrEmpty(voteId)){
			oper = "2";
		}
		JSONObject param=new JSONObject();
		String paramString = null;
		try {
			param.put("actId", actId);
			param.put("userId", userId);
			param.put("userName", userName);
			param.put("phone", phone);
			param.put("email", email);
			param.put("oper", oper);
			// The pictures go as one semicolon-joined string, so an empty slot still keeps its
			// position.
			param.put("pics", buildPicsString());
			//个人和多个人投票报名
			if("AMSTPL001".equals(templateId)){
				param.put("voteName", personalVoteName);
				param.put("school", personalSchool);
				param.put("sex", sex);
				param.put("home", homeValue);
				param.put("age", ageValue);
				param.put("interest", interestValue);
				param.put("introduce", introduceValue);
			}
			//摄影作品投票
			else if("AMSTPL002".equals(templateId)){
				param.put("voteName", photographVoteName);
				param.put("school", photographSchool);
				param.put("photographer", photographerValue);
				param.put("photoTime", photoTimeValue);
				param.put("photoProfile", photoProfileValue);
			}
			//团体投票
			else if("AMSTPL003".equals(templateId)){
				param.put("voteName", organizationsVoteName);
				param.put("school", organizationsSchool);
				param.put("foundingTime", foundingTimeValue);
				param.put("theNumber", memberCountValue);
				param.put("communityProfile", communityProfileValue);
				param.put("TheDeclaration", declarationValue);
			}else {
				return null;
			}
			paramString = param.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return paramString;
	}
	
	/**
	 * 构建图片路径
	 * @return
	 */
	private String buildPicsString(){
		// Each of the five slots adds its path followed by ";", an empty slot adds only ";", and
		// the last ";" is cut off. For slots a, "", b, "", "" the loop gives "a;;b;;;" and the
		// result is "a;;b;;", which is always five fields with four separators.
		String pics = "";
		for (int i = 0; i < 5; i++) {
			if(!StringUtil.isNullOrEmpty(picPaths.get(i))){
				pics = pics + picPaths.get(i) + ";";
			}else{
				pics = pics + ";";
			}
		}
		return pics.substring(0, pics.length()-1);
	}
	
	/**
	 * 构建学校列表获取请求
	 */
	private static HttpEntity buildSchoolListRequest(){
		HttpEntity httpEntity = null;
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("serviceName", "ams_school_list_req");
			jsonObject.put("callType", "001");
			JSONObject param=new JSONObject();
			// Asks for page 1 with a page size of 1000, so the whole list is fetched in one
			// request.
			param.put("pageSize", "1000");
			param.put("currentPage", "1");
			
			jsonObject.put("params", param);
			httpEntity = new StringEntity(jsonObject.toString(),"UTF-8");
		}
		catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return httpEntity;
	}
	
	/**
	 * 弹出图片选择对话框
	 */
	private void showPhotoDialog() {
		Tools.createCustomDialog(context,dialogItems, R.style.CustomDialogNew);
	}
	
	/**
	 * 提交表单校验并提交
	 */
	protected final void submitForm(){
		boolean isValid = false;
		// Checks slot 0 only; the other four slots may stay empty.
		if(picPaths!=null&&picPaths.size()>0&&!StringUtil.isNullOrEmpty(picPaths.get(0))){
		}else{
			NewToast.makeToast(context,"第一张图片不能为空", NewToast.SHOWTIME).show();
			return;
		}
		
		// Each branch checks its fields in order and stops at the first empty one with a toast, so
		// later fields are not even read. isValid becomes true only at the innermost else.
		if("AMSTPL001".equals(templateId)){//个人多人报名投票
			personalVoteName = personalNameInput.getText().toString();
			if(StringUtil.isNullOrWhitespaces(personalVoteName)){
				NewToast.makeToast(context,"名称不能为空", NewToast.SHOWTIME).show();
			}else{
				personalSchool = personalSchoolView.getText().toString();
				if(StringUtil.isNullOrWhitespaces(personalSchool)){
					NewToast.makeToast(context,"学校不能为空", NewToast.SHOWTIME).show();
				}else{
					homeValue = homeInput.getText().toString();
					if(StringUtil.isNullOrWhitespaces(homeValue)){
						NewToast.makeToast(context,"家乡不能为空", NewToast.SHOWTIME).show();
					}else{
						ageValue = ageInput.getText().toString();
						if(StringUtil.isNullOrWhitespaces(ageValue)){
							NewToast.makeToast(context,"年龄不能为空", NewToast.SHOWTIME).show();
						}else{
							interestValue = interestInput.getText().toString();
							if(StringUtil.isNullOrWhitespaces(interestValue)){
								NewToast.makeToast(context,"兴趣不能为空", NewToast.SHOWTIME).show();
							}else{
								introduceValue = introduceInput.getText().toString();
								if(StringUtil.isNullOrWhitespaces(introduceValue)){
									NewToast.makeToast(context,"自我介绍不能为空", NewToast.SHOWTIME).show();
								}else{
									// Sex is "男" only when the male radio is checked; any other
									// state, including neither button checked, sends "女".
									if(maleRadio.isChecked()){
										sex = "男";
									}else{
										sex = "女";
									}
									isValid = true;
								}
							}
						}
					}
				}
			}
		}else if("AMSTPL002".equals(templateId)){//摄影作品投票
			photographVoteName = photographNameInput.getText().toString();
			if(StringUtil.isNullOrWhitespaces(photographVoteName)){
				NewToast.makeToast(context,"名称不能为空", NewToast.SHOWTIME).show();
			}else{
				photographerValue = photographerInput.getText().toString();
				if(StringUtil.isNullOrWhitespaces(photographerValue)){
					NewToast.makeToast(context,"拍摄人不能为空", NewToast.SHOWTIME).show();
				}else{
					photographSchool = photographSchoolView.getText().toString();
					if(StringUtil.isNullOrWhitespaces(photographSchool)){
						NewToast.makeToast(context,"学校不能为空", NewToast.SHOWTIME).show();
					}else{
						photoTimeValue = photoTimeView.getText().toString();
						if(StringUtil.isNullOrWhitespaces(photoTimeValue)){
							NewToast.makeToast(context,"时间不能为空", NewToast.SHOWTIME).show();
						}else{
							photoProfileValue = photoProfileInput.getText().toString();
							if(StringUtil.isNullOrWhitespaces(photoProfileValue)){
								NewToast.makeToast(context,"照片简介不能为空", NewToast.SHOWTIME).show();
							}else{
								isValid = true;
							}
						}
					}
				}
			}
		}else if("AMSTPL003".equals(templateId)){//团体投票
			organizationsVoteName = organizationsNameInput.getText().toString();
			if(StringUtil.isNullOrWhitespaces(organizationsVoteName)){
				NewToast.makeToast(context,"名称不能为空", NewToast.SHOWTIME).show();
			}else{
				organizationsSchool = organizationsSchoolView.getText().toString();
				if(StringUtil.isNullOrWhitespaces(organizationsSchool)){
					NewToast.makeToast(context,"学校不能为空", NewToast.SHOWTIME).show();
				}else{
					foundingTimeValue = foundingTimeView.getText().toString();
					if(StringUtil.isNullOrWhitespaces(foundingTimeValue)){
						NewToast.makeToast(context,"成立时间不能为空", NewToast.SHOWTIME).show();
					}else{
						memberCountValue = memberCountInput.getText().toString();
						if(StringUtil.isNullOrWhitespaces(memberCountValue)){
							NewToast.makeToast(context," 成员数量不能为空", NewToast.SHOWTIME).show();
						}else{
							communityProfileValue = communityProfileInput.getText().toString();
							if(StringUtil.isNullOrWhitespaces(communityProfileValue)){
								NewToast.makeToast(context,"社团 简介不能为空", NewToast.SHOWTIME).show();
							}else{
								declarationValue = declarationInput.getText().toString();
								if(StringUtil.isNullOrWhitespaces(declarationValue)){
									NewToast.makeToast(context,"参赛宣言不能为空", NewToast.SHOWTIME).show();
								}else{
									isValid = true;
								}
							}
						}
					}
				}
			}
		}else {
			// Reached only when the template id matches none of the three; onCreate normally
			// finishes the activity before this can happen.
			NewToast.makeToast(context,"数据丢失", NewToast.SHOWTIME).show();
		}
		if(isValid){//验证通过
			// The join request goes to the proxy URL with the service name passed to
			// buildParamsEntity, and the listener holding this activity handles the reply.
			ResultHeadLoadManager voteJoinManager = new ResultHeadLoadManager(context, ProxyRequestHelper.proxyUrl);
			voteJoinManager.setManagerListener(new JoinSubmitListener(this));
			HttpEntity httpEntity = ProxyRequestHelper.buildParamsEntity("ams_vote_join_merge_req",buildJoinRequestJson());
			voteJoinManager.startManager(httpEntity);
		}
	}
	
	/**
	 * 填充表单数据
	 * @param detailVoteInfoBean
	 */
	protected final void fillFormFromBean(AADetailVoteInfoBean detailVoteInfoBean){
		// Only the section for the current template is filled; for an unknown template nothing is
		// set except the pictures below.
		if("AMSTPL001".equals(templateId)){
			personalNameInput.setText(detailVoteInfoBean.getVoteName());
			personalSchoolView.setText(detailVoteInfoBean.getSchool());
			// Any sex value other than "女", null included, checks the male button.
			if("女".equals(detailVoteInfoBean.getSex())){
				maleRadio.setChecked(false);
				femaleRadio.setChecked(true);
			}else{
				maleRadio.setChecked(true);
				femaleRadio.setChecked(false);
			}
			homeInput.setText(detailVoteInfoBean.getHome());
			ageInput.setText(detailVoteInfoBean.getAge());
			interestInput.setText(detailVoteInfoBean.getInterest());
			introduceInput.setText(detailVoteInfoBean.getIntroduce());
		}else if("AMSTPL002".equals(templateId)){
			photographNameInput.setText(detailVoteInfoBean.getVoteName());
			photographSchoolView.setText(detailVoteInfoBean.getSchool());
			photographerInput.setText(detailVoteInfoBean.getPhotographer());
			photoTimeView.setText(detailVoteInfoBean.getPhotoTime());
			photoProfileInput.setText(detailVoteInfoBean.getPhotoProfile());
		}else if("AMSTPL003".equals(templateId)){
			organizationsNameInput.setText(detailVoteInfoBean.getVoteName());
			organizationsSchoolView.setText(detailVoteInfoBean.getSchool());
			foundingTimeView.setText(detailVoteInfoBean.getFoundingTime());
			memberCountInput.setText(detailVoteInfoBean.getTheNumber());
			declarationInput.setText(detailVoteInfoBean.getTheDeclaration());
			communityProfileInput.setText(detailVoteInfoBean.getCommunityProfile());
		}
		if(detailVoteInfoBean.getPics()!=null){
			// The string is split back into slots by position. Trailing empty fields are dropped
			// by split, so "a;;b;;" gives three entries: a, "", b, which fill slots 0 to 2, while
			// slots 3 and 4 keep their empty placeholders.
			String[] pics = detailVoteInfoBean.getPics().split(";");
			/** 图片_设置 */
			for (int i = 0; i < pics.length; i++) {
				picPaths.set(i, pics[i]);
				// Spaces are stripped from the path before loading; an empty entry shows the
				// empty-URI image from displayOptions.
				imageLoader.displayImage(picPaths.get(i).replace(" ",""), joinImageViews.get(i), displayOptions);
			}
		}
	}
	
	/**
	 * 选择学校对话框
	 */
	protected final void showSchoolDialog(){
		// When the list is null or empty no dialog opens, so a tap on a school view has no visible
		// effect until rows are loaded.
		if(schools!=null&&schools.size()>0){
			final String[] activitys = new String[schools.size()];
			for (int i = 0; i < schools.size(); i++) {
				activitys[i] = schools.get(i).getSchoolName();
			}
			new AlertDialog.Builder(this)
			.setTitle("选择活动应用")
			.setSingleChoiceItems(activitys, selectedSchoolIndex, new SchoolPickListener(this))
			.show();
		}
	}
	
	/**
	 * 从图库中选择图片
	 */
	protected final void pickPhotoFromGallery(){
		// The picked image comes back as a content URI in the result intent's data, handled in the
		// PHOTO_PICKED_WITH_DATA case.
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		startActivityForResult(intent,
				PHOTO_PICKED_WITH_DATA);
	}
	
	/**
	 * 拉起图像采集设备采集数据
	 */
	protected final void takePhoto() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// A unique file name built from the current time in milliseconds keeps each capture from
		// overwriting an earlier one; the URI is kept in photoUri because the camera writes to
		// EXTRA_OUTPUT, and the result intent need not carry it.
		photoUri = Uri.fromFile(new File(StorageUtil.getExternalStorageDirectory(), "tmp_voteJoin_"
				+ String.valueOf(System.currentTimeMillis()) + ".jpg"));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		try {
			intent.putExtra("return-data", true);
			startActivityForResult(intent,
					CAMERA_WITH_DATA);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			NewToast.makeToast(context,"未找到可用的相机应用", NewToast.SHOWTIME).show();
		}
	}
	
	/**
	 * 处理图片采集结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored, so the slot keeps its previous picture and
		// path.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case AAVoteJoinActivity.PHOTO_PICKED_WITH_DATA:
				// photoUri is replaced by the gallery URI even if it is null, and cropping starts
				// only for a non-null URI.
				photoUri=data.getData();
				if (data.getData() != null) {
					// 剪切图片
					startPhotoZoom(data.getData());
				}
				break;
			case AAVoteJoinActivity.CAMERA_WITH_DATA:// 拍照
				// 剪切图片
				startPhotoZoom(photoUri);
				break;
			case AAVoteJoinActivity.CROP_RESULT:
				// 处理结果
				if (data != null) {
					Bundle extras = null;
					try {
						extras = data.getExtras();
						if (extras != null) {
							// The crop activity returns the cropped bitmap under "data" because
							// startPhotoZoom asked for return-data; the bitmap and source URI are
							// passed on to the save activity.
							Bitmap photo = (Bitmap) extras.get("data");
							Intent intent = new Intent();
							intent.putExtra("mImageCaptureUri", photoUri);
							intent.putExtra("mBitmap", photo);
							intent.setClass(getApplicationContext(), AAJoinSavePictureActivity.class);
							startActivityForResult(intent, SAVE_RESULT);
							break;
						}
					}catch (Exception e) {
						NewToast.makeToast(getApplicationContext(),getString(R.string.maketext_crop_pic),NewToast.SHOWTIME).show();
						break;
					}
				}
				break;
			case AAVoteJoinActivity.SAVE_RESULT:
				// The save activity's PicBean supplies the path for the slot chosen in onClick,
				// and that path is what buildPicsString later sends; the returned bitmap only
				// updates the preview.
				picBean = (PicBean)data.getSerializableExtra("picBean");
				photoBitmap = (Bitmap)data.getParcelableExtra("mBitmap");
				picPaths.set(currentPicIndex, picBean.getPicPath());
				if (null != photoBitmap&&currentImageView!=null) {
					currentImageView.setImageBitmap(photoBitmap);
				}
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// Each of the five image views records its view and index before opening the photo dialog;
		// all the results later land in that slot.
		switch (v.getId()) {
		case R.id.join_image0:
			currentImageView = joinImageView0;
			currentPicIndex=0;
			showPhotoDialog();
			break;
		case R.id.join_image1:
			currentImageView = joinImageView1;
			currentPicIndex=1;
			showPhotoDialog();
			break;
		case R.id.join_image2:
			currentImageView = joinImageView2;
			currentPicIndex=2;
			showPhotoDialog();
			break;
		case R.id.join_image3:
			currentImageView = joinImageView3;
			currentPicIndex=3;
			showPhotoDialog();
			break;
		case R.id.join_image4:
			currentImageView = joinImageView4;
			currentPicIndex=4;
			showPhotoDialog();
			break;
		case R.id.personal_school:
		case R.id.organizations_school:
		case R.id.photograph_school:
			// The school list is fetched again on every tap of any of the three school views; the
			// listener holding this activity receives the result.
			SchoolLoadManager schoolListManager = new SchoolLoadManager(context, ProxyRequestHelper.proxyUrl);
			schoolListManager.setManagerListener(new SchoolListLoadListener(this));
			HttpEntity httpEntity = buildSchoolListRequest();
			schoolListManager.startManager(httpEntity);
			break;
		case R.id.foundingTime:
		case R.id.photoTime:
			// Calendar.MONTH is zero-based, like DatePickerDialog's month argument, and
			// Calendar.DATE is the day of the month, so the values can be passed straight through.
			new DateDialog(
					AAVoteJoinActivity.this,
					new BirthdayDateSetListener(this),
					calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DATE)).show();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle args) {
		super.onCreate(args);
		this.setContentView(R.layout.activity_area_vote_join);
		context = this;
		// Without a login the user is sent to the login screen, and the activity finishes before
		// any extras are read.
		this.loggedIn = PreferenceUtils.getInstance().getSettingBool("is_login",false);
		if(!loggedIn){
			NewToast.makeToast(getApplicationContext(),"您没有登录无法使用该业务，请登录！", NewToast.SHOWTIME).show();
			this.startActivity(new Intent(context, WicityValidationLoginActivity.class));
			this.finish();
		}else{
			this.userId = PreferenceUtils.getInstance().getSettingStr("user_userId","");
			this.userName = PreferenceUtils.getInstance().getSettingStr("username","");
			this.phone = PreferenceUtils.getInstance().getSettingStr("phone","");
			this.email = PreferenceUtils.getInstance().getSettingStr("mail","");
				
			Intent intent = getIntent();
			//获取模版id
			this.templateId = intent.getStringExtra("tplId");
			//获取活动id
			this.actId = intent.getStringExtra("actId");
			//获取投票id
			this.voteId = intent.getStringExtra("voteId");
			
			// The template id and activity id are both required; the vote id is optional and only
			// switches on edit mode.
			if(StringUtil.isNullOrEmpty(this.templateId)||StringUtil.isNullOrEmpty(this.actId)){
				NewToast.makeToast(context,"数据丢失", NewToast.SHOWTIME).show();
				this.finish();
			}else{
				// displayOptions must exist and initViews must run before the detail request: its
				// reply fills views and the picPaths entries that initViews creates.
				if("AMSTPL001".equals(this.templateId)||"AMSTPL002".equals(this.templateId)||"AMSTPL003".equals(this.templateId)){
					displayOptions = new DisplayImageOptions.Builder()
					.cacheInMemory()
					.cacheOnDisc()
					.showImageForEmptyUri(R.drawable.aa_icon_default)
					.showImageOnFail(R.drawable.aa_icon_default)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.showStubImage(R.drawable.aa_icon_default).build();
					initViews();
					if(!StringUtil.isNullOrEmpty(this.voteId)){
						//获取已有的投票参与信息
						VoteDetailLoader voteDetailLoader = new VoteDetailLoader(context, ProxyRequestHelper.proxyUrl);
						voteDetailLoader.setManagerListener(new JoinVoteInfoListener(this));
						HttpEntity httpEntity = buildVoteDetailRequest();
						voteDetailLoader.startManager(httpEntity);
					}
				}else{
					NewToast.makeToast(context,"模版类型参数错误", NewToast.SHOWTIME).show();
					this.finish();
				}
			}
		}
	}
	
	/**
	 * 启动图片截取
	 */
	public void startPhotoZoom(Uri uri) {
		// Starts the system crop activity on the given image; the result arrives as CROP_RESULT.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 3);
		intent.putExtra("aspectY", 3);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		// return-data asks for the cropped bitmap inside the result intent, which the CROP_RESULT
		// case reads from the "data" extra.
		intent.putExtra("return-data", true);
		startActivityForResult(intent,AAVoteJoinActivity.CROP_RESULT);
	}

	@SuppressLint("ValidFragment")
	public final class DateDialog extends DatePickerDialog {
		public DateDialog(Context context, OnDateSetListener callBack, int year,
				int monthOfYear, int dayOfMonth) {
			super(context, callBack, year, monthOfYear, dayOfMonth);
			// Swaps the button label for the app's OK string and passes the dialog itself as the
			// click listener, so the dialog's own handling still sends the picked date to the
			// date-set callback.
			this.setButton(AAVoteJoinActivity.this.getString(R.string.ok), this);
		}
	}
}
