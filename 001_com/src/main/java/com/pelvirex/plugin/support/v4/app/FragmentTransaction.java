package com.pelvirex.plugin.support.v4.app;

import java.util.ArrayList;

/**
 * Adds, removes, shows, hides, attaches and detaches fragments; commit runs the operations later on
 * the main thread (or at FragmentManager.executePendingTransactions), as the support library does.
 * A transaction put on the back stack is undone by FragmentManager.popBackStack.
 */
public class FragmentTransaction {

	static final int ADD = 1, REMOVE = 2, SHOW = 3, HIDE = 4, ATTACH = 5, DETACH = 6;

	private final FragmentManager mManager;

	private final ArrayList<Integer> mOps = new ArrayList<Integer>();

	private final ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

	boolean mAddToBackStack;

	FragmentTransaction(FragmentManager manager) {
		mManager = manager;
	}

	private FragmentTransaction op(int cmd, Fragment fragment) {
		mOps.add(cmd);
		mFragments.add(fragment);
		return this;
	}

	public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
		fragment.mContainerId = containerViewId;
		fragment.mFragmentId = containerViewId;
		fragment.mTag = tag;
		return op(ADD, fragment);
	}

	public FragmentTransaction add(int containerViewId, Fragment fragment) {
		return add(containerViewId, fragment, null);
	}

	public FragmentTransaction add(Fragment fragment, String tag) {
		return add(0, fragment, tag);
	}

	/** Removes every fragment added in the container, then adds this one. */
	public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
		for (Fragment old : mManager.mAdded) {
			if (old.mContainerId == containerViewId && old != fragment) {
				remove(old);
			}
		}
		return add(containerViewId, fragment, tag);
	}

	public FragmentTransaction replace(int containerViewId, Fragment fragment) {
		return replace(containerViewId, fragment, null);
	}

	public FragmentTransaction remove(Fragment fragment) {
		return op(REMOVE, fragment);
	}

	public FragmentTransaction show(Fragment fragment) {
		return op(SHOW, fragment);
	}

	public FragmentTransaction hide(Fragment fragment) {
		return op(HIDE, fragment);
	}

	public FragmentTransaction attach(Fragment fragment) {
		return op(ATTACH, fragment);
	}

	public FragmentTransaction detach(Fragment fragment) {
		return op(DETACH, fragment);
	}

	public FragmentTransaction addToBackStack(String name) {
		mAddToBackStack = true;
		return this;
	}

	/** Animations are not played. */
	public FragmentTransaction setCustomAnimations(int enter, int exit) {
		return this;
	}

	public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
		return this;
	}

	public FragmentTransaction setTransition(int transit) {
		return this;
	}

	public boolean isEmpty() {
		return mOps.isEmpty();
	}

	public int commit() {
		return mManager.enqueue(this, mAddToBackStack);
	}

	/** Runs the operations; called by the manager. */
	void execute() {
		for (int i = 0; i < mOps.size(); i++) {
			run(mOps.get(i), mFragments.get(i));
		}
		if (mAddToBackStack) {
			mManager.mBackStack.add(this);
		}
	}

	public int commitAllowingStateLoss() {
		return commit();
	}

	private void run(int cmd, Fragment f) {
		switch (cmd) {
		case ADD: mManager.addFragment(f); break;
		case REMOVE: mManager.removeFragment(f); break;
		case SHOW: mManager.showFragment(f, true); break;
		case HIDE: mManager.showFragment(f, false); break;
		case ATTACH: mManager.attachFragment(f, true); break;
		case DETACH: mManager.attachFragment(f, false); break;
		}
	}

	/** Runs the opposite operations in reverse order. */
	void undo() {
		for (int i = mOps.size() - 1; i >= 0; i--) {
			int cmd = mOps.get(i);
			run(cmd == ADD ? REMOVE : cmd == REMOVE ? ADD : cmd == SHOW ? HIDE : cmd == HIDE ? SHOW
					: cmd == ATTACH ? DETACH : ATTACH, mFragments.get(i));
		}
	}

	// Short names of the calls above.

	public FragmentTransaction a(int containerViewId, Fragment fragment) {
		return add(containerViewId, fragment);
	}

	public FragmentTransaction a(int containerViewId, Fragment fragment, String tag) {
		return add(containerViewId, fragment, tag);
	}

	public FragmentTransaction a(Fragment fragment) {
		return hide(fragment);
	}

	public FragmentTransaction b(Fragment fragment) {
		return show(fragment);
	}

	public FragmentTransaction c(Fragment fragment) {
		return detach(fragment);
	}

	public FragmentTransaction d(Fragment fragment) {
		return attach(fragment);
	}

	public int a() {
		return commit();
	}

	public int b() {
		return commit();
	}
}
