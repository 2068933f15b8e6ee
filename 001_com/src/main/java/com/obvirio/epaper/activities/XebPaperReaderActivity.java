/*
 * Shows one XEB paper. XebParser opens it on a background task, the cover image and the navigation
 * index are cached, and the main container then switches among three screens. These are a cover
 * image, a contents screen (category tabs, per-category title lists and a photo grid), and article
 * pages shown in WebViews inside a flipping widget. renderBlock swaps these screens by block type
 * and records mCurrentBlockInfo, which flip completion also updates from the page's view tag. Back
 * navigation, touch dispatch, neighbour validation and forwarding all read mCurrentBlockInfo.
 * preCacheBlock is called on a block before it is rendered: it fills the cover bitmap or
 * navigation fields, or writes the block file that the WebView loads from the parser's cache path.
 */
package com.obvirio.epaper.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebView;
import android.webkit.WebView.HitTestResult;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.foread.xeb.common.AbstractXebBlock;
import com.foread.xeb.common.XebBlockInfo;
import com.foread.xeb.common.XebImageBlock;
import com.foread.xeb.common.XebTextBlock;
import com.obvirio.epaper.R;
import com.obvirio.epaper.activities.adapter.NavBaseAdapter;
import com.obvirio.epaper.activities.adapter.NewsPhotoGridAdapter;
import com.obvirio.epaper.activities.adapter.NewsTitleListAdapter;
import com.obvirio.epaper.cache.LocalPaperInfo;
import com.obvirio.epaper.core.cache.BitmapCacheManagerImpl;
import com.obvirio.epaper.file.FileUtil;
import com.obvirio.epaper.file.LocalFileManager;
import com.obvirio.epaper.html.DefaultHtmlFetcherImpl;
import com.obvirio.epaper.html.XebNaviNode;
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.paper.PaperShelfManager;
import com.obvirio.epaper.paper.SkinManager;
import com.obvirio.epaper.service.NotificationManagerImpl;
import com.obvirio.epaper.util.PaperSharePreference;
import com.obvirio.epaper.util.ToastUtil;
import com.obvirio.epaper.util.Util;
import com.obvirio.epaper.widget.FlipPageWidget;
import com.obvirio.epaper.widget.IFlipWidgetListener;
import com.obvirio.epaper.widget.NavView;
import com.obvirio.epaper.xeb.XebInteractive;
import com.obvirio.epaper.xeb.XebParser;
import com.obvirio.epaper.xeb.XebUtil;
import com.obvirio.epaper.xeb.provider.XebContentProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reader screen for XEB files. It is registered as IFlipWidgetListener on both the article flip
 * widget and the contents list container, so flip start, completion and edge hits from either
 * arrive here.
 */
public class XebPaperReaderActivity extends ReaderActivity implements
		IFlipWidgetListener {
	/**
	 * Simple class names compared against the ViewSwitcher's current child to tell whether the
	 * contents list container or the photo grid is showing.
	 */
	private static final String FlipPageClassName = "FlipPageWidget";
	private static final String GridViewClassName = "GridView";
	/**
	 * Message id taken from the intent, or from the paper info when one is given; passed to the
	 * XebParser constructor.
	 */
	String id;

	GestureDetector mCoverPageGestureDetector;

	/**
	 * Created on the InitXebReaderTask background thread and set to null by exitReader and
	 * onDestroy.
	 */
	XebParser mXebParser;
	/**
	 * Decoded once from the type 5 block by preCacheBlock. renderBlock shows no cover while it is
	 * null, and recycle frees it.
	 */
	Bitmap mCoverBitmap;
	/**
	 * Flip widget holding one title ListView per category. Each list is tagged with its category
	 * name so a top-bar tab can snap to it.
	 */
	FlipPageWidget mListViewContainer;
	private ViewSwitcher mSwitcherContentTable;
	private ViewGroup mViewGroupContentTable;

	/**
	 * All navigation nodes parsed from the type 6 index block. It stays null until preCacheBlock
	 * handles that block, and it is parsed only once.
	 */
	List<XebNaviNode> mTotalNavList;
	/**
	 * Maps a category name to the block id of its index picture, as returned by the HTML fetcher.
	 */
	private Map<String, String> mIndexImgIdList;
	private List<String> mCategoriesList;

	private Button btnLock = null;
	private Button shareButton = null;
	GridView mGridViewContentTable;
	/**
	 * isForwardMode is set by onForwardClicked. isForwadClickMode is set after a clipboard forward
	 * so that dispatchTouchEvent swallows the next touch once.
	 */
	private boolean isForwardMode = false;
	private boolean isForwadClickMode = false;
	private NavView mTopNavbar;
	private LayoutInflater mInflater;
	private LocalPaperInfo mPaperInfo;
	private XebBlockInfo mCurrentBlockInfo;
	/**
	 * One title adapter per top-bar category, indexed like the bar. renderBlock sizes it and
	 * recycle walks it to free bitmaps.
	 */
	private NewsTitleListAdapter[] adapter = null;
	private SkinManager mSkinManager;

	private PaperSharePreference prefs;
	RadioGroup mToolBarContentTable;
	private String mProductTitle;
	private LinearLayout rbCover;
	private LinearLayout rbPhoto;
	private LinearLayout rbVideo;
	private LinearLayout rbAudio;
	private LinearLayout rbHelp;

	/**
	 * Guards the one-time build of the top bar and the per-category lists in renderBlock.
	 */
	private boolean isContentLoaded = false;

	/**
	 * Share button: calls initData and then forwards the current page through onForwardClicked.
	 */
	private View.OnClickListener btnShareOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			initData();
			onForwardClicked();
		}
	};

	View.OnClickListener toolBarClickHandler = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

		}
	};

	/**
	 * Resource ids are resolved through Util.getWrapperResId before comparing. Back steps toward
	 * the contents, and lock toggles the paper's lock flag.
	 */
	View.OnClickListener headBtnOnClickHandler = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == Util.getWrapperResId(getBaseContext(),
					"R.id.head_back", R.id.head_back)) {
				backToContable();
			} else if (v.getId() == Util.getWrapperResId(getBaseContext(),
					"R.id.head_lock", R.id.head_lock)) {
				onLockStatusChanged(true);
			}
		}
	};

	/**
	 * When a top-bar tab starts moving, the contents switch back from the photo grid to the lists
	 * and the toolbar selection is cleared. The list container then snaps to the list tagged with
	 * the tab's name; an empty tag skips the snap.
	 */
	private NavView.MoveListener navMoveListener = new NavView.MoveListener() {

		@Override
		public void moveEnd(View view) {
		}

		@Override
		public void moveStart(View view) {
			switchToListView();

			if (mToolBarContentTable != null)
				mToolBarContentTable.clearCheck();

			String tag = (String) view.getTag();
			if (!TextUtils.isEmpty(tag)) {
				mListViewContainer.snapToScreenByTag(tag);
			}
		}
	};

	/**
	 * Back steps one level. From a type 5 block it opens the contents, from a type 6 block it
	 * leaves the reader, and from a type 0 page it blanks the current WebView and opens the
	 * contents. With no parser yet it only finishes. A null current block is first replaced by the
	 * contents table block.
	 */
	@Override
	protected void backToContable() {
		if (mXebParser == null) {
			finish();
		} else {
			if (mCurrentBlockInfo == null)
				mCurrentBlockInfo = mXebParser.loadContentTableBlockInfo();

			if (mCurrentBlockInfo.getXbiType() == 5) {
				renderBlock(mXebParser.loadContentTableBlockInfo());
			} else if (mCurrentBlockInfo.getXbiType() == 6) {
				exitReader();
			} else if (mCurrentBlockInfo.getXbiType() == 0) {
				View cView = mFlipPageWidget.getCurrentView();
				if (cView != null) {
					WebView wView = (WebView) cView.findViewById(Util
							.getWrapperResId(this, "R.id.sub_xeb_webview",
									R.id.sub_xeb_webview));
					wView.clearView();
				}
				renderBlock(mXebParser.loadContentTableBlockInfo());
			}
		}
	}

	/**
	 * A tapped title row resolves its node's block id through the parser, caches that block and
	 * renders it. Rows that are not XebNaviNode items are ignored.
	 */
	private AdapterView.OnItemClickListener navTitleClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Object object = parent.getItemAtPosition(position);
			if (object instanceof XebNaviNode) {
				XebNaviNode xebNaviNode = (XebNaviNode) object;
				if (mXebParser != null) {
					XebBlockInfo bInfo = mXebParser.getBlockInfo(xebNaviNode
							.getBlockId());
					preCacheBlock(bInfo);
					renderBlock(bInfo);

				}
			}
		}
	};

	/**
	 * Same path as title clicks, for cells of the photo grid.
	 */
	private AdapterView.OnItemClickListener navPhotoClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Object object = parent.getItemAtPosition(position);
			if (object instanceof XebNaviNode) {
				XebNaviNode xebNaviNode = (XebNaviNode) object;
				if (mXebParser != null) {
					XebBlockInfo bInfo = mXebParser.getBlockInfo(xebNaviNode
							.getBlockId());
					preCacheBlock(bInfo);
					renderBlock(bInfo);

				}
			}
		}
	};

	/**
	 * Offers to save or forward the pressed image. Returning false does not consume the long
	 * press.
	 */
	private View.OnLongClickListener mWebViewLongClickListener = new View.OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {
			webImageSaveAs((WebView) v);
			return false;
		}
	};
	/**
	 * Acts only on taps that hit an image. When the current page title contains "|视频" and the
	 * photo grid has no adapter or no items, it shows the content tip.
	 */
	private View.OnClickListener mWebViewClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!(v instanceof WebView))
				return;
			WebView wView = (WebView) v;
			HitTestResult htResult = wView.getHitTestResult();

			if (htResult.getType() == HitTestResult.IMAGE_TYPE
					|| htResult.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
				// The title is cut to 20 characters, so the marker is only found within that
				// prefix.
				String bookMarkText = fetchCurrentBookmarkText(20);
				if (bookMarkText.contains("|视频")
						&& (mGridViewContentTable.getAdapter() == null || mGridViewContentTable
								.getAdapter().getCount() <= 0)) {
					ToastUtil.ToastLong(
							getBaseContext(),
							Util.getWrapperResId(getBaseContext(),
									"R.string.obvirio_paper_dialog_content_tip",
									R.string.obvirio_paper_dialog_content_tip));
				}
			}
		}
	};

	/**
	 * Returns true for every touch on the cover image, so the gesture detector is the only
	 * consumer of cover touches.
	 */
	private View.OnTouchListener onCoverPageTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (mCoverPageGestureDetector != null)
				mCoverPageGestureDetector.onTouchEvent(event);
			return true;
		}
	};

	/**
	 * Builds the views that all screens reuse: the page header, the contents layout with its
	 * list/grid switcher and top bar, and the cover gesture detector. onCreate runs it before the
	 * init task, because renderBlock reads these fields.
	 */
	private void initUI() {
		initFlipPageHead();
		if (mFlipPageWidget != null)
			mFlipPageWidget.addListener(this);

		// Inflated without attaching. renderBlock adds it to mViewContainer when the contents are
		// shown.
		mViewGroupContentTable = (ViewGroup) LayoutInflater.from(this).inflate(
				Util.getWrapperResId(this,
						"R.layout.obvirio_paper_sub_xeb_index",
						R.layout.obvirio_paper_sub_xeb_index),
				mViewContainer, false);

		mSwitcherContentTable = (ViewSwitcher) mViewGroupContentTable
				.findViewById(Util
						.getWrapperResId(this, "R.id.xeb_index_switcher",
								R.id.xeb_index_switcher));
		mListViewContainer = (FlipPageWidget) mSwitcherContentTable
				.findViewById(Util.getWrapperResId(this,
						"R.id.xeb_index_list_container",
						R.id.xeb_index_list_container));
		if (mListViewContainer != null) {
			mListViewContainer.addListener(this);
		}

		mGridViewContentTable = (GridView) mSwitcherContentTable
				.findViewById(Util.getWrapperResId(this,
						"R.id.xeb_index_grid", R.id.xeb_index_grid));
		mGridViewContentTable.setOnItemClickListener(navPhotoClickListener);

		mTopNavbar = (NavView) mViewGroupContentTable.findViewById(Util
				.getWrapperResId(this, "R.id.top_navi_bar",
						R.id.top_navi_bar));
		mTopNavbar.setBackgroundResource(mSkinManager
				.getNavigationBarBgResId());
		mTopNavbar.setSliderScaleMode(ScaleType.FIT_XY);

		mInflater = LayoutInflater.from(getBaseContext());

		mCoverPageGestureDetector = new GestureDetector(
				new CoverPageGestureDetector());
	}

	private void initWebView(View view, XebBlockInfo bInfo) {

		if (view == null)
			return;

		this.initData();

		view.setTag(bInfo);
		WebView wView = (WebView) view.findViewById(Util.getWrapperResId(this,
				"R.id.sub_xeb_webview", R.id.sub_xeb_webview));
		wView.setWebViewClient(new ReaderWebViewClient());
		wView.setOnClickListener(mWebViewClickListener);
		wView.setOnLongClickListener(mWebViewLongClickListener);

		WebSettings wSettings = wView.getSettings();
		wSettings.setSupportZoom(false);
		wSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		wSettings.setDefaultTextEncodingName("UTF-8");

		wSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);

		// onFontChanged applies the setting to the flip widget's current, previous and next pages,
		// which covers whichever of them this view is.
		if (this.mConfigureManager != null)
			this.onFontChanged(mConfigureManager.getFontSettingValue());

		String url = "file://" + mXebParser.getCachePath()
				+ bInfo.getXbiID();
		wView.loadUrl(url);
	}

	/**
	 * Maps the setting to a WebView text size by its position in the font values array. Entry 0
	 * gives LARGEST, entry 2 gives SMALLER, and anything else, entry 1 included, gives LARGER. The
	 * array must hold at least three entries.
	 */
	private void onFontChangedWebView(WebView webView, String value) {
		if (webView == null)
			return;

		String defaultValues[] = getResources().getStringArray(
				Util.getWrapperResId(this,
						"R.array.obvirio_paper_reader_font_values",
						R.array.obvirio_paper_reader_font_values));

		if (defaultValues[0].equals(value)) {
			webView.getSettings().setTextSize(TextSize.LARGEST);
		} else if (defaultValues[2].equals(value)) {
			webView.getSettings().setTextSize(TextSize.SMALLER);
		} else {
			webView.getSettings().setTextSize(TextSize.LARGER);
		}
	}

	/**
	 * Handles links inside article pages by the interaction type that XebUtil parses from the URL.
	 */
	class ReaderWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true keeps the WebView from loading the link itself. Only a text link
			// whose aid fails to parse returns false and is loaded normally.
			boolean result = true;
			// Off-site links open externally, and only when the network setting is on. Picture links
			// are consumed with no action.
			XebInteractive itt = XebUtil.parseInteractUrlProtocol(url);
			// 网址跳转
			if (itt.getType() == XebInteractive.INTERACT_TYPE_OFFSITE_LINK) {
				if (mConfigureManager.isNetworkOpen()) {
					Uri uri = Uri.parse(itt.getXref());
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				} else {
					ToastUtil.ToastShort(
							getBaseContext(),
							Util.getWrapperResId(getBaseContext(),
									"R.string.obvirio_paper_network_closed",
									R.string.obvirio_paper_network_closed));
				}
			} else if (itt.getType() == XebInteractive.INTERACT_TYPE_TEXT) {
				// The aid is read as a block id, and that block's text is passed to viewText.
				String aid = itt.getAid();
				try {

					int blockId = Integer.parseInt(aid);
					String text = mXebParser.getTextBlock(blockId);
					viewText(text);
				} catch (Exception e) {
					result = false;
				}
			} else if (itt.getType() == XebInteractive.INTERACT_TYPE_PIC) {
			} else if (itt.getType() == XebInteractive.INTERACT_TYPE_INNER_NEWS) {
				// An inner news link jumps to another block. A bad aid or a failed lookup is ignored and the
				// link is still consumed.
				String aid = itt.getAid();
				int blockId;
				try {
					blockId = Integer.parseInt(aid);
					XebBlockInfo info = mXebParser.getBlockInfo(blockId);
					preCacheBlock(info);
					renderBlock(info);
				} catch (Exception e) {
				}
			}
			return result;
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}

	/**
	 * With true it flips the paper's lock flag first. With false it only syncs the lock button
	 * image to the current flag. Nothing happens when no paper info was handed over.
	 */
	final void onLockStatusChanged(boolean isChanged) {
		if (mPaperInfo != null) {
			if (isChanged)
				mPaperInfo.setLock(!mPaperInfo.isLock());
			Button btnLock = (Button) mFlipPageHead.findViewById(Util
					.getWrapperResId(this, "R.id.head_lock",
							R.id.head_lock));
			if (mPaperInfo.isLock())
				btnLock.setBackgroundResource(Util.getWrapperResId(this,
						"R.drawable.obvirio_paper_locked",
						R.drawable.obvirio_paper_locked));
			else
				btnLock.setBackgroundResource(Util.getWrapperResId(this,
						"R.drawable.obvirio_paper_unlock",
						R.drawable.obvirio_paper_unlock));
		}
	}

	/**
	 * Inflates the header used by the contents and article screens. The lock and share buttons
	 * start invisible, and the title falls back to an empty string.
	 */
	private void initFlipPageHead() {
		mFlipPageHead = LayoutInflater
				.from(this)
				.inflate(
						Util.getWrapperResId(this,
								"R.layout.obvirio_paper_read_head",
								R.layout.obvirio_paper_read_head),
						mViewContainer, false);
		TextView headTitle = (TextView) mFlipPageHead.findViewById(Util
				.getWrapperResId(this, "R.id.head_title",
						R.id.head_title));

		Button btnBack = (Button) mFlipPageHead.findViewById(Util
				.getWrapperResId(this, "R.id.head_back", R.id.head_back));

		btnLock = (Button) mFlipPageHead.findViewById(Util.getWrapperResId(
				this, "R.id.head_lock", R.id.head_lock));
		btnLock.setVisibility(View.INVISIBLE);
		shareButton = (Button) mFlipPageHead.findViewById(Util
				.getWrapperResId(this, "R.id.id_btn_share",
						R.id.id_btn_share));
		shareButton.setVisibility(View.INVISIBLE);
		btnBack.setOnClickListener(headBtnOnClickHandler);
		btnLock.setOnClickListener(headBtnOnClickHandler);
		shareButton.setOnClickListener(btnShareOnClickListener);

		headTitle.setText(mProductTitle == null ? "" : mProductTitle);
	}

	/**
	 * Reads the file path, title and id from the extras. A serialized LocalPaperInfo, when
	 * present, overrides all three. When the file is missing it shows an error and finishes
	 * without starting the init task.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		mFilePath = bundle.getString("filePath");

		mProductTitle = bundle.getString("productTitle");
		id = bundle.getString("id");
		// The shelf and the notification hand over the paper itself.
		mPaperInfo = (LocalPaperInfo) bundle.getSerializable("key_read_paper");
		if (mPaperInfo != null) {
			mFilePath = mPaperInfo.getFilePath();
			mProductTitle = mPaperInfo.getProductName();
			id = mPaperInfo.getMsgId();
		}
		mSkinManager = new SkinManager(this);
		mSkinManager.setSkinId(0);
		// Empties the clipboard so that leftover text is not taken as a forward request by
		// dispatchTouchEvent.
		ClipboardManager clipboardManager = (ClipboardManager) this
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboardManager.setText("");

		// readPaper and initUI run before the task because the task's completion calls
		// renderBlock, which uses the views built here.
		if (FileUtil.isExist(mFilePath)) {
			readPaper();
			initUI();
			InitXebReaderTask task = new InitXebReaderTask(this);
			task.execute();

		} else {
			ToastUtil.ToastShort(
					getBaseContext(),
					Util.getWrapperResId(this,
							"R.string.obvirio_paper_error_xeb_notfound",
							R.string.obvirio_paper_error_xeb_notfound));
			finish();
		}
	}

	/**
	 * Only for a paper handed over as LocalPaperInfo: clears all notifications and marks the paper
	 * as read on the shelf.
	 */
	private void readPaper() {
		if (mPaperInfo != null) {
			NotificationManagerImpl.getInstance(this).clearAllNotification();
			new PaperShelfManager(this).readPaper(mPaperInfo);
		}
	}

	private NewsPhotoGridAdapter genPhotoGridAdapater() {
		List<XebNaviNode> newsPhotoNaviNodesList = new ArrayList<XebNaviNode>();
		for (XebNaviNode naviNode : mTotalNavList) {
			if (naviNode.getTitle().equals("图片")) {
				newsPhotoNaviNodesList.add(naviNode);
			}
		}

		List newsImgNametList = new ArrayList(newsPhotoNaviNodesList.size());
		for (int i = 0; i < newsPhotoNaviNodesList.size(); i++) {
			XebBlockInfo bxi = mXebParser.getBlockInfo(newsPhotoNaviNodesList
					.get(i).getBlockId());
			this.preCacheBlock(bxi);
			XebTextBlock photoNameBlock = (XebTextBlock) mXebParser
					.loadBlockData(bxi);
			newsImgNametList.add(photoNameBlock.getData());
		}

		String imgPathPrefix = "file://" + mXebParser.getCachePath();
		NewsPhotoGridAdapter adapter = new NewsPhotoGridAdapter(this,
				newsPhotoNaviNodesList, newsImgNametList, imgPathPrefix);
		return adapter;
	}

	/**
	 * Builds one title ListView for a category and adds it to the list container, with its adapter
	 * stored in the given slot. When the category has an index picture id, that block is written
	 * to the cache so the adapter can find it by id under the cache path. Any exception, such as a
	 * non-numeric id, is logged and that category's list is not added.
	 */
	private void addIndexListWithPic(String naviName, int index) {

		List<XebNaviNode> newsNaviList = new ArrayList<XebNaviNode>();
		for (XebNaviNode naviNode : mTotalNavList) {
			if (naviNode.getTitle().equals(naviName)) {
				newsNaviList.add(naviNode);
			}
		}
		try {
			String imgId = this.mIndexImgIdList.get(naviName);
			ListView contentList = (ListView) mInflater.inflate(Util
					.getWrapperResId(this,
							"R.layout.obvirio_paper_sub_xeb_indexlist",
							R.layout.obvirio_paper_sub_xeb_indexlist), null);
			if (imgId != null) {
				XebBlockInfo bxi;
				bxi = mXebParser.getBlockInfo(Integer.parseInt(imgId));
				mXebParser.saveCacheBlock(bxi);

				String imgPath = "file://" + mXebParser.getCachePath();
				adapter[index] = new NewsTitleListAdapter(this, newsNaviList,
						mSkinManager, imgId, imgPath);
			} else {
				adapter[index] = new NewsTitleListAdapter(this, newsNaviList,
						mSkinManager, null, null);
			}
			contentList.setAdapter(adapter[index]);
			contentList.setOnItemClickListener(navTitleClickListener);

			contentList.setTag(naviName);
			mListViewContainer.addView(contentList);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the content attribute of the last meta tag naming AID. It cuts from after content=" to
	 * the last quote in the match, so <meta name="AID" content="123"> gives 123. It returns null
	 * when no tag matches.
	 */
	private String fetchAidFromHtml(String htmlText) {
		String aid = null;
		Matcher matcher = Pattern.compile("<meta.*name=\"AID\"(.*?)>")
				.matcher(htmlText);
		while (matcher.find()) {
			aid = matcher.group();
			try {
				if (!TextUtils.isEmpty(aid))
					aid = aid.substring(aid.indexOf("content=\"") + 9,
							aid.lastIndexOf("\""));
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		}
		return aid;
	}

	/**
	 * Returns the src value of the last img tag, or null when there is none. For example, <img
	 * src='a/b.jpg'> gives a/b.jpg.
	 */
	private String fetchImagePathFromHtml(String htmlText) {
		Matcher matcher = Pattern.compile(
				"<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>").matcher(
				htmlText);
		String imgPath = null;
		while (matcher.find()) {
			imgPath = matcher.group();
			try {
				if (!TextUtils.isEmpty(imgPath))
					imgPath = matcher.group(1);
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
				imgPath = null;
			}
		}
		return imgPath;
	}

	/**
	 * Text between the first <title> and the first </title>; 7 is the length of <title>.
	 */
	private String fetchTitleFromHtml(String htmlText) {
		return htmlText.substring(htmlText.indexOf("<title>") + 7,
				htmlText.indexOf("</title>"));
	}

	/**
	 * When the navigation list exists, it fills the photo grid adapter if missing and collects
	 * toolbar codes for contents, help, photos, video and audio into a local list. With no list
	 * the index could not be parsed, so it shows an error and exits the reader.
	 */
	final void initRadioButton() {
		if (this.mTotalNavList != null) {
			ArrayList<String> indexToolBtn = new ArrayList<String>();
			indexToolBtn.add("c");
			indexToolBtn.add("h");
			if (mGridViewContentTable.getAdapter() == null) {
				mGridViewContentTable.setAdapter(genPhotoGridAdapater());
			}
			if (mGridViewContentTable.getAdapter() != null
					&& mGridViewContentTable.getAdapter().getCount() > 0)
				indexToolBtn.add("p");

			boolean hasVideo = false;
			for (XebNaviNode naviNode : this.mTotalNavList) {
				String navName = naviNode.getText();
				if (navName.trim().endsWith("|视频")) {
					hasVideo = true;
					break;
				}
			}

			if (hasVideo)
				indexToolBtn.add("v");

			boolean hasAudio = false;
			for (XebNaviNode naviNode : this.mTotalNavList) {
				String navName = naviNode.getText();
				if (navName.endsWith("|音频")) {
					hasAudio = true;
					break;
				}
			}

			if (hasAudio)
				indexToolBtn.add("a");

		} else {
			ToastUtil.ToastLong(
					this,
					Util.getWrapperResId(this,
							"R.string.obvirio_paper_error_xeb_parser_exception",
							R.string.obvirio_paper_error_xeb_parser_exception));
			exitReader();
			Log.e("unexpect total nav list exception, exit xeb reader");

		}

	}

	/**
	 * Switches to the grid only when the grid has items. Because a ViewSwitcher holds two
	 * children, showNext toggles, so it is called only while the list container is showing.
	 */
	private void switchToPhotoGrid() {
		mTopNavbar.clearSelfFoucs();
		if (mSwitcherContentTable != null) {
			if (mGridViewContentTable.getAdapter() == null) {
				mGridViewContentTable.setAdapter(genPhotoGridAdapater());
			}
			if (mGridViewContentTable.getAdapter() != null
					&& mGridViewContentTable.getAdapter().getCount() > 0) {
				if (mSwitcherContentTable.getCurrentView().getClass()
						.getSimpleName()
						.equals(FlipPageClassName)) {
					mSwitcherContentTable.showNext();
				}
			} else {
				ToastUtil.ToastLong(
						getBaseContext(),
						Util.getWrapperResId(this,
								"R.string.obvirio_paper_dialog_content_tip",
								R.string.obvirio_paper_dialog_content_tip));
			}
		}
	}

	/**
	 * Toggles back only when the grid is the current child of the two-child switcher.
	 */
	final void switchToListView() {
		if (mSwitcherContentTable != null
				&& mSwitcherContentTable.getCurrentView().getClass()
						.getSimpleName().equals(GridViewClassName)) {
			mSwitcherContentTable.showNext();
		}
	}

	/**
	 * Opens the first node whose text ends in "|视频", or shows the content tip when none does.
	 */
	private void switchToVideoGrid() {
		boolean videoFind = false;
		for (XebNaviNode naviNode : this.mTotalNavList) {
			String navName = naviNode.getText();
			if (navName.endsWith("|视频")) {
				videoFind = true;
				XebBlockInfo bInfo = mXebParser.getBlockInfo(naviNode
						.getBlockId());
				preCacheBlock(bInfo);
				renderBlock(bInfo);
				break;
			}
		}

		if (!videoFind)
			ToastUtil.ToastShort(
					getBaseContext(),
					Util.getWrapperResId(this,
							"R.string.obvirio_paper_dialog_content_tip",
							R.string.obvirio_paper_dialog_content_tip));

	}

	/**
	 * Opens the first node whose text ends in "|音频", or shows the content tip when none does.
	 */
	private void switchToAudioGrid() {
		boolean audioFind = false;
		for (XebNaviNode naviNode : this.mTotalNavList) {
			String navName = naviNode.getText();
			if (navName.endsWith("|音频")) {
				audioFind = true;
				XebBlockInfo bInfo = mXebParser.getBlockInfo(naviNode
						.getBlockId());
				preCacheBlock(bInfo);
				renderBlock(bInfo);
				break;
			}
		}

		if (!audioFind)
			ToastUtil.ToastShort(
					getBaseContext(),
					Util.getWrapperResId(this,
							"R.string.obvirio_paper_dialog_content_tip",
							R.string.obvirio_paper_dialog_content_tip));

	}

	// direct: 1 = previous page, otherwise next page
	final void validateView(int direct) {
		// Keeps one neighbour page ready. If the block before (direct 1) or after (any other
		// value) the current one is a paginated type 0 page, the flip widget's matching view is
		// loaded with it. Otherwise flipping that way is stopped. Nothing happens while no block
		// is current.
		if (mCurrentBlockInfo != null) {

			XebBlockInfo bInfoNext;

			if (direct == 1)
				bInfoNext = mXebParser.getPreviousBlock(mCurrentBlockInfo);
			else
				bInfoNext = mXebParser.getNextBlock(mCurrentBlockInfo);

			if (bInfoNext != null && bInfoNext.isXbiPagination()
					&& bInfoNext.getXbiType() == 0) {
				View cView;
				if (direct == 1)
					cView = mFlipPageWidget.getPreView();
				else
					cView = mFlipPageWidget.getNextView();

				if (cView != null) {
					Object tag = cView.getTag();
					if (tag != null && tag instanceof XebBlockInfo) {
						XebBlockInfo bInfo = (XebBlockInfo) tag;
						// Block ids are compared so a neighbour already holding the right block is
						// not reloaded on every flip; an untagged view is always loaded.
						if (bInfo.getXbiID() != bInfoNext.getXbiID()) {
							preCacheBlock(bInfoNext);
							initWebView(cView, bInfoNext);
						}
					} else {
						preCacheBlock(bInfoNext);
						initWebView(cView, bInfoNext);
					}
				}
			} else {
				this.mFlipPageWidget.stopFlipPage(direct);

			}
		}

	}

	/**
	 * Runs before any child sees the touch. On a type 5 cover, any touch opens the contents and is
	 * consumed. Otherwise, outside the forward states and when no flip is under way, it arms the
	 * flip directions and passes the touch on. In a forward state it swallows one touch after a
	 * clipboard forward, or hands non-empty clipboard text to showForwardMessage and clears the
	 * clipboard.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		if (mCurrentBlockInfo != null
				&& mCurrentBlockInfo.getXbiType() == 5) {
			renderBlock(mXebParser.loadContentTableBlockInfo());
			return false;
		} else if (!(this.isForwadClickMode || this.isForwardMode
				|| this.mFlipPageWidget.isFlipNext() || this.mFlipPageWidget
					.isFlipPre())) {

			XebBlockInfo bInfoNext;

			// Direction 1 is armed only when a paginated previous page exists, and then direction
			// 2 only when a paginated next page also exists. When the previous check fails,
			// direction 2 is armed without checking the next page.
			bInfoNext = mXebParser.getPreviousBlock(mCurrentBlockInfo);

			if (bInfoNext != null && bInfoNext.isXbiPagination()
					&& bInfoNext.getXbiType() == 0) {
				bInfoNext = mXebParser.getNextBlock(mCurrentBlockInfo);
				if (bInfoNext != null && bInfoNext.isXbiPagination()
						&& bInfoNext.getXbiType() == 0) {
					mFlipPageWidget.startFlipPage(1);
					mFlipPageWidget.startFlipPage(2);
				} else {
					mFlipPageWidget.startFlipPage(1);
				}
			} else {
				mFlipPageWidget.startFlipPage(2);
			}

			return super.dispatchTouchEvent(ev);
		} else {
			// Consumes the one touch that follows a clipboard forward and resets the flag.
			if (this.isForwadClickMode && !this.isForwardMode) {
				this.isForwadClickMode = false;
				return false;
			}
			ClipboardManager cmb = (ClipboardManager) this
					.getSystemService(Context.CLIPBOARD_SERVICE);
			String copyStr = null;
			if (cmb.hasText()) {
				copyStr = cmb.getText().toString();

			}
			if (TextUtils.isEmpty(copyStr))
				return super.dispatchTouchEvent(ev);
			else {
				this.showForwardMessage(copyStr);
				this.isForwardMode = false;
				this.isForwadClickMode = true;
				cmb.setText("");
				return false;
			}
		}

	}

	/**
	 * A fling on the cover opens the contents when vertical travel is at most 250 px, the finger
	 * moved more than 120 px to the left, and horizontal speed exceeds 150. Example: x from 400 to
	 * 200 with 30 px vertical travel at speed 500 opens the contents.
	 */
	class CoverPageGestureDetector extends SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			float start = e1.getY();
			float end = e2.getY();
			float sub = end - start;

			if (Math.abs(sub) > 250f) {
				return false;
			} else {
				sub = e1.getX() - e2.getX();
				if (sub > 120 && Math.abs(velocityX) > 150) {
					XebBlockInfo bInfo = mXebParser.loadContentTableBlockInfo();
					renderBlock(bInfo);
					return true;
				}
			}
			return super.onFling(e1, e2, velocityX, velocityY);
		}
	}

	/**
	 * Prepares a block before it is shown. Type 5 decodes its image once into mCoverBitmap. Type 6
	 * parses its GBK HTML once into the navigation list, the category list and the index picture
	 * map. Any other type is written to the parser's cache as a file. The init task calls it from
	 * its background thread, and the UI handlers call it too.
	 */
	final void preCacheBlock(XebBlockInfo bInfo) {
		if (bInfo == null || mXebParser == null)
			return;

		if (bInfo.getXbiType() == 5) {
			if (mCoverBitmap == null) {
				AbstractXebBlock ab = mXebParser.loadBlockData(bInfo);
				if (ab instanceof XebImageBlock) {
					XebImageBlock imgBlock = (XebImageBlock) ab;
					try {
						mCoverBitmap = BitmapFactory.decodeByteArray(
								imgBlock.getData(), 0, imgBlock.getData().length);
					} catch (Exception e) {
						e.printStackTrace();
					} catch(OutOfMemoryError e){
						System.gc();
						e.printStackTrace();
						Log.e("-----" + e);
					}

				}
			}
		} else if (bInfo.getXbiType() == 6) {
			if (mTotalNavList == null) {
				AbstractXebBlock ab = mXebParser.loadBlockData(bInfo);
				if (ab instanceof XebTextBlock) {
					XebTextBlock textBlock = (XebTextBlock) ab;
					byte[] indexTextBlock = textBlock.getData();
					DefaultHtmlFetcherImpl defaultFetcher = new DefaultHtmlFetcherImpl();

					defaultFetcher.init(indexTextBlock, "GBK");
					mTotalNavList = defaultFetcher.fetch();
					mCategoriesList = defaultFetcher.getCategoryList();
					mIndexImgIdList = defaultFetcher.getIndexImgIdList();
				}
			}
		} else {
			try {
				mXebParser.saveCacheBlock(bInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Renders the cover without preCacheBlock, so it relies on mCoverBitmap already decoded by the
	 * init task.
	 */
	protected void jumpToCoverPage() {
		renderBlock(mXebParser.loadCoverBlockInfo());
	}

	/**
	 * Only RESULT_OK is handled. bm_position is passed to the parser as a block id, with -1
	 * meaning it is missing; the block is then cached and rendered.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK: {
			int bookmarkPos = data.getIntExtra("bm_position", -1);
			if (bookmarkPos == -1) {
				ToastUtil.ToastShort(
						getBaseContext(),
						Util.getWrapperResId(
								this,
								"R.string.obvirio_paper_bookmark_xeb_error",
								R.string.obvirio_paper_bookmark_xeb_error));
				return;
			}
			XebBlockInfo bInfo = mXebParser.getBlockInfo(bookmarkPos);
			preCacheBlock(bInfo);
			this.renderBlock(bInfo);
			break;
		}
		}
	}

	/**
	 * Saves the current block id as the paper's last read position, closes the parser and
	 * finishes. Both fields are set to null, so a second call saves nothing.
	 */
	@Override
	protected void exitReader() {
		if (mPaperInfo != null && mCurrentBlockInfo != null) {
			PaperShelfManager psm = new PaperShelfManager(this);
			psm.updatePaperLastReadPosition(mPaperInfo,
					mCurrentBlockInfo.getXbiID());
			mPaperInfo = null;
			mCurrentBlockInfo = null;
		}
		if (mXebParser != null) {
			mXebParser.close();
			mXebParser = null;
		}
		this.finish();
	}

	/**
	 * Applies the font value to all three pages the flip widget holds, so preloaded neighbours
	 * match the current page.
	 */
	@Override
	protected void onFontChanged(String fontValue) {
		if (mFlipPageWidget != null) {
			View currentView = mFlipPageWidget.getCurrentView();
			if (currentView != null) {
				WebView webView = (WebView) currentView.findViewById(Util
						.getWrapperResId(this, "R.id.sub_xeb_webview",
								R.id.sub_xeb_webview));
				onFontChangedWebView(webView, fontValue);
			}

			View preView = mFlipPageWidget.getPreView();
			if (preView != null) {
				WebView wView = (WebView) preView.findViewById(Util
						.getWrapperResId(this, "R.id.sub_xeb_webview",
								R.id.sub_xeb_webview));
				onFontChangedWebView(wView, fontValue);
			}

			View nView = mFlipPageWidget.getNextView();
			if (nView != null) {
				WebView wView = (WebView) nView.findViewById(Util
						.getWrapperResId(this, "R.id.sub_xeb_webview",
								R.id.sub_xeb_webview));
				onFontChangedWebView(wView, fontValue);
			}
		}
	}

	/**
	 * Acts only on plain image hits. It strips the content provider's base URI prefix from the
	 * image URL to get the source path. The destination is the image directory plus page title,
	 * underscore, file name and .jpg: source /a/b/p1.png on a page titled News becomes
	 * <dir>/News_p1.png.jpg. The first dialog item copies the file in the background; the second
	 * forwards the image.
	 */
	final void webImageSaveAs(WebView webView) {
		String srcPath = "";
		String destPath = "";
		HitTestResult htResult = webView.getHitTestResult();
		Log.d("hit type = " + htResult.getType());
		if (htResult.getType() == HitTestResult.IMAGE_TYPE) {
			srcPath = htResult.getExtra().substring(
					XebContentProvider.BASE_URI_LEN);
			final String fileName = srcPath.substring(srcPath
					.lastIndexOf(File.separator) + 1);

			LocalFileManager fileM = new LocalFileManager(this);
			String directory = fileM.getPath("key_image");

			StringBuilder sbDestPath = new StringBuilder();
			sbDestPath.append(directory).append(File.separator)
					.append(webView.getTitle()).append("_").append(fileName)
					.append(".jpg");
			Log.d("srcPath = " + srcPath);
			Log.d("sbDestPath = " + sbDestPath);
			destPath = sbDestPath.toString();

			final String imageSrc = srcPath;
			final String imageDest = destPath;

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setItems(new String[] { "保存图片", "转发微博" },
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch (which) {
							case 0: {
								new CopyFileTask().execute(imageSrc, imageDest);
								break;
							}
							case 1: {
								// Setting mImagePath first makes onForwardClicked share this image
								// instead of one taken from the page HTML.
								mImagePath = imageSrc;
								onForwardClicked();
								break;
							}
							}
						}
					});
			AlertDialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}
	}

	/**
	 * Copies params[0] to params[1] off the UI thread and calls FileUtil.fileScan on the copy when
	 * it succeeds. An empty path skips the copy and reports failure.
	 */
	class CopyFileTask extends AsyncTask<String, Integer, Boolean> {

		@Override
		protected Boolean doInBackground(String... params) {
			Boolean result = false;
			String src = params[0];
			String dest = params[1];
			if (!TextUtils.isEmpty(src) && !TextUtils.isEmpty(dest)) {
				result = FileUtil.copyFileTo(src, dest);
				if (result)
					FileUtil.fileScan(XebPaperReaderActivity.this, dest);
			} else {
				Log.w("unexcepted source path or destination path.");
			}

			return result;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// No toast is shown once the activity is finishing.
			if (XebPaperReaderActivity.this.isFinishing()) {
				Log.w(getClass().getName() + " is finishing.");
			} else {
				if (result)
					ToastUtil
							.ToastShort(
									getApplication(),
									Util.getWrapperResId(
											getBaseContext(),
											"R.string.obvirio_paper_image_save_success",
											R.string.obvirio_paper_image_save_success));
				else
					ToastUtil
							.ToastShort(
									getApplication(),
									Util.getWrapperResId(
											getBaseContext(),
											"R.string.obvirio_paper_image_save_failure",
											R.string.obvirio_paper_image_save_failure));
			}
		}
	}

	/**
	 * Runs the parser's preLoad for a freshly rendered page off the UI thread, then refreshes both
	 * neighbour views through validateView on the UI thread. A null parser or block returns null
	 * and skips the refresh. A preLoad failure is only logged, and the refresh still happens.
	 */
	class LazyPreloadTask extends AsyncTask<XebBlockInfo, Void, XebBlockInfo> {

		@Override
		protected XebBlockInfo doInBackground(XebBlockInfo... bInfo) {
			XebBlockInfo bxi = null;
			if (mXebParser != null && bInfo[0] != null) {
				try {
					mXebParser.preLoad(bInfo[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				bxi = bInfo[0];
			}
			return bxi;
		}

		@Override
		protected void onPostExecute(XebBlockInfo result) {
			if (result != null) {
				validateView(1);
				validateView(2);
			}
		}

	}

	/**
	 * The progress dialog is shown from the constructor, and canceling it finishes the activity.
	 * The background step creates and initializes the parser, caches the cover and index blocks,
	 * and returns the cover block.
	 */
	class InitXebReaderTask extends AsyncTask<Void, XebBlockInfo, XebBlockInfo> {

		private ProgressDialog pDialog;
		private Context mContext;

		public InitXebReaderTask(Context context) {
			mContext = context;
			pDialog = new ProgressDialog(context);
			pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					XebPaperReaderActivity.this.finish();
				}
			});
			pDialog.setCancelable(true);
			pDialog.setMessage(getResources().getString(
					Util.getWrapperResId(getBaseContext(),
							"R.string.obvirio_paper_loading",
							R.string.obvirio_paper_loading)));
			pDialog.show();
		}

		@Override
		protected XebBlockInfo doInBackground(Void... arg0) {
			mXebParser = new XebParser(mContext, mFilePath, id);
			try {
				// A failed init is only logged; the block loads below still run on the same
				// parser.
				mXebParser.init();
			} catch (Exception e) {
				Log.w("unexption init the xeb parser");
				e.printStackTrace();
			}

			if (mCoverBitmap == null) {
				XebBlockInfo bxi = mXebParser.loadCoverBlockInfo();
				preCacheBlock(bxi);
			}

			if (mTotalNavList == null) {
				XebBlockInfo bxi = mXebParser.loadContentTableBlockInfo();
				preCacheBlock(bxi);
			}

			// The cover block is returned even when its bitmap failed to decode; renderBlock then
			// leaves the screen unchanged.
			return mXebParser.loadCoverBlockInfo();

		}

		@Override
		protected void onPostExecute(XebBlockInfo bxi) {
			renderBlock(bxi);
			// A null navigation list at this point makes initRadioButton exit the reader.
			initRadioButton();
			if (pDialog != null)
				pDialog.dismiss();
		}

	}



	/**
	 * Swaps mViewContainer's content by block type and records the block as current. A null block
	 * does nothing. Types other than 5, 6 and 0 are recorded as current without changing the
	 * screen.
	 */
	public void renderBlock(XebBlockInfo bInfo) {
		if (bInfo != null) {
			if (bInfo.getXbiType() == 5) {
				if (this.mCoverBitmap == null)
					return;

				// Cover: a fresh cover layout is inflated each time, and the toolbar and menu
				// button are hidden.
				View subCoverView = mInflater.inflate(Util.getWrapperResId(
						this, "R.layout.obvirio_paper_sub_xeb_cover",
						R.layout.obvirio_paper_sub_xeb_cover), mViewContainer,
						false);

				ImageView coverView = (ImageView) subCoverView
						.findViewById(Util.getWrapperResId(this,
								"R.id.sub_xeb_coverview",
								R.id.sub_xeb_coverview));
				coverView.setOnTouchListener(onCoverPageTouchListener);

				coverView.setImageBitmap(this.mCoverBitmap);

				mViewContainer.removeAllViews();
				mViewContainer.addView(subCoverView);

				mToolBarContent.setVisibility(View.GONE);
				ImageView btnMenu = (ImageView) this.findViewById(Util
						.getWrapperResId(this, "R.id.btn_menu", R.id.btn_menu));
				btnMenu.setVisibility(View.GONE);
			} else if (bInfo.getXbiType() == 6) {
				// Built once. The top bar gets every category not starting with "图片". Each
				// category gets a title list from addIndexListWithPic at the same index, and the
				// bar's view at that index is tagged with the name. navMoveListener and
				// onFlipStarted rely on this shared index.
				if (!isContentLoaded) {
					if (mTotalNavList == null)

						return;
					List<String> identifierList = new ArrayList<String>(
							this.mCategoriesList.size());
					for (int i = 0; i < this.mCategoriesList.size(); i++) {
						String navName = mCategoriesList.get(i);
						if (!navName.startsWith("图片")) {
							identifierList.add(navName);
						}
					}

					NavBaseAdapter adapter = new NavBaseAdapter(this,
							identifierList);
					mTopNavbar.setAdapter(adapter);
					int naCount = adapter.getCount();

					this.adapter = new NewsTitleListAdapter[naCount];

					View[] views = mTopNavbar.getNavView();

					for (int i = 0; i < naCount; i++) {
						mTopNavbar.setMl(navMoveListener);
						String naviName = identifierList.get(i);
						if (views != null) {
							views[i].setTag(naviName);
						}
						addIndexListWithPic(naviName, i);
					}
					isContentLoaded = true;
				}

				mFlipPageHead.setVisibility(View.VISIBLE);
				mFlipPageHead.findViewById(Util.getWrapperResId(this,
						"R.id.head_lock", R.id.head_lock)).setVisibility(
						View.VISIBLE);
				// Syncs the lock button image to the paper's flag without toggling it.
				this.onLockStatusChanged(false);

				mViewContainer.removeAllViews();
				mViewContainer.addView(mFlipPageHead);
				mViewContainer.addView(mViewGroupContentTable);

				btnLock.setVisibility(View.INVISIBLE);
				this.shareButton.setVisibility(View.INVISIBLE);
				mToolBarContent.setVisibility(View.GONE);

				if (mGridViewContentTable.getAdapter() == null) {
					mGridViewContentTable.setAdapter(genPhotoGridAdapater());
				}
			} else if (bInfo.getXbiType() == 0) {
				// Article: the flip widget is reset, its current page is loaded with this block,
				// and LazyPreloadTask then fills the neighbours. The menu button is shown for this
				// screen only.
				mFlipPageWidget.reSet();
				mFlipPageHead.setVisibility(View.VISIBLE);
				mFlipPageHead.findViewById(Util.getWrapperResId(this,
						"R.id.head_lock", R.id.head_lock)).setVisibility(
						View.GONE);

				View view = mFlipPageWidget.getCurrentView();
				initWebView(view, bInfo);

				new LazyPreloadTask().execute(bInfo);

				mViewContainer.removeAllViews();
				mViewContainer.addView(mFlipPageHead);
				mViewContainer.addView(mFlipPageWidget);

				btnLock.setVisibility(View.INVISIBLE);
				shareButton.setVisibility(View.INVISIBLE);
				mToolBarContent.setVisibility(View.GONE);
				ImageView btnMenu = (ImageView) this.findViewById(Util
						.getWrapperResId(this, "R.id.btn_menu", R.id.btn_menu));
				btnMenu.setVisibility(View.VISIBLE);
			}

			// Reached only after a screen swap, so a type 5 block with no bitmap, or a type 6
			// block whose index is not loaded, leaves the previous block current.
			this.mCurrentBlockInfo = bInfo;
		}
	}

	private void stateAfterBack() {

	}

	/**
	 * Title for a bookmark or a share: the HTML <title> text of the current block. An empty title
	 * falls back to the paper title, or to the app name when there is no paper info. Empty HTML
	 * gives the app name directly. A positive maxCount cuts the result: a 30-character title with
	 * maxCount 20 keeps the first 20.
	 */
	@Override
	protected String fetchCurrentBookmarkText(int maxCount) {
		String htmlText = XebUtil.getHtmlText(this, mCurrentBlockInfo,
				mPaperInfo);

		String title;
		if (TextUtils.isEmpty(htmlText)) {
			title = this.getResources().getString(
					Util.getWrapperResId(this,
							"R.string.obvirio_paper_app_name",
							R.string.obvirio_paper_app_name));
		} else {
			title = htmlText.substring(htmlText.indexOf("<title>") + 7,
					htmlText.indexOf("</title>"));
			if (TextUtils.isEmpty(title)) {
				if (mPaperInfo != null)
					title = mPaperInfo.getPaperTitle();
				else
					title = this.getResources().getString(
							Util.getWrapperResId(this,
									"R.string.obvirio_paper_app_name",
									R.string.obvirio_paper_app_name));
			}

			if (maxCount > 0 && title.length() > maxCount)
				title = title.substring(0, maxCount);
		}

		return title;
	}

	/**
	 * Tip shown when a flip before the first page is refused.
	 */
	@Override
	public void onNotFlipPre() {
		ToastUtil.ToastShort(
				getBaseContext(),
				Util.getWrapperResId(this,
						"R.string.obvirio_paper_reach_the_first_chapter",
						R.string.obvirio_paper_reach_the_first_chapter));
	}

	/**
	 * Tip shown when a flip past the last page is refused.
	 */
	@Override
	public void onNotFlipNext() {
		ToastUtil.ToastShort(
				getBaseContext(),
				Util.getWrapperResId(this,
						"R.string.obvirio_paper_reach_the_last_chapter",
						R.string.obvirio_paper_reach_the_last_chapter));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * The options menu opens only while the article flip widget is on screen.
	 */
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		if (mFlipPageWidget != null && !mFlipPageWidget.isShown()) {
			return false;
		}
		return super.onMenuOpened(featureId, menu);
	}

	/**
	 * Shares only a type 0 article page of a known paper. Title and aid come from the page HTML,
	 * and so does the image path unless an image was already chosen. It sets isForwardMode, which
	 * routes later touches into the forward branch of dispatchTouchEvent.
	 */
	@Override
	protected void onForwardClicked() {

		if (mPaperInfo != null && mCurrentBlockInfo != null) {
			if (mCurrentBlockInfo.getXbiType() == 0) {
				isForwardMode = true;
				String htmlText = XebUtil.getHtmlText(this, mCurrentBlockInfo,
						mPaperInfo);
				if (!TextUtils.isEmpty(htmlText)) {
					if (TextUtils.isEmpty(mImagePath))
						mImagePath = fetchImagePathFromHtml(htmlText);
					mTitle = fetchTitleFromHtml(htmlText);
					mAid = fetchAidFromHtml(htmlText);
				}

				if (!TextUtils.isEmpty(mImagePath)
						&& mImagePath.startsWith("file://"))
					mImagePath = mImagePath.substring("file://".length());

				Intent i = new Intent(this, ShareActivity.class);

				i.putExtra("img", mImagePath);
				i.putExtra("content", buildWeiBoContent());
				this.startActivity(i);
			} else {
				ToastUtil.ToastShort(
						getBaseContext(),
						Util.getWrapperResId(
								this,
								"R.string.obvirio_paper_menu_forward_cannot_error",
								R.string.obvirio_paper_menu_forward_cannot_error));
			}

		} else {
			Log.v("the paper or current block info is null");
		}

	}

	/**
	 * Joins the title, a news link built from the aid, and the product name in 《》. Each part is
	 * added only when present, and a fixed mention is always appended at the end.
	 */
	public String buildWeiBoContent() {
		StringBuilder sb = new StringBuilder();

		if (!TextUtils.isEmpty(mTitle))
			sb.append(mTitle);

		if (!TextUtils.isEmpty(mAid))
			sb.append(" http://mobile.paper.example/wepps/s.do?tl=7176&newsID=" + mAid);

		if (mPaperInfo != null && !TextUtils.isEmpty(mPaperInfo.getProductName()))
			sb.append(" 来自于《").append(mPaperInfo.getProductName()).append("》 ");

		sb.append(" @示例报刊");

		return sb.toString();
	}

	/**
	 * Frees bitmaps and the shared bitmap cache, then closes the parser if exitReader has not
	 * already done so.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		recycle();
		if (mXebParser != null) {
			mXebParser.close();
			mXebParser = null;
		}

	}

	/**
	 * Acts only while the contents list container is showing. It moves the top-bar highlight to
	 * the tab at the screen index the list container is heading for; -1 means there is no target.
	 */
	@Override
	public void onFlipStarted() {
		if (mSwitcherContentTable.getCurrentView().getClass().getSimpleName()
				.equals(FlipPageClassName)) {
			int currentScreen = mListViewContainer.getNextScreen();
			if (currentScreen != -1) {
				View[] views = mTopNavbar.getNavView();
				if (views != null)

					mTopNavbar.moveNextNav(views[currentScreen]);
			}

		}

	}

	/**
	 * After a flip, the current page's tag becomes the current block, and both neighbours are
	 * refreshed for it.
	 */
	@Override
	public void onFlipCompleted() {
		if (mFlipPageWidget != null && mXebParser != null) {
			View cView = mFlipPageWidget.getCurrentView();
			if (cView != null) {
				mCurrentBlockInfo = (XebBlockInfo) cView.getTag();
				if (mCurrentBlockInfo != null) {
					validateView(1);
					validateView(2);
				}
			}
		}
	}

	/**
	 * Releases the bitmaps held by each title adapter and the cover, clears the shared bitmap
	 * cache and requests garbage collection.
	 */
	private void recycle() {
		if (this.adapter != null && this.adapter.length > 0) {
			for (int i = 0; i < adapter.length; i++) {
				if (adapter[i] != null) {
					adapter[i].bitmapRecycle();
				}
			}
		}
		if (this.mCoverBitmap != null && !this.mCoverBitmap.isRecycled()) {
			this.mCoverBitmap.recycle();
			this.mCoverBitmap = null;
		}
		BitmapCacheManagerImpl.getInstance(this).clear(this);
		System.gc();
		Log.d("----------recycle bitmap---------");
	}

}
