/*
 * Exposes a password keypad to page JavaScript. A page calls showAddDialog or showAddDigitDialog
 * with a JSON settings string. showSecurityKeyboard then inflates the password_keypad layout,
 * configures the PassGuardEdit inside it, wires the confirm and cancel buttons and the hide
 * action. showPWdPadView1 then adds the view to the window manager as a bottom panel. Results go
 * back by loading javascript: URLs that call keyBoardNullCallback, keyBoardStandardErrorCallback,
 * keyBoardStandardTrueCallback or keyBoardStandardCancelCallback, each with the page's escaped
 * callback value first. The fields jianpanview and editTextpassword1 hold the current keypad and
 * are shared by the show, button and hide code.
 */
package cn.com.dorreto.sys;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.landania.passguard.PassGuardEdit;
import cn.landania.passguard.k;

import org.json.JSONObject;

public class SysClientJsImpl {
	/**
	 * Root view of the most recently inflated keypad; it is replaced on each new setup and
	 * compared by identity in showPWdPadView1 to drop stale show requests.
	 */
	View jianpanview;

	Activity activity;
	WebView webView;
	/**
	 * Password field inside jianpanview; the button listeners read this field at click time rather
	 * than a captured copy.
	 */
	PassGuardEdit editTextpassword1;
	// 密码键盘
	private LayoutInflater factory;

	public SysClientJsImpl(Activity activity, WebView webView) {
		this.activity = activity;
		this.webView = webView;
	}

	static {
		// Runs once when the class is initialised, before any instance exists; if the native
		// PassGuard library cannot be found, class initialisation fails with an
		// UnsatisfiedLinkError.
		System.loadLibrary("PassGuard");
	};

	// 转义为JavaScript字符串字面量内容
	private static String escapeJs(String value) {
		StringBuilder sb = new StringBuilder(value.length() * 2);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

	// 显示输入密码的键盘
	private void showPWdPadView1() {
		// Captured now so the runnable, which runs later on the UI thread, can tell whether the
		// keypad it was asked to show is still the current one.
		final View padView = jianpanview;
		final PassGuardEdit edit = editTextpassword1;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A later call has inflated a newer keypad, which that call adds.
				if (padView != jianpanview) {
					return;
				}
				edit.a();
				try {
					// 获取窗口管理器
					WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
					WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams(
							// 设置窗口显示的大小
							WindowManager.LayoutParams.MATCH_PARENT,
							WindowManager.LayoutParams.MATCH_PARENT,
							// 窗口类型
							WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
							// 不获得焦点
							WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
							// 像素格式
							PixelFormat.RGBA_8888);
					wmParams.gravity = Gravity.BOTTOM;
					// The hide action sets the view to GONE, so a reused view has to be made
					// visible again.
					if (padView.getVisibility() == View.GONE) {
						padView.setVisibility(android.view.View.VISIBLE);
					}
					// Adding a view that is already attached throws. That error, like any other
					// failure here, is swallowed, and the keypad is left as it was.
					wm.addView(padView, wmParams);
				} catch (Exception e) {
				}
			}
		});
	}

	@JavascriptInterface
	public void showAddDialog(String keyData) {
		showSecurityKeyboard(keyData, 0);
	}

	/**
	 * Same as showAddDialog but with type 1, which additionally calls a(true) on the field.
	 */
	@JavascriptInterface
	public void showAddDigitDialog(String keyData) {
		showSecurityKeyboard(keyData, 1);
	}

	// 显示安全键盘
	public void showSecurityKeyboard(String keyData, final int type) {
		// While a field exists and its e() check returns true, a new request is ignored and the
		// current keypad stays; otherwise a fresh keypad replaces both shared fields.
		if (editTextpassword1 != null && editTextpassword1.e()) {
		} else {
			// 密码键盘
			factory = LayoutInflater.from(activity);
			jianpanview = factory.inflate(MResource.getIdByName(activity,
					"layout", "password_keypad"), null);
			editTextpassword1 = (PassGuardEdit) jianpanview
					.findViewById(MResource.getIdByName(activity, "id",
							"editTextpassword"));
			JSONObject jsonobject;
			String randomNumber = "";
			String min = "";
			String max = "";
			String errorMsg = "";
			String nullMsg = "";
			String state = "-1";
			String callback = "";
			try {
				// Each getString throws JSONException when its key is absent, so all seven keys
				// (randomNumber, min, max, errorMsg, nullMsg, state, callback) must be present;
				// otherwise the catch at the end drops the request and no keypad appears.
				jsonobject = new JSONObject(keyData);
				if (jsonobject.getString("randomNumber") != null) {
					randomNumber = jsonobject.getString("randomNumber");
				}
				if (jsonobject.getString("min") != null) {
					min = jsonobject.getString("min");
				}
				if (jsonobject.getString("max") != null) {
					max = jsonobject.getString("max");
				}
				if (jsonobject.getString("errorMsg") != null) {
					errorMsg = jsonobject.getString("errorMsg");
				}
				if (jsonobject.getString("nullMsg") != null) {
					nullMsg = jsonobject.getString("nullMsg");
				}
				if (jsonobject.getString("state") != null) {
					state = jsonobject.getString("state");
				}
				if (jsonobject.getString("callback") != null) {
					callback = jsonobject.getString("callback");
				}
				final String call = callback;
				final String error = errorMsg;
				editTextpassword1.setEncrypt(true);
				editTextpassword1.setButtonPress(true);
				// min and max must be decimal integers or parseInt throws and the request is
				// dropped. With min "6" and max "12" the field takes at most 12 characters and the
				// match pattern becomes [0-9a-zA-Z]{6,12}.
				int min1 = Integer.parseInt(min);
				int max1 = Integer.parseInt(max);
				// 设置界面的位数范围
				editTextpassword1.setMaxLength(max1);
				editTextpassword1.setInputRegex("[0-9a-zA-Z]");
				// 设置只匹配0-9、a-z及A-Z
				editTextpassword1.setMatchRegex("[0-9a-zA-Z]{" + min1 + ","
						+ max1 + "}");
				if (type == 1) {
					editTextpassword1.a(true);
				}
				// 设置安全加密随机因子
				editTextpassword1.setCipherKey(randomNumber);
				// An empty state skips setPublicKey; any other text is passed on as the public
				// key.
				if (state.equals("") || state == null) {
				} else {
					// 设置公钥
					editTextpassword1.setPublicKey(state);
				}
				editTextpassword1.c();
				editTextpassword1.setFocusable(true);
				final LinearLayout layout_pass = (LinearLayout) jianpanview
						.findViewById(MResource.getIdByName(activity, "id",
								"layout_pass"));
				LinearLayout jianpan = (LinearLayout) jianpanview
						.findViewById(MResource.getIdByName(activity, "id",
								"jianpan"));
				int js = editTextpassword1.getKeyBoardHeight();
				ViewGroup.LayoutParams linearParams = layout_pass.getLayoutParams();
				int height = jianpan.getLayoutParams().height;
				// The outer panel is sized to hold the jianpan section plus the keyboard height
				// plus 10: a jianpan height of 120 and a keyboard height of 600 give 730.
				linearParams.height = height + js + 10;
				final ViewGroup.LayoutParams finalLinearParams = linearParams;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						layout_pass.setLayoutParams(finalLinearParams);
						layout_pass.setVisibility(View.VISIBLE);
					}
				});
				final String nullMsg1 = nullMsg;
				Button queding = (Button) jianpanview
						.findViewById(MResource.getIdByName(activity, "id",
								"queding"));
				Button quxiao = (Button) jianpanview
						.findViewById(MResource.getIdByName(activity, "id",
								"quxiao"));

				queding.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 清除界面的焦点
						editTextpassword1.clearFocus();
						editTextpassword1.getOutput3();
						// A getOutput3 value of zero or less takes the empty path: the field is
						// reset with f(), nullMsg is shown and keyBoardNullCallback receives the
						// callback value.
						if (editTextpassword1.getOutput3() <= 0) {
							editTextpassword1.f();
							Toast.makeText(activity, nullMsg1, Toast.LENGTH_LONG).show();
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									webView.loadUrl("javascript:keyBoardNullCallback('"+ escapeJs(call) + "')");
								}
							});
						}else {
							// 密码是否有效
							if (!editTextpassword1.d()) {
								editTextpassword1.f();
								Toast.makeText(activity, error,
										Toast.LENGTH_LONG).show();
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										webView.loadUrl("javascript:keyBoardStandardErrorCallback('"+ escapeJs(call) + "')");
									}
								});
							}else{
								String out1 = editTextpassword1.getOutput1();
								int[] level = editTextpassword1.getPassLevel();
								String out2 = editTextpassword1.getOutput2();
								String out3 = Integer.toString(editTextpassword1
										.getOutput3());

								// The result has the form
								// getOutput1|getOutput2|getOutput3|level[0], for example ending in
								// |8|2 when getOutput3 is 8 and level[0] is 2. It is read before
								// f() resets the field, and because it is escaped whole, the page
								// decodes the separators back as written.
								String jsonString = out1 + "|"
										+ out2 + "|" + out3 + "|"
										+ level[0];
								editTextpassword1.f();
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										webView.loadUrl("javascript:keyBoardStandardTrueCallback('"+ escapeJs(call) + "','"+ escapeJs(jsonString) + "')");
									}
								});
							}
						}
					}
				});

				quxiao.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// 关闭密码框
						editTextpassword1.b();
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								webView.loadUrl("javascript:keyBoardStandardCancelCallback('"+ escapeJs(call) + "')");
							}
						});
					}
				});
				// Captured so the hide action removes the view it was created with, even after
				// jianpanview points at a newer keypad.
				final View padView = jianpanview;
				editTextpassword1
						.setKeyBoardHideAction(new k() {
							@Override
							public void doActionFunction() {
								// This hides the view and detaches it from the window manager.
								padView.setVisibility(View.GONE);
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// removeView throws for a view not attached to the window
										// manager, so it is called only while the view still has a
										// parent; a hide after a failed addView then does nothing.
										if (padView.getParent() != null) {
											((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).removeView(padView);
										}
									}
								});
							}
						});
				// Posted after the layout update above, so the UI thread applies the panel height
				// before the view is added.
				showPWdPadView1();
			} catch (Exception e) {
			}
		}
	}
}
