/*
 * Runs before another activity of this app to make sure the user is logged in and, for type 0,
 * that the profile has a collegeId. onCreate checks the session and, if needed, starts the login
 * screen with code 32767. With a session it either checks the profile through requestUserInfo or
 * launches the login intent. An incomplete profile is reloaded from the server, and if still
 * incomplete the user is sent to PerfectDataActivity with code 32766. launchIntent starts the
 * target only when it resolves inside this package, and onActivityResult forwards the target's
 * result when a requestCode was supplied.
 */
package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.LoadUserInfoRequest;
import com.obvalin.universitycommunity.request.ResponseListener;
import com.obvalin.universitycommunity.util.SessionManager;

public class CheckLoginInfoActivity extends UcActivity implements ResponseListener {

    private Intent actionIntent, loginIntent;
    private int loginType;
    private LoadUserInfoRequest loginRequest;
    private SessionManager loginManager;
    private ProgressDialog progressDialog;
    private int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionIntent = getIntent().getParcelableExtra("actionIntent");
        loginIntent = getIntent().getParcelableExtra("loginIntent");
        // Type 0 runs the profile check before actionIntent. Any other type skips it and launches
        // loginIntent.
        loginType = getIntent().getIntExtra("type", 0);
        // -1 means the target is started and this activity finishes. Any other value starts the
        // target for a result, and that result is passed back unchanged.
        requestCode = getIntent().getIntExtra("requestCode", -1);

        loginManager = SessionManager.getInstance(this);
        if (loginManager.isLoggedIn()) {
            UserInfoManager.refreshUserInfo(this, null);

            if (loginType == 0) {
                requestUserInfo();
            } else {
                launchIntent(loginIntent);
            }
        } else {
            startActivityForResult(SessionManager.getLoginIntent(), 32767);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Back from login: continue as onCreate would with a session, or finish if the user is
        // still not logged in.
        if (requestCode == 32767) {
            if (loginManager.isLoggedIn()) {
                UserInfoManager.refreshUserInfo(this, null);

                if (loginType == 0) {
                    requestUserInfo();
                } else {
                    launchIntent(loginIntent);
                }
            } else {
                finish();
            }
        } else if (requestCode == 32766) {
            // Back from profile completion: launch the target only if that screen reported
            // RESULT_OK.
            if (resultCode == RESULT_OK) {
                launchIntent(actionIntent);
            } else {
                finish();
            }
        } else if (requestCode == this.requestCode) {
            setResult(resultCode, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void requestUserInfo() {
        // A locally cached profile with a collegeId launches the target at once. Otherwise the
        // profile is reloaded from the server, since the cached copy may be outdated.
        if (!isProfileIncomplete()) {
            launchIntent(actionIntent);
        } else {
            loginRequest = new LoadUserInfoRequest(loginManager.getUserId("user_userId"));
            String title = this.getString(R.string.uc_wait);

            // The first request creates the progress dialog and later ones reuse it. It can be
            // cancelled by the back key but not by touching outside it.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(this, null, title);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
            } else {
                progressDialog.setTitle(null);
                progressDialog.setMessage(title);
                progressDialog.show();
            }
            loginRequest.load(this, this);
        }
    }

    @Override
    public void onResponseComplete(ResultPage result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // A null result means the request failed, so an error toast is shown and the activity
        // finishes.
        if (result == null) {
            CustomToast.createToast(this, R.string.uc_connectError, Toast.LENGTH_SHORT).show();

            finish();
        } else if ("200".equals(result.firstText)) {
            UserInfoManager.refreshUserInfo(this, (UserInfoObject) result.items.get(0));
            if (this.isProfileIncomplete()) {
                this.startActivityForResult(new Intent(this, PerfectDataActivity.class), 32766);
            } else {
                launchIntent(actionIntent);
            }
        } else if (result.secondText != null) {
            CustomToast.createToast(this, result.secondText).show();

            this.finish();
        }
    }

    private void launchIntent(Intent activityIntent) {
        // Only intents that resolve to an activity in this package are launched. The URI
        // permission grant flags are cleared so that no URI access is passed on with them.
        if (activityIntent != null && isOwnActivity(activityIntent)) {
            activityIntent.setFlags(activityIntent.getFlags()
                    & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
            if (this.requestCode == -1) {
                this.startActivity(activityIntent);
                this.finish();
            } else {
                this.startActivityForResult(activityIntent, requestCode);
            }
        }
    }

    private boolean isOwnActivity(Intent activityIntent) {
        ComponentName component = activityIntent.resolveActivity(getPackageManager());
        return component != null && getPackageName().equals(component.getPackageName());
    }

    private boolean isProfileIncomplete() {
        UserInfoObject info = UserInfoManager.getUserInfo(CheckLoginInfoActivity.this);
        return info == null || TextUtils.isEmpty(info.collegeId);
    }
}
