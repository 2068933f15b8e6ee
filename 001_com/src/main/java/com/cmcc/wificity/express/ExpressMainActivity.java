/*
 * Lets the user choose a courier company and enter a tracking number, then opens
 * ExpressDetailActivity with the finished request URL. The company code in expressValue comes
 * either from the EXPRESS_VALUE extra or from the result of ExpressListActivity, started with
 * request code 1. Submitting checks for a company code and a non-blank number before building the
 * URL. The EXPRESS_NAME and EXPRESS_ID extras pre-fill the form.
 */
package com.cmcc.wificity.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.wicity.core.StringUtil;

public class ExpressMainActivity extends Activity implements View.OnClickListener{
	private TextView expressNameView;
	private EditText expressIdEdit;
	private String expressValue;
	// "***" is replaced with the selected company code, the tracking number is appended
	private String apiUrl="http://api.ickd.cn/?id=YOUR_APP_ID&secret=YOUR_SECRET&com=***&type=json&encode=utf8&nu=";
	/**
	 * Holds the template with the company code filled in but no number. The number is appended
	 * only when the intent extra is built.
	 */
	private String requestUrl;
	private LinearLayout chooseLayout;
	private Button submitButton;
	private String expressName;
	private String expressId;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 4113 for request 1 is handled. Any other result, including a cancelled
		// pick, leaves the selected company unchanged.
		if (resultCode == 4113) {
			switch (requestCode) {
			case 1:
				if (data != null) {
					String typeName = data.getStringExtra("express_name");
					expressValue=data.getStringExtra("express_value");
					expressNameView.setText(typeName);
				}
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.choose_layout:
			Intent intent1 = new Intent(ExpressMainActivity.this, ExpressListActivity.class);
			startActivityForResult(intent1, 1);
			break;
		case R.id.btnSubmit:
			// Without a company code there is nothing to substitute into the template, so
			// submitting stops here with a toast.
			if (expressValue==null){
				NewToast.makeToast(getApplicationContext(),"请选择快速公司", NewToast.SHOWTIME).show();
				break;
			}
			// Removes every whitespace character, so " 12 34 " becomes "1234" and a number of only
			// spaces becomes empty.
			String expressId=expressIdEdit.getText().toString().replaceAll("\\s*", "");
			if (expressId==null
					|| StringUtil.isNullOrEmpty(expressId)
					|| expressId.equals("")) {
				NewToast.makeToast(getApplicationContext(),"单号不能为空", NewToast.SHOWTIME).show();
				break;
			}
			// Example: expressValue "yunda" and number "1234" yield the template with com=yunda,
			// and the intent extra ends in nu=1234.
			requestUrl=apiUrl.replace("***", expressValue);
			Intent intent2 = new Intent(ExpressMainActivity.this, ExpressDetailActivity.class);
			intent2.putExtra("EXPRESS_URL", requestUrl+expressId);
			startActivity(intent2);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		setContentView(R.layout.express_main);
		WicityApplication.getInstance_2().addActivity(this);
		
		Intent intent = getIntent();
		// These extras let a caller pre-fill the form. A pre-set EXPRESS_VALUE makes submit work
		// without opening the list.
		expressValue = intent.getStringExtra("EXPRESS_VALUE");
		expressName = intent.getStringExtra("EXPRESS_NAME");
		expressId = intent.getStringExtra("EXPRESS_ID");
		
		TextView titleView =(TextView)findViewById(R.id.title_name);
		titleView.setText("快递查询");
		
		ImageButton backBtn = (ImageButton) findViewById(R.id.btn_back);
		backBtn.setOnClickListener(new ExpressMainCloseListener(this));
	
		chooseLayout = (LinearLayout) findViewById(R.id.choose_layout);
		chooseLayout.setOnClickListener(this);
		submitButton = (Button)findViewById(R.id.btnSubmit);
		submitButton.setOnClickListener(this);
		
		expressIdEdit = (EditText)findViewById(R.id.expressid);
		expressNameView = (TextView)findViewById(R.id.expname);
		
		if (expressName != null && !"".equals(expressName)) {
			expressNameView.setText(expressName);
		}
		if (expressId != null && !"".equals(expressId)) {
			expressIdEdit.setText(expressId);
			// Moves the cursor to the end of the pre-filled number.
			expressIdEdit.setSelection(expressId.length());
		}
	}
}
