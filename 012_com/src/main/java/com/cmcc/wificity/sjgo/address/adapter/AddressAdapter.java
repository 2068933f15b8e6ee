/*
 * Binds AddressBean rows to address_list_item views and shows a check icon on the row whose id
 * equals the selected address's id. It holds the caller's list by reference, so removals made
 * elsewhere appear after notifyDataSetChanged. AddressActivity reads rows back through getItem and
 * getAddress.
 */
package com.cmcc.wificity.sjgo.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.address.bean.AddressBean;
import com.cmcc.wificity.sjgo.view.ViewFinder;

import java.util.List;

public final class AddressAdapter extends BaseAdapter {

    /**
     * Shared with AddressActivity.addressList, not copied.
     */
    private List<AddressBean> addresses;
    /**
     * When null, every row hides the selection icon.
     */
    private AddressBean selectedAddress;
    private Context context;

    public AddressAdapter(Context context, List<AddressBean> addresses,
            AddressBean address) {
        this.context = context;
        this.addresses = addresses;
        this.selectedAddress = address;
    }

    public AddressBean getAddress(int position) {
        return addresses.get(position);
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return getAddress(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id, so ids shift when an earlier row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates a new one only otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.address_list_item, null);
        }
        TextView areaText = (TextView) ViewFinder.findView(convertView, R.id.area_text);
        TextView streetText = (TextView) ViewFinder.findView(convertView, R.id.street);
        TextView contactText = (TextView) ViewFinder
                .findView(convertView, R.id.contact);
        ImageView addressSelectIcon = (ImageView) ViewFinder.findView(convertView, R.id.address_select_icon);
        
        AddressBean addr = getAddress(position);
        // Three parts joined with six spaces, for example province A, city B and area C give "A
        // B      C"; a null part appears as the text null.
        areaText.setText(new StringBuilder(String.valueOf(addr.getProvinceName())).append("      ").append(addr.getCityName()).append("      ").append(addr.getAreaName()).toString());
        streetText.setText(addr.getStreetName());
        contactText.setText(new StringBuilder(String.valueOf(addr.getUserName())).append("      ").append(addr.getUserPhone()).toString());
        // Matching is by id, not by object, because the selected bean came from the intent rather
        // than this list; ids parsed by AddressListRequest come from optString and so are never
        // null.
        if(selectedAddress != null && selectedAddress.getId().equals(addr.getId())){
            addressSelectIcon.setVisibility(View.VISIBLE);
        }else{
            // Setting GONE explicitly is needed because a recycled row may still show the icon
            // from an earlier binding.
            addressSelectIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

}
