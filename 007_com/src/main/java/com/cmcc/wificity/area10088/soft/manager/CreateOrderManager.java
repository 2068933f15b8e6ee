/*
 * Turns the server's JSON reply to an order-creation request into an ApiResponse carrying an
 * OrderDetail. paserJSON hands the raw text to parseOrderDetail, which copies code and message. On
 * success it reads the first entry of the result array into an OrderDetail, and
 * AppFlags.parsePhoneInfo fills a PhoneDetail that is attached as phoneInfo.
 */
package com.cmcc.wificity.area10088.soft.manager;

import android.content.Context;

import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.area10088.soft.bean.order.OrderDetail;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneDetail;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.DebugTools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CreateOrderManager extends AbstractWebLoadManager {
    
    
    final OrderApi parent;

    public CreateOrderManager(OrderApi parent, Context context, String manageName) {
        super(context, manageName);
        this.parent = parent;
    }

    @Override
    protected final Object paserJSON(String jsonString) {
        return parseOrderDetail(jsonString);
    }
    
    /**
     * apiResponse is created only after the text parses, so unparseable input returns null. If the
     * first result entry is missing or not an object, the JSONException is caught and the response
     * comes back with code and message but no result.
     */
    private static ApiResponse<OrderDetail> parseOrderDetail(String jsonString) {
    	DebugTools.showLogD("requestCreateOrderAction", jsonString);
    	ApiResponse<OrderDetail> apiResponse = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            apiResponse = new ApiResponse<OrderDetail>();
            apiResponse.code = jsonObject.optString("code");
            apiResponse.message = jsonObject.optString("message");
            if(apiResponse.isSuccess()) {
                OrderDetail orderDetail = new OrderDetail();
                JSONArray orderArray = jsonObject.optJSONArray("result");
                JSONObject orderObject = orderArray.getJSONObject(0);
                orderDetail.id = orderObject.optString("ORDER_ID");
                PhoneDetail phoneDetail = new PhoneDetail();
                AppFlags.parsePhoneInfo(orderObject, phoneDetail);                
                // optInt gives 0 for a missing or non-numeric NUM, TOTAL_FEE or STATUS, so 0 also
                // stands for absent.
                orderDetail.num = orderObject.optInt("NUM");
                orderDetail.totalFee = orderObject.optInt("TOTAL_FEE");
                orderDetail.address = orderObject.optString("ADDRESS");
                orderDetail.name = orderObject.optString("NAME");
                orderDetail.phone = orderObject.optString("REC_PHONE");
                orderDetail.createTime = orderObject.optString("CREATE_DATE");
                orderDetail.status = orderObject.optInt("STATUS");
                orderDetail.statusName = orderObject.optString("STATUS_NAME");
                orderDetail.ACCEPT_ID = orderObject.optString("ACCEPT_ID");
                orderDetail.ACCEPT_NAME = orderObject.optString("ACCEPT_NAME");
                orderDetail.exp_delivery_id = orderObject.optString("EXP_DELIVERY_ID");
                orderDetail.logistics = orderObject.optString("LOGISTICS");
                orderDetail.logistics_id = orderObject.optString("LOGISTICS_ID");
                // EVA_FLAG: 0 = not commented yet, 1 = commented; other values leave the default
                int eva_flag = orderObject.optInt("EVA_FLAG");
                if(eva_flag==0) {
                    orderDetail.hadTakeComment = false;
                } else if(eva_flag==1) {
                    orderDetail.hadTakeComment = true;
                }
                orderDetail.phoneInfo = phoneDetail;
                // result is set only after every field has been read, so a failure earlier in the
                // block leaves it unset.
                apiResponse.result = orderDetail;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiResponse;
    
    }

}
