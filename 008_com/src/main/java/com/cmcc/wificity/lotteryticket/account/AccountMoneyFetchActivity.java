/*
 * Withdraws lottery winnings from the user's account to a bank card. On creation it reads the
 * account type from the intent, builds the form, and requests the balance with a DES-encrypted
 * JSON body; the response fills the shared `money` field and the balance label. The confirm button
 * validates the form against `money`, asks for confirmation, saves the entered name and card
 * number to local history, and then sends the withdrawal request. `type` chooses the bank list,
 * the balance label, the request format and the small-balance rule. Saved history can be picked
 * back into the name and card fields.
 */
package com.cmcc.wificity.lotteryticket.account;

import java.nio.charset.UnsupportedCharsetException;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.account.bean.AccountBalance;
import com.cmcc.wificity.lotteryticket.account.bean.WithdrawHistory;
import com.cmcc.wificity.lotteryticket.account.manager.AccountBalanceManager;
import com.cmcc.wificity.lotteryticket.account.manager.AccountToCardManager;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.login.LoginUtils;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager.OnWebLoadListener;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.wicity.core.StringUtil;

import java.math.BigDecimal;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的账户提现
 */
public class AccountMoneyFetchActivity extends BaseFragmentActivity {
    /**
     * Used to log the encrypted balance request body.
     */
    private static final String TAG = AccountMoneyFetchActivity.class.getSimpleName();
	/** 返回按钮 */
	private ImageButton comm_back;
	/** 标题 */
	private TextView comm_title;

	/**
	 * Confirm button; its click runs validation and then the confirmation dialog.
	 */
	private Button cash_btn;
	/** 开户姓名 */
	private EditText name;
	/** 开户姓名历史记录 */
	private LinearLayout name_history;
	/** 银行卡号 */
	private EditText cardNum;
	/** 银行卡号历史记录 */
	private LinearLayout cardNum_history;
	/** 金额 */
	private EditText fetchMoney;
	/** 账户余额 */
	private TextView balance;
	/** 提取类型 */
	private String type = "";
	/** 帐号总金额 */
	private String money = "";
	/** 提现 */
	private Activity mActivity;
	/** 银行下拉列表框 */
	private Spinner bank_spinner;
	/**
	 * Shows which lottery kinds this account type supports.
	 */
	private TextView type_tip;
	/** 提现数据库 */
	private CPTWithdrawDatabase mCPTWithdrawDatabase;

	/**
	 * Logged-in user's phone, sent in the balance request and in the first-type withdrawal
	 * request.
	 */
	private String phone;

	/**
	 * Set only by the spinner listener in the first-type branch; for the other type it stays ""
	 * and is not sent.
	 */
	String bankId = "";
	
	   /**
	    * Three %s slots, each filled with a name wrapped by setFontAndColor before Html.fromHtml
	    * renders it.
	    */
	   String fucaiString="支持彩种包括%s、%s和%s";
	   
	   String ticaiString="支持彩种包括%s、%s和%s";
    /**
     * Wraps text in black italic HTML; null or whitespace-only input gives "", so that slot
     * renders empty.
     */
    private String setFontAndColor(String str){
        if(StringUtil.isNullOrWhitespaces(str)){
            return "";
        }
        return "<font color='#"+"000000"+"'><em>"+str+"</em></font>";
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initUI looks up its views.
		setContentView(R.layout.lottery_account_moneyfetch);
		mActivity = getActivity();
		// The database is initialised before getInstance is asked for it.
		CPTWithdrawDatabase.init(mActivity);
		mCPTWithdrawDatabase = CPTWithdrawDatabase.getInstance(mActivity);
		// Read before initUI, which branches on it; a missing extra gives null, and every
		// `moneyfetchType[0].equals(type)` check then picks the second-type path.
		type = getIntent().getStringExtra("ACCOUNT_TYPE");
		// Must be set before initUI, because initUI ends in initData, whose request body carries
		// this phone.
		phone = LoginUtils.getInstance(mActivity).getUserStr("phone");
		initUI();
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "","我的账户提现"));		
	}

	/**
	 * 初始UI界面
	 */
	private void initUI() {
		comm_back = (ImageButton) findViewById(R.id.comm_back);
		comm_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		comm_title = (TextView) findViewById(R.id.comm_title);
		comm_title.setText(R.string.lottery_account_MoneyFetch);

		bank_spinner = (Spinner) findViewById(R.id.bank_spinner);
		ArrayAdapter<CharSequence> adapter;
		// First type: a bank list with a parallel code array, so the chosen bank's code can be
		// sent.
		if (AccountActivity.moneyfetchType[0].equals(type)) {
			adapter = ArrayAdapter.createFromResource(mActivity, R.array.tc_bank, android.R.layout.simple_spinner_item);// 给腾彩传银行id
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			bank_spinner.setAdapter(adapter);
			bank_spinner.setOnItemSelectedListener(new OnItemSelectedListener(){

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					Resources res=getResources(); 
					// The code array is read by the same index as the display list, so position 2
					// in tc_bank maps to entry 2 in tc_bank_code; both arrays must stay in step.
					String[] bankNames = res.getStringArray(R.array.tc_bank_code);
					bankId = bankNames[position];
				}
				
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}});
			
		} else {
			// Second type: bank names only; only the selected name is sent.
			adapter = ArrayAdapter.createFromResource(mActivity, R.array.bank, android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			bank_spinner.setAdapter(adapter);
		}
		

		cash_btn = (Button) findViewById(R.id.cash_btn);
		cash_btn.setOnClickListener(onClick);

		name = (EditText) findViewById(R.id.name);
		cardNum = (EditText) findViewById(R.id.cardNum);
		fetchMoney = (EditText) findViewById(R.id.fetchMoney);
		// Blocks a leading zero as the amount is typed; see MoneyInputFilter.
		MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
		fetchMoney.setFilters(new InputFilter[] { moneyInputFilter });

		balance = (TextView) findViewById(R.id.balance);
		// Shows "--" until the balance response arrives and setupView replaces it.
		if (AccountActivity.moneyfetchType[0].equals(type)) {
			balance.setText(Html.fromHtml("体彩" + getString(R.string.lottery_money_left, htmlText("--"))));
		} else {
			balance.setText(Html.fromHtml("福彩" + getString(R.string.lottery_money_left, htmlText("--"))));
		}

		name_history = (LinearLayout) findViewById(R.id.name_history);
		cardNum_history = (LinearLayout) findViewById(R.id.cardNum_history);

		name_history.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				getHistory(1);
			}
		});
		cardNum_history.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				getHistory(2);
			}
		});
		type_tip = (TextView) findViewById(R.id.type_tip);
		
		TextView remark = (TextView) findViewById(R.id.remark);
		// This check compares with the literal string, not moneyfetchType[0], so the tip and
		// remark follow it only when type equals that text exactly.
		if ("体彩账户".equals(type)) {
		    type_tip.setText(Html.fromHtml(String.format(ticaiString,setFontAndColor("竞彩足球"),setFontAndColor("竞彩篮球"),setFontAndColor("大乐透"))));
			remark.setText(R.string.lottery_bank_tip2);
		} else {
	          type_tip.setText(Html.fromHtml(String.format(fucaiString,setFontAndColor("双色球"),setFontAndColor("福彩3D"),setFontAndColor("七乐彩"))));
			remark.setText(R.string.lottery_bank_tip);
		}

		// Runs last, after every view exists, because its response writes into `balance`.
		initData();
	}

	/**
	 * Returns null or "" unchanged; other text gets red HTML with a space on each side, e.g. "--"
	 * becomes " <font color="#AB2227">--</font> ".
	 */
	public static String htmlText(String text) {
		if ((text == null) || (text.length() == 0)) {
			return text;
		} else {
			return " <font color=\"#AB2227\">" + text + "</font> ";
		}
	}
	/**
	 * Both account types fetch the balance through the getAccount service. The JSON from makeTiCai
	 * is DES-encrypted and sent as a UTF-8 entity. The listener is attached before startManager so
	 * OnStart is not missed. If the entity cannot be built, no request goes out and `money` stays
	 * "".
	 */
	private void initData() {
		String url = "http://203.0.113.10:8090/cqCityAppFM/phylottery/phyLotteryCommon.action";
		AccountBalanceManager mLastNumberWebLoadManager = new AccountBalanceManager(mActivity,
				url);
		try {
		    String httpDate = Des.encryptDES(makeTiCai(), Base64.desKey);
			StringEntity entity = new StringEntity(httpDate, "UTF-8");
			Log.d(TAG, httpDate);
			mLastNumberWebLoadManager.setManagerListener(onWebLoadListener);
			mLastNumberWebLoadManager.startManager(entity);
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds {"phone":…, "service_name":"getAccount"}; returns null if a JSONException occurs.
	 */
	private String makeTiCai() {
		JSONObject jsonObject = new JSONObject();
		String httpDateStr = null;
		try {
			jsonObject.put("phone", phone);
			jsonObject.put("service_name", "getAccount");
			httpDateStr = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return httpDateStr;
	}

	/**
	 * Request body for the first-type withdrawal. The typed amount is sent in cents as text, e.g.
	 * "12.34" → mul(12.34,100) = 1234.0 → "1234.0". It is only reached after formValidate has
	 * parsed the amount.
	 */
	private String makeTiCaiPayPal() {
		JSONObject jsonObject = new JSONObject();
		String httpDateStr = null;
		try {
			jsonObject.put("phone", phone);

			String cname = fetchMoney.getText().toString();
			double cashMun = Double.parseDouble(cname);
			jsonObject.put("balance", mul(cashMun,100) + "");
			jsonObject.put("bankName", bank_spinner.getSelectedItem().toString());
			jsonObject.put("bankId", bankId);
			jsonObject.put("bankAccount", cardNum.getText().toString().trim());
			jsonObject.put("name", name.getText().toString().trim());
			jsonObject.put("service_name", "payPal");
			
			// Missing preference values are sent as "".
			jsonObject.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			jsonObject.put("token", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));

			httpDateStr = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return httpDateStr;
	}

	/**
	 * Multiplies through BigDecimal built from Double.toString so the decimal digits are kept:
	 * 0.29*100 in plain double arithmetic gives 28.999999999999996, here it gives 29.0.
	 */
	public double mul(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * Balance-load callbacks: each path closes the progress dialog. On error or cancel, `money`
	 * stays "" and formValidate later refuses with "暂无中奖余额".
	 */
	private OnWebLoadListener<AccountBalance> onWebLoadListener = new OnWebLoadListener<AccountBalance>() {

		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "正在加载...");
		}

		@Override
		public void OnCancel() {
			ToolHelper.dissDialog();
		}

		@Override
		public void OnError(String error) {
			ToolHelper.dissDialog();
		}

		@Override
		public void OnPaserComplete(AccountBalance t) {
			ToolHelper.dissDialog();
			if (t != null) {
				setupView(t);
			} else {
				NewToast.makeToast(mActivity, "暂无数据", NewToast.SHOWTIME).show();
			}
		}

	};

	/**
	 * First type: the server value is in cents and is divided by 100, e.g. "1250" → 12.5 → "12.5".
	 * The other type shows getBonusAccount as it comes. Either way the result is kept in `money`
	 * for formValidate.
	 */
	private void setupView(AccountBalance accountBalance) {
		if (AccountActivity.moneyfetchType[0].equals(type)) {
			Double dou = (double) 0;
			Double sportMoney = Double.valueOf(accountBalance.getMoney());
			
			dou = sportMoney/100;
					
			money = "" + dou;
			
			balance.setText(Html.fromHtml("体彩" + getString(R.string.lottery_money_left, htmlText(money))));
		} else {
			money = accountBalance.getBonusAccount();
			balance.setText(Html.fromHtml("福彩" + getString(R.string.lottery_money_left, htmlText(money))));
		}
	}

	/** 确认按钮点击事件 */
	private OnClickListener onClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The confirmation dialog opens only for a valid form, and tradeCard runs only from
			// its positive button.
			if (formValidate()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).setTitle("提示").setMessage(
						"提现后中金额将从账户扣除，请确认进行提现操作？").setNegativeButton("取消", null).setPositiveButton("确认",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
								tradeCard();
							}
						});

				builder.show();
			}
		}

	};

	/**
	 * 申请提现
	 */
	private void tradeCard() {
		// History is saved before the request is sent, so the entries stay even if the withdrawal
		// fails.
		addHistory(1);
		addHistory(2);
		String url;
		if (AccountActivity.moneyfetchType[0].equals(type)) {
			url = "http://203.0.113.10:8090/cqCityAppFM/phylottery/phyLotteryCommon.action";
			AccountToCardManager mAccountToCardManager = new AccountToCardManager(mActivity, url,
					AccountActivity.moneyfetchType[0]);
			try {
				String httpDate = Des.encryptDES(makeTiCaiPayPal(), Base64.desKey);
				StringEntity entity = new StringEntity(httpDate, "UTF-8");
				mAccountToCardManager.setManagerListener(tradeWebLoadListener);
				mAccountToCardManager.startManager(entity);
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
			}
		} else {
			// 得到提交的数据
			url = "http://203.0.113.10:8090/cqCityAppFM/lottery/lotteryAction.action";
			// Second type: a plain JSON body from getMessageBody is wrapped by
			// BaseResqustURL.getEntity with the ServerAccountToCash service name, and no DES step
			// is applied here.
			AccountToCardManager mAccountToCardManager = new AccountToCardManager(mActivity, url,
					AccountActivity.moneyfetchType[1]);
			// 加载监听
			mAccountToCardManager.setManagerListener(tradeWebLoadListener);
			String messageBody = getMessageBody();
			mAccountToCardManager.startManager(BaseResqustURL.getEntity(mActivity, messageBody, "ServerAccountToCash"));
		}
	}

	/** 提交监听事件 */
	private OnWebLoadListener<String> tradeWebLoadListener = new OnWebLoadListener<String>() {

		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "正在加载...");
		}

		@Override
		public void OnCancel() {
			ToolHelper.dissDialog();
		}

		@Override
		public void OnError(String error) {
			ToolHelper.dissDialog();
			NewToast.makeToast(mActivity, error, NewToast.SHOWTIME).show();
		}

		@Override
		public void OnPaserComplete(String t) {
			ToolHelper.dissDialog();
			if (t != null) {
				if ("".equals(t)) {
					NewToast
							.makeToast(mActivity,
									"您的提现申请已提交，对应金额将立即扣除。我们将在5个工作日内为您完成提现，请您耐心等候。",
									3000).show();
					finish();
				} else {
					NewToast.makeToast(mActivity, t, NewToast.SHOWTIME).show();
				}
			} else {
				NewToast.makeToast(mActivity, "提现失败", NewToast.SHOWTIME).show();
			}
		}
	};

	/**
	 * type 1 stores the trimmed name and type 2 the trimmed card number. The list is read before
	 * inserting, and an exact match skips the insert. If the count then goes above 5, list.get(0)
	 * from that earlier read is deleted. For example, 5 stored entries plus a new one gives a
	 * count of 6, so the first of the old five is removed and the total stays at 5.
	 */
	private void addHistory(int type) {
		// 获得历史记录
		List<WithdrawHistory> list = mCPTWithdrawDatabase.getWithdrawHistory(type);
		boolean flag = true;
		String input = null;
		if (type == 1) {
			input = name.getText().toString().trim();
		} else {
			input = cardNum.getText().toString().trim();
		}

		for (int i = 0; i < list.size(); i++) {
			if (input.equals(list.get(i).getContent())) {
				// 历史记录中已存在
				flag = false;
				break;
			}
		}

		if (flag) {
			// 保存到历史记录数据库中
			WithdrawHistory mWithdrawHistory = new WithdrawHistory();
			mWithdrawHistory.setContent(input);
			mWithdrawHistory.setType(type);
			mCPTWithdrawDatabase.addInqeryHistory(mWithdrawHistory);
		}

		if (mCPTWithdrawDatabase.getHistoryCount(type) > 5) {
			mCPTWithdrawDatabase.deleteWithdrawHistory(list.get(0));
		}
	}

	/**
	 * 获取报文BODY
	 * 
	 * @return
	 */
	private String getMessageBody() {
		// Second-type request body: the amount is sent as typed, in yuan and not converted to
		// cents, and Password is always "". Returns "" on JSONException.
		JSONObject jsonObject = new JSONObject();

		String body = "";
		try {
			jsonObject.put("TrueName", name.getText().toString().trim());
			jsonObject.put("BankAccount", cardNum.getText().toString().trim());

			jsonObject.put("BankName", bank_spinner.getSelectedItem().toString());

			String phoneNum = LoginUtils.getInstance(mActivity).getUserStr("phone");
			jsonObject.put("MobileNumber", phoneNum);
			jsonObject.put("Money", fetchMoney.getText().toString());
			jsonObject.put("Password", "");
			body = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return body;
	}

	/**
	 * 验证输入框是否合法
	 * 
	 * @return true[合法];false[非法]
	 */
	private boolean formValidate() {
		// Checks run in order and the first failure shows its dialog and stops. Balance is checked
		// first, then the name, card and amount fields, then the amount parse and the limits.
		// Example for the first type: a balance of 8 with 5 requested fails the under-10 rule,
		// while 8 requested passes. The second type only needs amount ≤ balance.
		boolean isValidate = false;
		if (TextUtils.isEmpty(money) || Double.parseDouble(money) <= 0) {
			tipDialog("暂无中奖余额。");
		} else if (TextUtils.isEmpty(name.getText())) {
			tipDialog("请输入开户名。");
		} else if (TextUtils.isEmpty(cardNum.getText())) {
			tipDialog("请输入银行卡号。");
		} else if (TextUtils.isEmpty(fetchMoney.getText())) {
			tipDialog("请输入金额。");
		} else {
			Double fetch_money;
			try {
				fetch_money = Double.parseDouble(fetchMoney.getText().toString());
			} catch (NumberFormatException e) {
				tipDialog("请输入正确的金额。");
				return false;
			}
			Double total_money = Double.parseDouble(money);
			if (fetch_money > total_money) {
				tipDialog("输入金额超过账户余额，请重新输入。");
			} else if (AccountActivity.moneyfetchType[0].equals(type) && total_money <= 10 && fetch_money < total_money) {
				tipDialog("账户余额少于10元，必须一次提取完。");
			} else {
				isValidate = true;
			}
		}
		return isValidate;
	}

	/** 禁止金额以0开头 */
	class MoneyInputFilter implements InputFilter {
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			if (dest.length() == 0 && source.length() != 0) {
				if (source.charAt(0) == '0') {
					return "";
				}
			}

			return null;

		}
	}

	/**
	 * A simple alert with one button that just closes it; formValidate uses it for each error.
	 */
	private void tipDialog(String tip) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setMessage(tip);
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * type 1 is names and type 2 is card numbers. The array is never null, so an empty history
	 * shows the toast.
	 */
	private void getHistory(final int type) {
		List<WithdrawHistory> list = mCPTWithdrawDatabase.getWithdrawHistory(type);
		String[] contents = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			// Reverses the stored order and upper-cases each entry: list [a,b,c] gives [C,B,A].
			contents[i] = list.get(contents.length - 1 - i).getContent().toUpperCase();
		}
		if (contents == null || contents.length == 0) {
			Toast.makeText(mActivity, "没有历史记录！", Toast.LENGTH_SHORT).show();
		} else {
			chooseHistory(contents, type);
		}
	}

	/**
	 * Picking an entry fills the matching field and moves the cursor to its end.
	 */
	private void chooseHistory(final String[] contents, final int type) {
		Dialog alertDialog = new AlertDialog.Builder(mActivity).setItems(contents, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (type == 1) {
					name.setText(contents[which]);
					name.setSelection(contents[which].length());
				} else if (type == 2) {
					cardNum.setText(contents[which]);
					cardNum.setSelection(contents[which].length());
				}
				dialog.dismiss();
			}
		}).create();
		alertDialog.show();
	}

}
