/*
 * Hand-written Binder interface with one one-way call, notifyStatusChanged(messageId, value). Stub
 * is the receiving side: it decodes the two ints from the parcel and calls the implementation.
 * Proxy is the sending side: it writes the interface token and both ints, then transacts without a
 * reply.
 */
package com.obvirio.epaper.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteServiceCallback extends IInterface {
	abstract class Stub extends Binder implements IRemoteServiceCallback {
		private static final String DESCRIPTOR = "com.obvirio.epaper.service.IRemoteServiceCallback";

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Binders in the same process return the local object directly; any other binder is
		 * wrapped in a Proxy.
		 */
		public static IRemoteServiceCallback asInterface(IBinder obj) {
			if (obj == null)
				return null;
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof IRemoteServiceCallback) {
				return (IRemoteServiceCallback) iin;
			} else {
				return new Proxy(obj);
			}
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		/**
		 * Stub and Proxy must use this same code for the call to be dispatched.
		 */
		static final int TRANSACTION_notifyStatusChanged = (IBinder.FIRST_CALL_TRANSACTION + 0);

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_notifyStatusChanged: {
				// Checks the token the proxy wrote first; the two ints are then read in the order
				// they were written.
				data.enforceInterface(DESCRIPTOR);
				int arg0 = data.readInt();
				int arg1 = data.readInt();
				this.notifyStatusChanged(arg0, arg1);
				return true;
			}

			}
			return super.onTransact(code, data, reply, flags);
		}

		static class Proxy implements IRemoteServiceCallback {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void notifyStatusChanged(int messageId, int value) throws RemoteException {
				Parcel data = Parcel.obtain();
				try{
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(messageId);
					data.writeInt(value);
					// FLAG_ONEWAY with a null reply parcel means the call returns without waiting
					// for the receiver.
					mRemote.transact(Stub.TRANSACTION_notifyStatusChanged, data, null, IBinder.FLAG_ONEWAY);
				}finally{
					// Recycled in finally so the pooled parcel is returned even if transact
					// throws.
					data.recycle();
				}
			}
		}
	}

	void notifyStatusChanged(int messageId, int value) throws RemoteException;
}
