/*
 * Shows the user's stored driving licences in a list and lets them add, edit or delete entries.
 * onCreate finds the views, sets the static IsLoadData1 flag and attaches the button listeners.
 * onResume then calls loadLicenseList, which builds a JSON "cos_query_list" request, encrypts it
 * and hands it to a ViolationListManager whose listener receives the result. LicenseListAdapter
 * binds each BasicInfoBean to a row. A row's delete listener leads to showDeleteDialog and then to
 * deleteLicense, which sends an encrypted "cos_del_veh" request through ViolationStatusManager to
 * LicenseDeleteListener.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.LocalCountUtil;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.violation.ViolationBaseActivity;
import com.cmcc.wificity.violation.carservice.ViolationCarFragment;
import com.cmcc.wificity.violation.views.ViolationDetailTopView;
import com.cmcc.wificity.violation.views.ViolationDialog;
import com.cmcc.wificity.weizhangchaxun.AppConfig;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationListManager;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationStatusManager;
import com.cylalix.wicity.core.DisplayUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen activity whose static helpers take the instance as a parameter, so the listener classes
 * can call them without holding an inner reference.
 */
public class LicenseManagerActivity extends ViolationBaseActivity{
	private Button addButton;
	private Button submitButton;

	/**
	 * Static, so it is shared by every instance of the screen; it is set to true in onCreate and
	 * read in onResume to decide whether to request the list.
	 */
	public static boolean IsLoadData1 = false;// 判断界面是否加载过

    /**
     * Holds this activity once onCreate has run; deleteLicense and loadLicenseList read it to
     * build the managers and the base URL, so neither may run before onCreate.
     */
    Context context;
   
 
    
    ListView listView;

 
    int currentIndex;

    // 删除驾证前的确认框
    static void showDeleteDialog(LicenseManagerActivity activity, BasicInfoBean bean) {
    	// The wording depends on the bean: STATUS "1" gets the longer warning about the reminder
    	// service, and any other value, null included, gets the short confirmation.
    	ViolationDialog.Builder builder = new ViolationDialog.Builder(activity);
    	builder.title = "提示";
    	if ("1".equals(bean.getSTATUS())) {
    		builder.message = "该驾驶证已开通主动提醒服务,删除后将取消该驾驶证提醒服务,但不退订业务包月状态!确认继续删除?";
    	} else {
    		builder.message = "确认删除该驾证信息?";
    	}
    	// Only the positive button leads on to deleteLicense through DeleteLicenseClickListener;
    	// the negative one goes to CancelClickListener.
    	builder.setPositiveButton("删除", -1, new DeleteLicenseClickListener(activity, bean));
    	builder.setNegativeButton("返回", -1, new CancelClickListener(activity));
    	builder.create().show();
    }

    static void deleteLicense(LicenseManagerActivity activity, BasicInfoBean bean) {
    	// An empty string is sent when no user id has been stored.
    	String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
    	TelephonyManager phoneManager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
    	String ucode = phoneManager.getDeviceId();
    	JSONObject jobjs = new JSONObject();
    	JSONObject jpars = new JSONObject();
    	StringEntity entity = null;
    	try{
    		// The request is one outer object holding serviceName and callType, with every
    		// business field nested under "params"; the whole object is encrypted as a single
    		// string.
    		jobjs.put("serviceName", "cos_del_veh");
    		jobjs.put("callType", "001");

    		jpars.put("userId", userId);
    		jpars.put("ucode", ucode);
    		jpars.put("phone", PreferenceUtils.getInstance().getSettingStr("phone", ""));
    		// Type "2" is the same value the list request sends, so the delete targets the same
    		// record kind that the list shows.
    		jpars.put("type", "2");
    		jpars.put("hpzl", bean.getCARTYPE());
    		jpars.put("hphm", bean.getPLATENUMBER());
    		jpars.put("clsbdh", bean.getIdcard());
    		jpars.put("seq", bean.getSEQ());
    		jpars.put("xm", bean.getXm());

    		jobjs.put("params", jpars);
    		// If a JSONException or UnsupportedCharsetException is caught, entity stays null and
    		// that null is still passed to startManager below.
    		String des = DesBase64Tool.encryptWithKey(jobjs.toString(),"DES_KEY_PLACEHOLDER");
    		entity = new StringEntity(des,"utf-8");
    	}catch(JSONException e){
    		e.printStackTrace();
    	}catch(java.nio.charset.UnsupportedCharsetException e){
    		e.printStackTrace();
    	}
    	// The reply goes to LicenseDeleteListener, which receives the activity so it can act on
    	// the screen after the delete.
    	ViolationStatusManager statusManager = new ViolationStatusManager(activity, activity.getBaseUrl(activity.context));
    	statusManager.setManagerListener(new LicenseDeleteListener(activity));
    	statusManager.startManager(entity);
    }
    
    
    /**
     * Reads the whole list in one page: pageSize "99" with currentPage "1", so no further pages
     * are requested here.
     */
    final void loadLicenseList() {
    	
    			// The user id and device id follow the same steps as in deleteLicense, so both
    			// requests identify the caller the same way.
    			String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
    			TelephonyManager phoneManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
    			String ucode = phoneManager.getDeviceId();
    			JSONObject jobjs = new JSONObject();
    			JSONObject jpars = new JSONObject();
    			StringEntity entity = null;
    	        try{
    	    			 
    	    			jobjs.put("serviceName", "cos_query_list");
    	    	        jobjs.put("callType", "001");
    	    	        
    	    	        jpars.put("userId",userId);
    	    	        jpars.put("ucode", ucode);
    	    	        jpars.put("type", "2");
    	    	        jpars.put("pageSize", "99");
    	    	        jpars.put("currentPage", "1");
    	    	        jpars.put("typeFlag", "1");
    	    	        
    	    	        jobjs.put("params", jpars);
    	    	        // Encrypted with the same key string as the delete request; the encrypted
    	    	        // text becomes the UTF-8 body of the request entity.
    	    	        String des = DesBase64Tool.encryptWithKey(jobjs.toString(),"DES_KEY_PLACEHOLDER");
    	    	        entity = new StringEntity(des,"utf-8");
    	        }catch(org.json.JSONException e){
    	    		e.printStackTrace();
    	    	}catch(java.nio.charset.UnsupportedCharsetException e){
    	    		e.printStackTrace();
    	    	}
    	        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
  	            nameValuePairs.add(new BasicNameValuePair("userId",PreferenceUtils.getInstance().getSettingStr("user_userId", "")));
  	            nameValuePairs.add(new BasicNameValuePair("type","2"));
        // startManager returns before the reply arrives, and LicenseListLoadListener handles the
        // result later, so the usage count below is sent without waiting for the list.
        ViolationListManager violationListManager = new ViolationListManager(context,getBaseUrl(context));
        violationListManager.setManagerListener(new LicenseListLoadListener(this));
        violationListManager.startManager(entity); 
    	
    	// 本地轻应用统计
    	LocalCountUtil.sendLocalApp(context, AppConfig.appId,
    			"3");
    }


	@Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        context = this;
        // Setting the flag here, before the first onResume, means every resume of this screen,
        // including the first, reloads the list.
        IsLoadData1 = true;
        setContentView(R.layout.violation_manager);

        
        ViolationDetailTopView topView =(ViolationDetailTopView) findViewById(R.id.violation_top_view);
        topView.setComTitle("管理驾证");
        topView.setLeftImage(R.drawable.violation_tagicon_certificates84);
        

        addButton = (Button)findViewById(R.id.add);
        submitButton = (Button)findViewById(R.id.submit);
        listView = (ListView)findViewById(R.id.listview);
        
        addButton.setText("添加驾证");
        
        // The submit button gets a BackClickListener, and the add button gets the add-licence
        // listener.
        submitButton.setOnClickListener(new BackClickListener(this));
        addButton.setOnClickListener(new AddLicenseClickListener(this));
        
     	// Records a page view under this class name with the title "管理驾证".
     	LocalPageCountUtil.sendLocalPage(context, AppConfig.appId, LocalPageCountUtil.getUrlData(getClass().getName(), "", "管理驾证"));
    }
    
    /**
     * Adapter over the list of BasicInfoBean records; the row listeners receive the adapter, and
     * through its activity field they reach the screen.
     */
    final class LicenseListAdapter extends ArrayAdapter<BasicInfoBean> {
            /** The screen this belongs to, as its listeners reach it. */
            final LicenseManagerActivity activity = LicenseManagerActivity.this;
   	 
        private LayoutInflater inflater;


        public LicenseListAdapter(Context context, List<BasicInfoBean> cardList) {
            // Resource id 0 is passed because getView inflates its own layout and never uses the
            // base class's resource.
            super(context, 0, cardList);
            
            inflater = LayoutInflater.from(context);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
        	ViewHolder viewHolder;
            BasicInfoBean info = getItem(position);
            
            // Uses the view-holder pattern: child views are looked up once per inflated row and
            // stored in the tag, and recycled rows read them back.
            if(convertView == null){
            	viewHolder = new ViewHolder();
            	//加载item的布局
            	convertView = inflater.inflate(R.layout.violation_manager_item, null);
            	viewHolder.nameText = (TextView) convertView.findViewById(R.id.violation_item_text1);
            	viewHolder.scoreText = (TextView) convertView.findViewById(R.id.violation_item_text2);
            	viewHolder.scoreTitleText = (TextView) convertView.findViewById(R.id.violation_item_text2_title);
            	viewHolder.dateText = (TextView) convertView.findViewById(R.id.violation_item_text3);
            	viewHolder.flagText = (TextView) convertView.findViewById(R.id.flag);
            	viewHolder.editButton = (Button) convertView.findViewById(R.id.violation_item_btn_edit);
            	viewHolder.frameLayout = (FrameLayout) convertView.findViewById(R.id.layout_frame);
            	viewHolder.deleteButton = (Button) convertView.findViewById(R.id.violation_item_btn_del);
            	
            	viewHolder.completeImage = (ImageView) convertView.findViewById(R.id.violation_complete_message);
            	convertView.setTag(viewHolder);
            }else{
            	viewHolder =(ViewHolder) convertView.getTag();
            }
            
            // The "incomplete" marker shows whenever ViolationCarFragment judges the bean's basic
            // info incomplete for type 2.
            if(ViolationCarFragment.isBasicInfoComplete(2, info)){
            	viewHolder.completeImage.setVisibility(View.GONE);
            }else{
            	viewHolder.completeImage.setVisibility(View.VISIBLE);
            }
            //编辑按钮
            viewHolder.editButton.setOnClickListener(new LicenseEditClickListener(this, info));
            viewHolder.frameLayout.setOnClickListener(new LicenseEditWithMsgClickListener(this, info));
            

            // The frame width is forced to 145 dp on every bind, whatever the layout file
            // declares.
            android.view.ViewGroup.LayoutParams layoutParams = viewHolder.frameLayout.getLayoutParams();
            layoutParams.width =DisplayUtils.dipToPixel(145);
            viewHolder.frameLayout.setLayoutParams(layoutParams);
            

             
            viewHolder.deleteButton.setOnClickListener(new LicenseDeleteClickListener(this, info));
           
                
                // The label reads "已绑定" only when STATUS is "1", but it is shown only when
                // getIsOrder() is true and hidden otherwise.
                viewHolder.flagText.setText("1".equals(info.getSTATUS()) ? "已绑定":"未绑定");
                
                if(info.getIsOrder()){
                	viewHolder.flagText.setVisibility(View.VISIBLE);
                }else{
                	viewHolder.flagText.setVisibility(View.GONE);
                }
            
            

            viewHolder.flagText.setOnClickListener(new LicenseBackClickListener(this));
            // Display name order is alias, then real name, then plate number; an empty value or
            // the literal text "null" in any case is skipped. For example, alias "null" with name
            // "张三" shows 张三.
            String anotherName = info.getANOTHERNAME();
            String realName = info.getXm();
            if(!TextUtils.isEmpty(anotherName) && !"null".equalsIgnoreCase(anotherName)){
            	viewHolder.nameText.setText(anotherName);
            }else if(!TextUtils.isEmpty(realName) && !"null".equalsIgnoreCase(realName)){
            	viewHolder.nameText.setText(realName);
            }else{
            	viewHolder.nameText.setText(info.getPLATENUMBER());
            }
            
            // A non-zero count such as "6" shows the title "记分：" plus a value "6分"; for "0" the
            // value view is hidden and the title carries the full text "记分：0分".
            if(!"0".equals(info.getCOUNTS())){
            	  viewHolder.scoreText.setText(new StringBuilder().append(info.getCOUNTS()).append("分").toString());
            	  viewHolder.scoreText.setVisibility(View.VISIBLE);
            	  viewHolder.scoreTitleText.setText("记分：");
            	  viewHolder.scoreTitleText.setVisibility(View.VISIBLE);
            }else{
            	viewHolder.scoreText.setVisibility(View.GONE);
            	viewHolder.scoreTitleText.setVisibility(View.VISIBLE);
            	viewHolder.scoreTitleText.setText("记分：0分");
            }
            
            viewHolder.dateText.setText(info.getQUERYTIME());
            
            
        
            return convertView;
        }
        
        final class ViewHolder{
        	TextView nameText;
        	TextView scoreText;
        	TextView scoreTitleText;
        	TextView dateText;
        	TextView flagText;
        	Button 	editButton;
        	Button	deleteButton;
        	FrameLayout frameLayout;
        	ImageView completeImage;
        }

    }

    @Override
    protected void onResume() {
    	
		if (IsLoadData1) {
		    loadLicenseList();
		}
    	super.onResume();
    }
    
	
}
