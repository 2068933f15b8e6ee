/*
 * Shows vote entries two to a row in an auto-loading list, and lets the user vote on them or edit
 * their own. The base adapter uses buildUrl and buildHttpEntity to request a page, loadMoreItem to
 * parse the response, and getCount and getView to draw rows. getView puts items 2p and 2p+1 into
 * row p and attaches listener objects that are handed this adapter. userId is read from
 * preferences in the constructor and again in submitVote, and it decides whether each half of a
 * row shows an edit button or a vote button. submitVote checks the login state and profile fields
 * before it posts the vote through a VoteSubmitLoader.
 */
package com.cmcc.wificity.zactivityarea.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadPostAdapter;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zactivityarea.AADetailActivity;
import com.cmcc.wificity.zactivityarea.ProxyRequestHelper;
import com.cmcc.wificity.zactivityarea.manager.MyVoteListManager;
import com.cmcc.wificity.zactivityarea.manager.VoteSubmitLoader;
import com.cmcc.wificity.zactivityarea.bean.VoteInfoBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.wicity.core.DisplayUtils;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投票适配器（投票-查询投票列表 ）
 * 
 */
public final class VoteInfoAdapter extends AbstractAutoLoadPostAdapter<VoteInfoBean> {

	private LayoutInflater inflater;
	/**
	 * template holds a request body in which "***" stands for the page number; buildHttpEntity
	 * fills it in and keeps the result in pageRequest.
	 */
	private String template, pageRequest;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	/**
	 * Shared by showProgressDialog and dismissProgressDialog, so only one dialog is tracked at a
	 * time.
	 */
	ProgressDialog progressDialog;
	
	/**
	 * These ids come from the constructor; actId goes into the vote request and into the signup
	 * and edit URLs.
	 */
	String actId = "",tplId = "",actTypeId = "";
	//判断是否已经登陆
	private boolean loggedIn = false;
	//用户ID，用户名，电子邮件，电话号码
	private String userId,username,email,phone;
	/**
	 * Kept from the constructor but not read anywhere in this adapter.
	 */
	int listType = 0;
	 Context context;

	public VoteInfoAdapter(Context context, List<VoteInfoBean> data,String template,String actId,String actTypeId,String tplId, int listType) {
		super(context, data);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.template = template;
		
		this.actId = actId;
		this.actTypeId = actTypeId;
		this.tplId = tplId;
		this.listType = listType;

		// 设置每页显示多少条
		setAppCountPerPage(20);

		// Empty, failed and still-loading images all show icon_default, and RGB_565 uses half the
		// memory of ARGB_8888 per pixel.
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory()
				.cacheOnDisc()
				.showImageForEmptyUri(R.drawable.icon_default)
				.showImageOnFail(R.drawable.icon_default)
				.bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.icon_default) .build();
		
		// userId is read once here, so a login made after the adapter is built is only seen once
		// submitVote reloads it.
		loggedIn = PreferenceUtils.getInstance().getSettingBool("is_login", false);
		if (!loggedIn)
		{
			userId = "";
		} else
		{
		    userId = PreferenceUtils.getInstance().getSettingStr("user_userId","");
		}
		
	}
	
	/**
	 * Builds the POST body for one vote: a JSON object with serviceName, callType and a params
	 * object holding the activity, the vote and the user fields cached by submitVote. It returns
	 * null if the JSON or the UTF-8 entity cannot be built.
	 */
	private HttpEntity buildVoteEntity(String voteid)
	{
		HttpEntity httpEntity = null;
		JSONObject jo = new JSONObject();
		try {
		    jo.put("serviceName", "ams_vote_add_req");
			jo.put("callType", "001");

			JSONObject params = new JSONObject();
			params.put("actId", actId);
			params.put("voteId", voteid);
			params.put("userId", userId);
			params.put("userName", username);
			params.put("phone", phone);
			params.put("email", email);
			
			jo.put("params", params);
			httpEntity = new StringEntity(jo.toString(), "UTF-8");

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return httpEntity;
	}

	/**
	 * 打开编辑页面（没有投票ID时打开报名页面）
	 */
	void openEditPage(int position, String voteId) {
		String signupUrl = ProxyRequestHelper.serverUrl
				+ "/city/index.php?m=activities&c=toupiao&a=signup&actid=" + actId
				+ "&acttypeid=1&tokenId=" + PreferenceUtils.getInstance().getSettingStr("usertokenId", "");
		String url;
		// A non-blank voteId opens the edit form for that entry; null, empty or whitespace opens
		// the signup form. Both URLs carry the stored token.
		if (!StringUtil.isNullOrWhitespaces(voteId)) {
			url = ProxyRequestHelper.serverUrl
					+ "/city/index.php?m=activities&c=toupiao&a=eidtsign&actid=" + actId
					+ "&voteid=" + voteId
					+ "&acttypeid=1&tokenId=" + PreferenceUtils.getInstance().getSettingStr("usertokenId", "");
		} else {
			url = signupUrl;
		}
		Intent intent = new Intent(context, BrowserWapActivity.class);
		intent.putExtra("StartWidgetUUID", url);
		intent.putExtra("TITLE", "编辑");
		// Needed because context may not be an Activity, and starting an activity from any other
		// context requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	void showProgressDialog() {
		// A new dialog is only created when none is showing, so repeated calls do not stack
		// dialogs.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = ProgressDialog.show(context, null, "正在请求...");
			progressDialog.setCancelable(true);
			progressDialog.show();
		}
	}

	void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	
	OnVoteListener lis;
	public void setListener(OnVoteListener l){
		lis = l;
	}
	
	/**
	 * 提交投票
	 * @param voteID
	 */
	protected void submitVote(String voteID,int currentPos,String  text){
		// All user fields are read again on each submit, so later changes to the login or profile
		// are picked up, and the userId used by getView is refreshed too.
		loggedIn = PreferenceUtils.getInstance().getSettingBool("is_login", false);
		username = PreferenceUtils.getInstance().getSettingStr("username","");
		userId =  PreferenceUtils.getInstance().getSettingStr("user_userId","");
		phone = PreferenceUtils.getInstance().getSettingStr("phone","");
		email = PreferenceUtils.getInstance().getSettingStr("mail","");
		// The checks run in order, and only the first failure shows a message. The vote is sent
		// only when the user is logged in, both username and userId are present, and at least one
		// of phone or email is set.
		if (!loggedIn) {
			NewToast.makeToast(context,"您没有登录无法使用该业务，请登录！",3000).show();
			Intent intent = new Intent(context,
					WicityValidationLoginActivity.class);
			AADetailActivity.isListLoaded = false;
			context.startActivity(intent);
		}else if(StringUtil.isNullOrEmpty(username)||StringUtil.isNullOrEmpty(userId)){
			NewToast.makeToast(context,
					"请完善个人信息！",3000).show();
		}
		else if (StringUtil.isNullOrEmpty(phone)&&StringUtil.isNullOrEmpty(email)) {
			NewToast.makeToast(context,
					"Email和电话号码不能都为空！",3000).show();
		}else{
			// The listener gets this adapter, the row position and the button label, so the result
			// can be tied back to the row that was clicked.
			VoteSubmitLoader loader = new VoteSubmitLoader(context, ProxyRequestHelper.proxyUrl);
			loader.setManagerListener(new VoteSubmitListener(this,currentPos,text));
		    loader.startManager(this.buildVoteEntity(voteID));
		}
	}

	@Override
	public HttpEntity buildHttpEntity(int loadType) {
		pageRequest = "";
		// 每一条请求设置两条数据
		int pageNumber = (loadType * 2 / APP_COUNT_PER_PAGE + 1);

		pageRequest = template.replace("***", String.valueOf(pageNumber));
		return ProxyRequestHelper.buildParamsEntity(
				"ams_myvote_list_req", pageRequest);
	}

	@Override
	public String buildUrl() {
		return ProxyRequestHelper.proxyUrl;
	}
	
	@Override
    public int getCount() {
        // The base count is the number of items, but each row shows two. Five items give 5/2+1 = 3
        // rows, and four items give 2 rows.
        int count = super.getCount();
        if ((count%2) == 0)
        {
            return count/2;
        } else {
            return count/2 + 1;
        } 
    }

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled view already holds its ViewHolder in its tag, so findViewById only runs for
		// newly inflated rows.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		}  else {
			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.activity_area_vote_item,
					null);

			
		    holder.layout1 = (LinearLayout) convertView.findViewById(R.id.layout1);
		    holder.layout2 = (LinearLayout) convertView.findViewById(R.id.layout2);
		    //item 1 layout
			holder.name1 =  ((TextView) convertView.findViewById(R.id.tv_name1));
			holder.addr1 =  ((TextView) convertView.findViewById(R.id.tv_addr1));
			holder.sex1 =  ((TextView) convertView.findViewById(R.id.tv_sex1));
			holder.num1 =  ((TextView) convertView.findViewById(R.id.tv_num1));
			holder.piao1 =  ((TextView) convertView.findViewById(R.id.tv_piao1));
			holder.vote1 =  ((TextView) convertView.findViewById(R.id.btn_vote1));
			holder.image1 = (ImageView) convertView.findViewById(R.id.iv_pic1);
			
			//item 2 layout
			holder.name2 =  ((TextView) convertView.findViewById(R.id.tv_name2));
			holder.addr2 =  ((TextView) convertView.findViewById(R.id.tv_addr2));
			holder.sex2 =  ((TextView) convertView.findViewById(R.id.tv_sex2));
			holder.num2 =  ((TextView) convertView.findViewById(R.id.tv_num2));
			holder.piao2 =  ((TextView) convertView.findViewById(R.id.tv_piao2));
			holder.vote2 =  ((TextView) convertView.findViewById(R.id.btn_vote2));
			holder.image2 = (ImageView) convertView.findViewById(R.id.iv_pic2);
			
			convertView.setTag(holder);
		}
		
		// item 1,在位置0 2，4，6 的item layout
		final VoteInfoBean item1 = getItem(position * 2);
		String voteText = "";
		// An item with a blank display label shows the default vote text instead.
		if (StringUtil.isNullOrWhitespaces(item1.getDisplayLbl()))
		{
			voteText = "投票";
		} else {
			voteText = item1.getDisplayLbl();
		}
		// The cover image spans the full screen width and is 66dip tall.
		holder.image1.setLayoutParams(new LinearLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, DisplayUtils.dipToPixel(66)));
		ImageView image=holder.image1;
		// Spaces are removed from the picture URL before it is loaded.
		imageLoader.displayImage(item1.getVotePic().replace(" ", ""),
				image, displayOptions);
		holder.name1.setText(item1.getVoteName());
		holder.addr1.setText(item1.getVoteSchool());
		holder.num1.setText(item1.getVoteNumber() + "");
		holder.piao1.setText(item1.getVoteNum() + "");
		
		// The creator of an entry gets an edit button, which is disabled only when actSts is "3".
		// Everyone else gets the vote button, which is enabled only when actSts is "2".
		if (!StringUtil.isNullOrEmpty(userId)&&userId.equals(item1.getVoteCreateUser()))
		{
			holder.vote1.setText("编辑");
			if (!"3".equals(item1.getActSts()))
			{
				holder.vote1.setEnabled(true);
				holder.vote1.setOnClickListener(new FirstEditClickListener(this,item1));
			}else{
				holder.vote1.setEnabled(false);
			}
			
		}else{
			holder.vote1.setText(voteText);
			if ("2".equals(item1.getActSts())) {
				holder.vote1.setEnabled(true);
				holder.vote1.setOnClickListener(new FirstVoteClickListener(this,item1,position,voteText));
			}else{
				holder.vote1.setEnabled(false);
			
			}
		}
		holder.layout1.setOnClickListener(new FirstItemClickListener(this,item1,voteText));
		
		// 2
		if ((position * 2 + 1 )< super.getCount())
		{
			final VoteInfoBean item2 = getItem(position * 2 + 1);
			final String text1 ;
			if (StringUtil.isNullOrWhitespaces(item2.getDisplayLbl()))
			{
				text1 = "投票";
			} else {
				text1 = item2.getDisplayLbl();
			}
			holder.image2.setLayoutParams(new LinearLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, DisplayUtils.dipToPixel(66)));
			ImageView image1=holder.image2;
			imageLoader.displayImage(item2.getVotePic().replace(" ", ""),
					image1, displayOptions);
			holder.name2.setText(item2.getVoteName());
			holder.addr2.setText(item2.getVoteSchool());
			holder.num2.setText(item2.getVoteNumber() + "");
			holder.piao2.setText(item2.getVoteNum() + "");
			if (!StringUtil.isNullOrEmpty(userId)&&userId.equals(item2.getVoteCreateUser()))
			{
				holder.vote2.setText("编辑");
				if (!"3".equals(item2.getActSts()))
				{
					holder.vote2.setEnabled(true);
					holder.vote2.setOnClickListener(new SecondEditClickListener(this,item2));
				}else{
					holder.vote2.setEnabled(false);
				}
				
			}else{
				holder.vote2.setText(text1+"");
				if ("2".equals(item2.getActSts())) {
					holder.vote2.setEnabled(true);
					final String text = text1;
					holder.vote2.setOnClickListener(new SecondVoteClickListener(this,item2,position,text));
				}else{
					holder.vote2.setEnabled(false);

				}
			}
			
			holder.layout2.setVisibility(View.VISIBLE);
			// The item listener gets the resolved label text1, the same way the first half passes
			// voteText.
			holder.layout2.setOnClickListener(new SecondItemClickListener(this,item2,text1));
		} else {
			holder.layout2.setVisibility(View.INVISIBLE);
		}
        return convertView;
	}

	@Override
	public List<VoteInfoBean> loadMoreItem(String response) {
		List<VoteInfoBean> result = MyVoteListManager.parseVoteList(response);
		// A failed parse becomes an empty list, so the base adapter never receives null.
		return result == null ? new ArrayList<VoteInfoBean>() : result;
	}


	/**
	 * Caches the view references of one row: fields ending in 1 belong to the left item and those
	 * ending in 2 to the right item.
	 */
	static final class ViewHolder {
		LinearLayout layout1;
		LinearLayout layout2;
		ImageView image1;
		TextView name1;
		TextView addr1;
		TextView sex1;
		TextView num1;
		TextView piao1;
		TextView vote1;
		
		ImageView image2;//封面
		TextView name2;
		TextView addr2;//街区
		TextView sex2;//性别
		TextView num2;//编号
		TextView piao2;
		TextView vote2;

	}

}
