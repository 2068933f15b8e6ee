package com.cylalix.wicity.core.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.cylalix.wicity.core.api.Coreapi;

/**
 * Looks up the host's resources by name, so that shared code needs no R class.
 */
public final class ThemeManager {

	private static ThemeManager sInstance;
	private final Context mContext;

	private ThemeManager(Context context) {
		mContext = context;
	}

	public static void init(Context context) {
		sInstance = new ThemeManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
	}

	public static ThemeManager getInstance() {
		if (sInstance == null && Coreapi.getContext() != null) {
			init(Coreapi.getContext());
		}
		return sInstance;
	}

	public int getDrawableIdByName(String name) {
		return mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
	}

	/** The drawable called name; null when there is none. */
	public Drawable getDrawable(String name) {
		int id = getDrawableIdByName(name);
		return id == 0 ? null : mContext.getResources().getDrawable(id);
	}

	public int getViewIdByName(String name) {
		return mContext.getResources().getIdentifier(name, "id", mContext.getPackageName());
	}
}
