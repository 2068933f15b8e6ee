/*
 * Shows one forum topic and its replies in pages of ten, and lets the user switch between all
 * posts, author-only and latest-reply views, go full screen, favorite the topic, and reply to,
 * share or delete a post. onCreate reads the topic fields from the launching Intent, wires the
 * header, title bar and footer controls, and checks the local favorites table. It then calls
 * loadPage, which posts a "topicInfo" request whose response goes to TopicDetailResponseCallback,
 * which is given this activity. The paging state (pageOffset, currentPageIndex, totalReplies,
 * totalPages, viewMode) is shared by onClick, onResume and loadPage, and must be set before
 * loadPage is called. The popup, reply and delete helpers act on selectedPosition and
 * selectedTopic, and the list's listeners receive the activity so they can read that state.
 */
package com.obvalin.universitycommunity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.AppConfig;
import com.obvalin.universitycommunity.common.ImageHelper;
import com.obvalin.universitycommunity.common.DbHelper;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.TopicObject;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.util.SessionManager;
import com.obvalin.universitycommunity.util.EmoticonUtil;
import com.obvalin.universitycommunity.util.ImageUrlUtil;

import java.util.ArrayList;

/**
 * The activity handles clicks on its own footer, mode and back buttons through onClick; the nested
 * listener classes instead receive the activity as a constructor argument and reach its
 * package-private fields.
 */
@SuppressLint("NewApi")
public class TopicDetailActivity extends UcActivity implements View.OnClickListener {

	/**
	 * Static, so other screens can ask for a reload before this one resumes; onResume reacts to it
	 * at most once per setting, because it clears the flag after loading the last page.
	 */
	public static boolean sNeedRefreshOnResume = false;

	/**
	 * Passed to the publish screen when replying; onCreate turns a missing extra into "" so later
	 * string use does not fail.
	 */
	String forumId;

	/**
	 * Unlike most of the intent fields, this one is not defaulted to "" when the extra is absent,
	 * so it can stay null.
	 */
	String forumName;

	/**
	 * 帖子ID
	 */
	String topicId;

	/**
	 * 帖子作者
	 */
	String author;

	/**
	 * 帖子发帖时间
	 */
	String time;

	/**
	 * 帖子标题
	 */
	String title;

	/**
	 * 阅读数
	 */
	String readCount;

	/**
	 * 评论数
	 */
	String commentCount;

	/**
	 * 主题标签的图标
	 */
	String tagImage;

	/**
	 * 帖子状态
	 */
	String status;

	/** 作者的userId * */
	String authorId;

	/**
	 * 楼主的postsId
	 */
	String postsId;

	/**
	 * 当前view的position
	 */
	int selectedPosition;

	/**
	 * The row the popup, reply and delete actions work on; showOptionsPopup sets it from
	 * selectedPosition, and replyToTopic sets it back to null once the publish screen is launched.
	 */
	TopicObject selectedTopic;

	/** 为1时回复内容中引用所选帖子 */
	int replyType;

	/**
	 * Read once in onCreate; only its userId is copied into currentUserId, and only when that id
	 * is not empty.
	 */
	private UserInfoObject currentUser;

	/**
	 * Session lookup used by delete to decide between sending the request and opening the login
	 * screen.
	 */
	SessionManager loginChecker;

	/**
	 * onResume中已刷新
	 */
	private boolean refreshed = false;

	/**
	 * 是否使用楼主的PostsId这个参数,默认为true
	 */
	boolean useMainPostId = true;

	public int read;

	public int replie;

	/** 手机的分辨率的高度 */
	int screenHeight;

	/** 手机的分辨率的宽度 */
	int screenWidth;

	/** 屏幕触屏状态下x轴坐标 */
	float touchX;

	/** 屏幕触屏状态下y轴坐标 */
	float touchY;

	/** 是否收藏过 */
	boolean favorited;

	private final int startPage = 0;

	/**
	 * 每页起始条数
	 */
	int pageOffset = 0;

	/**
	 * 总共回复数
	 */
	int totalReplies = 10;

	/**
	 * 总共页数
	 */
	int totalPages = 20;

	/**
	 * 当前页码
	 */
	int currentPageIndex;

	/**
	 * Starts as "" so equals comparisons work before login; it is compared with each post's author
	 * to allow deletion and to decide whether tapping an avatar opens that author.
	 */
	String currentUserId = "";

	/** 显示模式,0默认,1只看楼主 */
	String viewMode = "0";

	/**
	 * The same list instance is handed to TopicDetailAdapter, so anything added here is what the
	 * list shows after notifyDataSetChanged; every element is cast to TopicObject when read.
	 */
	ArrayList<ResponseData> topicList = new ArrayList<ResponseData>();

	TopicDetailAdapter adapter;

	/** 上下文 */
	Context context;

	private Button backButton;

	private Button previousPageButton;

	Button selectPageButton;

	private Button nextPageButton;

	private Button fullScreenButton;

	LinearLayout progressLayout;

	ListView listView;

	/**
	 * Set to true whenever the view mode changes or onResume reloads; resetNeedReload puts it back
	 * to false.
	 */
	boolean needReload = false;

	private RadioGroup typeRadioGroup;

	private RadioButton typeRadio1;

	private RadioButton typeRadio2;

	private RadioButton typeRadio3;

	private LinearLayout footerLayout1;

	/** 底层2 的分页布局 */
	private LinearLayout footerLayout2;

	/** 下一页 */
	private Button nextPage2Button;

	/** 上一页 */
	private Button previousPage2Button;

	/** 取消全屏 */
	private Button cancelFullScreenButton;

	PopupWindow popupWindow;

	TextView titleView;

	TextView readView;

	TextView commentView;

	/**
	 * Read by the latest-replies button to pick a page; with the initial 0, (0 - 1) / 10 + 1 is 1
	 * because Java truncates -1 / 10 to 0, so the request goes to offset 0.
	 */
	public int mzhonggong = 0;

	/**
	 * Created with a reference to this activity, so handler code can reach the activity's state.
	 */
	Handler handler = new TopicDetailHandler(this);

	public TopicDetailActivity() {
	}

	/**
	 * 回复帖子, 回复楼层时引用被回复的内容
	 */
	static void replyToTopic(TopicDetailActivity activity) {
		// A status of "4", or no status at all, blocks replying and shows the failure toast
		// instead.
		if (activity.status != null && !activity.status.equals("4")) {
			activity.dismissPopup();
			Intent intent = new Intent();
			intent.setClassName("com.cmcc.wificity", PublishTopicActivity.class.getName());
			intent.putExtra("topicType", 1);
			intent.putExtra("forumId", activity.forumId);
			// With replyType 1 the selected post is quoted into the "forumTitle" extra; otherwise
			// only the topic and forum identifiers are sent.
			if (activity.replyType == 1) {
				StringBuffer buffer = new StringBuffer();
				String nickName = activity.selectedTopic.userInfoObj.nickName;
				if (nickName == null) {
					nickName = "";
				}
				// The 50-dot separator marks text that already contains a quote; -1 means a plain
				// post, and a null text is treated the same way.
				int lastIndexOf = activity.selectedTopic.topicText == null ? -1
						: activity.selectedTopic.topicText.lastIndexOf("..................................................");
				if (lastIndexOf == -1) {
					// Posts by the topic author, or any post in author-only mode, are addressed to
					// the original poster; other posts get a floor number.
					if (!activity.selectedTopic.userInfoObj.userId.equals(activity.authorId) && !activity.viewMode.equals("1")) {
						if (activity.viewMode.equals("2")) {
							if (activity.totalReplies != 0) {
								buffer.append("回复第" + activity.totalReplies + "楼,@" + nickName);
							} else {
								buffer.append("回复第" + (activity.pageOffset + activity.selectedPosition + 1) + "楼,@"
										+ nickName);
							}
						} else {
							// The floor number matches the adapter's label, for example pageOffset
							// 10 and selectedPosition 3 give floor 13.
							buffer.append("回复第" + (activity.pageOffset + activity.selectedPosition) + "楼,@" + nickName);
						}
					} else {
						buffer.append("回复楼主,@" + nickName);
					}
					if (activity.selectedTopic.topicText != null) {
						String topicText = activity.selectedTopic.topicText;
						buffer.append("\n");
						// Text longer than 70 characters is cut to its first 69 plus "...."; a
						// text of exactly 70 is kept whole.
						if (topicText.length() > 70) {
							String shortText = topicText.substring(0, 69);
							buffer.append(shortText + "....");
						} else {
							buffer.append(topicText);
						}
					}
					intent.putExtra("forumTitle",
							buffer.append("\n" + ".................................................." + "\n").toString());
				} else {
					// 保留已引用的内容, 只截取分隔线之后的回复
					buffer.append(activity.selectedTopic.topicText.substring(0, lastIndexOf));
					buffer.append(".................................................." + "\n");
					if (!activity.selectedTopic.userInfoObj.userId.equals(activity.authorId) && !activity.viewMode.equals("1")) {
						if (activity.viewMode.equals("2")) {
							if (activity.totalReplies != 0) {
								buffer.append("回复第" + activity.totalReplies + "楼,@" + nickName);
							} else {
								buffer.append("回复第" + (activity.pageOffset + activity.selectedPosition + 1) + "楼,@"
										+ nickName);
							}
						} else {
							buffer.append("回复第" + (activity.pageOffset + activity.selectedPosition) + "楼,@" + nickName);
						}
					} else {
						buffer.append("回复楼主,@" + nickName);
					}
					if (activity.selectedTopic.topicText != null) {
						int length = "..................................................".length();
						// The reply part starts right after the separator, for example a separator
						// found at index 20 with length 50 gives a reply starting at index 70.
						String replyText = activity.selectedTopic.topicText.substring(length + lastIndexOf,
								activity.selectedTopic.topicText.length());
						if (replyText.length() > 70) {
							String shortText = replyText.substring(0, 69);
							buffer.append(shortText + "....");
						} else {
							buffer.append(replyText);
						}
					}
					intent.putExtra("forumTitle",
							buffer.append("\n" + ".................................................." + "\n").toString());
				}
			}
			intent.putExtra("topicId", activity.topicId);
			intent.putExtra("forumName", activity.forumName);
			intent.putExtra("postTitle", activity.titleView.getText().toString());
			if (activity.selectedTopic != null) {
				intent.putExtra("userName", activity.selectedTopic.userInfoObj.nickName);
			}
			// In standalone mode the publish screen opens directly; otherwise the intent is
			// wrapped as "actionIntent" for CheckLoginInfoActivity to run once login is confirmed.
			if (AppConfig.isStandalone) {
				activity.startActivity(intent);
			} else {
				Intent loginIntent = new Intent(activity, CheckLoginInfoActivity.class);
				loginIntent.putExtra("actionIntent", intent);
				activity.startActivity(loginIntent);
			}
			// Cleared so the next popup or delete picks up a fresh row rather than this one.
			activity.selectedTopic = null;
		} else {
			Toast.makeText(activity, activity.getResources().getString(R.string.uc_public_fail), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Callers pass pageOffset, not a page number, so the "pageIndex" parameter carries the row
	 * offset, for example 20 for the third page.
	 */
	final void loadPage(int pageIndex) {
		progressLayout.setVisibility(View.VISIBLE);
		listView.setVisibility(View.INVISIBLE);

		if (topicList.size() == 0) {
			progressLayout.setVisibility(View.VISIBLE);
		}

		MobileRequest rpcRequest = new MobileRequest("topicInfo");
		rpcRequest.addParam("topicId", topicId);
		rpcRequest.addParam("userId", authorId);
		rpcRequest.addParam("topicType", viewMode);
		rpcRequest.addParam("pageIndex", String.valueOf(pageIndex));
		rpcRequest.addParam("pageSize", String.valueOf(10));
		// The main post id is sent only in the default mode and only while useMainPostId is still
		// true.
		if (viewMode.equals("0") && useMainPostId && postsId != null) {
			rpcRequest.addParam("postsId", postsId);
		}
		UcConnect uconnect = new UcConnect();

		// The request runs asynchronously; the list stays hidden behind the progress layout until
		// the callback responds.
		uconnect.request(this, "http://203.0.113.10:8010/campus/dispatch.rpc", rpcRequest.build(), null,
				UcConnect.HttpMethod.POST, new TopicDetailResponseCallback(this));

		// Computed from the current totalReplies before the response arrives, as a ceiling
		// division: 25 replies give (24 / 10) + 1 = 3 pages, and 0 replies give 1 page because -1
		// / 10 is 0.
		totalPages = (totalReplies - 1) / 10 + 1;
		selectPageButton.setText((currentPageIndex + 1) + "/" + totalPages);
	}

	/**
	 * 显示帖子的操作菜单(回复/分享/删除)
	 */
	static void showOptionsPopup(TopicDetailActivity activity, View view) {
		// The tapped row is fixed here, so the popup buttons act on the post chosen at the moment
		// the popup opens.
		activity.selectedTopic = (TopicObject) activity.topicList.get(activity.selectedPosition);
		View popupView = activity.getLayoutInflater().inflate(R.layout.uc_topicdetail_opt, null);
		// The window and its listeners are created only once; later calls reuse the same window,
		// and its listeners read the activity's selectedTopic when clicked.
		if (activity.popupWindow == null) {
			activity.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupView.findViewById(R.id.btnReply_uc_topicdetail_opt).setOnClickListener(
					new PopupReplyClickListener(activity));
			popupView.findViewById(R.id.btnShare_uc_topicdetail_opt).setOnClickListener(
					new TopicShareClickListener(activity));
			popupView.findViewById(R.id.btnDelete_uc_topicdetail_opt).setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.btnDelete_uc_topicdetail_opt).setOnClickListener(
					new TopicDeleteClickListener(activity));
			activity.popupWindow.setAnimationStyle(R.style.uc_popupAnim);
			activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
			activity.popupWindow.setOutsideTouchable(true);
		}
		int[] location = new int[2];
		view.getLocationInWindow(location);
		int measuredHeight = activity.listView.getMeasuredHeight();
		// Offset is the screen height not taken up by the list; subtracting it from the touch y
		// turns the touch point into a position for the popup.
		int offset = activity.screenHeight - measuredHeight;
		view.findViewById(R.id.ll_uc_topicdetail_item);
		// On screens 720 pixels wide or wider, the popup is raised another 120 pixels.
		if (activity.screenWidth >= 720) {
			activity.popupWindow.showAtLocation(activity.listView, Gravity.CENTER, location[0],
					(int) activity.touchY - offset - 120);
		} else {
			activity.popupWindow.showAtLocation(activity.listView, Gravity.CENTER, location[0],
					(int) activity.touchY - offset);
		}
	}

	/**
	 * 按图片大小设置ImageView的宽高, 高度最大300
	 */
	static void setImageBitmapScaled(TopicDetailActivity activity, ImageView view, Bitmap bitmap, int width) {
		// The given width is kept only when the bitmap is wider than it; for example, with width
		// 480 a 600x800 bitmap gets 480 by 300, while a 300-pixel-wide one uses wrap_content.
		int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		if (bitmap.getWidth() <= width) {
			width = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		if (bitmap.getHeight() > 300) {
			height = 300;
		}
		view.getLayoutParams().width = width;
		view.getLayoutParams().height = height;
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		view.setImageBitmap(bitmap);
	}

	/**
	 * The positive button's listener receives the server response along with the activity.
	 */
	static void showDeletedDialog(TopicDetailActivity activity, String response) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("温馨提示");
		builder.setMessage("该帖已删除!");
		builder.setPositiveButton("确定", new TopicRemoveDialogListener(activity, response));
		builder.show();
	}

	static void resetNeedReload(TopicDetailActivity activity, boolean value) {
		activity.needReload = false;
	}

	/**
	 * Returns whether a visible popup was closed, so a caller can tell if the action was used to
	 * dismiss it.
	 */
	final boolean dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			return true;
		}
		return false;
	}

	static void resetUseMainPostId(TopicDetailActivity activity, boolean value) {
		activity.useMainPostId = false;
	}

	/**
	 * 删除帖子
	 * 如果用户没有登录，则跳转至登录界面
	 */
	public void delete() {
		// A logged-out user is sent to the login screen, and no request is made.
		if (loginChecker.isLoggedIn()) {
			// Falls back to the row at selectedPosition when no popup has set selectedTopic.
			if (selectedTopic == null) {
				selectedTopic = (TopicObject) topicList.get(selectedPosition);
			}
			MobileRequest rpcRequest = new MobileRequest("deleteTopic");
			rpcRequest.addParam("appCode", "CAMPUS");
			// The first row of the first page is the topic itself, so it is deleted as type 1 by
			// topicId; any other row is a reply deleted as type 2 by its rlyId.
			if (selectedPosition == 0 && pageOffset == 0) {
				rpcRequest.addParam("topicType", 1);
				rpcRequest.addParam("topicId", topicId);
			} else {
				rpcRequest.addParam("topicType", 2);
				rpcRequest.addParam("topicId", selectedTopic.rlyId);
			}

			rpcRequest.addParam("tokenId", AppConfig.getTokenId(this));

			// The request is sent only when the current user wrote the selected post; otherwise a
			// toast refuses.
			if (currentUserId.equals(selectedTopic.userInfoObj.userId)) {
				UcConnect uconnect = new UcConnect();
				uconnect.request(this, "http://203.0.113.10:8010/campus/dispatch.rpc", rpcRequest.build(),
								null, UcConnect.HttpMethod.POST,
								new TopicDeleteResponseCallback(this));
			} else {
				Toast.makeText(this, "抱歉你只能删除自已的帖子", Toast.LENGTH_SHORT).show();
			}
		} else {
			startActivity(SessionManager.getLoginIntent());
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is treated as a return from login; the stored user info is refreshed and
		// its userId becomes currentUserId.
		if (requestCode == 0 && SessionManager.getInstance(this).isLoggedIn()) {
			AppConfig.updateUserInfo(this, null);
			if (requestCode == 0) {
				// 登录完成
				UserInfoObject obj = AppConfig.getUserInfo(this);
				currentUserId = obj.userId;
			}

		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnNextPage2_uc_topicdetail_activity:
			Log.e("test", "下一页2");
			// Moves forward only if another page exists: offset 10 with 25 replies goes to 20, but
			// offset 20 stays, because 30 is not below 25.
			if (pageOffset + 10 < totalReplies) {
				pageOffset += 10;
				currentPageIndex++;
				loadPage(pageOffset);
			}
			break;
		// Undoes full screen by restoring the mode tabs, the main footer and the title bar, and by
		// hiding the second footer.
		case R.id.btnCancelFullScreen_uc_topicdetail_activity:
			Log.e("test", "取消全屏");
			typeRadioGroup.setVisibility(View.VISIBLE);
			footerLayout1.setVisibility(View.VISIBLE);
			footerLayout2.setVisibility(View.GONE);
			findViewById(R.id.rlTitleBar_uc_topicdetail_activity).setVisibility(
					View.VISIBLE);
			break;
		case R.id.btnPreviousPage2_uc_topicdetail_activity:
			Log.e("test", "上一页");
			// The offset never goes below 0, so the first page ignores this button.
			if (pageOffset > 0) {
				pageOffset -= 10;
				currentPageIndex--;
				loadPage(pageOffset);
			}
			break;
		// Full screen hides the mode tabs, the main footer and the title bar, leaving the second
		// footer with its own previous, next and cancel buttons.
		case R.id.btnFullScreen_uc_topicdetail_activity:// 全屏
			Log.e("test", "全屏");
			typeRadioGroup.setVisibility(View.GONE);
			footerLayout1.setVisibility(View.GONE);
			footerLayout2.setVisibility(View.VISIBLE);
			findViewById(R.id.rlTitleBar_uc_topicdetail_activity).setVisibility(
					View.GONE);
			break;
		case R.id.btnNextPage_uc_topicdetail_activity:
			Log.e("test", "下一页");
			if (pageOffset + 10 < totalReplies) {
				pageOffset += 10;
				currentPageIndex++;
				loadPage(pageOffset);
			}
			break;
		case R.id.btnSelectPage_uc_topicdetail_activity:
			Log.e("test", "选中页");
			// Builds one dialog entry per page, labelled 1 to totalPages; the choice is handled by
			// TopicPageSelectListener.
			CharSequence[] pages = new CharSequence[totalPages];
			for (int i = 0; i < totalPages; i++) {
				pages[i] = String.valueOf(i + 1);
			}

			new AlertDialog.Builder(this).setItems(pages,
					new TopicPageSelectListener(this)).show();
			break;
		case R.id.btnPreviousPage_uc_topicdetail_activity:
			Log.e("test", "上一页");
			if (pageOffset > 0) {
				pageOffset -= 10;
				currentPageIndex--;
				loadPage(pageOffset);
			}
			break;
		case R.id.btnBack_uc_topicdetail_activity:
			finish();
			Log.e("test", "返回");
			break;
		case R.id.rbType1_uc_topicdetail_activity:
			// The default view starts again at the first page and re-enables sending the main post
			// id.
			viewMode = "0";
			pageOffset = 0;
			needReload = true;
			currentPageIndex = 0;
			useMainPostId = true;
			loadPage(pageOffset);
			Log.e("test", "默认");
			break;
		case R.id.rbType2_uc_topicdetail_activity:
			// Author-only mode does not reset useMainPostId, but loadPage sends postsId only in
			// mode "0".
			viewMode = "1";
			pageOffset = 0;
			needReload = true;
			currentPageIndex = 0;
			loadPage(pageOffset);
			Log.e("test", "只看楼主");
			System.out.println(viewMode + ":" + pageOffset + ":"
					+ currentPageIndex);
			break;
		case R.id.rbType3_uc_topicdetail_activity:
			viewMode = "0";
			// Picks the page that holds the last reply: a value of 25 gives page 3, offset 20 and
			// page index 2.
			int page = (mzhonggong - 1) / 10 + 1;
			pageOffset = (page - 1) * 10;
			needReload = true;
			currentPageIndex = page - 1;
			loadPage(pageOffset);
			Log.e("test", "最新回帖");
			System.out.println(viewMode + ":" + pageOffset + ":"
					+ currentPageIndex);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Swaps the displayer so that images loaded with these options go through
		// TopicImageDisplayer.
		imageOptionsBuilder = imageOptionsBuilder
				.displayer(new TopicImageDisplayer(this));

		setContentView(R.layout.uc_topicdetail_activity);
		loginChecker = SessionManager.getInstance(this);

		DisplayMetrics dm = new DisplayMetrics();
		// 获取屏幕分辨率
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Screen size is kept for showOptionsPopup, which uses both the height and the width to
		// place the popup.
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;

		System.out.println("屏幕分辨率:" + screenWidth + "*" + screenHeight);

		context = this;
		progressLayout = (LinearLayout) findViewById(R.id.llProgress_topicdetail_activity);

		// 底部分页按钮
		{
			typeRadioGroup = (RadioGroup) findViewById(R.id.rgType_uc_topicdetail_activity);

			typeRadio1 = (RadioButton) findViewById(R.id.rbType1_uc_topicdetail_activity);
			typeRadio2 = (RadioButton) findViewById(R.id.rbType2_uc_topicdetail_activity);
			typeRadio3 = (RadioButton) findViewById(R.id.rbType3_uc_topicdetail_activity);
			footerLayout1 = (LinearLayout) findViewById(R.id.llFooter1_uc_topicdetail_activity);
			footerLayout2 = (LinearLayout) findViewById(R.id.llFooter2_uc_topicdetail_activity);
			nextPage2Button = (Button) findViewById(R.id.btnNextPage2_uc_topicdetail_activity);
			previousPage2Button = (Button) findViewById(R.id.btnPreviousPage2_uc_topicdetail_activity);
			cancelFullScreenButton = (Button) findViewById(R.id.btnCancelFullScreen_uc_topicdetail_activity);
			backButton = (Button) findViewById(R.id.btnBack_uc_topicdetail_activity);
			previousPageButton = (Button) findViewById(R.id.btnPreviousPage_uc_topicdetail_activity);
			selectPageButton = (Button) findViewById(R.id.btnSelectPage_uc_topicdetail_activity);
			nextPageButton = (Button) findViewById(R.id.btnNextPage_uc_topicdetail_activity);
			fullScreenButton = (Button) findViewById(R.id.btnFullScreen_uc_topicdetail_activity);
		}

		listView = (ListView) findViewById(R.id.listView_uc_topicdetail_activity);
		// 加载topic_detail_head
		View view = getLayoutInflater().inflate(R.layout.uc_topicdetail_head, null);
		titleView = (TextView) view.findViewById(R.id.tvTitle_uc_topicdetail_head);
		readView = (TextView) view.findViewById(R.id.uc_topicdetail_head_read);
		commentView = (TextView) view.findViewById(R.id.uc_topicdetail_head_comment);

		// The header holding the title and counters is added as non-selectable, and it takes list
		// position 0, ahead of the adapter rows.
		listView.addHeaderView(view, null, false);
		nextPage2Button.setOnClickListener(this);
		previousPage2Button.setOnClickListener(this);
		cancelFullScreenButton.setOnClickListener(this);

		backButton.setOnClickListener(this);
		previousPageButton.setOnClickListener(this);
		selectPageButton.setOnClickListener(this);
		nextPageButton.setOnClickListener(this);
		fullScreenButton.setOnClickListener(this);

		typeRadio1.setOnClickListener(this);
		typeRadio2.setOnClickListener(this);
		typeRadio3.setOnClickListener(this);

		// The adapter is built over topicList itself, so responses stored there appear without
		// creating a new adapter.
		adapter = new TopicDetailAdapter(topicList);

		listView.setAdapter(adapter);

		listView.setOnTouchListener(new TopicTouchListener(this));

		listView.setOnItemClickListener(new TopicDetailItemClickListener(this));

		listView.setOnScrollListener(new TopicScrollListener(this));

		// 获取主题帖
		topicId = getIntent().getStringExtra("id");
		forumId = getIntent().getStringExtra("forumId");
		forumName = getIntent().getStringExtra("forumName");
		author = getIntent().getStringExtra("author");
		time = getIntent().getStringExtra("time");
		title = getIntent().getStringExtra("title");
		readCount = getIntent().getStringExtra("read");
		commentCount = getIntent().getStringExtra("comment");
		tagImage = getIntent().getStringExtra("tagImage");
		status = getIntent().getStringExtra("status");
		authorId = getIntent().getStringExtra("authorId");

		postsId = getIntent().getStringExtra("postsId");

		String PAPPID = getIntent().getStringExtra("PAPPID");
		String PAPPKEY = getIntent().getStringExtra("PAPPKEY");

		if (AppConfig.isStandalone) {
			System.out.println("首页跳转字符串:"
					+ "\"id\":" + "\"" + topicId + "\"" + "," + "\"forumId\":"
					+ "\"" + forumId + "\"" + "," + "\"forumName\":" + "\""
					+ forumName + "\"" + "," + "\"author\":" + "\"" + author
					+ "\"" + "," + "\"time\":" + "\"" + time + "\"" + ","
					+ "\"title\":" + "\"" + title + "\"" + "," + "\"read\":"
					+ "\"" + readCount + "\"" + "," + "\"comment\":" + "\""
					+ commentCount + "\"" + "," + "\"tagImage\":" + "\""
					+ tagImage + "\"" + "," + "\"status\":" + "\"" + status
					+ "\"" + "," +

					"\"authorId\":" + "\"" + authorId + "\"" + "," +

					"\"PAPPID\":" + "\"YOUR_PAPPID\"" + "," +
							"\"PAPPKEY\":"
							+ "\"YOUR_PAPPKEY\""
					);
		}

		// When embedded, the app id and key from the intent are used only if no value has been set
		// yet.
		if (!AppConfig.isStandalone) {
			if (TextUtils.isEmpty(AppConfig.appId)) {
				AppConfig.appId = PAPPID;
			}
			if (TextUtils.isEmpty(AppConfig.appKey)) {
				AppConfig.appKey = PAPPKEY;
			}
		}

		// With the initial totalReplies of 10, this gives one page until a response updates the
		// count.
		totalPages = (totalReplies - 1) / 10 + 1;
		currentUser = AppConfig.getUserInfo(this);
		if (currentUser != null && !"".equals(currentUser.userId)) {
			currentUserId = currentUser.userId;
		}
		// Missing extras become "" so that later equals calls and string building do not hit null;
		// status and authorId are left as they arrive.
		if (topicId == null) {
			topicId = "";
		}
		if (forumId == null) {
			forumId = "";
		}
		if (author == null) {
			author = "";
		}
		if (title == null) {
			title = "";
		}
		if (time == null) {
			time = "";
		}
		if (readCount == null) {
			readCount = "";
		}
		if (commentCount == null) {
			commentCount = "";
		}

		// 按帖子状态在标题后添加图标
		String titles = null;

		// Statuses "3", "5", "6" and "7" append an inline img tag whose src is resolved by
		// TopicImageGetter; any other status shows the plain title.
		if ("3".equals(status)) {
			titles = title + "<img src=\"2130904026"
					+ "\" />";
		} else if ("5".equals(status)) {
			titles = title + "<img src=\"2130904990"
					+ "\" />";
		} else if ("6".equals(status)) {
			titles = title + "<img src=\"2130904988"
					+ "\" />";
		} else if ("7".equals(status)) {
			titles = title + "<img src=\"2130904987"
					+ "\" />";
		} else {
			titles = title;
		}

		if (titles != null && !"".equals(titles)) {
			TopicImageGetter imgGetter = new TopicImageGetter(
					this);

			titleView.setText(Html.fromHtml(titles, imgGetter, null));
		}

		// title
		TextView titleTextView = (TextView) findViewById(R.id.tvTitle_uc_commontitle);
		titleTextView.setText(R.string.uc_topicDetail);

		// 返回
		ImageView backImageView = (ImageView) findViewById(R.id.imgBack_uc_commontitle);

		backImageView.setOnClickListener(new TopicFinishClickListener(this));

		TextView deleteTextView = (TextView) findViewById(R.id.tvOpt0_uc_commontitle);

		deleteTextView.setVisibility(View.VISIBLE);

		deleteTextView.setOnClickListener(new TopicDeleteClickListener(this));

		// 收藏
		View collectedTextView = findViewById(R.id.tvOpt1_uc_commontitle);

		collectedTextView
				.setBackgroundResource(R.drawable.uc_star_selector);

		// The topic counts as favorited when the local "topic_info" table has a row for this topic
		// id and user id.
		DbHelper db = new DbHelper(this);
		favorited = false;
		Cursor cursor = null;
		if (currentUserId != null) {
			cursor = db.queryRows("topic_info", null, "id=? and userId=?",
					new String[] { topicId, currentUserId }, null);
		} else {
			cursor = db.queryRows("topic_info", null, "id=? and userId=?", new String[] { topicId,
					"0" }, null);
		}

		if (cursor.getCount() > 0) {
			favorited = true;
		}
		// The cursor and the database are closed right after the count check, so neither stays
		// open for the life of the activity.
		cursor.close();
		db.close();

		if (favorited) {
			collectedTextView
					.setBackgroundResource(R.drawable.uc_star_selected);
		} else {
			collectedTextView
					.setBackgroundResource(R.drawable.uc_star_selector);
		}

		collectedTextView.setOnClickListener(new TopicCollectClickListener(this));

		// 回复
		View replyTextView = findViewById(R.id.tvOpt2_uc_commontitle);
		replyTextView.setBackgroundResource(R.drawable.uc_reply_selector);

		replyTextView.setOnClickListener(new ReplyClickListener(this));

		View tvProvince_uc_commontitle = findViewById(R.id.tvProvince_uc_commontitle);
		tvProvince_uc_commontitle.setVisibility(View.GONE);
		// The first request loads offset 0 in the default mode.
		loadPage(pageOffset);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		Log.i("test", "onResume sNeedRefreshOnResume:" + sNeedRefreshOnResume);

		// A pending refresh jumps to the last page in the default mode: 25 replies give 3 pages,
		// offset 20 and index 2, while 30 replies give 4 pages and offset 30.
		if (sNeedRefreshOnResume) {
			needReload = true;
			viewMode = "0";
			totalPages = totalReplies / 10 + 1;
			pageOffset = (totalPages - 1) * 10;
			currentPageIndex = totalPages - 1;
			loadPage(pageOffset);

			sNeedRefreshOnResume = false;
			refreshed = true;
		}
		// Runs on every resume, so the rows are redrawn even when nothing was reloaded.
		adapter.notifyDataSetChanged();

	}

	/**
	 * Binds each TopicObject to a recycled row view; it shares the activity's context, image
	 * loader, paging state and currentUserId.
	 */
	final class TopicDetailAdapter extends BaseAdapter {
		final TopicDetailActivity activity = TopicDetailActivity.this;
		ArrayList<ResponseData> topics;

		public TopicDetailAdapter(ArrayList<ResponseData> topics) {
			this.topics = topics;
		}

		@Override
		public final int getCount() {
			return topics.size();
		}

		@Override
		public final Object getItem(int position) {
			return topics.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// New rows inflate the layout once and cache their views in a ViewHolder; recycled
			// rows reuse the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.uc_topicdetail_item, null);
				holder = new ViewHolder();
				holder.avatar = (ImageView) convertView
						.findViewById(R.id.ivHead_uc_topicdetail_item);
				holder.titleText = (TextView) convertView
						.findViewById(R.id.tvTitle_uc_topicdetail_item);
				holder.positionText = (TextView) convertView
						.findViewById(R.id.tvPosition_uc_topicdetail_item);
				holder.timeText = (TextView) convertView
						.findViewById(R.id.tvTime_uc_topicdetail_item);
				holder.contentText = (TextView) convertView
						.findViewById(R.id.tvContent_uc_topicdetail_item);
				holder.shareLayout = convertView
						.findViewById(R.id.layoutShare_uc_topicdetail_item);
				holder.shareButton = convertView
						.findViewById(R.id.btnShare_uc_topicdetail_item);
				holder.replyButton = convertView
						.findViewById(R.id.btnReply_uc_topicdetail_item);

				holder.image1 = (ImageView) convertView
						.findViewById(R.id.ivImage1_uc_topicdetail_item);
				holder.image2 = (ImageView) convertView
						.findViewById(R.id.ivImage2_uc_topicdetail_item);
				holder.image3 = (ImageView) convertView
						.findViewById(R.id.ivImage3_uc_topicdetail_item);
				holder.image4 = (ImageView) convertView
						.findViewById(R.id.ivImage4_uc_topicdetail_item);
				holder.image5 = (ImageView) convertView
						.findViewById(R.id.ivImage5_uc_topicdetail_item);
				// 帖子回复内容的图片
				holder.imageViews = new ImageView[] { holder.image1,
						holder.image2, holder.image3, holder.image4,
						holder.image5 };

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final TopicObject topicInfo = (TopicObject) topics.get(position);

			// Each of the five image slots either shows the url with the same index or is hidden,
			// so a post with two urls shows slots 1 and 2 only.
			if (topicInfo.topicdetailImgUrl != null) {
				for (int i = 0; i < holder.imageViews.length; i++) {

					// 得到控件
					final ImageView imageView = holder.imageViews[i];
					// 如果没有图片或者序号超出图片集合长度
					if (topicInfo.topicdetailImgUrl.size() == 0
							|| i >= topicInfo.topicdetailImgUrl.size()) {
						// 隐藏图片
						imageView.setVisibility(View.GONE);
					} else {
						// 显示图片
						final String url = topicInfo.topicdetailImgUrl.get(i);
						// The placeholder is set before the async load, so a recycled row does not
						// keep showing the previous post's image.
						imageView.setVisibility(View.VISIBLE);
						imageView
								.setImageResource(R.drawable.uc_image_bg);
						imageView
								.setBackgroundResource(R.drawable.uc_image_bg);
						imageLoader.displayImage(
								ImageUrlUtil.buildUrl(url, 2),
								imageView, imageOptionsBuilder.build(),
								imageLoadingListener);
						imageView
								.setOnClickListener(new TopicImageClickListener(
										this, topicInfo, url));
					}
				}
			} else {

				// Without a url list, all five slots are hidden so that recycled rows show no
				// stale images.
				for (int i = 0; i < holder.imageViews.length; i++) {
					// 隐藏图片
					holder.imageViews[i].setVisibility(View.GONE);
				}
			}
			// The listeners are rebuilt on every bind so each one belongs to the current row.
			holder.replyButton
					.setOnClickListener(new TopicBlankClickListener(this));
			holder.shareButton.setOnClickListener(new TopicPlaceholderClickListener(
					this));

			ImageHelper.displayImage(context, holder.avatar,
					topicInfo.userInfoObj.headImageUrl);
			// Other users' avatars open their author; for the user's own posts the listener is
			// removed, so a recycled row keeps no old listener.
			if (!topicInfo.userInfoObj.userId.equals(currentUserId))
				holder.avatar
						.setOnClickListener(new TopicAuthorClickListener(
								this, topicInfo));
			else
				holder.avatar.setOnClickListener(null);
			holder.titleText.setText(topicInfo.userInfoObj.nickName);

			holder.timeText.setText(topicInfo.time);

			/**
			 * 是否是楼主
			 */
			if (viewMode.equals("1") || viewMode.equals("2")) {

				holder.positionText.setText("");
			} else if (pageOffset == 0 && position == 0) {
				holder.positionText.setText("楼主");
			} else if (topicInfo.userInfoObj.userId.equals(authorId)) {
				holder.positionText.setText("楼主");
			} else {

				holder.positionText.setText(pageOffset + position + "楼");
			}
			// The emoticon markup in the text is turned into a styled span; a null text shows an
			// empty line.
			if (topicInfo.topicText != null) {
				SpannableString spannableString = EmoticonUtil.buildEmoticonText(
						TopicDetailActivity.this, topicInfo.topicText);
				holder.contentText.setText(spannableString);
			} else {
				holder.contentText.setText("");
			}
			return convertView;
		}
	}

	/**
	 * Caches the views of one row; imageViews lists image1 to image5 in order, so loop index i
	 * matches url index i.
	 */
	private final class ViewHolder {
		/** 头像 */
		ImageView avatar;

		TextView titleText;

		/**
		 * 楼层号码
		 */
		TextView positionText;

		TextView timeText;

		TextView contentText;

		/**
		 * 共享按钮
		 */
		View shareButton;

		/**
		 * 回复按钮
		 */
		View replyButton;

		/** 回复帖子的图片 */
		ImageView image1;

		ImageView image2;

		ImageView image3;

		ImageView image4;

		ImageView image5;

		ImageView[] imageViews;

		/**
		 * 共享按布局
		 */
		View shareLayout;
	}
}
