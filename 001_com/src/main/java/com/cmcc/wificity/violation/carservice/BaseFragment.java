/*
 * Base fragment that gives subclasses a request URL builder and a progress dialog. buildRequestUrl
 * adds the stored user token and the app's version code as the query parameters t and v.
 * showProgress and hideProgress share the progressDialog field, and b_ hides the dialog both
 * before and after calling the superclass.
 */
package com.cmcc.wificity.violation.carservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.pelvirex.plugin.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

	/**
	 * Builds the address from the saved token and the package's version code. For example, token
	 * abc and version code 12 give the base address followed by ?t=abc&v=12.
	 */
	public static String buildRequestUrl(Context activity) {
		String businessUrl = "http://203.0.113.10:8899/cos/service/proxy";
		
		// When no token is saved, the literal text "null" is sent as the token.
		String urlToken = "t" 
				+ "=" + PreferenceUtils.getInstance().getSettingStr("usertokenId","null");

		PackageInfo pi = null;
		try {
			pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			 e.printStackTrace();
		}
		String urlVersion = "v" + "=" + pi.versionCode;
		businessUrl = businessUrl + "?" + urlToken + "&" + urlVersion;
		return businessUrl;
	}
	
	private int pendingLoads = 0;

    private ProgressDialog progressDialog;

    protected final void showProgress() {
		try {
			// Each call creates a new dialog and replaces the field, so hideProgress only reaches
			// the latest one. Any exception is logged rather than thrown.
			progressDialog = ProgressDialog.show(j(), null, "正在加载...");
			progressDialog.setCancelable(true);
			if(progressDialog!=null&&!progressDialog.isShowing()){
				progressDialog.show();
			}
		} catch (Exception e) {
			Log.d("BaseFragment", "progressDialog error", e);
		}
    }

    protected final void hideProgress() {
        // Does nothing when no dialog has been created or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
        	progressDialog.dismiss();
        }
    }
    
	@Override
	public void b_() {
		hideProgress();
		super.b_();
		hideProgress();
	}

	@Override
	public void c() {
		super.c();
	}
	
	public interface TitleListener {
		public void onSetTitle(String title);
	}
}
