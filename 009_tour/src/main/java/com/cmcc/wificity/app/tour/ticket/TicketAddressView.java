/*
 * Lists the saved delivery addresses from the address database and reports the tapped one through
 * an onSetResult listener. The result is a Bundle holding the request code, address, name and
 * phone; the title's back button reports null instead. The constructor reads appid and code from
 * the incoming Bundle, inflates the layout for that appid, then wires the title and list.
 * setonSetResult must be called before any tap or back press, because both call the listener
 * directly.
 */
package com.cmcc.wificity.app.tour.ticket;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.app.tour.database.TourAddressDatabase;
import com.cmcc.wificity.plus.core.views.MarqueeTitleView;
import com.cylalix.wicity.core.api.Utility;
import com.cylalix.wicity.core.api.XmlInflater;
import com.cylalix.wicity.core.api.onActivityResultView;
import com.cylalix.wicity.core.manager.ThemeManager;

import java.util.List;

public class TicketAddressView extends onActivityResultView{

	private MarqueeTitleView title;
	private String appid;
	private Dialog dialog;
	private ListView result_list;

	/**
	 * Receives either the chosen address Bundle or null; it is set through setonSetResult.
	 */
	private onActivityResultView.onSetResult oResult;
    private Context mContext;
    /**
     * Takes the KdInfoBean from the list's own adapter, so a row position maps straight onto the
     * order of the database list.
     */
    private AdapterView.OnItemClickListener mItemClickListener=new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			KdInfoBean mBean = (KdInfoBean) parent.getAdapter().getItem(position);
			Bundle data = new Bundle();
			// Echoes the code passed in at construction, so the receiver can tell which request
			// this result answers.
			data.putInt("code", code);
			data.putString("address", mBean.getAddress());
			data.putString("name", mBean.getName());
			data.putString("phone", mBean.getPhone());
			oResult.result(data);
		}
	};
	
	/**
	 * Request code from the incoming Bundle; it stays 0 when no Bundle is given.
	 */
	private int code;
    public TicketAddressView(Context context, Bundle data) {
		this(context,null,data);
	}

	public TicketAddressView(Context context, AttributeSet attrs, Bundle data) {
		super(context, attrs);
		mContext = context;
		// Without a Bundle, appid and code keep their defaults, null and 0.
		if(data != null){
			appid = data.getString("appid");
			code = data.getInt("code");
		}
		// The layout must be inflated into this view before initView, because initView finds its
		// children by tag.
		XmlInflater.inflate(context, Utility.getLayoutPath(appid, "app2_ticket_address.xml"), this);
		initView();
	}

	private void initView(){
		title = (MarqueeTitleView) findViewWithTag("title");
		title.setOnBackLisener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The back press reports a null result, which is how the caller can tell a cancel
				// from a choice.
				oResult.result(null);
			}
		});
		result_list = (ListView) findViewWithTag("result_list");
		result_list.setDivider(ThemeManager.getInstance().getDrawable("list_divider_line"));
		result_list.setDividerHeight(1);
		result_list.setSelector(ThemeManager.getInstance().getDrawable("listview_selector"));
		// The address list is read from the database once, while the view is built.
		result_list.setAdapter(new AddressAdapter(mContext,TourAddressDatabase.getInstance(mContext).getAllAddress()));
		result_list.setOnItemClickListener(mItemClickListener);
	}
	
	public void setDialog(Dialog dialog){
		this.dialog = dialog;
	}
	
	public void setonSetResult(onActivityResultView.onSetResult listener) {
		this.oResult = listener;
	}

	/**
	 * Adapter that shows each KdInfoBean as an address line and a name-and-phone line.
	 */
	class AddressAdapter extends ArrayAdapter<KdInfoBean>{
		
		LayoutInflater mInflater;
		Context mContext;
		public AddressAdapter(Context context,
				List<KdInfoBean> list) {
			// Resource id 0 is passed because getView inflates its rows itself and never uses
			// ArrayAdapter's default row.
			super(context, 0, list);
			mInflater = LayoutInflater.from(context);
			mContext = context;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			KdInfoBean mbean= getItem(position);
			Holder mHolder = null;
			// A recycled row carries its Holder as a tag, so the tag lookups run only once for
			// each new row.
			if (convertView!=null) {
				mHolder = (Holder) convertView.getTag();
			}else{
				// Rows use the list-item layout for the enclosing view's appid.
				convertView =  XmlInflater.inflate(mContext, Utility.getLayoutPath(appid, "app2_ticket_address_list_item.xml"), null);
				mHolder = new Holder();
				mHolder.tv_address = (TextView) convertView.findViewWithTag("tv_address");
				mHolder.tv_name_phone = (TextView) convertView.findViewWithTag("tv_name_phone");
				convertView.setTag(mHolder);
			}
			mHolder.tv_address.setText(mbean.getAddress());
			// Name and phone are joined by two spaces; for example, name "A" and phone "123" show
			// as "A  123".
			mHolder.tv_name_phone.setText(mbean.getName()+"  "+mbean.getPhone());
			return convertView;
		}
		
		class Holder{
			TextView tv_address;
			TextView tv_name_phone;
		}
		
	}

}
