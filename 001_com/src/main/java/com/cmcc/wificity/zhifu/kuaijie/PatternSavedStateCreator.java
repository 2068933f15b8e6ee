package com.cmcc.wificity.zhifu.kuaijie;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for the saved state of a lock pattern view.
 */
final class PatternSavedStateCreator implements Parcelable.Creator {

    /**
     * Rebuilds LockPatternView.SavedState from a parcel and sizes arrays of it.
     */
    PatternSavedStateCreator() {
    }

    public Object createFromParcel(Parcel result) {
        return new LockPatternView.SavedState(result);
    }

    public Object[] newArray(int size) {
        return new LockPatternView.SavedState[size];
    }
}
