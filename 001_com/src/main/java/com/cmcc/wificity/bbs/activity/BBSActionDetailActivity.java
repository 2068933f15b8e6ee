/*
 * Shows one event's discussion thread: the main post with its images and related links, a join
 * button, and a paged list of floor comments, each with nested replies. Page data comes from a
 * detail request built in onCreate or loadPage, and is handed to separate callback classes.
 * Praise, collect, delete and sign-up actions each send a one-shot request whose callback updates
 * this activity through the static helpers and package-visible fields. The reply bar collects
 * album or camera images into imagePaths, which GridImageAdapter shows and submitPost uploads. A
 * login-success broadcast and an assistive-touch service are tied to the lifecycle, starting in
 * onCreate and onPause/onResume and ending in onDestroy.
 */
package com.cmcc.wificity.bbs.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.album.ImageUtils2;
import com.cmcc.wificity.bbs.bean.ActivityBean;
import com.cmcc.wificity.bbs.bean.BbsRelatedLinksBean;
import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.ReplyBean;
import com.cmcc.wificity.bbs.net.StateParser;
import com.cmcc.wificity.bbs.net.MultipartUploadTask;
import com.cmcc.wificity.bbs.net.PostDetailParser;
import com.cmcc.wificity.bbs.util.EmojiParser;
import com.cmcc.wificity.bbs.util.LoginSession;
import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.views.LoadMoreView;
import com.cmcc.wificity.bbs.widget.WebImageView;
import com.obvalin.universitycommunity.XListView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public class BBSActionDetailActivity extends Activity {

	/**
	 * Backing list for commentAdapter; adapters built over this list see later changes after
	 * notifyDataSetChanged.
	 */
	List<CommentBean> commentList = new ArrayList<CommentBean>();
	CommentAdapter commentAdapter = null;
	/**
	 * Local file paths picked for the next topic reply. GridImageAdapter is built over this same
	 * list, and submitPost compresses each entry before upload; hideMoreView clears it.
	 */
	List<String> imagePaths = new ArrayList<String>();
	
	/**
	 * One-based page index. It is sent to the server by loadPage and passed to the service in
	 * onResume together with totalPage.
	 */
	int currentPage = 1;
	private int pageSize = 15;
	int totalPage;
	ActivityBean activityBean;
	PostBean postBean;
	boolean hasLoaded = false;
	View headView;
	TextView titleText;
	/**
	 * Random per-instance identifier created in onCreate and handed to the service on resume.
	 */
	String uuid;
	Vibrator vibrator;
	
	WebImageView headImg, levelImage;
	TextView nameText, levelText, timeText, readNumText, commentNumText;
	TextView rightText, postNameText, joinNumText, deleteBtn, praiseBtn, collectBtn;
	EditText postContentEdit;
	LinearLayout imgContainer;
	XListView commentListView;
	Button joinBtn;
	String joinHint = "已有<font color='#ff7901'>***</font>人参与该活动";
	private IntentFilter loginFilter;
	private ImageButton backBtn;
	private ImageButton shareBtn;
	int zeroCount = 0;
	String collectSuffix = "";
	String praiseSuffix = "";
	String tagText = "";
	/**
	 * State flags set by the network callbacks; collected and applied stop checkCollect and
	 * checkApply from asking the server again once they are true.
	 */
	boolean loadingMore = false, refreshing = false, collected = false, applied = false;
	int selectedIndex = -1;
	LoadMoreView loadingView;
	/**
	 * Becomes 1 when the screen is opened for a specific postId rather than from the first page.
	 */
	int pageMode = 0;
	boolean jumpPending = false;
	String topicId, operateId;
	private String postId;
	boolean needRefresh;
	private ImageButton emojiBtn3;
	private GridView imageGrid;
	ImageButton moreBtn, emojiBtn1, emojiBtn2;
	private Button replyBtn;
	LinearLayout imgContainerView, moreView, relatedLinksLayout, relatedParentLayout;
	EditText replyEdit;
	GridImageAdapter imageAdapter;
	/**
	 * Time of the last accepted submit in milliseconds; submitPost refuses a new post within 15
	 * seconds of it.
	 */
	long lastSubmitTime;
	InputMethodManager inputMethodManager; // 获取软键盘
	private String cameraPath;
	Uri cameraUri;
	/**
	 * Registered in onCreate for the login-success and "pageJump" actions and unregistered in
	 * onDestroy, so the two calls must stay paired.
	 */
	BroadcastReceiver loginReceiver = new BBSActionReceiver(this);
	Handler detailHandler = new ServiceHandler(this);
	Handler uiHandler = new ActionMessageHandler(this);
	String pendingText;
	boolean topicPraised;

	/**
	 * 登录后检查主贴是否已收藏
	 */
	static void checkCollect(BBSActionDetailActivity activity) {
		// Runs only for a logged-in user whose collect state is not yet known to be true. It reads
		// postBean, so it must be called after the page data has loaded.
		if (LoginSession.getInstance(activity).isLoggedIn() && !activity.collected) {
			String url = "http://203.0.113.10:8787/bbs_cms/client/user/checkCollect.action?postId="
					+ activity.postBean.getTopicId() + "&userId=" + LoginSession.getInstance(activity).getUserId();
			StateParser request = new StateParser(activity, url);
			// The callback receives the server's answer and updates this activity, so nothing
			// happens here until the request finishes.
			request.callback = new ActionCheckCollectCallback(activity);
			request.execute();
		}
	}

	static void cancelPraise(BBSActionDetailActivity activity, int position, String postId, TextView view) {
		// A logged-out user is sent to the login screen and shown a toast, and no request is made.
		if (!LoginSession.getInstance(activity).isLoggedIn()) {
			LoginRedirect.openLoginActivity(activity);
			Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
		} else {
			StateParser request = new StateParser(activity,
					"http://203.0.113.10:8787/bbs_cms/front/user/cancelPraise.action?postId=" + postId + "&userId="
							+ LoginSession.getInstance(activity).getUserId());
			// The callback gets the list position and the view, so it can update the single praise
			// label it belongs to.
			request.callback = new CancelPraiseCallback(activity, view, postId, position);
			request.execute();
		}
	}

	/**
	 * 在选中的图片旁弹出删除按钮
	 */
	static void showDeletePopup(BBSActionDetailActivity activity, View anchor, int position) {
		// Inflated with a null parent, so the PopupWindow's own WRAP_CONTENT size decides the
		// layout.
		View popupView = LayoutInflater.from(activity).inflate(R.layout.popwindow_icon_delete, null);
		PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupView.setOnClickListener(new ActionDeleteImageClickListener(activity, window, position));
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		// An empty background drawable lets the focusable, outside-touchable popup close when the
		// user touches outside it.
		window.setBackgroundDrawable(new BitmapDrawable());
		// The x offset of the anchor width and the y offset of minus its height place the popup
		// beside the anchor's right edge, level with its top. For example, a 100x100 cell gives an
		// offset of (100, -100).
		window.showAsDropDown(anchor, anchor.getWidth(), 0 - anchor.getHeight());
	}

	static void setEmojiText(BBSActionDetailActivity activity, EditText text, String content) {
		try {
			// The pattern accepts the tokens [f00 to [f79, [f80 to [f85, [em:1:] to [em:30:], and
			// [ke:N:] where N is 0 to 199. For example, "hi[f07" gets the f07 image, while "[f86"
			// stays as plain text.
			text.setText(EmojiParser.parseEmoji(activity, content,
					"(\\[f[0-7][0-9])|(\\[f[8][0-5])|(\\[em:(([1-9])|((1|2)[0-9])|30):])|(\\[ke:((\\d{1,2}|[1]\\d{2})):])"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void clearImageAdapter(BBSActionDetailActivity activity, GridImageAdapter adapter) {
		activity.imageAdapter = null;
	}

	/**
	 * The delete is authorised by the session token rather than the user id. The callback gets the
	 * position so it can remove that row.
	 */
	static void deletePost(BBSActionDetailActivity activity, String postId, int position) {
		if (!LoginSession.getInstance(activity).isLoggedIn()) {
			LoginRedirect.openLoginActivity(activity);
			Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
		} else {
			StateParser request = new StateParser(activity,
					"http://203.0.113.10:8787/bbs_cms/front/post/deletePost.action?postId=" + postId + "&tokenId="
							+ LoginSession.getInstance(activity).getToken());
			request.callback = new ActionDeletePostCallback(activity, position, postId);
			request.execute();
		}
	}

	/**
	 * 发表回复，主题回复时附带选中的图片
	 */
	static void submitPost(BBSActionDetailActivity activity, String parentPostId, String subject, String text,
			String topicId, String forumId, String isTopicPost, String replyPostId) {
		// 两次发帖间隔不足15秒
		if (System.currentTimeMillis() - activity.lastSubmitTime < 15000L) {
			Toast.makeText(activity, "大人您下手太快！喘口气再回吧！", Toast.LENGTH_SHORT).show();
		} else {
			MultipartEntity entity = new MultipartEntity();
			try {
				entity.addPart("parentPostId", new StringBody(parentPostId));
				entity.addPart("postSubject", new StringBody(subject, Charset.forName("UTF-8")));
				entity.addPart("postText", new StringBody(text, Charset.forName("UTF-8")));
				entity.addPart("topicId", new StringBody(topicId));
				entity.addPart("forumId", new StringBody(forumId));
				entity.addPart("userId", new StringBody(LoginSession.getInstance(activity).getUserId()));
				entity.addPart("isTopicPost", new StringBody(isTopicPost));
				// replyPostId is added only when it is non-empty, so a reply to a floor and a
				// reply to a reply share this method.
				if (!TextUtils.isEmpty(replyPostId)) {
					entity.addPart("replyPostId", new StringBody(replyPostId));
				}
				// Images go with the request only when isTopicPost is "1". Each selected path is
				// compressed into its numbered cache file, and every file is added under the same
				// part name "upload".
				if ("1".equals(isTopicPost)) {
					File[] files;
					if (activity.imagePaths.size() > 0) {
						files = new File[activity.imagePaths.size()];
						for (int i = 0; i < activity.imagePaths.size(); i++) {
							files[i] = ImageUtils2.compressImage(activity.imagePaths.get(i), activity.getTargerPath(i));
						}
					} else {
						files = null;
					}
					if (files != null) {
						for (int i = 0; i < files.length; i++) {
							entity.addPart("upload", new FileBody(files[i]));
						}
					}
				}
				MultipartUploadTask request = new MultipartUploadTask(activity,
						"http://203.0.113.10:8787/bbs_cms/client/post/insertPost.action");
				// parentPostId is passed on so the callback knows which thread or floor to refresh
				// after a successful post.
				request.callback = new ActionInsertPostCallback(activity, parentPostId);
				request.upload(entity);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	static void showPostImages(BBSActionDetailActivity activity, ArrayList<String> images) {
		// Each image gets its own inflated item in the header's imgContainer. The click listener
		// receives the whole list and the index, so a tap can open the gallery at that image.
		for (int i = 0; i < images.size(); i++) {
			View view = LayoutInflater.from(activity).inflate(R.layout.bbs_detail_img_item, null);
			WebImageView img = (WebImageView) view.findViewById(R.id.img);
			img.setURLAsync(images.get(i));
			img.setOnClickListener(new PostImageClickListener(activity, images, i));
			activity.imgContainer.addView(view);
		}
	}

	/**
	 * 加载数据
	 */
	final void loadPage(String topicid, String userId, int page) {
		String url = "http://203.0.113.10:8787/bbs_cms/client/post/findPageInfo.action?topicId=" + topicid + "&pageSize=" + pageSize + "&page="
				+ page + "&replyPage=1&replyPageSize=3&pageFlag=1";

		// A non-null userId narrows the request to that user's posts; onCreate passes null for the
		// full thread.
		if (userId != null) {
			url = url + "&userId=" + userId;
		}

		// The logged-in user's id is sent as loginUserId, so the response can carry that user's
		// own praise and collect state.
		if (LoginSession.getInstance(BBSActionDetailActivity.this).isLoggedIn()) {
			url += "&loginUserId=" + LoginSession.getInstance(BBSActionDetailActivity.this).getUserId();
		}

		PostDetailParser parser = new PostDetailParser(BBSActionDetailActivity.this, url);
		parser.callback = new ActionPageCallback(BBSActionDetailActivity.this);
		parser.execute();
	}

	/**
	 * 登录后检查是否已报名该活动
	 */
	static void checkApply(BBSActionDetailActivity activity) {
		// Needs activityBean to be loaded, and is skipped once applied is true or when nobody is
		// logged in.
		if (LoginSession.getInstance(activity).isLoggedIn() && !activity.applied) {
			String url = "http://203.0.113.10:8787/bbs_cms/front/post/checkIsApply.action?activityId="
					+ activity.activityBean.getActivityId() + "&userId=" + LoginSession.getInstance(activity).getUserId();
			StateParser request = new StateParser(activity, url);
			request.callback = new CheckApplyCallback(activity);
			request.execute();
		}
	}

	/**
	 * Unlike cancelPraise, this method makes no login check; it always sends the stored user id.
	 */
	static void praise(BBSActionDetailActivity activity, int position, String postId, TextView view) {
		StateParser request = new StateParser(activity,
				"http://203.0.113.10:8787/bbs_cms/front/user/praise.action?postId=" + postId + "&userId="
						+ LoginSession.getInstance(activity).getUserId());
		request.callback = new PraiseCallback(activity, view, postId, position);
		request.execute();
	}

	/**
	 * 在输入框末尾插入表情图片
	 */
	static void appendEmoji(BBSActionDetailActivity activity, EditText text, String name) {
		// Only the first four characters are covered by the image span. A three-character name
		// such as "f07" makes the whole "[f07" token display as its drawable, and that token
		// matches the pattern setEmojiText uses when reading text back.
		if (text != null) {
			// The drawable is looked up by name at runtime, so name must match a drawable resource
			// in this package.
			Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
					activity.getResources().getIdentifier(name, "drawable", activity.getPackageName()));
			ImageSpan span = new ImageSpan(activity, bitmap);
			String emojiText = "[" + name;
			SpannableString string = new SpannableString(emojiText);
			string.setSpan(span, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			text.append(string);
		}
	}

	static void showRelatedLinks(BBSActionDetailActivity activity, List<BbsRelatedLinksBean> links) {
		for (int i = 0; i < links.size(); i++) {
			// Each link URL is split on a double separator character, and the sixth piece becomes
			// the id opened when the title is tapped.
			String linkId = links.get(i).getLink_url().split("\u222e\u222e")[5];
			View view = LayoutInflater.from(activity).inflate(R.layout.bbs_related_link_item, null);
			TextView title = (TextView) view.findViewById(R.id.title);
			title.setText(links.get(i).getLink_title());
			title.setOnClickListener(new TopicLinkClickListener(activity, linkId));
			activity.relatedLinksLayout.addView(view);
		}
	}

	static void markNeedRefresh(BBSActionDetailActivity activity, boolean value) {
		activity.needRefresh = value;
	}

	/**
	 * 收起更多面板，并清空已选图片
	 */
	static void hideMoreView(BBSActionDetailActivity activity) {
		// Restores the "more" icon and hides the panel. If the image strip is visible, the
		// selected images are dropped as well, so the next pick starts a new adapter and list.
		activity.moreBtn.setImageResource(R.drawable.icon_bbs_detailmore);
		activity.moreView.setVisibility(View.GONE);
		if (activity.imgContainerView.getVisibility() == View.VISIBLE) {
			activity.imageAdapter = null;
			activity.imagePaths.clear();
			activity.imgContainerView.setVisibility(View.GONE);
		}
	}

	static void deleteTopic(BBSActionDetailActivity activity, String topicId) {
		if (!LoginSession.getInstance(activity).isLoggedIn()) {
			LoginRedirect.openLoginActivity(activity);
			Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
		} else {
			StateParser request = new StateParser(activity,
					"http://203.0.113.10:8787/bbs_cms/front/topic/deleteTopic.action?topicId=" + topicId + "&tokenId="
							+ LoginSession.getInstance(activity).getToken());
			request.callback = new ActionDeleteTopicCallback(activity, topicId);
			request.execute();
		}
	}

	static void setCollected(BBSActionDetailActivity activity, boolean value) {
		activity.collected = value;
	}

	static void setApplied(BBSActionDetailActivity activity, boolean value) {
		activity.applied = true;
	}

	static void cancelCollect(BBSActionDetailActivity activity) {
		if (!LoginSession.getInstance(activity).isLoggedIn()) {
			LoginRedirect.openLoginActivity(activity);
			Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
		} else {
			StateParser request = new StateParser(activity,
					"http://203.0.113.10:8787/bbs_cms/client/user/cancelCollect.action?postId="
							+ activity.postBean.getTopicId() + "&userId=" + LoginSession.getInstance(activity).getUserId());
			request.callback = new ActionCancelCollectCallback(activity);
			request.execute();
		}
	}

	static void collect(BBSActionDetailActivity activity) {
		if (!LoginSession.getInstance(activity).isLoggedIn()) {
			LoginRedirect.openLoginActivity(activity);
			Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
		} else {
			StateParser request = new StateParser(activity,
					"http://203.0.113.10:8787/bbs_cms/front/user/collect.action?postId=" + activity.postBean.getTopicId()
							+ "&userId=" + LoginSession.getInstance(activity).getUserId());
			request.callback = new CollectCallback(activity);
			request.execute();
		}
	}

	@SuppressLint("NewApi")
	public String getTargerPath(int num) {
		// Gives each selected image a fixed name in the external cache, for example index 2
		// becomes cqbbs_2.jpg. Later submits reuse the same file names.
		return getExternalCacheDir().getPath() + "/cqbbs_" + num + ".jpg";
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 0 is the album picker and 1 is the camera. Cancelled results and other
		// codes leave the selection unchanged.
		if (resultCode == RESULT_OK) {
			// 相册选图
			if (requestCode == 0) {

				if (data != null) {
					imgContainerView.setVisibility(View.VISIBLE);
					// The album returns its paths in the "datalist" extra. They are appended, so
					// several picks add up until hideMoreView clears them.
					ArrayList<String> list = data.getStringArrayListExtra("datalist");
					imagePaths.addAll(list);
					// The adapter shares the imagePaths list, so it is created once and later only
					// told to redraw.
					if (imageAdapter == null) {
						imageAdapter = new GridImageAdapter(BBSActionDetailActivity.this, imagePaths);
						imageGrid.setAdapter(imageAdapter);
					} else {
						imageAdapter.notifyDataSetChanged();
					}
				}
			}

			// 拍照
			if (requestCode == 1) {
				imgContainerView.setVisibility(View.VISIBLE);
				cameraPath = cameraUri.toString().replace("file:///", "/");
				imagePaths.add(cameraPath);
				if (imageAdapter == null) {
					imageAdapter = new GridImageAdapter(BBSActionDetailActivity.this, imagePaths);
					imageGrid.setAdapter(imageAdapter);
				} else {
					imageAdapter.notifyDataSetChanged();
				}

			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_action_detail);

		// Created once per screen instance and sent to the service in onResume.
		uuid = UUID.randomUUID().toString();
		LocalPageCountUtil.sendLocalPage(getApplicationContext(), "AP500000000000011018",
				LocalPageCountUtil.getUrlData(this.getClass().getName(), "", "帖子详情"));

		// Listens for the app's login-success broadcast and a "pageJump" action, both handled by
		// BBSActionReceiver.
		loginFilter = new IntentFilter("com.cmcc.wificity.wicity_login_success");
		loginFilter.addAction("pageJump");
		this.registerReceiver(loginReceiver, loginFilter);// 关联验证登陆状态的广播

		topicId = getIntent().getStringExtra("topicid");
		postId = getIntent().getStringExtra("postid");
		operateId = getIntent().getStringExtra("operateid");

		// The header holds the main post, its images, the join button and the related links. Its
		// views are looked up here, while the reply bar and list come from the activity layout.
		headView = LayoutInflater.from(BBSActionDetailActivity.this).inflate(R.layout.action_detail_headview, null);

		headImg = (WebImageView) headView.findViewById(R.id.headimg);
		levelImage = (WebImageView) headView.findViewById(R.id.levelimg);
		nameText = (TextView) headView.findViewById(R.id.name);
		levelText = (TextView) headView.findViewById(R.id.level);
		rightText = (TextView) findViewById(R.id.righttext);
		timeText = (TextView) headView.findViewById(R.id.time);
		readNumText = (TextView) headView.findViewById(R.id.read_num);
		commentNumText = (TextView) headView.findViewById(R.id.comment_num);
		rightText.setVisibility(View.VISIBLE);
		rightText.setOnClickListener(new LandlordFilterClickListener(BBSActionDetailActivity.this));
		backBtn = (ImageButton) findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.titlename);
		backBtn.setOnClickListener(new CloseClickListener(this));
		shareBtn = (ImageButton) findViewById(R.id.rightbtn);
		shareBtn.setImageResource(R.drawable.icon_share);
		shareBtn.setVisibility(View.VISIBLE);
		shareBtn.setOnClickListener(new ShareClickListener(BBSActionDetailActivity.this));

		deleteBtn = (TextView) headView.findViewById(R.id.delete);
		praiseBtn = (TextView) headView.findViewById(R.id.praise);
		collectBtn = (TextView) headView.findViewById(R.id.collect);
		imgContainer = (LinearLayout) headView.findViewById(R.id.img_container);
		commentListView = (XListView) findViewById(R.id.commentlistview);
		// Pull-to-refresh and load-more on the list start disabled.
		commentListView.setPullRefreshEnable(false);
		commentListView.setPullLoadEnable(false);
		commentListView.setHeaderDividersEnabled(false);
		commentListView.setFooterDividersEnabled(false);
		commentListView.setXListViewListener(new ActionCommentListViewListener(this));
		postNameText = (TextView) headView.findViewById(R.id.postname);
		postContentEdit = (EditText) headView.findViewById(R.id.postcontent);
		praiseBtn.setOnClickListener(new PraiseClickListener(this));
		collectBtn.setOnClickListener(new CollectClickListener(this));
		deleteBtn.setOnClickListener(new DeletePostClickListener(this));
		relatedLinksLayout = (LinearLayout) headView.findViewById(R.id.lly_bbs_related_link);
		relatedParentLayout = (LinearLayout) headView.findViewById(R.id.lly_related_link_parent);

		// 键盘管理器
		inputMethodManager = (InputMethodManager) BBSActionDetailActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imageGrid = (GridView) findViewById(R.id.gridview);
		emojiBtn1 = (ImageButton) findViewById(R.id.ib0);
		emojiBtn2 = (ImageButton) findViewById(R.id.ib1);
		emojiBtn3 = (ImageButton) findViewById(R.id.ib2);
		moreBtn = (ImageButton) findViewById(R.id.showmore);
		imgContainerView = (LinearLayout) findViewById(R.id.imgcontainerview);
		moreView = (LinearLayout) findViewById(R.id.moreview);
		replyEdit = (EditText) findViewById(R.id.edittext);
		replyEdit.addTextChangedListener(new ActionTextWatcher(this));
		replyBtn = (Button) findViewById(R.id.post_reply);
		replyBtn.setOnClickListener(new SendReplyClickListener(this));
		replyEdit.setOnTouchListener(new ActionDetailTouchListener(this));
		emojiBtn1.setOnClickListener(new NewsOperationListener(this));
		emojiBtn2.setOnClickListener(new AlbumPickClickListener(this));
		emojiBtn3.setOnClickListener(new ExpressionButtonClickListener(this));
		moreBtn.setOnClickListener(new MoreButtonClickListener(this));
		imageGrid.setOnItemLongClickListener(new IconLongClickListener(this));

		// 报名参加
		joinBtn = (Button) headView.findViewById(R.id.join);
		joinNumText = (TextView) headView.findViewById(R.id.joinnum);
		joinBtn.setOnClickListener(new JoinActivityClickListener(this));

		// The load-more view starts in state 0, and its click handler fetches the earlier page.
		loadingView = new LoadMoreView(BBSActionDetailActivity.this);
		loadingView.setViewState(0);
		loadingView.setOnClickListener(new PrevPageClickListener(this));

		// 查看回复的帖子详情
		if (!TextUtils.isEmpty(postId)) {
			pageMode = 1;
			// 配置活动详情url
			String url = "http://203.0.113.10:8787/bbs_cms/client/post/findPageInfo.action?topicId=" + topicId + "&pageSize="
					+ pageSize + "&postId=" + postId + "&replyPage=1&replyPageSize=3&pageFlag=1";
			if (LoginSession.getInstance(BBSActionDetailActivity.this).isLoggedIn()) {
				url += "&loginUserId=" + LoginSession.getInstance(BBSActionDetailActivity.this).getUserId();
			}
			PostDetailParser parser = new PostDetailParser(BBSActionDetailActivity.this, url);
			parser.callback = new ActionPageJumpCallback(BBSActionDetailActivity.this, postId);
			parser.execute();
		} else {
			// 配置活动详情url
			loadPage(topicId, null, currentPage);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PreferenceUtils.getInstance().SetSettingBoolean("isfirst", false);
		unregisterReceiver(loginReceiver);
		stopService(new Intent("com.cmcc.wificity.assisivetouch_service"));
		// 通知列表页刷新阅读数和回复数
		if (postBean != null) {
			Intent intent = new Intent("refresh_item");
			intent.putExtra("topicid", topicId);
			intent.putExtra("views_count", readNumText.getText().toString());
			intent.putExtra("reply_count", commentNumText.getText().toString());
			sendBroadcast(intent);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Changes the keyboard mode while the screen is hidden and tells the service to switch to
		// mode 0.
		getWindow().setSoftInputMode(51);
		Intent intent = new Intent("com.cmcc.wificity.assisivetouch_service");
		intent.putExtra("flag", 0);
		startService(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		getWindow().setSoftInputMode(19);
		// The service is restarted in mode 1 with the paging state only after markNeedRefresh has
		// set the flag.
		if (needRefresh) {
			Intent intent = new Intent("com.cmcc.wificity.assisivetouch_service");
			intent.putExtra("flag", 1);
			intent.putExtra("page", currentPage);
			intent.putExtra("totalpage", totalPage);
			intent.putExtra("uuid", uuid);
			startService(intent);
		}
	}

	// 待上传图片的 adapter
	final class GridImageAdapter extends ArrayAdapter<String> {
		private LayoutInflater inflater;

		/**
		 * Reads the grid's width when the adapter is built, which is after layout because adapters
		 * are created only from onActivityResult.
		 */
		private int itemWidth = imageGrid.getWidth();
		private Context context;

		public GridImageAdapter(Context context, List<String> images) {
			super(context, 0, images);
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		final class ImageHolder {
			WebImageView icon;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			ImageHolder holder = null;
			String imagePath = getItem(position);

			// Recycled rows keep their ImageHolder in the view tag, so findViewById runs only for
			// newly inflated rows.
			if (convertView == null) {
				holder = new ImageHolder();
				convertView = inflater.inflate(R.layout.post_common_griditem, null);
				holder.icon = (WebImageView) convertView.findViewById(R.id.icon);
				convertView.setTag(holder);
			} else {
				holder = (ImageHolder) convertView.getTag();
			}

			// Entries are local paths, so the file scheme is added before loading.
			holder.icon.setURLAsync("file://" + imagePath,false);

			return convertView;
		}
	}

	// 评论区listview adapter
	final class CommentAdapter extends ArrayAdapter<CommentBean> {

		/**
		 * Direct reference to the outer activity, kept for the listener classes that receive this
		 * adapter.
		 */
		final BBSActionDetailActivity activity = BBSActionDetailActivity.this;
		private LayoutInflater inflater;
		List<CommentBean> comments;

		public CommentAdapter(Context context, List<CommentBean> comments) {
			super(context, 0, comments);
			inflater = LayoutInflater.from(context);
			this.comments = comments;
		}

		private void addImages(LinearLayout container, ArrayList<String> images) {
			for (int i = 0; i < images.size(); i++) {
				final String url = images.get(i);
				View view = inflater.inflate(R.layout.bbs_comment_img_item, null);
				WebImageView img = (WebImageView) view.findViewById(R.id.comment_img);
				img.setURLAsync(url);
				img.setOnClickListener(new ShowImagesClickListener(this, images, i));
				container.addView(view);
			}
		}

		/**
		 * 添加回复列表
		 * 
		 * @param container
		 * @param replys
		 */
		private void addReplies(LinearLayout container, List<ReplyBean> replys, final String pid, final CommentBean comment,
				final int position) {
			// Clears the container first, so calling this again on the same container does not
			// repeat rows.
			container.removeAllViews();
			for (int i = 0; i < replys.size(); i++) {

				final ReplyBean reply = replys.get(i);
				View view2 = inflater.inflate(R.layout.bbs_comment_replyitem, null);
				EditText content2 = (EditText) view2.findViewById(R.id.content);
				// Status "1" greys out the reply text but still shows it.
				if ("1".equals(reply.getStatus())) {
					content2.setTextColor(getResources().getColor(R.color.bbs_text_color_hui));
				}

				TextView delete2 = (TextView) view2.findViewById(R.id.delete_reply);
				// The delete link shows only on the logged-in user's own replies.
				// reply.getUserid() must not be null here.
				if (reply.getUserid().equals(LoginSession.getInstance(BBSActionDetailActivity.this).getUserId())) {
					delete2.setVisibility(View.VISIBLE);
				} else {
					delete2.setVisibility(View.GONE);
				}
				delete2.setOnClickListener(new ActionReplyDeleteClickListener(BBSActionDetailActivity.this, reply));
				content2.setOnClickListener(new ActionReplyToReplyListener(this, reply, pid));
				TextView nickname = (TextView) view2.findViewById(R.id.nickname);
				TextView date = (TextView) view2.findViewById(R.id.date);
				nickname.setText(reply.getUsername() + "：");
				nickname.setOnClickListener(new ReplyUserClickListener(this, reply));
				setEmojiText(BBSActionDetailActivity.this, content2, reply.getContent());

				date.setText(reply.getDate());
				container.addView(view2);
			}

			// A "show more replies" row is added whenever the loaded reply page differs from the
			// total page count. For example, page 1 of 3 adds it, while page 2 of 2 does not.
			if (comment.getReplylist_page() != comment.getReplylist_totalPage()) {
				container.getChildCount();
				TextView morereply = (TextView) LayoutInflater.from(BBSActionDetailActivity.this).inflate(R.layout.bbs_detail_morereply,
						null);
				morereply.setClickable(true);
				morereply.setTag("-1");
				morereply.setText("查看更多回复");
				morereply.setOnClickListener(new LoadReplyClickListener(this, comment, position));// 更多回复点击加载更多回复
				container.addView(morereply);
			}

		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {

			final CommentBean comment = comments.get(position);
			final List<ReplyBean> replys = comment.getReplylist();
			// Each row is inflated fresh, without reusing convertView, so its image and reply
			// containers always start empty before they are filled.
			convertView = inflater.inflate(R.layout.bbs_comment_listitem, null);
			LinearLayout imgContainer = (LinearLayout) convertView.findViewById(R.id.img_container);
			LinearLayout replyContainer = (LinearLayout) convertView.findViewById(R.id.replyview);
			ArrayList<String> imgurls = (ArrayList<String>) comment.getImgurls();

			// 处理头像显示
			WebImageView icon = (WebImageView) convertView.findViewById(R.id.icon);

			TextView replybtn = (TextView) convertView.findViewById(R.id.reply_btn);

			// 发表时间
			TextView posttime = (TextView) convertView.findViewById(R.id.posttime);

			posttime.setText(comment.getDate());

			TextView deletebtn = (TextView) convertView.findViewById(R.id.delete_btn);
			// The delete button is shown only for the logged-in user's own comments. The status
			// branches below set it again.
			if (comment.getUserid().equals(LoginSession.getInstance(BBSActionDetailActivity.this).getUserId())) {
				deletebtn.setVisibility(View.VISIBLE);
			} else {
				deletebtn.setVisibility(View.GONE);
			}
			deletebtn.setOnClickListener(new DeleteCommentClickListener(this, comment));
			TextView praisetbn = (TextView) convertView.findViewById(R.id.praisetbn);
			praisetbn.setText(comment.getPraiseCount() + "赞");
			// The filled or plain thumb icon shows whether the current user has praised this
			// floor. setBounds is needed because setCompoundDrawables does not size the drawable.
			if (comment.isPraised()) {
				Drawable drawable_zan = getResources().getDrawable(R.drawable.icon_bbs_zan_checked);
				drawable_zan.setBounds(0, 0, drawable_zan.getIntrinsicWidth(), drawable_zan.getIntrinsicHeight());
				praisetbn.setCompoundDrawables(drawable_zan, null, null, null);
			} else {
				Drawable drawable_zan = getResources().getDrawable(R.drawable.icon_bbs_zan);
				drawable_zan.setBounds(0, 0, drawable_zan.getIntrinsicWidth(), drawable_zan.getIntrinsicHeight());
				praisetbn.setCompoundDrawables(drawable_zan, null, null, null);
			}

			// 处理显示内容

			TextView nametv = (TextView) convertView.findViewById(R.id.name);
			TextView levelText = (TextView) convertView.findViewById(R.id.level);
			TextView postion = (TextView) convertView.findViewById(R.id.postion);
			EditText content = (EditText) convertView.findViewById(R.id.content);
			TextView tips = (TextView) convertView.findViewById(R.id.tips);
			String status = comment.getStatus();
			// Status "2" replaces the content with a tip and hides delete, praise and reply; its
			// images and replies are not added. Status "1" looks like a normal floor but with grey
			// text.
			if ("2".equals(status)) {// 该层已被删除
				content.setVisibility(View.GONE);
				tips.setVisibility(View.VISIBLE);
				deletebtn.setVisibility(View.GONE);
				praisetbn.setVisibility(View.GONE);
				replybtn.setVisibility(View.GONE);
			} else if ("1".equals(status)) {// 该层已被屏蔽
				content.setTextColor(getResources().getColor(R.color.bbs_text_color_hui));
				content.setVisibility(View.VISIBLE);
				tips.setVisibility(View.GONE);
				praisetbn.setVisibility(View.VISIBLE);
				replybtn.setVisibility(View.VISIBLE);

				if (comment.getUserid().equals(LoginSession.getInstance(BBSActionDetailActivity.this).getUserId())) {
					deletebtn.setVisibility(View.VISIBLE);
				} else {
					deletebtn.setVisibility(View.GONE);
				}

				if (imgurls != null && imgurls.size() > 0) {
					addImages(imgContainer, imgurls);
				}

				if (replys != null && replys.size() > 0) {
					replyContainer.setVisibility(View.VISIBLE);
					addReplies(replyContainer, replys, comment.getPostid(), comment, position);
				} else {
					replyContainer.setVisibility(View.GONE);
				}
			} else { // 正常
				content.setVisibility(View.VISIBLE);
				tips.setVisibility(View.GONE);
				praisetbn.setVisibility(View.VISIBLE);
				replybtn.setVisibility(View.VISIBLE);
				if (comment.getUserid().equals(LoginSession.getInstance(BBSActionDetailActivity.this).getUserId())) {
					deletebtn.setVisibility(View.VISIBLE);
				} else {
					deletebtn.setVisibility(View.GONE);
				}

				if (imgurls != null && imgurls.size() > 0) {
					addImages(imgContainer, imgurls);
				}

				if (replys != null && replys.size() > 0) {
					replyContainer.setVisibility(View.VISIBLE);
					addReplies(replyContainer, replys, comment.getPostid(), comment, position);
				} else {
					replyContainer.setVisibility(View.GONE);
				}
			}

			icon.setURLAsync(comment.getHeadimg());
			icon.setOnClickListener(new CommentUserClickListener(this, comment));
			nametv.setText(comment.getUsername());
			String levelurl = comment.getAdminlevel();
			WebImageView levelimage = (WebImageView) convertView.findViewById(R.id.levelimg);
			// Admin level "2" or "3" gets the moderator icon and "4" gets a different icon. Any
			// other value sets no background.
			if ("2".equals(levelurl)) {
				levelimage.setBackgroundResource(R.drawable.icon_banzhu);
			} else if ("3".equals(levelurl)) {
				levelimage.setBackgroundResource(R.drawable.icon_banzhu);
			} else if (!"1".equals(levelurl) && "4".equals(levelurl)) {
				levelimage.setBackgroundResource(R.drawable.icon_bbs_zuoze);
			}
			levelText.setText(comment.getLevel());
			setEmojiText(BBSActionDetailActivity.this, content, comment.getContent());

			int in_whatfloor = comment.getIn_whatfloor();
			// Floor index 0 shows "沙发" and 1 shows "板凳". Higher indexes are shown one-based, for
			// example 4 becomes "5F".
			if (in_whatfloor == 0) {
				postion.setText("沙发");
			} else if (in_whatfloor == 1) {
				postion.setText("板凳");
			} else {
				postion.setText((++in_whatfloor) + "F");
			}

			// Inline reply box for this floor. ReplySubmitListener gets the box and its container,
			// so it can read the text and change that box.
			final LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.replycontainer);
			final EditText replyEdit = (EditText) convertView.findViewById(R.id.replycontent);
			replyEdit.setHint("回复" + comment.getUsername() + ":");
			ImageButton replyEmoji = (ImageButton) convertView.findViewById(R.id.facebtn);
			final Button replyBtn = (Button) convertView.findViewById(R.id.replybtn);
			// 处理表情
			replyEmoji.setOnClickListener(new ExpressionClickListener(this, replyEdit));
			nametv.setOnClickListener(new ActionCommentUserClickListener(BBSActionDetailActivity.this, comment));
			// 处理回复按钮监听
			replyBtn.setOnClickListener(new ReplySubmitListener(BBSActionDetailActivity.this, replyEdit, linearLayout, comment));
			praisetbn.setOnClickListener(new ActionCommentPraiseClickListener(BBSActionDetailActivity.this, comment, praisetbn));// 点赞接口监听
			replybtn.setOnClickListener(new ActionReplyToCommentListener(this, comment));// 回复别人按钮的监听
			return convertView;
		}

	}
}
