/*
 * Grid adapter over a list of categories that also edits that list. It marks items as selected,
 * reorders them by rewriting their sort values, and adds and removes categories. Each edit is
 * written through NewsCategoryDbHelper and sets NewsNewActivity.needReload. Position 0 is drawn
 * with a fixed style and can't be removed, and the sort-shifting loops never touch indices 0 and
 * 1. Every mutating method ends with notifyDataSetChanged, so the grid redraws from the updated
 * list.
 */
package com.cmcc.wificity.newspapers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.newspapers.NewsNewActivity;
import com.cmcc.wificity.newspapers.R;
import com.cmcc.wificity.newspapers.db.NewsCategoryDbHelper;
import com.cmcc.wificity.newspapers.entity.NewsCategoryLocal;
import com.cmcc.wificity.newspapers.util.CategorySortComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CategoryAdapter extends BaseAdapter {
	protected Context context;
	/**
	 * The constructor replaces this empty list with the caller's list by reference, so edits here
	 * change the caller's list. addCategory later swaps in a fresh list read from the database.
	 */
	protected List<NewsCategoryLocal> categories = new ArrayList<NewsCategoryLocal>();

	public CategoryAdapter(Context context, List<NewsCategoryLocal> datas) {
		this.context = context;
		this.categories = datas;
	}

	public final NewsCategoryLocal getCategory(int position) {
		return categories.get(position);
	}

	public final void clearSelection() {
		Iterator<NewsCategoryLocal> it = categories.iterator();
		while (it.hasNext()) {
			it.next().flag = 0;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
        // A null list passed to the constructor is treated as empty.
        return categories != null ? categories.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getCategory(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_category_grid, null);
		CategoryViewHolder holder = new CategoryViewHolder(this);
		holder.label = (TextView) v.findViewById(R.id.category_item_label);
		
		v.setTag(holder);
		
		// Position 0 gets the fixed background and gray text. The selected background below can
		// still replace its background, but not its text colour.
		if (position <= 0) {
			holder.label.setBackgroundResource(R.drawable.category_item_bg_fixed);
			holder.label.setTextColor(context.getResources().getColor(R.color.gray666));
		}else {
			holder.label.setBackgroundResource(R.drawable.category_item_bg);
			holder.label.setTextColor(context.getResources().getColor(R.color.category_text));
		}
		holder.label.setText(getCategory(position).getName());
		// A flag of 1 marks a selected item. clearSelection resets every flag to 0.
		if (getCategory(position).flag == 1) {
			holder.label.setBackgroundResource(R.drawable.category_item_bg_selected);
		} else if (position > 0) {
			holder.label.setBackgroundResource(R.drawable.category_item_bg);
		}
		return v;
	}

	public final void moveCategory(int startPosition, int endPosition) {
		NewsNewActivity.needReload = true;
		int startSort = categories.get(startPosition).getSort();
		int endSort = categories.get(endPosition).getSort();
		// Moving to an earlier slot. With sorts 1..5 at indices 0..4, moving index 4 (sort 5) to
		// index 2 (sort 3) gives index 2 sort 4 and index 3 sort 5, and the moved item takes 3.
		// After re-sorting it sits first among the three.
		if (startSort > endSort) {
			for (int i = 2; i < categories.size(); i++) {
				NewsCategoryLocal category = categories.get(i);
				if (category.getSort() >= endSort
						&& category.getSort() < startSort) {
					// Each item in the range takes the sort value of the item after it, and every
					// change is persisted through updateSort.
					category.setSort(categories.get(i + 1).getSort());
					NewsCategoryDbHelper.getInstance(context).updateSort(
							category.getId(), category.getSort());
				}
			}
			categories.get(startPosition).setSort(endSort);
			NewsCategoryDbHelper.getInstance(context).updateSort(
					categories.get(startPosition).getId(), endSort);
		} else if (startSort < endSort) {
			// Moving to a later slot walks backwards. With sorts 1..5, moving index 2 (sort 3) to
			// index 4 (sort 5) gives index 4 sort 4 and index 3 sort 3, and the moved item takes
			// 5. Equal sorts change nothing.
			for (int i = categories.size() - 1; i > 1; i--) {
				NewsCategoryLocal category = categories.get(i);
				if (category.getSort() > startSort
						&& category.getSort() <= endSort) {
					category.setSort(categories.get(i - 1).getSort());
					NewsCategoryDbHelper.getInstance(context).updateSort(
							category.getId(), category.getSort());
				}
			}
			categories.get(startPosition).setSort(endSort);
			NewsCategoryDbHelper.getInstance(context).updateSort(
					categories.get(startPosition).getId(), endSort);
		}
		// Re-sorting with CategorySortComparator makes the list order follow the rewritten sort
		// values before the grid redraws.
		Collections.sort(categories, new CategorySortComparator());
		notifyDataSetChanged();
	}

	public final void addCategory(NewsCategoryLocal category) {
		if (category != null) {
			NewsNewActivity.needReload = true;
			// The string arguments "2" and "1" are passed as given. The list is then reloaded from
			// getSelectedCategories, so the new entry appears wherever the database places it.
			NewsCategoryDbHelper.getInstance(context).insertCategory(
					category.getName(), category.getCmsid(), "2", "1");
			categories = NewsCategoryDbHelper.getInstance(context)
					.getSelectedCategories();
			notifyDataSetChanged();
		}
	}

	public final void removeCategory(int position) {
		// Removal is refused for position 0, and unless both the database and the adapter hold
		// more than 5 selected categories. This leaves at least 5 after removal.
		if (position > 0)
			if (NewsCategoryDbHelper.getInstance(context)
					.getSelectedCategories().size() > 5 && categories.size() > 5) {
				NewsNewActivity.needReload = true;
				// The cmsid is read before the list entry is removed, because removal shifts the
				// later items down one index.
				String catid = categories.get(position).getCmsid();
				NewsCategoryDbHelper.getInstance(context).deleteCategory(
						categories.get(position).getId());
				NewsCategoryDbHelper.getInstance(context).updateState(catid,
						"2");
				categories.remove(position);
				onCategoryRemoved(catid);
				notifyDataSetChanged();
			}
	}

	public final void selectCategory(int position, int categoryOperationFlag) {
		// Other items keep their flags. Callers wanting a single selection can call clearSelection
		// first.
		getCategory(position).flag = 1;
		notifyDataSetChanged();
	}

	/**
	 * Empty hook for subclasses. It is called after the database update and the list removal, and
	 * before the grid is notified.
	 */
	public void onCategoryRemoved(String catid) {
	}


}
