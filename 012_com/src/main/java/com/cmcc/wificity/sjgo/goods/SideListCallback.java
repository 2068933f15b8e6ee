/*
 * Fills the side advert panel of SmallShowGoodsGridActivity from a StoreResultParser response.
 * Only a 200 result with a non-empty list of SideItemData is used. Each non-null entry is copied
 * into a SideItemBean, and entries without an image are dropped. Start, error and cancel do
 * nothing, so a failed request leaves the panel as it was.
 */
package com.cmcc.wificity.sjgo.goods;

import android.view.View;

import com.cmcc.wificity.sjgo.bean.SideItemBean;
import com.cmcc.wificity.sjgo.bean.SideItemData;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class SideListCallback implements com.cylalix.afinal.a.d {
    final SmallShowGoodsGridActivity activity;
    SideListCallback(SmallShowGoodsGridActivity activity){
        this.activity = activity;
    }
    @Override
    public final void OnStart() {
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public final void OnPaserComplete(Object content) {
        ResultBean result = (ResultBean)content;
        if (result != null && "200".equals(result.getResult_code()) && result.getResult() != null) {
			List<SideItemData> dataList = (List<SideItemData>) result.getResult();
			// The container is shown as soon as the list has entries, even if every entry is
			// filtered out below.
			if (dataList != null && dataList.size() > 0) {
				activity.fragmentContainer.setVisibility(View.VISIBLE);
				List<SideItemBean> items = new ArrayList<SideItemBean>();
				for (SideItemData sideItemData : dataList) {
					if (sideItemData != null) {
						SideItemBean item = new SideItemBean();
						item.adImage = sideItemData.adImage;
						item.label = sideItemData.label;
						item.linkId = sideItemData.linkId;
						// ad不能为空
						if (StringUtils.isEmpty(sideItemData.adImage)) {
							continue;
						}
						items.add(item);
					}
				}
				if (items.size() > 0) {
					activity.sideFragment.getView().setVisibility(View.VISIBLE);
					activity.sideFragment.setItems(items);
				} else {
					activity.sideFragment.getView().setVisibility(View.GONE);
				}
			}
		}
    }
    
    @Override
    public final void OnError(String error) {
    }
    
    @Override
    public final void OnCancel() {
    }
}
