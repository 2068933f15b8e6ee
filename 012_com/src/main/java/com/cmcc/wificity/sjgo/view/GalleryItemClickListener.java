/*
 * Opens a screen for a tapped gallery item, choosing the target by the type of adapter that
 * produced it. Each branch casts the stored item to the bean type that adapter supplies and builds
 * an Intent from that bean's fields. It starts the Intent through
 * ProxyActivity.getRemoteActivity2(context) rather than through the context itself.
 */
package com.cmcc.wificity.sjgo.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import com.cmcc.wificity.sjgo.adapter.BannerImageAdapter;
import com.cmcc.wificity.sjgo.adapter.ImageGridAdapter;
import com.cmcc.wificity.sjgo.adapter.TagAdapter;
import com.cmcc.wificity.sjgo.bean.AddressBean2;
import com.cmcc.wificity.sjgo.bean.ProductBean;
import com.cmcc.wificity.sjgo.goods.CateGoodsListActivity;
import com.cmcc.wificity.sjgo.goods.GoodsIndexActivity;
import com.cmcc.wificity.sjgo.goods.SmallShowGoodsGridActivity;
import com.cmcc.wificity.sjgo.goods.bean.TagBean;
import com.pelvirex.plugin.ProxyActivity;

final class GalleryItemClickListener implements View.OnClickListener {
    private final BaseAdapter adapter;
    private final Object item;
    private final Context context;

    final MyGalleryLayout owner;
	
    GalleryItemClickListener(MyGalleryLayout owner, BaseAdapter adapter, Object item,Context context) {
    	this.owner = owner;
		this.adapter = adapter;
		this.item = item;
		this.context=context;
    }
    
	@Override
	public final void onClick(View v) {
		// The three adapter checks are independent ifs, not else-if; a tap does nothing when the
		// adapter matches none of the three types.
		if(adapter instanceof BannerImageAdapter){
			
			ProductBean product = (ProductBean)item;
			
			Intent intent = new Intent(context,GoodsIndexActivity.class);
			intent.putExtra("title", product.productName);
			intent.putExtra("opt_type", "2");
			intent.putExtra("id", product.productId);
			
			// Only products whose shopName is exactly "1" open the goods page; any other value,
			// including null, shows the coming-soon toast through the owning layout instead.
			if("1".equals(product.shopName)){
				ProxyActivity.getRemoteActivity2(context).startActivity(intent);
			}else{
				owner.showToast("即将开通");
			}
			
		}
		
		if(adapter instanceof TagAdapter){
			TagBean tag = (TagBean)item;
			
			Intent intent = new Intent(context, SmallShowGoodsGridActivity.class);
			intent.putExtra("title", tag.getTagName());
			intent.putExtra("tag_id", tag.getTagId());
			
			ProxyActivity.getRemoteActivity2(context).startActivity(intent);
			
		}
		
		// Brand items open the category list in search mode with pageOptType 6, passing the
		// brand's name and code.
		if(adapter instanceof ImageGridAdapter){
			AddressBean2 brand = (AddressBean2)item;
			
			Intent intent = new Intent(context, CateGoodsListActivity.class);
			intent.putExtra("cate_title", brand.name);
			intent.putExtra("vbrand_id", brand.code);
			intent.putExtra("cate_search", true);
			intent.putExtra("pageOptType",6);
			ProxyActivity.getRemoteActivity2(context).startActivity(intent);
		}
	}
}
