/*
 * Keeps a list screen's adapter in step with the download service while the activity is in the
 * foreground. onResume starts DownloadService and binds to it twice: once in-process to read the
 * download queue directly, and once through the remote interface to register a status callback.
 * The callback only packs the change type and status code into a Message. mHandler then finds the
 * adapter behind mListView and refreshes the task list, the paper list or both. onPause
 * unregisters the callback and drops both bindings, so no updates arrive while paused.
 */
package com.obvirio.epaper.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.obvirio.epaper.AppDataImpl;
import com.obvirio.epaper.activities.adapter.BaseTaskListAdapter;
import com.obvirio.epaper.activities.adapter.BatOperateTaskListAdapter;
import com.obvirio.epaper.activities.adapter.TaskListAdapter;
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.paper.PaperShelfManager;
import com.obvirio.epaper.service.DownloadService;
import com.obvirio.epaper.service.IBinderService;
import com.obvirio.epaper.service.IRemoteService;
import com.obvirio.epaper.service.IRemoteServiceCallback;
import com.obvirio.epaper.util.Util;
import com.obvirio.epaper.widget.PullToRefreshListView;

public abstract class BasePaperListActivity extends Activity {
	
	protected ListView mListView = null;
	/**
	 * Records that doBindDownloadService ran, so doBindDownloadService's counterpart only calls
	 * unbindService after a bind.
	 */
	private boolean mIsBound = false;
	/**
	 * Passed to every updateTaskList call, so subclasses switch search filtering by setting this
	 * before the next update.
	 */
	protected boolean isSearchMode = false;

	/**
	 * Set by the in-process binding. It is null before onServiceConnected and after an unexpected
	 * disconnect, and handleMessage stops before any list update while it is null.
	 */
	protected IBinderService mIBinderService;
	IRemoteService mRemoteService;
	protected PaperShelfManager mPaperShelfManager;

	private ServiceConnection mConnection = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName className) {
			mIBinderService = null;
			Log.i(">>>>> the connection with the DownloadService has been unexceptedly disconnected!");
		}

		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			// The binder is cast straight to the service's local binder class, so this connection
			// expects DownloadService to return a DownloadServiceBinder for this intent's action.
			DownloadService downloadService = (DownloadService) ((DownloadService.DownloadServiceBinder) service).getService();
			mIBinderService = (IBinderService) downloadService;

			if (mIBinderService != null) {
				// The first full load of both lists happens here, because the remote callback only
				// reports later changes.
				BaseTaskListAdapter adapter = getCorrectAdapter();
				if (adapter != null) {
					adapter.updateTaskList(mIBinderService.getDownloadQueue(), isSearchMode);
					adapter.updatePaperList();
					adapter.refresh();
					Log.d("the queue size " + mIBinderService.getDownloadQueue().size());
					Log.i(">>>>> the connection with the DownloadService has been established");
				}
			}
		}

	};

	private ServiceConnection mRemoteConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			// Registering mCallback lets the service push status changes. If registration throws,
			// the exception is dropped and the connection is still logged as established.
			mRemoteService = IRemoteService.Stub.asInterface(service);
			try {
				mRemoteService.registerCallback(mCallback);
			} catch (RemoteException e) {
			}
			Log.i(">>>>> the remote connection with the DownloadService has been established");
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			mRemoteService = null;
			Log.i(">>>>> the remote connection with the DownloadService has been unexceptedly disconnected!");
		}

	};

	/**
	 * May be invoked off the main thread, so it touches no views and only forwards type and code
	 * to mHandler.
	 */
	IRemoteServiceCallback mCallback = new IRemoteServiceCallback.Stub() {

		@Override
		public void notifyStatusChanged(int type, int statuCode) throws RemoteException {
			// Packs the event as what=type and arg1=status code. For example,
			// notifyStatusChanged(3, 0) becomes a message that updates both lists.
			Message msg = mHandler.obtainMessage();
			msg.what = type;
			msg.arg1 = statuCode;

			mHandler.sendMessage(msg);
		}
	};

	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// Negative types are rejected before any adapter work.
			if (msg == null || msg.what < 0) {
				Log.w("unexcepted message object when handle the message");
				return;
			}

			BaseTaskListAdapter adapter = getCorrectAdapter();
			// A batch-operation adapter is left untouched by service events.
			if (adapter == null || adapter instanceof BatOperateTaskListAdapter) {
				return;
			}

			// Ends the pull-to-refresh indicator. A TaskListAdapter is assumed to sit in a
			// PullToRefreshListView, and this runs even when the service is not bound.
			if (adapter instanceof TaskListAdapter) {
				((PullToRefreshListView) mListView).onRefreshComplete();
			}

			// Types 1 to 3 need the queue from the in-process binding, so nothing more happens
			// while it is missing.
			if (mIBinderService == null)
				return;

			// 1: task list changed, 2: paper list changed, 3: both changed
			if (msg.what == 1) {
				adapter.updateTaskList(mIBinderService.getDownloadQueue(), isSearchMode);
			} else if (msg.what == 2) {
				adapter.updatePaperList();
			} else if (msg.what == 3) {
				adapter.updateTaskList(mIBinderService.getDownloadQueue(), isSearchMode);
				adapter.updatePaperList();
			} else if (!isFinishing()) {
				AppDataImpl.getInstance(BasePaperListActivity.this).handlMessageByToast(msg.arg1);
			}

			// Runs for every type that gets this far, including the toast case, so the list is
			// redrawn after each event.
			adapter.refresh();
		}
	};

	private void doBindDownloadService() {

		// The service is started as well as bound, so it keeps running after onPause unbinds.
		Intent startIntent = new Intent(getApplicationContext(), DownloadService.class);
		startIntent.setAction("com.obvirio.epaper.service.action.startService");
		getApplicationContext().startService(startIntent);
		// The two bindings use different actions, so the service can tell the two intents apart
		// and return a different binder to each.
		Intent binderIntent = new Intent("com.obvirio.epaper.service.IBinderService");
		binderIntent.setClassName(this, DownloadService.class.getName());
		getApplicationContext().bindService(binderIntent, mConnection, Context.BIND_AUTO_CREATE);

		Intent remoteIntent = new Intent("com.obvirio.epaper.service.IRemoteService");
		remoteIntent.setClassName(this, DownloadService.class.getName());
		getApplicationContext().bindService(remoteIntent, mRemoteConnection, Context.BIND_AUTO_CREATE);

		// Set without checking the bindService results.
		mIsBound = true;
	}

	private void doUnbindDownloadService() {
		if (mIsBound) {
			// The callback is unregistered before unbinding, so the service stops calling into
			// this activity first.
			if (mRemoteService != null) {
				try {
					mRemoteService.unregisterCallback(mCallback);
				} catch (RemoteException e) {
				}
				mRemoteService = null;
			}
			// Both bindings used the application context, so they must be released through it.
			// onServiceDisconnected is not called on an explicit unbind, so mIBinderService
			// keeps its last value.
			getApplicationContext().unbindService(mRemoteConnection);
			getApplicationContext().unbindService(mConnection);
			mIsBound = false;
		}
	}

	// returns the task list adapter, unwrapping it from a header view adapter if needed
	protected BaseTaskListAdapter getCorrectAdapter() {
		// A ListView with header views wraps its adapter in HeaderViewListAdapter, so the real
		// adapter is unwrapped from it. Returns null when there is no list or adapter, or when the
		// adapter is not a BaseTaskListAdapter.
		if (mListView != null && mListView.getAdapter() != null) {
			if (mListView.getAdapter() instanceof HeaderViewListAdapter) {
				HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) mListView.getAdapter();
				if (headerAdapter != null && headerAdapter.getWrappedAdapter() instanceof BaseTaskListAdapter) {
					return (BaseTaskListAdapter) headerAdapter.getWrappedAdapter();
				}
			} else if (mListView.getAdapter() instanceof BaseTaskListAdapter) {
				return (BaseTaskListAdapter) mListView.getAdapter();
			}
		}
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPaperShelfManager = new PaperShelfManager(getApplicationContext());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the bind in onResume, so each resume makes fresh connections.
		doUnbindDownloadService();
	}

	@Override
	protected void onResume() {
		super.onResume();
		doBindDownloadService();
	}

	/**
	 * Dialog id handled by onCreateDialog below.
	 */
	final protected int DIALOG_NETWORK_INVALID_AND_WARN = 100;

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_NETWORK_INVALID_AND_WARN:
			// The positive button finishes the whole activity, and the negative one only dismisses
			// the warning.
			AlertDialog dia = new AlertDialog.Builder(this)
					.setTitle(
							Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_title_tip",
									2131230963))
					.setMessage(
							Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_network_invalid_and_warn",
									2131230973))
					.setPositiveButton(
							Util.getWrapperResId(this, "R.string.obvirio_paper_common_exit",
									2131230748), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							BasePaperListActivity.this.finish();
						}
					})
					.setNegativeButton(
							Util.getWrapperResId(this, "R.string.obvirio_paper_common_ok",
									2131230744), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create();
			return dia;
		default:
			return null;
		}
	}
}
