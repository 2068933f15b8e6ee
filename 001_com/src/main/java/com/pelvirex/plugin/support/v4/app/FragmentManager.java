package com.pelvirex.plugin.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The fragments of one BaseFragmentActivity. Committed transactions run later on the main thread,
 * or at executePendingTransactions (a view whose container is not attached yet waits for the
 * looper); each
 * fragment follows the activity's state (created, activity created, started, resumed).
 */
public class FragmentManager {

	static final int INITIALIZING = 0;
	static final int CREATED = 1;
	static final int ACTIVITY_CREATED = 2;
	static final int STARTED = 3;
	static final int RESUMED = 4;

	final BaseFragmentActivity mActivity;

	/** Every fragment ever added keeps its index here (null once removed), for result routing. */
	final ArrayList<Fragment> mActive = new ArrayList<Fragment>();

	final ArrayList<Fragment> mAdded = new ArrayList<Fragment>();

	final ArrayList<FragmentTransaction> mBackStack = new ArrayList<FragmentTransaction>();

	final ArrayList<FragmentTransaction> mPending = new ArrayList<FragmentTransaction>();

	private final Runnable mExecCommit = new Runnable() {
		public void run() {
			executePendingTransactions();
		}
	};

	int mCurState = INITIALIZING;

	FragmentManager(BaseFragmentActivity activity) {
		mActivity = activity;
	}

	public FragmentTransaction beginTransaction() {
		return new FragmentTransaction(this);
	}

	/** Short name of beginTransaction. */
	public FragmentTransaction a() {
		return beginTransaction();
	}

	/** The last added fragment shown in (or being) the view with this id. */
	public Fragment findFragmentById(int id) {
		for (int i = mAdded.size() - 1; i >= 0; i--) {
			Fragment f = mAdded.get(i);
			if (f.mContainerId == id || f.mFragmentId == id) {
				return f;
			}
		}
		return null;
	}

	public Fragment a(int id) {
		return findFragmentById(id);
	}

	/** The last added fragment with this tag, attached or detached. */
	public Fragment findFragmentByTag(String tag) {
		for (int i = mActive.size() - 1; tag != null && i >= 0; i--) {
			if (mActive.get(i) != null && tag.equals(mActive.get(i).mTag)) {
				return mActive.get(i);
			}
		}
		return null;
	}

	public Fragment a(String tag) {
		return findFragmentByTag(tag);
	}

	/** Queues a committed transaction; returns its back stack index, or -1. */
	int enqueue(FragmentTransaction transaction, boolean addToBackStack) {
		int index = -1;
		if (addToBackStack) {
			index = mBackStack.size();
			for (FragmentTransaction t : mPending) {
				index += t.mAddToBackStack ? 1 : 0;
			}
		}
		mPending.add(transaction);
		if (mPending.size() == 1) {
			new android.os.Handler(android.os.Looper.getMainLooper()).post(mExecCommit);
		}
		return index;
	}

	/** Runs the committed transactions now; true if there were any. */
	public boolean executePendingTransactions() {
		boolean didSomething = false;
		while (!mPending.isEmpty()) {
			mPending.remove(0).execute();
			didSomething = true;
		}
		return didSomething;
	}

	public int getBackStackEntryCount() {
		return mBackStack.size();
	}

	public void popBackStack() {
		popBackStackImmediate();
	}

	public boolean popBackStackImmediate() {
		executePendingTransactions();
		if (mBackStack.isEmpty()) {
			return false;
		}
		mBackStack.remove(mBackStack.size() - 1).undo();
		return true;
	}

	Fragment getActive(int index) {
		return index < mActive.size() ? mActive.get(index) : null;
	}

	int indexOf(Fragment f) {
		return mActive.indexOf(f);
	}

	void addFragment(Fragment f) {
		if (mAdded.contains(f)) {
			return;
		}
		if (!mActive.contains(f)) {
			mActive.add(f);
		}
		mAdded.add(f);
		f.mRemoved = false;
		moveToState(f, f.mDetached ? Math.min(mCurState, CREATED) : mCurState);
	}

	void removeFragment(Fragment f) {
		mAdded.remove(f);
		f.mRemoved = true;
		moveToState(f, INITIALIZING);
		int index = mActive.indexOf(f);
		if (index >= 0) {
			mActive.set(index, null);
		}
	}

	void showFragment(Fragment f, boolean show) {
		if (f.mHidden != show) {
			return;
		}
		f.mHidden = !show;
		if (f.mView != null) {
			f.mView.setVisibility(show ? View.VISIBLE : View.GONE);
		}
		f.onHiddenChanged(!show);
	}

	/** A detached fragment stays out of the added ones, as in the support library. */
	void attachFragment(Fragment f, boolean attach) {
		f.mDetached = !attach;
		if (attach && mActive.contains(f) && !mAdded.contains(f)) {
			mAdded.add(f);
		}
		if (attach ? mAdded.contains(f) : mAdded.remove(f)) {
			moveToState(f, attach ? mCurState : Math.min(mCurState, CREATED));
		}
	}

	/** Moves the activity, and with it every added fragment (a detached one no further than created), to a new state. */
	void dispatchState(int state) {
		if (state == mCurState) {
			return;
		}
		mCurState = state;
		for (Fragment f : new ArrayList<Fragment>(mActive)) {
			if (f != null) {
				moveToState(f, f.mDetached ? Math.min(state, CREATED) : state);
			}
		}
	}

	void moveToState(Fragment f, int state) {
		moveToState(f, state, false);
	}

	void moveToState(final Fragment f, int state, boolean retry) {
		if (f.mState < state) {
			if (f.mState < CREATED) {
				f.mActivity = mActivity;
				f.mFragmentManager = this;
				f.t = mActivity;
				f.onAttach(mActivity);
				f.onCreate(null);
				f.mState = CREATED;
			}
			if (f.mState < ACTIVITY_CREATED && state >= ACTIVITY_CREATED) {
				ViewGroup container = f.mContainerId != 0 ? (ViewGroup) mActivity.findViewById(f.mContainerId) : null;
				if (f.mContainerId != 0 && container == null && !retry) {
					// The container is in a view that is not attached yet (a fragment committed from
					// another's onCreateView): its view is made once the looper comes back to it.
					new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
						public void run() {
							if (mAdded.contains(f)) {
								moveToState(f, f.mDetached ? Math.min(mCurState, CREATED) : mCurState, true);
							}
						}
					});
					return;
				}
				f.mContainer = container;
				f.mView = f.onCreateView(mActivity.getLayoutInflater(), container, null);
				f.I = f.mView;
				if (f.mView != null) {
					if (container != null) {
						container.addView(f.mView);
					}
					if (f.mHidden) {
						f.mView.setVisibility(View.GONE);
					}
					f.onViewCreated(f.mView, null);
				}
				f.onActivityCreated(null);
				f.mState = ACTIVITY_CREATED;
			}
			if (f.mState < STARTED && state >= STARTED) {
				f.onStart();
				f.mState = STARTED;
			}
			if (f.mState < RESUMED && state >= RESUMED) {
				f.onResume();
				f.mState = RESUMED;
			}
		} else if (f.mState > state) {
			if (f.mState >= RESUMED && state < RESUMED) {
				f.onPause();
				f.mState = STARTED;
			}
			if (f.mState >= STARTED && state < STARTED) {
				f.onStop();
				f.mState = ACTIVITY_CREATED;
			}
			if (f.mState >= ACTIVITY_CREATED && state < ACTIVITY_CREATED) {
				f.onDestroyView();
				if (f.mView != null && f.mContainer != null) {
					f.mContainer.removeView(f.mView);
				}
				f.mView = null;
				f.I = null;
				f.mContainer = null;
				f.mState = CREATED;
			}
			if (f.mState >= CREATED && state < CREATED) {
				f.onDestroy();
				f.onDetach();
				f.mState = INITIALIZING;
			}
		}
		if (f.mChildFragmentManager != null) {
			f.mChildFragmentManager.dispatchState(f.mState);
		}
	}
}
