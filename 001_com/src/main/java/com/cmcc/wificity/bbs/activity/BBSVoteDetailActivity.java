/*
 * Shows a forum vote topic: it loads one page of posts, or the page holding a given post, and
 * shows the vote options in a header view and the comments in an XListView. It lets the user vote,
 * see results, reply with text, emoji and images, praise, collect and delete. Each network call is
 * a query-string URL or multipart entity handed to a StateParser, PostDetailParser or
 * MultipartUploadTask, whose callback object is built with this activity. The static helpers that
 * take the activity first are the shared entry points for those listener and callback classes, and
 * the package-private fields hold the state they read and write. onCreate must run first to bind
 * views, register the login receiver and start the first load. onDestroy undoes the registration
 * and broadcasts the shown counts.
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
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.album.ImageUtils2;
import com.cmcc.wificity.bbs.bean.BbsRelatedLinksBean;
import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.bean.OptionBean;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.ReplyBean;
import com.cmcc.wificity.bbs.bean.VoteBean;
import com.cmcc.wificity.bbs.util.EmojiParser;
import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;
import com.cmcc.wificity.bbs.net.MultipartUploadTask;
import com.cmcc.wificity.bbs.net.PostDetailParser;
import com.cmcc.wificity.bbs.net.StateParser;
import com.cmcc.wificity.bbs.views.LoadMoreView;
import com.cmcc.wificity.bbs.widget.WebImageView;
import com.obvalin.universitycommunity.XListView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public class BBSVoteDetailActivity extends Activity {

	/**
	 * Matches both the login-success broadcast and the "pageJump" action; built and registered in
	 * onCreate and paired with the unregister call in onDestroy.
	 */
	private IntentFilter loginFilter;
	TextView nameView;
	TextView titleView;
	WebImageView levelImage;
	TextView levelView;
	TextView timeView;
	TextView readNumView;
	TextView commentNumView;
	private ImageButton backButton;
	private Button postReplyButton;
	EditText replyEdit;
	ImageButton imageButton0;
	ImageButton imageButton1;
	private ImageButton imageButton2;
	ImageButton moreButton;
	private GridView imageGrid;
	LinearLayout imageContainer;
	LinearLayout moreContainer;
	private String imagePath;
	String postTitle;
	CommentAdapter commentAdapter = null;
	XListView commentListView;
	/**
	 * Sent as the pageSize parameter of every page request, in both the normal load and the
	 * jump-to-post load.
	 */
	private int pageSize = 15;
	int totalCount = 0;
	boolean isLoading = false;
	TextView rightText;
	private ImageButton rightButton;
	TextView deleteView;
	TextView collectView;
	TextView praiseView;
	WebImageView headImage;
	LinearLayout relatedLinkContainer;
	TextView postNameView;
	TextView labelView;
	LoadMoreView loadingView;
	Vibrator vibrator;
	/**
	 * Read only by the camera branch of onActivityResult (requestCode 1), so it must be set before
	 * a capture result arrives or that branch dereferences null.
	 */
	Uri cameraUri;

	PostBean post;
	/**
	 * Random per activity instance and sent to the assistive-touch service in onResume.
	 */
	String uuid;

	/**
	 * Sums all option counts first, so each bar can use that sum as its maximum. It then walks the
	 * option rows by index, hides each checkbox and shows the progress area. It relies on
	 * optionContainer's children being in the same order as options, which addOptionViews
	 * guarantees by appending one row per option in list order. Example: counts 3 and 1 give a
	 * total of 4, shown as "3(75.00%)" and "1(25.00%)".
	 */
	static void showVoteResult(BBSVoteDetailActivity activity) {
		int total = 0;
		for (int i = 0; i < activity.options.size(); i++) {
			total += activity.options.get(i).getNum();
		}
		DecimalFormat format = new DecimalFormat("0.00");
		for (int i = 0; i < activity.options.size(); i++) {
			LinearLayout progressLayout = (LinearLayout) activity.optionContainer
					.getChildAt(i).findViewById(R.id.progressview);
			ProgressBar progressBar = (ProgressBar) activity.optionContainer
					.getChildAt(i).findViewById(R.id.pb);
			TextView percentView = (TextView) activity.optionContainer
					.getChildAt(i).findViewById(R.id.percent_text);
			((CheckBox) activity.optionContainer.getChildAt(i).findViewById(
					R.id.cb)).setVisibility(View.GONE);
			progressBar.setMax(total);
			int num = activity.options.get(i).getNum();
			progressBar.setProgress(num);
			// With no votes at all the text is fixed, because the double division would otherwise
			// give NaN rather than a percentage.
			if (total != 0) {
				percentView.setText(num + "("
						+ format.format((double) num / total * 100.0) + "%)");
			} else {
				percentView.setText("0(0.00%)");
			}
			progressLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Runs at most while collectChecked is still false, so repeated calls after a successful check
	 * send nothing; anonymous users never trigger the request. Needs post to be loaded because its
	 * topic id is sent as postId.
	 */
	static void checkCollect(BBSVoteDetailActivity activity) {
		if (LoginSession.getInstance(activity).isLoggedIn()
				&& !activity.collectChecked) {
			String url = "http://203.0.113.10:8787/bbs_cms/client/user/checkCollect.action?postId="
					+ activity.post.getTopicId()
					+ "&userId="
					+ LoginSession.getInstance(activity).getUserId();
			StateParser request = new StateParser(activity, url);
			request.callback = new CheckCollectCallback(activity);
			request.execute();
		}
	}

	/**
	 * Passes -1 to the shared praise callback, while praise passes +1, so one callback class
	 * handles both directions for the given list position and praise view. Without a session it
	 * opens the login screen and shows a toast instead of sending anything.
	 */
	static void cancelPraise(BBSVoteDetailActivity activity, int position,
			String postid, TextView praiseView) {
		if (!LoginSession.getInstance(activity).isLoggedIn()) {
			LoginRedirect.openLoginActivity(activity);
			Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
		} else {
			StateParser request = new StateParser(activity,
					"http://203.0.113.10:8787/bbs_cms/front/user/cancelPraise.action?postId="
							+ postid + "&userId="
							+ LoginSession.getInstance(activity).getUserId());
			request.callback = new VotePraiseCallback(activity, -1, praiseView,
					postid, position);
			request.execute();
		}
	}

	/**
	 * Builds a popup whose click handler deletes the picked image at position and dismisses this
	 * window.
	 */
	static void showDeletePopup(BBSVoteDetailActivity activity, View anchor,
			int position) {
		View popupView = LayoutInflater.from(activity).inflate(
				R.layout.popwindow_icon_delete, null);
		PopupWindow window = new PopupWindow(popupView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupView.setOnClickListener(new DeleteImageClickListener(activity,
				window, position));
		// Focusable, outside-touchable and a non-null background together let a tap outside the
		// popup close it.
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		window.setBackgroundDrawable(new BitmapDrawable());
		// Shows the popup to the right of the anchor and raised by the anchor's height, so it
		// overlaps the anchor's top-right corner instead of dropping below it.
		window.showAsDropDown(anchor, anchor.getWidth(), 0 - anchor.getHeight());
	}

	/**
	 * The pattern accepts [f00 to [f79 and [f80 to [f85, [em:1: to [em:30:, and [ke:0: to
	 * [ke:199:. For example, "[em:31:" is left as plain text. Any exception from parsing is only
	 * printed, and the EditText keeps whatever text it had before.
	 */
	static void setEmojiText(BBSVoteDetailActivity activity, EditText text,
			String content) {
		try {
			// 表情代码: [fNN、[em:N:]、[ke:N:]
			text.setText(EmojiParser.parseEmoji(activity, content,
					"(\\[f[0-7][0-9])|(\\[f[8][0-5])|(\\[em:(([1-9])|((1|2)[0-9])|30):])|(\\[ke:((\\d{1,2}|[1]\\d{2})):])"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks up the drawable by its resource name in this package and appends it as an image
	 * standing in for the text "[" + name. A null view is ignored.
	 */
	static void appendEmoji(BBSVoteDetailActivity activity, TextView view,
			String name) {
		if (view != null) {
			Bitmap bitmap = BitmapFactory.decodeResource(
					activity.getResources(),
					activity.getResources().getIdentifier(name, "drawable",
							activity.getPackageName()));
			ImageSpan span = new ImageSpan(activity, bitmap);
			// The text appended is "[" plus the name, the same shape the emoji pattern in
			// setEmojiText matches, so it renders again when posted text is parsed.
			String text = "[" + name;
			SpannableString spannable = new SpannableString(text);
			// The span covers the first four characters, the bracket plus three name characters,
			// so the name must be at least three characters long. 33 is SPAN_EXCLUSIVE_INCLUSIVE.
			spannable.setSpan(span, 0, 4, 33);
			view.append(spannable);
		}
	}

	/**
	 * Drops the adapter reference so the next picked image makes onActivityResult create and
	 * attach a new PostImageAdapter.
	 */
	static void clearImageAdapter(BBSVoteDetailActivity activity,
			PostImageAdapter adapter) {
		activity.imageAdapter = null;
	}

	/**
	 * Authenticates with the session token rather than the user id. The callback receives the
	 * position and post id so it can act on the matching list entry.
	 */
	static void deletePost(BBSVoteDetailActivity activity, String postid,
			int position) {
		if (!LoginSession.getInstance(activity).isLoggedIn()) {
			LoginRedirect.openLoginActivity(activity);
			Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
		} else {
			StateParser request = new StateParser(activity,
					"http://203.0.113.10:8787/bbs_cms/front/post/deletePost.action?postId="
							+ postid + "&tokenId="
							+ LoginSession.getInstance(activity).getToken());
			request.callback = new DeletePostCallback(activity, position,
					postid);
			request.execute();
		}
	}

	/**
	 * Sends the option ids string unchanged and does no login check itself. The callback receives
	 * the same ids string.
	 */
	static void doVote(BBSVoteDetailActivity activity, String optionIds,
			String voteId, String userId) {
		StateParser request = new StateParser(activity,
				"http://203.0.113.10:8787/bbs_cms//front/post/doVote.action?voteOptionIds="
						+ optionIds + "&voteId=" + voteId + "&userId=" + userId);
		request.callback = new DoVoteCallback(activity, optionIds);
		request.execute();
	}

	/**
	 * Throttles posting to one per 15 seconds using lastPostTime. For example, a call 10,000 ms
	 * after the last post only shows the warning toast. Because lastPostTime starts at 0, the
	 * first post always passes. If a StringBody cannot be built, the exception is printed and
	 * nothing is uploaded.
	 */
	static void insertPost(BBSVoteDetailActivity activity,
			String parentPostId, String subject, String text, String topicid,
			String forumId, String isTopicPost, String replyPostId) {
		// 两次回帖间隔不得少于15秒
		if (System.currentTimeMillis() - activity.lastPostTime < 15000L) {
			Toast.makeText(activity, "大人您下手太快！喘口气再回吧！",
					Toast.LENGTH_SHORT).show();
		} else {
			// Subject and text are encoded as UTF-8 explicitly, while the id fields use
			// StringBody's default charset.
			MultipartEntity entity = new MultipartEntity();
			try {
				entity.addPart("parentPostId", new StringBody(parentPostId));
				entity.addPart("postSubject",
						new StringBody(subject, Charset.forName("UTF-8")));
				entity.addPart("postText",
						new StringBody(text, Charset.forName("UTF-8")));
				entity.addPart("topicId", new StringBody(topicid));
				entity.addPart("forumId", new StringBody(forumId));
				entity.addPart("userId", new StringBody(LoginSession
						.getInstance(activity).getUserId()));
				entity.addPart("isTopicPost", new StringBody(isTopicPost));
				// The reply target is added only when non-empty, so a plain floor reply omits the
				// field entirely.
				if (!TextUtils.isEmpty(replyPostId)) {
					entity.addPart("replyPostId", new StringBody(replyPostId));
				}
				// Images are attached only to topic-level posts ("1"); replies never carry files
				// even if imagePaths holds entries.
				if ("1".equals(isTopicPost)) {
					File[] files;
					if (activity.imagePaths.size() > 0) {
						files = new File[activity.imagePaths.size()];
						for (int i = 0; i < activity.imagePaths.size(); i++) {
							// Each picked image is compressed into its own indexed cache file, so
							// a second image in the same post does not overwrite the first.
							files[i] = ImageUtils2.compressImage(
									activity.imagePaths.get(i),
									activity.getTargerPath(i));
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
				request.callback = new InsertPostCallback(activity,
						parentPostId);
				// Every compressed file is sent under the same part name "upload", one part per
				// image.
				request.upload(entity);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Ignores any result other than RESULT_OK. In both branches the adapter is created lazily over
	 * imagePaths itself, so later additions only need notifyDataSetChanged.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Album picker result, which carries a "datalist" string list of paths; a null intent
			// adds nothing.
			if (requestCode == 0) {
				if (data != null) {
					imageContainer.setVisibility(View.VISIBLE);
					ArrayList<String> returnedPhotos = data
							.getStringArrayListExtra("datalist");
					imagePaths.addAll(returnedPhotos);
					if (imageAdapter == null) {
						imageAdapter = new PostImageAdapter(
								BBSVoteDetailActivity.this, imagePaths);
						imageGrid.setAdapter(imageAdapter);
					} else {
						imageAdapter.notifyDataSetChanged();

					}

				}
			} else if (requestCode == 1) {
				// Camera result: the photo location comes from cameraUri rather than from the
				// returned intent.
				imageContainer.setVisibility(View.VISIBLE);
				imagePath = cameraUri.toString();
				imagePath = imagePath.replace("file:///", "/");
				imagePaths.add(imagePath);
				if (imageAdapter == null) {
					imageAdapter = new PostImageAdapter(
							BBSVoteDetailActivity.this, imagePaths);
					imageGrid.setAdapter(imageAdapter);
				} else {
					imageAdapter.notifyDataSetChanged();

				}
			}
		}
	}

	/**
	 * Builds the compressed-image target inside the app's external cache directory; count 2 gives
	 * ".../cqbbs_2.jpg". Reusing an index overwrites that file.
	 */
	@SuppressLint("NewApi")
	public String getTargerPath(int count) {
		StringBuilder sb = new StringBuilder();
		sb.append(getExternalCacheDir().getPath()).append("/cqbbs_");
		return sb.append(count).append(".jpg").toString();
	}

	InputMethodManager inputMethodManager;
	String topicId;

	/**
	 * -1 means no option is selected yet.
	 */
	int lastSelectedIndex = -1;
	int currentOption = 0;

	public static final int SINGLE_CHOICE = 0;
	public static final int MULTI_CHOICE = 1;
	VoteBean vote;
	List<OptionBean> options;
	List<OptionBean> selectedOptions = new ArrayList<OptionBean>();
	View headerView;
	TextView voteLabelView;
	LinearLayout optionContainer;

	Button submitButton;
	EditText voteDescEdit;

	/**
	 * Reads the topicid, postid and operateid extras. When postid is present, loadMode becomes 1
	 * and the first request asks for the page holding that post instead of a page number.
	 * Otherwise page currentPage (initially 1) is loaded through loadPageInfo.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_vote_detail);
		uuid = UUID.randomUUID().toString();
		LocalPageCountUtil.sendLocalPage(getApplicationContext(),
				"AP500000000000011018", LocalPageCountUtil
						.getUrlData(getClass().getName(), "", "帖子详情"));
		// The receiver field is already initialised by the time this runs, since field
		// initialisers execute before onCreate.
		loginFilter = new IntentFilter("com.cmcc.wificity.wicity_login_success");
		loginFilter.addAction("pageJump");
		registerReceiver(loginReceiver, loginFilter);
		topicId = getIntent().getStringExtra("topicid");
		postId = getIntent().getStringExtra("postid");
		operateId = getIntent().getStringExtra("operateid");

		// Most post and vote views live in this inflated header, while the title bar, reply bar
		// and image grid come from the activity layout, so each lookup must use the matching
		// parent.
		headerView = LayoutInflater.from(BBSVoteDetailActivity.this).inflate(
				R.layout.vote_detail_headview, null);
		headImage = (WebImageView) headerView.findViewById(R.id.headimg);
		levelImage = (WebImageView) headerView.findViewById(R.id.levelimg);
		nameView = (TextView) headerView.findViewById(R.id.name);
		levelView = (TextView) headerView.findViewById(R.id.level);
		rightText = (TextView) findViewById(R.id.righttext);
		timeView = (TextView) headerView.findViewById(R.id.time);
		readNumView = (TextView) headerView.findViewById(R.id.read_num);
		commentNumView = (TextView) headerView.findViewById(R.id.comment_num);
		rightText.setVisibility(View.VISIBLE);
		rightText.setOnClickListener(new VoteRightTextClickListener(this));
		backButton = (ImageButton) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.titlename);

		backButton.setOnClickListener(new BackClickListener(this));
		rightButton = (ImageButton) findViewById(R.id.rightbtn);
		rightButton.setImageResource(R.drawable.icon_share);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new VoteShareClickListener(this));
		deleteView = (TextView) headerView.findViewById(R.id.delete);
		praiseView = (TextView) headerView.findViewById(R.id.praise);
		collectView = (TextView) headerView.findViewById(R.id.collect);
		labelView = (TextView) headerView.findViewById(R.id.label);
		voteDescEdit = (EditText) headerView.findViewById(R.id.vote_desc);
		postNameView = (TextView) headerView.findViewById(R.id.postname);
		praiseView.setOnClickListener(new ToggleOrderClickListener(this));
		collectView.setOnClickListener(new ToggleFilterClickListener(this));
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		deleteView.setOnClickListener(new DeleteTopicClickListener(this));
		relatedLinkContainer = (LinearLayout) headerView
				.findViewById(R.id.lly_bbs_related_link);
		relatedLinkParent = (LinearLayout) headerView
				.findViewById(R.id.lly_related_link_parent);

		imageGrid = (GridView) findViewById(R.id.gridview);
		imageButton0 = (ImageButton) findViewById(R.id.ib0);
		imageButton1 = (ImageButton) findViewById(R.id.ib1);
		imageButton2 = (ImageButton) findViewById(R.id.ib2);
		moreButton = (ImageButton) findViewById(R.id.showmore);
		imageContainer = (LinearLayout) findViewById(R.id.imgcontainerview);
		moreContainer = (LinearLayout) findViewById(R.id.moreview);

		// 回帖
		replyEdit = (EditText) findViewById(R.id.edittext);
		replyEdit.addTextChangedListener(new VoteReplyTextWatcher(this));
		postReplyButton = (Button) findViewById(R.id.post_reply);
		postReplyButton.setOnClickListener(new VotePostReplyClickListener(this));
		replyEdit.setOnTouchListener(new EditTextTouchListener(this));

		imageButton0.setOnClickListener(new VoteAlbumClickListener(this));
		imageButton1.setOnClickListener(new VoteCameraClickListener(this));
		imageButton2.setOnClickListener(new VoteExpressionClickListener(this));
		moreButton.setOnClickListener(new VoteShowMoreClickListener(this));
		imageGrid.setOnItemLongClickListener(new GridItemLongClickListener(
				this));

		commentListView = (XListView) findViewById(R.id.commentlistview);
		commentListView = (XListView) findViewById(R.id.commentlistview);
		// Both pull gestures start disabled.
		commentListView.setPullRefreshEnable(false);
		commentListView.setPullLoadEnable(false);
		commentListView.setHeaderDividersEnabled(false);
		commentListView.setFooterDividersEnabled(false);
		commentListView.setXListViewListener(new CommentListViewListener(this));

		optionContainer = (LinearLayout) headerView
				.findViewById(R.id.option_container);
		voteLabelView = (TextView) headerView.findViewById(R.id.vote_label);
		voteLabelView.setText(Html.fromHtml("参与投票后即可<font color=\"#FF0000\"><u>查看结果</u></font>。 "));
		submitButton = (Button) headerView.findViewById(R.id.submit);
		submitButton.setOnClickListener(new VoteSubmitClickListener(this));

		// State 0 is the initial state of the clickable loading row; its click is handled by
		// PreviousPageClickListener.
		loadingView = new LoadMoreView(this);
		loadingView.setViewState(0);
		loadingView.setOnClickListener(new PreviousPageClickListener(this));
		// replyPage=1 and replyPageSize=3 request only the first three replies of each comment;
		// addReplyViews adds a "more" row when further reply pages exist.
		if (!TextUtils.isEmpty(postId)) {
			loadMode = 1;
			String url = "http://203.0.113.10:8787/bbs_cms/client/post/findPageInfo.action?topicId="
					+ topicId
					+ "&pageSize="
					+ pageSize
					+ "&postId="
					+ postId + "&replyPage=1&replyPageSize=3&pageFlag=1";
			// The viewer id is appended only when a session exists, so anonymous requests carry no
			// loginUserId.
			if (LoginSession.getInstance(this).isLoggedIn()) {
				url += "&loginUserId="
						+ LoginSession.getInstance(this).getUserId();
			}
			PostDetailParser parser = new PostDetailParser(this, url);
			parser.callback = new VotePageJumpCallback(this, postId);
			parser.execute();
		} else {
			loadPageInfo(topicId, null, currentPage);
		}
	}

	/**
	 * Stays 0 until set elsewhere, which makes the first throttle check in insertPost pass.
	 */
	long lastPostTime;
	int targetFloor = -1;
	/**
	 * 0 for a normal page load; onCreate sets 1 when opened for a specific post.
	 */
	int loadMode = 0;
	private String postId;
	String operateId;
	int currentPage = 1;

	/**
	 * Requests one page of posts for the topic using the vote page callback. For example, page 2
	 * sends "&page=2" with the fixed reply-paging parameters. A null userId omits that filter, and
	 * loginUserId is added only for a logged-in viewer.
	 */
	final void loadPageInfo(String topicid, String userId, int page) {

		String url = "http://203.0.113.10:8787/bbs_cms/client/post/findPageInfo.action?topicId="
				+ topicid
				+ "&pageSize="
				+ pageSize
				+ "&page="
				+ page
				+ "&replyPage=1&replyPageSize=3&pageFlag=1";
		if (userId != null) {
			url += "&userId=" + userId;
		}
		if (LoginSession.getInstance(this).isLoggedIn()) {
			url += "&loginUserId="
					+ LoginSession.getInstance(this).getUserId();
		}
		PostDetailParser parser = new PostDetailParser(this, url);
		parser.callback = new VotePageCallback(this);
		parser.execute();
	}

	/**
	 * Needs vote to be set, because its id goes into the URL. The request is built for any
	 * logged-in user but executed only while voteStatLoaded is false, so once that flag is set
	 * this method sends nothing.
	 */
	static void queryVoteStat(BBSVoteDetailActivity activity) {
		if (LoginSession.getInstance(activity).isLoggedIn()) {
			StateParser request = new StateParser(activity,
					"http://203.0.113.10:8787/bbs_cms/front/post/queryVoteStat.action?voteId="
							+ activity.vote.getVoteId() + "&userId="
							+ LoginSession.getInstance(activity).getUserId());
			if (!activity.voteStatLoaded) {
				request.callback = new VoteStatCallback(activity);
				request.execute();
			}
		}
	}

	/**
	 * Unlike cancelPraise it has no login check, so callers must ensure a session; +1 tells the
	 * shared callback to increase the count.
	 */
	static void praise(BBSVoteDetailActivity activity, int position,
			String postid, TextView praiseView) {
		StateParser request = new StateParser(activity,
				"http://203.0.113.10:8787/bbs_cms/front/user/praise.action?postId="
						+ postid + "&userId="
						+ LoginSession.getInstance(activity).getUserId());
		request.callback = new VotePraiseCallback(activity, 1, praiseView, postid,
				position);
		request.execute();
	}

	/**
	 * Stores the list as options and appends one row per option without clearing the container
	 * first. The container must therefore be empty, or showVoteResult's index matching between
	 * rows and options breaks.
	 */
	static void addOptionViews(BBSVoteDetailActivity activity,
			List<OptionBean> optionList) {
		activity.options = optionList;
		for (int i = 0; i < optionList.size(); i++) {
			OptionBean option = optionList.get(i);
			View optionView = LayoutInflater.from(activity).inflate(
					R.layout.option_single_item, null);
			CheckBox checkBox = (CheckBox) optionView.findViewById(R.id.cb);
			TextView optionName = (TextView) optionView
					.findViewById(R.id.optionname);
			WebImageView optionImage = (WebImageView) optionView
					.findViewById(R.id.img);
			// The option image is shown and clickable only when the option has an image URL; the
			// click handler receives the whole list and this index.
			if (!TextUtils.isEmpty(option.getOptionurl())) {
				optionImage.setURLAsync(option.getOptionurl());
				optionImage.setOnClickListener(new OptionImageClickListener(
						activity, optionList, i));
				optionImage.setVisibility(View.VISIBLE);
			} else {
				optionImage.setVisibility(View.GONE);
			}
			// Each checkbox listener gets the option, the full list, its index and the checkbox
			// itself.
			checkBox.setOnCheckedChangeListener(new OptionCheckedChangeListener(
					activity, option, optionList, i, checkBox));
			optionName.setText(optionList.get(i).getOptionname());
			activity.optionContainer.addView(optionView);
		}
	}

	/**
	 * Adds one clickable title per related link, each opening the target taken from its link URL.
	 * For example, "a∮∮b∮∮c∮∮d∮∮e∮∮X" yields "X". A URL with fewer than six segments throws
	 * ArrayIndexOutOfBoundsException and stops the loop.
	 */
	static void addRelatedLinks(BBSVoteDetailActivity activity,
			List<BbsRelatedLinksBean> links) {
		for (int i = 0; i < links.size(); i++) {
			// 链接地址以"∮∮"分隔，第6段为目标参数
			String target = links.get(i).getLink_url().split("∮∮")[5];
			View linkView = LayoutInflater.from(activity).inflate(
					R.layout.bbs_related_link_item, null);
			TextView linkTitle = (TextView) linkView.findViewById(R.id.title);
			linkTitle.setText(links.get(i).getLink_title());
			linkTitle.setOnClickListener(new TopicLinkClickListener(
					activity, target));
			activity.relatedLinkContainer.addView(linkView);
		}
	}

	/**
	 * Deletes the whole topic with the session token. Without a session it opens the login screen
	 * and shows a toast.
	 */
	static void deleteTopic(BBSVoteDetailActivity activity, String topicid) {
		if (!LoginSession.getInstance(activity).isLoggedIn()) {
			LoginRedirect.openLoginActivity(activity);
			Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
		} else {
			StateParser request = new StateParser(activity,
					"http://203.0.113.10:8787/bbs_cms/front/topic/deleteTopic.action?topicId="
							+ topicid + "&tokenId="
							+ LoginSession.getInstance(activity).getToken());
			request.callback = new DeleteTopicCallback(activity, topicid);
			request.execute();
		}
	}

	static void markCollectChecked(BBSVoteDetailActivity activity,
			boolean checked) {
		activity.collectChecked = checked;
	}

	/**
	 * Always stores true, so after the first call queryVoteStat stops sending requests.
	 */
	static void markVoteStatLoaded(BBSVoteDetailActivity activity,
			boolean loaded) {
		activity.voteStatLoaded = true;
	}

	/**
	 * Collapsing the extra panel also discards picked images when the image grid is showing. The
	 * path list is cleared and the adapter dropped, so the next pick starts a fresh adapter.
	 */
	static void hideMoreView(BBSVoteDetailActivity activity) {
		activity.moreButton.setImageResource(R.drawable.icon_bbs_detailmore);
		activity.moreContainer.setVisibility(View.GONE);
		if (activity.imageContainer.getVisibility() == View.VISIBLE) {
			activity.imageAdapter = null;
			activity.imagePaths.clear();
			activity.imageContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Controls whether onResume restarts the assistive-touch service with page details.
	 */
	static void markServiceActive(BBSVoteDetailActivity activity,
			boolean active) {
		activity.serviceActive = active;
	}

	/**
	 * Sends the topic id as the postId parameter, so post must be loaded. Without a session it
	 * redirects to login and shows a toast instead.
	 */
	static void cancelCollect(BBSVoteDetailActivity activity) {
		if (!LoginSession.getInstance(activity).isLoggedIn()) {
			LoginRedirect.openLoginActivity(activity);
			Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
		} else {
			StateParser request = new StateParser(activity,
					"http://203.0.113.10:8787/bbs_cms/client/user/cancelCollect.action?postId="
							+ activity.post.getTopicId() + "&userId="
							+ LoginSession.getInstance(activity).getUserId());
			request.callback = new CancelCollectCallback(activity);
			request.execute();
		}
	}

	/**
	 * Mirrors cancelCollect, with the same login check and the same topic-id-as-postId parameter,
	 * but calls the collect endpoint and uses VoteCollectCallback.
	 */
	static void collect(BBSVoteDetailActivity activity) {
		if (!LoginSession.getInstance(activity).isLoggedIn()) {
			LoginRedirect.openLoginActivity(activity);
			Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
		} else {
			StateParser request = new StateParser(activity,
					"http://203.0.113.10:8787/bbs_cms/front/user/collect.action?postId="
							+ activity.post.getTopicId() + "&userId="
							+ LoginSession.getInstance(activity).getUserId());
			request.callback = new VoteCollectCallback(activity);
			request.execute();
		}
	}

	/**
	 * Sent to the assistive-touch service in onResume together with currentPage.
	 */
	int totalPage;

	LinearLayout relatedLinkParent;

	/**
	 * Created during field initialisation, so it is non-null when onCreate registers it.
	 */
	BroadcastReceiver loginReceiver = new VoteLoginReceiver(this);

	boolean isReplying = false;
	int floorIndex;
	String postKey;

	/**
	 * Stops the assistive-touch service and unregisters the login receiver. It clears the
	 * "isfirst" preference.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		PreferenceUtils.getInstance().SetSettingBoolean("isfirst", false);
		unregisterReceiver(loginReceiver);
		Intent intent = new Intent("com.cmcc.wificity.assisivetouch_service");
		stopService(intent);
		// Only after a post has loaded is a "refresh_item" broadcast sent. It carries the topic id
		// and the view and reply counts exactly as they are shown on screen.
		if (post != null) {
			Intent i = new Intent("refresh_item");
			i.putExtra("topicid", topicId);
			i.putExtra("views_count", readNumView.getText().toString());
			i.putExtra("reply_count", commentNumView.getText().toString());
			sendBroadcast(i);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();

		// While paused, the window neither resizes for the keyboard nor shows it.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// Flag 0 is sent to the assistive-touch service on every pause.
		Intent intent = new Intent("com.cmcc.wificity.assisivetouch_service");
		intent.putExtra("flag", 0);
		startService(intent);

	}

	String postSubject = "";
	String postText = "";
	String replyToPostId = "";

	@Override
	protected void onResume() {
		super.onResume();

		// ADJUST_RESIZE lets the layout shrink above the keyboard while the activity is visible;
		// onPause switches it back to ADJUST_NOTHING.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// Only when marked active does resuming send flag 1 with the current page, total pages and
		// this instance's uuid.
		if (serviceActive) {
			Intent intent = new Intent(
					"com.cmcc.wificity.assisivetouch_service");
			intent.putExtra("flag", 1);
			intent.putExtra("page", currentPage);
			intent.putExtra("totalpage", totalPage);
			intent.putExtra("uuid", uuid);
			startService(intent);

		}
	}

	boolean isFavorited = false;
	boolean isPraisedByUser = false;
	boolean collectChecked = false;
	boolean serviceActive;
	/**
	 * Set once by markVoteStatLoaded and never reset here.
	 */
	boolean voteStatLoaded = false;

	/**
	 * Builds one comment row per CommentBean, with avatar, level badge, floor label, emoji text,
	 * images, praise state and a nested reply list.
	 */
	final class CommentAdapter extends ArrayAdapter<CommentBean> {

		final BBSVoteDetailActivity activity = BBSVoteDetailActivity.this;
		private LayoutInflater inflater;
		List<CommentBean> comments;

		public CommentAdapter(Context context, List<CommentBean> comments) {
			super(context, 0, comments);
			inflater = LayoutInflater.from(context);
			this.comments = comments;
		}

		/**
		 * Inflates a new row on every call instead of reusing convertView, so image and reply
		 * children added to one row never carry over to another. The comment's status picks the
		 * layout. "2" hides the content and every action and shows the tips view. "1" shows
		 * content in grey text. Any other status shows normal content. Delete is offered only for
		 * the viewer's own comments.
		 */
		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			final CommentBean post = comments.get(position);

			final List<ReplyBean> replylist = post.getReplylist();
			convertView = inflater
					.inflate(R.layout.bbs_comment_listitem, null);

			final LinearLayout contentImageView = (LinearLayout) convertView
					.findViewById(R.id.img_container);

			final LinearLayout replyLayout = (LinearLayout) convertView
					.findViewById(R.id.replyview);
			ArrayList<String> contentImages = (ArrayList<String>) post
					.getImgurls();

			WebImageView imageView = (WebImageView) convertView
					.findViewById(R.id.icon);

			final TextView replyTextView = (TextView) convertView
					.findViewById(R.id.reply_btn);
			TextView timeTextView = (TextView) convertView
					.findViewById(R.id.posttime);
			timeTextView.setText(post.getDate());

			TextView deleteTextView = (TextView) convertView
					.findViewById(R.id.delete_btn);
			// This visibility is overridden below for status "2", which always hides delete.
			if (post.getUserid().equals(
					LoginSession.getInstance(BBSVoteDetailActivity.this)
							.getUserId())) {
				deleteTextView.setVisibility(View.VISIBLE);
			} else {
				deleteTextView.setVisibility(View.GONE);
			}
			deleteTextView
					.setOnClickListener(new VoteCommentDeleteClickListener(this,
							post));
			final TextView praiseTextView = (TextView) convertView
					.findViewById(R.id.praisetbn);
			praiseTextView.setText(post.getPraiseCount() + "赞");
			if (post.isPraised()) {

				Drawable drawable = getResources().getDrawable(
						R.drawable.icon_bbs_zan_checked);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight());
				praiseTextView.setCompoundDrawables(drawable, null, null, null);
			} else {
				Drawable drawable = getResources().getDrawable(
						R.drawable.icon_bbs_zan);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight());
				praiseTextView.setCompoundDrawables(drawable, null, null, null);
			}
			final TextView author = (TextView) convertView
					.findViewById(R.id.name);
			TextView levelView = (TextView) convertView
					.findViewById(R.id.level);

			TextView postionView = (TextView) convertView
					.findViewById(R.id.postion);

			final EditText content = (EditText) convertView
					.findViewById(R.id.content);
			TextView tipsTextView = (TextView) convertView
					.findViewById(R.id.tips);
			String status = post.getStatus();
			if ("2".equals(status)) {
				content.setVisibility(View.GONE);
				tipsTextView.setVisibility(View.VISIBLE);
				deleteTextView.setVisibility(View.GONE);
				praiseTextView.setVisibility(View.GONE);
				replyTextView.setVisibility(View.GONE);
			} else if ("1".equals(status)) {
				content.setTextColor(getResources().getColor(
						R.color.bbs_text_color_hui));
				content.setVisibility(View.VISIBLE);
				tipsTextView.setVisibility(View.GONE);
				praiseTextView.setVisibility(View.VISIBLE);
				replyTextView.setVisibility(View.VISIBLE);
				if (post.getUserid().equals(
						LoginSession.getInstance(BBSVoteDetailActivity.this)
								.getUserId())) {
					deleteTextView.setVisibility(View.VISIBLE);
				} else {
					deleteTextView.setVisibility(View.GONE);
				}
				// Images are added only when the list is non-empty; a null or empty list leaves
				// the container as inflated.
				if (contentImages != null && contentImages.size() > 0) {
					addImageViews(contentImageView, contentImages);
				}
				if (replylist != null && replylist.size() > 0) {
					replyLayout.setVisibility(View.VISIBLE);
					addReplyViews(replyLayout, replylist, post.getPostid(),
							post, position);
				} else {
					replyLayout.setVisibility(View.GONE);
				}
			} else {
				content.setVisibility(View.VISIBLE);
				tipsTextView.setVisibility(View.GONE);
				praiseTextView.setVisibility(View.VISIBLE);
				replyTextView.setVisibility(View.VISIBLE);
				if (post.getUserid().equals(
						LoginSession.getInstance(BBSVoteDetailActivity.this)
								.getUserId())) {
					deleteTextView.setVisibility(View.VISIBLE);
				} else {
					deleteTextView.setVisibility(View.GONE);
				}
				if (contentImages != null && contentImages.size() > 0) {
					addImageViews(contentImageView, contentImages);
				}
				if (replylist != null && replylist.size() > 0) {
					replyLayout.setVisibility(View.VISIBLE);
					addReplyViews(replyLayout, replylist, post.getPostid(),
							post, position);
				} else {
					replyLayout.setVisibility(View.GONE);
				}
			}

			imageView.setURLAsync(post.getHeadimg());
			imageView
					.setOnClickListener(new VoteCommentUserClickListener(this,
							post));

			author.setText(post.getUsername());
			String adminLevel = post.getAdminlevel();
			WebImageView levelImage = (WebImageView) convertView
					.findViewById(R.id.levelimg);
			// Levels "2" and "3" share one badge and "4" has another. "1" and any other value
			// leave the badge unset.
			if ("2".equals(adminLevel)) {
				levelImage
						.setBackgroundResource(R.drawable.icon_banzhu);
			} else if ("3".equals(adminLevel)) {
				levelImage
						.setBackgroundResource(R.drawable.icon_banzhu);
			} else if ("1".equals(adminLevel)) {

			} else if ("4".equals(adminLevel)) {
				levelImage
						.setBackgroundResource(R.drawable.icon_bbs_zuoze);
			}
			levelView.setText(post.getLevel());
			setEmojiText(BBSVoteDetailActivity.this, content,
					post.getContent());
			// Floors are 0-based: 0 and 1 get the two special labels, and higher values are shown
			// 1-based. For example, 4 becomes "5F".
			int index = post.getIn_whatfloor();
			if (index == 0) {
				postionView.setText("沙发");
			} else if (index == 1) {
				postionView.setText("板凳");
			} else {
				postionView.setText(++index + "F");
			}

			final LinearLayout replyParent = (LinearLayout) convertView
					.findViewById(R.id.replycontainer);
			final EditText replyContent = (EditText) convertView
					.findViewById(R.id.replycontent);
			// The inline reply box is hinted with the comment author's name.
			replyContent.setHint("回复" + post.getUsername() + ":");
			final ImageButton facebtn = (ImageButton) convertView
					.findViewById(R.id.facebtn);
			final Button replybtn = (Button) convertView
					.findViewById(R.id.replybtn);

			facebtn.setOnClickListener(new VoteCommentExpressionClickListener(this,
					replyContent));
			replybtn.setOnClickListener(new VoteSendReplyClickListener(this,
					replyContent, replyParent, post));

			author
					.setOnClickListener(new VoteCommentAuthorClickListener(this,
							post));
			praiseTextView
					.setOnClickListener(new VoteCommentPraiseClickListener(this,
							post, praiseTextView));
			replyTextView.setOnClickListener(new ReplyClickListener(this, post));

			return convertView;
		}

		/**
		 * Appends one asynchronously loaded image per URL. A click passes the whole list and the
		 * tapped index, so the viewer can open at that image.
		 */
		private void addImageViews(final LinearLayout container,
				ArrayList<String> contentImages) {

			for (int j = 0; j < contentImages.size(); j++) {
				final String imgUrl = contentImages.get(j);

				View imageItem = inflater.inflate(
						R.layout.bbs_comment_img_item, null);
				WebImageView imageView = (WebImageView) imageItem
						.findViewById(R.id.comment_img);
				imageView.setURLAsync(imgUrl);
				final int index = j;
				imageView
						.setOnClickListener(new ShowCommentImagesClickListener(
								this, contentImages, index));
				container.addView(imageItem);
			}
		}

		/**
		 * Clears the container before rebuilding, so repeated calls never duplicate replies.
		 * Delete shows only on the viewer's own replies.
		 */
		private void addReplyViews(LinearLayout container,
				final List<ReplyBean> list, final String postid,
				final CommentBean post, final int position) {
			container.removeAllViews();
			for (int k = 0; k < list.size(); k++) {
				final ReplyBean reply = list.get(k);

				View replyview = inflater.inflate(
						R.layout.bbs_comment_replyitem, null);

				EditText replyText = (EditText) replyview
						.findViewById(R.id.content);
				TextView deleteReplyText = (TextView) replyview
						.findViewById(R.id.delete_reply);
				if (reply.getUserid().equals(
						LoginSession.getInstance(BBSVoteDetailActivity.this)
								.getUserId())) {
					deleteReplyText.setVisibility(View.VISIBLE);
				} else {
					deleteReplyText.setVisibility(View.GONE);
				}
				deleteReplyText
						.setOnClickListener(new VoteReplyDeleteClickListener(
								this, reply));
				replyText
						.setOnClickListener(new VoteReplyToReplyClickListener(
								this, reply, postid));
				TextView replyName = (TextView) replyview
						.findViewById(R.id.nickname);
				replyName
						.setOnClickListener(new VoteReplyUserClickListener(this,
								reply));
				TextView replyTime = (TextView) replyview
						.findViewById(R.id.date);
				replyName.setText(reply.getUsername() + "：");
				setEmojiText(BBSVoteDetailActivity.this, replyText,
						reply.getContent());
				replyTime.setText(reply.getDate());
				container.addView(replyview);

			}
			// A "more replies" row is added whenever the loaded reply page differs from the total
			// page count. For example, page 1 of 3 adds it, while 3 of 3 does not.
			if ((post.getReplylist_page() != post.getReplylist_totalPage())) {
				container.getChildCount();
				TextView nextPageView = (TextView) LayoutInflater.from(
						BBSVoteDetailActivity.this).inflate(
						R.layout.bbs_detail_morereply, null);
				nextPageView.setClickable(true);
				// The "-1" tag marks this row apart from the reply rows in the same container.
				nextPageView.setTag("-1");
				nextPageView.setText("查看更多回复");
				nextPageView
						.setOnClickListener(new VoteLoadMoreRepliesClickListener(
								this, post, position));
				container.addView(nextPageView);
			}

		}
	}

	/**
	 * Shows the locally picked images in the reply bar's grid, reusing row views through a holder
	 * stored in the view tag.
	 */
	final class PostImageAdapter extends ArrayAdapter<String> {

		/**
		 * Read once, when the adapter is constructed; a grid not yet laid out gives 0.
		 */
		private int itemWidth = imageGrid.getWidth();
		private Context context;
		private LayoutInflater inflater;

		public PostImageAdapter(Context context,
				List<String> imageDetailBeans) {
			super(context, 0, imageDetailBeans);
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {

			ImageViewHolder holder = null;

			String imagePath = getItem(position);
			if (convertView == null) {
				holder = new ImageViewHolder();
				convertView = inflater.inflate(
						R.layout.post_common_griditem, null);
				holder.iconView = (WebImageView) convertView
						.findViewById(R.id.icon);
				convertView.setTag(holder);
			} else {

				holder = (ImageViewHolder) convertView.getTag();

			}
			holder.iconView.setURLAsync("file://" + imagePath, false);

			return convertView;
		}

		final class ImageViewHolder {
			WebImageView iconView;
		}

	}

	PostImageAdapter imageAdapter;
	/**
	 * This list is the one backing PostImageAdapter, so changes to it show after
	 * notifyDataSetChanged. hideMoreView clears it.
	 */
	List<String> imagePaths = new ArrayList<String>();

	List<CommentBean> comments = new ArrayList<CommentBean>();

	/**
	 * Both handlers are built with this activity during field initialisation.
	 */
	Handler commentHandler = new CommentHandler(this);
	Handler refreshHandler = new RefreshHandler(this);
}
