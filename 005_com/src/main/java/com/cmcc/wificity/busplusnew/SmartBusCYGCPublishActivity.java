/*
 * Lets the user write a forum post with a title, body text and up to five images, then uploads it
 * as a multipart request. Images come from an album screen or the camera through onActivityResult,
 * which appends their file paths to datalist. ImageAdapter shows datalist as thumbnails, and a
 * long press opens a popup that removes one entry. On publish, loaddata compresses each image into
 * the cache directory and checks the text, then doCommonPost sends everything through
 * CygcPostManager, whose listener drives the progress dialog and the result toasts. The activity
 * adds itself to SmartBusMainActivity.cygcList in onCreate and removes itself in finish, and it
 * keeps the camera target Uri across recreation.
 */
package com.cmcc.wificity.busplusnew;

import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.cmcc.wificity.busplusnew.album.AlbumActivity;
import com.cmcc.wificity.busplusnew.album.ImageConstants;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.manager.CygcPostManager;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.CygcWebImageView;
import com.cmcc.wificity.busplusnew.views.MyGridView;
import com.cmcc.wificity.core.device.PageAccessLog;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.views.CustomToast;
import com.cmcc.wificity.smartbus.SmartBusMainActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public class SmartBusCYGCPublishActivity extends BaseFragmentActivity implements
		OnClickListener, OnCheckedChangeListener {
	private ImageView back_bus;

	private ImageButton btn_back, btn_publish, btn_home, btn_top_alarm;
	private ImageButton btn_alarm_tip_close;
	// 提示小时钟
	private LinearLayout alarm_tip_main;

	private EditText cygc_publish_title, cygc_publish_content;

	private MyGridView cygc_publish_img_gv;

	ImageAdapter adapter;

	/**
	 * Ordered file paths of the attached images. The same list object is handed to ImageAdapter,
	 * so changes show once notifyDataSetChanged is called. The add button and the album limit keep
	 * it at five entries or fewer.
	 */
	List<String> datalist = new ArrayList<String>();

	/**
	 * Target Uri handed to the camera app. It is saved in onSaveInstanceState and restored in
	 * onCreate, so it is still set when the capture result arrives after the activity was
	 * recreated.
	 */
	Uri fileUri;

	private String filepath;

	private ImageView icon_add;

	Vibrator vibrator;

	private ProgressDialog mProgressDialog;

	/**
	 * Dismisses only while the activity is not finishing and the dialog is actually showing, so
	 * late network callbacks do not touch a dead window.
	 */
	final void dismissDialog() {
		if ((!getActivity().isFinishing()) && (mProgressDialog != null)
				&& (mProgressDialog.isShowing())) {
			mProgressDialog.dismiss();
		}
	}

	private String[] items = new String[] { "相册", "手机拍照", "取消" };

	/**
	 * Builds the multipart body. Title and text are encoded as UTF-8, forum and user ids use
	 * StringBody's default charset, and each image becomes its own part, all under the repeated
	 * name "upload". A null array sends no image parts.
	 */
	private void doCommonPost(File[] mImageUrlList, String content, String title) {

		MultipartEntity requestEntity = new MultipartEntity();
		try {
			requestEntity.addPart("topicTitle", new StringBody(title,
					Charset.forName("UTF-8")));
			requestEntity.addPart("postText", new StringBody(content,
					Charset.forName("UTF-8")));

			requestEntity.addPart("forumId", new StringBody(Tools.CYGC_FORUMID));
			requestEntity.addPart("userId", new StringBody(Tools.getUserId()));
			if (mImageUrlList != null) {
				for (int i = 0; i < mImageUrlList.length; i++) {
					requestEntity.addPart("upload", new FileBody(mImageUrlList[i]));
				}
			}

			// The listener must be set before startManager, because it receives every callback of
			// the request.
			CygcPostManager mCygcPostManager = new CygcPostManager(
					getActivity(),
					Tools.CYGC_IP + "/client/topic/insertNormalTopic.action");
			mCygcPostManager
					.setManagerListener(new OnWebLoadListener<Map<String, Object>>() {

						@Override
						public void OnStart() {
							showDialog();
						}

						@Override
						public void OnPaserComplete(Map<String, Object> map) {
							dismissDialog();
							if (map != null) {
								// The result code is compared as a string. Codes "0" and "3" are
								// handled the same way, as success; "2" means posting too fast,
								// "4" means the user is muted, and any other code means failure.
								String resultCode = map.get("resultCode")
										.toString();
								if ("0".equals(resultCode)) {
									CustomToast.makeText(getActivity(), "发帖成功！",
											0).show();
									// These static flags in Tools tell the list screens to reload,
									// so the new post appears there.
									Tools.isNewNeedRefresh = true;
									Tools.isHotNeedRefresh = true;
									Tools.isMineNeedRefresh = true;
									finish();
								} else if ("2".equals(resultCode)) {
									CustomToast.makeText(getActivity(),
											"您下手太快了，歇一歇再发吧！", 0)
											.show();
								} else if ("3".equals(resultCode)) {
									CustomToast.makeText(getActivity(), "发帖成功！",
											0).show();
									Tools.isNewNeedRefresh = true;
									Tools.isHotNeedRefresh = true;
									Tools.isMineNeedRefresh = true;
									finish();
								} else if ("4".equals(resultCode)) {
									CustomToast.makeText(getActivity(),
											"你已被禁言，待解禁后在试吧.", 0)
											.show();
								} else {
									CustomToast.makeText(getActivity(),
											"发帖失败，大人稍后再试吧！", 0)
											.show();
								}

							} else {
								CustomToast.makeText(getActivity(),
										"发帖失败，大人稍后再试吧！", 0)
										.show();
							}

						}

						@Override
						public void OnError(String errInfo) {
							dismissDialog();
							// A null error message closes the dialog without showing a toast.
							if (null != errInfo) {
								showToast(errInfo);
							}
						}

						@Override
						public void OnCancel() {
							dismissDialog();
						}
					});
			mCygcPostManager.startManager(requestEntity);

		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * 初始化提醒按钮
	 */
	private void initAlarmBtn() {
		// The alarm button appears only when at least one reminder is stored. The tip appears only
		// if its preference is still true, which is the default, and onClick sets it to false once
		// the user closes the tip.
		if (SmartBusRemindDatabase.getInstance(getApplicationContext())
				.getAllRemind().size() > 0) {

			btn_top_alarm.setVisibility(View.VISIBLE);
			if (BusPreferenceUtils.getInstance(getApplicationContext())
					.getSettingBool(Tools.SMART_BUS_SHOW_ALARM_TIP, true)) {
				alarm_tip_main.setVisibility(View.VISIBLE);
			} else {
				alarm_tip_main.setVisibility(View.GONE);
			}
		} else {
			btn_top_alarm.setVisibility(View.GONE);
			alarm_tip_main.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows a small popup to the right of the pressed thumbnail, moved up by the thumbnail's
	 * height so it sits level with it. Tapping the popup removes the image at the position
	 * captured at long-press time.
	 */
	final void initPopView(final View parent, final int position) {
		View contentView = LayoutInflater.from(getActivity()).inflate(
				R.layout.popup_grid, null);
		final PopupWindow window = new PopupWindow(contentView,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		contentView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (window != null && window.isShowing()) {
					window.dismiss();
				}
				datalist.remove(position);
				adapter.notifyDataSetChanged();
			}
		});
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		// PopupWindow only dismisses on outside touches when a background is set, so an empty
		// drawable is supplied.
		window.setBackgroundDrawable(new BitmapDrawable());
		window.showAsDropDown(parent, parent.getWidth(), 0 - parent.getHeight());
	}

	private void initView() {
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		btn_home = (ImageButton) findViewById(R.id.btn_home);
		btn_publish = (ImageButton) findViewById(R.id.btn_publish);
		btn_back.setOnClickListener(this);
		btn_home.setOnClickListener(this);
		btn_publish.setOnClickListener(this);

		alarm_tip_main = (LinearLayout) findViewById(R.id.alarm_tip_main);
		btn_alarm_tip_close = (ImageButton) findViewById(R.id.btn_alarm_tip_close);
		alarm_tip_main.setOnClickListener(this);
		btn_alarm_tip_close.setOnClickListener(this);
		btn_top_alarm = (ImageButton) findViewById(R.id.btn_top_alarm);
		btn_top_alarm.setOnClickListener(this);

		cygc_publish_title = (EditText) findViewById(R.id.cygc_publish_title);
		cygc_publish_content = (EditText) findViewById(R.id.cygc_publish_content);
		cygc_publish_img_gv = (MyGridView) findViewById(R.id.cygc_publish_img_gv);

		icon_add = (ImageView) findViewById(R.id.icon_add);
		icon_add.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// An exact check is enough because the album is told how many slots remain and the
				// camera adds one image at a time.
				if (datalist.size() == 5) {
					CustomToast.makeText(getActivity(), "最多只能上传5张图片",
							1000).show();
				} else {
					showImageActionDialog();
				}
			}
		});

		cygc_publish_img_gv
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

					@Override
					public boolean onItemLongClick(AdapterView<?> arg0,
							View view, final int position, long arg3) {
						// Vibrates for 100 ms as feedback for the long press.
						vibrator = (Vibrator) getActivity().getSystemService(
								VIBRATOR_SERVICE);
						vibrator.vibrate(100);
						ImageView icon = (ImageView) view
								.findViewById(R.id.cygc_publsh_image);
						initPopView(icon, position);
						// Returning false leaves the long press unconsumed, so the grid's normal
						// click handling can still run.
						return false;
					}
				});
		adapter = new ImageAdapter(getActivity(), datalist);
		cygc_publish_img_gv.setAdapter(adapter);
		back_bus = (ImageView) findViewById(R.id.back_bus);
		back_bus.setOnClickListener(this);
	}

	/**
	 * ProgressDialog.show already displays the dialog. Making it cancelable lets the back key
	 * dismiss it.
	 */
	final void showDialog() {
		if (!getActivity().isFinishing()) {
			mProgressDialog = ProgressDialog.show(getActivity(), null,
					"努力加载中...");
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		}
	}

	final void showImageActionDialog() {
		Builder builder = new Builder(getActivity());
		builder.setTitle("选择");
		// Item 0 opens the album, item 1 the camera, and item 2 ("cancel") has no branch, so the
		// dialog just closes.
		builder.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				if (arg1 == 0) {
					Intent intent = new Intent(getActivity(),
							AlbumActivity.class);
					// Passes the number of free slots. For example, with 2 images attached the
					// album may return at most 3.
					intent.putExtra("limit", 5
							- datalist.size());
					startActivityForResult(intent, 0);
				} else if (arg1 == 1) {
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					fileUri = ImageConstants.getOutputMediaFileUri();
					// If no output Uri could be made, the camera is not launched at all.
					if (fileUri != null) {
						intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
						startActivityForResult(intent, 1);
					}

				}

			}
		});
		builder.show();
	}

	final void showToast(String info) {
		CustomToast.makeText(getActivity(), info).show();
	}

	@Override
	public void finish() {
		super.finish();
		// Undoes the registration made in onCreate, so the main activity no longer tracks this
		// screen.
		SmartBusMainActivity.cygcList.remove(getActivity());
	}

	class ImageAdapter extends ArrayAdapter<String> {

		class CompressAsyncTask extends AsyncTask<Object, Object, Bitmap> {
			ImageView imageview;

			private Handler myhandle = new Handler() {
				public void handleMessage(android.os.Message msg) {
					super.handleMessage(msg);
					imageview.setImageBitmap((Bitmap) msg.obj);

				};

			};

			@Override
			protected Bitmap doInBackground(Object... params) {
				return null;
			}
		}

		class ViewHolder {
			CygcWebImageView icon;
		}

		private LayoutInflater mInflater;

		public ImageAdapter(Context context, List<String> list) {
			// A resource id of 0 is passed because getView inflates its own layout instead of
			// relying on ArrayAdapter's.
			super(context, 0, list);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String filepath = getItem(position);
			CygcWebImageView imageview = null;
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.smartbus_cygc_publish_image, null);
			}

			imageview = (CygcWebImageView) convertView
					.findViewById(R.id.cygc_publsh_image);
			imageview.setURLAsync("file://" + filepath, false);

			return convertView;
		}
	}

	/**
	 * Compresses every attached image before the text is checked, so this work happens even when
	 * validation then fails. Emptiness is tested on trimmed text, but the length limits use the
	 * untrimmed text: a title of " ab" is not empty and has length 3, so it passes.
	 */
	public void loaddata() {

		File[] mImageFiles = null;// 选择的图片文件集合串
		if (datalist.size() > 0) {
			mImageFiles = new File[datalist.size()];

			for (int i = 0; i < datalist.size(); i++) {
				// Index i gives each compressed copy its own name, and each publish overwrites the
				// files from the last one.
				File file = ImageConstants.CompressImageFile(getActivity(),
						datalist.get(i), getTargerPath(i));
				mImageFiles[i] = file;
			}

		}
		if (TextUtils.isEmpty(cygc_publish_title.getText().toString().trim())) {
			showToast("请填写标题");
		} else if (TextUtils.isEmpty(cygc_publish_content.getText().toString()
				.trim())) {
			showToast("请填写内容");
		} else if (cygc_publish_title.getText().toString().length() < 3) {
			showToast("您输入的标题过短！");
		} else if (cygc_publish_content.getText().toString().length() < 3) {
			showToast("您输入的内容过短！");
		} else if (cygc_publish_content.getText().toString().length() > 10000) {
			showToast("您输入的内容过长！");
		} else {
			doCommonPost(mImageFiles, cygc_publish_content.getText().toString(),
					cygc_publish_title.getText().toString());
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks are ignored and datalist stays as it was.
		if (resultCode == RESULT_OK) {
			if (requestCode == 0) {
				if (data != null) {
					// The album returns its selection under "datalist", and it is appended after
					// the images already attached.
					List<String> datalists = data
							.getStringArrayListExtra("datalist");
					datalist.addAll(datalists);
					adapter.notifyDataSetChanged();

				}
			} else if (requestCode == 1) {

				filepath = fileUri.toString().replace("file:///", "/");

				List<String> lists = new ArrayList<String>();

				lists.add(filepath);
				datalist.addAll(lists);
				adapter.notifyDataSetChanged();
			}
		}

	}

	/**
	 * For example, index 2 gives <external cache dir>/buscygc_2.jpg.
	 */
	public String getTargerPath(int index) {

		return getActivity().getExternalCacheDir().getPath() + "/buscygc_"
				+ index + ".jpg";
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int arg1) {

	}

	/**
	 * Shared click handler for the header buttons and the alarm tip, chosen by view id; a null
	 * view is ignored.
	 */
	public void onClick(View paramView) {
		if (paramView != null)
			switch (paramView.getId()) {
			case R.id.back_bus:
				SmartBusMainActivity.closeCygc();
				// The animation ids are looked up by name at runtime in the activity's own
				// package.
				getActivity().overridePendingTransition(
						getApplicationContext()
								.getResources()
								.getIdentifier("bus_in_from_right", "anim",
										getActivity().getPackageName()),
						getApplicationContext()
								.getResources()
								.getIdentifier("bus_out_to_left", "anim",
										getActivity().getPackageName()));

				break;
			case R.id.btn_back:
				// 返回
				finish();
				break;
			case R.id.btn_home:
				SmartBusMainActivity.closeAll();
				break;
			case R.id.btn_top_alarm:
				// 提醒
				if (SmartBusRemindDatabase
						.getInstance(getApplicationContext()).getAllRemind()
						.size() > 0) {
					// Opens the get-on screen for the first stored reminder, passing its fields as
					// extras.
					SmartBusRemindBean remind = SmartBusRemindDatabase
							.getInstance(getApplicationContext())
							.getAllRemind().get(0);
					Intent intent = new Intent(getApplicationContext(),
							SmartBusGetOnActivity.class);
					intent.putExtra("FBackSign", remind.getFback());
					intent.putExtra("lineNumber", remind.getLineNumber());
					intent.putExtra("DeviceID", remind.getDeviceID());
					intent.putExtra("stationName", remind.getStationName());
					startActivity(intent);
				}
				break;
			case R.id.btn_publish:
				// 发布
				loaddata();
				break;
			case R.id.btn_alarm_tip_close:
			// The tip body and its close button behave the same: both hide the tip and store
			// false, so initAlarmBtn keeps it hidden from then on.
			case R.id.alarm_tip_main:
				// 关闭提示
				alarm_tip_main.setVisibility(View.GONE);
				BusPreferenceUtils.getInstance(getApplicationContext())
						.SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP,
								false);
				break;
			}

	}

	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// The layout must be set before initView, because initView looks up every view by id.
		setContentView(R.layout.smartbus_cygc_publish);
		SmartBusMainActivity.cygcList.add(getActivity());
		if (paramBundle != null) {
			// Restored before any pending camera result is delivered, which reads fileUri.
			fileUri = paramBundle.getParcelable("fileUri");
		}
		initView();
		PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID,
				PageAccessLog.joinFields(getClass().getName(), "", "发布帖子"));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (fileUri != null) {
			outState.putParcelable("fileUri", fileUri);
		}
	}

	/**
	 * Starts location and rechecks the alarm button on every resume, so reminders added on other
	 * screens show up here.
	 */
	public void onResume() {
		Tools.startLocation();
		initAlarmBtn();
		super.onResume();
	}
}
