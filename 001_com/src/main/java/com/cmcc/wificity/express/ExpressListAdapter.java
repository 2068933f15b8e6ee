/*
 * Adapts the company beans to a list grouped by the upper-cased first character of firstletter,
 * with a letter header on the first row of each group. items is the same list handed to
 * ArrayAdapter, so sorting and filtering change the displayed rows in place. getFilter snapshots
 * items into sourceList on its first call, and NameFilter matches against that snapshot by the
 * name's pinyin or the raw name. getPositionForSection maps a side-bar letter to the first
 * matching row.
 */
package com.cmcc.wificity.express;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cmcc.wificity.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.elderen.client.HzToPy;

public final class ExpressListAdapter extends ArrayAdapter<ExpressBean> implements Filterable, SectionIndexer {
	private Context context;
	private LayoutInflater inflater;
	private boolean hideSections;
	private NameFilter filter;
	/**
	 * The full list as it was when getFilter was first called. It is the source for every later
	 * filter pass.
	 */
	private List<ExpressBean> sourceList;
	/**
	 * The ArrayAdapter's backing list. Changing it here changes what getView and getItem return.
	 */
	private List<ExpressBean> items;
	
	public ExpressListAdapter(Context context,List<ExpressBean> beans) {
		super(context, 0, beans);
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items=beans;
	}

	public final void sortByFirstLetter() {
		// Sorts by first letter only, so ties compare as 0 and keep their current relative order.
		sort(new PinyinComparator());
	}

	public final void setHideSections(boolean bHide) {
		hideSections = bHide;
	}

	public final Filter getFilter() {
		if (null == filter) {
			// Created once, so the snapshot is taken before any filtering has removed rows.
			sourceList = new ArrayList<ExpressBean>();
			sourceList.addAll(items);
			filter = new NameFilter();
		}
		return filter;
	}

	public final int getSectionForPosition(int position) {
		return 0;
	}

	/**
	 * The side bar passes a character as the section number. '#' jumps to the top, and any other
	 * letter scans items for the first bean whose upper-cased firstletter starts with it.
	 */
	public final int getPositionForSection(int section) {
		if (section == '#') {
			return 0;
		}

		for (int i = 0; i < items.size(); i++) {
			ExpressBean city = items.get(i);
			String l = city.firstletter.toUpperCase();
			char firstChar = l.charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		// -1 when no bean starts with that letter, for example 'Q' when no company's firstletter
		// begins with q.
		return -1;
	}

	public final Object[] getSections() {
		return null;
	}

	static final class PinyinComparator implements Comparator {
		public final int compare(Object arg0, Object arg1) {
			ExpressBean city1 = (ExpressBean) arg0;
			ExpressBean city2 = (ExpressBean) arg1;
			// Every bean needs a non-empty firstletter, or charAt(0) throws here and in getView.
			char firstChar1 = city1.firstletter.toUpperCase().charAt(0);
			char firstChar2 = city2.firstletter.toUpperCase().charAt(0);
			int ret = 0;
			if (firstChar1 > firstChar2) {
				ret = 1;
			} else if (firstChar1 < firstChar2) {
				ret = -1;
			}
			return ret;
		} 
	}
	public final class NameFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			// A null or empty constraint restores the whole sourceList snapshot.
			if (constraint != null && constraint.length() > 0) {
				List<ExpressBean> filterList = new ArrayList<ExpressBean>();
				for (ExpressBean city : sourceList) {
					String s = city.name;
					Log.d("TEXT", "s==" + s);
					// Each name is converted to pinyin on each pass, and the constraint is matched
					// as a case-sensitive substring of that pinyin first, then of the original
					// name.
					String pinyin =HzToPy.cn2py(s);
					Log.d("TEXT", "pinyin==" + pinyin);

					if (pinyin.contains(constraint)) {
						filterList.add(city);
						Log.d("TEXT", "add pinyin");
					} else if (s.contains(constraint)) {
						filterList.add(city);
						Log.d("TEXT", "add s");
					}
				}
				results.values = filterList;
				results.count = filterList.size();
			} else {
				results.values = sourceList;
				results.count = sourceList.size();
			}
			return results;
		}

		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// With matches, items is rebuilt from the result and the list is refreshed. With none,
			// items keeps its previous rows and the adapter only reports the data as invalidated.
			if (results.count > 0) {
				items.clear();
				items.addAll((ArrayList<ExpressBean>) results.values);
				for (int i = 0; i < items.size(); i++) {
					Log.d("TEXT", "name=" + items.get(i).name);
				}
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}

	}
	final class ExpressListViewHolder {
		TextView sectionView;
		TextView nameView;
		LinearLayout sectionLine;
	}
	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		ExpressBean item = getItem(position);
		// A fresh holder is replaced by the tag when a recycled view is passed in, so the inflated
		// branch is the only place the holder fields are set.
		ExpressListViewHolder holder = new ExpressListViewHolder();
		if (view == null) {
			view = inflater.inflate(R.layout.express_list_item, null);
			holder.sectionView = (TextView) view.findViewById(R.id.section);
			holder.nameView = (TextView) view.findViewById(R.id.textView);
			holder.sectionLine = (LinearLayout) view.findViewById(R.id.section_line);
			view.setTag(holder);
		} else {
			holder = (ExpressListViewHolder) view.getTag();
		}

		char section;
		section = item.firstletter.toUpperCase().charAt(0);
		// Visibility is reset on every call because recycled views may carry the state of another
		// row.
		if (hideSections) {
			holder.sectionView.setVisibility(View.GONE);
			holder.sectionLine.setVisibility(View.GONE);
		} else {
			holder.sectionView.setVisibility(View.VISIBLE);
			holder.sectionLine.setVisibility(View.VISIBLE);
		}

		char lastSection;
		// Row 0 is compared against '!' so it always gets a header unless its own first letter is
		// '!'.
		if (position == 0) {
			ExpressBean city = new ExpressBean();
			city.firstletter = "!";
			lastSection = city.firstletter.toUpperCase().charAt(0);
		} else {
			ExpressBean city = this.getItem(position - 1);
			lastSection = city.firstletter.toUpperCase().charAt(0);
		}

		// Example: firstletters "abc", "bcd", "bxy" give headers A and B on rows 0 and 1, while
		// row 2 hides its header because its previous row is also B.
		if (section != lastSection) {
			holder.sectionView.setText(new StringBuilder(String.valueOf(section)).toString());
		} else {
			holder.sectionView.setVisibility(View.GONE);
			holder.sectionLine.setVisibility(View.GONE);
		}

		holder.nameView.setText(item.name);
		return view;
	}
}
