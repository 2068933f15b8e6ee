/*
 * Screen for adding a water, electricity or gas bill account. onCreate reads the caller's extras,
 * picks the account-number hint from projectid, and posts a "queryAgencyList" request whose reply
 * goes to AgencyListCallback. parseAgencyList fills agencyList from such a reply and arms
 * agencyView, and dialogAgencyList shows that list in a popup. agencyView must be bound in
 * onCreate before parseAgencyList runs, because the parser attaches clickListener to it.
 */
package com.calnolor.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.calnolor.account.common.AppConfig;
import com.calnolor.account.common.UserInfoCache;
import com.calnolor.account.adapter.AgencyListAdapter;
import com.calnolor.account.connection.UcConnect;
import com.calnolor.account.model.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 水费电费缴费界面
 */
public class AddHomeBillsActivity extends Activity{
	
	private Button cancelButton;
	private Button addButton;
	
	private ImageView topImage;
	 
	TextView agencyView;
	EditText captionInput;
	EditText billIdInput;
	
	ProgressDialog progressDialog;
	PopupWindow agencyPopup;
	
	// 缴费数据(从服务器获取)
	List<HashMap<String, String>> agencyList = new ArrayList<HashMap<String, String>>();
	String userId;
	String projectId;// 业务类型
	private String phone;
	
	private final int codeWater = 0x123;
	private final int codeElectric = 0x126;
	private final int codeGas = 0x128;
	private final int codeFlow = 0x129;
	private final int codeBroadband = 0x130;
	
	String rechargeType;
	
	Handler handler = new AddAccountHandler(this);
	
	/**
	 * One shared listener serves the add, cancel, top image, agency and bill-id views. It is built
	 * at construction, so it already exists when onCreate and parseAgencyList attach it.
	 */
	View.OnClickListener clickListener = new AddHomeBillsClickListener(this);
	
	/**
	 * 解析服务器返回的收费单位列表，没有数据时提示并关闭界面
	 */
	static void parseAgencyList(AddHomeBillsActivity activity, JSONObject object) {
		// The list fills only when "obj" is a non-empty array. Otherwise the user sees a toast
		// and the screen closes.
		try {
			// A null reply, or a missing or non-array "obj", yields null here and so takes the
			// toast-and-finish path.
			JSONArray jsonArray = object == null ? null : object.optJSONArray("obj");
			if (jsonArray != null && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					// Entries lacking either "name" or "code" are skipped without notice.
					// getString turns non-string values into text.
					if (jsonObject.has("name") && jsonObject.has("code")) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("name", jsonObject.getString("name"));
						map.put("code", jsonObject.getString("code"));
						activity.agencyList.add(map);
					}
					// The click listener is attached inside the loop. An empty "obj" array gets
					// the toast instead.
					activity.agencyView.setOnClickListener(activity.clickListener);
				}
				// agencyList can still be empty here if no entry had both keys, but the screen
				// stays open.
				return;
			}
			Toast.makeText(activity, "未取到收费单位信息，请稍候再试……", Toast.LENGTH_LONG).show();
			activity.finish();
		} catch (JSONException e) {
			// A non-object array element stops parsing here. Entries already added stay, and the
			// screen is not closed.
			e.printStackTrace();
		}
	}
	
	/**
	 * 代缴费单位下拉框
	 */
	public void dialogAgencyList(){
		
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		// The full display size becomes the popup's own size below.
		int height = wm.getDefaultDisplay().getHeight();
		
		View view = View.inflate(this, R.layout.account_dropdownlist, null);
		ListView listView = (ListView)view.findViewById(R.id.drop_down_list);			//下拉框listview
		ViewGroup.LayoutParams param = listView.getLayoutParams();
		int height2 = param.height;
		// Example: on a 720 px wide display the inner layout gets 480 px.
		int width2 = getWindowManager().getDefaultDisplay().getWidth() * 2 / 3;			//总布局的宽度屏幕的2/3
		LinearLayout linearLayout = (LinearLayout)view.findViewById(R.id.drop_down_ll);	//下拉框的整个布局
		ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
		params.width = width2;
		// The outer layout takes the list's height as set in the layout file.
		params.height = height2;
		// The popup fills the whole display, while the dropdown content inside it is two thirds
		// wide.
		agencyPopup = new PopupWindow(view, width, height);
		// Focusable, so the list inside the popup can take input focus and item clicks.
		agencyPopup.setFocusable(true);
		AgencyListAdapter agencyListAdapter = new AgencyListAdapter(this, agencyList);
		listView.setAdapter(agencyListAdapter);
		listView.setOnItemClickListener(new AgencyItemClickListener(this));
		// Gravity.CENTER | Gravity.CENTER equals CENTER, so the popup is centred and moved by 20
		// px on each axis. The anchor view only supplies the window to attach to.
		agencyPopup.showAtLocation((View) findViewById(R.id.choose_payment_et), Gravity.CENTER | Gravity.CENTER, 20, 20);
	}
	
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_activity_add_homebills);
		
		Intent intent = getIntent();
		// Precondition: the starting intent must carry extras with a non-null "projectid", or the
		// equals calls below throw.
		Bundle b = intent.getExtras();
		userId = b.getString("userId");
		projectId = b.getString("projectid");
		int billType;
		// "001", "002" and "003" map to types 1 to 3. Any other value gives 0, which leaves the
		// layout's default hint and no click listener on the bill-id field.
		if (projectId.equals("001")) {
			billType = 1;
		}
		else if (projectId.equals("002")) {
			billType = 2;
		}
		else if (projectId.equals("003")) {
			billType = 3;
		}
		else {
			billType = 0;
		}
		
		phone = b.getString("phone");
		
		agencyView = (TextView) findViewById(R.id.choose_payment_et);
		billIdInput =(EditText)findViewById(R.id.bill_id_et);
		captionInput = (EditText) findViewById(R.id.caption_et);
		addButton = (Button)findViewById(R.id.add_button);
		addButton.setOnClickListener(clickListener);
		cancelButton = (Button)findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(clickListener);
		topImage = (ImageView)findViewById(R.id.account_top_image);
		topImage.setOnClickListener(clickListener);
		
		ApiRequest request = new ApiRequest("queryAgencyList");
		request.put("accessType", "001");
		request.put("type", projectId);
		// The server gets the cached user's id, not the userId extra read above.
		request.put("userId", UserInfoCache.getUserInfo(this).userId);
		request.put("tokenId", UserInfoCache.getToken(getApplicationContext()));
		UcConnect server = new UcConnect();
		if (UserInfoCache.debug) {
			System.out.println("list请求parameter:"+request.toString());
		}
		// The request is asynchronous, so the hint switch below runs before the reply is parsed.
		server.send(this, AppConfig.serverUrl, request.getParams(), null, UcConnect.HttpMethod.POST, new AgencyListCallback(this));
		
		switch (billType) {
		case 1:
			billIdInput.setHint("请输入您的水费账号");
			billIdInput.setOnClickListener(clickListener);
			break;
		case 2:
			billIdInput.setHint("请输入您的电费账号");
			billIdInput.setOnClickListener(clickListener);
			break;
		case 3:
			billIdInput.setHint("请输入您的燃气费账号");
			billIdInput.setOnClickListener(clickListener);
			break;
		}
		
	}
}
