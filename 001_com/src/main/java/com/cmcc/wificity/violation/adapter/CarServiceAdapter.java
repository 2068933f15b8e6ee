/*
 * Feeds a grid with car service entries, merging the bean's top services and item services into
 * one flat list at construction. Positions index this merged list. Each cell shows the service
 * name and a logo that Universal Image Loader loads asynchronously into the recycled image view.
 */
package com.cmcc.wificity.violation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.violation.bean.ViolationCarServiceBean;
import com.cmcc.wificity.violation.bean.ViolationCarServiceItem;
import com.cmcc.wificity.violation.views.MyGridView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class CarServiceAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	
	private ViolationCarServiceBean serviceBean;
	private List<ViolationCarServiceItem> topServices;
	private List<ViolationCarServiceItem> itemServices;
	/**
	 * Top services come first, then item services. With 2 top and 3 item entries, positions 0 and
	 * 1 are top services, 2 to 4 are items, and getCount returns 5.
	 */
	private List<ViolationCarServiceItem> allServices;
	
	private MyGridView gridView;
	
	private boolean hasTopServices = false;
	private boolean hasItemServices = false;
	
	public CarServiceAdapter(MyGridView gridView, ViolationCarServiceBean serviceBean, Context context) {
		
		this.gridView = gridView;
		this.serviceBean = serviceBean;
		this.topServices = serviceBean.getTopSrv();
		this.itemServices = serviceBean.getItemSrv();
		this.allServices = new ArrayList<ViolationCarServiceItem>();
		// A null or empty list is skipped, leaving its flag false.
		if (topServices != null && topServices.size() > 0) {
			hasTopServices = true;
			allServices.addAll(topServices);
		}
		if (itemServices != null && itemServices.size() > 0) {
			hasItemServices = true;
			allServices.addAll(itemServices);
		}
		inflater = LayoutInflater.from(context);
		
	}
	
	/**
	 * Returns the adapter's own merged list, so changing it changes what the grid shows.
	 */
	public final List<ViolationCarServiceItem> getServices() {
		
		return allServices;
		
	}
	
	@Override
	public final int getCount() {
		
		return allServices.size();
		
	}

	@Override
	public final Object getItem(int position) {
		
		return allServices.get(position);
		
	}

	@Override
	public final long getItemId(int position) {
		
		return position;
		
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		ServiceViewHolder holder = null;
		
		// Each new cell is inflated once, and the holder tag saves repeated view lookups.
		if (convertView == null) {
			holder = new ServiceViewHolder();
			convertView = inflater.inflate(R.layout.violation_car_service_griditem, null);
			holder.logo = (ImageView) convertView.findViewById(R.id.violation_car_service_item_image);
			holder.title = (TextView) convertView.findViewById(R.id.violation_car_service_item_title);
			convertView.setTag(holder);
		} else {
			holder = (ServiceViewHolder) convertView.getTag();
		}
		
		ViolationCarServiceItem service = allServices.get(position);
		String title = service.getName();
		holder.title.setText(title);
		// Called on each bind so a recycled cell's image view is pointed at the current logo URL.
		ImageLoader.getInstance().displayImage(service.getLogo(), holder.logo);
		
		return convertView;
		
	}
	
	static final class ServiceViewHolder {
		public ImageView logo;
		public TextView title;
	}

}
