/*
 * Splits the rows of a download cursor into two groups for an expandable list: group 0 holds rows
 * that Downloads.isStatusDownloaded rejects, and group 1 holds the rows it accepts. reload walks
 * the cursor once and records each row's cursor position in a GroupEntry, together with a
 * DownloadCategoryInfo snapshot of that row. Child lookups move the one shared cursor to a
 * recorded position, so every child accessor changes where the cursor points. A ContentObserver on
 * the cursor calls refresh, which requeries the cursor, rebuilds both lists and then notifies each
 * registered DataSetObserver. Child rows are DownloadItem views, filled from a fresh snapshot of
 * the row the cursor was moved to.
 */
package com.cmcc.wificity.download;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 下载界面列表的适配器
 */
public class DownloadAdapter implements ExpandableListAdapter {

	private static final String TAG = DownloadAdapter.class.getSimpleName();

	private Context context;
	private Cursor cursor;
	/**
	 * Column indexes are resolved once here; getColumnIndexOrThrow throws if a column is absent,
	 * so the cursor must project all eight columns.
	 */
	private int idColumn;
	private int titleColumn;
	private int uriColumn;
	private int dataColumn;
	private int statusColumn;
	private int currentBytesColumn;
	private int totalBytesColumn;
	private int controlColumn;

	/**
	 * Both lists are cleared and refilled in cursor order by reload; the two lists together hold
	 * one entry for each row.
	 */
	private ArrayList<GroupEntry> downloadingItems;
	private ArrayList<GroupEntry> downloadedItems;

	/**
	 * Each listener added through registerDataSetObserver gets onChanged after every refresh.
	 */
	private Vector<DataSetObserver> observers;

	public DownloadAdapter(Context context, Cursor cursor) {
		this.context = context;
		this.cursor = cursor;

		this.downloadingItems = new ArrayList<GroupEntry>();
		this.downloadedItems = new ArrayList<GroupEntry>();

		idColumn = cursor
				.getColumnIndexOrThrow("_id");
		titleColumn = cursor
				.getColumnIndexOrThrow("title");
		uriColumn = cursor
				.getColumnIndexOrThrow("uri");
		dataColumn = cursor
				.getColumnIndexOrThrow("_data");
		statusColumn = cursor
				.getColumnIndexOrThrow("status");
		currentBytesColumn = cursor
				.getColumnIndexOrThrow("current_bytes");
		totalBytesColumn = cursor
				.getColumnIndexOrThrow("total_bytes");
		controlColumn = cursor
				.getColumnIndexOrThrow("control");

		observers = new Vector<DataSetObserver>();

		// 注册数据变更的监听器
		this.cursor.registerContentObserver(new CursorObserver());

		// Fills both lists up front so that group counts and child lookups work before the first
		// change notification.
		reload();
	}

	private void reload() {
		downloadedItems.clear();
		downloadingItems.clear();
		// On an empty cursor moveToFirst fails, so both lists stay empty.
		if (!cursor.moveToFirst() || cursor.getCount() <= 0) {
			return;
		}
		while (!cursor.isAfterLast()) {
			int status = cursor.getInt(statusColumn);

			// moveToChild later seeks to this cursor position, not to the row id, so entries only
			// match the cursor until the next requery and reload.
			int position = cursor.getPosition();
			
			final DownloadCategoryInfo info = buildInfo(cursor);
			GroupEntry group = new GroupEntry();
			group.position = position;
			group.info = info;
			if (Downloads.isStatusDownloaded(status)) {
				downloadedItems.add(group);
			} else {
				downloadingItems.add(group);
			}
			cursor.moveToNext();
		}
	}

	/**
	 * Copies the row under the cursor's current position, so callers must move the cursor first;
	 * it returns null if the cursor is null or closed. Columns are read through the indexes
	 * resolved in the constructor.
	 */
	private DownloadCategoryInfo buildInfo(Cursor cursor) {
		DownloadCategoryInfo info = null;
		if (cursor != null && !cursor.isClosed()) {
			info = new DownloadCategoryInfo();
			info.setDownloadId(cursor.getLong(idColumn));
			info.setName(cursor.getString(titleColumn));
			info.setDownloadUrl(cursor.getString(uriColumn));
			info.setFilePath(cursor.getString(dataColumn));
			info.setStatus(cursor.getInt(statusColumn));
			info.setCurrentBytes(cursor.getLong(currentBytesColumn));
			info.setTotalBytes(cursor.getLong(totalBytesColumn));
			info.setControl(cursor.getInt(controlColumn));
		}
		return info;
	}

	/**
	 * Lists are rebuilt before observers are told, so their onChanged sees the new group counts; a
	 * closed cursor makes this do nothing.
	 */
	final void refresh() {
		if (!cursor.isClosed()) {
			cursor.requery();
			reload();
			for (DataSetObserver observer : observers) {
				observer.onChanged();
			}
		}
	}

	/**
	 * Returns 1 when the row with this _id sits in the downloaded group, 0 when it sits in the
	 * downloading group, and -1 when no row matches. It scans from the first row and leaves the
	 * cursor moved. For example, id 7 found at position 3, with an entry at position 3 in
	 * downloadedItems, gives 1.
	 */
	public final int findPosition(long downloadId) {
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			if (readLong(idColumn) == downloadId) {
				int position = cursor.getPosition();
				boolean isDownloaded = false;
				for (int i = 0; i < downloadedItems.size(); i++) {
					GroupEntry item = downloadedItems.get(i);
					if (position == item.position) {
						isDownloaded = true;
						break;
					}
				}
				if (isDownloaded) {
					return 1;
				}

				boolean isDownloading = false;
				for (int i = 0; i < downloadingItems.size(); i++) {
					GroupEntry item = downloadingItems.get(i);
					if (position == item.position) {
						isDownloading = true;
						break;
					}
				}
				if (isDownloading) {
					return 0;
				}
			}
			cursor.moveToNext();
		}
		return -1;
	}

	private long readLong(int column) {
		return cursor.getLong(column);
	}

	private static final class GroupEntry {
		public int position;
		public DownloadCategoryInfo info;
	}

	/**
	 * The Handler binds onChange to the looper of the thread that builds the adapter.
	 * deliverSelfNotifications returning true makes changes raised through this same cursor
	 * trigger a refresh too.
	 */
	private final class CursorObserver extends ContentObserver {
		public CursorObserver() {
			super(new Handler());
		}
		@Override
		public final boolean deliverSelfNotifications() {
			return true;
		}
		@Override
		public final void onChange(boolean selfChange) {
			refresh();
		}
	}

	/**
	 * Group 0 maps to downloadingItems and group 1 to downloadedItems; any other group returns
	 * false without moving. A childPosition outside the list throws IndexOutOfBoundsException from
	 * ArrayList.get.
	 */
	public final boolean moveToChild(int groupPosition, int childPosition) {
		boolean moveToSucceed = false;
		if (!cursor.isClosed()) {
			if (groupPosition == 0) {
				GroupEntry item = downloadingItems.get(childPosition);
				moveToSucceed = cursor.moveToPosition(item.position);
			} else if (groupPosition == 1) {
				GroupEntry item = downloadedItems.get(childPosition);
				moveToSucceed = cursor.moveToPosition(item.position);
			}
		}
		return moveToSucceed;
	}

	/**
	 * Group-header positions are not child positions, so they return false and leave the cursor
	 * where it was.
	 */
	public final boolean moveToPackedPosition(long pos) {
		if (ExpandableListView.getPackedPositionType(pos)
				!= ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
			return false;
		}
		int groupPosition = ExpandableListView.getPackedPositionGroup(pos);
		int childPosition = ExpandableListView.getPackedPositionChild(pos);
		return moveToChild(groupPosition, childPosition);
	}

	public boolean areAllItemsEnabled() {
		return true;
	}

	/**
	 * Returns the shared cursor itself at the child's row, so later adapter calls move it. The
	 * move's result is ignored.
	 */
	public Object getChild(int groupPosition, int childPosition) {
		moveToChild(groupPosition, childPosition);
		return cursor;
	}

	/**
	 * Child ids are the download _id values, which is what lets hasStableIds report true.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		moveToChild(groupPosition, childPosition);
		return readLong(idColumn);
	}

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View child;
		// Any RelativeLayout convertView is reused, and the cast to DownloadItem below relies on
		// recycled child views being DownloadItem instances.
		if (convertView != null && convertView instanceof RelativeLayout) {
			child = convertView;
		} else {
			child = new DownloadItem(context);
		}

		// If the move fails, the view keeps whatever it showed last.
		if (moveToChild(groupPosition, childPosition)) {
			// 设置显示的值，包括标题和进度信息
			DownloadCategoryInfo info = buildInfo(cursor);
			((DownloadItem) child).setDownloadInfo(info);
		}

		return child;
	}

	/**
	 * Group positions other than 0 and 1 have no children.
	 */
	public int getChildrenCount(int groupPosition) {
		if (groupPosition == 0) {
			return downloadingItems.size();
		} else if (groupPosition == 1) {
			return downloadedItems.size();
		} else {
			return 0;
		}
	}

	/**
	 * Combined ids are the raw ids: child ids are download _id values and group ids are 0 and 1.
	 */
	public long getCombinedChildId(long groupId, long childId) {
		return childId;
	}

	public long getCombinedGroupId(long groupId) {
		return groupId;
	}

	/**
	 * Any position other than 1 returns the downloading list.
	 */
	public Object getGroup(int groupPosition) {
		return groupPosition == 1 ? downloadedItems : downloadingItems;
	}

	/**
	 * Both groups are always reported, even when their lists are empty.
	 */
	public int getGroupCount() {
		return 2;
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		View view;
		if (convertView != null) {
			view = convertView;
		} else {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.download_group_item, null);
		}

		TextView groupTxt = (TextView) view.findViewById(R.id.group);
		// Stays empty for any group position other than 0 or 1.
		String title = "";
		if (groupPosition == 0) {
			// The child count is passed into the format string, so the header shows how many
			// entries the group has.
			int unfinished = downloadingItems != null ? downloadingItems.size()
					: 0;
			title = context.getString(R.string.downloading_format, unfinished);
		} else if (groupPosition == 1) {
			int finished = downloadedItems == null ? 0 : downloadedItems.size();

			title = context.getString(R.string.downloaded_format, finished);
		}
		groupTxt.setText(title);

		return view;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * True when the cursor is closed or has no rows, while getGroupCount still reports two groups.
	 */
	public boolean isEmpty() {
		return cursor.isClosed() || (cursor.getCount() == 0);
	}

	/**
	 * Expanding or collapsing a group needs no adapter state, so both callbacks do nothing.
	 */
	public void onGroupCollapsed(int groupPosition) {
	}

	public void onGroupExpanded(int groupPosition) {
	}

	public void registerDataSetObserver(DataSetObserver observer) {
		observers.add(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		observers.remove(observer);
	}
}
