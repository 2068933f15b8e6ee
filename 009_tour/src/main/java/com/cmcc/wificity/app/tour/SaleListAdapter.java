/*
 * Adapts a paged list of sale items into rows for a list view, with each row showing an icon, a
 * name, a member price, a struck-through original price and a state badge. The base adapter drives
 * paging: computeUrl builds the address of the next page from the count of loaded items, and
 * loadMoreItem turns the returned JSON into items while updating whether more pages exist. Row
 * views are inflated from a per-app layout file and reused through a Holder stored in each view's
 * tag.
 */
package com.cmcc.wificity.app.tour;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.MathUtils;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadOldAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.wicity.core.TYDrawableHelper;
import com.cylalix.wicity.core.api.Utility;
import com.cylalix.wicity.core.api.XmlInflater;
import com.cylalix.wicity.core.manager.ThemeManager;

import java.util.ArrayList;
import java.util.List;

public class SaleListAdapter extends AbstractAutoLoadOldAdapter<SaleItemBean>{
	private List<SaleItemBean> mList;
	private Context mContext;
	private ImageLoader imageLoader =ImageLoader.getInstance();
	private DisplayImageOptions options;
	private String mUrl;
	private String appid = "";
	private int mFlag;
	
	
	
	public SaleListAdapter(Context context, List<SaleItemBean> list, String url, String appid){
		super(context, list);
		this.mContext = context;
		this.mUrl = url;
		this.mList = list;
		this.appid = appid;
		
		// Every image request shares these options: caching in memory and on disk, the themed
		// "icon_default" drawable while loading, on failure and for an empty address, and RGB_565
		// bitmaps.
		options = new DisplayImageOptions.Builder()
		.cacheInMemory()
		.cacheOnDisc()
		.showImageForEmptyUri(ThemeManager.getInstance().getDrawableIdByName("icon_default"))
		.showImageOnFail(ThemeManager.getInstance().getDrawableIdByName("icon_default"))
		.bitmapConfig(Bitmap.Config.RGB_565)
		.showStubImage(ThemeManager.getInstance().getDrawableIdByName("icon_default"))
		.build();
		
		
	}
	
	/**
	 * Expects mUrl to contain "&currpage="; everything from that marker on is replaced by the next
	 * page number. With 20 per page and 40 items loaded, 40 / 20 + 1 gives page 3.
	 */
	public String computeUrl(int totalItemCount) {
		setAppCountPerPage(20);
		return mUrl.substring(0, mUrl.indexOf("&currpage=")) +
				"&currpage="+(totalItemCount / (getAppCountPerPage())+1);
	}
	
	 public List<SaleItemBean> loadMoreItem(String json) {
		 SaleListBean mListBean = SaleListManager.paserJson(json);
		 List<SaleItemBean> myList = new ArrayList<SaleItemBean>();
	      // When parsing yields nothing, an empty list is returned and the has-more flag keeps its
	      // previous value.
	      if(null != mListBean){
	          setHasMoreData(mListBean.isHasNext());
	          myList = mListBean.getmList();
	      }
	      return myList;
	  }
	 
	 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SaleItemBean bean = getItem(position);
		Holder myHolder;
		// A recycled row already holds its Holder in its tag, so the tag lookups below run only
		// when a row is first inflated.
		if(convertView != null){
			myHolder = (Holder) convertView.getTag();
		}else{
			convertView = XmlInflater.inflate(mContext, Utility.getLayoutPath(appid,
			"app2_tour_index_list_item.xml"), null);
			myHolder = new Holder();
			myHolder.icon = (ImageView)convertView.findViewWithTag("scenicspots_icon");
			myHolder.name = (TextView)convertView.findViewWithTag("scenicspots_name");
			myHolder.vipprice = (TextView)convertView.findViewWithTag("vipprice");
			myHolder.oldprice = (TextView)convertView.findViewWithTag("oldprice");
			myHolder.icon_flag = (ImageView)convertView.findViewWithTag("scenicspots_icon_flag");
			convertView.setTag(myHolder);
		}
		
		ImageView imgView = myHolder.icon;
		// Spaces are stripped from the icon address before it is handed to the image loader.
		String url  = bean.getIcon().replace(" ", "");
		imageLoader.displayImage(url, imgView, options);
		
		if("0".equals(bean.getState())){
			myHolder.icon_flag.setImageDrawable(TYDrawableHelper.getDrawable(mContext, appid, "app2_icon_pre.png"));
			myHolder.icon_flag.setVisibility(View.VISIBLE);
		}else if("1".equals(bean.getState())){
			myHolder.icon_flag.setImageDrawable(TYDrawableHelper.getDrawable(mContext, appid, "app2_icon_ing.png"));
			myHolder.icon_flag.setVisibility(View.VISIBLE);
		}else if("2".equals(bean.getState())){
			myHolder.icon_flag.setImageDrawable(TYDrawableHelper.getDrawable(mContext, appid, "app2_icon_end.png"));
			myHolder.icon_flag.setVisibility(View.VISIBLE);
		}else{
			myHolder.icon_flag.setVisibility(View.GONE);//隐藏
		}
		myHolder.name.setText(bean.getName());
		// Each price is passed through MathUtils.div with 1.0 and 1, and the result is written
		// back onto the bean, so binding a row changes the bean itself.
		bean.setPrice(  MathUtils.div(bean.getPrice(), 1.0, 1)  );
		bean.setVipprice(  MathUtils.div(bean.getVipprice(), 1.0, 1)  );
		myHolder.vipprice.setText("￥"+bean.getVipprice());
		myHolder.oldprice.setText("原￥"+bean.getPrice());
		
		// strike through the old price, leaving the leading label unstruck
		String oldPriceText= myHolder.oldprice.getText().toString();
		SpannableString mspPrice = new SpannableString(oldPriceText);
		// For "原￥12.5" the span covers indexes 1 to 7, which is "￥12.5".
		mspPrice.setSpan(new StrikethroughSpan(), 1, oldPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    
		myHolder.oldprice.setText(mspPrice);

		myHolder.oldprice.setVisibility(View.VISIBLE);
		myHolder.vipprice.setVisibility(View.VISIBLE);
		
		
		return convertView;
	}
	
	static final class Holder{
		ImageView icon;
		TextView name;
		TextView vipprice;
		TextView oldprice;
		ImageView icon_flag;
	}


}
