/*
 * Shows place suggestions for choosing a transfer origin or destination, each row with a name and
 * an optional address. It draws on one of two sources: a list of SmartBusTransferBean, or Baidu
 * PoiInfo results that getItem() converts into beans. When both are supplied the bean list wins
 * for both getCount() and getItem(). As in the detail adapter, rows are cached per position in a
 * map instead of being recycled through convertView.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.bean.SmartBusTransferBean;

import java.util.List;
import java.util.WeakHashMap;

public class TransferInputAdapter extends BaseAdapter{
	private Context context;
	private List<PoiInfo> pList;
	WeakHashMap<Integer,View> map=new WeakHashMap<Integer, View>();
	private List<SmartBusTransferBean> bList;
	private LayoutInflater inflater;
	/**
	 * Either list may be null; with both null the adapter reports zero rows.
	 */
	public TransferInputAdapter(Context context, List<PoiInfo> pList, List<SmartBusTransferBean> bList) {
		super();
		this.context = context;
		this.pList = pList;
		this.bList = bList;
		inflater=LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return bList!=null?bList.size():pList!=null?pList.size():0;
	}

	@Override
	public SmartBusTransferBean getItem(int position) {
		SmartBusTransferBean bean=null;
		if(bList!=null){
			bean=bList.get(position);
		}else if(pList!=null){
			PoiInfo info=pList.get(position);
			bean=new SmartBusTransferBean();
			bean.setName(info.name);
			bean.setAddress(info.address);
			bean.setLat(info.location.latitude);
			bean.setLng(info.location.longitude);
		}
		return bean;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	static class HolderView{
		TextView tv_transfer_item_name,tv_transfer_item_address;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder=null;
		SmartBusTransferBean bean=getItem(position);
		View view=map.get(position);
		if(view==null){
			view=inflater.inflate(R.layout.smart_bus_transfer_input_item, null);
			holder=new HolderView();
			holder.tv_transfer_item_name=(TextView) view.findViewById(R.id.tv_transfer_item_name);
			holder.tv_transfer_item_address=(TextView) view.findViewById(R.id.tv_transfer_item_address);
			view.setTag(holder);
		}else{
			holder=(HolderView) view.getTag();
		}
		if("我的位置".equals(bean.getName())){
			holder.tv_transfer_item_name.setText(Html.fromHtml("<font color='#016834'>"+bean.getName()+"</font>"));
		}else{
			holder.tv_transfer_item_name.setText(bean.getName());
		}
		// The address view is made visible only when the address has text after trimming;
		// otherwise its visibility is left as the layout or an earlier call set it.
		if(bean.getAddress()!=null&&!"".equals(bean.getAddress().trim())){
			holder.tv_transfer_item_address.setVisibility(View.VISIBLE);
			holder.tv_transfer_item_address.setText(bean.getAddress());
		}
		
		map.put(position, view);
		return view;
	}

}
