/*
 * Abstract base for the home fragments. Subclasses implement loadData, and the host can register a
 * refresh listener and a state listener, which are kept in public fields. StateListener's three
 * default methods only forward to onPositionChanged or onVisibilityChanged, so an implementer
 * needs just those two.
 */
package com.cmcc.wificity.bbs.home;

import android.support.v4.app.Fragment;

public abstract class BbsBaseFragment extends Fragment {
	
	public Tag tag;
	
	/**
	 * 刷新
	 *
	 */
	public interface OnRefreshListener {
		void onRefresh();
	}
	
	public abstract void loadData();
	
	/** 标识fragment */
	public interface Tag{
		
	}
	
	public interface StateListener{
		/**
		 * @param position
		 * @param state
		 */
		public void onPositionChanged(int position, boolean state);

		/**
		 * @param value
		 */
		public void onVisibilityChanged(boolean value);

		/** The names some callers use for the two above. */
		public default void setTipVisible(int position, boolean state) {
			onPositionChanged(position, state);
		}

		public default void setTip(int position, boolean state) {
			onPositionChanged(position, state);
		}

		public default void onEditModeChanged(boolean value) {
			onVisibilityChanged(value);
		}
	}
	
	public StateListener stateListener;
	public OnRefreshListener refreshListener;
	
	public final void setRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}
	
	public final void setStateListener(StateListener listener){
		this.stateListener = listener;
	}
}
