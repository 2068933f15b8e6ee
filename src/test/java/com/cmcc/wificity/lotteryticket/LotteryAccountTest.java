package com.cmcc.wificity.lotteryticket;

import static com.cmcc.wificity.lotteryticket.LotteryPluginTest.text;
import static com.cmcc.wificity.movie.PluginSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TabHost;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.account.AccountChargeActivity;
import com.cmcc.wificity.lotteryticket.account.AccountMoneyFetchActivity;
import com.cmcc.wificity.lotteryticket.account.AccountMoneyToPhoneActivity;
import com.cmcc.wificity.movie.PluginSupport;
import com.pelvirex.plugin.ProxyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.pelvirex.plugin.PluginHostApplication;

/** M6: the balance screen of the account tab, for the user who logged in to the host: withdraw, to phone bill, top-up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginHostApplication.class,
		instrumentedPackages = {"com.cmcc.wificity.plus.core.utils.des", "com.cmcc.wificity.lotteryticket.MainActivity"})
public class LotteryAccountTest extends LotteryUserTestBase {

	/** The balance screen of the account tab, its balances loaded. */
	ProxyActivity balance(ProxyActivity main, String bonus) throws Exception {
		main.findViewById(R.id.account_balance).performClick();
		ProxyActivity balance = PluginSupport.follow(main);
		await(() -> bonus.equals(text(balance, R.id.bonus_balance)));
		return balance;
	}

	static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void withdrawsToACardAndTheRestToThePhoneBillTakeFromBothAccounts() throws Exception {
		ProxyActivity main = loginAndOpenHall(app);
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		await(() -> main.findViewById(R.id.account_balance) != null);
		ProxyActivity balance = balance(main, "150.00");

		balance.findViewById(R.id.moneyfetch).performClick();
		ProxyActivity fetch = PluginSupport.follow(balance);
		assertTrue(fetch.mRemoteActivity instanceof AccountMoneyFetchActivity);
		await(() -> text(fetch, R.id.balance).contains("150.00"));
		((EditText) fetch.findViewById(R.id.name)).setText("张三");
		((EditText) fetch.findViewById(R.id.cardNum)).setText("6222000011112222");
		((EditText) fetch.findViewById(R.id.fetchMoney)).setText("50");
		fetch.findViewById(R.id.cash_btn).performClick();
		confirm();
		await(fetch::isFinishing);

		balance.findViewById(R.id.moneytophone).performClick();
		ProxyActivity toPhone = PluginSupport.follow(balance);
		assertTrue(toPhone.mRemoteActivity instanceof AccountMoneyToPhoneActivity);
		await(() -> text(toPhone, R.id.balance).contains("100.00"));
		toPhone.findViewById(R.id.trade_btn).performClick();
		confirm();
		await(toPhone::isFinishing);

		// The sports account (kept in fen) withdraws to a card too.
		balance.findViewById(R.id.ticaimoneyfetch).performClick();
		ProxyActivity sports = PluginSupport.follow(balance);
		await(() -> text(sports, R.id.balance).contains("300.0"));
		((EditText) sports.findViewById(R.id.name)).setText("张三");
		((EditText) sports.findViewById(R.id.cardNum)).setText("6222000011112222");
		((EditText) sports.findViewById(R.id.fetchMoney)).setText("120.5");
		sports.findViewById(R.id.cash_btn).performClick();
		confirm();
		await(sports::isFinishing);

		// Opened again, the balance screen shows the welfare prizes gone and the sports account less.
		assertEquals("179.5", text(balance(main, "0.00"), R.id.ticai_balance));
	}

	@Test
	public void aWithdrawalOfAnAmountThatIsNoNumberAsksForACorrectOne() throws Exception {
		ProxyActivity main = loginAndOpenHall(app);
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		await(() -> main.findViewById(R.id.account_balance) != null);
		ProxyActivity balance = balance(main, "150.00");
		balance.findViewById(R.id.moneyfetch).performClick();
		ProxyActivity fetch = PluginSupport.follow(balance);
		await(() -> text(fetch, R.id.balance).contains("150.00"));
		((EditText) fetch.findViewById(R.id.name)).setText("张三");
		((EditText) fetch.findViewById(R.id.cardNum)).setText("6222000011112222");
		((EditText) fetch.findViewById(R.id.fetchMoney)).setText(".");
		fetch.findViewById(R.id.cash_btn).performClick();
		assertEquals("请输入正确的金额。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(fetch.isFinishing());
	}

	@Test
	public void aTopUpFromTheBalanceScreenIsPaidInTheHost() throws Exception {
		ProxyActivity main = loginAndOpenHall(app);
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		await(() -> main.findViewById(R.id.account_balance) != null);
		main.findViewById(R.id.account_balance).performClick();
		ProxyActivity balance = PluginSupport.follow(main);
		balance.findViewById(R.id.pay).performClick();
		ProxyActivity charge = PluginSupport.follow(balance);
		assertTrue(charge.mRemoteActivity instanceof AccountChargeActivity);
		assertEquals("充值", text(charge, R.id.comm_title));
		((EditText) charge.findViewById(R.id.money)).setText("20");
		charge.findViewById(R.id.btn_next).performClick();
		Intent pay = shadowOf(charge).getNextStartedActivity();
		assertEquals("com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity", pay.getComponent().getClassName());
		assertTrue(pay.getStringExtra("ORDER_ID"), pay.getStringExtra("ORDER_ID").startsWith("CQ"));
	}
}
