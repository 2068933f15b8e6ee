/*
 * Maps integer page ids to PageView subclasses and builds them by reflection, then hands each new
 * page to a BaseActivity for display. The static table is filled once, when the class loads.
 * createPage looks up the class, calls its constructor that takes a BaseActivity, and returns null
 * if anything fails. showPage and openPage both go through createPage and display only a non-null
 * page; they differ in how the activity's page stack is updated.
 */
package com.dorrafen.flow;

import android.util.SparseArray;

import com.dorrafen.bankcard.BankCardBindPage;
import com.dorrafen.bankcard.BankCardBindPage2;
import com.dorrafen.bankcard.BankCardInfoPage;
import com.dorrafen.bankcard.BankListPage;
import com.dorrafen.bankcard.BindCardPayView;
import com.dorrafen.bankcard.CardConfirmPage;
import com.dorrafen.bankcard.CardNumberInputPage;
import com.dorrafen.bankcard.CardPayPage;
import com.dorrafen.bankcard.CardSelectPage;
import com.dorrafen.bankcard.PageStep02;
import com.dorrafen.bankcard.PageStep07;
import com.dorrafen.bankcard.PageStep09;
import com.dorrafen.bankcard.PageStep10;
import com.dorrafen.bankcard.PageStep11;
import com.dorrafen.bankcard.PageStep15;
import com.dorrafen.bankcard.PageStep18;
import com.dorrafen.bankcard.PayPasswordPage;
import com.dorrafen.bankcard.PayResultPage;
import com.dorrafen.bankcard.WithdrawPage;
import com.dorrafen.bankcard.WithdrawResultPage;
import com.dorrafen.micropay.activity.BaseActivity;

import java.lang.reflect.Constructor;

/**
 * 页面工厂。
 */
public final class PageFactory {
	/**
	 * Keys are the ids passed to createPage. Each mapped class needs a public constructor taking
	 * exactly one BaseActivity, because getConstructor finds only public constructors with that
	 * exact parameter list. An id put twice keeps the later class.
	 */
	private static SparseArray<Class<? extends PageView>> pageTypes = new SparseArray<Class<? extends PageView>>();
	static {
		pageTypes.put(1, CardNumberInputPage.class);
		pageTypes.put(2, PageStep02.class);
		pageTypes.put(3, CardPayPage.class);
		pageTypes.put(4, PayResultPage.class);
		pageTypes.put(10, PageStep10.class);
		pageTypes.put(5, CardConfirmPage.class);
		pageTypes.put(7, PageStep07.class);
		pageTypes.put(6, BankCardBindPage2.class);
		pageTypes.put(8, BankListPage.class);
		pageTypes.put(9, PageStep09.class);
		pageTypes.put(11, PageStep11.class);
		pageTypes.put(12, CardSelectPage.class);
		pageTypes.put(13, BankCardBindPage.class);
		pageTypes.put(14, BindCardPayView.class);
		pageTypes.put(15, PageStep15.class);
		pageTypes.put(16, BankCardInfoPage.class);
		pageTypes.put(17, PayPasswordPage.class);
		pageTypes.put(18, PageStep18.class);
		pageTypes.put(19, WithdrawPage.class);
		pageTypes.put(20, WithdrawResultPage.class);

	}

	/**
	 * An id missing from the table gives a null class, so the getConstructor call throws
	 * NullPointerException; the catch prints the trace and the method returns null. A constructor
	 * that throws is handled the same way.
	 */
	public static PageView createPage(BaseActivity activity, int pageId) {
		Class<? extends PageView> clazz = pageTypes.get(pageId);
		PageView page = null;
		try {
			Constructor<? extends PageView> c = clazz
					.getConstructor(BaseActivity.class);
			page = c.newInstance(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return page;
	}

	public static void showPage(BaseActivity activity, int pageId,
			boolean clearStack) {
		PageView page = createPage(activity, pageId);
		if (page != null) {
			// When clearStack is true, the page is pushed only if it is not already
			// on top.
			activity.showPageWithStack(page, clearStack);
		}
	}

	public static void openPage(BaseActivity activity, int pageId) {
		PageView page = createPage(activity, pageId);
		if (page != null) {
			activity.showPage(page);
		}
	}
}
