/*
 * Finds child views by id and caches them in a SparseArray stored as the parent's tag, so the
 * parent's tag must not be used for anything else. An id that is not found is recorded as null and
 * looked up again on every call.
 */
package com.cmcc.wificity.sjgo.view;

import android.util.SparseArray;
import android.view.View;

public final class ViewFinder {
	@SuppressWarnings("unchecked")
	public static <T extends View> T findView(View parent, int id) {
		SparseArray<View> cachedViews = (SparseArray<View>) parent.getTag();
		
		if (cachedViews == null) {
			cachedViews = new SparseArray<View>();
			parent.setTag(cachedViews);
		}
		
		View view = cachedViews.get(id);
		
		if (view == null) {
			view = parent.findViewById(id);
			
			cachedViews.put(id, view);
		}
		
		return (T) view;
	}

	public static <T extends View> T find(View parent, int id) {
		return findView(parent, id);
	}
}
