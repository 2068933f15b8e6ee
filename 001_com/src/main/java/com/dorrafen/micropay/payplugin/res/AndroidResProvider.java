/*
 * Resolves colors, drawables, dimensions and strings through the Context given to setContext,
 * which must be called before any getter except getValue, since each of the others dereferences
 * it. getValue returns the id unchanged, and getDimens truncates the float dimension toward zero.
 */
package com.dorrafen.micropay.payplugin.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AndroidResProvider implements ResProvider {

	private Context context;

	@Override
	public int getColor(int id) {
		return context.getResources().getColor(id);
	}

	@Override
	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public Drawable getDrawable(int id) {
		return context.getResources().getDrawable(id);
	}

	@Override
	public Object getValue(int id) {
		return id;
	}

	@Override
	public int getDimens(int id) {
		return (int) context.getResources().getDimension(id);
	}

	@Override
	public String getString(int id) {
		return context.getString(id);
	}

}
