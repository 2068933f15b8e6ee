package com.cmcc.wificity.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.download.DownloadManager;

/**
 * The new client is already downloaded: offers to install it. A patch ("patch") is installed from
 * the merged package newcq.apk once its MD5 checks; a forced update ("isCheck") exits when declined.
 */
public class WicityInstallClientActivity extends Activity {

	boolean isNewClient;
	boolean isForceUpdate;
	boolean downloadReady;
	String downloadUrl;
	String apkPath;
	long downloadId;
	final DownloadHandler handler = new DownloadHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_update);
		isNewClient = getIntent().getBooleanExtra("patch", false);
		isForceUpdate = getIntent().getBooleanExtra("isCheck", false);
		downloadUrl = getIntent().getStringExtra("downloadUrl");
		if (downloadUrl != null) {
			downloadId = DownloadManager.getIdByUri(getContentResolver(), downloadUrl);
		}
		((TextView) findViewById(R.id.content_tv)).setText(getIntent().getStringExtra("UPDATECONTENT"));
		Button ok = (Button) findViewById(R.id.button_ok);
		Button cancel = (Button) findViewById(R.id.button_cancel);
		ok.setText("立即安装");
		cancel.setText(isForceUpdate ? "退出" : "下次再说");
		ok.setOnClickListener(new DownloadClickListener(this));
		cancel.setOnClickListener(new ExitClickListener(this));
	}
}
