package com.pelvirex.plugin.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A part of a BaseFragmentActivity's screen, driven by its FragmentManager. Started activities go
 * through the activity, so inside the host they go through its proxy too.
 */
public class Fragment {

	int mState = FragmentManager.INITIALIZING;

	BaseFragmentActivity mActivity;

	FragmentManager mFragmentManager;

	/** Short names of the activity and of the view, as the plug-ins read them. */
	protected BaseFragmentActivity t;

	protected View I;

	int mContainerId;

	int mFragmentId;

	String mTag;

	ViewGroup mContainer;

	View mView;

	boolean mHidden;

	boolean mDetached;

	boolean mRemoved;

	boolean mUserVisibleHint = true;

	Bundle mArguments;

	FragmentManager mChildFragmentManager;

	public Fragment() {
	}

	public final BaseFragmentActivity getActivity() {
		return mActivity;
	}

	/** Short names of getActivity. */
	public final BaseFragmentActivity h() {
		return mActivity;
	}

	public final BaseFragmentActivity k() {
		return mActivity;
	}

	public final BaseFragmentActivity f() {
		return mActivity;
	}

	public final BaseFragmentActivity j() {
		return mActivity;
	}

	/** Short name of getResources. */
	public final Resources l() {
		return getResources();
	}

	public final FragmentManager getFragmentManager() {
		return mFragmentManager;
	}


	/** Fragments inside this one; they follow this fragment's state. */
	public final FragmentManager getChildFragmentManager() {
		if (mChildFragmentManager == null) {
			mChildFragmentManager = new FragmentManager(mActivity);
			mChildFragmentManager.dispatchState(mState);
		}
		return mChildFragmentManager;
	}

	public final Resources getResources() {
		return mActivity.getResources();
	}

	public final String getString(int resId) {
		return getResources().getString(resId);
	}

	public final String getString(int resId, Object... formatArgs) {
		return getResources().getString(resId, formatArgs);
	}

	public final CharSequence getText(int resId) {
		return getResources().getText(resId);
	}

	public void setArguments(Bundle args) {
		mArguments = args;
	}

	public final Bundle getArguments() {
		return mArguments;
	}

	public View getView() {
		return mView;
	}

	public final int getId() {
		return mFragmentId;
	}

	public final String getTag() {
		return mTag;
	}

	public final boolean isAdded() {
		return mActivity != null && !mRemoved && !mDetached && mState > FragmentManager.INITIALIZING;
	}

	/** Short name of isAdded. */
	public final boolean m() {
		return isAdded();
	}

	public final boolean isDetached() {
		return mDetached;
	}

	public final boolean isHidden() {
		return mHidden;
	}

	public final boolean isResumed() {
		return mState >= FragmentManager.RESUMED;
	}

	public final boolean isVisible() {
		return isAdded() && !mHidden && mView != null && mView.getVisibility() == View.VISIBLE;
	}

	public void setUserVisibleHint(boolean isVisibleToUser) {
		mUserVisibleHint = isVisibleToUser;
		a(isVisibleToUser);
	}

	public boolean getUserVisibleHint() {
		return mUserVisibleHint;
	}

	public void setRetainInstance(boolean retain) {
	}

	public void setHasOptionsMenu(boolean hasMenu) {
	}

	public void startActivity(Intent intent) {
		mActivity.startActivityFromFragment(this, intent, -1);
	}

	public void startActivityForResult(Intent intent, int requestCode) {
		mActivity.startActivityFromFragment(this, intent, requestCode);
	}

	/** startActivity and startActivityForResult under the short names their callers use. */
	public final void a(Intent intent) {
		startActivity(intent);
	}

	public final void a(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		a(requestCode, resultCode, data);
	}

	public void onHiddenChanged(boolean hidden) {
	}

	public void onAttach(Activity activity) {
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		a(view, savedInstanceState);
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		a(savedInstanceState);
		b(savedInstanceState);
	}

	public void onStart() {
	}

	public void onResume() {
		c();
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onPause() {
		d_();
	}

	public void onStop() {
		b();
	}

	public void onDestroyView() {
	}

	public void onDestroy() {
		a();
		b_();
	}

	public void onDetach() {
	}

	// The short names under which the plug-ins override the callbacks above; each runs from the
	// callback named beside it.

	/** From onCreateView. */
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater);
	}

	/** From onCreateView: the fragment's view. */
	public View a(LayoutInflater inflater) {
		return null;
	}

	/** From onViewCreated. */
	public void a(View view, Bundle savedInstanceState) {
	}

	/** From onActivityCreated, before b(Bundle). */
	public void a(Bundle savedInstanceState) {
	}

	/** From onActivityCreated. */
	public void b(Bundle savedInstanceState) {
	}

	/** From onActivityResult. */
	public void a(int requestCode, int resultCode, Intent data) {
	}

	/** From setUserVisibleHint. */
	public void a(boolean isVisibleToUser) {
	}

	/** From onResume. */
	protected void c() {
	}

	/** From onPause. */
	public void d_() {
	}

	/** From onStop. */
	protected void b() {
	}

	/** From onDestroy, before b_(). */
	protected void a() {
	}

	/** From onDestroy. */
	public void b_() {
	}

	/** Called by no callback. */
	protected void d() {
	}
}
