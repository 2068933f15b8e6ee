/*
 * Lists download rows from the provider, filtered on is_plugin and ordered newest lastmod first,
 * in an expandable list, and offers dialogs whose items are labelled open, delete, retry, cancel,
 * pause or restart. One cursor opened in onCreate is shared by DownloadAdapter and by every
 * handler here; each handler moves it to the rows it needs, so its position after any call is
 * arbitrary and each read must reposition it first. onResume drops finished rows whose file is
 * gone, the options menu clears finished or cancels unfinished downloads, and the long-press
 * dialog for an unfinished row registers a DownloadChangeObserver that posts a CloseMenuRunnable
 * once that row succeeds.
 */
package com.cmcc.wificity.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

import com.cmcc.wificity.R;

import java.io.File;

/**
 * 类 <code>DownloadPage</code> 下载列表展示类
 */
public class DownloadPage extends Activity implements View.OnClickListener,
		ExpandableListView.OnChildClickListener {
	private static final String TAG = DownloadPage.class.getSimpleName();
	private ExpandableListView listView;
	private int titleColumn;
	private int statusColumn;
	/**
	 * Set only for an unfinished row picked in the context menu; unregistered when replaced, in
	 * onPause, or from onChange once the observed row succeeds.
	 */
	private ContentObserver observer;
	/**
	 * Packed position of the row whose dialog is open, used to move the shared cursor back onto
	 * that row.
	 */
	long selectedPackedPosition;

	Cursor cursor;
	DownloadAdapter adapter;
	/**
	 * Holds the cancel/pause dialog built for an unfinished row.
	 */
	Dialog dialog;
	int idColumn;

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.downloads_page);
		listView = (ExpandableListView) findViewById(android.R.id.list);
		listView.setEmptyView(findViewById(R.id.empty));
		listView.setOnChildClickListener(this);

		cursor = getContentResolver().query(Downloads.CONTENT_URI, new String[] {
				"_id", "title",
				"description", "notificationextras",
				"uri", "_data",
				"status",
				"current_bytes",
				"total_bytes", "control",
				"notificationpackage",
				"lastmod",
				"visibility",
				"mimetype" }, "is_plugin >= '4' OR is_plugin <= '2'", null,
				"lastmod DESC");

		if (cursor != null) {
			// Column indexes are resolved once; getColumnIndexOrThrow throws if the projection
			// lacks a column, and the indexes stay valid because this cursor is never replaced.
			statusColumn = cursor.getColumnIndexOrThrow("status");
			idColumn = cursor
					.getColumnIndexOrThrow("_id");
			titleColumn = cursor
					.getColumnIndexOrThrow("title");
			adapter = new DownloadAdapter(this, cursor);
			listView.setAdapter(adapter);

			listView.setOnCreateContextMenuListener(this);
		}

		// Runs even without a cursor; expandToDownload does nothing while adapter is null.
		expandToDownload(getIntent());
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (cursor != null) {
			// Query the download provider and remove entries for files that have
			// been deleted.
			cursor.moveToFirst();
			// Builds one OR clause for every completed row with a non-null path whose file no
			// longer exists, e.g. "_id = '5' OR _id = '9'", so a single delete call removes them
			// all.
			String where = null;
			while (!cursor.isAfterLast()) {
				int status = cursor.getInt(statusColumn);
				if (Downloads.isStatusCompleted(status)) {
					String filepath = cursor
							.getString(cursor
									.getColumnIndexOrThrow("_data"));
					if (filepath != null && !new File(filepath).exists()) {
						long id = cursor.getLong(idColumn);
						if (where == null) {
							where = "_id = '" + id + "'";
						} else {
							where += " OR _id = '" + id + "'";
						}
					}
				}
				cursor.moveToNext();
			}

			if (where != null) {
				getContentResolver().delete(Downloads.CONTENT_URI, where, null);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (observer != null) {
			getContentResolver().unregisterContentObserver(observer);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (cursor != null) {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.downloadhistory, menu);
		}
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean result = false;
		if (cursor == null) {
			return true;
		}

		// Cancel-all is enabled when any row is unfinished and clear-all when any row is
		// completed; both scans leave the cursor past its end.
		boolean enabled = countIncomplete() > 0;
		menu.findItem(R.id.download_menu_cancel_all).setEnabled(enabled);

		int completed = 0;
		if (cursor.moveToFirst()) {
			while (!cursor.isAfterLast()) {
				int status = cursor.getInt(statusColumn);
				if (Downloads.isStatusCompleted(status)) {
					completed++;
				}
				cursor.moveToNext();
			}
		}
		result = completed > 0 ? true : false;
		menu.findItem(R.id.download_menu_clear_all).setEnabled(result);

		return true;
	}

	@Override
	protected void onDestroy() {
		if (cursor != null) {
			if (!cursor.isClosed()) {
				cursor.close();
			}
			// Nulling the field makes the null checks in the other handlers skip their work after
			// destroy.
			cursor = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		expandToDownload(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		/*
		 * clear all downloads
		 */
		case R.id.download_menu_clear_all:
			// Nothing is deleted here; the clearing is left to the listener on the OK button.
			new AlertDialog.Builder(this)
					.setTitle(R.string.download_clear_dlg_title)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setMessage(R.string.download_clear_dlg_msg)
					.setPositiveButton(android.R.string.ok,
							new ClearFinishedDownloadsListener(this))
					.setNegativeButton(android.R.string.cancel, null).show();
			break;

		/*
		 * cancel all downloads
		 */
		case R.id.download_menu_cancel_all:
			int incompleteCount = countIncomplete();
			// A single unfinished download is cancelled without asking, by deleting its row.
			if (incompleteCount == 0) {
			} else if (incompleteCount == 1) {
				// Deletes the first unfinished row by _id; with exactly one unfinished row this is
				// that row.
				if (cursor.moveToFirst()) {
					while (!cursor.isAfterLast()) {
						if (!Downloads.isStatusCompleted(cursor.getInt(statusColumn))) {
							getContentResolver().delete(ContentUris.withAppendedId(
									Downloads.CONTENT_URI, cursor.getLong(idColumn)), null, null);
							break;
						}
						cursor.moveToNext();
					}
				}
			} else {
				// Two or more unfinished rows ask for confirmation first, with the count formatted
				// into the message.
				String msg = getString(R.string.download_cancel_dlg_msg,
						incompleteCount);
				new AlertDialog.Builder(this)
						.setTitle(R.string.download_cancel_dlg_title)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setMessage(msg)
						.setPositiveButton(android.R.string.ok,
								new ClearAllDownloadsListener(this))
						.setNegativeButton(android.R.string.cancel, null)
						.show();
			}
			break;

		default:
			result = false;
			break;
		}

		return result;
	}

	private int countIncomplete() {
		// Walks the whole shared cursor; returns 0 with no cursor and otherwise leaves the
		// position past the end.
		int count = 0;
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				int status = cursor.getInt(statusColumn);
				if (!Downloads.isStatusCompleted(status)) {
					count++;
				}
				cursor.moveToNext();
			}
		}
		return count;
	}

	/**
	 * Watches one download row; new Handler() binds to the constructing thread's Looper, here the
	 * UI thread in onCreateContextMenu, so onChange runs there.
	 */
	final class DownloadChangeObserver extends ContentObserver {
		final DownloadPage downloadPage = DownloadPage.this;
		private final Uri uri;

		public DownloadChangeObserver(Uri uri) {
			super(new Handler());
			this.uri = uri;
		}

		@Override
		public final boolean deliverSelfNotifications() {
			return false;
		}

		@Override
		public final void onChange(boolean selfchange) {
			Cursor cursor = null;
			try {
				// Re-reads only status; on success it unregisters whichever observer the activity
				// currently holds and posts CloseMenuRunnable through listView so it runs after
				// this callback, while an IllegalStateException from the query is ignored.
				cursor = getContentResolver().query(uri,
						new String[] { "status" },
						null, null, null);
				if (cursor.moveToFirst()
						&& Downloads.isStatusSuccess(cursor.getInt(0))) {
					getContentResolver().unregisterContentObserver(observer);

					listView.post(new CloseMenuRunnable(this));
				}
			} catch (IllegalStateException e) {
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		if (cursor == null) {
			// Don't show the context menu if the cursor is empty for some
			// reason.
			return;
		}
		long packedPos = ((ExpandableListView.ExpandableListContextMenuInfo) menuInfo).packedPosition;
		// Stops if the adapter cannot place the shared cursor on the long-pressed row; otherwise
		// title and status below come from that row.
		if (!adapter.moveToPackedPosition(packedPos)) {
			return;
		}

		// The context menu itself is never filled; each branch opens an AlertDialog instead.
		selectedPackedPosition = packedPos;
		String title = cursor.getString(titleColumn);
		int status = cursor.getInt(statusColumn);
		// Finished rows get Open/Delete on success or Retry/Delete on failure; unfinished rows get
		// Cancel plus Pause or Restart.
		if (Downloads.isStatusCompleted(status)) {
			if (Downloads.isStatusSuccess(status)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(title);
				builder.setItems(
						new String[] { getString(R.string.download_menu_open),
								getString(R.string.download_delete), },
						new InstallOrDeleteListener(this));
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(title);
				builder.setItems(
						new String[] { getString(R.string.download_retry),
								getString(R.string.download_delete), },
						new RetryOrDeleteListener(this));
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}
		} else {
			Uri contentUri = ContentUris.withAppendedId(Downloads.CONTENT_URI,
					cursor.getLong(idColumn));

			// Only one row is observed at a time, so the previous observer is dropped before this
			// row is watched.
			if (observer != null) {
				getContentResolver().unregisterContentObserver(observer);
			}

			observer = new DownloadChangeObserver(contentUri);

			getContentResolver().registerContentObserver(contentUri, false,
					observer);

			final AlertDialog.Builder builder = new AlertDialog.Builder(
					DownloadPage.this);
			builder.setTitle(title);
			if (adapter.moveToPackedPosition(selectedPackedPosition)) {
				final long id = cursor.getLong(idColumn);

				final Uri uri = ContentUris.withAppendedId(Downloads.CONTENT_URI,
						id);
				// uri, _data and status are re-read from the provider for this id rather than
				// taken from the shared cursor; if the row is gone, status stays 0 and the dialog
				// offers Pause.
				Cursor c = getContentResolver().query(
						uri,
						new String[] { "uri",
								"_data",
								"status", }, null, null, null);

				String uriString = null, filePath = null;
				status = 0;
				if (c != null) {
					if (c.getCount() > 0 && c.moveToFirst()) {
						uriString = c.getString(0);
						filePath = c.getString(1);
						status = c.getInt(2);
					}
					c.close();
				}

				boolean isPaused = false;
				// 193 is the status pauseDownload writes, so it selects the Restart item and tells
				// CancelOrPauseListener the row is paused.
				if (status == 193) {
					isPaused = true;
				}
				builder.setItems(isPaused ? new String[] {
						getString(R.string.download_menu_cancel),
						getString(R.string.download_menu_restart) }
						: new String[] {
								getString(R.string.download_menu_cancel),
								getString(R.string.download_menu_pause) },
						new CancelOrPauseListener(this, id, uriString,
								filePath, isPaused));
				dialog = builder.create();
				dialog.show();
			}
		}
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		adapter.moveToChild(groupPosition, childPosition);
		int status = cursor.getInt(statusColumn);
		int visibility = cursor
				.getInt(cursor
						.getColumnIndexOrThrow("visibility"));
		// Clicking a completed row still marked visibility 1 sets it to 0, which drops it from
		// DownloadNotification's completed-notification query.
		if (Downloads.isStatusCompleted(status) && visibility == 1) {
			ContentValues values = new ContentValues();
			values.put("visibility", 0);
			getContentResolver().update(
					ContentUris.withAppendedId(Downloads.CONTENT_URI,
							cursor.getLong(idColumn)), values, null, null);
		}

		int downloadStatus = cursor.getInt(statusColumn);
		if (Downloads.isStatusCompleted(downloadStatus)) {
			Downloads.isStatusSuccess(downloadStatus);
		}
		return true;
	}

	private void expandToDownload(Intent intent) {
		int groupPos = 0;
		if(adapter != null){
			if (intent != null && intent.getData() != null) {
				// The data URI names a row id that findPosition maps to a group; a negative result
				// or no data falls back to group 0, which is expanded only if it exists.
				long downId = ContentUris.parseId(intent.getData());
				groupPos = adapter.findPosition(downId);
				
			}
			if (groupPos < 0) {
				groupPos = 0;
			}
			if(adapter.getGroupCount() > groupPos)
			{
				listView.expandGroup(groupPos);
			}
		}

	}

	/**
	 * 重新开始指定ID的下载
	 */
	static void resetDownload(DownloadPage page, long id) {
		// Deletes the row's local file and resets its bytes, status and visibility through
		// DownloadManager.
		DownloadManager.resetDownload(page.getContentResolver(), id);
	}
}
