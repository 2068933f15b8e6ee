/*
 * Turns a swipe-removal at a list position into a server delete by looking up the bean in the
 * activity's adapter and passing it to deleteAddress.
 */
package com.cmcc.wificity.sjgo.address;

import com.cmcc.wificity.sjgo.address.bean.AddressBean;
import com.cmcc.wificity.sjgo.mine.view.ItemRemoveListener;

final class AddressRemoveListener implements ItemRemoveListener {
    final AddressActivity activity;

    AddressRemoveListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemRemove(int position) {
        // Needs addressAdapter from a successful load; the position indexes the adapter's shared
        // list.
        AddressBean address = activity.addressAdapter.getAddress(position);
        this.activity.deleteAddress(address);
    }

}
