/*
 * Shows another user's profile header above a list of that user's topics, fetching pages through
 * an asynchronous POST whose response goes to an OthersInfoResponseListener built with this
 * activity. onCreate builds the header views and the list, shows a wait dialog once, then calls
 * loadData(0). loadData reads the target user id from the launching intent on every call. The list
 * adapter keeps a reference to responseList, so its rows are whatever that list holds.
 * handleTopicTitle turns each topic title into a span string, placing icons over placeholder tags
 * appended to the title.
 */
package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.TopicObject;
import com.obvalin.universitycommunity.request.LoadOthersInfoRequest;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 查看其他人详细信息的站点
 */
public class OthersDataActivity extends UcActivity implements View.OnClickListener {
	Context context;
    /**
     * Display width in pixels; onCreate must set it before the adapter is built, because the
     * adapter reads it in a field initializer.
     */
    private int screenWidth;
	
	String userId;//用户信息ID
	TextView realNameView;//真实姓名
	TextView nickNameView;//昵称
	TextView autographView;//个性签名
	TextView sexView;//性别
	TextView cityView;//所在地
	TextView schoolView;//学校
	TextView hometownView;//家乡
	TextView likeView;//爱好
	TopicListAdapter topicAdapter;
	XListView listView;
	int page = 0;//页数
	/**
	 * Backing list for TopicListAdapter, which stores this same reference rather than a copy.
	 */
	ArrayList<ResponseData> responseList = new ArrayList<ResponseData>();
	int pageSize = 20;
	/**
	 * Guards the wait dialog so that it is shown only on the first run of onCreate for this
	 * instance.
	 */
	private boolean firstLoad = true;
	Handler handler = new OthersDataHandler(this);
	ProgressDialog progressDialog;
	ImageView avatarView;
	/**
	 * Maps full-width characters to their ASCII forms: the ideographic space 12288 becomes a plain
	 * space, and codes 65281 to 65374 are shifted down by 65248, so 65313 (full-width A) becomes
	 * 65 ('A'); every other character, CJK text included, passes through unchanged.
	 */
	public static String ToDBC(String input) {  
	     char[] c = input.toCharArray();  
	     for (int i = 0; i < c.length; i++) {  
	         if (c[i] == 12288) {  
	             c[i] = (char) 32;  
	             continue;  
	         }  
	         if (c[i] > 65280 && c[i] < 65375)  
	             c[i] = (char) (c[i] - 65248);  
	     }  
	     return new String(c);  
	}
	/**
	 * 加载帖子列表数据
	 */
	final void loadData(int startPage) {
		// Page 0 means a fresh load, so the list footer is reset before requesting.
		if(startPage==0) {
			listView.footer.reset();
		}		
		// The target user comes from the intent extra on every call; with none, the wait dialog is
		// closed and nothing is requested.
		userId = getIntent().getStringExtra("userId");
		if(userId==null || "".equals(userId)) {			
			if(progressDialog!=null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}			
			return;
		}
		// The listener is set on the request before sending; the built body goes out as the POST
		// payload, and requestAsync also receives the request object itself.
		LoadOthersInfoRequest request = new LoadOthersInfoRequest(userId,startPage);
		request.listener = new OthersInfoResponseListener(this);		
		new UcConnect().requestAsync(this, "http://203.0.113.10:8010/campus/dispatch.rpc", request.request.build(), null, UcConnect.HttpMethod.POST,request);
	}
	
	/**
	 * 生成帖子标题
	 * @param t 帖子
	 * @return 带状态图标的标题
	 */
	public SpannableStringBuilder handleTopicTitle(TopicObject t) {
		
		// The title is normalized by ToDBC, and the trailing space separates it from any icon
		// placeholder appended after it.
		CharSequence temp = OthersDataActivity.ToDBC(t.title+" ");
		
		// Picture icon, with a top bound of 2 pixels; it is only drawn when a tagImage placeholder
		// was appended.
		Drawable d = getResources().getDrawable(R.drawable.uc_pic);
		d.setBounds(0, 2, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		ImageSpan is = new ImageSpan(d,ImageSpan.ALIGN_BASELINE);
		SpannableStringBuilder spb = new SpannableStringBuilder(temp);
		Pattern p = Pattern.compile("<ivPic>");
		// A tagImage other than null or "0" appends the 8-character "<ivPic> ", whose first 7
		// characters later carry the picture icon.
		if(t.tagImage!=null && !t.tagImage.equals("0")) {
			temp = temp + "<ivPic> ";
		}
		// Null, "0", "1" and "4" get no status icon: the picture span runs from length-8 to
		// length-1, exactly over "<ivPic>", and the final space stays visible; for title "Hi" the
		// text is "Hi <ivPic> " (length 11) and the span is 3 to 10.
		if(t.status == null || t.status.equals("0") || t.status.equals("1") || t.status.equals("4")){
			spb = new SpannableStringBuilder(temp);
			Matcher m = p.matcher(temp);
			while(m.find()) {
				spb.setSpan(is, temp.length()-8, temp.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			return spb;
		} else if(t.status.equals("2")){//置顶
			Drawable dTop = getResources().getDrawable(R.drawable.uc_top);
			dTop.setBounds(0, 0, dTop.getIntrinsicWidth(), dTop.getIntrinsicHeight());
			ImageSpan isTop = new ImageSpan(dTop,ImageSpan.ALIGN_BASELINE);
			
			temp = temp + "<ivTop>";
			spb = new SpannableStringBuilder(temp);
			 p = Pattern.compile("<ivPic>");
			Pattern p2 = Pattern.compile("<ivTop>");
			Matcher m = p.matcher(temp);
			Matcher m2 = p2.matcher(temp);
			while(m.find()) {
				spb.setSpan(is, temp.length()-15, temp.length()-8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			while(m2.find()) {
				spb.setSpan(isTop, temp.length()-7, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			return spb;
		}else if(t.status.equals("3")){//精华
			Drawable dTop = getResources().getDrawable(R.drawable.jinghua);
			dTop.setBounds(0, 0, dTop.getIntrinsicWidth(), dTop.getIntrinsicHeight());
			ImageSpan isTop = new ImageSpan(dTop,ImageSpan.ALIGN_BASELINE);

			temp = temp + "<ivJin>";
			spb = new SpannableStringBuilder(temp);
			p = Pattern.compile("<ivPic>");
			Pattern p2 = Pattern.compile("<ivJin>");
			Matcher m = p.matcher(temp);
			Matcher m2 = p2.matcher(temp);
			while(m.find()) {
				spb.setSpan(is, temp.length()-15, temp.length()-8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			while(m2.find()) {
				spb.setSpan(isTop, temp.length()-7, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			return spb;
		}else if (t.status.equals("5")) {
			Drawable dTop = getResources().getDrawable(R.drawable.uc_hot);
			dTop.setBounds(0, 0, dTop.getIntrinsicWidth(), dTop.getIntrinsicHeight());
			ImageSpan isTop = new ImageSpan(dTop,ImageSpan.ALIGN_BASELINE);

			temp = temp + "<ivHot>";
			spb = new SpannableStringBuilder(temp);
			p = Pattern.compile("<ivPic>");
			Pattern p2 = Pattern.compile("<ivHot>");
			Matcher m = p.matcher(temp);
			Matcher m2 = p2.matcher(temp);
			while(m.find()) {
				spb.setSpan(is, temp.length()-15, temp.length()-8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			while(m2.find()) {
				spb.setSpan(isTop, temp.length()-7, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			return spb;
		}else if (t.status.equals("6")) {
			Drawable dTop = getResources().getDrawable(R.drawable.uc_graduation_trade_state_open);
			dTop.setBounds(0, 0, dTop.getIntrinsicWidth(), dTop.getIntrinsicHeight());
			ImageSpan isTop = new ImageSpan(dTop,ImageSpan.ALIGN_BOTTOM);

			temp = temp + "<ivTra>";
			spb = new SpannableStringBuilder(temp);
			p = Pattern.compile("<ivPic>");
			Pattern p2 = Pattern.compile("<ivTra>");
			Matcher m = p.matcher(temp);
			Matcher m2 = p2.matcher(temp);
			while(m.find()) {
				spb.setSpan(is, temp.length()-15, temp.length()-8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			while(m2.find()) {
				spb.setSpan(isTop, temp.length()-7, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			return spb;
		}else if (t.status.equals("7")) {
			Drawable dTop = getResources().getDrawable(R.drawable.uc_graduation_trade_state_close);
			dTop.setBounds(0, 0, dTop.getIntrinsicWidth(), dTop.getIntrinsicHeight());
			ImageSpan isTop = new ImageSpan(dTop,ImageSpan.ALIGN_BASELINE);

			temp = temp + "<ivTcl>";
			spb = new SpannableStringBuilder(temp);
			p = Pattern.compile("<ivPic>");
			Pattern p2 = Pattern.compile("<ivTcl>");
			Matcher m = p.matcher(temp);
			Matcher m2 = p2.matcher(temp);
			while(m.find()) {
				spb.setSpan(is, temp.length()-15, temp.length()-8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			while(m2.find()) {
				spb.setSpan(isTop, temp.length()-7, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			return spb;
		}else {
			return spb;
		}
		
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uc_others_detail);
	
		context = this;
		
		// The width is read once here; the adapter later takes 9/10 of it as its row width, so 720
		// becomes 648.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int Width = wm.getDefaultDisplay().getWidth();
        this.screenWidth=Width;
		
		//初始化顶部bar
		findViewById(R.id.imgBack_uc_commontitle).setOnClickListener(this);
		((TextView)findViewById(R.id.tvTitle_uc_commontitle)).setText(R.string.uc_others_data);
		findViewById(R.id.tvProvince_uc_commontitle).setVisibility(View.GONE);
		findViewById(R.id.llOptArea_uc_commontitle).setVisibility(View.GONE);
		
		//初始化列表
		listView = (XListView) findViewById(R.id.listView_uc_others_detail);
		
		//添加头部
		View header = this.getLayoutInflater().inflate(R.layout.uc_others_detail_head, null);
		// The header is added as non-selectable, and pull-to-refresh and pull-to-load both start
		// disabled.
		listView.setPullRefreshEnable(false);
		listView.addHeaderView(header, null, false);
		listView.setPullLoadEnable(false);	
		
		// Built after screenWidth is set, since the adapter computes contentWidth while it is
		// being constructed.
		this.topicAdapter = new TopicListAdapter(this.responseList);
		this.listView.setAdapter(topicAdapter);
		this.listView.removeHeaderView(this.listView.headerViewPager);
		listView.setXListViewListener(new ListRefreshListener(this));	
		listView.setOnItemClickListener(new TopicItemClickListener(this));
		
		//初始化人员资料
		avatarView = (ImageView) header.findViewById(R.id.imgHead_uc_others_detail_head);
		realNameView = (TextView) header.findViewById(R.id.tvRealName_uc_others_detail_head);
		nickNameView = (TextView) header.findViewById(R.id.tvNickName_uc_others_detail_head);
		autographView = (TextView) header.findViewById(R.id.tvAutograph_uc_others_detail_head);
		sexView = (TextView) header.findViewById(R.id.tvSex_uc_others_detail_head);
		cityView = (TextView) header.findViewById(R.id.tvCity_uc_others_detail_head);
		schoolView = (TextView) header.findViewById(R.id.tvSchool_uc_others_detail_head);
		hometownView = (TextView) header.findViewById(R.id.tvHometown_uc_others_detail_head);
		likeView = (TextView) header.findViewById(R.id.tvLike_uc_others_detail_head);
		
		//初始化"发信"按钮
		header.findViewById(R.id.btnWriteLetter_uc_others_detail_head).setOnClickListener(new SendLetterClickListener(this));
		
		// If there is no user id, loadData dismisses this dialog straight away.
		if(firstLoad) {
			progressDialog = ProgressDialog.show(this, null, getString(R.string.uc_wait));
			firstLoad = false;
		}
		
		loadData(0);		
		
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.imgBack_uc_commontitle) {
			finish();
		}
	}
	
	/**
	 * Topic opened by toTopicDetail; while it is null, toTopicDetail does nothing.
	 */
	private TopicObject topic;
	public void toTopicDetail(View arg0) {
		if(topic!=null) {
			// Passes the topic's fields to the detail screen, plus this screen's userId as
			// authorId.
			Intent intent = new Intent(this,TopicDetailActivity.class);
			intent.putExtra("id", topic.id);
			intent.putExtra("forumId", topic.forumId);
			intent.putExtra("forumName", topic.forumName);
			intent.putExtra("author", topic.author);
			intent.putExtra("time", topic.time);
			intent.putExtra("title", topic.title);
			intent.putExtra("read", topic.read);
			intent.putExtra("comment", topic.comment);
			intent.putExtra("tagImage", topic.tagImage);
			intent.putExtra("status", topic.status);
			intent.putExtra("authorId", userId);
			startActivity(intent);
		}
	}

	/**
	 * 用户帖子列表适配器
	 */
	final class TopicListAdapter extends BaseAdapter {
		final OthersDataActivity activity = OthersDataActivity.this;
		
		private ArrayList<ResponseData> data;
		//每行宽度
		private int contentWidth = screenWidth*9/10;	
		//每个状态图标的大小
		private int iconSize = 31;	
		//头像大小
		private int avatarSize = 70;
		//是否正在加载
		private boolean isLoading = false;
		
		Html.ImageGetter imageGetter = new HtmlDrawableGetter(this);
		
		public TopicListAdapter(ArrayList<ResponseData> responseList) {
			this.data = responseList;
		}
		
		@Override
		public final int getCount() {
			return data.size();
		}

		@Override
		public final Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public final long getItemId(int position) {
			// The row position doubles as the item id.
			return position;
		}
		
		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			
			// Reuses a recycled row when the list supplies one, and otherwise inflates the topic
			// row layout.
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.uc_topiclistitem, null);
			}
			
			//时间
			TextView tvTime = (TextView) convertView.findViewById(R.id.tvTime_topiclistitem);
			//标题
			TextView tvTitle = (TextView) convertView.findViewById(R.id.tvTitle_topiclistitem);
			//版块
			TextView tvAuthor = (TextView) convertView.findViewById(R.id.tvAuthor_topiclistitem);
			//阅读数
			TextView tvRead = (TextView) convertView.findViewById(R.id.tvRead_topiclistitem);
			//评论数
			TextView tvComment = (TextView) convertView.findViewById(R.id.tvComment_topiclistitem);
			
			//图片标志
			convertView.findViewById(R.id.ivPic_topiclistitem);
			//热门标志
			convertView.findViewById(R.id.ivHot_topiclistitem);
			
		
			// Every item in the shared list is cast to TopicObject, so the list must hold only
			// topics.
			TopicObject topic = (TopicObject) this.data.get(position);
			
			tvTitle.setText(handleTopicTitle(topic));
			
			// The author field shows the forum name, and the time is always shown; read and
			// comment counts and their icons are hidden.
			tvAuthor.setText(topic.forumName);
			tvTime.setText(topic.time);
			tvTime.setVisibility(View.VISIBLE);
			tvRead.setVisibility(View.GONE);
			convertView.findViewById(R.id.ivRead_topiclistitem).setVisibility(View.GONE);
			tvComment.setVisibility(View.GONE);
			convertView.findViewById(R.id.ivComment_topiclistitem).setVisibility(View.GONE);
			return convertView;
		}
	}
}
