/*
 * Backs a multi-select list for a batch operation on cached papers and download tasks; mType
 * chooses the label shown on the operation button. Rows are built by getView, which copies the
 * ListView's checked state onto each row's checkbox and hands drawing to the inherited renderTask
 * and renderPaper. A tap goes to onItemClick, which toggles the checkbox and then calls
 * updateButton to recount the checked rows and rewrite the counter and button texts.
 * addFilterPaperLocked and cleanFilter swap the inherited mList between a copy holding only
 * LocalPaperInfo entries and the saved original.
 */
package com.obvirio.epaper.activities.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvirio.epaper.R;
import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.cache.LocalPaperInfo;
import com.obvirio.epaper.download.task.DownloadXebPaperTask;
import com.obvirio.epaper.util.Util;
import com.obvirio.epaper.widget.CustomProgressBar;

import java.util.ArrayList;
import java.util.List;

public class BatOperateTaskListAdapter extends BaseTaskListAdapter implements
		AdapterView.OnItemClickListener {

	/**
	 * Holds the unfiltered list once addFilterPaperLocked has run; it stays null until then, so
	 * cleanFilter only has something to restore after that first filter.
	 */
	private List<Cache> mListBak = null;
	/**
	 * 区分列表用途：0 删除，1 加锁
	 */
	private int mType;

	/**
	 * Passes the list to the base adapter with its third argument set to false. type is read only
	 * in updateButton: 0 and 1 each get an operation label, and any other value leaves the label
	 * empty.
	 */
	public BatOperateTaskListAdapter(Context context,
			List<Cache> mList, int type) {
		super(context, mList,false);
		mType = type;
	}

	/**
	 * Looks up this position in the ListView's checked-position array by a linear scan; a position
	 * missing from the array counts as unchecked. If the parent is not a ListView, the checkbox
	 * keeps whatever state it already had.
	 */
	private void validateCheckItem(CheckBox cb, int position, ViewGroup parent) {

		if (parent == null || !(parent instanceof ListView)) {
			return;
		}

		SparseBooleanArray sb = ((ListView) parent).getCheckedItemPositions();
		boolean checked = false;
		for (int i = 0; i < sb.size(); i++) {
			if (sb.keyAt(i) == position) {
				checked = sb.valueAt(i);
				break;
			}
		}
		if (checked) {
			cb.setChecked(true);
		} else {
			cb.setChecked(false);
		}
	}

	/**
	 * 增加文件类型的列表过滤
	 */
	public void addFilterPaperLocked() {
		// The backup is taken only on the first call, so calling the filter again still starts
		// from the full list, not from a list that was already filtered.
		if (mListBak == null) {
			mListBak = mList;
		}

		// A new list is built, so the backup itself is never changed; for example, a backup of
		// five entries of which three are LocalPaperInfo leaves three rows.
		mList = new ArrayList<Cache>();
		for (Cache cache : mListBak) {
			if (cache instanceof LocalPaperInfo) {
				LocalPaperInfo info = (LocalPaperInfo) cache;
				mList.add(info);
			}
		}
	}

	/**
	 * 取消过滤
	 */
	public void cleanFilter() {
		// mListBak is kept after restoring, so a later filter reuses the same backup; neither
		// method notifies the adapter's observers, so the caller has to refresh the list.
		if (mListBak != null) {
			mList = mListBak;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (mList == null || mList.isEmpty() || mList.size() <= position) {
			return null;
		}
		ViewHolder viewHolder;

		// A row is inflated, and its child views cached in a ViewHolder tag, only when there is no
		// convertView to reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					Util.getWrapperResId(context,
							"R.layout.obvirio_paper_list_item_task", R.layout.obvirio_paper_list_item_task),
					parent, false);

			viewHolder = new ViewHolder();
			viewHolder.ivFace = (ImageView) convertView.findViewById(Util.getWrapperResId(context
					,"R.id.list_item_task_img",R.id.list_item_task_img));
			viewHolder.statusIcon = (ImageView) convertView.findViewById(Util.getWrapperResId(context
					,"R.id.list_item_status_icon",R.id.list_item_status_icon));
			viewHolder.tvPaperTitle = (TextView) convertView
					.findViewById(Util.getWrapperResId(context
							,"R.id.list_item_task_tittle",R.id.list_item_task_tittle));
			viewHolder.cpDownloadProgress = (CustomProgressBar) convertView
					.findViewById(Util.getWrapperResId(context
					,"R.id.list_item_task_progress",R.id.list_item_task_progress));
			viewHolder.tvFileSize = (TextView) convertView
					.findViewById(Util.getWrapperResId(context
							,"R.id.list_item_task_filesize",R.id.list_item_task_filesize));
			viewHolder.tvDate = (TextView) convertView
					.findViewById(Util.getWrapperResId(context
							,"R.id.list_item_task_date",R.id.list_item_task_date));
			viewHolder.tvSubTitle1 = (TextView) convertView
					.findViewById(Util.getWrapperResId(context
							,"R.id.list_item_task_content0",R.id.list_item_task_content0));
			viewHolder.tvSubTitle2 = (TextView) convertView
					.findViewById(Util.getWrapperResId(context
							,"R.id.list_item_task_content1",R.id.list_item_task_content1));

			viewHolder.cbChoose = (CheckBox) convertView
			.findViewById(Util.getWrapperResId(context
					,"R.id.list_item_selected",R.id.list_item_selected));

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		if (mList != null) {

			// The checkbox is shown but not clickable, so taps reach the list's item click
			// handler, which toggles it; the tag records which position the box belongs to.
			viewHolder.cbChoose.setVisibility(View.VISIBLE);
			viewHolder.cbChoose.setClickable(false);

			viewHolder.cbChoose.setTag(position);

			Cache info = mList.get(position);
			// Rows are recycled, so the checkbox is reset from the ListView's checked positions on
			// every bind rather than keeping the state of the row it last showed.
			this.validateCheckItem(viewHolder.cbChoose, position, parent);

			if (info instanceof DownloadXebPaperTask) {
				this.renderTask((DownloadXebPaperTask) info, viewHolder);
			} else if (info instanceof LocalPaperInfo) {
				LocalPaperInfo paperinfo = (LocalPaperInfo) info;
				// A read paper whose id matches the last-read id in prefs gets the last-read
				// selector, another read paper gets the read selector, and an unread one gets the
				// plain selector; task rows set no background here.
				if (paperinfo.isRead()) {
					if (prefs != null && paperinfo.getMsgId().equals(
							prefs.getLastReadPaper())) {
						convertView
								.setBackgroundResource(Util
										.getWrapperResId(
												context,
												"R.drawable.obvirio_paper_list_item_last_read_selector", R.drawable.obvirio_paper_list_item_last_read_selector));
					} else {
						convertView
								.setBackgroundResource(Util
										.getWrapperResId(
												context,
												"R.drawable.obvirio_paper_list_item_readed_selector", R.drawable.obvirio_paper_list_item_readed_selector));
					}
				} else {
					convertView
							.setBackgroundResource(Util
									.getWrapperResId(context,
											"R.drawable.obvirio_paper_list_item_selector", R.drawable.obvirio_paper_list_item_selector));
				}

				this.renderPaper(paperinfo, viewHolder);
			}
		}
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only rows inside a ListView are handled, because both the checked state and the button
		// refresh depend on it.
		if (view == null || !(parent instanceof ListView)) {
			return;
		}
		
		ListView listView = (ListView) parent;
		
		CheckBox cb = (CheckBox) view.findViewById(Util
				.getWrapperResId(context,
						"R.id.list_item_selected", R.id.list_item_selected));

        // an invisible checkbox means the item can't be selected
        if(cb.getVisibility() == View.INVISIBLE){
            listView.setItemChecked(position,false);
        }else{
            // A visible checkbox is toggled, and then the counter and buttons are refreshed from
            // the root view that holds this row.
            cb.toggle();
            updateButton(view.getRootView());
        }
	}

	/**
	 * Recounts the checked positions of the list with id paper_task_list and rewrites the labels;
	 * the root view must contain that list and the checkNum, button_operation and button_check_all
	 * views.
	 */
	public void updateButton(View rootView) {
		TextView tv = (TextView) rootView.findViewById(Util
				.getWrapperResId(context,
						"R.id.checkNum", R.id.checkNum));
		Button btnOperation = (Button) rootView
				.findViewById(Util.getWrapperResId(
						context, "R.id.button_operation",
						R.id.button_operation));

		Button btnCheckAll = (Button) rootView
				.findViewById(Util.getWrapperResId(
						context, "R.id.button_check_all",
						R.id.button_check_all));

		ListView list = (ListView) rootView
				.findViewById(Util.getWrapperResId(context,
						"R.id.paper_task_list", R.id.paper_task_list));

		// The check-all text is reset first, so it only reads as cancel while every row is
		// checked.
		btnCheckAll.setText(context.getString(Util.getWrapperResId(
				context, "R.string.obvirio_paper_common_check_all",
				R.string.obvirio_paper_common_check_all)));

		int count = 0;

		// Only entries whose value is true are counted, because the array can also keep positions
		// that were unchecked.
		SparseBooleanArray sb = list.getCheckedItemPositions();
		for (int j = 0; j < sb.size(); j++) {
			if (sb.valueAt(j)) {
				count++;
			}
		}

		StringBuilder operationText = new StringBuilder();
		if (mType == 0) {
			operationText.append(context.getString(Util.getWrapperResId(context,
					"R.string.obvirio_paper_common_delete",
					R.string.obvirio_paper_common_delete)));
		} else if (mType == 1) {
			operationText.append(context.getString(Util.getWrapperResId(context,
					"R.string.obvirio_paper_common_lock",
					R.string.obvirio_paper_common_lock)));
		}
		
		btnOperation.setEnabled(true);
		// Example: with mType 0 and 3 rows checked, the label is the delete text followed by (3).
		// When the count equals getCount, say 10 of 10, check-all switches to the cancel text.
		// With none checked, the operation button is disabled and the label has no count.
		if (count > 0) {
			operationText.append("(");
			operationText.append(count);
			operationText.append(")");
			btnOperation.setEnabled(true);
			if (count == this.getCount()) {
				btnCheckAll.setText(context.getString(Util.getWrapperResId(
						context, "R.string.obvirio_paper_common_check_cancel",
						R.string.obvirio_paper_common_check_cancel)));
			}
		} else {
			btnOperation.setEnabled(false);
		}

		// The same text goes to both the operation button and the counter view.
		btnOperation.setText(operationText.toString());
		tv.setText(operationText.toString());
	}
}
