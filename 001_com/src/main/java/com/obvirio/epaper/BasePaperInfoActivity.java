/*
 * Base activity that keeps a connection to DownloadService while it is in the foreground. Each
 * onResume starts the service and binds it twice: once through a local binder that gives direct
 * access to the service object, and once through the AIDL interface, which registers a status
 * callback. onPause undoes both bindings. Status changes arrive on a binder thread and are passed
 * through mHandler, which shows a toast only while the local binding is live. Subclasses use
 * mIBinderService for refreshes, the shelf manager made in onCreate, and a dialog that warns when
 * there is no network.
 */
package com.obvirio.epaper;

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

import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.paper.PaperShelfManager;
import com.obvirio.epaper.service.DownloadService;
import com.obvirio.epaper.service.IBinderService;
import com.obvirio.epaper.service.IRemoteService;
import com.obvirio.epaper.service.IRemoteServiceCallback;
import com.obvirio.epaper.util.Util;

public class BasePaperInfoActivity extends Activity{

	/**
	 * Null until onServiceConnected runs after onResume, and reset to null in onPause, so every
	 * caller must check for null first.
	 */
	protected IBinderService mIBinderService;
	IRemoteService mRemoteService;
	
	private boolean mIsBound = false;
	
	/**
	 * Responsing to the properties of waiting to searching
	 * 
	 */
	protected boolean isSearchMode = false;
	protected PaperShelfManager mPaperShelfManager;
	
	private ServiceConnection mConnection = new ServiceConnection() {
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The cast works only because the binder comes from DownloadService in this same
			// process; a binder of any other type throws ClassCastException.
			mIBinderService = (DownloadService) ((DownloadService.DownloadServiceBinder) service).getService();
			if (mIBinderService != null) {
				Log.d("the queue size " + mIBinderService.getDownloadQueue().size());
				Log.i(">>>>> the connection with the DownloadService has been established");
			}
		}
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
			mIBinderService = null;
			Log.i(">>>>> the connection with the DownloadService has been unexceptedly disconnected!");
		}
	};
	
	
	private ServiceConnection mRemoteConnection = new ServiceConnection() {
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mRemoteService = IRemoteService.Stub.asInterface(service);
			
			try {
				// A RemoteException is swallowed, so the connection still counts as established
				// even when no callback was registered.
				mRemoteService.registerCallback(mCallback);
			} catch (RemoteException e) {
				
			}
			
			Log.i(">>>>> the remote connection with the DownloadService has been established");
		}
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
			mRemoteService = null;
			Log.i(">>>>> the remote connection with the DownloadService has been unexceptedly disconnected!");
		}
	};
	
	
	/**
	 * 下载服务状态变化的回调
	 */
	IRemoteServiceCallback mCallback = new IRemoteServiceCallback.Stub() {
		
		@Override
		public void notifyStatusChanged(int epid, int status) {
			// This runs on a binder thread; posting to mHandler moves the work onto the thread
			// that built the activity. The episode id goes in what and the status in arg1.
			Message message = mHandler.obtainMessage();
			message.what = epid;
			message.arg1 = status;
			mHandler.sendMessage(message);
		}
	};
	
	Handler mHandler = new Handler(){
		
		public void handleMessage(Message msg) {
			// Negative ids are rejected, so a callback with epid -1 never produces a toast.
			if (msg == null || msg.what < 0) {
				Log.w("unexcepted message object when handle the message");
				return;
			}
			
			// Messages that arrive after onPause cleared mIBinderService, or while the activity is
			// finishing, are dropped without a toast.
			if (mIBinderService != null && !isFinishing()) {
				int status = msg.arg1;
				AppDataImpl.getInstance(BasePaperInfoActivity.this).handlMessageByToast(status);
			}
		};
	};
	
	/**
	 * start the download service and bind both connections to it
	 */
	private void doBindDownloadService(){
		
		Intent intent = new Intent(getApplicationContext(), DownloadService.class);
		intent.setAction("com.obvirio.epaper.service.action.startService");
		// The explicit start keeps the service running after both bindings are released.
		getApplicationContext().startService(intent);
		
		Intent intent2 = new Intent("com.obvirio.epaper.service.IBinderService");
		intent2.setClassName(this, DownloadService.class.getName());
		// Binding through the application context means unbindService must also go through it, as
		// doUnbindDownloadService does.
		getApplicationContext().bindService(intent2, mConnection, Context.BIND_AUTO_CREATE);
		
		Intent mIntent = new Intent("com.obvirio.epaper.service.IRemoteService");
		mIntent.setClassName(this, DownloadService.class.getName());
		getApplicationContext().bindService(mIntent, mRemoteConnection, Context.BIND_AUTO_CREATE);
		// Set as soon as both binds are issued, before either connection callback has run.
		mIsBound = true;
	}
	
	private void doUnbindDownloadService() {
		if (mIsBound) {
			// The callback is unregistered before unbinding so the service stops calling into this
			// activity.
			if (mRemoteService != null) {
				try {
					mRemoteService.unregisterCallback(mCallback);
				} catch (RemoteException e) {
					
				}
				mRemoteService = null;
			}
			getApplicationContext().unbindService(mRemoteConnection);
			getApplicationContext().unbindService(mConnection);
			// onServiceDisconnected does not run on an explicit unbind, so the reference is
			// cleared here.
			mIBinderService = null;
			mIsBound = false;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPaperShelfManager = new PaperShelfManager(getApplicationContext());
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		doUnbindDownloadService();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		doBindDownloadService();
	}

	/**
	 * 需要没有网络时用的dialog
	 */
	protected final int DIALOG_NETWORK_INVALID_AND_WARN = 100;
	/**
	 * Does nothing if called before the local binding connects, for example straight after
	 * onResume.
	 */
	protected void refresh(String rid){
		if (mIBinderService!=null) {
			mIBinderService.refreshQueryTask(false, rid);
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		
		Dialog dialog = null;
		switch (id) {
		
			// The positive button finishes the activity and the negative one only closes the
			// dialog. Any other id leaves dialog null.
			case DIALOG_NETWORK_INVALID_AND_WARN:
				dialog = new AlertDialog.Builder(BasePaperInfoActivity.this)
				.setTitle(Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_title_tip", R.string.obvirio_paper_dialog_title_tip))
				.setMessage(Util.getWrapperResId(this, "R.string.obvirio_paper_dialog_network_invalid_and_warn", R.string.obvirio_paper_dialog_network_invalid_and_warn))
				.setPositiveButton(Util.getWrapperResId(this, "R.string.obvirio_paper_common_exit", R.string.obvirio_paper_common_exit), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).setNegativeButton(Util.getWrapperResId(this, "R.string.obvirio_paper_common_ok", R.string.obvirio_paper_common_ok), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();
			default:
				break;
		}
		return dialog;
	};
}
