/*
 * Entry screen for the virtual mall that checks the login before handing the user off. On each
 * resume it does one of three things: it finishes at once if the shared isFinishLogin flag is set;
 * it validates the saved token with an account.tokenValidate JSON request when a login and phone
 * number are stored; or it opens the login screen. The request reports to VirtualMallLoadListener,
 * which on success opens the mall page in a browser activity and closes this one. businessName,
 * read in onCreate, becomes that page's title.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.activity.userinfo.request.RegisterLoadManager;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.ServerConfig;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 虚拟商城
 *
 */
public class VirtualMallActivity extends WicityBaseCommenActivity{

	/**
	 * Called by the load listener when the token request starts; the listener hides the indicator
	 * again on every outcome.
	 */
	final void showProgress() {
		showLoading("正在加载...");
	}
  String businessName;/** 总商家名称**/
  String phone;/**手机号码**/
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
       businessName = intent.getStringExtra("businessname");
       // A missing or empty businessname extra falls back to the app name, which later becomes the
       // mall page title.
       if(businessName==null||"".equals(businessName)){
           businessName = getText(R.string.app_name).toString();
       }
       // The finish-login flag is cleared here so that a value left over from earlier does not
       // make the first onResume close this screen.
       WicityApplication.getInstance_2().addActivity(this);
       WicityApplication.isFinishLogin = false;
  }
  //退出功能
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back always finishes the screen and reports the key as handled; other keys get the default
    // handling.
    boolean flage = true;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
         finish();
    } else {
      flage = super.onKeyDown(keyCode, event);
    }
    return flage;
  }
  /**请求虚拟商城入口地址**/
  private AbstractWebLoadManager.OnWebLoadListener<String> loadListener = new VirtualMallLoadListener(this);
  private void validateToken(){
      // The request goes to ServerConfig.url with the JSON body from getBeatJsonString, and its
      // outcome arrives through loadListener.
      RegisterLoadManager mRequest = new RegisterLoadManager(this,ServerConfig.url);
      mRequest.setManagerListener(loadListener);
            try {
              // Naming a charset can throw UnsupportedCharsetException; it is only logged, and no
              // request is started.
              mRequest.startManager(new StringEntity(getBeatJsonString(), "UTF-8"));  
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
  }
  public String getBeatJsonString() {
      // Builds {"method":"account.tokenValidate","params":{"tokenId":saved token}}; a token that
      // was never saved becomes an empty string, and any JSON failure returns the empty string.
      String results = "";
      /**params**/
      try {
           JSONObject params = new JSONObject();
           params.put("tokenId", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
          /**all**/
           JSONObject alljson = new JSONObject();
           alljson.put("method","account.tokenValidate");
           alljson.put("params", params);
           results = alljson.toString();
        }catch (Exception e) {
        }
      return results;
  }
  /**判断是否登录并传去相应处理**/
  @Override
    protected void onResume() {
        // This flag takes priority: it is reset so it acts only once, and the screen closes
        // without sending any request.
        if (WicityApplication.isFinishLogin) {
	  		WicityApplication.isFinishLogin = false;
	  		finish();
    	} else if(PreferenceUtils.getInstance().getSettingBool("is_login", false)&&
    	        PreferenceUtils.getInstance().getSettingStr("phone", null)!=null&&
    	        !PreferenceUtils.getInstance().getSettingStr("phone", null).equals("")){
    	    // Reached only when logged in with a non-empty saved phone; the phone is kept in a
    	    // field before the token is checked on the server.
    	    phone = PreferenceUtils.getInstance().getSettingStr("phone", null);
    	    try {
    	    	validateToken();
            } catch (Exception e) {
                e.printStackTrace();
            }
    	} else {
    	      // Without a login the login activity is opened on top, and this screen stays open
    	      // beneath it, so coming back resumes it and runs these checks again.
    	      NewToast.makeToast(getApplicationContext(),"您没有登录无法使用该业务，请登录！", NewToast.SHOWTIME).show();
    	      Intent intent = new Intent(this, WicityValidationLoginActivity.class);
    	      this.startActivity(intent);
    	}
    	// super.onResume runs after every branch, including the ones that call finish, as the
    	// Activity lifecycle requires.
    	super.onResume();
    }
}
