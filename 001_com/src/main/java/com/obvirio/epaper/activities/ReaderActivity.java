/*
 * Base reader screen that builds the shared reader layout and handles the controls around the page
 * widget, leaving navigation and content actions to subclasses. onCreate creates the
 * ConfigureManager before initReaderUI, and the font dialog later reads and writes the font
 * setting through it. The back and menu buttons share one click listener that tells them apart by
 * view id. Font choice, forwarding by SMS and plain-text viewing are shown as dialogs, and a font
 * change is saved and then passed to onFontChanged.
 */
package com.obvirio.epaper.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvirio.epaper.ConfigureManager;
import com.obvirio.epaper.util.ToastUtil;
import com.obvirio.epaper.util.Util;
import com.obvirio.epaper.widget.FlipPageWidget;

public abstract class ReaderActivity extends Activity {

	/* Request codes */

	protected final int REQUEST_CODE_VIEW_IMAGE = 1;

	protected final int REQUEST_CODE_VIEW_BOOKMARK = 2;

	protected FlipPageWidget mFlipPageWidget;

	protected ViewGroup mViewContainer;

	protected ViewGroup mToolBarContent;

	protected View mFlipPageHead;

	protected String mImagePath = null;

	protected String mAid = null;

	protected String mTitle = null;

	// the filepath of the book
	protected String mFilePath;

	// read/write configure
	protected ConfigureManager mConfigureManager;

	// indicate whether the book has the cover page
	protected boolean hasCoverPage;

	// indicate whether the book has the content table page
	protected boolean hasContentTablePage;

	private void initReaderUI() {
		setContentView(Util.getWrapperResId(this, "R.layout.obvirio_paper_sub_xeb_reader",
				2130903074));
		mViewContainer = (ViewGroup) findViewById(Util.getWrapperResId(this, "R.id.view_container", 2131296379));
		mToolBarContent = (ViewGroup) findViewById(Util.getWrapperResId(this, "R.id.tool_bar", 2131296380));

		// Inflated with mViewContainer only as the layout-params parent and not attached, so the
		// widget has to be added to a container elsewhere.
		mFlipPageWidget = (FlipPageWidget) LayoutInflater.from(this).inflate(
				Util.getWrapperResId(this, "R.layout.obvirio_paper_widget_flip_page",
						2130903078), mViewContainer, false);

		ImageView menuBtn = (ImageView) findViewById(Util
				.getWrapperResId(this, "R.id.btn_menu", 2131296381));
		menuBtn.setOnClickListener(btnMenuOnClickListener);

		ImageView backBtn = (ImageView) findViewById(Util
				.getWrapperResId(this, "R.id.btn_back", 2131296382));
		// Shares the menu listener, which dispatches on view id.
		backBtn.setOnClickListener(btnMenuOnClickListener);

	}

	protected abstract String fetchCurrentBookmarkText(int currentPageNumber);

	protected abstract void exitReader();

	protected abstract void backToContable();

	protected abstract void onForwardClicked();

	protected abstract void onFontChanged(String value);

	/**
	 * Clears the image path, aid and title.
	 */
	public void initData() {
		mImagePath = null;
		mAid = null;
		mTitle = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mConfigureManager = new ConfigureManager(this.getBaseContext());
		initReaderUI();
	}

	/**
	 * Maps to exitReader. Back key-down events are intercepted earlier by dispatchKeyEvent and
	 * sent to backToContable instead.
	 */
	@Override
	public void onBackPressed() {
		exitReader();
	}

	private View.OnClickListener btnMenuOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			int id = view.getId();
			if (id == Util.getWrapperResId(ReaderActivity.this, "R.id.btn_back", 2131296382)) {
				backToContable();
			} else if (id == Util.getWrapperResId(ReaderActivity.this, "R.id.btn_menu", 2131296381)) {
				openOptionsMenu();
			}
		}
	};

	protected void onFontClicked() {
		String sysLang = mConfigureManager.getFontSettingValue();
		String[] textList = getResources().getStringArray(
				Util.getWrapperResId(this, "R.array.obvirio_paper_reader_font_values",
						2131034117));
		// Picks the preselected radio item. A saved value equal to values[0] gives 0, one equal to
		// values[1] gives 1, and anything else, including values[2], gives 2.
		int currentItem = 2;
		if (sysLang.equals(textList[0])) {
			currentItem = 0;
		} else if (sysLang.equals(textList[1])) {
			currentItem = 1;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(
				Util.getWrapperResId(this, "R.string.obvirio_paper_prefs_title_font_size",
						2131230927)).setCancelable(true);
		builder.setSingleChoiceItems(
				Util.getWrapperResId(this, "R.array.obvirio_paper_reader_font_text",
						2131034116), currentItem, fontSettingListener);

		AlertDialog m_Dialog = builder.create();
		m_Dialog.setCanceledOnTouchOutside(true);
		m_Dialog.show();
	}

	/**
	 * which indexes the values array in parallel with the text array shown in the dialog. Picking
	 * item 1 stores values[1]. If that equals the saved value, the dialog just closes without
	 * calling onFontChanged.
	 */
	private DialogInterface.OnClickListener fontSettingListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			String lang = getResources().getStringArray(
					Util.getWrapperResId(ReaderActivity.this, "R.array.obvirio_paper_reader_font_values",
							2131034117))[which];
			String oldLang = mConfigureManager.getFontSettingValue();

			if (oldLang.equals(lang)) {
				dialog.dismiss();
			} else {
				// Saved before onFontChanged runs, so the stored setting already equals lang when
				// the subclass reacts.
				mConfigureManager.saveFontSettingValue(lang);

				dialog.dismiss();
				onFontChanged(lang);
			}
		}
	};

	/**
	 * Only option 0 acts: it opens an SMS composer with message as the body, and shows a toast if
	 * no app handles it. Other options just close the dialog.
	 */
	protected void showForwardMessage(final String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setItems(Util.getWrapperResId(this, "R.array.obvirio_paper_menu_forward_options",
				2131034124), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					Uri smsToUri = Uri.parse("");
					Intent smsIntent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
					smsIntent.putExtra("sms_body", message);
					smsIntent.setType("vnd.android-dir/mms-sms");
					try {
						ReaderActivity.this.startActivity(smsIntent);
					} catch (ActivityNotFoundException e) {
						ToastUtil.ToastShort(ReaderActivity.this.getBaseContext(), Util.getWrapperResId(
								ReaderActivity.this, "R.string.obvirio_paper_error_activitynotfound_sms",
								2131230959));
					}
					break;
				default:
					break;
				}
			}
		});

		AlertDialog m_Dialog = builder.create();
		m_Dialog.setCanceledOnTouchOutside(true);
		m_Dialog.show();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// A back key-down is consumed here and sent to backToContable. All other events, including
		// back key-up, go to the default dispatch.
		boolean handled = true;
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			backToContable();
		} else {
			handled = super.dispatchKeyEvent(event);
		}

		return handled;

	}

	/**
	 * Shows text in a dialog that closes on an outside touch. Any exception while building or
	 * showing it is printed and swallowed.
	 */
	protected void viewText(String text) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(text);

			AlertDialog m_Dialog = builder.create();
			m_Dialog.setCanceledOnTouchOutside(true);
			m_Dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
