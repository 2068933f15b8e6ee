/*
 * Hosts the campus forum screen in a fragment layout with no title bar, and reports access-log
 * code "2" on create and again on every resume. It also acts as a ResponseListener. When a result
 * arrives it hides the progress dialog, then shows a connection-error toast for a null result,
 * refreshes the stored user info from the first item when the code is "200", and otherwise shows
 * any server message.
 */
package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.ResponseListener;
import com.obvalin.universitycommunity.util.AccessLogReporter;

public class CampusBBSActivity extends FragmentActivity implements
        ResponseListener {

    private ProgressDialog progressDialog;

    private AccessLogReporter bbsManager;

    @Override
    public void onResponseComplete(ResultPage result) {
        this.hideProgress();
        if (result == null) {
            CustomToast
                    .createToast(this, R.string.uc_connectError, Toast.LENGTH_SHORT)
                    .show();
        } else if ("200".equals(result.firstText)) {
            UserInfoManager.refreshUserInfo(this, (UserInfoObject) result.items.get(0));
        } else if (result.secondText != null) {
            CustomToast.createToast(this, result.secondText).show();
        }
    }

    public void hideProgress() {
        if ((this.progressDialog != null) && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this call comes
        // before super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Like UcActivity, the first campus screen initialises the shared image loader for the
        // forum lists inside it.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
        setContentView(R.layout.uc_campus_activity);
        bbsManager = AccessLogReporter.getInstance(this);
        // Android calls onResume right after onCreate, so a fresh launch sends this report from
        // both methods.
        bbsManager.uploadAccessLog("2");
    }

    @Override
    protected void onResume() {
        bbsManager.uploadAccessLog("2");
        super.onResume();
    }
}
