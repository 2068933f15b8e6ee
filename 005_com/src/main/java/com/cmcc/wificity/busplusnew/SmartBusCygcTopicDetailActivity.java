/*
 * Shows one forum topic: a header with the author, text, images and like, view and reply counts,
 * above a paged comment list. It also lets the user like, reply with attached images, share or
 * delete. onCreate reads topicid and postid from the intent and inflates the header before
 * initView looks up its children. It then loads either a numbered page through getPostData or,
 * when a postid is given, a request keyed by that post through getPostDataByPostId. Server results
 * go to separate listener objects that receive this activity and fill its fields. loadmode records
 * which path was taken and later decides whether delete removes one post or the whole topic.
 * Attached images collect in datalist until doinsertPost sends them as a multipart form.
 */
package com.cmcc.wificity.busplusnew;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.album.AlbumActivity;
import com.cmcc.wificity.busplusnew.album.ImageConstants;
import com.cmcc.wificity.busplusnew.bean.CygcCommentBean;
import com.cmcc.wificity.busplusnew.bean.CygcPostBean;
import com.cmcc.wificity.busplusnew.bean.CygcPostDetailsResponse;
import com.cmcc.wificity.busplusnew.bean.ImageBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.manager.CygcPostDetailManager;
import com.cmcc.wificity.busplusnew.manager.CygcPostReplyManager;
import com.cmcc.wificity.busplusnew.manager.CygcStatusManager;
import com.cmcc.wificity.busplusnew.manager.IBaseResponse;
import com.cmcc.wificity.busplusnew.manager.ManagerCallBackListener;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.BBSLoadMoreView;
import com.cmcc.wificity.busplusnew.views.RoundImageView;
import com.cmcc.wificity.busplusnew.views.xlistview.XListView;
import com.cmcc.wificity.core.device.BaseConfig;
import com.cmcc.wificity.core.device.PageAccessLog;
import com.cmcc.wificity.core.views.CustomToast;
import com.cmcc.wificity.smartbus.SmartBusMainActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * Serves as the click listener for the header, toolbar and reply-bar buttons, and dispatches on
 * view id in onClick.
 */
public class SmartBusCygcTopicDetailActivity extends BaseFragmentActivity implements OnClickListener{
	private TextView share;
	/**
	 * Header views filled in by the result listeners; finish reads count and discuss back as text
	 * for its refresh broadcast.
	 */
	TextView discuss,zan,count,content,time,user_nickname;
	View headview;
	XListView commentlistview;
	/**
	 * Author id of the topic, compared with the logged-in user's id so tapping the avatar opens a
	 * profile only for someone else.
	 */
	String postuserid;
	
	RoundImageView user_icon;
	Button del_btn;
	EditText editext;
	InputMethodManager imm;
	// 有更多评论
	boolean hasnextpage = false;
	// 是否已经加载了下一页滚条
	boolean hasaddLoadmoreview;
	// 是否点赞
	boolean isPraise = false;
	// 是否已经增加HEADVIEW
	boolean isAddHead;
	
	/**
	 * Footer view that starts hidden; tapping it runs TopicDetailPrevPageListener.
	 */
	BBSLoadMoreView loadmoreview;
	
	private ImageButton btn_back, btn_home, btn_top_alarm;
	private Button post_reply;
	String reply_content = "";
	String temp_postid = "";
	String replyPostId = "";
	/**
	 * Camera output target chosen before launching the camera; it is kept in the saved-instance
	 * bundle so onActivityResult can still find the photo if the activity is recreated while the
	 * camera is open.
	 */
	private Uri fileUri;
	private String filepath;
	private ImageView back_bus;
	DisplayImageOptions options;
	// 初始加载方式0 加载Post列表1=加载回复
	int loadmode = 0;
	// 引用跳转的页码
	int pagejump_page = -1;
	/**
	 * Page number sent as the page parameter by getPostData; the first load asks for page 1.
	 */
	int page = 1;
	/**
	 * Page size sent by both getPostData and getPostDataByPostId.
	 */
	private int pagesize = 15;

	String topicid, operateid;
	private String postid;
	private ImageButton ib0, ib1, showmore;
	LinearLayout imgcontainerview, moreview;
	GridView gridview;
	private GridView topic_imgs;
	// 为1时不显示图片按钮
	int flag = 0;
	Vibrator vibrator;
	/**
	 * Local file paths of images attached to the pending reply. BottomImgGridAdater holds this
	 * same list, so changing it and calling notifyDataSetChanged is enough to refresh the grid.
	 */
	List<String> datalist = new ArrayList<String>();

	CygcPostBean postbean;
	List<CygcCommentBean> commentlist = null;
	BottomImgGridAdater adapter;
	DisplayImageOptions gridOptions;
	CommentAdapter comadapter = null;
	/**
	 * Millisecond timestamp that doinsertPost compares with the current time to space out replies;
	 * it starts at 0, so the first reply is never held back.
	 */
	long lastreply; // 最后回复时间
	int totalpage;
	
	/**
	 * Relabels the view passed in msg.obj and keeps isPraise in step: what 1 shows the "cancel
	 * like" label and sets isPraise, what 2 shows the "like" label and clears it; other codes are
	 * ignored.
	 */
	Handler doPraiseHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				View view = (View) msg.obj;
				if (view instanceof TextView) {
					((TextView) view).setText("取消赞");
				}
				isPraise = true;
				break;

			case 2:
				View view2 = (View) msg.obj;
				if (view2 instanceof TextView) {
					((TextView) view2).setText("点赞");
				}
				isPraise = false;
				break;

			default:
				break;
			}			
		};
	};

	/**
	 * Shows a small popup next to v whose whole content, when clicked, goes to
	 * TopicDetailImgRemoveListener along with the popup and postmode. For example, with a 40×30
	 * anchor, showAsDropDown(v, 40, -30) moves the popup from below the anchor's left edge up to
	 * its top-right corner.
	 */
	void initPopView(View v, final int postmode) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.smart_bus_cygc_post_pop, null);
		final PopupWindow pop = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		view.setOnClickListener(new TopicDetailImgRemoveListener(this, pop, postmode));
		
		
		// 使其聚集
		pop.setFocusable(true);
		// 设置允许在外点击消失
		pop.setOutsideTouchable(true);
		// 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
		pop.setBackgroundDrawable(new BitmapDrawable());

		pop.showAsDropDown(v, v.getWidth(), 0 - v.getHeight());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 comes from the album (ib1) and request code 1 from the camera (ib0);
		// cancelled results change nothing.
		if (resultCode == RESULT_OK) {
			if (requestCode == 0) {
				if (data != null) {
					imgcontainerview.setVisibility(View.VISIBLE);
					ArrayList<String> intentdatalist = data.getStringArrayListExtra("datalist");
					// Album picks are appended, so several picks build up in datalist; the album's
					// limit of 5 applies to each pick, not to the total.
					datalist.addAll(intentdatalist);
					// adapter is null on first use and after hideBottomView or the more button
					// discards the attachments, so the grid adapter is rebuilt; otherwise a notify
					// is enough.
					if (adapter == null) {
						adapter = new BottomImgGridAdater(getActivity(),
								datalist);
						gridview.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
					}
				}
			} else if (requestCode == 1) {
				imgcontainerview.setVisibility(View.VISIBLE);
				filepath = fileUri.toString().replace("file:///", "/");
				datalist.add(filepath);
				if (adapter == null) {
					adapter = new BottomImgGridAdater(getActivity(), datalist);
					gridview.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Must run after headview is inflated, because the avatar, counts, share and delete views are
	 * looked up inside it.
	 */
	private void initView() {

		btn_back = (ImageButton) findViewById(R.id.btn_back);
		btn_home = (ImageButton) findViewById(R.id.btn_home);
		btn_back.setOnClickListener(this);
		btn_home.setOnClickListener(this);
		
		alarm_tip_main = (LinearLayout) findViewById(R.id.alarm_tip_main);
		btn_alarm_tip_close = (ImageButton) findViewById(R.id.btn_alarm_tip_close);
		alarm_tip_main.setOnClickListener(this);
		btn_alarm_tip_close.setOnClickListener(this);
		
		btn_top_alarm = (ImageButton) findViewById(R.id.btn_top_alarm);
		btn_top_alarm.setOnClickListener(this);
		user_icon = (RoundImageView) headview.findViewById(R.id.user_icon);
		user_nickname = (TextView) headview.findViewById(R.id.user_nickname);
		time = (TextView) headview.findViewById(R.id.time);
		content = (TextView) headview.findViewById(R.id.content);
		topic_imgs = (GridView) headview.findViewById(R.id.topic_imgs);
		zan = (TextView) headview.findViewById(R.id.zan);
		discuss = (TextView) headview.findViewById(R.id.discuss);
		count = (TextView) headview.findViewById(R.id.count);
		share = (TextView) headview.findViewById(R.id.share);
		del_btn = (Button) headview.findViewById(R.id.del_btn);
		zan.setOnClickListener(this);
		share.setOnClickListener(this);
		del_btn.setOnClickListener(this);
		imm = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		gridview = (GridView) findViewById(R.id.gridview);
		ib0 = (ImageButton) findViewById(R.id.ib0);
		ib1 = (ImageButton) findViewById(R.id.ib1);
		showmore = (ImageButton) findViewById(R.id.showmore);
		imgcontainerview = (LinearLayout) findViewById(R.id.imgcontainerview);
		moreview = (LinearLayout) findViewById(R.id.moreview);
		editext = (EditText) findViewById(R.id.editext);
		editext.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Keeps the send button enabled only while the reply text is non-empty; post_reply
				// is assigned further down, which is fine because this callback runs only on later
				// edits.
				if (s.length() == 0) {
					post_reply.setEnabled(false);
				} else {
					post_reply.setEnabled(true);
				}
			}
		});
		// 发送评论
		post_reply = (Button) findViewById(R.id.post_reply);
		post_reply.setOnClickListener(new TopicDetailSendListener(this));
		// Touching the input hides the camera and album buttons and the more panel, shows the
		// keyboard and, through hideBottomView, discards any attached images. Returning false lets
		// the EditText still handle the touch itself, such as placing the cursor.
		editext.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				ib0.setVisibility(View.GONE);
				ib1.setVisibility(View.GONE);
				moreview.setVisibility(View.GONE);
				imm.showSoftInput(v, 0);
				hideBottomView();
				return false;
			}
		});
		ib0.setOnClickListener(this);
		ib1.setOnClickListener(this);
		showmore.setOnClickListener(this);

		// A long press on an attached image offers a single delete option that removes that path
		// by position and refreshes the grid.
		gridview.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(final AdapterView<?> parent,
					final View v, final int position, long id) {
				if (vibrator != null) {
					vibrator.vibrate(50);
				}
				AlertDialog.Builder abd = new AlertDialog.Builder(
						getActivity());
				abd.setTitle("请选择");
				abd.setItems(new String[] { "删除" },
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								datalist.remove(position);
								adapter.notifyDataSetChanged();
							}
						});
				abd.show();
				return false;
			}
		});

		// Pull-to-refresh is off and pull-to-load-more is on, with the load-more event handled by
		// TopicDetailLoadMoreListener.
		commentlistview = (XListView) findViewById(R.id.commentlistview);
		commentlistview.setPullRefreshEnable(false);
		commentlistview.setPullLoadEnable(true);
		commentlistview.setHeaderDividersEnabled(false);
		commentlistview.setFooterDividersEnabled(false);
		commentlistview.setXListViewListener(new TopicDetailLoadMoreListener(this));
		back_bus = (ImageView) findViewById(R.id.btn_back_bus);
		back_bus.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the camera target saved in onSaveInstanceState so a photo taken before
		// recreation can still be attached.
		if (savedInstanceState != null) {
			fileUri = savedInstanceState.getParcelable("fileUri");
		}
		// Keeps the keyboard hidden when the screen opens, until the user touches the input.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.smart_bus_cygc_topic_detail);
		// Registers this screen in SmartBusMainActivity.cygcList; finish removes it again.
		SmartBusMainActivity.cygcList.add(getActivity());
		PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID,
				PageAccessLog.joinFields(getClass().getName(), "", "帖子详情"));

		// options is used for avatar images and gridOptions for topic and attachment thumbnails;
		// both fall back to a default drawable for empty, failed or loading images.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.default_user_icons)
				.showImageOnFail(R.drawable.default_user_icons)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.default_user_icons).cacheInMemory()
				.cacheOnDisc().imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.build();

		gridOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.img_default_mini)
				.showImageOnFail(R.drawable.img_default_mini)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.img_default_mini).cacheInMemory()
				.cacheOnDisc().imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.build();

		topicid = getIntent().getStringExtra("topicid");
		postid = getIntent().getStringExtra("postid");
		operateid = getIntent().getStringExtra("operateid");

		// The header is inflated here, before initView, because initView looks up its children.
		headview = LayoutInflater.from(getActivity()).inflate(
				R.layout.smart_bus_cygc_topic_detail_head, null);
		loadmoreview = new BBSLoadMoreView(getActivity());
		loadmoreview.setViewState(BBSLoadMoreView.VIEW_GONE);
		loadmoreview.setOnClickListener(new TopicDetailPrevPageListener(this));
		// 加载UI
		initView();
		// A postid in the intent switches to loadmode 1, which later makes delete remove that post
		// instead of the topic.
		if (!TextUtils.isEmpty(postid)) {
			// 初始加载模式0=POST列表1=回复列表
			loadmode = 1;
			getPostDataByPostId(topicid, postid);
		} else {
			getPostData(topicid, null, page);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("fileUri", fileUri);
	}

	/**
	 * Removes the screen from cygcList and, only when topic data has loaded, broadcasts
	 * Tools.CYGC_ITEM_REFRESH with the topic id and the view and reply counts taken from the
	 * header text.
	 */
	@Override
	public void finish() {
		super.finish();
		SmartBusMainActivity.cygcList.remove(getActivity());
		if(postbean != null){
			Intent intent = new Intent(Tools.CYGC_ITEM_REFRESH);
			intent.putExtra("topicid", topicid);
			intent.putExtra("views_count", count.getText().toString());
			intent.putExtra("reply_count", discuss.getText().toString());
			getActivity().sendBroadcast(intent);
		}

	}

	/*
	 * 图片
	 */
	class BottomImgGridAdater extends BaseAdapter {
		Context context;
		List<String> datalist;

		/**
		 * Keeps the caller's list itself, not a copy, so onActivityResult and the delete dialog
		 * can change datalist and just notify.
		 */
		public BottomImgGridAdater(Context context, List<String> datalist) {
			super();
			this.context = context;
			this.datalist = datalist;
		}

		@Override
		public int getCount() {
			return datalist.size();
		}

		@Override
		public Object getItem(int position) {
			return datalist.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertview, ViewGroup parent) {
			ImageView iv;
			if (convertview == null) {
				iv = (ImageView) LayoutInflater.from(getActivity()).inflate(
						R.layout.smart_bus_cygc_comment_topic_img_item, null);
			} else {
				iv = (ImageView) convertview;
			}
			ImageLoader.getInstance().displayImage("file://" + datalist.get(position), iv, gridOptions);
			return iv;
		}
	}

	/**
	 * Grid adapter for the images already on the topic; each entry is a path relative to the forum
	 * server.
	 */
	class TopicGridAdater extends BaseAdapter {
		private Context context;
		private List<String> datalist;

		public TopicGridAdater(Context context, List<String> datalist) {
			this.context = context;
			this.datalist = datalist;
		}

		@Override
		public int getCount() {
			return datalist.size();
		}

		@Override
		public Object getItem(int position) {
			return datalist.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertview, ViewGroup parent) {
			ImageView iv;
			if (convertview == null) {
				iv = (ImageView) LayoutInflater.from(getActivity()).inflate(
						R.layout.smart_bus_cygc_topic_imgs_item, null);
			} else {
				iv = (ImageView) convertview;
			}
			// Each relative path is prefixed with Tools.CYGC_IP to form the full image address.
			ImageLoader.getInstance().displayImage(
					Tools.CYGC_IP + datalist.get(position), iv, gridOptions);
			return iv;
		}
	}

	/**
	 * Builds the same findPageInfo request as getPostData, but sends postId in place of a page
	 * number. The result goes to TopicDetailPostJumpListener together with that post id.
	 */
	private void getPostDataByPostId(String topicid, final String postid) {
		String url = Tools.CYGC_IP
				+ "/client/post/findPageInfo.action?topicId=" + topicid
				+ "&pageSize=" + pagesize + "&postId=" + postid;
		// loginUserId is added only for a logged-in user, so anonymous requests leave it out.
		if (BaseConfig.getInstance2().getBoolean("is_login", false)) {
			url += "&loginUserId=" + Tools.getUserId();
		}
		CygcPostDetailManager m = new CygcPostDetailManager(getActivity(), url);
		m.setManagerListener(new TopicDetailPostJumpListener(this, postid));

		m.startManager();
	}

	/**
	 * Resets the more button and hides its panel. If the attachment strip is showing (0 is
	 * View.VISIBLE), it also discards every attached image and drops the adapter so the next
	 * attachment builds a new one.
	 */
	void hideBottomView() {
		// 设置图片
		showmore.setImageResource(R.drawable.icon_bbs_detailmore);
		moreview.setVisibility(View.GONE);
		// 删除背景
		if (imgcontainerview.getVisibility() == 0) {
			adapter = null;
			datalist.clear();
			imgcontainerview.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Ignores a null view before reading its id.
		if (v == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_home:
			SmartBusMainActivity.closeAll();
			break;
		case R.id.btn_back_bus:
			SmartBusMainActivity.closeCygc();
			// The animations are looked up by resource name at run time; a name that is not found
			// gives id 0, which means no animation for that side.
			getActivity().overridePendingTransition(
					getApplicationContext().getResources().getIdentifier("bus_in_from_right", "anim", getActivity().getPackageName()),
					getApplicationContext().getResources().getIdentifier("bus_out_to_left", "anim", getActivity().getPackageName()));
			break;
		case R.id.user_icon:
			// Opens the author's profile only when the author is not the current user.
			if (!Tools.getUserId().equals(postuserid)) {
				Intent intent = new Intent(getActivity(),
						SmartBusCygcUserInfoActivity.class);
				intent.putExtra("userId", postuserid);
				startActivity(intent);
			}
			break;
		case R.id.zan:
			// isPraise decides whether the header like button sends a like or a cancel request;
			// the result listeners handle the reply for the zan view.
			if (isPraise) {
				doCancelPraise(1, postbean.getTopicId(), zan);
			} else {
				doPraise(1, postbean.getTopicId(), zan);
			}
			break;

		case R.id.share:
			// Sends the topic title and a share address as plain text, aimed at one fixed
			// component and wrapped in a chooser. Any exception is swallowed, so sharing silently
			// does nothing when that target is absent.
			if (postbean != null) {
				Intent intent;
				try {
					intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					ComponentName comp = new ComponentName(
							"com.tencent.mm",
							"com.tencent.mm.ui.tools.ShareToTimeLineUI");
					intent.setComponent(comp);
					intent.setType("text/plain");
					intent.putExtra(
							Intent.EXTRA_TEXT,
							postbean.getTopicTitle()
									+ ","
									+ "http://bbs.example:8788/wormbbs/post/com/init.action?topicId="
									+ postbean.getTopicId1());
					startActivity(Intent.createChooser(intent, "选择分享"));
				} catch (Exception e) {

				}
			}
			break;
		case R.id.del_btn:
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle("提示");
			builder.setMessage("确定删除该帖子?");
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// A screen opened on a post (loadmode 1) deletes only that post; one opened on
					// a topic deletes the whole topic.
					if(loadmode == 1){
						doDeletePost(postid,1);
					}else{
						doDeleteTopic(topicid);
					}
					dialog.cancel();
				}
			});
			builder.show();
			
			break;
		case R.id.btn_top_alarm:
			// Opens the ride screen for the first stored reminder only, passing its back-signal,
			// line number, device id and station name.
			if (SmartBusRemindDatabase.getInstance(getApplicationContext())
					.getAllRemind().size() > 0) {
				SmartBusRemindBean bean = SmartBusRemindDatabase
						.getInstance(getApplicationContext()).getAllRemind().get(0);
				Intent intent = new Intent(getApplicationContext(), SmartBusGetOnActivity.class);
				// FBackSign 当前巴士回传数据
				intent.putExtra("FBackSign", bean.getFback());

				// 当前巴士的路单编号
				intent.putExtra("lineNumber", bean.getLineNumber());

				// 当前巴士的设备编号
				intent.putExtra("DeviceID", bean.getDeviceID());
				intent.putExtra("stationName",bean.getStationName());
				startActivity(intent);
			}
			break;
		case R.id.alarm_tip_main:
			// Hides the tip and stores false under SMART_BUS_SHOW_ALARM_TIP so initAlarmBtn keeps
			// it hidden on later resumes.
			alarm_tip_main.setVisibility(View.GONE);
			BusPreferenceUtils.getInstance(
					getApplicationContext()).SetSettingBoolean(
					Tools.SMART_BUS_SHOW_ALARM_TIP, false);
			break;
		case R.id.btn_alarm_tip_close:
			// Same effect as tapping the tip itself: hide it and save the choice.
			alarm_tip_main.setVisibility(View.GONE);
			BusPreferenceUtils.getInstance(
					getApplicationContext()).SetSettingBoolean(
					Tools.SMART_BUS_SHOW_ALARM_TIP, false);
			break;
		// Toggles the attachment panel and closes the keyboard first. Closing the panel discards
		// attached images just as hideBottomView does. Opening it hides the camera and album
		// buttons when flag is 1.
		case R.id.showmore:
			imm.hideSoftInputFromWindow(editext.getWindowToken(), 0);
			if (moreview.getVisibility() == View.VISIBLE) {
				// 设置图片
				showmore.setImageResource(R.drawable.icon_bbs_detailmore);
				moreview.setVisibility(View.GONE);
				// 删除背景
				if (imgcontainerview.getVisibility() == 0) {
					adapter = null;
					datalist.clear();
					imgcontainerview.setVisibility(View.GONE);
				}
			} else {
				// 设置图片
				showmore.setImageResource(R.drawable.icon_bbs_detailmore);
				// 控制显示
				if (flag == 1) {
					ib0.setVisibility(View.GONE);
					ib1.setVisibility(View.GONE);
					moreview.setVisibility(View.GONE);
				} else {
					ib0.setVisibility(View.VISIBLE);
					ib1.setVisibility(View.VISIBLE);
					moreview.setVisibility(View.VISIBLE);
				}
			}
			break;
		case R.id.ib1:
			// 启动Ablum图片
			Intent albumIntent = new Intent(getActivity(), AlbumActivity.class);
			// Lets the album return at most 5 images for this one pick.
			albumIntent.putExtra("limit", 5);
			startActivityForResult(albumIntent, 0);
			break;
		case R.id.ib0:
			// 启动相机
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The target Uri is kept in a field because onActivityResult needs it to find the
			// photo; if no Uri can be made, the camera is not launched.
			fileUri = ImageConstants.getOutputMediaFileUri(); // create a file to
																// save the image
			if (fileUri != null) {
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri); // set the
																		// image
																		// file
				// name
				startActivityForResult(cameraIntent, 1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sends a like for the id given in posturl (sent as postId) when logged in, with the result
	 * handled by TopicDetailPraiseListener along with textview and mode. Otherwise it opens login
	 * and shows a "log in first" toast.
	 */
	final void doPraise(final int mode, String posturl, final TextView textview) {
		if (BaseConfig.getInstance2().getBoolean("is_login", false)) {
			CygcStatusManager m = new CygcStatusManager(getActivity(), Tools.CYGC_IP
					+ "/front/user/praise.action?postId=" + posturl
					+ "&userId=" + Tools.getUserId());
			m.setManagerListener(new TopicDetailPraiseListener(this, textview, posturl, mode));
			m.startManager();
		} else {
			gotoLogin();
			showToast("请先登录后操作");
		}
	}

	/**
	 * Mirror of doPraise that calls cancelPraise.action and hands the result to
	 * TopicDetailCancelPraiseListener.
	 */
	final void doCancelPraise(final int mode, String posturl,
			final TextView textview) {
		if (BaseConfig.getInstance2().getBoolean("is_login", false)) {
			CygcStatusManager m = new CygcStatusManager(getActivity(), Tools.CYGC_IP
					+ "/front/user/cancelPraise.action?postId=" + posturl
					+ "&userId=" + Tools.getUserId());
			m.setManagerListener(new TopicDetailCancelPraiseListener(this, textview, posturl, mode));
			m.startManager();
		} else {
			gotoLogin();
			showToast("请先登录后操作");
		}
	}

	/**
	 * Starts the login screen by class name.
	 */
	final void gotoLogin() {
		Intent intent = new Intent();
		intent.setClassName(getActivity(),
				"com.cmcc.wificity.activity.WicityValidationLoginActivity");
		startActivity(intent);
	}

	/**
	 * 
	 * @param parentPostId
	 *            回复应该带的ID
	 * @param postSubject
	 *            帖子标题
	 * @param postText
	 *            回复内容
	 * @param topicId
	 *            主题贴ID
	 * @param forumId
	 *            版块ID
	 * @param isTopicPost
	 *            回复评论参数0 回复主题参数 1
	 * @param replyPostId
	 *            回复引用的ID
	 */
	final void doinsertPost(String parentPostId, String postSubject,
			String postText, String topicId, String forumId,
			String isTopicPost, String replyPostId) {
		// 防止连续回复
		long postdelaytime = 15000;
		// Rejects a reply sent within 15 seconds of lastreply; for example a reply 9,000 ms after
		// the last one fails because 9000 < 15000, while one after 16,000 ms goes through.
		if ((System.currentTimeMillis() - lastreply) < postdelaytime) {
			showToast("大人您下手太快！喘口气再回吧！");
			return;
		}
		// Builds the form fields; the subject and text are encoded as UTF-8, and replyPostId is
		// sent only when it is non-empty.
		MultipartEntity e = new MultipartEntity();
		try {
			e.addPart("parentPostId", new StringBody(parentPostId));
			e.addPart("postSubject", new StringBody(postSubject, Charset
					.forName("UTF-8")));
			e.addPart("postText", new StringBody(postText, Charset.forName("UTF-8")));
			e.addPart("topicId", new StringBody(topicId));
			e.addPart("forumId", new StringBody(forumId));
			e.addPart("userId", new StringBody(Tools.getUserId()));
			e.addPart("isTopicPost", new StringBody(isTopicPost));
			// 判空处理
			if (!TextUtils.isEmpty(replyPostId)) {
				e.addPart("replyPostId", new StringBody(replyPostId));
			}
			// Images are attached only when isTopicPost is "1". Each path is compressed into
			// getTargerPath(i), and every file is added under the same part name "upload"; with
			// two images the parts come from buscygc_0.jpg and buscygc_1.jpg.
			if ("1".equals(isTopicPost)) {
				File[] upload = null;
				if (datalist.size() > 0) {
					upload = new File[datalist.size()];
					for (int i = 0; i < datalist.size(); i++) {
						upload[i] = ImageConstants.CompressImageFile(getActivity(),
								datalist.get(i), getTargerPath(i));
					}

				}
				if (upload != null) {
					for (int i = 0; i < upload.length; i++) {
						e.addPart("upload", new FileBody(upload[i]));
					}
				}
			}
			// The reply listener gets parentPostId, isTopicPost and the text so it can act on the
			// result.
			CygcPostReplyManager p = new CygcPostReplyManager(getActivity(),
					Tools.CYGC_IP + "/client/post/insertPost.action");
			p.setManagerListener(new TopicDetailReplyListener(this, parentPostId, isTopicPost, postText));
			p.startManager(e);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Builds a fixed cache file name from the index, so each send overwrites the compressed copies
	 * from the previous one.
	 */
	public String getTargerPath(int i) {
		return getActivity().getExternalCacheDir().getPath() + "/buscygc_" + i + ".jpg";
	}

	/**
	 * Shows the topic's own images in the header grid; taps go to TopicDetailImgClickListener with
	 * the same list.
	 */
	void initImgList(final ArrayList<String> imglist) {
		topic_imgs.setVisibility(View.VISIBLE);
		TopicGridAdater App_yy = new TopicGridAdater(getActivity(), imglist);
		topic_imgs.setAdapter(App_yy);
		topic_imgs.setOnItemClickListener(new TopicDetailImgClickListener(this, imglist));

	}

	final void showToast(String msg) {
		CustomToast.makeText(getActivity(), msg).show();
	}

	private ProgressDialog mProgressDialog;

	/**
	 * Shows a cancelable loading dialog unless the activity is finishing; it replaces
	 * mProgressDialog, so only the newest dialog can be dismissed through dismissDialog.
	 */
	final void showDialog() {
		if (!getActivity().isFinishing()) {
			mProgressDialog = ProgressDialog.show(getActivity(), null, "努力加载中...");
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		}
	}

	/**
	 * Same as showDialog but with a caller-supplied message.
	 */
	final void getDialog(String string) {
		if (!getActivity().isFinishing()) {
			mProgressDialog = ProgressDialog.show(getActivity(), null, string);
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		}
	}

	/**
	 * Dismisses the current progress dialog, if it is showing, unless the activity is already
	 * finishing.
	 */
	final void dismissDialog() {
		if (!getActivity().isFinishing()) {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
		}
	}

	/**
	 * 删除帖子
	 * 
	 * @param postId
	 */
	final void doDeletePost(String postId,int loadmode) {
		// Deleting is authorised with the user token, not the user id; logged-out users are sent
		// to login instead.
		if (BaseConfig.getInstance2().getBoolean("is_login", false)) {
			CygcStatusManager cm = new CygcStatusManager(getActivity(),Tools.CYGC_IP + "/front/post/deletePost.action?postId=" + postId + "&tokenId=" + Tools.getUserToken());
			cm.setManagerListener(new TopicDetailDeletePostListener(this, loadmode, postId));
			cm.startManager();
		} else {
			gotoLogin();
			showToast("请先登录后操作");
		}
	}

	/**
	 * 删除主题
	 * 
	 * @param topicid
	 */
	final void doDeleteTopic(String topicid) {

		// Deletes the whole topic by id with the user token; TopicDetailDeleteTopicListener
		// handles the result.
		if (BaseConfig.getInstance2().getBoolean("is_login", false)) {
			CygcStatusManager cm = new CygcStatusManager(getActivity(),Tools.CYGC_IP + "/front/topic/deleteTopic.action?topicId=" + topicid + "&tokenId=" + Tools.getUserToken());
			cm.setManagerListener(new TopicDetailDeleteTopicListener(this, topicid));

			cm.startManager();
		} else {
			gotoLogin();
			showToast("请先登录后操作");
		}

	}

	/**
	 * Requests one page of posts. For example, topic "42" and page 2 give
	 * findPageInfo.action?topicId=42&pageSize=15&page=2, plus &loginUserId=… when logged in;
	 * userId is added only when non-null, and onCreate passes null.
	 */
	final void getPostData(String id, String userId, int pageNo) {
		String url = Tools.CYGC_IP + "/client/post/findPageInfo.action?topicId=" + id
				+ "&pageSize=" + pagesize + "&page=" + pageNo;
		if (userId != null) {
			url += "&userId=" + userId;
		}
		if (BaseConfig.getInstance2().getBoolean("is_login", false)) {
			url += "&loginUserId=" + Tools.getUserId();
		}

		CygcPostDetailManager n = new CygcPostDetailManager(getActivity(), url);
		n.setManagerListener(new TopicDetailPostListener(this));
		n.startManager();
	}

	private LinearLayout alarm_tip_main;
	private ImageButton btn_alarm_tip_close;

	/**
	 * Starts location and re-checks the reminder button each time the screen comes back to the
	 * front.
	 */
	@Override
	public void onResume() {
		Tools.startLocation();
		initAlarmBtn();
		super.onResume();
	}

	/**
	 * Shows the alarm button whenever any reminder exists. The tip shows unless the user has
	 * turned it off, since the preference defaults to true. With no reminders both are hidden.
	 */
	private void initAlarmBtn() {
		if (SmartBusRemindDatabase.getInstance(getApplicationContext())
				.getAllRemind().size() > 0) {
			btn_top_alarm.setVisibility(View.VISIBLE);
			if (BusPreferenceUtils.getInstance(getApplicationContext()).getSettingBool(
					Tools.SMART_BUS_SHOW_ALARM_TIP, true) == true) {
				alarm_tip_main.setVisibility(View.VISIBLE);
			} else {
				alarm_tip_main.setVisibility(View.GONE);
			}
		} else {
			btn_top_alarm.setVisibility(View.GONE);
			alarm_tip_main.setVisibility(View.GONE);
		}
	}
}
