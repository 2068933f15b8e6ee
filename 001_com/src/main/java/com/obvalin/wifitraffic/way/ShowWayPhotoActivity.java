/*
 * Shows a traffic camera view for one crossing. In image mode (conditionType 1) it loads a photo
 * and a thumbnail from the roadConditionList held by the application object, lets the user page
 * through entries, and opens picture or video screens on tap. In video mode (conditionType 2) it
 * streams through a MyVideoView and resizes it on rotation. Requests are posted as hand-built JSON
 * strings through HttpClient, and their callbacks pass results to the main-thread handler as
 * Message objects keyed by what codes. The progress dialog is created by the first request and
 * afterwards only shown and hidden, while the lifecycle methods save the playback position on
 * pause and restart the stream after resume.
 */
package com.obvalin.wifitraffic.way;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.obvalin.wifitraffic.way.adapter.CrossingAdapter;
import com.obvalin.wifitraffic.way.adapter.MyVideoView;
import com.obvalin.wifitraffic.way.common.AppState;
import com.obvalin.wifitraffic.way.http.HttpClient;
import com.obvalin.wifitraffic.way.model.AreaInfo;
import com.obvalin.wifitraffic.way.model.MyWayPhoto;
import com.obvalin.wifitraffic.way.model.WayInfo;
import com.obvalin.wifitraffic.way.util.CacheTimePrefs;
import com.obvalin.wifitraffic.way.util.MyBottomTab;
import com.obvalin.wifitraffic.way.util.StorageUtil2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import org.apache.http.HttpResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示图片或视频信息.
 */
public class ShowWayPhotoActivity extends Activity {
	/**
	 * Holds the time of the last image cache wipe as a millisecond string, read and reset by
	 * cleanImags.
	 */
	private CacheTimePrefs cacheStore;
	ProgressBar loadingBar;
	private ProgressDialog progressDialog;
	private ImageView videoThumbView;

	private RelativeLayout controlLayout, infoLayout;
	private ImageButton backButton;
	private TextView titleView;
	private String videoUrl = "";
	private ImageView roadImageView;
	/**
	 * Index into roadConditionList of the entry on screen, taken from the whichPage extra and
	 * advanced by the page switch button.
	 */
	int pageIndex = 1;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	private MyBottomTab bottomTab;
	private String areaName;
	private ListView crossingListView;
	private TextView toolbarTitle;
	private RelativeLayout headerLayout;
	Dialog popupDialog;
	private Button closeButton;
	private String areaId;
	List<AreaInfo> crossingList;
	private ImageButton pageSwitchButton;

	int retryCount = 0;
	protected SimpleImageLoadingListener imageLoadListener;

	String crossingId;
	String crossingName;
	private View imageControls, videoPanel;
	private RelativeLayout rootLayout;
	private HttpClient jsonClient;
	PlayerTask playerTask;
	protected DisplayImageOptions.Builder imageOptions;
	ArrayList<WayInfo> crossingInfos;
	List<MyWayPhoto> roadConditionList;
	
	/**
	 * 1 selects image mode and 2 video mode; each mode-specific branch in this class tests for one
	 * of these two values.
	 */
	int conditionType = 0; 
	int viewMode = 1;
	/**
	 * Playback offset in milliseconds saved in onPause; -1 means there is nothing to restore, and
	 * onPostResume restarts the stream only when it is 0 or more.
	 */
	private int playPosition = -1;
	MyVideoView videoView;
	TextView timeText;
	boolean isResumed = false;
	/**
	 * Attached to the progress dialog, which is created non-cancelable, so Back hides it and
	 * consumes the key instead of doing nothing.
	 */
	private DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				hideProgress();
				return true;
			}
			return false;
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen directly and returns true so the default key handling does not
		// also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Wipes the image loader's memory and disc caches at most once per 86,400,000 ms (24 × 60 × 60
	 * × 1000). The first call only records the current time; later calls clear and re-stamp once
	 * the stored time is older than a day, so a stamp 25 hours old triggers a wipe and one 23
	 * hours old does not. A stored value that is not a number makes Long.parseLong throw.
	 */
	public void cleanImags() {
		String saveTime = cacheStore.getSaveTime();

		if (saveTime == null || "".equals(saveTime)) {
			cacheStore.setSaveTime(String.valueOf(System.currentTimeMillis()));
		} else {
			if (System.currentTimeMillis() - Long.parseLong(saveTime) > 24 * 60 * 60 * 1000) {
				imageLoader.clearMemoryCache();
				imageLoader.clearDiscCache();
				cacheStore.setSaveTime(String.valueOf(System.currentTimeMillis()));
			}
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// 处理竖屏和横屏旋转事宜
		if (conditionType != 1) { 
			if (conditionType == 2) {
				// Portrait restores the normal layout and landscape expands the video to fill the
				// screen; both calls dereference videoView, so it must be set in video mode.
				if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
					closeFullVideo();
				}
				if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
					showFullVideo();
				}
			}
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isResumed = true;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.showsinglephoto);

		Intent intent = this.getIntent();
		
		areaId = intent.getStringExtra("areaId");
		areaName = intent.getStringExtra("areaName");
		crossingName = intent.getStringExtra("crossingName");
		crossingId = intent.getStringExtra("crossingId");

		// Missing extras fall back to image mode and to index 1, the second entry of the list.
		conditionType = intent.getIntExtra("roadConditType", 1);
		pageIndex = intent.getIntExtra("whichPage", 1);

		// The list is shared through the application object, so the screen that starts this one
		// must fill it first; refreshPreview indexes it with pageIndex.
		roadConditionList = ((WicityApplication) getApplication()).getListRoadConditionInfo();

		AppState.areaId = areaId;
		AppState.crossingId = crossingId;
		// Disc caching only; the builder is kept and built again for every thumbnail display in
		// refreshPreview.
		imageOptions = new DisplayImageOptions.Builder().cacheOnDisc();
		// ImageLoader is a process-wide singleton, so only the first screen that finds it
		// uninitialised configures it.
		if (!imageLoader.isInited()) {
			ImageLoaderConfiguration config = ImageLoaderConfiguration
					.createDefault(this);
			imageLoader.init(config);
		}

		imageLoadListener = new SimpleImageLoadingListener();

		cacheStore = new CacheTimePrefs(this);
		crossingList = new ArrayList<AreaInfo>();

		titleView = (TextView) findViewById(R.id.toolbarTitle);
		pageSwitchButton = (ImageButton) findViewById(R.id.pageSwitchButton);

		backButton = (ImageButton) findViewById(R.id.backButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		toolbarTitle = (TextView) findViewById(R.id.toolbar_title);

		headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
		controlLayout = (RelativeLayout) findViewById(R.id.conditionControl);
		infoLayout = (RelativeLayout) findViewById(R.id.info_layout);
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);

		imageControls = findViewById(R.id.imageControls);
		videoPanel = findViewById(R.id.videoPanel);

		// Only image mode looks up roadImageView; in any other mode it stays null.
		if (conditionType == 1) {
			titleView.setText("实时图片路况");
			imageControls.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.VISIBLE);
			videoPanel.setVisibility(View.GONE);
			roadImageView = (ImageView) findViewById(R.id.imageView);
		}
		videoThumbView = (ImageView) findViewById(R.id.imageView2);

		bottomTab = (MyBottomTab) findViewById(R.id.bottomTab);
		bottomTab.setImageResource(R.drawable.menu_show_wayinfo);
		bottomTab.setText("切换路口");
		bottomTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadNearbyCamCoord();
			}
		});

		pageSwitchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (conditionType == 1) {
					pageIndex = pageIndex + 1;
					// Wraps after the last page. With 5 entries, presses move 1, 2, 3, 4, then back to 0.
					if (pageIndex >= roadConditionList.size()) {
						pageIndex = 0;
					}
					refreshPreview();
				}
			}
		});

		// The first display uses the index taken from the intent, before any paging.
		refreshPreview();

		BitmapFactory.Options options = new BitmapFactory.Options();

		options.inPreferredConfig = Bitmap.Config.RGB_565;

		options.inPurgeable = true;
		options.inInputShareable = true;

	}

	@Override
	protected void onDestroy() {
		// Video mode stops the player task flag and the stream before teardown; hideProgress runs
		// in every mode so the dialog is not left attached to a finishing window.
		if (conditionType != 1) {
			if (conditionType == 2) {
				if (playerTask != null) {
					playerTask.running = false;
				}
				if (videoView != null) {
					videoView.stopPlayback();
				}
			}
		}
		hideProgress();
		isResumed = false;
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 在暂停的时候，停止视频的播放过程;
		// 在显示Video 的时候才需要处理这种情况;
		if (conditionType != 1) {
			if (conditionType == 2) {
				if (videoView != null) {
					// The position is read before stopPlayback, which releases the player and
					// loses it.
					playPosition = videoView.getCurrentPosition();
					videoView.stopPlayback();
				}
			}
		}
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		if (conditionType != 1) {
			if (conditionType == 2) {
				// 判断是否需要重新缓存，重新播放
				if (playPosition >= 0 && videoUrl != null
						&& !"".equals(videoUrl)) {
					// playfullScene is false here, so the saved position is not seeked to and
					// playback starts from the beginning of the stream.
					startVideoView(videoUrl, false);
				}
			}
		}
	}
	
	@Override
	protected void onResume() {
		System.out.println("onResume");
		super.onResume();
	}

	/**
	 * In image mode with a non-empty list, starts a background download of the current entry's
	 * image into roadImageView, loads its thumbnail into videoThumbView through ImageLoader, and
	 * attaches click handlers that open the picture and video screens. pageIndex must be below the
	 * list size; the page button keeps it there, but the intent value is not checked.
	 */
	final void refreshPreview() {
		if (conditionType == 1 && roadConditionList != null
				&& roadConditionList.size() > 0) {
			new ImgDloadRunnable(this, roadConditionList.get(pageIndex).imageUrl,
					roadImageView).start();
			if (roadConditionList.get(pageIndex).imageUrl != null
					&& !"".equals(roadConditionList.get(pageIndex).imageUrl)) {
				// The click handlers read pageIndex when tapped, not when attached, so after
				// paging they open the entry then on screen.
				roadImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent viewPicsIntent = new Intent(
								ShowWayPhotoActivity.this,
								ViewPictureActivity.class);
						viewPicsIntent.putExtra("imageUrl",
								roadConditionList.get(pageIndex).imageUrl);
						viewPicsIntent.putExtra("titleName", areaName);
						viewPicsIntent.putExtra("whichPage", pageIndex);
						startActivity(viewPicsIntent);
					}
				});
			}
			imageLoader.displayImage(roadConditionList.get(pageIndex).thumbUrl,
					videoThumbView, this.imageOptions.build(),
					imageLoadListener);
			if (roadConditionList.get(pageIndex).thumbUrl != null
					&& !"".equals(roadConditionList.get(pageIndex).thumbUrl)) {
				videoThumbView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
								Intent viewVideoIntent = new Intent(
										ShowWayPhotoActivity.this,
										ViewVideoActivity.class);
								viewVideoIntent.putExtra(
										"videoUrl",
										roadConditionList.get(pageIndex).imageUrl);
								startActivity(viewVideoIntent);
					}
				});
			}
		}
	}

	/**
	 * Both show and hide check the dialog state, so repeated calls change nothing, and neither
	 * does anything before the dialog is first created.
	 */
	public void showProgress() {
		if (progressDialog != null) {
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
		}
	}

	public void hideProgress() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	/* 获取路况信息 */
	public void getRoadConditionData(int conditType) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(ShowWayPhotoActivity.this);
			progressDialog.setMessage("正在刷新路况信息,请稍后...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		} else {
			showProgress();
		}
		// Set again on every call so Back hides the dialog whichever path showed it.
		progressDialog.setOnKeyListener(keyListener);
		
		String postMessage = null;
		if (conditType == 1) {
			// 初始化实时图片
			postMessage = "{\"appCode\":\"STATION\",\"param\":{\"crosId\":\""
					+ crossingId + "\"},\"method\":\"queryImgUrl\"}";
			
		} else 	if (conditType == 2) {
			// 初始化视频
			postMessage = "{\"appCode\":\"STATION\",\"param\":{\"crosId\":\""
					+ crossingId + "\"},\"method\":\"queryVideoUrl\"}";
		}
		
		try {
			jsonClient = new HttpClient();
			jsonClient
					.post("http://203.0.113.10:8899/interfaces/message_json.action", postMessage,
							new HttpClient.ResponseHandler() {
								@Override
								public void onSuccess(String responseBodyStr) {
									hideProgress();
									Message msg = handler.obtainMessage();
									Bundle bundle = new Bundle();
									bundle.putString("responseBodyStr", responseBodyStr);

									msg.setData(bundle);
									msg.what = 2;
									handler.sendMessage(msg);
								}
								@Override
								public void onFailure(HttpResponse response, Throwable error,
										String content) {
									handler.sendEmptyMessage(HttpClient.ErrorCode.NETWORK_EXCEPTION);
								}
							});
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(3);
		}
	}

	/**
	 * Requests the crossing list for the area at index in crossingList, sending the user id and
	 * the current mode as model; the body arrives at the handler as what 1. crossingInfos is reset
	 * to an empty list before the request, and index must be within crossingList.
	 */
	public void getCrossingData(int index) {
		crossingInfos = new ArrayList<WayInfo>();
		try {
			jsonClient = new HttpClient();
			String userid = AppState.userId;
			String postMessage = "{\"appCode\":\"STATION\",\"param\":{\"areaId\":\""
					+ crossingList.get(index).id
					+ "\",\"userid\":\""
					+ userid
					+ "\",\"model\":\""
					+ conditionType
					+ "\"},\"method\":\"queryCrossList\"}";
			jsonClient
					.post("http://203.0.113.10:8899/interfaces/message_json.action", postMessage,
							new HttpClient.ResponseHandler() {
								@Override
								public void onSuccess(String responseBodyStr) {
									Message msg = handler.obtainMessage();
									Bundle bundle = new Bundle();
									bundle.putString("responseBodyStr", responseBodyStr);
									msg.setData(bundle);
									msg.what = 1;
									handler.sendMessage(msg);
								}
								@Override
								public void onFailure(HttpResponse response, Throwable error,
										String content) {
									handler.sendEmptyMessage(HttpClient.ErrorCode.NETWORK_EXCEPTION);
								}
							});
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(3);
		}

	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 3: {
				hideProgress();
				// sendEmptyMessage(3) leaves arg1 at 0, so the request paths in this class always
				// show the connect_service_error string.
				if (msg.arg1 == 0) {
					new AndroidUtil(ShowWayPhotoActivity.this).Toast(R.string.connect_service_error);
				} else {
					AndroidUtil.showToast(ShowWayPhotoActivity.this, "请求出错，请稍后重试");
				}
			}
				break;

			case 4: {
				loadingBar.setVisibility(View.GONE);
				// Any non-zero error code gets the caching message; 0 gets the generic one.
				if (msg.arg1 != 0) {
					AndroidUtil.showToast(ShowWayPhotoActivity.this, "视频缓存出错，无法播放");
				} else {
					AndroidUtil.showToast(ShowWayPhotoActivity.this, "暂时无法播放视频");
				}
			}
				break;
			case 5: {
				loadingBar.setVisibility(View.GONE);
			}
				break;
			}
		}
	};

	/**
	 * Returns at once for a null or empty url. Otherwise it stores the url for onPostResume, shows
	 * the loading bar until onPrepared posts 5, and starts playback. Completion reloads the same
	 * url so the stream loops, and errors post 4 with the error code. The saved position is
	 * applied only when playfullScene is true, then reset to -1 so it is used once. loadingBar and
	 * videoView must already be set.
	 */
	public void startVideoView(final String videoUrl2, boolean playfullScene) {
		if (videoUrl2 == null || "".equals(videoUrl2)) {
			return;
		}
		videoUrl = videoUrl2;
		loadingBar.setVisibility(View.VISIBLE);
		videoView.setMediaController(new MediaController(this));
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				videoView.setVideoURI(Uri.parse(videoUrl2));
				videoView.start();
			}
		});
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Message msg = handler.obtainMessage();
				msg.what = 4;
				msg.arg1 =  what;
				handler.sendMessage(msg);
				// Returning false makes the player also call the completion listener, which
				// reloads and restarts the same url.
				return false;
			}
		});

		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				Message msg = handler.obtainMessage();
				msg.what = 5;
				handler.sendMessage(msg);
			}
		});
		videoView.setVideoURI(Uri.parse(videoUrl));
		if (playfullScene) {
			if (playPosition >= 0) {
				videoView.seekTo(playPosition);
				playPosition = -1;
			}
		}
		videoView.start();
	}

	/**
	 * 获取附近路口轨迹坐标信息
	 */
	protected final void loadNearbyCamCoord() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(ShowWayPhotoActivity.this);
			progressDialog.setMessage("正在加载数据,请稍后...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		} else if(progressDialog != null) {
			progressDialog.show();
		}
		progressDialog.setOnKeyListener(keyListener);
		
		try {
			jsonClient = new HttpClient();
			String apiCommandMessage = "{\"appCode\":\"STATION\",\"param\":{\"camId\":\""
					+ crossingId + "\"},\"method\":\"queryNearbyCamCoord\"}";
			jsonClient
					.post("http://203.0.113.10:8899/interfaces/message_json.action",
							apiCommandMessage, new HttpClient.ResponseHandler() {
								@Override
								public void onSuccess(String responseBodyStr) {
									Message msg = handler.obtainMessage();

									Bundle bundle = new Bundle();
									bundle.putString("responseBodyStr",
											responseBodyStr);
									msg.setData(bundle);

									msg.what = 6;
									handler.sendMessage(msg);
								}

								@Override
								public void onFailure(HttpResponse response,
										Throwable error, String content) {
									handler.sendEmptyMessage(0);
								}
							});
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(3);
		}

	}

	/**
	 * 弹出选择路口列表
	 */
	public void showPopView() {

		// Builds a dialog that lists the first five entries of crossingList, with a footer that
		// appends the rest on tap. Choosing an item closes the dialog, switches crossingId and
		// crossingName to that entry and requests new data for the current mode. crossingList
		// needs at least five entries.
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		popupDialog = new Dialog(this, R.style.spinner_dialog);

		System.gc(); // run the garbage collector

		View inflater = View.inflate(this, R.layout.rc_crossing_list,
				null);

		inflater.findViewById(R.id.rootLayout);
		closeButton = (Button) inflater.findViewById(R.id.closeButton);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideProgress();
				popupDialog.dismiss();
			}
		});
		crossingListView = (ListView) inflater.findViewById(R.id.crossingList);
		LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final View footerView = mInflater.inflate(R.layout.cross_list_more_footer,
				null, false);

		crossingListView.addFooterView(footerView);

		List<AreaInfo> subList = new ArrayList<AreaInfo>();
		for (int i = 0; i < 5; i++) {
			subList.add(crossingList.get(i));
		}

		final CrossingAdapter adapter = new CrossingAdapter(
				this, subList);
		footerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// getCount includes the footer, so with five rows plus the footer and a
				// first-entry count of 2, pos is 6 − 2 − 1 = 3.
				int pos = crossingListView.getCount()
						- crossingList.get(0).count - 1;

				adapter.appendList(crossingList, pos);
				// The footer is removed after the first tap, so the list is extended only once.
				if (crossingListView.getFooterViewsCount() > 0) {
					crossingListView.removeFooterView(footerView);
				}
				adapter.notifyDataSetChanged();
			}
		});
		crossingListView.setAdapter(adapter);
		crossingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				popupDialog.dismiss();
				
				hideProgress();
				
				// Both fields are set to null here, so any later use must assign them again first.
				videoView = null;
				imageOptions = null;

				AreaInfo area = (AreaInfo) parent.getItemAtPosition(position);
				crossingId = area.id;
				crossingName = area.name;
				getRoadConditionData(conditionType);

			}
		});

		popupDialog.setContentView(inflater);
		popupDialog.setCanceledOnTouchOutside(true);
		popupDialog.show();
	}

	/**
	 * Hides the toolbar, header, control, info and root layouts and sizes videoView to fill its
	 * parent with no margins; closeFullVideo reverses each step, using 5 px margins.
	 */
	public void showFullVideo() {
		toolbarTitle.setVisibility(View.GONE);
		headerLayout.setVisibility(View.GONE);
		controlLayout.setVisibility(View.GONE);
		infoLayout.setVisibility(View.GONE);
		rootLayout.setVisibility(View.GONE);

		// 全屏播放视频
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		// 0 0 0 0 代表左上右下边距 视频充满屏幕
		params.setMargins(0, 0 ,0, 0);
		videoView.setLayoutParams(params);
	}

	public void closeFullVideo() {
		toolbarTitle.setVisibility(View.VISIBLE);
		headerLayout.setVisibility(View.VISIBLE);
		controlLayout.setVisibility(View.VISIBLE);
		infoLayout.setVisibility(View.VISIBLE);
		rootLayout.setVisibility(View.VISIBLE);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		params.setMargins(5, 5, 5, 5);
		videoView.setLayoutParams(params);
	}

	/**
	 * 获取分享用的临时文件
	 */
	public static File getShareFile(String urlString) {

		// Names the file by the url's hashCode plus _small.jpg inside the cache path, so the same
		// url always maps to the same file. When the file is absent, only the cache directory is
		// created, and the caller gets a path to write to.
		File file = new File(StorageUtil2.getCachePath(),
				String.valueOf(urlString.hashCode()) + "_small.jpg");
		if (!file.exists()) {
			new File(StorageUtil2.getCachePath()).mkdirs();
		}
		System.out.println(file);
		return file;
	}
}
