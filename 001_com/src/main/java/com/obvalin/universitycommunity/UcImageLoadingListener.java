package com.obvalin.universitycommunity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class UcImageLoadingListener extends SimpleImageLoadingListener {

	final UcActivity activity;
	private List<String> loadedUrls;

	UcImageLoadingListener(UcActivity ucActivity) {
		loadedUrls = Collections
				.synchronizedList(new LinkedList<String>());
		activity = ucActivity;
	}

	@Override
	public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
		// A null bitmap changes nothing. Otherwise the view is tagged with its URL, and each URL
		// is recorded at most once in loadedUrls.
		if (bitmap != null) {
			// hasPendingLoad is set on every non-null load, repeats included.
			activity.hasPendingLoad = true;
			view.setTag(s);
			boolean flag;
			if (!loadedUrls.contains(s))
				flag = true;
			else
				flag = false;
			if (flag)
				loadedUrls.add(s);
		}
	}
}
