/*
 * Drop-down list for picking a category, shared through getInstance. init must run first, because
 * it builds the ListView and PopupWindow that setItems and showAtAnchor use, and it stores the
 * context the adapter inflates rows with. A row tap goes through CategoryItemClickListener, which
 * reports the chosen CategoryBean to the listener from setListener and dismisses the window. The
 * row whose name matches selectedName, ignoring case, is drawn red and the others gray.
 */
package com.cmcc.wificity.bbs.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.CategoryBean;

import java.util.List;

/**
 * 板块选择下拉菜单
 */
public final class CategoryPopup {

	String selectedName = "";

	PopupWindow popup;

	private ListView listView;

	private Context context;

	CategorySelectListener listener;


	/**
	 * Creates the shared instance on the first call and returns that same object on later calls.
	 */
	public static CategoryPopup getInstance() {
		if (instance == null) {
			instance = new CategoryPopup();
		}
		return instance;
	}

	public final void init(Context context) {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(
				R.layout.bbs_categorylist_formpop, null);

		listView = (ListView) view.findViewById(R.id.listview);
		listView.setOnItemClickListener(new CategoryItemClickListener(this));

		popup = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		// A background drawable is set together with outside-touchable so that a touch outside the
		// window dismisses it.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setAnimationStyle(R.style.mypopwindow_anim_style);
	}

	public final void showAtAnchor(View anchor) {
		if (popup != null) {
			// Centres a popup 130dp wide under the anchor. For a 400px anchor at density 2, the
			// popup is 260px wide, so xoff = (400 - 260) / 2 = 70. A yoff of -10 moves it up 10px.
			int xoff = (anchor.getWidth() - (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 130, context.getResources()
							.getDisplayMetrics())) / 2;
			int yoff = -10;
			popup.showAsDropDown(anchor, xoff, yoff);
		}
	}

	public final void setListener(CategorySelectListener listener) {
		this.listener = listener;
	}

	public final void setItems(List<CategoryBean> items, String selectedName) {
		this.selectedName = selectedName;
		CategoryAdapter adapter = new CategoryAdapter(context, items);
		listView.setAdapter(adapter);
	}

	public interface CategorySelectListener {
		public void onCategorySelected(CategoryBean item);
	}

	final class CategoryAdapter extends ArrayAdapter<CategoryBean> {

		public CategoryAdapter(Context context, List<CategoryBean> objects) {
			super(context, 0, objects);
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			CategoryBean item = getItem(position);
			// Inflates a row only when no recycled view is given. Reused rows get both their text
			// and their colour set below, so no old highlight carries over.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.formpop_item, null);
			}
			TextView nameView = (TextView) convertView
					.findViewById(R.id.formname);
			nameView.setText(item.getName());
			if (selectedName.equalsIgnoreCase(item.getName())) {
				nameView.setTextColor(context.getResources().getColor(
						R.color.red));
			} else {
				nameView.setTextColor(context.getResources().getColor(
						R.color.gray));
			}
			return convertView;
		}
	}

	private static CategoryPopup instance = null;

}
