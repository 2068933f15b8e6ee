/*
 * Fills one list row per delivery address and marks the default one. getView inflates a row or
 * reuses one, fills its text through bindView, then sets the text colours. The entry whose
 * isDefault is 1 is drawn in red, and every other entry gets the layout's own colours, which are
 * captured from the first inflated row. A null list counts as zero rows.
 */
package com.cmcc.wificity.area10088.soft.activity.buy.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.soft.bean.order.AddressInfo;

import java.util.List;

/**
 * 常用地址(即送货地址) Adapter
 */
public final class AddressAdapter extends BaseAdapter
{
	/**
	 * The caller's list is held directly rather than copied, so later changes to it show up after
	 * the adapter is notified.
	 */
	private List<AddressInfo> addresses;
	
	private int highlightColor;
	
	/**
	 * These are the layout's default colours, read once so that a recycled row that was painted
	 * red can be put back to normal.
	 */
	private ColorStateList nameColors;
	
	private ColorStateList addressColors;
	
	Context context;

	public AddressAdapter(Context context, List<AddressInfo> addresses, int highlightColor)
	{
		this.addresses = addresses;
		this.context = context;
		// 默认地址固定以红色显示，传入的颜色参数不使用
		this.highlightColor = Color.RED;
	}

	public int getCount()
	{
		return this.addresses == null ? 0 : this.addresses.size();
	}

	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.phonebuy_address_item, null);
			if (nameColors == null) {
				// These are read before bindView or any colour change touches this fresh row, so
				// they are the untouched colours from the layout.
				nameColors = ((TextView) convertView.findViewById(R.id.address_receiver_name)).getTextColors();
				addressColors = ((TextView) convertView.findViewById(R.id.address_receiver_address)).getTextColors();
			}
		}
		AddressInfo address = addresses.get(position);
		bindView(convertView, address);
		// highlightColor is always Color.RED from the constructor, never -1, so this check always
		// passes; rows with isDefault == 1 get the highlight, other rows get the layout's colours back.
		if (highlightColor != -1) {
			// Only the value 1 marks the default address; any other value gets the normal colours.
			if (address.isDefault == 1) {
				TextView receiverNameView = (TextView) convertView.findViewById(R.id.address_receiver_name);
		        TextView receiverAddressView = (TextView) convertView.findViewById(R.id.address_receiver_address);
		        receiverNameView.setTextColor(highlightColor);
		        receiverAddressView.setTextColor(highlightColor);
			} else if (nameColors != null) {
				((TextView) convertView.findViewById(R.id.address_receiver_name)).setTextColor(nameColors);
				((TextView) convertView.findViewById(R.id.address_receiver_address)).setTextColor(addressColors);
			}
		}		
		return convertView;
	}
	
	/**
	 * Being static, this can fill any view that holds the three receiver TextViews, without an
	 * adapter instance.
	 */
	public static void bindView(View view, AddressInfo address)
    {
        TextView receiverNameView = (TextView) view.findViewById(R.id.address_receiver_name);
        TextView receiverTelView = (TextView) view.findViewById(R.id.address_receiver_tel);
        TextView receiverAddressView = (TextView) view.findViewById(R.id.address_receiver_address);
        receiverNameView.setText(address.name);
        receiverTelView.setText(address.recPhone + "  ");
        receiverAddressView.setText(address.getAddress());
    }

}
