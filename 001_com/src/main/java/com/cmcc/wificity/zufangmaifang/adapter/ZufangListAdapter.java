/*
 * Binds house list beans into rows for both rent and sale lists. Further pages are fetched by
 * rewriting the main_page value of a base URL and handing it to HouseListLoadManager.parseList.
 * Each position's row is built once and cached weakly by position, and convertView is not used.
 */
package com.cmcc.wificity.zufangmaifang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadOldAdapter;
import com.cmcc.wificity.plus.core.views.WebImageView;
import com.cmcc.wificity.zufangmaifang.bean.ZufangListBean;
import com.cmcc.wificity.zufangmaifang.parser.HouseListLoadManager;

import java.util.List;
import java.util.WeakHashMap;

/**
 * 租房买房列表Adapter（这里同时需要处理租房列表、二手房列表）
 * 
 */
public final class ZufangListAdapter extends
		AbstractAutoLoadOldAdapter<ZufangListBean> {

	@SuppressWarnings("unused")
	Context context;
	private LayoutInflater inflater;
	WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();
	ViewHolder holder;

	private String baseUrl;

	public ZufangListAdapter(Context context, List<ZufangListBean> list,
			String baseUrl) {
		super(context, list);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.baseUrl = baseUrl;
	}

	@Override
	public final String computeUrl(int maxIndex) {
		// The page size is reset to 20 on every call. The next page is maxIndex / 20 + 1, so
		// maxIndex 39 gives page 2 and 40 gives page 3.
		setAppCountPerPage(20);
		int i = maxIndex / getAppCountPerPage() + 1;
		// Everything from "&main_page=" onward is dropped. If baseUrl lacks that text, indexOf
		// returns -1 and substring throws.
		String partOne = baseUrl.substring(0, baseUrl.indexOf("&main_page="));
		return partOne+"&main_page="+i;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A cached row is returned without rebinding, so later changes to the bean at that
		// position are not shown in it.
		View view = viewCache.get(position);
		if (view == null) {
			view = inflater.inflate(R.layout.list_zufang_item, null);
			ViewHolder itemHolder = new ViewHolder();
			itemHolder.image = (WebImageView) view.findViewById(R.id.title_pic);
			itemHolder.title = (TextView) view.findViewById(R.id.title);
			itemHolder.roomHall = (TextView) view.findViewById(R.id.roomhall);
			itemHolder.price = (TextView) view.findViewById(R.id.price);
			itemHolder.projName = (TextView) view.findViewById(R.id.projname);
			itemHolder.registDate = (TextView) view.findViewById(R.id.registdate);
			view.setTag(itemHolder);

			// The shared holder field is set to the same object as itemHolder, and it is
			// overwritten by every new row.
			holder = (ViewHolder) view.getTag();
			ZufangListBean listBean = getItem(position);
			holder.image.setURLAsync(listBean.getTitleimage());
			holder.title.setText(listBean.getTitle());
			// renttype is appended only when it is non-empty and not the text "null" in any case.
			// For example, roomhall "A" with renttype "B" shows "A  B", with two spaces.
			if (listBean.getRenttype()==null || "".equals(listBean.getRenttype()) || "null".equalsIgnoreCase(listBean.getRenttype())) {
				holder.roomHall.setText(listBean.getRoomhall());
			} else {
				holder.roomHall.setText(listBean.getRoomhall() + "  "
						+ listBean.getRenttype());
			}
			// The price is stringified and followed directly by pricetype with no separator.
			holder.price.setText(String.valueOf(listBean.getPrice()) + listBean.getPricetype());
			// District and project name are joined with a hyphen.
			holder.projName.setText(listBean.getDistrict()+"-"+listBean.getProjname());
			holder.registDate.setText(listBean.getRegistdate());
		}
		return view;
	}

	@Override
	public final List<ZufangListBean> loadMoreItem(String url) {
		return HouseListLoadManager.parseList(url);
	}

	/**
	 * Each row keeps its holder as the view's tag.
	 */
	final class ViewHolder {
		WebImageView image;
		TextView title;
		TextView roomHall;
		TextView price;
		TextView projName;
		TextView registDate;
	}
}
