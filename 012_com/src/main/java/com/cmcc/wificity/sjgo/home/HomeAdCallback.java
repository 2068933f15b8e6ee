/*
 * Fills five ad image slots from a ResultBean whose result is a list of OrderBean entries: an
 * entry's orderId, "1" to "5", picks the slot, its orderStatus is loaded as that image's URL, and
 * the entry becomes the view's tag.
 */
package com.cmcc.wificity.sjgo.home;

import com.cmcc.wificity.sjgo.bean.OrderBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cylalix.afinal.a.d;

import java.util.List;

/**
 * 首页广告
 * */
final class HomeAdCallback implements d {
	final HomeFragment owner;
	HomeAdCallback(HomeFragment owner) {
		this.owner = owner;
	}
	@Override
	public void OnStart() {
	}

	@Override
	public void OnPaserComplete(Object obj) {
		ResultBean bean = (ResultBean) obj;
		// Stops silently on a null bean, any result code other than "200", or a null result.
		if(bean == null || !"200".equals(bean.getResult_code()))return;
		if(bean.getResult()==null)return;
		
		// Unchecked cast; entries whose orderId is outside "1" to "5" are skipped, and a later
		// entry with the same id overwrites the earlier slot.
		List<OrderBean> beanList=(List<OrderBean>)bean.getResult();
		for(OrderBean entry:beanList){
			if("1".equals(entry.orderId)){
				owner.adImage1.setURLAsync(entry.orderStatus);
				owner.adImage1.setTag(entry);
			}else if("2".equals(entry.orderId)){
				owner.adImage2.setURLAsync(entry.orderStatus);
				owner.adImage2.setTag(entry);
			}
			if("3".equals(entry.orderId)){
				owner.adImage3.setURLAsync(entry.orderStatus);
				owner.adImage3.setTag(entry);
			}
			if("4".equals(entry.orderId)){
				owner.adImage4.setURLAsync(entry.orderStatus);
				owner.adImage4.setTag(entry);
			}
			if("5".equals(entry.orderId)){
				owner.adImage5.setURLAsync(entry.orderStatus);
				owner.adImage5.setTag(entry);
			}
		}
	}

	@Override
	public void OnError(String message) {
	}

	@Override
	public void OnCancel() {
	}
}
