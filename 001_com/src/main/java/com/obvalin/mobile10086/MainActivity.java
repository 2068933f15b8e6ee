/*
 * Full-screen WebView browser for a portal page, with a toolbar for back, forward, refresh, home
 * and close. onCreate wires one listener per button plus the page and progress clients, and each
 * keeps a reference to this activity to reach its package-private fields. If a SIM subscriber id
 * is available, it is encrypted with triple DES in CBC mode, encoded and appended as wx_code to
 * the home address. The back key closes the screen instead of walking the page history.
 */
package com.obvalin.mobile10086;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.cmcc.wificity.R;
import com.obvalin.mobile10086.codec.ByteEncoder;

import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class MainActivity extends Activity {

	/** 未附加wx_code的首页地址 */
	private static final String BASE_URL = "http://wap.carrier-portal.example/app?service=page/android." +
			"wxcity&listener=initPage&wx_code=";
	/**
	 * Static and shared with HomeClickListener; it keeps the empty wx_code when there is no SIM or
	 * encryption fails.
	 */
	static String homeUrl = BASE_URL;
	private static String subscriberId = null;
	
	ProgressBar progressBar;
	WebView webView;
	/**
	 * Package-private so the listeners and clients in this package can use them.
	 */
	Button prevButton, nextButton;
	private Button refreshButton, homeButton, closeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mobile10086_main);
        this.setTitle("");
	    
		progressBar = (ProgressBar) findViewById(R.id.progress_main);
		webView = (WebView) findViewById(R.id.webView_main);
		prevButton = (Button) findViewById(R.id.btnPrev_main);
		nextButton = (Button) findViewById(R.id.btnNext_main);
		refreshButton = (Button) findViewById(R.id.btnRefresh_main);
		homeButton = (Button) findViewById(R.id.btnHome_main);
		closeButton = (Button) findViewById(R.id.btnClose_main);

		prevButton.setOnClickListener(new PreviousClickListener(this));
		nextButton.setOnClickListener(new ForwardClickListener(this));
		refreshButton.setOnClickListener(new RefreshClickListener(this));
		homeButton.setOnClickListener(new HomeClickListener(this));
		closeButton.setOnClickListener(new CloseClickListener(this));

		webView.setWebViewClient(new PageWebViewClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));

		TelephonyManager telephonyManager = (TelephonyManager) getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// getSubscriberId returns null when no SIM is present; this call needs the phone-state
		// permission.
		String phoneNum = telephonyManager.getSubscriberId();
		subscriberId = phoneNum;
		if (phoneNum != null) {// 有卡
			try{
				byte[] ibyte= phoneNum.getBytes("utf-8");
				String sDESKey = "REPLACE_WITH_24_BYTE_KEY";
				// DESedeKeySpec needs at least 24 key bytes, else it throws InvalidKeyException,
				// which the catch below absorbs.
				DESedeKeySpec keySpec = new DESedeKeySpec(sDESKey.getBytes());
				SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
				SecretKey key = keyFactory.generateSecret(keySpec);
				Cipher encryptCipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
				// The 8-byte IV matches the triple-DES block size; PKCS5 padding rounds the output
				// up to a multiple of 8, so a 15-byte id gives 16 bytes.
				byte[] ivBytes = {'0','1','2','3','4','5','6','7'};
				IvParameterSpec iv = new IvParameterSpec(ivBytes);
				encryptCipher.init(Cipher.ENCRYPT_MODE, key, iv);
				byte[] code10 = encryptCipher.doFinal(ibyte);
								 
				// 加密结果编码后作为wx_code附加到首页地址
				phoneNum=ByteEncoder.encode(code10);
				// Escapes any characters of the encoded text that cannot appear as-is in a query
				// string, using the platform default charset.
				phoneNum=  URLEncoder.encode(phoneNum );
				homeUrl = BASE_URL + phoneNum;
				
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}

		// 打开支持JS功能
		webView.getSettings().setJavaScriptEnabled(true);
		// 去掉垂直滚动条
		webView.setVerticalScrollBarEnabled(false);
		// 加载页面
		webView.loadUrl(homeUrl);
	}

	/** 捕捉按下的按键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Consumes the back key and closes the screen; page history is reached only through
			// the previous button.
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
