/*
 * Lets the user enter a recharge amount and, if the field is not blank, hands off to the
 * payment-choice activity of another package with a freshly generated order id; a blank field
 * shows a prompt dialog instead. initUI wires everything and attaches the next-button handler
 * through exitDialog.
 */
package com.cmcc.wificity.lotteryticket.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AccountChargeActivity extends BaseFragmentActivity {
	private Button btn_next;
	private ImageButton comm_back;
	private TextView comm_title;
	private EditText input_money;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_lottery_account_charge);
		initUI();
	}

	private void initUI(){
		comm_back = (ImageButton) findViewById(R.id.comm_back);
		comm_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		comm_title = (TextView) findViewById(R.id.comm_title); 
		comm_title.setText(R.string.lottery_account_recharge);
		input_money = (EditText) findViewById(R.id.money);
		btn_next = (Button) findViewById(R.id.btn_next);  
		exitDialog();
	}
	/**
	 * 下一步：跳转到支付选择页面进行充值
	 */
	private void exitDialog() {
		btn_next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Only blankness is checked after trimming; the amount is not parsed and is not
				// put into the intent.
				String money = input_money.getText().toString().trim();
				if(TextUtils.isEmpty(money)){
					moneyDialog();
				}else{
					Intent mainIntent = new Intent();
				    // The target is named by package and class strings, and FLAG_ACTIVITY_NEW_TASK
				    // starts it in its own task.
				    mainIntent.setClassName("com.cmcc.wificity", "com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity");
				    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				    mainIntent.putExtra("ORDER_ID", createOrderId());
					startActivity(mainIntent);
				}
				
			}
		});

	}
	
	/**
	 * 创建充值订单号
	 */
	private String createOrderId() {
		// The id is "CQ" plus 20 digits. SSSSSS zero-pads the milliseconds to six digits, so 45 ms
		// gives "000045", and two calls in the same millisecond give the same id.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSSSSS");
		String orderId = "CQ" + sdf.format(new Date());
		return orderId;
	}
	
	/**
	 * 充值金额提示
	 */
	private void moneyDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		dialog.setMessage("请输入有效金额。");
		dialog.setTitle("提示");
		dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The dialog only informs; dismissing it leaves the input untouched so the user
				// can type an amount and press next again.
				dialog.dismiss();
			}
		});
		dialog.create().show();
	}
}
