/*
 * Handles clicks for one phone row, bound to a single phone and its owning PhoneBuyAdapter, and
 * acts on the id of the clicked view. The image button opens the phone detail screen. The buy area
 * records the phone and sends a business request. The reviews area opens comment details, and the
 * favourite area adds or removes a collection entry. Every request reply goes to the adapter's
 * shared loadListener.
 */
package com.cmcc.wificity.area10088.soft.activity.buy.adapter;

import android.view.View;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.soft.manager.AppFlags;
import com.cmcc.wificity.area10088.soft.activity.buy.PhoneDetailActivity;
import com.cmcc.wificity.area10088.soft.activity.comment.CommentDetailActivity;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneSimpleInfo;

import org.apache.http.HttpEntity;

final class ItemClickListener implements View.OnClickListener
{   
    /** 所属的列表Adapter */
    final PhoneBuyAdapter adapter;
    
    private final PhoneSimpleInfo phone;
    
	ItemClickListener(PhoneBuyAdapter adapter, PhoneSimpleInfo phone)
	{		
		this.adapter = adapter;
		this.phone = phone;
	}
	@Override
	public final void onClick(View v) {																			
	    // Ids not listed below do nothing.
	    switch (v.getId()) {
	    case R.id.phone_buy_img:
	        
	        PhoneDetailActivity.enterIn(adapter.fragmentActivity, phone.id);
	        
	        break;
	    case R.id.phone_buy_area: {
	        // This is stored on the adapter before the request, so the adapter holds the chosen
	        // phone when its shared listener gets the reply.
	        adapter.selectedPhone = phone;
            HttpEntity params = AppFlags.buildPhoneEntity(phone.id);
            AppFlags.getInstance().sendRequest(adapter.activity, "http://203.0.113.10:8080/prefectureFM/client/business", params, adapter.loadListener);
            
	        break;
	    }
	    case R.id.phone_reviews_area:
	        
	        CommentDetailActivity.enterInFromPhoneComment(adapter.fragmentActivity, phone);
	        
	        break;
	    case R.id.phone_favourite_area:
	        
	        // The adapter's list type picks the request: hot-sale rows add to the collection and
	        // collection rows remove from it, while any other action sends nothing.
	        if ("hotSaleAction".equals(adapter.action)) {
	            HttpEntity params = AppFlags.buildActionEntity("addCollectAction", phone.id);
	            AppFlags.getInstance().sendActionRequest(adapter.activity, "http://203.0.113.10:8080/prefectureFM/client/business", params, adapter.loadListener);
            }
            else if ("myCollectionAction".equals(adapter.action)) {
                HttpEntity params = AppFlags.buildActionEntity("delCollectAction", phone.id);
                AppFlags.getInstance().sendActionRequest(adapter.activity, "http://203.0.113.10:8080/prefectureFM/client/business", params, adapter.loadListener);
            }
	        
	        break;
	    }
	}
	
}
