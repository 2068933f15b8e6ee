/*
 * Prompts for a client upgrade and shows its download size. It prefers a patch when PatchVerifier
 * reports that one fits the stored client MD5. Sizes come from preferences, while the update text
 * and the isCheck flag come from the Intent. Confirm and cancel go to listener classes that
 * receive this activity and can read its package-visible isPatch, isCheck and downloadUrl.
 */
package com.cmcc.wificity.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cylalix.patch.core.verify.PatchVerifier;

import java.math.BigDecimal;

/**
 *@description:提醒用户升级客户端
 */
public class WicityUpdateClientActivity extends Activity {

	/** 下载地址 */
	String downloadUrl;
	/** 确认按钮 */
	private Button okButton;
	/** 取消按钮 */
	private Button cancelButton;

	/**
	 * True turns the cancel button into "退出" and makes the back key do nothing.
	 */
	boolean isCheck = false;
	
	
	/** 更新日志内容 */
	private String updateContent;
	

	private TextView contentView;
	
	//包的大小
	private long pkgSize;
	
	/**
	 * First set from client_patch_url, then overwritten in both isPatchFit branches, so its final
	 * value follows isPatchFit.
	 */
	boolean isPatch=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		WicityApplication.getInstance_2().addActivity(this);

		setContentView(R.layout.home_update);

		Button topButton = (Button) findViewById(R.id.imageView_top);
		topButton.setText("检测到新版本，是否下载更新？");
		WicityApplication.getInstance_2().addActivity(this);
		okButton = (Button) findViewById(R.id.button_ok);
		cancelButton = (Button) findViewById(R.id.button_cancel);

		downloadUrl = getIntent().getStringExtra("downloadUrl");
		isCheck = getIntent().getBooleanExtra("isCheck", false);
		updateContent = getIntent().getStringExtra("UPDATECONTENT");
		pkgSize=getIntent().getLongExtra("pkg_size", 0);
		
		if(!TextUtils.isEmpty(PreferenceUtils.getInstance().getSettingStr("client_patch_url", ""))){
			isPatch=true;
		}
		
		String currenetMD5 = PreferenceUtils.getInstance().getSettingStr("cur_client_md5", "");
		
		
		contentView = (TextView) findViewById(R.id.content_tv);
		long fullPkgSize= PreferenceUtils.getInstance().getSettingLong("pkg_maxsize", 0);
		/**
		 * 增量升级
		 */
		boolean isPatchFit = PatchVerifier.getInstance(this).isPatchFit(currenetMD5);
		
		// Sizes are bytes shown in MB to two places, rounded half up. For example, a full package
		// of 5242880 and a patch of 1572864 give "完整包5.00MB,立即更新仅需1.50MB".
		if(isPatchFit){
			isPatch=true;
			pkgSize= PreferenceUtils.getInstance().getSettingLong("pkg_pathsize", 0);
			contentView.setText(updateContent+"\n\n完整包"
					+new BigDecimal(fullPkgSize/(1024*1024.00)).setScale(2, BigDecimal.ROUND_HALF_UP)+"MB,立即更新仅需"
					+new BigDecimal(pkgSize/(1024*1024.00)).setScale(2, BigDecimal.ROUND_HALF_UP)+"MB");
		}else{
			isPatch=false;
			// Without a fitting patch, the full package size replaces the pkg_size read from the
			// Intent.
			pkgSize=fullPkgSize;
			contentView.setText(updateContent+"\n\n立即更新仅需"
					+new BigDecimal(pkgSize/(1024*1024.00)).setScale(2, BigDecimal.ROUND_HALF_UP)+"MB");
		}
		
		
		okButton.setText("马上升级");
		if (isCheck) {
			cancelButton.setText("退出");
		} else {
			cancelButton.setText("下次再说");
		}
		okButton.setOnClickListener(new UpdateConfirmClickListener(this));
		cancelButton.setOnClickListener(new UpdateCancelClickListener(this));

	}

				    	  
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key returns true. Back finishes the screen only when isCheck is false, after
		// setting the launcher's static isOnResume flag.
		if (keyCode == KeyEvent.KEYCODE_BACK&&!isCheck) {
			WicityLauncherActivity.isOnResume = true;
			finish();
		}
		return true;
	}
}
