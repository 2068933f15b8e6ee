package com.cmcc.wificity.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.entity.ResourceSchema;

/**
 *	gridview长按进入编辑模式
 */
final class HomeCategoryItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final HomeCategoryActivity1 activity;

	HomeCategoryItemLongClickListener(HomeCategoryActivity1 activity1) {
		activity = activity1;
	}

	/** 长按进入管理模式 */
	@Override
	public final boolean onItemLongClick(AdapterView<?> adapterview, View view, 
			int index, long l) {
		// A long press on a null item, the whiteBlack item or the myCollectName entry returns true
		// without effect.
		boolean consumed = false;
		ResourceSchema resourceschema = (ResourceSchema) (adapterview.getAdapter()).getItem(index);
		if (resourceschema != null && !"whiteBlack".equals(resourceschema.getResname())) {
			// 不是"我的收藏"项 就进入编辑模式
			if(!activity.myCollectName.equals(resourceschema.getResname())) {
				activity.editMode = true;
				// Removes the trailing collect entry, as the edit toggle does, then shows close
				// and done, hides search, turns off item clicks and reloads in mode 1.
				if(activity.resourceList.get(activity.resourceList.size() - 1).getResname().equals (activity.myCollectName)){
					activity.resourceList.remove(activity.resourceList.size() - 1);
				}
				activity.closeImage.setVisibility(View.VISIBLE);
				activity.doneButton.setVisibility(View.VISIBLE);
				activity.searchImage.setVisibility(View.GONE);
				activity.collectGridView.setOnItemClickListener(null);
				activity.loadResources(1);
				activity.adapter.notifyDataSetChanged();
				// Returns false after entering edit mode, leaving the event unconsumed; only the
				// skipped cases return true.
				consumed = false;
			}else{
				consumed = true;
			}
		}else{
			consumed = true;
		}

		return consumed;
	}
}
