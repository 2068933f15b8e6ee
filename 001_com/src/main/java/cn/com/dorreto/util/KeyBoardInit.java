/*
 * Holds one KeyBoardInit for the process. initKeyBoardMethord registers a new SysClientJsImpl on
 * the given WebView as the script object SysClientJs.
 */
package cn.com.dorreto.util;

import android.app.Activity;
import android.webkit.WebView;

import cn.com.dorreto.sys.SysClientJsImpl;

/**
 * 此类初始化安全键盘
 * 只需要调用getInstance()方法，后调用初始化方法
 */
public class KeyBoardInit {
	private static KeyBoardInit keyBoardInit = new KeyBoardInit();
	private SysClientJsImpl scji;

	//这个类是个单例模式
	private KeyBoardInit(){

	}

	public static  KeyBoardInit getInstance(){
		// The field is filled at class load, so the stored instance is the one returned.
		return keyBoardInit==null?new KeyBoardInit():keyBoardInit;
	}
	//初始化
	public  void initKeyBoardMethord(Activity act,WebView webView) {
		scji = new SysClientJsImpl(act, webView);
		webView.addJavascriptInterface(scji, "SysClientJs");
	}
}
