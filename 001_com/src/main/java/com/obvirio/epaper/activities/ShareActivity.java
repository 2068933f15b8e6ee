/*
 * Screen for sharing text, and optionally one image, to Sina Weibo account 1 through WeiboManager.
 * onCreate builds the views from the launching intent's "img" and "content" extras, then initData
 * checks the stored session to choose between a toggle and a configuration prompt. Send runs a
 * ShareTask on the shared executor and closes the screen, and mRequestListener reports the outcome
 * on the UI thread. The toggle and the text label flip the same stored "checked" flag, and a
 * successful authorization result re-runs initData.
 */
package com.obvirio.epaper.activities;


import com.obvirio.epaper.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.obvirio.epaper.util.ToastUtil;
import com.obvirio.epaper.util.Util;
import com.obvirio.epaper.util.concurrent.ExecutorDelegate;
import com.obvirio.epaper.weibo.AuthorizeActivity;
import com.obvirio.epaper.weibo.ShareTask;
import com.obvirio.epaper.weibo.WeiboManager;
import com.obvirio.epaper.widget.SmartImageView;
import com.weibo.net.AsyncWeiboRunner;
import com.weibo.net.WeiboException;

import java.io.IOException;

public class ShareActivity extends Activity {

	/**
	 * Character limit for the post; the watcher enforces it and shows the remaining count against
	 * it.
	 */
	private final int TOTAL_COUNT = 140;

	SmartImageView mImageView = null;
	EditText mEditText = null;
	TextView mTextView = null;
	TextView mTextViewConfig = null;
	TextView weiboText = null;

	TextView mTextViewHead = null;
	ToggleButton mToggleButton = null;
	Button mButton = null;

	String imgPath = null;
	String weiboContent = null;

	WeiboManager manager = null;
	/**
	 * Request code for AuthorizeActivity; onActivityResult matches it to refresh the session
	 * state.
	 */
	private final int CODE_REQ_AUTH = 100;
	ImageView deleteImage = null;
	/**
	 * Starts true and becomes false only when the delete icon is tapped; send then passes a null
	 * image path.
	 */
	boolean hasImage = true;
	FrameLayout imageFrame = null;

	/**
	 * Keeps the text at or below TOTAL_COUNT and updates the "remaining/140" counter after every
	 * edit.
	 */
	private TextWatcher watcher = new TextWatcher() {

		private CharSequence temp;
		private int selectionStart;
		private int selectionEnd;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Saved here so afterTextChanged can test the length of the text that just changed.
			temp = s;
		}

		@Override
		public void afterTextChanged(Editable s) {
			// This may go negative for a moment, e.g. 141 characters shows "-1/140" until the trim
			// below runs.
			int number = TOTAL_COUNT - s.length();
			mTextView.setText(new StringBuilder().append(number).append("/")
					.append(TOTAL_COUNT).toString());
			selectionStart = mEditText.getSelectionStart();
			selectionEnd = mEditText.getSelectionEnd();
			// Trims the character just before the cursor: with 141 characters and the cursor at
			// 141, it deletes range [140, 141). The edit fires the watcher again, and that stops
			// once the length is 140 or less.
			if (temp.length() > TOTAL_COUNT) {

				s.delete(selectionStart - 1, selectionEnd);
				// setText resets the cursor, so the position is saved first and put back
				// afterwards.
				int tempSelection = selectionStart;
				mEditText.setText(s);
				mEditText.setSelection(tempSelection);
			}
		}
	};

	/**
	 * The activity finishes as soon as the task is queued, so the listener callbacks run after
	 * this screen has closed.
	 */
	final void share2weibo(String content, String imgPath) {

		ShareTask shareTask = new ShareTask(this, content, imgPath,
				mRequestListener);
		ExecutorDelegate.getInstance().execute(shareTask);
		ShareActivity.this.finish();
	}

	/**
	 * Must run after initUI because it uses mTextViewConfig and mToggleButton. It also recreates
	 * manager, which the click handlers depend on.
	 */
	public void initData() {
		manager = new WeiboManager(this);

		boolean isResult = manager.isWeiboSessionVaild(1);
		if (isResult) {
			mTextViewConfig.setVisibility(View.GONE);
			mToggleButton.setVisibility(View.VISIBLE);
			mToggleButton.setChecked(true);

			// Sets the stored flag to match the toggle it has just checked.
			manager.saveBooleanValueToSharePreference("webo_checked", true);
		} else {
			mTextViewConfig.setVisibility(View.VISIBLE);
			mToggleButton.setVisibility(View.GONE);
		}
	}

	public void initUI() {
		// Each view id comes from Util.getWrapperResId, given a resource name and the matching R
		// constant.
		mEditText = (EditText) findViewById(Util.getWrapperResId(
				ShareActivity.this, "R.id.edittext", R.id.edittext));
		mEditText.addTextChangedListener(watcher);

		mTextView = (TextView) findViewById(Util.getWrapperResId(
				ShareActivity.this, "R.id.textview_tips", R.id.textview_tips));
		mToggleButton = (ToggleButton) findViewById(Util.getWrapperResId(
				ShareActivity.this, "R.id.btn_weibo", R.id.btn_weibo));
		mButton = (Button) findViewById(Util.getWrapperResId(
				ShareActivity.this, "R.id.id_btn_send", R.id.id_btn_send));
		mButton.setVisibility(View.VISIBLE);
		mButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean isShare = manager
						.isWeiboShare(1);
				// If sharing is not allowed, it shows one of two short toasts, chosen by whether
				// the share switch is off.
				if (isShare) {
					weiboContent = mEditText.getText().toString();
					if (hasImage) {
						share2weibo(weiboContent, imgPath);
					} else {
						share2weibo(weiboContent, null);
					}
				} else if (!manager.isWeiBoChecked(1)) {
					ToastUtil.ToastShort(ShareActivity.this, "请先打开新浪微博分享开关");
				} else {
					ToastUtil.ToastShort(ShareActivity.this, "请先配置新浪微博账户");
				}

			}

		});

		mImageView = (SmartImageView) findViewById(Util.getWrapperResId(
				ShareActivity.this, "R.id.imageview", R.id.imageview));
		mTextViewConfig = (TextView) findViewById(Util
				.getWrapperResId(ShareActivity.this,
						"R.id.textview_config", R.id.textview_config));
		weiboText = (TextView) findViewById(Util.getWrapperResId(
				ShareActivity.this, "R.id.weiboText", R.id.weiboText));
		// Flips the stored checked flag and the toggle together, but only while the session is
		// valid. Otherwise a tap does nothing.
		weiboText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (manager.isWeiboSessionVaild(1)) {
					boolean oldValue = manager
							.isWeiBoChecked(1);
					mToggleButton.setChecked(!oldValue);
					manager.setWeiBoChecked(1,
							!oldValue ? true : false);
				}
			}
		});
		Intent intent = getIntent();
		// Both extras may be absent. Empty values hide the image frame and leave the edit box
		// unchanged.
		imgPath = intent.getStringExtra("img");
		weiboContent = intent.getStringExtra("content");
		imageFrame = (FrameLayout) findViewById(Util.getWrapperResId(this,
				"R.id.imageFrame", R.id.imageFrame));
		deleteImage = (ImageView) findViewById(Util.getWrapperResId(this,
				"R.id.deleteImage", R.id.deleteImage));
		deleteImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				imageFrame.setVisibility(View.INVISIBLE);
				// imgPath is kept, but send now ignores it.
				hasImage = false;
				ToastUtil.ToastLong(ShareActivity.this, "删除图片成功");
			}
		});

		Button button = (Button) findViewById(Util.getWrapperResId(
				ShareActivity.this, "R.id.id_btn_back", R.id.id_btn_back));
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// When imgPath is empty, hasImage still stays true, so send passes imgPath unchanged.
		if (!TextUtils.isEmpty(imgPath)) {

			mImageView.setImageUrl(imgPath);
			imageFrame.setVisibility(View.VISIBLE);
		} else {
			imageFrame.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(weiboContent))
			mEditText.setText(weiboContent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Every result for CODE_REQ_AUTH re-runs initData, whatever the resultCode, so the views
		// follow the new session state.
		switch (requestCode) {
			case CODE_REQ_AUTH :
				initData();
				break;
			default :
				break;
		}
	}

	/**
	 * Dispatches by comparing the clicked id with ids resolved the same way as in initUI. The send
	 * branch matches the send button's own listener.
	 */
	public void onClick(View v) {
		int id = Util.getWrapperResId(ShareActivity.this, "R.id.textview_config",
				R.id.textview_config);

		int btn_weibo = Util.getWrapperResId(ShareActivity.this, "R.id.btn_weibo",
				R.id.btn_weibo);
		int btn_send = Util.getWrapperResId(ShareActivity.this,
				"R.id.id_btn_send", R.id.id_btn_send);
		if (v.getId() == id) {
			// 配置新浪微博
			boolean isResult = manager
					.isWeiboSessionVaild(1);
			// Opens authorization only when there is no valid session, passing type 1 to match the
			// account index used throughout.
			if (!isResult) {
				Intent intent = new Intent();
				intent.setClass(ShareActivity.this, AuthorizeActivity.class);
				intent.putExtra("type", 1);
				startActivityForResult(intent, CODE_REQ_AUTH);
			}
		} else if (v.getId() == btn_weibo) {
			// 新浪微博开关
			boolean isResult = manager
					.isWeiboSessionVaild(1);
			if (isResult) {
				boolean oldValue = manager
						.isWeiBoChecked(1);
				mToggleButton.setChecked(!oldValue);
				manager.setWeiBoChecked(1,
						!oldValue ? true : false);
			}
		} else if (v.getId() == btn_send) {
			boolean isShare = manager.isWeiboShare(1);
			if (isShare) {
				weiboContent = mEditText.getText().toString();
				if (hasImage) {
					share2weibo(weiboContent, imgPath);
				} else {
					share2weibo(weiboContent, null);
				}
			} else if (!manager.isWeiBoChecked(1)) {
				ToastUtil.ToastShort(this, "请先打开新浪微博分享开关");
			} else {
				ToastUtil.ToastShort(this, "请先配置新浪微博账户");
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(Util.getWrapperResId(ShareActivity.this,
				"R.layout.obvirio_paper_activity_share",
				R.layout.obvirio_paper_activity_share));

		// initUI must come first because initData reads views that initUI assigns.
		initUI();
		initData();
	}
	private AsyncWeiboRunner.RequestListener mRequestListener = new AsyncWeiboRunner.RequestListener() {

		@Override
		public void onComplete(String response) {

			// The callbacks may arrive off the UI thread, so each toast is posted through
			// runOnUiThread.
			ShareActivity.this.runOnUiThread(new Runnable() {

				@Override
				public void run() {

					Toast.makeText(ShareActivity.this, "分享成功！",
							Toast.LENGTH_SHORT).show();
					ShareActivity.this.finish();
				}
			});

		}

		@Override
		public void onIOException(final IOException e) {
			ShareActivity.this.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(ShareActivity.this, e.getMessage(),
							Toast.LENGTH_SHORT).show();
				}
			});
		}

		@Override
		public void onError(final WeiboException e) {
			ShareActivity.this.runOnUiThread(new Runnable() {

				@Override
				public void run() {

					// Shows the WeiboException status message rather than getMessage, unlike the
					// IOException path.
					Toast.makeText(ShareActivity.this, e.getStatusMessage(),
							Toast.LENGTH_SHORT).show();
				}
			});
		}

	};
}
