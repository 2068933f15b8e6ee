/*
 * Binder that UserInfoService returns to clients; it keeps the service reference and passes every
 * transaction code to the default Binder handling.
 */
package com.cmcc.wificity.service;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

final class UserInfoBinder extends Binder {

    final UserInfoService service;
    
    UserInfoBinder(UserInfoService service) {
        this.service = service;
    }
    
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return super.onTransact(code, data, reply, flags);
    }
}
