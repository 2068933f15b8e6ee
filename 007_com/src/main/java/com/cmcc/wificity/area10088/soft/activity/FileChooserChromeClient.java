package com.cmcc.wificity.area10088.soft.activity;

import android.content.Context;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.views.custom.Tools;

/** The page's load progress; a file field of the page asks for a photo (camera, album or cancel). */
final class FileChooserChromeClient extends WebChromeClient {
	private final BrowserWapActivity activity;
	private final Context context;

	FileChooserChromeClient(BrowserWapActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		activity.progressBar.setProgress(newProgress);
	}

	/** Called by the web view for a file field (the callback gets the chosen image, or null). */
	public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
		activity.fileChooserCallback = callback;
		Tools.createCustomDialog(context, activity.dialogItems, R.style.activity_dialog_style);
	}
}
