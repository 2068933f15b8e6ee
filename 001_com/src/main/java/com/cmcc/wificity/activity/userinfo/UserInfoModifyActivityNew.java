/*
 * Shows the signed-in user's profile, read from PreferenceUtils settings, and lets the user change
 * fields through choice dialogs, a date picker and child screens. Results come back through
 * onActivityResult by request code: 1 is camera, 3 is gallery, 2 is crop, 4 is city, and 5 to 7
 * are the text edits. Each of these fills a field and its view. The save button posts an
 * "account.updatepeople" JSON body built from those fields, and ModifySaveListener handles the
 * reply. The avatar path runs from camera or gallery to crop, then to UserInfoSavePictureActivity.
 * onResume rereads account settings when the shared AppUtils.userInfoUpdated flag is set.
 */
package com.cmcc.wificity.activity.userinfo;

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
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.settings.BindEmailActivity;
import com.cmcc.wificity.activity.settings.BindMobileActivity;
import com.cmcc.wificity.activity.userinfo.bean.UserTaskBean;
import com.cmcc.wificity.activity.userinfo.award.RetCodeMessageManager;
import com.cmcc.wificity.activity.userinfo.award.UserTaskListManager;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.login.parse.CollectionParser;
import com.cmcc.wificity.model.City;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.plus.core.views.TitleView;
import com.cmcc.wificity.plus.core.views.WebImageView;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ServerConfig;
import com.cmcc.wificity.views.custom.DialogItem;
import com.cmcc.wificity.views.custom.Tools;
import com.cmcc.wificity.zweather.FilghtCityListActivity;
import com.cylalix.wicity.core.StorageUtil;
import com.cylalix.wicity.core.StringUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料 页
 *
 */
public class UserInfoModifyActivityNew extends Activity implements View.OnClickListener {
	
	
	private LinearLayout avatarLayout;
	private WebImageView avatarImage;
	/**
	 * Bound in onCreate to the same view as nicknameText (account_name_value), so
	 * isProfileComplete checks the nickname through it.
	 */
	TextView accountNameText;
	private LinearLayout nicknameLayout;
	private TextView nicknameText;
	private LinearLayout signLayout;
	private LinearLayout sexLayout;
	private LinearLayout birthdayLayout;
	private LinearLayout mobileLayout;
	private LinearLayout emailLayout;
	private LinearLayout likeLayout;
	TextView sexText;
	private TextView signText;
	TextView likeText;
	private TextView professionText;
	TextView birthdayText;
	private TextView cityText;
	TextView bloodTypeText;
	TextView maritalStatusText;
	private TextView emailText;
	private TextView mobileText;
	private ImageButton saveButton;
	
	private String account;//用户登录账号
	private String nickname;//用户昵称
	private String tokenId;
	private String userId;
	/**
	 * Compared with nickname in onResume; a difference sets nicknameChanged so the next save sends
	 * the nickname.
	 */
	private String latestNickname;//最新用户昵称
	private String phone;
	private String mail;
	private String logoUrl;
	/**
	 * Gives the birthday picker its starting date, and is the date that updateBirthdayText
	 * formats.
	 */
	Calendar calendar = Calendar.getInstance();
	private String loginBirthday;// 出生日期
	private String loginCity;// 居住地
	private String loginBloodType;// 血型
	private String loginMaritalStatus;// 婚姻
	String hobbies;// 兴趣爱好
	String signature;// 个性签名
	private String profession;// 职业
	List<City> cities = null;
	
	/**
	 * Indexed by gender code minus one: "1" is 男, "2" is 女, "3" is 保密 (see onCreate).
	 */
	String[] sexOptions = new String[] { "男", "女", "保密" };
	String[] bloodTypeOptions = new String[] { "O", "A", "B", "AB" };
	/**
	 * Indexed directly by the stored status code, so "0" is 未婚 and "1" is 已婚.
	 */
	String[] maritalStatusOptions = new String[] { "未婚", "已婚", "离异" };
	/**
	 * Both start as null and are sent as they stand; org.json's put with a null value removes the
	 * key, so an untouched field is left out of the request.
	 */
	String bloodType = null;
	String maritalStatus = null;
	
	/**
	 * Filled in onCreate in this order: title, album, camera, cancel. Tools.createCustomDialog
	 * shows them in the avatar dialog.
	 */
	private List<DialogItem> dialogItems = new ArrayList<DialogItem>();
	/**
	 * Set to the camera output file by takePhoto, or to the picked image by the gallery result.
	 * The crop result forwards it as "mImageCaptureUri".
	 */
	private Uri photoUri;
	
	private boolean hasPendingUpload = false;
	/**
	 * 是否更新昵称
	 * */
	private boolean nicknameChanged = false;
	
	boolean profileUpdated = false;
	
	ProgressDialog progressDialog;
	
	/**
	 * Static, so it is shared by all instances; each onCreate overwrites it from the launching
	 * intent.
	 */
	private static Bitmap avatarBitmap;
	
	String city; //选择的城市
	/**
	 * Gender code string, sent as "gender"; the "1" set in onCreate is replaced by the stored
	 * "userSex" value.
	 */
	String sex;// 性别
	
	/**页面数据请求回调对象-获取奖励*/
	AbstractWebLoadManager.OnWebLoadListener<String[]> awardListener = 
			new ModifyFinishListener(this);
	
	 /**
     * 页面数据请求回调对象-修改用户信息
     */
    private AbstractWebLoadManager.OnWebLoadListener<CollectionResp> saveListener = 
    		new ModifySaveListener(this);

    /**页面数据请求回调对象-任务列表*/
	private AbstractWebLoadManager.OnWebLoadListener<List<UserTaskBean>> taskListListener = 
			new UserTaskListener(this);

    /**
     * 显示加载框
     */
    void showProgressDialog() {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.loading_message));
        // A cancelable dialog can be dismissed with the back key, which is why
        // dismissProgressDialog checks isShowing first.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    void showToast(String message) {
        NewToast.makeToast(getApplicationContext(), message, NewToast.SHOWTIME).show();
    }

    void markProfileUpdated(boolean updated) {
        profileUpdated = true;
    }

    /**
     * 关闭加载框
     */
    void dismissProgressDialog() {
        // Safe to call before any dialog was shown, or after the user cancelled it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    
    /**
     * 显示用户最新信息
     */
    private void refreshAccountViews() {
        // phone must not be null; the settings default of "" keeps it non-null, and an empty phone
        // leaves the current mobile text as it is.
        if (!phone.equals("")) {
            mobileText.setText(phone);
        }
        emailText.setText(StringUtil.isEmpty(mail) ? "无" : mail);
        nicknameText.setText(nickname);
    }
	
    /**
     * 组装更新用户信息请求参数
     * @return
     */
	private HttpEntity buildUpdateProfileEntity() {
        // Returns null if JSON building or encoding fails; the save click passes the result
        // straight to startManager.
        JSONObject json = new JSONObject();
        JSONObject params = null;
        try {
            json.put("method", "account.updatepeople");
            params= new JSONObject();
            params.put("tokenId", tokenId);
            params.put("gender", sex);
            // Takes the birthday from the shown text, so it sends either the stored value or the
            // picker date in yyyy-MM-dd form.
            params.put("birthday", birthdayText.getText().toString());
            params.put("bloodtype", bloodType);
            params.put("maritalstatus", maritalStatus);
            params.put("signName", signature);
            params.put("interests", hobbies);
            params.put("profession", profession);
            //修改过昵称才上传
            if (nicknameChanged) {
                params.put("nickname", nickname);
            }
            json.put("params", params);
            return new StringEntity(json.toString(), "UTF-8");
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return null;
    }
	
	/**
	 * 组装获取奖励请求参数
	 * */
	static HttpEntity buildAwardEntity() {
        // Static, and reads the token from settings instead of the tokenId field, so it needs no
        // activity state; the rule id is fixed.
        JSONObject json = new JSONObject();
        try {
            json.put("method", "award.compNoti");
            JSONObject params= new JSONObject();
            params.put("tokenId", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
            params.put("ruleId", "000002");
            json.put("params", params);
            return new StringEntity(json.toString(), "UTF-8");
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return null;
    }

	/**
	 * 发送获取奖励请求
	 */
	void requestAward() {
		// Posts to ServerConfig.apiUrl; awardListener (ModifyFinishListener) receives the parsed
		// string array.
		RetCodeMessageManager requestManager = new RetCodeMessageManager(this, ServerConfig.apiUrl);
		requestManager.setManagerListener(awardListener);
		requestManager.startManager(buildAwardEntity());
	}

	/**
	 * 保存成功后查询未领取的任务（UserTaskListener 处理结果）
	 */
	@SuppressWarnings("unchecked")
	void loadTaskList() {
		// Uses ServerConfig.SERVER_URL rather than apiUrl; taskListListener receives the parsed
		// task list.
		UserTaskListManager loadManager = new UserTaskListManager(this, ServerConfig.SERVER_URL);
		loadManager.setManagerListener(taskListListener);
		JSONObject json = new JSONObject();
		try {
			json.put("method", "award.getUserRule");
			JSONObject params = new JSONObject();
			params.put("tokenId", tokenId);
			params.put("type", "3");
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Sent even if a put failed, in which case the body holds only the keys added before the
		// failure.
		loadManager.startManager(new StringEntity(json.toString(), "UTF-8"));
	}

	/**
	 * 生日、昵称、兴趣爱好是否都已填写
	 */
	boolean isProfileComplete() {
		// True only when birthday, nickname and hobbies all show text; whitespace counts as
		// filled.
		return !TextUtils.isEmpty(birthdayText.getText()) && !TextUtils.isEmpty(accountNameText.getText())
				&& !TextUtils.isEmpty(likeText.getText());
	}

	/**
	 * 按所选日期显示生日
	 */
	void updateBirthdayText() {
		// Calendar months are 0-based, but the formatter handles that: 5 March 1990 gives
		// "1990-03-05".
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		birthdayText.setText(format.format(calendar.getTime()));
	}

	protected final void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The name carries the current time in milliseconds, so each capture writes a new file.
		String photoName = "tmp_avatar_" + String.valueOf(System.currentTimeMillis()) + ".jpg";

		photoUri = Uri.fromFile(new File(StorageUtil.getExternalStorageDirectory(), photoName));
		// With EXTRA_OUTPUT set, the camera writes the full image to photoUri, and case 1 crops
		// that file instead of reading the result intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		try {
		    intent.putExtra("return-data", true);
		    startActivityForResult(intent, 1);
		    
		} catch (ActivityNotFoundException e) {
		  // With no camera app the error is only printed and the user gets no feedback.
		  e.printStackTrace();
		}
	}

	protected final void pickPhotoFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// Request code 3: the picked image's URI comes back in the result data.
		startActivityForResult(intent, 3);
	}


    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		//选择城市
		if (requestCode == 4) {
			if(null != data){
				city = data.getStringExtra("city");
				cityText.setText(city);
			}
		} else if (resultCode == RESULT_OK) {
			switch(requestCode) {
			//拍照剪切
	    	case 1 :
				// The camera result may carry no data when EXTRA_OUTPUT is set, so the crop is
				// started on the saved file's URI.
				startPhotoZoom(photoUri);
				break;
			//相册剪切
			case 2 :
				// Because startPhotoZoom asks for return-data, the cropped image comes back as a
				// Bitmap under "data". Any failure shows the crop-failure toast.
				if (null != data) {
					try {
						Bundle extras = data.getExtras(); 
						//获取剪切后的bitmap
						if (extras != null) {
						        Bitmap bitmap = (Bitmap) extras.get("data"); 
						        Intent intent=new Intent();
						        // 用户原图path
						        intent.putExtra("mImageCaptureUri", photoUri);
						        intent.putExtra("mBitmap", bitmap);
						        intent.setClass(getApplicationContext(),UserInfoSavePictureActivity.class);
						        startActivity(intent);
						} 
					} catch (Exception e) {
						NewToast.makeToast(
								getApplicationContext(),
								getResources().getString(
										R.string.maketext_crop_pic),
								NewToast.SHOWTIME).show();
					}
				}
				break;
			//选择图片
			case 3 :
				// Replaces photoUri with the gallery URI so that the crop step forwards the picked
				// image as the original.
				photoUri = data.getData();
				
				if (data.getData() != null) { 
					startPhotoZoom(data.getData()); 
				}
				break;
			case 5:
				// The edit screen returns the new text under "SIGN"; storing it in signature makes
				// the next save send it.
				signature = data.getStringExtra("SIGN");
				signText.setText(signature);
				break;
			case 6:
				// Hobbies come back under "LIKE" and are sent as "interests" on save.
				hobbies = data.getStringExtra("LIKE");
				likeText.setText(hobbies);
				break;
			case 7:
				// Profession comes back under "PROFESSION" and is sent as "profession" on save.
				profession = data.getStringExtra("PROFESSION");
				professionText.setText(profession);
				break;
			default:
				break;
			}
		}
		
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.user_info_modify_new);
        
      //标题布局
        TitleView titleView = (TitleView) this.findViewById(R.id.title);
        titleView.setTilte("编辑个人资料");

        // A bitmap passed under "mBitmap" takes priority over the stored logo URL when the avatar
        // is drawn below.
        avatarBitmap = (Bitmap)getIntent().getParcelableExtra("mBitmap");
        
        birthdayText = (TextView) this.findViewById(R.id.birthday_value);
        accountNameText = (TextView)this.findViewById(R.id.account_name_value);
        emailText = (TextView) this.findViewById(R.id.email_value);
        mobileText = (TextView) this.findViewById(R.id.mobilephone_value);
        cityText = (TextView) this.findViewById(R.id.city_name_value);
        bloodTypeText = (TextView) this.findViewById(R.id.bloodtype_value);
        maritalStatusText = (TextView) this.findViewById(R.id.maritalstatus_value);
        // Same view id as accountNameText, so both fields refer to one TextView.
        nicknameText = (TextView) this.findViewById(R.id.account_name_value);
        sexText = (TextView) this.findViewById(R.id.sex_value);
        likeText = (TextView) this.findViewById(R.id.like_value);
        signText = (TextView) this.findViewById(R.id.sign_value);
        professionText = (TextView) this.findViewById(R.id.profession_value);
        avatarImage = (WebImageView) this.findViewById(R.id.user_image);
        
        avatarLayout = (LinearLayout)this.findViewById(R.id.layout_image);
        nicknameLayout = (LinearLayout)this.findViewById(R.id.layout_nickname);
        signLayout = (LinearLayout)this.findViewById(R.id.layout_sign);
        sexLayout = (LinearLayout)this.findViewById(R.id.layout_sex);
        birthdayLayout = (LinearLayout)this.findViewById(R.id.layout_birthday);
        mobileLayout = (LinearLayout)this.findViewById(R.id.layout_mobilephone);
        emailLayout = (LinearLayout)this.findViewById(R.id.layout_email);
        likeLayout = (LinearLayout)this.findViewById(R.id.layout_like);
        
        //编辑头像、昵称、个性签名、性别、生日、邮箱、手机、兴趣爱好
        avatarLayout.setOnClickListener(this);
        signLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        mobileLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        // City, blood type, marital status and profession register the text views rather than
        // rows, so onClick matches those views.
        cityText.setOnClickListener(this);
        bloodTypeText.setOnClickListener(this);
        maritalStatusText.setOnClickListener(this);
        professionText.setOnClickListener(this);
        
        saveButton = (ImageButton) this.findViewById(R.id.right_btn);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setBackgroundResource(R.drawable.btn_save_selector);
        saveButton.setOnClickListener(this);
        
       
        sex = "1";

        // The title and cancel entries are plain DialogItems; only the album and camera items
        // carry an action class and get this activity.
        dialogItems.add(new DialogItem(R.string.choose_photo, R.layout.custom_dialog_title));
        dialogItems.add(new PhotoAlbumItem(this, R.string.photo_album, R.layout.custom_dialog_normal));
        dialogItems.add(new PhotoTakeItem(this, R.string.photo_take, R.layout.custom_dialog_normal));
        dialogItems.add(new DialogItem(R.string.share_cancel, R.layout.custom_dialog_cancel));

        // Registers this screen in the shared AppUtils activity lists.
        AppUtils.activityList.add(this);
        AppUtils.userActivityList.add(this);
        
        
        // Every setting defaults to "", so none of these strings is null; the equals calls below
        // rely on that.
        tokenId = PreferenceUtils.getInstance().getSettingStr("usertokenId", "");
        userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
        mail = PreferenceUtils.getInstance().getSettingStr("mail", "");
        phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
        account = PreferenceUtils.getInstance().getSettingStr("useraccount", "");
        nickname = PreferenceUtils.getInstance().getSettingStr("username", "");
        
        // Cleared here so that onResume does not refresh again right after creation unless the
        // flag is set afresh.
        AppUtils.userInfoUpdated = false;
        
        //显示最新的账号邮箱信息
        refreshAccountViews();
        
        mail = PreferenceUtils.getInstance().getSettingStr("mail", "");
        phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
        // Unlike refreshAccountViews, this sets the mobile text even when the stored phone is
        // empty.
        mobileText.setText(phone);
        
        emailText.setText(StringUtil.isEmpty(mail) ? "无" : mail);
        nicknameText.setText(nickname);
        loginBirthday = PreferenceUtils.getInstance().getSettingStr("userLoginBirthday", "");
        loginCity = PreferenceUtils.getInstance().getSettingStr("userLoginCity", "");
        loginBloodType = PreferenceUtils.getInstance().getSettingStr("userLoginBlood", "");
        sex = PreferenceUtils.getInstance().getSettingStr("userSex", "");
        loginMaritalStatus = PreferenceUtils.getInstance().getSettingStr("userLoginMaritalstatus", "");
        hobbies = PreferenceUtils.getInstance().getSettingStr("userLoginLike", "");
        signature = PreferenceUtils.getInstance().getSettingStr("userLoginSign", "");
        profession = PreferenceUtils.getInstance().getSettingStr("userLoginProfession", "");
        

        //用户头像
        if(null != avatarBitmap){
        	avatarImage.setImageBitmap(avatarBitmap);
        } else {
            logoUrl = PreferenceUtils.getInstance().getSettingStr("userlogourl", "");
            if(!logoUrl.equals("")){
                avatarImage.setURLAsync(logoUrl);
            } else {
                if(sex.equals("2")){
                    avatarImage.setImageResource(R.drawable.female);
                } else {
                    avatarImage.setImageResource(R.drawable.male);
                }
            }
        }
        //性别
        try{
            if (!sex.equals("")){
                // "0" shows 保密 like "3". A code above "3", or one that is not a number, throws
                // here and is swallowed, leaving the sex text unset.
                int gender = Integer.parseInt(sex);
                // For example, "2" gives index 1, 女, and "1" gives index 0, 男.
                sexText.setText(sexOptions[gender > 0 ? gender - 1 : 2]);
            }
        }catch(Exception e){}
        //生日
        birthdayText.setText(loginBirthday);
        //居住地
        cityText.setText(loginCity);
        //血型
        bloodTypeText.setText(loginBloodType);
        //婚姻状况  
        if(loginMaritalStatus != null && !loginMaritalStatus.equals("")){
            // The code indexes the options directly: "2" shows 离异.
            int para = Integer.parseInt(loginMaritalStatus);
            maritalStatusText.setText(maritalStatusOptions[para]);
        }
        //兴趣爱好
        likeText.setText(hobbies);
        //签名
        signText.setText(signature);
        //职业
        professionText.setText(profession);
        
    }

    
    @Override
    protected void onResume() {
        super.onResume();
        
        // Refreshes only when the flag is set; otherwise onResume leaves the fields as they are.
        if(AppUtils.userInfoUpdated){
            mail = PreferenceUtils.getInstance().getSettingStr("mail", "");
            phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
            //最新昵称
            latestNickname = PreferenceUtils.getInstance().getSettingStr("username", "");
            // A changed stored nickname marks nicknameChanged, so buildUpdateProfileEntity
            // includes it on the next save.
            if(!latestNickname.equals(nickname)){
            	nicknameChanged = true;
            	nickname = latestNickname;
            }
            //显示最新的账号邮箱信息
            refreshAccountViews();
            
            // Reset so the refresh happens once per flag change.
            AppUtils.userInfoUpdated = false;
        }
    }

    /**
     * 出生时间选择
     */
    public final class BirthdayPickerDialog extends DatePickerDialog {
		public BirthdayPickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
			super(context, callBack, year, monthOfYear, dayOfMonth);
			// DatePickerDialog is its own click listener, so this relabelled positive button still
			// sends the chosen date to the callBack.
			this.setButton(UserInfoModifyActivityNew.this.getString(R.string.ok), this);
		}
		
    }



    @Override
    public void onClick(View view) {
        // Taken from the shown text, so mail becomes "无" when no email is stored, because
        // refreshAccountViews shows that placeholder.
        phone = mobileText.getText().toString();
        mail = emailText.getText().toString();
        if (view == birthdayText || view == birthdayLayout) {
            // The picker opens on calendar's date; BirthdayDateSetListener gets this activity to
            // apply the chosen date.
            DatePickerDialog dialog = new BirthdayPickerDialog(this, new BirthdayDateSetListener(this),calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        }else if (view == cityText) {
        	Intent intent=new Intent();
			intent.setClass(this, FilghtCityListActivity.class);
			// Request code 4; the chosen city comes back under "city".
			startActivityForResult(intent, 4);
        }else if (view == saveButton) {
            // Posts to ServerConfig.apiUrl; saveListener handles the CollectionResp reply.
            CollectionParser requestManager = new CollectionParser(UserInfoModifyActivityNew.this, ServerConfig.apiUrl);
            
            requestManager.setManagerListener(saveListener);
            HttpEntity entity =  buildUpdateProfileEntity();
            requestManager.startManager(entity);
        } else if (view == mobileText || view == mobileLayout) {
            // Started without a result, so any change reaches this screen only through onResume
            // and the userInfoUpdated flag.
            Intent intent = new Intent();
            intent.setClass(this, BindMobileActivity.class);
            startActivity(intent);
        } else if (view == emailText || view == emailLayout) {
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), BindEmailActivity.class);
            startActivity(intent);
        } else if (view == nicknameText || view == nicknameLayout) {
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), UpdateNicknameActivity.class);
            startActivity(intent);
        }else if (view == bloodTypeText) {
        	//弹出血型选择
            new AlertDialog.Builder(this)
            .setTitle("请选择血型")
            .setSingleChoiceItems(bloodTypeOptions, -1, new BloodTypeClickListener(this))
            .create().show();
        } else if (view == maritalStatusText) {
        	//弹出婚姻状况选择
            new AlertDialog.Builder(this)
            .setTitle("请选择婚姻状况")
            .setSingleChoiceItems(maritalStatusOptions, -1, new MaritalStatusClickListener(this))
            .create().show();
        } 
        else if (view == sexText || view == sexLayout) {
        	//弹出性别选择
            new AlertDialog.Builder(this)
            .setTitle("请选择性别")
            .setSingleChoiceItems(sexOptions, -1, new SexClickListener(this))
            .create().show();
        }else if (view == avatarLayout || view == avatarImage) {
        	// Shows the album, camera and cancel items built in onCreate.
        	Tools.createCustomDialog(this, dialogItems, com.cmcc.wificity.R.style.CustomDialogNew);// 换头像
        }else if(view == signText || view == signLayout){
                Intent intent=new Intent();
                intent.setClass(this, UserInfoModifyEditNew.class);
                // TYPE "0" opens the edit screen as the signature editor, prefilled with the
                // current signature; request code 5.
                intent.putExtra("TYPE", "0");
                intent.putExtra("sign", signText.getText().toString());
                startActivityForResult(intent, 5);
        }else if(view == likeText || view == likeLayout){
            Intent intent=new Intent();
            intent.setClass(this, UserinfoXihaoActivity.class);
            // Passes the current hobbies under "XIHAOS"; request code 6.
            intent.putExtra("XIHAOS", likeText.getText().toString());
            startActivityForResult(intent, 6);
        }else if(view == professionText){
            Intent intent=new Intent();
            intent.setClass(this, UserInfoModifyEditNew.class);
            // TYPE "2" passes no current text, so the edit screen opens empty; request code 7.
            intent.putExtra("TYPE", "2");
            startActivityForResult(intent, 7);
        }
    }

	/**
	 * 调用系统相册-剪裁
	 * @param uri
	 */
	public void startPhotoZoom(Uri uri) {
		
		// Asks for a 1:1 crop scaled to 150×150 and returned inline; the result arrives as request
		// code 2.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		
		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true); 
		
		startActivityForResult(intent, 2);
	}

    
}
