/*
 * Collects a phone number for dynamic-code login and passes it to DynamicPhoneSendCodeActivity.
 * The field is prefilled from the saved "phone" setting, or else from the saved account name when
 * that is a valid phone number. A clear icon empties the field. The "next" button checks the
 * trimmed text before it starts the next screen under request code 101. Text and focus changes are
 * delegated to PhoneTextWatcher and PhoneFocusListener, and both receive this activity.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.plus.core.views.TitleView;

import org.elderen.client.StringUtil;

public class DynamicPhoneActivity extends Activity implements View.OnClickListener {
	EditText phoneInput;
	ImageView clearButton;
	private Button nextButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each creation adds this instance to the shared login_activityList; nothing shown here
		// removes it.
		WicityApplication.login_activityList.add(this);
		setContentView(R.layout.cqc_login_phone);
		TitleView titleView = (TitleView) findViewById(R.id.title);
		titleView.setTilte("手机号登录");
		phoneInput = (EditText) this.findViewById(R.id.username);
		String phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
		String usernameString = PreferenceUtils.getInstance().getSettingStr("useraccount", "");
		// The saved phone takes priority. For example, with phone "" and useraccount holding a
		// valid number, that number is prefilled; any other account value leaves the field empty.
		if (!"".equals(phone)) {
			phoneInput.setText(phone);
		}else {
			if (!"".equals(usernameString)&&StringUtil.isPhoneNOValid(usernameString)) {
				phoneInput.setText(usernameString);
			}else {
				phoneInput.setText("");
			}
		}
		clearButton = (ImageView) this.findViewById(R.id.clear_Username);
		clearButton.setOnClickListener(this);
		clearButton.setVisibility(View.INVISIBLE);
		nextButton = (Button) findViewById(R.id.btnNext);
		nextButton.setOnClickListener(this);
		
		// The clear icon starts visible only when prefill left some text; afterwards its state is
		// left to the watcher and focus listener.
		if((phoneInput.getText() ==null)||("".equals(phoneInput.getText().toString()))){
			clearButton.setVisibility( View.INVISIBLE);
		}else{
			clearButton.setVisibility( View.VISIBLE);
		}
		// The helpers get the activity itself, so they can reach the package-private phoneInput
		// and clearButton fields.
		phoneInput.addTextChangedListener( new PhoneTextWatcher(this));
		phoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.clear_Username :// 删除
				phoneInput.setText("");
				break;
			case R.id.btnNext :// 下一步
				boolean isValid = false;
				// Emptiness and phone format are checked here. The next screen slices the number
				// as 11 characters, so only a valid number is passed on.
				if(phoneInput.getText() ==null || phoneInput.getText().toString().trim().equals("")){
					NewToast.makeToast(getApplicationContext(), "请输入您的手机号码", NewToast.SHOWTIME).show();
				} else if(!StringUtil.isPhoneNOValid(phoneInput.getText().toString().trim())){
					NewToast.makeToast(getApplicationContext(), "请输入正确的手机号码", NewToast.SHOWTIME).show();
				} else{
					isValid = true;
				}
				if(isValid){
					Intent intent = new Intent(this, DynamicPhoneSendCodeActivity.class);
					// The trimmed text is sent, so an entry with surrounding spaces reaches the
					// next screen without them.
					intent.putExtra("PhoneNumber", phoneInput.getText().toString().trim());
					startActivityForResult(intent, 101);
				}
				break;
			default :
				break;
		}
	}
	
	/**
	 * Whatever result comes back for request 101 is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
}
