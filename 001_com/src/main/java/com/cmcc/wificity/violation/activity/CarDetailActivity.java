/*
 * Shows one traffic violation passed in through the launching intent, with its breakdown
 * percentages and a message thread tied to the violation location. onCreate fills the views from
 * the intent beans and builds the breakdown list. It then calls loadPageInfo, whose response goes
 * to CarDetailLoadListener. showChatList, given a ViolationResult, stores the topic and post ids
 * that the send button later uses for a reply; without a thread it leaves isReply false, so
 * sending starts a new topic. Keeping the violation needs a logged-in user and basicInfo, and
 * request bodies are UTF-8 form entities.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.ViolationBaseActivity;
import com.cmcc.wificity.violation.adapter.ChatExpandableAdapter;
import com.cmcc.wificity.violation.bean.ViolationResult;
import com.cmcc.wificity.violation.views.MyExpandListView;
import com.cmcc.wificity.plus.core.views.MyListView;
import com.cmcc.wificity.violation.views.ViolationDetailTopView;
import com.cmcc.wificity.violation.views.ViolationDialog;
import com.cmcc.wificity.violation.views.ViolationTitle;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.ViolateInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationDescItemBean;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationStatusManager;
import com.cmcc.wificity.weizhangchaxun.manager.ForumShareDetailLoadManager;
import com.cmcc.wificity.weizhangchaxun.manager.ForumShareLoadManager;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationForumManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class CarDetailActivity extends ViolationBaseActivity implements
		View.OnClickListener {
	private Context context;
	private LinearLayout payStatusLayout;
	TextView plateNumberText;
	TextView violationCodeText;
	TextView payStatusText;
	TextView scoreText;
	TextView fineText;
	TextView timeText;
	TextView actionText;
	TextView locationText;
	private TextView payButton;
	LinearLayout detailLayout;
	private TextView summaryText;
	private TextView recordCountText;
	private MyListView descList;
	MyExpandListView chatList;
	TextView noMsgText;
	TextView moreTucaoText;
	LinearLayout chatDetailLayout;
	private CheckBox chatCheckBox;
	ScrollView scrollView;
	LinearLayout detailContainer;
	Button chatButton;
	EditText chatInput;
	InputMethodManager inputMethodManager;

	/**
	 * Violation from the "bean" extra. It must be present, because onCreate reads getJkbz from it
	 * before the later null check and loadPageInfo encrypts its location.
	 */
	private ViolateInfoBean violateInfo;
	/**
	 * Vehicle data from the "basicInfoBean" extra. It may be null, in which case every keep
	 * request is skipped.
	 */
	private BasicInfoBean basicInfo;
	private List<ViolationDescItemBean> descItems;
	private LinearLayout wfddLayout;
	ImageView wfddImage;
	//历史传递标志
	String hisFlag = "";
	boolean hasReplyFlag = false;
	/**
	 * Filled by showChatList and sent with replies. parentPostId follows the chosen reply target,
	 * and defaultParentPostId restores it when replyMode is 0.
	 */
	String topicTitle = "";
	String topicId = "";// 话题ID
	String replyPostId = "";
	String parentPostId = "";
	boolean isReply = false;
	String defaultParentPostId = "";
	String placeholderText = "";
	/**
	 * 0 means no specific reply target. report_bt resets it to 0, which makes chat_bt fall back to
	 * defaultParentPostId.
	 */
	int replyMode = 0;

	/**
	 * Form body holding only the message text. Returns null only if UnsupportedEncodingException
	 * is thrown.
	 */
	private static HttpEntity buildPostEntity(String postText) {
		List<NameValuePair> formparams = new ArrayList<NameValuePair>();
		formparams.add(new BasicNameValuePair("postText", postText));
		UrlEncodedFormEntity entity = null;
		try {
			entity = new UrlEncodedFormEntity(formparams, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * Like buildPostEntity, but it also carries the topic title, the topic id, the post replied to
	 * and its parent, so the reply is attached to an existing thread.
	 */
	private static HttpEntity buildReplyEntity(String postText,
			String topicTitle, String topicId, String replyPostId,
			String parentPostId) {
		List<NameValuePair> formparams = new ArrayList<NameValuePair>();
		formparams.add(new BasicNameValuePair("postText", postText));
		formparams.add(new BasicNameValuePair("topicTitle", topicTitle));
		formparams.add(new BasicNameValuePair("topicId", topicId));
		formparams.add(new BasicNameValuePair("replyPostId", replyPostId));
		formparams.add(new BasicNameValuePair("parentPostId", parentPostId));
		UrlEncodedFormEntity entity = null;
		try {
			entity = new UrlEncodedFormEntity(formparams, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return entity;
	}

	// 有留言时显示留言列表并记录话题信息, 否则显示暂无留言
	void showChatList(ViolationResult result) {
		// A non-null list means a thread exists. Even an empty list takes this branch, showing an
		// empty list instead of the no-message text.
		if (result.summary != null && result.summary.data != null) {
			isReply = true;
			noMsgText.setVisibility(View.GONE);
			moreTucaoText.setVisibility(View.VISIBLE);
			chatList.setVisibility(View.VISIBLE);
			topicTitle = result.info.topicTitle;
			topicId = result.info.topicId;
			// All three post ids start as the thread's root post. The more_tucao link and the
			// reply request both send them.
			replyPostId = result.detail.postId;
			parentPostId = result.detail.postId;
			defaultParentPostId = result.detail.postId;
			chatList.setAdapter(new ChatExpandableAdapter(this, topicId,
					replyPostId, result.summary.data,
					new ReplyItemListener(this), new ReplySubmitListener(this)));
			// Expands every group so replies are visible without a tap.
			for (int i = 0; i < result.summary.data.size(); i++) {
				chatList.expandGroup(i);
			}
			return;
		}
		// Without a thread, chat_bt posts a new topic instead of a reply.
		isReply = false;
		noMsgText.setVisibility(View.VISIBLE);
		moreTucaoText.setVisibility(View.GONE);
		chatList.setVisibility(View.GONE);
	}

	private void loadPageInfo() {
		// The location text is encrypted with the shared key and sent as the section, so the
		// thread is looked up by violation location.
		String section = DesBase64Tool.encryptWithKey(violateInfo.getWfdd(), Base64.key);
		String url = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=findPageInfo&section="
				+ section;
		ViolationForumManager request = new ViolationForumManager(this, url);
		request.setManagerListener(new CarDetailLoadListener(this));
		request.startManager();
	}

	/**
	 * Posts the vehicle from basicInfo to the keep method. Callers check basicInfo first because
	 * buildKeepEntity dereferences it.
	 */
	private void keepViolation() {
		ViolationStatusManager request = new ViolationStatusManager(this,
				"http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=keepViolationInfo");
		request.setManagerListener(new CarDetailAddResultListener(this));
		request.startManager(buildKeepEntity());
	}

	private HttpEntity buildKeepEntity() {
		HttpEntity entity = null;
		// Falls back to an empty user id when none is stored.
		String userId = PreferenceUtils.getInstance().getSettingStr(
				"user_userId", "");
		List<NameValuePair> formparams = new ArrayList<NameValuePair>();
		formparams.add(new BasicNameValuePair("userId", userId));
		formparams.add(new BasicNameValuePair("type", "1"));
		formparams.add(new BasicNameValuePair("carType", basicInfo.getCARTYPE()));
		formparams.add(new BasicNameValuePair("accessType", "01"));
		try {
			// The plate is upper-cased, then encrypted with Des. If that throws, an empty plate is
			// sent so the field is still present.
			formparams.add(new BasicNameValuePair("plateNumber", Des.encrypt(basicInfo.getPLATENUMBER().toUpperCase(),Base64.key)));
		} catch (Exception e) {
			e.printStackTrace();
			formparams.add(new BasicNameValuePair("plateNumber", ""));
		}
		// The code is upper-cased as well, so getCODE must not return null.
		formparams.add(new BasicNameValuePair("code", basicInfo.getCODE().toUpperCase()));

		try {
			entity = new UrlEncodedFormEntity(formparams, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return entity;
	}

	// 打开违章代缴页面
	void startPayPage() {
		new Intent();
		// Opens the in-app browser on the payment page, passing the start address, the title and a
		// flag for the bottom bar.
		Intent intent = new Intent(this, BrowserWapActivity.class);
		intent.putExtra("StartWidgetUUID", "http://tts.dorrafen.com/tts/");
		intent.putExtra("TITLE", "违章代缴");
		intent.putExtra("isShowBottom", true);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 从话题详情页返回时重新加载留言
		if (requestCode == 100) {
			// 100 is the request code started by the more_tucao click, so the thread is fetched
			// again on return whatever resultCode is.
			loadPageInfo();
		}else if(415 == requestCode){
			// Request 415 repeats the keep request only when vehicle data exists; resultCode is
			// not checked.
			if(basicInfo != null){
				keepViolation();				
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.text_fakuan:
			String status = basicInfo != null ? basicInfo.getSTATUS() : null;
			// Paying requires the is_login preference. A logged-in user triggers the keep request;
			// otherwise a dialog offers to cancel or log in.
			boolean isLogin = PreferenceUtils.getInstance().getSettingBool("is_login", false);
			System.out.println("status = "+status);
			if(isLogin){
				if(basicInfo != null){
					keepViolation();				
				}
			}else{
				ViolationDialog.Builder builder = new ViolationDialog.Builder(this);
				builder.title = "提示";
				builder.message = "亲，登录绑定车辆后，才能进行罚款缴纳操作哦!";
				// The positive slot carries the cancel label and the negative slot the login
				// label, each with its own listener.
				builder.setPositiveButton("取消", -1,new CarDetailDismissListener(this));
				builder.setNegativeButton("登录", -1,new LoginRedirectListener(this));
				builder.create().show();
			}
			break;
		case R.id.more_tucao:
			// Opens the full thread with the current ids. Request code 100 makes onActivityResult
			// reload the messages on return.
			Intent intent = new Intent(this, BBSCommonDetailActivity.class);
			intent.putExtra("topicid", topicId);
			intent.putExtra("postid", replyPostId);
			intent.putExtra("operateid", parentPostId);
			startActivityForResult(intent, 100);
			break;
		case R.id.chat_bt:
			// The keyboard is hidden before sending, even when the input turns out to be empty.
			inputMethodManager.hideSoftInputFromWindow(
					chatInput.getWindowToken(), 0);
			// 发回复/发帖
			if (isReply) {
				// 未选择回复对象时使用默认的父帖ID
				if (replyMode == 0) {
					parentPostId = defaultParentPostId;
				}
				// 启动回复
				String title = topicTitle;
				String tid = topicId;
				String pid = replyPostId;
				String oid = parentPostId;
				final String msgText = chatInput.getText().toString();
				// Empty input shows a two-second toast, and break leaves the switch without
				// sending a request.
				if(TextUtils.isEmpty(msgText)){
					NewToast.makeToast(this, "输入内容为空", 2000).show();
					break;
				}
				// 提交回复内容
				String url = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=insertPost&userId="
						+ PreferenceUtils.getInstance().getSettingStr(
								"user_userId", "");

				// The reply goes to insertPost with the user id in the URL and the thread ids in
				// the body. ReplyLoadListener handles the response.
				ForumShareDetailLoadManager request = new ForumShareDetailLoadManager(this, url);
				request.setManagerListener(new ReplyLoadListener(this));
				request.startManager(buildReplyEntity(msgText, title, tid, pid,
						oid));
			} else {
				// 发新话题
				final String msgText = chatInput.getText().toString();
				if(TextUtils.isEmpty(msgText)){
					NewToast.makeToast(this, "输入内容为空", 2000).show();
					break;
				}
				// A new topic uses the same encrypted location section that loadPageInfo requests,
				// so it is filed under this violation's location.
				String url = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=insertNormalTopic&userId="
						+ PreferenceUtils.getInstance().getSettingStr(
								"user_userId", "")
						+ "&section="
						+ DesBase64Tool.encryptWithKey(violateInfo.getWfdd(), Base64.key);

				ForumShareLoadManager request = new ForumShareLoadManager(this, url);
				request.setManagerListener(new PostLoadListener(this));
				request.startManager(buildPostEntity(msgText));
			}

			break;
		case R.id.report_bt:
			// Resets the reply target to the default parent post, clears the input and forces the
			// keyboard open.
			replyMode = 0;
			chatInput.setFocusable(true);
			chatInput.setFocusableInTouchMode(true);
			chatInput.requestFocus();
			chatInput.setText("");
			// 显示键盘
			inputMethodManager.showSoftInput(chatInput,
					InputMethodManager.SHOW_FORCED);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.violation_car_detail);
		context = getApplicationContext();
		if (getIntent() != null) {
			// 查询结果对象
			violateInfo = (ViolateInfoBean) getIntent().getSerializableExtra(
					"bean");
			// hisFlag is null when the extra is absent. The checks below call equals on the
			// literals, so a null flag does not throw.
			hisFlag = getIntent().getStringExtra("hisFlag");
			// 录入车辆返回基本信息
			basicInfo = (BasicInfoBean) getIntent().getSerializableExtra(
					"basicInfoBean");
		}
		// 设置标题
		ViolationDetailTopView topTitle = (ViolationDetailTopView) findViewById(R.id.violation_top_view);
		topTitle.setComTitle("违章详情");

		ViolationTitle title = (ViolationTitle) findViewById(R.id.violation_title);
		title.setRightVisable(View.VISIBLE);
		title.setRightImage(R.drawable.violation_icon_share64);
		title.setRightText("分享");
		title.setOnRightListener(new ShareClickListener(this));

		plateNumberText = (TextView) findViewById(R.id.text0);// 车牌号
		violationCodeText = (TextView) findViewById(R.id.text1);// 违章号
		payStatusText = (TextView) findViewById(R.id.text2);// 缴费状态
		payStatusLayout = (LinearLayout) findViewById(R.id.layout_text2);
		// "1" marks an entry opened from the history list.
		if("1".equals(hisFlag)){ //历史列表不显示缴费状态
			payStatusLayout.setVisibility(View.GONE);
		}
		scoreText = (TextView) findViewById(R.id.text3);// 违章分数
		fineText = (TextView) findViewById(R.id.text4);// 罚款金额
		timeText = (TextView) findViewById(R.id.text5);// 违章时间
		actionText = (TextView) findViewById(R.id.text6);// 违章描述
		locationText = (TextView) findViewById(R.id.text7);// 违章地点
		payButton = (TextView) findViewById(R.id.text_fakuan); 
		payButton.setOnClickListener(this);
		//JKBZ 缴款标志 0：未缴款  1：已缴款  2：无需缴款
		// 非历史结果且违章未缴时，允许缴费
		if ("0".equals(violateInfo.getJkbz()) && "0".equals(hisFlag)) { 
			// The pay button needs both an unpaid status and a hisFlag of exactly "0". A null flag
			// or "1" hides it.
			payButton.setVisibility(View.VISIBLE);
		}else{
			// 否则隐藏缴费按钮
			payButton.setVisibility(View.GONE);
		}

		detailLayout = (LinearLayout) findViewById(R.id.violation_detail);
		recordCountText = (TextView) findViewById(R.id.num1);// 违章记录百分比
		summaryText = (TextView) findViewById(R.id.top);// 违章简述
		descList = (MyListView) findViewById(R.id.desc_list);// 占比细节

		chatList = (MyExpandListView) findViewById(R.id.chat_expand);// 聊天列表
		noMsgText = (TextView) findViewById(R.id.nomsg_tv);// 暂无留言
		moreTucaoText = (TextView) findViewById(R.id.more_tucao);// 更多吐槽
		moreTucaoText.setOnClickListener(this);

		chatDetailLayout = (LinearLayout) findViewById(R.id.chat_detail);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		detailContainer = (LinearLayout) findViewById(R.id.detail_ll);

		chatCheckBox = (CheckBox) findViewById(R.id.chat_cb);
		chatCheckBox.setOnCheckedChangeListener(new DetailCheckedListener(this));
		wfddLayout = (LinearLayout)findViewById(R.id.wfdd_ll);
		wfddImage = (ImageView)findViewById(R.id.wfdd_image);
		// The isListDetail extra, false by default, decides whether the location row shows its
		// image and reacts to clicks.
		boolean isListDetail = getIntent().getBooleanExtra("isListDetail", false);
		if(isListDetail){
			wfddImage.setVisibility(View.VISIBLE);
			wfddLayout.setOnClickListener(new CarDetailMoreListener(this));
		}else{
			wfddImage.setVisibility(View.GONE);
			wfddLayout.setOnClickListener(null);
		}

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		chatButton = (Button) findViewById(R.id.chat_bt);
		chatButton.setOnClickListener(this);
		chatInput = (EditText) findViewById(R.id.chat_edit);
		chatInput.addTextChangedListener(new ReplyTextWatcher(this));

		if (violateInfo != null) {
			// 车牌号
			plateNumberText.setText(violateInfo.getHphm());
			// 违章代码
			violationCodeText.setText(violateInfo.getWfbh());

			if(!"1".equals(hisFlag)){
			// 缴费状态 0:未缴款 1:已缴款 2:无需缴款
				String stats = violateInfo.getJkbz();
				// A status other than 0, 1 or 2 leaves the status text empty.
				String pStats="";
				if("0".equals(stats)){
					pStats = "未缴款";
				}else if("1".equals(stats)){
					pStats = "已缴款";
				}else if("2".equals(stats)){
					pStats = "不用缴款";
				}
				payStatusText.setText(pStats);
			}
			// 违章扣分
			scoreText.setText(violateInfo.getJfz());
			// 违章罚款
			fineText.setText(violateInfo.getFkje());
			// 违章时间
			timeText.setText(violateInfo.getWfsj());
			// 违章描述..
			actionText.setText(violateInfo.getWfxwmc());
			// 违章地点
			locationText.setText(violateInfo.getWfdd());
			if (violateInfo.getBean() != null) {
				// Only non-empty texts replace what the layout shows. descItems stays null when
				// there is no nested bean, and that skips the breakdown list below.
				if (!"".equals(violateInfo.getBean().getWzc())) {
					// 违章百分比
					recordCountText.setText(violateInfo.getBean().getWzc());
				}
				if (!"".equals(violateInfo.getBean().getWzp())) {
					// 比如违章罚款，务请咋们配合，大家一起加油！（100%的司机都交罚款啦~）
					summaryText.setText(violateInfo.getBean().getWzp());
				}
				//违章占比详情
				descItems = violateInfo.getBean().getDetail();
			}
		}
		
		if (descItems != null && descItems.size() > 0) {
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (ViolationDescItemBean item : descItems) {
				Map<String, Object> map = new HashMap<String, Object>();
				
				String precent = String.valueOf(item.getVALUE()*100);
				// Keeps the text before the decimal point of the scaled value, so a VALUE of 0.5
				// gives 50.0 and shows as 50%.
				map.put("value", precent.substring(0, precent.indexOf("."))+"%");
				map.put("name", item.getNAME());
				list.add(map);
			}
			// Maps the "value" and "name" keys of each row to the num2 and num_detail2 views of
			// the item layout.
			SimpleAdapter saImageItems = new SimpleAdapter(this, 
											list, //数据来源
											R.layout.violation_desc_list_item, //ListItem的XML实现
											//动态数组与ImageItem对应的子项
											new String[] {"value","name"}, 
											//列表项中的两个TextView ID
											new int[] {R.id.num2,R.id.num_detail2}
										);
			descList.setAdapter(saImageItems);
		}
		//留言列表
		loadPageInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
