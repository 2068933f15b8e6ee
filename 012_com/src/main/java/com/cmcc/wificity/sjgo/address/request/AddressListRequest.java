/*
 * Turns the address-list endpoint's JSON reply into a ResultBean. Status and msg become the code
 * and message, and the data array becomes a List of AddressBean set as the result. paserJSON, the
 * BaseManager override, delegates to parseResponse, which calls parseAddressList for the array.
 * AddressLoadCallback casts the result back to List of AddressBean.
 */
package com.cmcc.wificity.sjgo.address.request;

import android.content.Context;

import com.cmcc.wificity.sjgo.address.bean.AddressBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cylalix.afinal.manager.BaseManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 地址列表查询
 */
public final class AddressListRequest extends BaseManager {

    /**
     * Instantiates a new address list request.
     * 
     * @param context the context
     * @param url the url
     */
    public AddressListRequest(Context context, String url) {
        super(context, url);
    }

    /**
     * Parses the response.
     * 
     * @param response the response
     * @return the result bean
     */
    private ResultBean parseResponse(String response) {
        ResultBean result = new ResultBean();
        // An empty body returns a bean with no code and no result, so the callback takes its
        // failure path.
        if (Validator.isNullLiteralOrEmpty(response)) {
            return result;
        }
        JSONObject json;
        try {
            json = new JSONObject(response);
            // optString returns an empty string for a missing key, so after a successful parse the
            // code and message are never null.
            result.setResult_code(json.optString("status"));
            result.setResult_msg(json.optString("msg"));
            // A missing or non-array data field gives optJSONArray null, which parseAddressList
            // turns into an empty list.
            result.setResult(parseAddressList(json.optJSONArray("data")));
        } catch (Exception e) {
            // If parsing fails part way, the result field may remain unset while the code and
            // message are already filled.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Parses the address list.
     * 
     * @param array the array
     * @return the list
     */
    private static List<AddressBean> parseAddressList(JSONArray array) {
        // Returns a new list, never null; it is empty when the array is absent.
        List<AddressBean> addressList = new ArrayList<AddressBean>();
        if (array == null) {
            return addressList;
        }
        JSONObject object;
        AddressBean address;
        for (int i = 0; i < array.length(); i++) {
            // A non-object element gives null here, and the following optString call then throws;
            // parseResponse catches it and leaves the result unset.
            object = array.optJSONObject(i);
            address = new AddressBean();
            // The server's key names differ from the bean's fields: district maps to area,
            // receiveaddress to street, receivecontact to user name and receivecellphone to user
            // phone.
            address.setAreaId(object.optString("district"));
            address.setAreaName(object.optString("districtname"));
            address.setCityId(object.optString("city"));
            address.setCityName(object.optString("cityname"));
            // The id comes from receiveaddressid and is what AddressActivity sends to the delete
            // endpoint.
            address.setId(object.optString("receiveaddressid"));
            address.setInvoicename(object.optString("invoicename"));
            address.setProvinceId(object.optString("province"));
            address.setProvinceName(object.optString("provincename"));
            address.setReceiveidcard(object.optString("receiveidcard"));
            address.setShiptime(object.optString("shiptime"));
            address.setStreetName(object.optString("receiveaddress"));
            address.setUserName(object.optString("receivecontact"));
            address.setUserPhone(object.optString("receivecellphone"));
            addressList.add(address);
        }
        return addressList;
    }

    @Override
    protected Object paserJSON(String response) {
        return parseResponse(response);
    }

}
