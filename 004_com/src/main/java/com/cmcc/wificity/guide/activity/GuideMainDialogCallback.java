/*
 * Receives the full category list for the "see more" request and shows it in a centered dialog.
 * Start shows the loading dialog, and every outcome hides it. Rows are drawn by CategoryAdapter.
 * Picking a row goes to GuideDialogItemClickListener, which saves the pick and closes this same
 * dialog. The back key or a touch outside also closes it.
 */
package com.cmcc.wificity.guide.activity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.adapter.CategoryAdapter;
import com.cmcc.wificity.guide.bean.GoverIndexBeanItem;
import com.cylalix.afinal.callback.RequestCallback;

import java.util.List;

/**
 * 查看更多接口回调实现类
 */
final class GuideMainDialogCallback implements RequestCallback {
	final GuideMainActivity host;
	
	GuideMainDialogCallback(final GuideMainActivity activity) {
		host = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onSuccess(Object obj) {
		// An unchecked cast: the request is expected to deliver a list of GoverIndexBeanItem.
		final List<GoverIndexBeanItem> categoryAllList = (List<GoverIndexBeanItem>) obj;	
		host.dismissLoadingDialog();
		if (categoryAllList != null && !"".equals(categoryAllList)) {
			final Dialog dialog = new Dialog(host.activity, R.style.guide_dialog);
			dialog.setContentView(R.layout.guide_dialog_add_category);
			ListView alliInformationList = (ListView) dialog
					.findViewById(R.id.alli_information_list);	
			alliInformationList.setAdapter(new CategoryAdapter(host.activity, categoryAllList));
			// The listener gets the same list and the dialog, so it can read the picked row by
			// position and then dismiss the dialog.
			alliInformationList.setOnItemClickListener(new GuideDialogItemClickListener(this, categoryAllList, dialog));
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			Window window = dialog.getWindow();
			WindowManager.LayoutParams p = window.getAttributes();
			host.getWindowManager().getDefaultDisplay();
			// The window is sized to its content and centered on screen.
			window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.CENTER);
			window.setAttributes(p);
			dialog.show();
		}
	}

	@Override
	public final void onFailure(String result) {
		// On failure no dialog is built; only the loading dialog is hidden.
		host.dismissLoadingDialog();
	}

	@Override
	public final void onCancel() {
		host.dismissLoadingDialog();
	}

	@Override
	public final void onStart() {
		host.showLoadingDialog();
	}

}
