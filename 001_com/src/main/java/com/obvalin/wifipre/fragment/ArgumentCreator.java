/*
 * Recreates a ListFragment.Argument from a Parcel and allocates typed arrays of it for Android's
 * Parcelable machinery.
 */
package com.obvalin.wifipre.fragment;

import android.os.Parcel;
import android.os.Parcelable;

final class ArgumentCreator implements Parcelable.Creator<ListFragment.Argument>
{
	/** {@inheritDoc} */
	@Override
	public final ListFragment.Argument createFromParcel(final Parcel source)
	{
		ListFragment.Argument result = new ListFragment.Argument();
		// Parcel reads are positional, so the writer must emit these three ints in this same
		// order.
		result.first = source.readInt();
		result.second = source.readInt();
		result.third = source.readInt();
		return result;
	}

	/** {@inheritDoc} */
	@Override
	public final ListFragment.Argument[] newArray(final int size)
	{
		return new ListFragment.Argument[size];
	};
}
