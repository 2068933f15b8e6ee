/*
 * Receives the parser callbacks for the category request, showing the loading dialog on start and
 * dismissing it on cancel, error or completion. A completed parse is accepted only when it is
 * non-null, its code is "200" and it carries a CategoryResultBean; every other case shows the
 * default error toast. An accepted result is saved offline under its version and then shown
 * through the fragment.
 */
package com.cmcc.wificity.sjgo.cate;

import com.cmcc.wificity.sjgo.AppState;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.cate.bean.CategoryResultBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.utils.OfflineStore;
import com.cmcc.wificity.sjgo.utils.PrefsStore;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.afinal.a.d;

final class CategoryLoadListener implements d<ResultBean> {
	final CategoryFragment fragment;

	CategoryLoadListener(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	public final void OnCancel() {
		DialogUtils2.dismissLoading();
	}

	public final void OnError(String paramString) {
		DialogUtils2.dismissLoading();
		CustomToast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.default_error)).show();
	}

	public final void OnPaserComplete(ResultBean rb) {
		DialogUtils2.dismissLoading();
		if (rb == null) {
			CustomToast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.default_error)).show();
			return;
		}

		if (!"200".equals(rb.getResult_code())) {
			CustomToast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.default_error)).show();
			return;
		}

		CategoryResultBean bean = (CategoryResultBean) rb.getResult();
		if (bean == null) {
			CustomToast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.default_error)).show();
			return;
		}

		// The version is stored first and the payload is written under "cate_" plus that version,
		// the same key CategoryFragment rebuilds. Setting cateLoaded then makes later visits read
		// this copy instead of the network.
		PrefsStore.getInstance().putValue("Cate_Version", bean.getVersion());
		OfflineStore.getInstance().writeOffline(bean, "cate_" + bean.getVersion());
		AppState.cateLoaded = true;

		this.fragment.showCategories(bean.getCategoryList());
	}

	public final void OnStart() {
		DialogUtils2.showLoading(fragment.getActivity());
	}
}
