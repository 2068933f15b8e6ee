/*
 * Lets the user fill in or change a delivery address and send it to the server. onCreate fills the
 * form from an AddressInfo passed in the intent, or creates an empty one, and binds both buttons
 * to this activity. On submit, onClick copies the form back into that same addressInfo and checks
 * the required fields. Only when they pass does it start an AddressSubmitManager, whose reply goes
 * to submitListener; otherwise it shows a toast and sends nothing.
 */
package com.cmcc.wificity.area10088.soft.activity.buy;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.framework.core.activity.BaseActivity;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUiUtils;
import com.cmcc.wificity.area10088.soft.util.DisplayUtils2;
import com.cmcc.wificity.area10088.soft.bean.order.AddressInfo;
import com.cmcc.wificity.area10088.soft.manager.AddressApi;
import com.cmcc.wificity.area10088.soft.manager.AddressSubmitManager;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener;
import com.pelvirex.plugin.util.IntentUtils;

public class EditAddressActivity extends BaseActivity implements View.OnClickListener {

	public final static int CODE_UNDATE_ADDRESS = 1;
	
	public final static int CODE_UNEDIT_ADDRESS = 2;
	

	
	@ViewInject(id = R.id.nameInput)
	private EditText nameInput;
	
	@ViewInject(id = R.id.phoneInput)
	private EditText phoneInput;
	
	@ViewInject(id = R.id.telephoneInput)
	private EditText telephoneInput;
	
	@ViewInject(id = R.id.cityOptions)
	private Spinner citySpinner;
	
	@ViewInject(id = R.id.areaOptions)
	private Spinner areaSpinner;
	
	@ViewInject(id = R.id.streetInput)
	private EditText streetInput;
	
	@ViewInject(id = R.id.defaultCheckBox)
	private CheckBox defaultCheckBox;
	
	@ViewInject(id = R.id.submitButton)
	private Button submitButton;
	
	@ViewInject(id = R.id.cancelButton)
	private Button cancelButton;
	
	/**
	 * Shared between onCreate and onClick. onCreate always leaves it non-null, and each submit
	 * overwrites the form fields in place, so any field the form does not set keeps the value it
	 * arrived with.
	 */
	public AddressInfo addressInfo;
	
	/**
	 * Built once with this activity, so every submit during the activity's life reports to the
	 * same listener.
	 */
	private OnWebLoadListener<ApiResponse<String>> submitListener =  new AddressSubmitListener(this);
	
	ProgressDialog progressDialog;
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.submitButton:
				addressInfo.name = nameInput.getText().toString().trim();
				addressInfo.recPhone = phoneInput.getText().toString().trim();
				addressInfo.fix_telphone = telephoneInput.getText().toString().trim();
				addressInfo.street = streetInput.getText().toString().trim();
				// The city and area names sent are the text shown in each spinner's selected row.
				TextView cityText = (TextView) citySpinner.getSelectedView();
				addressInfo.city_name = cityText.getText().toString();
				TextView areaText = (TextView) areaSpinner.getSelectedView();
				addressInfo.area_name = areaText.getText().toString();
				// The checkbox maps to 1 when checked and to 0 otherwise.
				if(defaultCheckBox.isChecked()){
					addressInfo.isDefault = 1;
				}else{
					addressInfo.isDefault = 0;
				}
				String tip = null;
				// Name, mobile phone and street are required, and the fixed telephone is not
				// checked at all. The mobile format is tested only when all three are present, so
				// an empty form gets the missing-field tip, not the phone-format tip.
				if(DisplayUtils2.isNotEmpty(addressInfo.name) && DisplayUtils2.isNotEmpty(addressInfo.recPhone) && DisplayUtils2.isNotEmpty(addressInfo.street)){
					boolean isPhone = DisplayUtils2.isMobileNumber(addressInfo.recPhone);
					if(!isPhone){
						tip = "\u8bf7\u586b\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7";
					}
				}else{
					tip = "\u9664\u56fa\u8bdd\u5916\u5176\u4f59\u4e3a\u5fc5\u586b\u9879";
				}
				
				// A non-null tip means validation failed; the request is built from addressInfo
				// only on the other branch.
				if(tip != null){
					Toast.makeText(getActivity(), tip, Toast.LENGTH_SHORT).show();
				}else{
					AddressSubmitManager addressSubmitManager = new AddressSubmitManager(
											AddressApi.getInstance(), getActivity(),"http://203.0.113.10:8080/prefectureFM/client/business");
					addressSubmitManager.setManagerListener(submitListener);
					addressSubmitManager.startManager(AddressApi.buildParams(
										addressInfo));
				}
				break;
			case R.id.cancelButton:
				finish();
				break;
			default:
				break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android rejects window
		// features once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_address);
		ActivityUiUtils.showBackButton(getActivity(), true);
		ActivityUiUtils.setTitleText(getActivity(), "\u6536\u8d27\u5730\u5740\u7ba1\u7406");
		addressInfo = (AddressInfo) IntentUtils.getExtra(getIntent(), "FLAG_ADDRESS_INFO");
		
		// The city spinner has a single fixed entry and cannot be clicked, so the city name sent
		// is always that entry.
		citySpinner.setClickable(false);
		citySpinner.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, new String[]{"\u91cd\u5e86\u5e02"}));
		// Area choices come from the static list RecAddressListActivity.areasData, so the position
		// found below is an index into that same list.
		areaSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, RecAddressListActivity.areasData));
		
		if(null != addressInfo){
			//如果是edit
			nameInput.setText(addressInfo.name);
			phoneInput.setText(addressInfo.recPhone);
			telephoneInput.setText(addressInfo.fix_telphone);
			streetInput.setText(addressInfo.street);
			int i = 0;
			// Finds the saved area's position with equals. If nothing matches, the loop ends with
			// i equal to the list size, which triggers the toast below; for example, with three
			// areas and no match, i ends at 3.
			for (String area : RecAddressListActivity.areasData) {
				if(area.equals(addressInfo.area_name)){
					areaSpinner.setSelection(i);
					break;
				}
				i++;
			}
			if(i == RecAddressListActivity.areasData.size()){
				Toast.makeText(getActivity(), "\u6240\u9009\u533a\u53bf\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9", Toast.LENGTH_SHORT).show();
			}
			
			// The checkbox starts unchecked, so only isDefault == 1 needs handling.
			if(addressInfo.isDefault == 1){
				defaultCheckBox.setChecked(true);
			}
		}else{
			// A new address starts empty and is filled entirely by onClick.
			addressInfo = new AddressInfo();
		}
		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage("\u53d1\u9001\u8bf7\u6c42\u4e2d...");
	}

}
