package com.cmcc.wificity.bbs.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.net.MainPageRequest;
import com.cmcc.wificity.bbs.widget.MyListView;
import com.cmcc.wificity.bbs.widget.WebImageView;

import java.util.List;

/**
 * Shows the forum category list, with back, search and write buttons in the title bar.
 */
public class BbsCategoryFragment extends BbsBaseFragment {
	private final static String TAG = BbsCategoryFragment.class
			.getSimpleName();

	private View rootView;

	MyListView listView;

	private ImageButton backButton;

	private ImageButton searchButton;

	private ImageButton writeButton;

	Context context;

	public TextView titleView;

	// 加载bbs分类数据
	@Override
	public final void loadData() {
		// Results arrive in BbsCategoryLoadCallback, which sets the adapter on listView.
		MainPageRequest request = new MainPageRequest(getActivity(),
				"http://203.0.113.10:8787/bbs_cms/client/top/top.action");
		request.callback = new BbsCategoryLoadCallback(this);
		request.execute();
	}



	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		// Views are looked up here, so rootView must already exist from onCreateView.
		backButton = (ImageButton) rootView.findViewById(R.id.back);
		backButton.setOnClickListener(new BbsBackClickListener(this));
		titleView = (TextView)rootView.findViewById(R.id.titlename);
		titleView.setText("版块");
		searchButton = (ImageButton) rootView.findViewById(R.id.search);
		writeButton = (ImageButton) rootView.findViewById(R.id.write);
		searchButton.setOnClickListener(new SearchClickListener(this));
		writeButton.setOnClickListener(new PostWriteClickListener(this));

		listView = (MyListView) rootView.findViewById(R.id.categorylistview);
		listView.setOnItemClickListener(
				new CategoryItemClickListener(this));

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// rootView is inflated once and then returned again whenever the view is recreated.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.bbs_category_fragment, null);
		}

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	final class CategoryAdapter extends ArrayAdapter<CategoryBean> {

		LayoutInflater inflater;

		/**
		 * Resource id 0 is passed because getView inflates its own row layout.
		 */
		public CategoryAdapter(Context context, List<CategoryBean> objects) {
			super(context, 0, objects);
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			CategoryViewHolder viewHolder = null;
			CategoryBean item = this.getItem(position);
			// New rows inflate and tag a holder; recycled rows reuse the holder from their tag.
			if (convertView == null) {
				viewHolder = new CategoryViewHolder();
				convertView = this.inflater.inflate(
						R.layout.main_category_listitem, null);
				viewHolder.name = (TextView) convertView.findViewById(R.id.name);
				viewHolder.desc = (TextView) convertView.findViewById(R.id.desc);
				viewHolder.icon = (WebImageView) convertView
						.findViewById(R.id.icon);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (CategoryViewHolder) convertView.getTag();
			}

			viewHolder.name.setText(item.getName());
			Log.d(TAG, String.valueOf(item.getIconurl()));
			viewHolder.icon.setURLAsync(item.getIconurl());
			viewHolder.desc.setText(item.getDesc());
			return convertView;
		}

		final class CategoryViewHolder {
			TextView name;
			TextView desc;
			WebImageView icon;
		}
	}

}
