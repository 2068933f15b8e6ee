package com.cylalix.wicity.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.cylalix.wicity.core.api.Utility;

/**
 * Drawables of an installed app2 package, read from its image files.
 */
public final class TYDrawableHelper {

	/** The image fileName of app appid; null when it cannot be read. */
	public static Drawable getDrawable(Context context, String appid, String fileName) {
		Bitmap bitmap = BitmapFactory.decodeFile(Utility.getImagePath(appid, fileName));
		if (bitmap == null) {
			return null;
		}
		BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
		drawable.setTargetDensity(context.getResources().getDisplayMetrics());
		return drawable;
	}

	/** A background of colour normal that shows pressed while pressed, selected or focused. */
	public static Drawable buildBackgroundDrawable(Context context, String normal, String pressed) {
		return build(new ColorDrawable(Color.parseColor(normal)), new ColorDrawable(Color.parseColor(pressed)));
	}

	/** A background of image normal that shows image pressed while pressed, selected or focused. */
	public static Drawable buildBackgroundDrawable(Context context, String appid, String normal, String pressed) {
		return build(getDrawable(context, appid, normal), getDrawable(context, appid, pressed));
	}

	/** As the four-argument form, showing image disabled while the view is disabled. */
	public static Drawable buildBackgroundDrawable(Context context, String appid, String normal, String pressed,
			String disabled) {
		StateListDrawable d = new StateListDrawable();
		d.addState(new int[] { -android.R.attr.state_enabled }, getDrawable(context, appid, disabled));
		return fill(d, getDrawable(context, appid, normal), getDrawable(context, appid, pressed));
	}

	private static Drawable build(Drawable normal, Drawable pressed) {
		return fill(new StateListDrawable(), normal, pressed);
	}

	private static Drawable fill(StateListDrawable d, Drawable normal, Drawable pressed) {
		d.addState(new int[] { android.R.attr.state_pressed }, pressed);
		d.addState(new int[] { android.R.attr.state_selected }, pressed);
		d.addState(new int[] { android.R.attr.state_focused }, pressed);
		d.addState(new int[] {}, normal);
		return d;
	}
}
