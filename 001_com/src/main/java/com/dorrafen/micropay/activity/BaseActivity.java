/*
 * Hosts PageView screens in one activity. The showPage methods set the content view, record the
 * current page, keep a stack for back navigation and call the page's onEnter. Lifecycle, key,
 * back, result and activity-start events are forwarded to the current page, after the super call
 * wherever one is made. onStart, onRestart and onResume then also call the onPageRefresh hook.
 */
package com.dorrafen.micropay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.dorrafen.flow.PageView;
import com.dorrafen.micropay.util.SdkClient;

import java.util.Stack;

public abstract class BaseActivity extends Activity {

	protected SDKApplication app;

	/**
	 * Held per BaseActivity instance. The page shown last in this activity wins.
	 */
	protected PageView currentPage;

	/**
	 * Pages in display order, with the page last pushed on top; PageView.onBackPressed pops from
	 * it to go back.
	 */
	public Stack<PageView> pageStack = new Stack<PageView>();

	public void onPageRefresh() {
	}

	public final void showPage(PageView page) {
		super.setContentView(page);
		this.currentPage = page;

		// Compares references, so the same page object is not pushed twice in a row, while a new
		// instance of the same class is.
		if (pageStack.isEmpty() || pageStack.peek() != currentPage) {
			pageStack.push(currentPage);
		}
		currentPage.onEnter();
	}

	public final void showPageWithStack(PageView page,
			boolean clearStack) {
		super.setContentView(page);
		this.currentPage = page;
		// Without clearStack the page is pushed even if it is already on top.
		if (!clearStack) {
			pageStack.push(currentPage);
		} else {
			if (pageStack.isEmpty() || pageStack.peek() != currentPage) {
				pageStack.push(currentPage);
			}
		}
		currentPage.onEnter();
	}

	@Override
	public void finish() {
		super.finish();
		if (currentPage != null) {
			currentPage.onFinish();
		}
	}

	@Override
	protected void onActivityResult(int reqCode, int resCode, Intent data) {
		super.onActivityResult(reqCode, resCode, data);
		if (currentPage != null) {
			currentPage.onActivityResult(reqCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// The activity's default back handling is never invoked, and with no current page Back
		// does nothing.
		if (currentPage != null) {
			currentPage.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before any content is set, which is why it sits
		// here and not after showPage.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.app = (SDKApplication) this.getApplication();
		// Each created activity replaces the static context SdkClient uses, so the latest one
		// wins.
		SdkClient.mContext = this;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The page gets the key first; the activity's default handling runs only if the page
		// returns false.
		if (currentPage != null && currentPage.onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		if (currentPage != null) {
			currentPage.onNewIntent();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (currentPage != null) {
			currentPage.onPause();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (currentPage != null) {
			currentPage.onRestart();
		}
		onPageRefresh();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (currentPage != null) {
			currentPage.onResume();
		}
		onPageRefresh();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (currentPage != null) {
			currentPage.onStart();
		}
		onPageRefresh();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (currentPage != null) {
			currentPage.onStop();
		}
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);

		if (currentPage != null) {
			currentPage.onStartActivity();
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);

		if (currentPage != null) {
			currentPage.onStartActivityForResult();
		}
	}
}
