/*
 * Lets the user pick a shipping address from a server-side list, or delete one by swiping it away.
 * onCreate reads the caller's current address, connects the list view and sends the list request.
 * AddressLoadCallback fills the package-visible addressList and addressAdapter fields. Tapping a
 * row returns that bean to the caller and closes the screen. A swipe goes through
 * AddressRemoveListener to deleteAddress, and AddressDeleteCallback removes the row only after the
 * server reports status 200.
 */
package com.cmcc.wificity.sjgo.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.BaseActivity;
import com.cmcc.wificity.sjgo.address.adapter.AddressAdapter;
import com.cmcc.wificity.sjgo.address.request.AddressDeleteRequest;
import com.cmcc.wificity.sjgo.address.request.AddressListRequest;
import com.cmcc.wificity.sjgo.address.bean.AddressBean;
import com.cmcc.wificity.sjgo.mine.view.SlideCutListView;
import com.cmcc.wificity.sjgo.utils.AppConstants;
import com.cmcc.wificity.sjgo.utils.WicityIntents;
import com.pelvirex.plugin.prefs.FileUtil2;

import java.util.List;

/**
 * Registered as the list's own item-click listener, so a tap on any row comes back to onItemClick.
 */
public class AddressActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private TextView titleView;
    private ImageView backButton;

    /**
     * Swipe-to-remove list; its remove callback starts a server delete instead of dropping the row
     * directly.
     */
    SlideCutListView addressListView;

    /**
     * Address the caller marked as current. It may be null, and then the adapter shows no
     * selection icon.
     */
    AddressBean currentAddress;

    // 地址列表
    List<AddressBean> addressList;

    /**
     * Null until AddressLoadCallback gets a non-empty list. The remove listener and the delete
     * callback dereference it, so they depend on a successful load first.
     */
    AddressAdapter addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address);
        LocalPageCountUtil.sendLocalPage(getActivity(), AppConstants.appId,
                LocalPageCountUtil.getUrlData(
                        "com.cmcc.wificity.sjgo.address.AddressActivity", "",
                        "选择收货地址"));

        // Read before the request is sent so that the load callback can pass it to the adapter it
        // builds.
        currentAddress = (AddressBean) FileUtil2.getIntentExtra(getIntent(),
                "currentAddress");

        titleView = (TextView) findViewById(R.id.topbar_center);
        backButton = (ImageView) findViewById(R.id.topbar_left);
        addressListView = (SlideCutListView) findViewById(R.id.address_lv);
        addressListView.setOnItemClickListener(this);
        titleView.setText("选择收货地址");
        backButton.setOnClickListener(new ClosePageListener(this));
        // Removal first goes to the server; the local list is not touched here.
        addressListView.setRemoveListener(new AddressRemoveListener(this));

        // The user id from stored preferences is appended to the query, so the list belongs to the
        // signed-in user.
        AddressListRequest request = new AddressListRequest(getActivity(),
                "http://203.0.113.10:8082/ModernTaoPlugIn/mtReceiveAddress/getMtReceiveAddressByUser?userId="
                        + WicityIntents.getInstance(getActivity())
                                .getPreferenceValue("user_userId"));
        request.setManagerListener(new AddressLoadCallback(this));
        request.startManager();

    }

    /**
     * 列表项点击事件，选中当前点击项
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The bean is taken from the adapter by position, so the adapter's list and the displayed
        // rows must be in step.
        AddressBean address = (AddressBean) ((Adapter) parent.getAdapter())
                .getItem(position);
        Intent data = new Intent();
        FileUtil2.putIntentExtra(data, "address", address);
        // The caller must check for result code 100 and the extra key address to receive the
        // chosen bean.
        getActivity().setResult(100, data);
        finish();
    }

    /**
     * 删除地址
     */
    public final void deleteAddress(AddressBean address) {
        // Only the id travels to the server; AddressDeleteCallback keeps the bean so it can remove
        // the same object from the list on success.
        AddressDeleteRequest request = new AddressDeleteRequest(
                getActivity(),
                "http://203.0.113.10:8082/ModernTaoPlugIn/mtReceiveAddress/delMtReceiveAddressById?id="
                        + address.getId());
        request.setManagerListener(new AddressDeleteCallback(this, address));
        request.startManager();
    }

}
